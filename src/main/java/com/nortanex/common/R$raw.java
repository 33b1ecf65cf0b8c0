/*
 * Maps named raw entries to int identifiers, numbered one apart from 2131820544 in alphabetical
 * order of the names, in a class with no state and a private constructor.
 */
package com.nortanex.common;

public final class R$raw {
	private R$raw() {}
	public final static int encrypt_app = 2131820544;
	public final static int encrypt_client = 2131820545;
	public final static int htjc_blink = 2131820546;
	public final static int htjc_facein = 2131820547;
	/**
	 * This htjc_fail is distinct from the mipmap field of the same name, because the two live in
	 * separate classes and carry unrelated values.
	 */
	public final static int htjc_fail = 2131820548;
	public final static int htjc_gaze = 2131820549;
	public final static int htjc_left = 2131820550;
	public final static int htjc_nextone = 2131820551;
	public final static int htjc_nod = 2131820552;
	public final static int htjc_openmouth = 2131820553;
	public final static int htjc_pass = 2131820554;
	public final static int htjc_ready = 2131820555;
	public final static int htjc_right = 2131820556;
	public final static int htjc_shake = 2131820557;
	public final static int htjc_timeout = 2131820558;
	public final static int key = 2131820559;
}

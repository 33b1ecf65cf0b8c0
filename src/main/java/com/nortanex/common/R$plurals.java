/*
 * Declares three int identifiers for named plural entries, numbered consecutively from 2131755008,
 * in a constant-only class that cannot be instantiated.
 */
package com.nortanex.common;

public final class R$plurals {
	private R$plurals() {}
	public final static int exo_controls_fastforward_by_amount_description = 2131755008;
	public final static int exo_controls_rewind_by_amount_description = 2131755009;
	public final static int mtrl_badge_content_description = 2131755010;
}

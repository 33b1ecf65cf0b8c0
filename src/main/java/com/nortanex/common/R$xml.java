/*
 * Maps named XML entries to int identifiers, 2132082688 through 2132082698, eleven in all, each
 * one above the last in alphabetical order of the names.
 */
package com.nortanex.common;

public final class R$xml {
	private R$xml() {}
	public final static int file_paths = 2132082688;
	public final static int file_paths_public = 2132082689;
	public final static int network_security_config = 2132082690;
	/**
	 * Each standalone_badge variant gets its own consecutive value rather than sharing one with
	 * the base name.
	 */
	public final static int standalone_badge = 2132082691;
	public final static int standalone_badge_gravity_bottom_end = 2132082692;
	public final static int standalone_badge_gravity_bottom_start = 2132082693;
	public final static int standalone_badge_gravity_top_start = 2132082694;
	public final static int standalone_badge_offset = 2132082695;
	public final static int update_file_path = 2132082696;
	public final static int util_code_provider_paths = 2132082697;
	public final static int webox_file_paths = 2132082698;
}

/*
 * Holds constant int identifiers for XML resource files, eleven in all, assigned consecutively
 * from 0x7f150000 to 0x7f15000a.
 */
package com.nortanex.feature0.pkg;

//<editor-fold desc="xml">
public final class R$xml {
 public static final int file_paths = 0x7f150000;
 public static final int file_paths_public = 0x7f150001;
 public static final int network_security_config = 0x7f150002;
 public static final int standalone_badge = 0x7f150003;
 public static final int standalone_badge_gravity_bottom_end = 0x7f150004;
 public static final int standalone_badge_gravity_bottom_start = 0x7f150005;
 public static final int standalone_badge_gravity_top_start = 0x7f150006;
 public static final int standalone_badge_offset = 0x7f150007;
 public static final int update_file_path = 0x7f150008;
 public static final int util_code_provider_paths = 0x7f150009;
 public static final int webox_file_paths = 0x7f15000a;

 /**
  * The private constructor blocks instantiation; these static final ints are compile-time
  * constants that Java inlines at each use site, so changing a value requires recompiling the code
  * that reads it.
  */
 private R$xml() {}
}
//</editor-fold>

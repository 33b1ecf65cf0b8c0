/*
 * Names the integer identifiers of animator resources as constants, using the same packed layout
 * as the other resource classes: package byte 0x7f, then type byte 0x02 for every entry here, then
 * a 16-bit entry index. Nothing is stored or computed at run time.
 */
package com.lanrafen.webrtc;

public final class R$animator {
  /**
   * 0x7f020000 decodes to type 0x02, entry 0. Being a compile-time constant, it is inlined into
   * the classes that read it.
   */
  public static final int browser_scale_with_alpha = 0x7f020000;

  public static final int design_appbar_state_list_animator = 0x7f020001;

  public static final int design_fab_hide_motion_spec = 0x7f020002;

  public static final int design_fab_show_motion_spec = 0x7f020003;

  public static final int fragment_close_enter = 0x7f020004;

  public static final int fragment_close_exit = 0x7f020005;

  public static final int fragment_fade_enter = 0x7f020006;

  public static final int fragment_fade_exit = 0x7f020007;

  public static final int fragment_open_enter = 0x7f020008;

  public static final int fragment_open_exit = 0x7f020009;

  public static final int mtrl_btn_state_list_anim = 0x7f02000a;

  public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02000b;

  public static final int mtrl_card_state_list_anim = 0x7f02000c;

  public static final int mtrl_chip_state_list_anim = 0x7f02000d;

  public static final int mtrl_extended_fab_change_size_motion_spec = 0x7f02000e;

  public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02000f;

  public static final int mtrl_extended_fab_show_motion_spec = 0x7f020010;

  public static final int mtrl_extended_fab_state_list_animator = 0x7f020011;

  public static final int mtrl_fab_hide_motion_spec = 0x7f020012;

  public static final int mtrl_fab_show_motion_spec = 0x7f020013;

  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020014;

  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020015;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$animator() {}
}

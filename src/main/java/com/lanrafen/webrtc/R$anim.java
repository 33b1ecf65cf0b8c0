/*
 * Holds integer identifiers for animation resources as named constants, one public static final
 * int per resource, so code can refer to an animation by name instead of a raw number. Each value
 * packs three fields: the top byte 0x7f marks the application package, the next byte 0x01 is the
 * type shared by every constant here, and the low 16 bits are the entry index within that type.
 * The class keeps no state and needs no call order.
 */
package com.lanrafen.webrtc;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated, so
 * it serves purely as a namespace for the constants.
 */
public final class R$anim {
  /**
   * Worked example of the layout: 0x7f010000 splits into package 0x7f, type 0x01 and entry 0x0000,
   * the first entry of this type. Each field is a static final int set from a constant expression,
   * so Java inlines its value into any class that reads it, and a changed value reaches those
   * callers only once they are recompiled.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  public static final int androidutils_dialog_anim_bottom_in = 0x7f01000c;

  public static final int androidutils_dialog_anim_bottom_out = 0x7f01000d;

  public static final int androidutils_dialog_anim_scale_in = 0x7f01000e;

  public static final int androidutils_dialog_anim_scale_out = 0x7f01000f;

  public static final int anim_bottom_in = 0x7f010010;

  public static final int anim_top_out = 0x7f010011;

  /**
   * Entry 0x0014 is 20 in decimal. Values stay distinct and ascending through the class, so each
   * name maps to its own identifier.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010014;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010015;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010016;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010017;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010018;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010019;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001a;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001b;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001c;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001d;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001e;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001f;

  public static final int decelerate_factor_interpolator = 0x7f010020;

  public static final int decelerate_low_factor_interpolator = 0x7f010021;

  public static final int design_bottom_sheet_slide_in = 0x7f010022;

  public static final int design_bottom_sheet_slide_out = 0x7f010023;

  public static final int design_snackbar_in = 0x7f010024;

  public static final int design_snackbar_out = 0x7f010025;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010026;

  public static final int grow_from_bottom = 0x7f010027;

  public static final int grow_from_bottomleft_to_topright = 0x7f010028;

  public static final int grow_from_bottomright_to_topleft = 0x7f010029;

  public static final int grow_from_top = 0x7f01002a;

  public static final int grow_from_topleft_to_bottomright = 0x7f01002b;

  public static final int grow_from_topright_to_bottomleft = 0x7f01002c;

  public static final int ios_photo_dialog_enter = 0x7f010032;

  public static final int ios_photo_dialog_exit = 0x7f010033;

  public static final int mn_browser_enter_anim = 0x7f010036;

  public static final int mn_browser_exit_anim = 0x7f010037;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010038;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010039;

  public static final int mtrl_card_lowers_interpolator = 0x7f01003a;

  public static final int scale_in_center = 0x7f01003b;

  public static final int scale_out_center = 0x7f01003c;

  public static final int shrink_from_bottom = 0x7f01003d;

  public static final int shrink_from_bottomleft_to_topright = 0x7f01003e;

  public static final int shrink_from_bottomright_to_topleft = 0x7f01003f;

  public static final int shrink_from_top = 0x7f010040;

  public static final int shrink_from_topleft_to_bottomright = 0x7f010041;

  public static final int shrink_from_topright_to_bottomleft = 0x7f010042;

  private R$anim() {}
}

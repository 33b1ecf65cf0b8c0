/*
 * Holds int IDs for the app's mipmap image resources, one public static final int per image, in
 * the 0xPPTTEEEE form Android uses: package byte 0x7f, type byte 0x0f shared by every entry here,
 * and a 16-bit entry index. Entries run in character-code order of their names, with indexes 0 to
 * 0x72 and no gaps, so callers pass these constants to resource lookups instead of file names.
 */
package com.nortanex.base;

/**
 * 图片资源
 */
public final class R$mipmap {
    /**
     * The first name in sort order takes entry index 0, and each following field is one higher, so
     * a field's index equals its position in the list counted from here.
     */
    public static final int anquan = 0x7f0f0000;
    public static final int anquan2 = 0x7f0f0001;
    /**
     * These values are compile-time constants, so Java copies them into each class that reads
     * them; after any value changes, every such class must be recompiled or it keeps the old ID.
     */
    public static final int camera_close = 0x7f0f0002;
    public static final int camera_company = 0x7f0f0003;
    public static final int camera_company_landscape = 0x7f0f0004;
    public static final int camera_flash_off = 0x7f0f0005;
    public static final int camera_flash_on = 0x7f0f0006;
    public static final int camera_idcard_back = 0x7f0f0007;
    public static final int camera_idcard_front = 0x7f0f0008;
    public static final int camera_result_cancel = 0x7f0f0009;
    public static final int camera_result_ok = 0x7f0f000a;
    /**
     * Example: camera_take sits eleven places after anquan, giving entry 11, which is 0x0b, hence
     * 0x7f0f000b.
     */
    public static final int camera_take = 0x7f0f000b;
    public static final int dialog_checkpwd_ic = 0x7f0f000c;
    public static final int htjc_btn_start = 0x7f0f000d;
    public static final int htjc_fail = 0x7f0f000e;
    public static final int htjc_ic_launcher = 0x7f0f000f;
    public static final int htjc_img = 0x7f0f0010;
    public static final int htjc_main_dcim = 0x7f0f0011;
    public static final int htjc_main_dcim_hover = 0x7f0f0012;
    public static final int htjc_main_face = 0x7f0f0013;
    public static final int htjc_main_face_frame = 0x7f0f0014;
    public static final int htjc_main_glasses = 0x7f0f0015;
    public static final int htjc_main_start = 0x7f0f0016;
    public static final int htjc_main_start_bak = 0x7f0f0017;
    public static final int htjc_main_start_hover = 0x7f0f0018;
    public static final int htjc_main_start_hover_bak = 0x7f0f0019;
    public static final int htjc_main_sun = 0x7f0f001a;
    public static final int htjc_success = 0x7f0f001b;
    /**
     * ic_about is at position 28 in the list, and 28 is 0x1c, so its ID is 0x7f0f001c.
     */
    public static final int ic_about = 0x7f0f001c;
    public static final int ic_add = 0x7f0f001d;
    public static final int ic_arrow = 0x7f0f001e;
    public static final int ic_arrow_next = 0x7f0f001f;
    public static final int ic_auth = 0x7f0f0020;
    public static final int ic_back_black = 0x7f0f0021;
    public static final int ic_back_white = 0x7f0f0022;
    public static final int ic_bank_card = 0x7f0f0023;
    public static final int ic_bg1 = 0x7f0f0024;
    public static final int ic_bg2 = 0x7f0f0025;
    public static final int ic_bg3 = 0x7f0f0026;
    public static final int ic_black_close = 0x7f0f0027;
    /**
     * The four corner images take four consecutive indexes, 0x28 to 0x2b, in name order
     * left_bottom, left_top, right_bottom, right_top rather than in screen order.
     */
    public static final int ic_camera_left_bottom = 0x7f0f0028;
    public static final int ic_camera_left_top = 0x7f0f0029;
    public static final int ic_camera_right_bottom = 0x7f0f002a;
    public static final int ic_camera_right_top = 0x7f0f002b;
    public static final int ic_card = 0x7f0f002c;
    public static final int ic_check = 0x7f0f002d;
    public static final int ic_check_network = 0x7f0f002e;
    public static final int ic_circle = 0x7f0f002f;
    public static final int ic_close = 0x7f0f0030;
    public static final int ic_controller_easy_photos = 0x7f0f0031;
    public static final int ic_credit_shenfenzhengbeimian = 0x7f0f0032;
    public static final int ic_credit_shenfenzhengzhengmian = 0x7f0f0033;
    public static final int ic_delete_easy_photos = 0x7f0f0034;
    public static final int ic_dialog_face_result_1 = 0x7f0f0035;
    public static final int ic_dialog_face_result_2 = 0x7f0f0036;
    public static final int ic_edit_clear = 0x7f0f0037;
    public static final int ic_editor_easy_photos = 0x7f0f0038;
    public static final int ic_elliptic = 0x7f0f0039;
    public static final int ic_error = 0x7f0f003a;
    public static final int ic_eye_close = 0x7f0f003b;
    public static final int ic_eye_open = 0x7f0f003c;
    public static final int ic_face = 0x7f0f003d;
    public static final int ic_face_pepole = 0x7f0f003e;
    public static final int ic_fail = 0x7f0f003f;
    /**
     * The off and on flash images differ only in the last index, 0x40 and 0x41, because off sorts
     * before on.
     */
    public static final int ic_flash_off_white = 0x7f0f0040;
    public static final int ic_flash_on_white = 0x7f0f0041;
    public static final int ic_home_btn_scan = 0x7f0f0042;
    public static final int ic_home_header_bg = 0x7f0f0043;
    public static final int ic_home_split_line = 0x7f0f0044;
    public static final int ic_icon = 0x7f0f0045;
    public static final int ic_launcher = 0x7f0f0046;
    public static final int ic_launcher_round = 0x7f0f0047;
    public static final int ic_light = 0x7f0f0048;
    public static final int ic_loan_credit_shanchutupian = 0x7f0f0049;
    public static final int ic_logo = 0x7f0f004a;
    public static final int ic_mark = 0x7f0f004b;
    public static final int ic_mirror_easy_photos = 0x7f0f004c;
    public static final int ic_no_card = 0x7f0f004d;
    public static final int ic_no_transition = 0x7f0f004e;
    public static final int ic_not_pass = 0x7f0f004f;
    public static final int ic_payment_code = 0x7f0f0050;
    public static final int ic_period_of_validity_tip = 0x7f0f0051;
    public static final int ic_period_of_validity_tip_dialog = 0x7f0f0052;
    public static final int ic_phone = 0x7f0f0053;
    public static final int ic_photo = 0x7f0f0054;
    public static final int ic_receiving_side = 0x7f0f0055;
    public static final int ic_review = 0x7f0f0056;
    public static final int ic_rotate_easy_photos = 0x7f0f0057;
    public static final int ic_scan_pay_code = 0x7f0f0058;
    public static final int ic_sectry = 0x7f0f0059;
    public static final int ic_security_code_tip_dialog = 0x7f0f005a;
    public static final int ic_selected = 0x7f0f005b;
    public static final int ic_success = 0x7f0f005c;
    public static final int ic_transition = 0x7f0f005d;
    public static final int ic_uncheck = 0x7f0f005e;
    public static final int ic_update = 0x7f0f005f;
    public static final int ic_upload = 0x7f0f0060;
    public static final int ic_waring = 0x7f0f0061;
    /**
     * An underscore has a lower character code than the letter o, which is why every ic_ name,
     * through ic_waring at 0x61, comes before icon_positive at 0x62.
     */
    public static final int icon_positive = 0x7f0f0062;
    public static final int icon_reverse = 0x7f0f0063;
    public static final int qrcode_default_grid_scan_line = 0x7f0f0064;
    public static final int qrcode_default_scan_line = 0x7f0f0065;
    public static final int spinner_48_inner_holo = 0x7f0f0066;
    public static final int spinner_48_outer_holo = 0x7f0f0067;
    public static final int switch_thumb = 0x7f0f0068;
    public static final int switch_track_off = 0x7f0f0069;
    public static final int switch_track_on = 0x7f0f006a;
    /**
     * webox_ic_back_black is entry 107, written 0x6b; the three webox_ic names and
     * webox_scan_bankcard fill 0x6b through 0x70.
     */
    public static final int webox_ic_back_black = 0x7f0f006b;
    public static final int webox_ic_back_white = 0x7f0f006c;
    public static final int webox_ic_dotted_line = 0x7f0f006d;
    public static final int webox_ic_duanxin = 0x7f0f006e;
    public static final int webox_ic_shenfen = 0x7f0f006f;
    public static final int webox_scan_bankcard = 0x7f0f0070;
    public static final int xiayibu = 0x7f0f0071;
    /**
     * yue1 is the last entry at 0x72, so the type holds 115 images, indexes 0 to 114.
     */
    public static final int yue1 = 0x7f0f0072;

    /**
     * The private constructor, together with the final class, keeps the type a pure holder of
     * constants that is never instantiated or subclassed.
     */
    private R$mipmap() { }
}

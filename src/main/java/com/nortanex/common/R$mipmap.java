/*
 * Holds one int constant per named image entry, so that code can refer to each entry by a fixed
 * integer. The class has no state or behaviour: every field is a public static final int set from
 * a literal, and the private constructor keeps it from being instantiated. The values run
 * consecutively from 2131689472 to 2131689586, one per field in alphabetical order of the names,
 * so all 115 identifiers are distinct within the class.
 */
package com.nortanex.common;

public final class R$mipmap {
	/**
	 * The constructor is private and is never called inside the class, so the type serves only as
	 * a namespace for its constants.
	 */
	private R$mipmap() {}
	/**
	 * Each field is a constant variable in the Java sense, so the compiler copies its value into
	 * every class that reads it. Changing a number here reaches those classes only after they are
	 * recompiled as well.
	 */
	public final static int anquan = 2131689472;
	/**
	 * Names that differ only by a trailing digit are separate entries with their own values, here
	 * 2131689472 for anquan and 2131689473 for anquan2.
	 */
	public final static int anquan2 = 2131689473;
	public final static int camera_close = 2131689474;
	public final static int camera_company = 2131689475;
	public final static int camera_company_landscape = 2131689476;
	public final static int camera_flash_off = 2131689477;
	public final static int camera_flash_on = 2131689478;
	public final static int camera_idcard_back = 2131689479;
	public final static int camera_idcard_front = 2131689480;
	public final static int camera_result_cancel = 2131689481;
	public final static int camera_result_ok = 2131689482;
	public final static int camera_take = 2131689483;
	public final static int dialog_checkpwd_ic = 2131689484;
	public final static int htjc_btn_start = 2131689485;
	public final static int htjc_fail = 2131689486;
	public final static int htjc_ic_launcher = 2131689487;
	public final static int htjc_img = 2131689488;
	public final static int htjc_main_dcim = 2131689489;
	public final static int htjc_main_dcim_hover = 2131689490;
	public final static int htjc_main_face = 2131689491;
	public final static int htjc_main_face_frame = 2131689492;
	public final static int htjc_main_glasses = 2131689493;
	public final static int htjc_main_start = 2131689494;
	/**
	 * A _bak or _hover suffix gives a separate entry one value above the name before it, for
	 * example htjc_main_start at 2131689494 and then htjc_main_start_bak at 2131689495. Nothing
	 * but the spelling of the names links such a pair.
	 */
	public final static int htjc_main_start_bak = 2131689495;
	public final static int htjc_main_start_hover = 2131689496;
	public final static int htjc_main_start_hover_bak = 2131689497;
	public final static int htjc_main_sun = 2131689498;
	public final static int htjc_success = 2131689499;
	/**
	 * The names are ordered by plain character comparison, which is why this ic_ run starts right
	 * after htjc_success at 2131689499 and this field takes 2131689500.
	 */
	public final static int ic_about = 2131689500;
	public final static int ic_add = 2131689501;
	public final static int ic_arrow = 2131689502;
	public final static int ic_arrow_next = 2131689503;
	public final static int ic_auth = 2131689504;
	public final static int ic_back_black = 2131689505;
	public final static int ic_back_white = 2131689506;
	public final static int ic_bank_card = 2131689507;
	public final static int ic_bg1 = 2131689508;
	public final static int ic_bg2 = 2131689509;
	public final static int ic_bg3 = 2131689510;
	public final static int ic_black_close = 2131689511;
	public final static int ic_camera_left_bottom = 2131689512;
	public final static int ic_camera_left_top = 2131689513;
	public final static int ic_camera_right_bottom = 2131689514;
	public final static int ic_camera_right_top = 2131689515;
	public final static int ic_card = 2131689516;
	public final static int ic_check = 2131689517;
	public final static int ic_check_network = 2131689518;
	public final static int ic_circle = 2131689519;
	public final static int ic_close = 2131689520;
	public final static int ic_controller_easy_photos = 2131689521;
	public final static int ic_credit_shenfenzhengbeimian = 2131689522;
	public final static int ic_credit_shenfenzhengzhengmian = 2131689523;
	public final static int ic_delete_easy_photos = 2131689524;
	public final static int ic_dialog_face_result_1 = 2131689525;
	public final static int ic_dialog_face_result_2 = 2131689526;
	public final static int ic_edit_clear = 2131689527;
	public final static int ic_editor_easy_photos = 2131689528;
	public final static int ic_elliptic = 2131689529;
	public final static int ic_error = 2131689530;
	public final static int ic_eye_close = 2131689531;
	public final static int ic_eye_open = 2131689532;
	public final static int ic_face = 2131689533;
	public final static int ic_face_pepole = 2131689534;
	public final static int ic_fail = 2131689535;
	public final static int ic_flash_off_white = 2131689536;
	public final static int ic_flash_on_white = 2131689537;
	public final static int ic_home_btn_scan = 2131689538;
	public final static int ic_home_header_bg = 2131689539;
	public final static int ic_home_split_line = 2131689540;
	public final static int ic_icon = 2131689541;
	public final static int ic_launcher = 2131689542;
	public final static int ic_launcher_round = 2131689543;
	public final static int ic_light = 2131689544;
	public final static int ic_loan_credit_shanchutupian = 2131689545;
	public final static int ic_logo = 2131689546;
	public final static int ic_mark = 2131689547;
	public final static int ic_mirror_easy_photos = 2131689548;
	public final static int ic_no_card = 2131689549;
	public final static int ic_no_transition = 2131689550;
	public final static int ic_not_pass = 2131689551;
	public final static int ic_payment_code = 2131689552;
	public final static int ic_period_of_validity_tip = 2131689553;
	public final static int ic_period_of_validity_tip_dialog = 2131689554;
	public final static int ic_phone = 2131689555;
	public final static int ic_photo = 2131689556;
	public final static int ic_receiving_side = 2131689557;
	public final static int ic_review = 2131689558;
	public final static int ic_rotate_easy_photos = 2131689559;
	public final static int ic_scan_pay_code = 2131689560;
	public final static int ic_sectry = 2131689561;
	public final static int ic_security_code_tip_dialog = 2131689562;
	public final static int ic_selected = 2131689563;
	public final static int ic_success = 2131689564;
	public final static int ic_transition = 2131689565;
	public final static int ic_uncheck = 2131689566;
	public final static int ic_update = 2131689567;
	public final static int ic_upload = 2131689568;
	public final static int ic_waring = 2131689569;
	/**
	 * icon_positive comes after ic_waring because an underscore sorts before a lowercase letter.
	 * The ic_ run therefore ends at 2131689569, and this field takes the next value, 2131689570.
	 */
	public final static int icon_positive = 2131689570;
	public final static int icon_reverse = 2131689571;
	public final static int qrcode_default_grid_scan_line = 2131689572;
	public final static int qrcode_default_scan_line = 2131689573;
	public final static int spinner_48_inner_holo = 2131689574;
	public final static int spinner_48_outer_holo = 2131689575;
	public final static int switch_thumb = 2131689576;
	public final static int switch_track_off = 2131689577;
	public final static int switch_track_on = 2131689578;
	/**
	 * The webox_ entries are ordinary members of the same sequence, and nothing in the class
	 * groups them apart except the shared prefix.
	 */
	public final static int webox_ic_back_black = 2131689579;
	public final static int webox_ic_back_white = 2131689580;
	public final static int webox_ic_dotted_line = 2131689581;
	public final static int webox_ic_duanxin = 2131689582;
	public final static int webox_ic_shenfen = 2131689583;
	public final static int webox_scan_bankcard = 2131689584;
	public final static int xiayibu = 2131689585;
	/**
	 * This last field ends the range: 2131689586 minus 2131689472 is 114, so with both ends
	 * counted the class holds 115 identifiers, one per field.
	 */
	public final static int yue1 = 2131689586;
}

package com.melnotia.simorgh.drivers.core;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int version_info_array = 0x7f030000;
    }

    public static final class color {
        private color() {}

        public static int color_snack_bar_background_error = 0x7f060030;

        public static int color_snack_bar_background_info = 0x7f060031;

        public static int color_snack_bar_background_success = 0x7f060032;

        public static int color_snack_bar_background_warning = 0x7f060033;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_logo = 0x7f080079;

        public static int baseline_keyboard_arrow_left_24 = 0x7f08007c;

        public static int baseline_not_listed_location_24 = 0x7f08007d;

        public static int ic_accept = 0x7f0800a7;

        public static int ic_android_black_24dp = 0x7f0800a8;

        public static int ic_angle_down = 0x7f0800a9;

        public static int ic_arrow_left_long = 0x7f0800ab;

        public static int ic_baseline_logout_24 = 0x7f0800ac;

        public static int ic_book_open = 0x7f0800ad;

        public static int ic_brake_warning = 0x7f0800ae;

        public static int ic_calendar = 0x7f0800af;

        public static int ic_camera = 0x7f0800b6;

        public static int ic_chevron_left = 0x7f0800b7;

        public static int ic_chevron_right = 0x7f0800b8;

        public static int ic_circle_plus = 0x7f0800b9;

        public static int ic_download_app = 0x7f0800bd;

        public static int ic_edit_pen = 0x7f0800be;

        public static int ic_ellipse = 0x7f0800bf;

        public static int ic_filter_down = 0x7f0800c2;

        public static int ic_filter_up = 0x7f0800c3;

        public static int ic_gallery = 0x7f0800c4;

        public static int ic_list_show = 0x7f0800c6;

        public static int ic_magnifying_glass = 0x7f0800cb;

        public static int ic_my_tickets = 0x7f0800d1;

        public static int ic_outline_cancel_24 = 0x7f0800d2;

        public static int ic_outline_check_circle_24 = 0x7f0800d3;

        public static int ic_outline_info_24 = 0x7f0800d4;

        public static int ic_outline_refresh_24 = 0x7f0800d5;

        public static int ic_phone_call = 0x7f0800d6;

        public static int ic_phone_number = 0x7f0800d8;

        public static int ic_plus = 0x7f0800d9;

        public static int ic_profile_accepted_distance = 0x7f0800da;

        public static int ic_profile_driving_license_number = 0x7f0800dc;

        public static int ic_profile_living_city = 0x7f0800df;

        public static int ic_profile_national_id = 0x7f0800e0;

        public static int ic_profile_number_of_cmr = 0x7f0800e1;

        public static int ic_profile_province = 0x7f0800e3;

        public static int ic_profile_received_place_name = 0x7f0800e4;

        public static int ic_reject = 0x7f0800e8;

        public static int ic_square_arrow_down = 0x7f0800eb;

        public static int ic_support = 0x7f0800ec;

        public static int ic_trash_can = 0x7f0800ef;

        public static int ic_warning = 0x7f0800f0;

        public static int ic_whatsapp = 0x7f0800f1;

        public static int outline_alternate_email_24 = 0x7f080177;

        public static int outline_arrow_back_ios_24 = 0x7f080179;

        public static int outline_arrow_forward_ios_24 = 0x7f08017a;

        public static int outline_check_24 = 0x7f08017c;

        public static int outline_close_24 = 0x7f08017d;

        public static int outline_delete_24 = 0x7f08017e;

        public static int outline_save_24 = 0x7f08018a;

        public static int pic_bazar_logo = 0x7f08018d;

        public static int pic_disclaimer_footer = 0x7f08018e;

        public static int pic_error_response = 0x7f08018f;

        public static int pic_profile_header = 0x7f080190;

        public static int pic_support = 0x7f080191;

        public static int pic_ticket_list_is_empty = 0x7f080192;

        public static int piclistisempty = 0x7f080193;
    }

    public static final class font {
        private font() {}

        public static int iran_sans_mobile = 0x7f090000;

        public static int iran_sans_mobile_black = 0x7f090001;

        public static int iran_sans_mobile_bold = 0x7f090002;

        public static int iran_sans_mobile_fa_num = 0x7f090003;

        public static int iran_sans_mobile_fa_num_black = 0x7f090004;

        public static int iran_sans_mobile_fa_num_bold = 0x7f090005;

        public static int iran_sans_mobile_fa_num_light = 0x7f090006;

        public static int iran_sans_mobile_fa_num_medium = 0x7f090007;

        public static int iran_sans_mobile_fa_num_ultra_light = 0x7f090008;

        public static int iran_sans_mobile_light = 0x7f090009;

        public static int iran_sans_mobile_medium = 0x7f09000a;

        public static int iran_sans_mobile_ultra_light = 0x7f09000b;
    }

    public static final class string {
        private string() {}

        public static int and = 0x7f12001f;

        public static int bad_request_error = 0x7f120029;

        public static int bottom_nav_title_driver_list = 0x7f12002a;

        public static int bottom_nav_title_profile = 0x7f12002b;

        public static int bottom_nav_title_technical_inspection = 0x7f12002c;

        public static int bottom_nav_title_technical_inspection_archived = 0x7f12002d;

        public static int bottom_nav_title_vehicle_list = 0x7f12002e;

        public static int button_accept_complete = 0x7f12003a;

        public static int button_back = 0x7f12003b;

        public static int button_cancel = 0x7f12003c;

        public static int button_close = 0x7f12003d;

        public static int button_decline = 0x7f12003e;

        public static int button_delete = 0x7f12003f;

        public static int button_delete_image = 0x7f120040;

        public static int button_edit_complete = 0x7f120041;

        public static int button_exit = 0x7f120042;

        public static int button_just_show = 0x7f120043;

        public static int button_no = 0x7f120044;

        public static int button_retry = 0x7f120045;

        public static int button_save = 0x7f120046;

        public static int button_save_back = 0x7f120047;

        public static int button_send_to_sabaf = 0x7f120048;

        public static int button_show_details = 0x7f120049;

        public static int button_start_inspection = 0x7f12004a;

        public static int button_text = 0x7f12004b;

        public static int button_yes = 0x7f12004c;

        public static int count = 0x7f12006d;

        public static int dash = 0x7f120074;

        public static int description_hint = 0x7f120078;

        public static int dialog_dark_mode_accept_button = 0x7f120083;

        public static int dialog_dark_mode_close_button = 0x7f120084;

        public static int dialog_dark_mode_description = 0x7f120085;

        public static int dialog_decline_title = 0x7f120089;

        public static int dialog_logout_accept_button = 0x7f12008c;

        public static int dialog_logout_close_button = 0x7f12008d;

        public static int dialog_logout_description = 0x7f12008e;

        public static int disclaimer_accept_button = 0x7f120092;

        public static int disclaimer_accept_description = 0x7f120093;

        public static int disclaimer_description = 0x7f120094;

        public static int disclaimer_download_button = 0x7f120095;

        public static int disclaimer_download_open_file_chooser = 0x7f120096;

        public static int disclaimer_download_permission_denied = 0x7f120097;

        public static int disclaimer_enable_date_time = 0x7f120098;

        public static int disclaimer_title = 0x7f120099;

        public static int disclaimer_version = 0x7f12009a;

        public static int exit_app_double_tap_warning = 0x7f1200a3;

        public static int force_update_button = 0x7f1200a7;

        public static int force_update_description = 0x7f1200a8;

        public static int http_error = 0x7f1200aa;

        public static int input_error = 0x7f1200b2;

        public static int input_hint = 0x7f1200b3;

        public static int internal_server_error = 0x7f1200b4;

        public static int list_is_empty = 0x7f1200b6;

        public static int loading_data = 0x7f1200b7;

        public static int location_setting_dialog_button = 0x7f1200b8;

        public static int location_setting_dialog_description = 0x7f1200b9;

        public static int location_setting_dialog_title = 0x7f1200ba;

        public static int login_app_version = 0x7f1200bd;

        public static int message_error_documents_are_zero = 0x7f120143;

        public static int message_error_field_is_empty = 0x7f120144;

        public static int message_error_law_national_id_length = 0x7f120145;

        public static int message_error_national_id_length = 0x7f120146;

        public static int message_error_password = 0x7f120147;

        public static int message_error_phone_not_correct = 0x7f120148;

        public static int message_error_smart_card = 0x7f120149;

        public static int message_error_user_date_of_birth = 0x7f12014a;

        public static int message_error_user_name = 0x7f12014b;

        public static int message_error_user_smart_card_number = 0x7f12014c;

        public static int message_error_value_is_null = 0x7f12014d;

        public static int my_ticket_title = 0x7f1201de;

        public static int network_error = 0x7f1201ee;

        public static int parenthesis_close = 0x7f1201f6;

        public static int parenthesis_open = 0x7f1201f7;

        public static int parse_error = 0x7f1201f8;

        public static int permissions_alert_dialog_allow_precise_location_button = 0x7f1201fe;

        public static int permissions_alert_dialog_close_button = 0x7f1201ff;

        public static int permissions_alert_dialog_location_coarse_description = 0x7f120200;

        public static int permissions_alert_dialog_location_denied_description = 0x7f120201;

        public static int permissions_alert_dialog_location_description = 0x7f120202;

        public static int permissions_alert_dialog_request_button = 0x7f120203;

        public static int permissions_alert_dialog_title = 0x7f120204;

        public static int retry_request_button = 0x7f12021e;

        public static int retry_request_description = 0x7f12021f;

        public static int retry_request_logout_button = 0x7f120220;

        public static int retry_request_title = 0x7f120221;

        public static int search_is_empty = 0x7f120222;

        public static int slash = 0x7f120247;

        public static int support_list_is_empty = 0x7f12024d;

        public static int support_online = 0x7f12024e;

        public static int support_online_button = 0x7f12024f;

        public static int support_online_description = 0x7f120250;

        public static int support_online_title = 0x7f120251;

        public static int support_phone_number = 0x7f120252;

        public static int support_phone_number_label = 0x7f120253;

        public static int support_question_title = 0x7f120254;

        public static int support_title = 0x7f120255;

        public static int support_whatsapp = 0x7f120256;

        public static int title_archived_driver_inspection_details = 0x7f12025a;

        public static int title_force_update = 0x7f12025b;

        public static int title_force_update_description = 0x7f12025c;

        public static int title_logout = 0x7f12025d;

        public static int title_more = 0x7f12025e;

        public static int title_my_current_driver_inspection_create_new_one = 0x7f12025f;

        public static int title_my_current_driver_inspection_details = 0x7f120260;

        public static int title_my_current_driver_inspection_question = 0x7f120261;

        public static int title_my_driver = 0x7f120262;

        public static int title_my_vehicles = 0x7f120263;

        public static int title_my_vehicles_create_or_update = 0x7f120264;

        public static int title_my_vehicles_details = 0x7f120265;

        public static int title_profile = 0x7f120266;

        public static int title_support = 0x7f120267;

        public static int title_technical_issue = 0x7f120268;

        public static int unit_kilometers = 0x7f12026e;

        public static int unit_liter = 0x7f12026f;

        public static int unit_weight = 0x7f120270;

        public static int unknown_error = 0x7f120271;

        public static int uploading_data = 0x7f120272;

        public static int version_info_description = 0x7f120273;

        public static int version_info_title = 0x7f120274;

        public static int version_info_update_close_button = 0x7f120275;

        public static int version_info_update_description = 0x7f120276;

        public static int version_info_update_direct_link = 0x7f120277;

        public static int version_info_update_got_it_button = 0x7f120278;

        public static int version_info_update_title = 0x7f120279;
    }
}

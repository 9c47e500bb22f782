package com.melnotia.simorgh.drivers.feature;

public final class R {
  private R() {}

  public static final class color {
    public static int plaque_blue=0x7f0603ba;

    public static int plaque_yellow=0x7f0603bb;

    public static int selected_green=0x7f0603cd;

    public static int selected_red=0x7f0603ce;

    private color() {}
  }

  public static final class drawable {
    public static int ic_profile_dark_mode=0x7f0800db;

    public static int ic_profile_edit=0x7f0800dd;

    public static int ic_profile_exit=0x7f0800de;

    public static int ic_profile_policy=0x7f0800e2;

    public static int ic_profile_support=0x7f0800e5;

    public static int ic_profile_update=0x7f0800e6;

    public static int ic_refresh_tokens=0x7f0800e7;

    public static int ic_smart_card=0x7f0800ea;

    public static int ic_transportation_freight=0x7f0800ed;

    public static int ic_transportation_passenger=0x7f0800ee;

    public static int outline_calendar_month_24=0x7f08017b;

    public static int outline_detector_status_24=0x7f08017f;

    public static int outline_factory_24=0x7f080180;

    public static int outline_help_clinic_24=0x7f080181;

    public static int outline_info_24=0x7f080184;

    public static int outline_location_city_24=0x7f080185;

    public static int outline_person_24=0x7f080186;

    public static int outline_photo_camera_24=0x7f080187;

    public static int outline_rule_folder_24=0x7f080189;

    public static int outline_settings_applications_24=0x7f08018b;

    public static int plaque_iran_flag=0x7f080194;

    public static int plaque_iran_persian=0x7f080195;

    private drawable() {}
  }

  public static final class string {
    public static int add_new_one_ticket_description=0x7f12001b;

    public static int add_new_one_ticket_subject=0x7f12001c;

    public static int add_new_one_ticket_title=0x7f12001d;

    public static int add_new_one_ticket_type=0x7f12001e;

    public static int archived_technical_inspection_driver_answer=0x7f120025;

    public static int archived_technical_inspection_driver_answer_title=0x7f120026;

    public static int archived_technical_inspection_list_is_empty=0x7f120027;

    public static int archived_technical_inspection_show_image=0x7f120028;

    public static int create_update_vehicle_activity_type=0x7f12006e;

    public static int create_update_vehicle_description=0x7f12006f;

    public static int create_update_vehicle_is_success=0x7f120070;

    public static int create_update_vehicle_save=0x7f120071;

    public static int create_update_vehicle_smart_card=0x7f120072;

    public static int create_update_vehicle_title=0x7f120073;

    public static int delete_vehicle_description=0x7f120077;

    public static int dialog_approve_finalize_and_send_to_sabaf_accept=0x7f120079;

    public static int dialog_approve_finalize_and_send_to_sabaf_all=0x7f12007a;

    public static int dialog_approve_finalize_and_send_to_sabaf_description=0x7f12007b;

    public static int dialog_approve_finalize_and_send_to_sabaf_message=0x7f12007c;

    public static int dialog_approve_finalize_and_send_to_sabaf_reject=0x7f12007d;

    public static int dialog_approve_finalize_and_send_to_sabaf_state_is_healthy=0x7f12007e;

    public static int dialog_approve_finalize_and_send_to_sabaf_state_not_healthy=0x7f12007f;

    public static int dialog_approve_finalize_and_send_to_sabaf_state_null=0x7f120080;

    public static int dialog_approve_finalize_and_send_to_sabaf_title=0x7f120081;

    public static int dialog_approve_finalize_and_send_to_sabaf_warning=0x7f120082;

    public static int dialog_decline_accept=0x7f120086;

    public static int dialog_decline_message=0x7f120087;

    public static int dialog_decline_reject=0x7f120088;

    public static int dialog_delete_image_message=0x7f12008a;

    public static int dialog_delete_image_title=0x7f12008b;

    public static int dialog_refresh_tokens_revoke_button_accept=0x7f12008f;

    public static int dialog_refresh_tokens_revoke_button_cancel=0x7f120090;

    public static int dialog_refresh_tokens_revoke_description=0x7f120091;

    public static int driver_inspection_create_new_one_company=0x7f12009b;

    public static int driver_inspection_create_new_one_description=0x7f12009c;

    public static int driver_inspection_create_new_one_loader=0x7f12009d;

    public static int driver_inspection_create_new_one_title=0x7f12009e;

    public static int driver_inspection_create_new_one_vehicle=0x7f12009f;

    public static int image_list_exist=0x7f1200ac;

    public static int image_list_is_empty=0x7f1200ad;

    public static int image_list_maximum=0x7f1200ae;

    public static int image_list_minimum=0x7f1200af;

    public static int loading_data=0x7f1200b7;

    public static int my_current_inspection_check_list_count=0x7f120196;

    public static int my_current_inspection_check_list_description_close=0x7f120197;

    public static int my_current_inspection_check_list_description_edit=0x7f120198;

    public static int my_current_inspection_check_list_filter_all=0x7f120199;

    public static int my_current_inspection_check_list_filter_checklist=0x7f12019a;

    public static int my_current_inspection_check_list_filter_image=0x7f12019b;

    public static int my_current_inspection_check_list_filter_not_healthy=0x7f12019c;

    public static int my_current_inspection_check_list_image_available=0x7f12019d;

    public static int my_current_inspection_check_list_image_az=0x7f12019e;

    public static int my_current_inspection_check_list_image_management=0x7f12019f;

    public static int my_current_inspection_check_list_image_management_is_allowed=0x7f1201a0;

    public static int my_current_inspection_check_list_image_management_is_necessary=0x7f1201a1;

    public static int my_current_inspection_check_list_image_management_is_required=0x7f1201a2;

    public static int my_current_inspection_check_list_title=0x7f1201a3;

    public static int my_current_inspection_description=0x7f1201a4;

    public static int my_current_refresh_tokens_created_time=0x7f1201a5;

    public static int my_current_refresh_tokens_ip=0x7f1201a6;

    public static int my_current_refresh_tokens_list_is_empty=0x7f1201a7;

    public static int my_current_refresh_tokens_revoke_button=0x7f1201a8;

    public static int my_current_refresh_tokens_title=0x7f1201a9;

    public static int my_current_technical_inspection_check_list_description=0x7f1201aa;

    public static int my_current_technical_inspection_check_list_details_add_images=0x7f1201ab;

    public static int my_current_technical_inspection_check_list_details_driver=0x7f1201ac;

    public static int my_current_technical_inspection_check_list_details_full_screen_images_title=0x7f1201ad;

    public static int my_current_technical_inspection_check_list_details_is_healthy=0x7f1201ae;

    public static int my_current_technical_inspection_check_list_details_is_not_healthy=0x7f1201af;

    public static int my_current_technical_inspection_check_list_details_is_nullable=0x7f1201b0;

    public static int my_current_technical_inspection_check_list_driver_answer=0x7f1201b1;

    public static int my_current_technical_inspection_check_list_finalize_button=0x7f1201b2;

    public static int my_current_technical_inspection_check_list_image=0x7f1201b3;

    public static int my_current_technical_inspection_check_list_is_empty=0x7f1201b4;

    public static int my_current_technical_inspection_check_list_is_null=0x7f1201b5;

    public static int my_current_technical_inspection_check_list_manager_answer=0x7f1201b6;

    public static int my_current_technical_inspection_check_list_next=0x7f1201b7;

    public static int my_current_technical_inspection_check_list_prev=0x7f1201b8;

    public static int my_current_technical_inspection_check_list_state=0x7f1201b9;

    public static int my_current_technical_inspection_check_list_summary_is_health=0x7f1201ba;

    public static int my_current_technical_inspection_check_list_summary_is_health_cart_label=0x7f1201bb;

    public static int my_current_technical_inspection_check_list_summary_is_not_health=0x7f1201bc;

    public static int my_current_technical_inspection_check_list_summary_is_not_health_cart_label=0x7f1201bd;

    public static int my_current_technical_inspection_check_list_summary_missing_items_description=0x7f1201be;

    public static int my_current_technical_inspection_check_list_summary_total=0x7f1201bf;

    public static int my_current_technical_inspection_driver_inspection_expire_date_time=0x7f1201c0;

    public static int my_current_technical_inspection_image_management_camera_button=0x7f1201c1;

    public static int my_current_technical_inspection_image_management_label=0x7f1201c2;

    public static int my_current_technical_inspection_image_management_maximum=0x7f1201c3;

    public static int my_current_technical_inspection_image_management_minimum=0x7f1201c4;

    public static int my_current_technical_inspection_image_management_title=0x7f1201c5;

    public static int my_current_technical_inspection_image_management_warning=0x7f1201c6;

    public static int my_current_technical_inspection_list__is_dangerous=0x7f1201c7;

    public static int my_current_technical_inspection_list__is_dangerous_no=0x7f1201c8;

    public static int my_current_technical_inspection_list__is_dangerous_yes=0x7f1201c9;

    public static int my_current_technical_inspection_list_chip_status_1=0x7f1201ca;

    public static int my_current_technical_inspection_list_chip_status_3=0x7f1201cb;

    public static int my_current_technical_inspection_list_chip_status_4=0x7f1201cc;

    public static int my_current_technical_inspection_list_city=0x7f1201cd;

    public static int my_current_technical_inspection_list_company=0x7f1201ce;

    public static int my_current_technical_inspection_list_created_date_time=0x7f1201cf;

    public static int my_current_technical_inspection_list_driver_name=0x7f1201d0;

    public static int my_current_technical_inspection_list_expiration_date_time=0x7f1201d1;

    public static int my_current_technical_inspection_list_inspection_number=0x7f1201d2;

    public static int my_current_technical_inspection_list_is_empty=0x7f1201d3;

    public static int my_current_technical_inspection_list_loader_name=0x7f1201d4;

    public static int my_current_technical_inspection_list_sabaf_sent_date_time=0x7f1201d5;

    public static int my_current_technical_inspection_list_sabaf_sent_status=0x7f1201d6;

    public static int my_current_technical_inspection_list_sabaf_tracking_code=0x7f1201d7;

    public static int my_current_technical_inspection_list_search_hint=0x7f1201d8;

    public static int my_current_technical_inspection_list_smart_card_number=0x7f1201d9;

    public static int my_current_technical_inspection_list_status=0x7f1201da;

    public static int my_ticket_description=0x7f1201db;

    public static int my_ticket_feedback=0x7f1201dc;

    public static int my_ticket_number=0x7f1201dd;

    public static int my_tickets_add_button=0x7f1201df;

    public static int my_tickets_list_is_empty=0x7f1201e0;

    public static int my_tickets_list_is_empty_description=0x7f1201e1;

    public static int my_tickets_title=0x7f1201e2;

    public static int my_vehicles_add_vehicle_button=0x7f1201e3;

    public static int my_vehicles_details_button=0x7f1201e4;

    public static int my_vehicles_is_active=0x7f1201e5;

    public static int my_vehicles_is_not_active=0x7f1201e6;

    public static int my_vehicles_last_load=0x7f1201e7;

    public static int my_vehicles_list_is_empty=0x7f1201e8;

    public static int my_vehicles_loader_type=0x7f1201e9;

    public static int my_vehicles_smart_card=0x7f1201ea;

    public static int profile_description=0x7f120205;

    public static int profile_edit_date_of_birth=0x7f120206;

    public static int profile_edit_license_number=0x7f120207;

    public static int profile_edit_national_id=0x7f120208;

    public static int profile_edit_phone_number=0x7f120209;

    public static int profile_edit_save_done=0x7f12020a;

    public static int profile_edit_smart_card_number=0x7f12020b;

    public static int profile_edit_title=0x7f12020c;

    public static int profile_edit_user_image_gallery=0x7f12020d;

    public static int profile_last_login_time=0x7f12020e;

    public static int profile_national_id=0x7f12020f;

    public static int profile_phone_number=0x7f120210;

    public static int profile_previous_login_time=0x7f120211;

    public static int profile_root_current_refresh_token=0x7f120212;

    public static int profile_root_dark_mode=0x7f120213;

    public static int profile_root_exit=0x7f120214;

    public static int profile_root_info=0x7f120215;

    public static int profile_root_policy=0x7f120216;

    public static int profile_root_support=0x7f120217;

    public static int profile_root_updates=0x7f120218;

    public static int profile_title=0x7f120219;

    public static int quick_answer_button=0x7f12021a;

    public static int quick_answer_description=0x7f12021b;

    public static int select_company_search_hint=0x7f120227;

    public static int select_company_title=0x7f120228;

    public static int select_vehicle_add_vehicle=0x7f120229;

    public static int select_vehicle_loader_search_hint=0x7f12022a;

    public static int select_vehicle_loader_title=0x7f12022b;

    public static int select_vehicle_search_hint=0x7f12022c;

    public static int select_vehicle_title=0x7f12022d;

    public static int setting_about=0x7f12022f;

    public static int setting_close_button=0x7f120230;

    public static int setting_dark_dark=0x7f120231;

    public static int setting_dark_follow_system=0x7f120232;

    public static int setting_dark_light=0x7f120233;

    public static int setting_dark_title=0x7f120234;

    public static int setting_loading=0x7f120235;

    public static int setting_privacy_policy=0x7f120236;

    public static int setting_setting=0x7f120237;

    public static int setting_technical_issue=0x7f120238;

    public static int setting_theme_android=0x7f120239;

    public static int setting_theme_default=0x7f12023a;

    public static int setting_theme_title=0x7f12023b;

    public static int setting_title=0x7f12023c;

    private string() {}
  }
}

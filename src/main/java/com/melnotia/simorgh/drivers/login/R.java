package com.melnotia.simorgh.drivers.login;

public final class R {
  private R() {}

  public static final class color {
    public static int black=0x7f060021;

    public static int white=0x7f0603db;

    private color() {}
  }

  public static final class drawable {
    public static int baseline_keyboard_arrow_left_24=0x7f08007c;

    public static int ic_circle_user=0x7f0800ba;

    public static int ic_log_in=0x7f0800c7;

    public static int ic_phone_login=0x7f0800d7;

    private drawable() {}
  }

  public static final class string {
    public static int change_person_to_driver_title=0x7f120054;

    public static int login_app_description_one=0x7f1200bb;

    public static int login_app_title=0x7f1200bc;

    public static int login_button=0x7f1200be;

    public static int login_by_user_name_password=0x7f1200bf;

    public static int login_by_user_name_user_name=0x7f1200c0;

    public static int login_phone_number=0x7f1200c1;

    public static int login_send_otp_button=0x7f1200c2;

    public static int otp_description=0x7f1201f0;

    public static int otp_otp=0x7f1201f1;

    public static int otp_resend_button=0x7f1201f2;

    public static int otp_validate_back_button=0x7f1201f3;

    public static int otp_validate_back_press_warning=0x7f1201f4;

    public static int otp_validate_button=0x7f1201f5;

    public static int sign_up_change_phone_number=0x7f12023f;

    public static int sign_up_date_of_birth=0x7f120240;

    public static int sign_up_description=0x7f120241;

    public static int sign_up_national_code=0x7f120242;

    public static int sign_up_otp=0x7f120243;

    public static int sign_up_save_button=0x7f120244;

    public static int sign_up_smart_card_number=0x7f120245;

    public static int sign_up_title=0x7f120246;

    private string() {}
  }
}

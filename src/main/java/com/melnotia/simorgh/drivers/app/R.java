package com.melnotia.simorgh.drivers.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 0x7f060021;

        public static int ic_launcher_background = 0x7f06006f;

        public static int purple_200 = 0x7f0603c4;

        public static int purple_500 = 0x7f0603c5;

        public static int purple_700 = 0x7f0603c6;

        public static int teal_200 = 0x7f0603d5;

        public static int teal_700 = 0x7f0603d6;

        public static int white = 0x7f0603db;
    }

    public static final class drawable {
        private drawable() {}

        public static int fill_archive = 0x7f0800a0;

        public static int fill_ic_driver_current_inspection = 0x7f0800a1;

        public static int fill_profile = 0x7f0800a2;

        public static int fill_technical_issue = 0x7f0800a3;

        public static int filled_ic_vehilce_list = 0x7f0800a4;

        public static int outline_archive = 0x7f080178;

        public static int outline_ic_driver_current_inspection = 0x7f080182;

        public static int outline_ic_vehilce_list = 0x7f080183;

        public static int outline_profile = 0x7f080188;

        public static int outline_technical_issue = 0x7f08018c;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0000;

        public static int ic_launcher_adaptive_back = 0x7f0f0001;

        public static int ic_launcher_adaptive_fore = 0x7f0f0002;

        public static int ic_launcher_background = 0x7f0f0003;

        public static int ic_launcher_foreground = 0x7f0f0004;

        public static int ic_launcher_monochrome = 0x7f0f0005;

        public static int ic_launcher_round = 0x7f0f0006;

        public static int ic_launcher_round_adaptive_back = 0x7f0f0007;

        public static int ic_launcher_round_adaptive_fore = 0x7f0f0008;

        public static int ic_launcher_round_background = 0x7f0f0009;

        public static int ic_launcher_round_foreground = 0x7f0f000a;

        public static int ic_launcher_round_monochrome = 0x7f0f000b;
    }

    public static final class raw {
        private raw() {}

        public static int devsimorghplus = 0x7f110000;

        public static int simorgh_plus = 0x7f110001;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f120023;

        public static int top_app_bar_action_icon_description = 0x7f12026b;

        public static int top_app_bar_log_out_icon_description = 0x7f12026c;

        public static int top_app_bar_navigation_icon_description = 0x7f12026d;
    }

    public static final class style {
        private style() {}

        public static int Theme_DriversInquiryApp = 0x7f1302b8;

        public static int Theme_SimorghTechnical = 0x7f13035d;

        public static int Theme_SimorghTechnical_Splash = 0x7f13035e;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f150000;

        public static int data_extraction_rules = 0x7f150001;

        public static int file_paths = 0x7f150002;

        public static int network_security_config = 0x7f150008;
    }
}

package com.test.test;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 0x7f010000;
        public static final int purple_200 = 0x7f010001;
        public static final int purple_500 = 0x7f010002;
        public static final int purple_700 = 0x7f010003;
        public static final int teal_200 = 0x7f010004;
        public static final int teal_700 = 0x7f010005;
        public static final int white = 0x7f010006;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f020000;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher = 0x7f030001;
        public static final int ic_launcher_background = 0x7f030002;
        public static final int ic_launcher_foreground = 0x7f030003;
        public static final int pgame_privacy_border = 0x7f030004;
        public static final int pgame_privacy_btn = 0x7f030005;
    }

    public static final class id {
        private id() {}

        public static final int btn_exit = 0x7f040000;
        public static final int btn_init = 0x7f040001;
        public static final int btn_initad = 0x7f040002;
        public static final int btn_loadad = 0x7f040003;
        public static final int btn_login = 0x7f040004;
        public static final int btn_logout = 0x7f040005;
        public static final int btn_pay = 0x7f040006;
        public static final int btn_upload_data = 0x7f040007;
        public static final int pgame_chat_message = 0x7f040008;
        public static final int pgame_chat_ok = 0x7f040009;
        public static final int pgame_chat_title = 0x7f04000a;
        public static final int pgame_pri_agree = 0x7f04000b;
        public static final int pgame_pri_disagree = 0x7f04000c;
        public static final int pgame_pri_message = 0x7f04000d;
        public static final int pgame_pri_title = 0x7f04000e;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_test = 0x7f050000;
        public static final int pgame_chat_show = 0x7f050001;
        public static final int pgame_privacy_show = 0x7f050002;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f060000;
        public static final int ic_launcher_round = 0x7f060001;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f070000;
        public static final int com_game_channel = 0x7f070001;
        public static final int com_game_chat_id = 0x7f070002;
        public static final int com_game_name = 0x7f070003;
        public static final int com_game_pvc = 0x7f070004;
        public static final int com_game_token = 0x7f070005;
        public static final int com_game_version = 0x7f070006;
        public static final int com_pakage_num = 0x7f070007;
        public static final int domain_host = 0x7f070008;
        public static final int pgame_sdk_error_default = 0x7f070009;
        public static final int qy_game_id = 0x7f07000a;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int pgame_privacy_style = 0x7f080002;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f090000;
        public static final int data_extraction_rules = 0x7f090001;
        public static final int network_security_config = 0x7f090002;
    }
}

package com.tencent.rfix.lib.common;

public final class R {
    public static final class string {
        public static final int app_name = 2131820644;
    }
    public static final class id {
        public static final int txt_app_info = 2131300366;
        public static final int txt_app_id = 2131300364;
        public static final int txt_app_id_result = 2131300365;
        public static final int txt_app_key = 2131300367;
        public static final int txt_app_key_result = 2131300368;
        public static final int txt_app_version = 2131300369;
        public static final int txt_app_version_result = 2131300370;

        public static final int txt_auto_verify_result = 2131300371;

        public static final int txt_patch_info = 2131300377;
        public static final int txt_lib_patch = 2131300374;
        public static final int txt_lib_patch_result = 2131300375;
        public static final int txt_dex_patch = 2131300372;
        public static final int txt_dex_patch_result = 2131300373;
        public static final int txt_res_patch = 2131300378;
        public static final int txt_res_patch_result = 2131300379;

        public static final int txt_log_info = 2131300376;

        public static final int btn_request_config = 2131296678;
        public static final int btn_apply_local_patch = 2131296663;
        public static final int btn_clean_patch = 2131296665;
        public static final int btn_restart_app = 2131296682;
        public static final int btn_exit = 2131296671;
        public static final int btn_reserved_1 = 2131296679;
        public static final int btn_reserved_2 = 2131296680;

        public static final int edit_dummy_app_version = 2131297190;
        public static final int edit_dummy_user_id = 2131297191;
        public static final int check_test_env = 2131296769;
        public static final int check_disable_config = 2131296767;
        public static final int check_auto_verify = 2131296763;
    }
    public static final class layout {
        public static final int activity_rfix_dev = 2131492965;
        public static final int dialog_auto_verify = 2131493082;
    }
}

package com.lc.gueasdjfkl;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int button_buy_normal = 2130837504;
        public static final int button_buy_pressed = 2130837505;
        public static final int button_continue_normal = 2130837506;
        public static final int button_continue_press = 2130837507;
        public static final int button_getgold_normal = 2130837508;
        public static final int button_getgold_pressed = 2130837509;
        public static final int button_go_normal = 2130837510;
        public static final int button_go_pressed = 2130837511;
        public static final int button_return = 2130837512;
        public static final int button_return_pressed = 2130837513;
        public static final int button_shop_normal = 2130837514;
        public static final int button_shop_press = 2130837515;
        public static final int button_startgame_normal = 2130837516;
        public static final int button_startgame_press = 2130837517;
        public static final int button_toplist_normal = 2130837518;
        public static final int button_toplist_press = 2130837519;
        public static final int char_background = 2130837520;
        public static final int chars_back = 2130837521;
        public static final int clear_button_normal = 2130837522;
        public static final int clear_button_pressed = 2130837523;
        public static final int continue_button_normal = 2130837524;
        public static final int continue_button_pressed = 2130837525;
        public static final int game_button_back = 2130837526;
        public static final int gamebackground = 2130837527;
        public static final int header_bg = 2130837528;
        public static final int header_leftbtn_on = 2130837529;
        public static final int ic_launcher = 2130837530;
        public static final int intro_newversion = 2130837531;
        public static final int lamp_button_normal = 2130837532;
        public static final int lamp_button_pressed = 2130837533;
        public static final int loading_0 = 2130837534;
        public static final int loading_1 = 2130837535;
        public static final int loading_2 = 2130837536;
        public static final int loading_3 = 2130837537;
        public static final int loading_4 = 2130837538;
        public static final int loading_5 = 2130837539;
        public static final int loading_6 = 2130837540;
        public static final int logo77 = 2130837541;
        public static final int main_background = 2130837542;
        public static final int numbers_48 = 2130837543;
        public static final int pause_background = 2130837544;
        public static final int pause_button_normal = 2130837545;
        public static final int pause_button_pressed = 2130837546;
        public static final int rank_backgroud = 2130837547;
        public static final int rank_cell_small = 2130837548;
        public static final int return_button_normal = 2130837549;
        public static final int return_button_pressed = 2130837550;
        public static final int returnstage_button_normal = 2130837551;
        public static final int returnstage_button_pressed = 2130837552;
        public static final int shape_rounded_rectangle = 2130837553;
        public static final int shopbackground = 2130837554;
        public static final int stage_block = 2130837555;
        public static final int stage_block_locked = 2130837556;
        public static final int star_empty = 2130837557;
        public static final int star_full = 2130837558;
        public static final int stars = 2130837559;
        public static final int title_feng = 2130837560;
        public static final int title_kuang = 2130837561;
        public static final int title_tian = 2130837562;
        public static final int title_zi = 2130837563;
        public static final int umeng_common_gradient_green = 2130837564;
        public static final int umeng_common_gradient_orange = 2130837565;
        public static final int umeng_common_gradient_red = 2130837566;
        public static final int vertical_thumb = 2130837567;
        public static final int wiengine_logo = 2130837568;
        public static final int word_button_normal = 2130837569;
        public static final int word_button_pressed = 2130837570;
    }

    public static final class id {
        public static final int TextView01 = 2131034124;
        public static final int app = 2131034112;
        public static final int appIcon = 2131034113;
        public static final int btnReturn = 2131034123;
        public static final int description = 2131034117;
        public static final int layoutRankLoading = 2131034129;
        public static final int listViewTop10 = 2131034128;
        public static final int notification = 2131034115;
        public static final int progressBar1 = 2131034130;
        public static final int progress_bar = 2131034118;
        public static final int progress_text = 2131034114;
        public static final int textView1 = 2131034122;
        public static final int textView2 = 2131034127;
        public static final int textView3 = 2131034121;
        public static final int title = 2131034116;
        public static final int txtMyRank = 2131034125;
        public static final int txtMyScore = 2131034126;
        public static final int txtTopRank = 2131034119;
        public static final int txtTopScore = 2131034120;
        public static final int umeng_common_app = 2131034131;
        public static final int umeng_common_appIcon = 2131034132;
        public static final int umeng_common_description = 2131034139;
        public static final int umeng_common_notification = 2131034137;
        public static final int umeng_common_notification_controller = 2131034134;
        public static final int umeng_common_progress_bar = 2131034140;
        public static final int umeng_common_progress_text = 2131034133;
        public static final int umeng_common_rich_notification_cancel = 2131034136;
        public static final int umeng_common_rich_notification_continue = 2131034135;
        public static final int umeng_common_title = 2131034138;
    }

    public static final class layout {
        public static final int download_notification = 2130903040;
        public static final int main = 2130903041;
        public static final int top10_item_view = 2130903042;
        public static final int top_rank_view = 2130903043;
        public static final int umeng_common_download_notification = 2130903044;
    }

    public static final class string {
        public static final int UMAppUpdate = 2130968591;
        public static final int UMBreak_Network = 2130968586;
        public static final int UMDialog_InstallAPK = 2130968594;
        public static final int UMGprsCondition = 2130968589;
        public static final int UMNewVersion = 2130968588;
        public static final int UMNotNow = 2130968592;
        public static final int UMToast_IsUpdating = 2130968593;
        public static final int UMUpdateNow = 2130968590;
        public static final int UMUpdateTitle = 2130968587;
        public static final int app_name = 2130968577;
        public static final int hello = 2130968576;
        public static final int umeng_common_action_cancel = 2130968582;
        public static final int umeng_common_action_continue = 2130968581;
        public static final int umeng_common_action_info_exist = 2130968578;
        public static final int umeng_common_action_pause = 2130968580;
        public static final int umeng_common_download_failed = 2130968585;
        public static final int umeng_common_download_notification_prefix = 2130968583;
        public static final int umeng_common_info_interrupt = 2130968579;
        public static final int umeng_common_network_break_alert = 2130968584;
    }
}

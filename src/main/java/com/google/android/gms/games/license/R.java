package com.google.android.gms.games.license;

public final class R {
    public static final class anim {
        public static final int slide_in_up = 2131034112;
        public static final int slide_out_down = 2131034113;
        public static final int slide_up = 2131034114;
    }

    public static final class attr {
        public static final int buttonSize = 2130771971;
        public static final int circleCrop = 2130771970;
        public static final int colorScheme = 2130771972;
        public static final int imageAspectRatio = 2130771969;
        public static final int imageAspectRatioAdjust = 2130771968;
        public static final int scopeUris = 2130771973;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131296264;
        public static final int common_google_signin_btn_text_dark_default = 2131296256;
        public static final int common_google_signin_btn_text_dark_disabled = 2131296257;
        public static final int common_google_signin_btn_text_dark_focused = 2131296258;
        public static final int common_google_signin_btn_text_dark_pressed = 2131296259;
        public static final int common_google_signin_btn_text_light = 2131296265;
        public static final int common_google_signin_btn_text_light_default = 2131296260;
        public static final int common_google_signin_btn_text_light_disabled = 2131296261;
        public static final int common_google_signin_btn_text_light_focused = 2131296262;
        public static final int common_google_signin_btn_text_light_pressed = 2131296263;
        public static final int common_google_signin_btn_tint = 2131296266;
    }

    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int common_full_open_on_phone = 2130837506;
        public static final int common_google_signin_btn_icon_dark = 2130837507;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837508;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837509;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837510;
        public static final int common_google_signin_btn_icon_disabled = 2130837511;
        public static final int common_google_signin_btn_icon_light = 2130837512;
        public static final int common_google_signin_btn_icon_light_focused = 2130837513;
        public static final int common_google_signin_btn_icon_light_normal = 2130837514;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837515;
        public static final int common_google_signin_btn_text_dark = 2130837516;
        public static final int common_google_signin_btn_text_dark_focused = 2130837517;
        public static final int common_google_signin_btn_text_dark_normal = 2130837518;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837519;
        public static final int common_google_signin_btn_text_disabled = 2130837520;
        public static final int common_google_signin_btn_text_light = 2130837521;
        public static final int common_google_signin_btn_text_light_focused = 2130837522;
        public static final int common_google_signin_btn_text_light_normal = 2130837523;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837524;
        public static final int googleg_disabled_color_18 = 2130837525;
        public static final int googleg_standard_color_18 = 2130837526;
        public static final int ic_launcher = 2130837527;
    }

    public static final class id {
        public static final int adjust_height = 2131361792;
        public static final int adjust_width = 2131361793;
        public static final int auto = 2131361798;
        public static final int close_button = 2131361818;
        public static final int dark = 2131361799;
        public static final int frameLayout_ad_container = 2131361802;
        public static final int icon_only = 2131361795;
        public static final int imageView_banner = 2131361820;
        public static final int imageView_content = 2131361805;
        public static final int imageView_side_logo = 2131361806;
        public static final int imageView_under_shadow = 2131361813;
        public static final int imageView_upper_shadow = 2131361807;
        public static final int intersititial_image = 2131361816;
        public static final int interstitial_container = 2131361814;
        public static final int interstitial_web = 2131361815;
        public static final int light = 2131361800;
        public static final int linearLayout_container = 2131361801;
        public static final int linearLayout_select_container = 2131361810;
        public static final int linearLayout_under_container = 2131361808;
        public static final int logo_button = 2131361817;
        public static final int none = 2131361794;
        public static final int progressBar = 2131361803;
        public static final int standard = 2131361796;
        public static final int textView_cancel = 2131361811;
        public static final int textView_end_tag = 2131361809;
        public static final int textView_finish = 2131361812;
        public static final int webView_banner = 2131361819;
        public static final int webView_content = 2131361804;
        public static final int wide = 2131361797;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class layout {
        public static final int dialog_ending_popup = 2130968576;
        public static final int dialog_integration = 2130968577;
        public static final int view_banner = 2130968578;
    }

    public static final class mipmap {
        public static final int bg_igaworks = 2130903040;
        public static final int close_icon = 2130903041;
        public static final int down_icon = 2130903042;
        public static final int ending_landscape = 2130903043;
        public static final int ending_portrait = 2130903044;
        public static final int ic_close_btn = 2130903045;
        public static final int ic_close_video = 2130903046;
        public static final int ic_download = 2130903047;
        public static final int ic_more = 2130903048;
        public static final int ic_replay = 2130903049;
        public static final int img_star_full = 2130903050;
        public static final int img_star_transparent = 2130903051;
        public static final int link_icon = 2130903052;
        public static final int logo_adpopcorn_video = 2130903053;
        public static final int mov_down_btn = 2130903054;
        public static final int mov_link_btn = 2130903055;
        public static final int mov_re_btn = 2130903056;
        public static final int side_btn_off = 2130903057;
        public static final int side_btn_on = 2130903058;
        public static final int time_icon = 2130903059;
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int common_google_play_services_enable_button = 2131099650;
        public static final int common_google_play_services_enable_text = 2131099651;
        public static final int common_google_play_services_enable_title = 2131099652;
        public static final int common_google_play_services_install_button = 2131099653;
        public static final int common_google_play_services_install_text = 2131099654;
        public static final int common_google_play_services_install_title = 2131099655;
        public static final int common_google_play_services_notification_ticker = 2131099656;
        public static final int common_google_play_services_unknown_issue = 2131099649;
        public static final int common_google_play_services_unsupported_text = 2131099657;
        public static final int common_google_play_services_update_button = 2131099658;
        public static final int common_google_play_services_update_text = 2131099659;
        public static final int common_google_play_services_update_title = 2131099660;
        public static final int common_google_play_services_updating_text = 2131099661;
        public static final int common_google_play_services_wear_update_text = 2131099662;
        public static final int common_open_on_phone = 2131099663;
        public static final int common_signin_button_text = 2131099664;
        public static final int common_signin_button_text_long = 2131099665;
        public static final int help_mail_address = 2131099666;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int IntegrationDialogAnimation = 2131165186;
        public static final int UnityThemeSelector = 2131165188;
        public static final int VrActivityTheme = 2131165187;
    }

    public static final class styleable {
        public static final int[] LoadingImageView = new int[]{2130771968, 2130771969, 2130771970};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = new int[]{2130771971, 2130771972, 2130771973};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}

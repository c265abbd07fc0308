package com.google.android.gms.base.license;

public final class R {
    public static final class anim {
        public static final int slide_in_up = 0x7f050000;
        public static final int slide_out_down = 0x7f050001;
        public static final int slide_up = 0x7f050002;
    }

    public static final class attr {
        public static final int buttonSize = 0x7f010003;
        public static final int circleCrop = 0x7f010002;
        public static final int colorScheme = 0x7f010004;
        public static final int imageAspectRatio = 0x7f010001;
        public static final int imageAspectRatioAdjust = 0x7f010000;
        public static final int scopeUris = 0x7f010005;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f090008;
        public static final int common_google_signin_btn_text_dark_default = 0x7f090000;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f090001;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f090002;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f090003;
        public static final int common_google_signin_btn_text_light = 0x7f090009;
        public static final int common_google_signin_btn_text_light_default = 0x7f090004;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f090005;
        public static final int common_google_signin_btn_text_light_focused = 0x7f090006;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f090007;
        public static final int common_google_signin_btn_tint = 0x7f09000a;
    }

    public static final class drawable {
        public static final int app_banner = 0x7f020000;
        public static final int app_icon = 0x7f020001;
        public static final int common_full_open_on_phone = 0x7f020002;
        public static final int common_google_signin_btn_icon_dark = 0x7f020003;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020004;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020005;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020006;
        public static final int common_google_signin_btn_icon_disabled = 0x7f020007;
        public static final int common_google_signin_btn_icon_light = 0x7f020008;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020009;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000a;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02000b;
        public static final int common_google_signin_btn_text_dark = 0x7f02000c;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02000d;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02000e;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f02000f;
        public static final int common_google_signin_btn_text_disabled = 0x7f020010;
        public static final int common_google_signin_btn_text_light = 0x7f020011;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020012;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020013;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020014;
        public static final int googleg_disabled_color_18 = 0x7f020015;
        public static final int googleg_standard_color_18 = 0x7f020016;
        public static final int ic_launcher = 0x7f020017;
    }

    public static final class id {
        public static final int adjust_height = 0x7f0a0000;
        public static final int adjust_width = 0x7f0a0001;
        public static final int auto = 0x7f0a0006;
        public static final int close_button = 0x7f0a001a;
        public static final int dark = 0x7f0a0007;
        public static final int frameLayout_ad_container = 0x7f0a000a;
        public static final int icon_only = 0x7f0a0003;
        public static final int imageView_banner = 0x7f0a001c;
        public static final int imageView_content = 0x7f0a000d;
        public static final int imageView_side_logo = 0x7f0a000e;
        public static final int imageView_under_shadow = 0x7f0a0015;
        public static final int imageView_upper_shadow = 0x7f0a000f;
        public static final int intersititial_image = 0x7f0a0018;
        public static final int interstitial_container = 0x7f0a0016;
        public static final int interstitial_web = 0x7f0a0017;
        public static final int light = 0x7f0a0008;
        public static final int linearLayout_container = 0x7f0a0009;
        public static final int linearLayout_select_container = 0x7f0a0012;
        public static final int linearLayout_under_container = 0x7f0a0010;
        public static final int logo_button = 0x7f0a0019;
        public static final int none = 0x7f0a0002;
        public static final int progressBar = 0x7f0a000b;
        public static final int standard = 0x7f0a0004;
        public static final int textView_cancel = 0x7f0a0013;
        public static final int textView_end_tag = 0x7f0a0011;
        public static final int textView_finish = 0x7f0a0014;
        public static final int webView_banner = 0x7f0a001b;
        public static final int webView_content = 0x7f0a000c;
        public static final int wide = 0x7f0a0005;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f080000;
    }

    public static final class layout {
        public static final int dialog_ending_popup = 0x7f040000;
        public static final int dialog_integration = 0x7f040001;
        public static final int view_banner = 0x7f040002;
    }

    public static final class mipmap {
        public static final int bg_igaworks = 0x7f030000;
        public static final int close_icon = 0x7f030001;
        public static final int down_icon = 0x7f030002;
        public static final int ending_landscape = 0x7f030003;
        public static final int ending_portrait = 0x7f030004;
        public static final int ic_close_btn = 0x7f030005;
        public static final int ic_close_video = 0x7f030006;
        public static final int ic_download = 0x7f030007;
        public static final int ic_more = 0x7f030008;
        public static final int ic_replay = 0x7f030009;
        public static final int img_star_full = 0x7f03000a;
        public static final int img_star_transparent = 0x7f03000b;
        public static final int link_icon = 0x7f03000c;
        public static final int logo_adpopcorn_video = 0x7f03000d;
        public static final int mov_down_btn = 0x7f03000e;
        public static final int mov_link_btn = 0x7f03000f;
        public static final int mov_re_btn = 0x7f030010;
        public static final int side_btn_off = 0x7f030011;
        public static final int side_btn_on = 0x7f030012;
        public static final int time_icon = 0x7f030013;
    }

    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int common_google_play_services_enable_button = 0x7f060002;
        public static final int common_google_play_services_enable_text = 0x7f060003;
        public static final int common_google_play_services_enable_title = 0x7f060004;
        public static final int common_google_play_services_install_button = 0x7f060005;
        public static final int common_google_play_services_install_text = 0x7f060006;
        public static final int common_google_play_services_install_title = 0x7f060007;
        public static final int common_google_play_services_notification_ticker = 0x7f060008;
        public static final int common_google_play_services_unknown_issue = 0x7f060001;
        public static final int common_google_play_services_unsupported_text = 0x7f060009;
        public static final int common_google_play_services_update_button = 0x7f06000a;
        public static final int common_google_play_services_update_text = 0x7f06000b;
        public static final int common_google_play_services_update_title = 0x7f06000c;
        public static final int common_google_play_services_updating_text = 0x7f06000d;
        public static final int common_google_play_services_wear_update_text = 0x7f06000e;
        public static final int common_open_on_phone = 0x7f06000f;
        public static final int common_signin_button_text = 0x7f060010;
        public static final int common_signin_button_text_long = 0x7f060011;
        public static final int help_mail_address = 0x7f060012;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
        public static final int IntegrationDialogAnimation = 0x7f070002;
        public static final int UnityThemeSelector = 0x7f070004;
        public static final int VrActivityTheme = 0x7f070003;
    }

    public static final class styleable {
        public static final int[] LoadingImageView = new int[]{0x7f010000, 0x7f010001, 0x7f010002};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = new int[]{0x7f010003, 0x7f010004, 0x7f010005};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}

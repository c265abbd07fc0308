package com.google.android.gms.drive.license;

public final class R {
	public static final class styleable {
		public static final int[] LoadingImageView = new int[] {
			R.attr.imageAspectRatioAdjust,
			R.attr.imageAspectRatio,
			R.attr.circleCrop,
		};
		
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int LoadingImageView_imageAspectRatio 		= 1;
		public static final int LoadingImageView_circleCrop 			= 2;
		
		public static final int[] SignInButton = new int[] {
			R.attr.buttonSize,
			R.attr.colorScheme,
			R.attr.scopeUris,
		};
		
		public static final int SignInButton_buttonSize 	= 0;
		public static final int SignInButton_colorScheme 	= 1;
		public static final int SignInButton_scopeUris 		= 2;
	}
	
	public static final class anim {
		public static final int slide_in_up 	= 0x7f050000;
		public static final int slide_out_down 	= 0x7f050001;
		public static final int slide_up 		= 0x7f050002;
	}
	
	public static final class attr {
		public static final int buttonSize 				= 0x7f010003;
		public static final int circleCrop 				= 0x7f010002;
		public static final int colorScheme 			= 0x7f010004;
		public static final int imageAspectRatio 		= 0x7f010001;
		public static final int imageAspectRatioAdjust 	= 0x7f010000;
		public static final int scopeUris 				= 0x7f010005;
	}
	
	public static final class color {
		public static final int common_google_signin_btn_text_dark					= 0x7f090008;	//2131296264
		public static final int common_google_signin_btn_text_dark_default 			= 0x7f090000;	//2131296256
		public static final int common_google_signin_btn_text_dark_disabled 		= 0x7f090001;	//2131296257
		public static final int common_google_signin_btn_text_dark_focused 			= 0x7f090002;	//2131296258
		public static final int common_google_signin_btn_text_dark_pressed 			= 0x7f090003;	//2131296259
		public static final int common_google_signin_btn_text_light					= 0x7f090009;	//2131296265
		public static final int common_google_signin_btn_text_light_default 		= 0x7f090004;	//2131296260
		public static final int common_google_signin_btn_text_light_disabled 		= 0x7f090005;	//2131296261
		public static final int common_google_signin_btn_text_light_focused 		= 0x7f090006;	//2131296262
		public static final int common_google_signin_btn_text_light_pressed 		= 0x7f090007;	//2131296263
		public static final int common_google_signin_btn_tint 						= 0x7f09000a;	//2131296266
	}
	
	public static final class drawable {
		public static final int app_banner											= 0x7f020000;	//2130837504
		public static final int app_icon											= 0x7f020001;	//2130837505
		public static final int common_full_open_on_phone							= 0x7f020002;	//2130837506
		public static final int common_google_signin_btn_icon_dark					= 0x7f020003;	//2130837507
		public static final int common_google_signin_btn_icon_dark_focused 			= 0x7f020004;	//2130837508
		public static final int common_google_signin_btn_icon_dark_normal 			= 0x7f020005;	//2130837509
		public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020006;	//2130837510
		public static final int common_google_signin_btn_icon_disabled 				= 0x7f020007;	//2130837511
		public static final int common_google_signin_btn_icon_light 				= 0x7f020008;	//2130837512
		public static final int common_google_signin_btn_icon_light_focused 		= 0x7f020009;	//2130837513
		public static final int common_google_signin_btn_icon_light_normal 			= 0x7f02000a;	//2130837514
		public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02000b;	//2130837515
		public static final int common_google_signin_btn_text_dark					= 0x7f02000c;	//2130837516
		public static final int common_google_signin_btn_text_dark_focused 			= 0x7f02000d;	//2130837517
		public static final int common_google_signin_btn_text_dark_normal 			= 0x7f02000e;	//2130837518
		public static final int common_google_signin_btn_text_dark_normal_background= 0x7f02000f;	//2130837519
		public static final int common_google_signin_btn_text_disabled 				= 0x7f020010;	//2130837520
		public static final int common_google_signin_btn_text_light 				= 0x7f020011;	//2130837521
		public static final int common_google_signin_btn_text_light_focused 		= 0x7f020012;	//2130837522
		public static final int common_google_signin_btn_text_light_normal 			= 0x7f020013;	//2130837523
		public static final int common_google_signin_btn_text_light_normal_background= 0x7f020014;	//2130837524
		public static final int googleg_disabled_color_18 							= 0x7f020015;	//2130837525
		public static final int googleg_standard_color_18 							= 0x7f020016;	//2130837526
		public static final int ic_launcher											= 0x7f020017;	//2130837527
	}

	public static final class id {
		public static final int adjust_height 		= 0x7f0a0000;									//2131361792
		public static final int adjust_width 		= 0x7f0a0001;									//2131361793
		public static final int auto 				= 0x7f0a0006;									//2131361798
		public static final int close_button 		= 0x7f0a001a;									//2131361818
		public static final int dark 				= 0x7f0a0007;									//2131361799
		public static final int frameLayout_ad_container =  0x7f0a000a;								//2131361802
		public static final int icon_only 			= 0x7f0a0003;									//2131361795
		public static final int imageView_banner 	= 0x7f0a001c;									//2131361820
		public static final int imageView_content 	= 0x7f0a000d;									//2131361805
		public static final int imageView_side_logo = 0x7f0a000e;									//2131361806
		public static final int imageView_under_shadow 		= 0x7f0a0015;						//2131361813
		public static final int imageView_upper_shadow 		= 0x7f0a000f;						//2131361807
		public static final int intersititial_image 		= 0x7f0a0018;						//2131361816
		public static final int interstitial_container 		= 0x7f0a0016;						//2131361814
		public static final int interstitial_web 			= 0x7f0a0017;						//2131361815
		public static final int light 						= 0x7f0a0008;						//2131361800
		public static final int linearLayout_container 		= 0x7f0a0009;						//2131361801
		public static final int linearLayout_select_container 	= 0x7f0a0012;					//2131361810
		public static final int linearLayout_under_container 	= 0x7f0a0010;					//2131361808
		public static final int logo_button 			= 0x7f0a0019;							//2131361817
		public static final int none 					= 0x7f0a0002;							//2131361794
		public static final int progressBar 			= 0x7f0a000b;							//2131361803
		public static final int standard 				= 0x7f0a0004;							//2131361796
		public static final int textView_cancel 		= 0x7f0a0013;							//2131361811
		public static final int textView_end_tag 		= 0x7f0a0011;							//2131361809
		public static final int textView_finish 		= 0x7f0a0014;							//2131361812
		public static final int webView_banner 			= 0x7f0a001b;							//2131361819
		public static final int webView_content 		= 0x7f0a000c;							//2131361804
		public static final int wide 					= 0x7f0a0005;
	}

	public static final class integer {
		public static final int google_play_services_version = 0x7f080000; //2131230720
	}

	public static final class layout {
		public static final int dialog_ending_popup	= 0x7f040000; //2130968576
		public static final int dialog_integration	= 0x7f040001; //2130968577
		public static final int view_banner 		= 0x7f040002; //2130968578

	}

	public static final class mipmap {
		public static final int bg_igaworks				= 0x7f030000; // 2130903040 
		public static final int close_icon 				= 0x7f030001;  //2130903041 
		public static final int down_icon 				= 0x7f030002;  //2130903042 
		public static final int ending_landscape 		= 0x7f030003;  //2130903043 
		public static final int ending_portrait 		= 0x7f030004;  //2130903044 
		public static final int ic_close_btn 			= 0x7f030005;		//2130903045
		public static final int ic_close_video 			= 0x7f030006; 	//2130903046
		public static final int ic_download 			= 0x7f030007; 	//2130903047
		public static final int ic_more 				= 0x7f030008; 	//2130903048
		public static final int ic_replay 				= 0x7f030009; 	//2130903049
		public static final int img_star_full 			= 0x7f03000a; 	//2130903050 
		public static final int img_star_transparent	= 0x7f03000b;	//2130903051 
		public static final int link_icon				= 0x7f03000c;	//2130903052 
		public static final int logo_adpopcorn_video 	= 0x7f03000d;	//2130903053
		public static final int mov_down_btn			= 0x7f03000e;	//2130903054
		public static final int mov_link_btn			= 0x7f03000f;	//2130903055
		public static final int mov_re_btn				= 0x7f030010;		//2130903056
		public static final int side_btn_off			= 0x7f030011;			//2130903057
		public static final int side_btn_on				= 0x7f030012;			//2130903058
		public static final int time_icon 				= 0x7f030013;			//2130903059
	}

	public static final class string {
		public static final int app_name											= 0x7f060000;
		public static final int common_google_play_services_enable_button			= 0x7f060001 + 0x1;
		public static final int common_google_play_services_enable_text				= 0x7f060001 + 0x1 + 0x1;
		public static final int common_google_play_services_enable_title			= 0x7f060001 + 0x1 + 0x1 + 0x1;
		public static final int common_google_play_services_install_button			= 0x7f060001 + 0x1 + 0x1 + 0x1 + 0x1;
		public static final int common_google_play_services_install_text			= 0x7f060001 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1;
		public static final int common_google_play_services_install_title			= 0x7f060001 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1;
		public static final int common_google_play_services_notification_ticker 	= 0x7f060001 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1;
		public static final int common_google_play_services_unknown_issue			= 0x7f060001;
		public static final int common_google_play_services_unsupported_text		= 0x7f060001 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1; //2131099657
		public static final int common_google_play_services_update_button			= 0x7f060001 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1; //2131099658
		public static final int common_google_play_services_update_text				= 0x7f060001 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1; //2131099659
		public static final int common_google_play_services_update_title			= 0x7f060001 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1 + 0x1; //2131099660
		public static final int common_google_play_services_updating_text			= 0x7f060001+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1;
		public static final int common_google_play_services_wear_update_text		= 0X7f060001+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1;
		public static final int common_open_on_phone								= 0X7f060001+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1;
		public static final int common_signin_button_text							= 0X7f060001+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+1;
		public static final int common_signin_button_text_long						= 0X7f060001+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+1+1;
		public static final int help_mail_address									= 0X7f060001+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+ 0x1+1+1+1;
	}

	public static final class style {
		public static final int AppBaseTheme 		= 0x7f070000;	//2131165184
		public static final int AppTheme 			= 0x7f070001;	//2131165185
		public static final int IntegrationDialogAnimation 	= 0x7f070002;	//2131165186
		public static final int UnityThemeSelector 			= 0x7f070004;	//2131165188
		public static final int VrActivityTheme 			= 0x7f070003;	//2131165187
	}
}

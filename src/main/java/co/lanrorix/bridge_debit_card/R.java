package co.lanrorix.bridge_debit_card;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 0x7f060070;
    public static int colorPrimaryDark = 0x7f060071;
    public static int iconBackground = 0x7f0600e8;
    public static int splashscreen_background = 0x7f06030b;
  }

  public static final class drawable {
    private drawable() {}

    public static int assets_app_icons_black_and_gold_icon = 0x7f080125;
    public static int assets_app_icons_flat_black_icon = 0x7f080126;
    public static int assets_app_icons_flat_white_icon = 0x7f080127;
    public static int assets_app_icons_heart_icon = 0x7f080128;
    public static int assets_app_icons_power_pink_icon = 0x7f080129;
    public static int assets_app_icons_rent_rewards_icon = 0x7f08012a;
    public static int assets_gifs_thunder_3d = 0x7f08012b;
    public static int assets_gifs_tv_screen_noise = 0x7f08012c;
    public static int assets_icons_airplane = 0x7f08012d;
    public static int assets_icons_arrow = 0x7f08012e;
    public static int assets_icons_arrow_bold = 0x7f08012f;
    public static int assets_icons_automotive = 0x7f080130;
    public static int assets_icons_bridge_coin = 0x7f080131;
    public static int assets_icons_bridge_coin_2 = 0x7f080132;
    public static int assets_icons_bridge_coin_black = 0x7f080133;
    public static int assets_icons_bridge_coin_gold = 0x7f080134;
    public static int assets_icons_bridge_plus_coin = 0x7f080135;
    public static int assets_icons_button_lock_icon = 0x7f080136;
    public static int assets_icons_check = 0x7f080137;
    public static int assets_icons_close = 0x7f080138;
    public static int assets_icons_diamond = 0x7f080139;
    public static int assets_icons_download = 0x7f08013a;
    public static int assets_icons_education = 0x7f08013b;
    public static int assets_icons_entertainment = 0x7f08013c;
    public static int assets_icons_entertainment_2 = 0x7f08013d;
    public static int assets_icons_exit = 0x7f08013e;
    public static int assets_icons_file = 0x7f08013f;
    public static int assets_icons_financial = 0x7f080140;
    public static int assets_icons_gas = 0x7f080141;
    public static int assets_icons_groceries = 0x7f080142;
    public static int assets_icons_groceries_transaction = 0x7f080143;
    public static int assets_icons_health = 0x7f080144;
    public static int assets_icons_horn = 0x7f080145;
    public static int assets_icons_house = 0x7f080146;
    public static int assets_icons_info = 0x7f080147;
    public static int assets_icons_lab = 0x7f080148;
    public static int assets_icons_local = 0x7f080149;
    public static int assets_icons_lock = 0x7f08014a;
    public static int assets_icons_manage_money = 0x7f08014b;
    public static int assets_icons_open_link = 0x7f08014c;
    public static int assets_icons_other = 0x7f08014d;
    public static int assets_icons_personal_care = 0x7f08014e;
    public static int assets_icons_phone_message = 0x7f08014f;
    public static int assets_icons_plus = 0x7f080150;
    public static int assets_icons_profile = 0x7f080151;
    public static int assets_icons_profile_2 = 0x7f080152;
    public static int assets_icons_restaurant = 0x7f080153;
    public static int assets_icons_restaurant_2 = 0x7f080154;
    public static int assets_icons_retail = 0x7f080155;
    public static int assets_icons_settings = 0x7f080156;
    public static int assets_icons_shield = 0x7f080157;
    public static int assets_icons_shopping = 0x7f080158;
    public static int assets_icons_speaker = 0x7f080159;
    public static int assets_icons_support = 0x7f08015a;
    public static int assets_icons_text_field_arrow = 0x7f08015b;
    public static int assets_icons_trash = 0x7f08015c;
    public static int assets_icons_travel = 0x7f08015d;
    public static int assets_icons_upgrade = 0x7f08015e;
    public static int assets_icons_utilities = 0x7f08015f;
    public static int assets_icons_watchs = 0x7f080160;
    public static int assets_images_10x_flat_gradient = 0x7f080161;
    public static int assets_images_10x_flat_gradient_updated = 0x7f080162;
    public static int assets_images_2x_flat_gradient = 0x7f080163;
    public static int assets_images_2x_flat_gradient_updated = 0x7f080164;
    public static int assets_images_5_percents_flat_gradient = 0x7f080165;
    public static int assets_images_5x_flat_gradient = 0x7f080166;
    public static int assets_images_5x_flat_gradient_updated = 0x7f080167;
    public static int assets_images_airplane_3d = 0x7f080168;
    public static int assets_images_bag = 0x7f080169;
    public static int assets_images_bag_group = 0x7f08016a;
    public static int assets_images_bank = 0x7f08016b;
    public static int assets_images_basket_3d = 0x7f08016c;
    public static int assets_images_beta = 0x7f08016d;
    public static int assets_images_bridge_black_card = 0x7f08016e;
    public static int assets_images_bridge_coin = 0x7f08016f;
    public static int assets_images_bridge_coin_flat_gradient = 0x7f080170;
    public static int assets_images_bridge_gold_card = 0x7f080171;
    public static int assets_images_bridge_pink_card = 0x7f080172;
    public static int assets_images_button_gold_gradient = 0x7f080173;
    public static int assets_images_cake = 0x7f080174;
    public static int assets_images_card_gold_chip_rotated = 0x7f080175;
    public static int assets_images_cards_stacked = 0x7f080176;
    public static int assets_images_cash_app_button = 0x7f080177;
    public static int assets_images_coin_balloons = 0x7f080178;
    public static int assets_images_coins_rain = 0x7f080179;
    public static int assets_images_comet = 0x7f08017a;
    public static int assets_images_crown = 0x7f08017b;
    public static int assets_images_crown_2 = 0x7f08017c;
    public static int assets_images_daily_streak_burst_1 = 0x7f08017d;
    public static int assets_images_daily_streak_burst_2 = 0x7f08017e;
    public static int assets_images_daily_streak_burst_3 = 0x7f08017f;
    public static int assets_images_diamond = 0x7f080180;
    public static int assets_images_diamond_2 = 0x7f080181;
    public static int assets_images_dollar_2 = 0x7f080182;
    public static int assets_images_dollar_coin_2 = 0x7f080183;
    public static int assets_images_face_id = 0x7f080184;
    public static int assets_images_fb = 0x7f080185;
    public static int assets_images_flying_coin = 0x7f080186;
    public static int assets_images_flying_dollar = 0x7f080187;
    public static int assets_images_friend = 0x7f080188;
    public static int assets_images_gas_station_3d = 0x7f080189;
    public static int assets_images_gift_card_bridge = 0x7f08018a;
    public static int assets_images_glow_object = 0x7f08018b;
    public static int assets_images_glow_object_3 = 0x7f08018c;
    public static int assets_images_glow_object_4 = 0x7f08018d;
    public static int assets_images_gold_survey = 0x7f08018e;
    public static int assets_images_gold_survey_info = 0x7f08018f;
    public static int assets_images_golden_ball = 0x7f080190;
    public static int assets_images_golden_heart = 0x7f080191;
    public static int assets_images_gpay_button = 0x7f080192;
    public static int assets_images_gradient_progress = 0x7f080193;
    public static int assets_images_heart = 0x7f080194;
    public static int assets_images_icon = 0x7f080195;
    public static int assets_images_joystick = 0x7f080196;
    public static int assets_images_key = 0x7f080197;
    public static int assets_images_key_shadow = 0x7f080198;
    public static int assets_images_loading_1 = 0x7f080199;
    public static int assets_images_loading_2 = 0x7f08019a;
    public static int assets_images_loading_3 = 0x7f08019b;
    public static int assets_images_loading_4 = 0x7f08019c;
    public static int assets_images_logo = 0x7f08019d;
    public static int assets_images_lounge_chair = 0x7f08019e;
    public static int assets_images_megaphone = 0x7f08019f;
    public static int assets_images_money_bag = 0x7f0801a0;
    public static int assets_images_neon_drop_1 = 0x7f0801a1;
    public static int assets_images_neon_drop_2 = 0x7f0801a2;
    public static int assets_images_neon_drop_3 = 0x7f0801a3;
    public static int assets_images_old_icon_dev = 0x7f0801a4;
    public static int assets_images_old_icon_go = 0x7f0801a5;
    public static int assets_images_old_icon_next = 0x7f0801a6;
    public static int assets_images_other_earn_tasks = 0x7f0801a7;
    public static int assets_images_paypal_button = 0x7f0801a8;
    public static int assets_images_phone = 0x7f0801a9;
    public static int assets_images_plus_3d = 0x7f0801aa;
    public static int assets_images_plus_control = 0x7f0801ab;
    public static int assets_images_restaurant_3d = 0x7f0801ac;
    public static int assets_images_rotated_bridge_icon = 0x7f0801ad;
    public static int assets_images_roulette_center = 0x7f0801ae;
    public static int assets_images_shed_light = 0x7f0801af;
    public static int assets_images_slider_dot_active = 0x7f0801b0;
    public static int assets_images_sound_play = 0x7f0801b1;
    public static int assets_images_sound_playing = 0x7f0801b2;
    public static int assets_images_speaker = 0x7f0801b3;
    public static int assets_images_spotlight = 0x7f0801b4;
    public static int assets_images_text_message = 0x7f0801b5;
    public static int assets_images_thunder_3d = 0x7f0801b6;
    public static int assets_images_thunder_3d_shadow = 0x7f0801b7;
    public static int assets_images_tiktok = 0x7f0801b8;
    public static int assets_images_tv = 0x7f0801b9;
    public static int assets_images_twitter_gold = 0x7f0801ba;
    public static int assets_images_user_flat_gradient = 0x7f0801bb;
    public static int assets_images_venmo_button = 0x7f0801bc;
    public static int node_modules_reactnativegoogleplacesautocomplete_images_powered_by_google_on_white = 0x7f0802c0;
    public static int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f0802c1;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f0802c2;
    public static int rn_edit_text_material = 0x7f0803c2;
    public static int splashscreen = 0x7f0803c5;
    public static int splashscreen_image = 0x7f0803c6;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0b0044;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int black_and_gold = 0x7f0f0000;
    public static int dev = 0x7f0f0001;
    public static int dev_next = 0x7f0f0002;
    public static int flat_black = 0x7f0f0003;
    public static int flat_white = 0x7f0f0004;
    public static int go = 0x7f0f0005;
    public static int heart = 0x7f0f0006;
    public static int ic_launcher = 0x7f0f0007;
    public static int ic_launcher_foreground = 0x7f0f0008;
    public static int power_pink = 0x7f0f0009;
    public static int rent_rewards = 0x7f0f000a;
    public static int solid_gold = 0x7f0f000b;
  }

  public static final class raw {
    private raw() {}

    public static int assets_fonts_mintgroteskv12bold = 0x7f110003;
    public static int assets_fonts_mintgroteskv12bolditalic = 0x7f110004;
    public static int assets_fonts_mintgroteskv12extrabolditalic = 0x7f110005;
    public static int assets_fonts_mintgroteskv12light = 0x7f110006;
    public static int assets_fonts_mintgroteskv12lightitalic = 0x7f110007;
    public static int assets_fonts_mintgroteskv12medium = 0x7f110008;
    public static int assets_fonts_mintgroteskv12regular = 0x7f110009;
    public static int assets_fonts_mintgroteskv12thin = 0x7f11000a;
    public static int assets_icons_clap = 0x7f11000b;
    public static int assets_icons_infinity = 0x7f11000c;
    public static int assets_icons_invite = 0x7f11000d;
    public static int assets_icons_streak = 0x7f11000e;
    public static int assets_icons_warning = 0x7f11000f;
    public static int assets_sounds_cash_sound_effect = 0x7f110010;
    public static int assets_videos_coin_flow = 0x7f110011;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 0x7f110017;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 0x7f110018;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 0x7f110019;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 0x7f11001a;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 0x7f11001b;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 0x7f11001c;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 0x7f11001d;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 0x7f11001e;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands = 0x7f11001f;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular = 0x7f110020;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid = 0x7f110021;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 0x7f110022;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 0x7f110023;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 0x7f110024;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 0x7f110025;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 0x7f110026;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 0x7f110027;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 0x7f110028;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 0x7f110029;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f12008f;
    public static int default_web_client_id = 0x7f120112;
    public static int expo_runtime_version = 0x7f120155;
    public static int expo_splash_screen_resize_mode = 0x7f120156;
    public static int expo_splash_screen_status_bar_translucent = 0x7f120157;
    public static int expo_system_ui_user_interface_style = 0x7f120158;
    public static int facebook_app_id = 0x7f12015e;
    public static int facebook_client_token = 0x7f12015f;
    public static int fb_login_protocol_scheme = 0x7f120185;
    public static int gcm_defaultSenderId = 0x7f120198;
    public static int google_api_key = 0x7f12019c;
    public static int google_app_id = 0x7f12019d;
    public static int google_crash_reporting_api_key = 0x7f12019e;
    public static int google_storage_bucket = 0x7f12019f;
    public static int project_id = 0x7f12024b;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f13002b;

    public static int ResetEditText = 0x7f1301f3;

    public static int Theme_App_SplashScreen = 0x7f1302c4;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 0x7f150009;
  }
}

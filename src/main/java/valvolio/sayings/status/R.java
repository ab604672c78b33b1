package valvolio.sayings.status;

public final class R {
    public static final class anim {
        public static final int mbridge_reward_activity_open = 2130772001;
        public static final int mbridge_reward_activity_stay = 2130772002;
    }
    public static final class animator {
    }
    public static final class array {
    }
    public static final class attr {
        public static final int mbridge_click = 2130969410;
        public static final int mbridge_data = 2130969411;
        public static final int mbridge_effect = 2130969412;
        public static final int mbridge_effect_strategy = 2130969413;
        public static final int mbridge_report = 2130969414;
        public static final int mbridge_strategy = 2130969415;
    }
    public static final class bool {
    }
    public static final class color {
        public static final int mbridge_black = 2131100275;
        public static final int mbridge_black_66 = 2131100276;
        public static final int mbridge_black_alpha_50 = 2131100277;
        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100278;
        public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100279;
        public static final int mbridge_color_999999 = 2131100280;
        public static final int mbridge_color_cc000000 = 2131100281;
        public static final int mbridge_common_white = 2131100282;
        public static final int mbridge_cpb_blue = 2131100283;
        public static final int mbridge_cpb_blue_dark = 2131100284;
        public static final int mbridge_cpb_green = 2131100285;
        public static final int mbridge_cpb_green_dark = 2131100286;
        public static final int mbridge_cpb_grey = 2131100287;
        public static final int mbridge_cpb_red = 2131100288;
        public static final int mbridge_cpb_red_dark = 2131100289;
        public static final int mbridge_cpb_white = 2131100290;
        public static final int mbridge_dd_grey = 2131100291;
        public static final int mbridge_ee_grey = 2131100292;
        public static final int mbridge_interstitial_black = 2131100293;
        public static final int mbridge_interstitial_white = 2131100294;
        public static final int mbridge_more_offer_list_bg = 2131100295;
        public static final int mbridge_nativex_cta_txt_nor = 2131100296;
        public static final int mbridge_nativex_cta_txt_pre = 2131100297;
        public static final int mbridge_nativex_land_cta_bg_nor = 2131100298;
        public static final int mbridge_nativex_por_cta_bg_nor = 2131100299;
        public static final int mbridge_nativex_por_cta_bg_pre = 2131100300;
        public static final int mbridge_nativex_sound_bg = 2131100301;
        public static final int mbridge_purple_200 = 2131100302;
        public static final int mbridge_purple_500 = 2131100303;
        public static final int mbridge_purple_700 = 2131100304;
        public static final int mbridge_reward_black = 2131100305;
        public static final int mbridge_reward_cta_bg = 2131100306;
        public static final int mbridge_reward_desc_textcolor = 2131100307;
        public static final int mbridge_reward_endcard_hor_bg = 2131100308;
        public static final int mbridge_reward_endcard_land_bg = 2131100309;
        public static final int mbridge_reward_endcard_line_bg = 2131100310;
        public static final int mbridge_reward_endcard_vast_bg = 2131100311;
        public static final int mbridge_reward_kiloo_background = 2131100312;
        public static final int mbridge_reward_layer_text_bg = 2131100313;
        public static final int mbridge_reward_minicard_bg = 2131100314;
        public static final int mbridge_reward_six_black_transparent = 2131100315;
        public static final int mbridge_reward_six_black_transparent1 = 2131100316;
        public static final int mbridge_reward_six_black_transparent2 = 2131100317;
        public static final int mbridge_reward_title_textcolor = 2131100318;
        public static final int mbridge_reward_white = 2131100319;
        public static final int mbridge_teal_200 = 2131100320;
        public static final int mbridge_teal_700 = 2131100321;
        public static final int mbridge_video_common_alertview_bg = 2131100322;
        public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100323;
        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100324;
        public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100325;
        public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100326;
        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100327;
        public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100328;
        public static final int mbridge_video_common_alertview_content_textcolor = 2131100329;
        public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100330;
        public static final int mbridge_video_common_alertview_title_textcolor = 2131100331;
        public static final int mbridge_white = 2131100332;
        public static final int netg = 2131099649;
    }
    public static final class dimen {
        public static final int mbridge_video_common_alertview_bg_padding = 2131165749;
        public static final int mbridge_video_common_alertview_button_height = 2131165750;
        public static final int mbridge_video_common_alertview_button_margintop = 2131165751;
        public static final int mbridge_video_common_alertview_button_radius = 2131165752;
        public static final int mbridge_video_common_alertview_button_textsize = 2131165753;
        public static final int mbridge_video_common_alertview_button_width = 2131165754;
        public static final int mbridge_video_common_alertview_content_margintop = 2131165755;
        public static final int mbridge_video_common_alertview_content_size = 2131165756;
        public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165757;
        public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165758;
        public static final int mbridge_video_common_alertview_title_size = 2131165759;
        public static final int list_spacing = 2131165325;
    }
    public static final class drawable {
        public static final int mbridge_banner_close = 2131231261;
        public static final int mbridge_bottom_media_control = 2131231262;
        public static final int mbridge_cm_alertview_bg = 2131231263;
        public static final int mbridge_cm_alertview_cancel_bg = 2131231264;
        public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231265;
        public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231266;
        public static final int mbridge_cm_alertview_confirm_bg = 2131231267;
        public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231268;
        public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231269;
        public static final int mbridge_cm_backward = 2131231270;
        public static final int mbridge_cm_backward_disabled = 2131231271;
        public static final int mbridge_cm_backward_nor = 2131231272;
        public static final int mbridge_cm_backward_selected = 2131231273;
        public static final int mbridge_cm_btn_shake = 2131231274;
        public static final int mbridge_cm_circle_50black = 2131231275;
        public static final int mbridge_cm_end_animation = 2131231276;
        public static final int mbridge_cm_exits = 2131231277;
        public static final int mbridge_cm_exits_nor = 2131231278;
        public static final int mbridge_cm_exits_selected = 2131231279;
        public static final int mbridge_cm_feedback_btn_bg = 2131231280;
        public static final int mbridge_cm_feedback_choice_btn_bg = 2131231281;
        public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231282;
        public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231283;
        public static final int mbridge_cm_feedback_dialog_view_bg = 2131231284;
        public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231285;
        public static final int mbridge_cm_forward = 2131231286;
        public static final int mbridge_cm_forward_disabled = 2131231287;
        public static final int mbridge_cm_forward_nor = 2131231288;
        public static final int mbridge_cm_forward_selected = 2131231289;
        public static final int mbridge_cm_head = 2131231290;
        public static final int mbridge_cm_highlight = 2131231291;
        public static final int mbridge_cm_progress = 2131231292;
        public static final int mbridge_cm_progress_drawable = 2131231293;
        public static final int mbridge_cm_progress_icon = 2131231294;
        public static final int mbridge_cm_refresh = 2131231295;
        public static final int mbridge_cm_refresh_nor = 2131231296;
        public static final int mbridge_cm_refresh_selected = 2131231297;
        public static final int mbridge_cm_tail = 2131231298;
        public static final int mbridge_demo_star_nor = 2131231299;
        public static final int mbridge_demo_star_sel = 2131231300;
        public static final int mbridge_download_message_dialog_star_sel = 2131231301;
        public static final int mbridge_download_message_dilaog_star_nor = 2131231302;
        public static final int mbridge_finger_media_control = 2131231303;
        public static final int mbridge_icon_click_circle = 2131231304;
        public static final int mbridge_icon_click_hand = 2131231305;
        public static final int mbridge_icon_play_bg = 2131231306;
        public static final int mbridge_interstitial_close = 2131231307;
        public static final int mbridge_interstitial_over = 2131231308;
        public static final int mbridge_native_bg_loading_camera = 2131231309;
        public static final int mbridge_nativex_close = 2131231310;
        public static final int mbridge_nativex_cta_land_nor = 2131231311;
        public static final int mbridge_nativex_cta_land_pre = 2131231312;
        public static final int mbridge_nativex_cta_por_nor = 2131231313;
        public static final int mbridge_nativex_cta_por_pre = 2131231314;
        public static final int mbridge_nativex_full_land_close = 2131231315;
        public static final int mbridge_nativex_full_protial_close = 2131231316;
        public static final int mbridge_nativex_fullview_background = 2131231317;
        public static final int mbridge_nativex_pause = 2131231318;
        public static final int mbridge_nativex_play = 2131231319;
        public static final int mbridge_nativex_play_bg = 2131231320;
        public static final int mbridge_nativex_play_progress = 2131231321;
        public static final int mbridge_nativex_sound1 = 2131231322;
        public static final int mbridge_nativex_sound2 = 2131231323;
        public static final int mbridge_nativex_sound3 = 2131231324;
        public static final int mbridge_nativex_sound4 = 2131231325;
        public static final int mbridge_nativex_sound5 = 2131231326;
        public static final int mbridge_nativex_sound6 = 2131231327;
        public static final int mbridge_nativex_sound7 = 2131231328;
        public static final int mbridge_nativex_sound8 = 2131231329;
        public static final int mbridge_nativex_sound_animation = 2131231330;
        public static final int mbridge_nativex_sound_bg = 2131231331;
        public static final int mbridge_nativex_sound_close = 2131231332;
        public static final int mbridge_nativex_sound_open = 2131231333;
        public static final int mbridge_order_layout_list_bg = 2131231334;
        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231335;
        public static final int mbridge_reward_close = 2131231336;
        public static final int mbridge_reward_close_ec = 2131231337;
        public static final int mbridge_reward_end_close_shape_oval = 2131231338;
        public static final int mbridge_reward_end_land_shape = 2131231339;
        public static final int mbridge_reward_end_pager_logo = 2131231340;
        public static final int mbridge_reward_end_shape_oval = 2131231341;
        public static final int mbridge_reward_flag_cn = 2131231342;
        public static final int mbridge_reward_flag_en = 2131231343;
        public static final int mbridge_reward_more_offer_default_bg = 2131231344;
        public static final int mbridge_reward_notice = 2131231345;
        public static final int mbridge_reward_popview_close = 2131231346;
        public static final int mbridge_reward_shape_choice = 2131231347;
        public static final int mbridge_reward_shape_choice_rl = 2131231348;
        public static final int mbridge_reward_shape_end_pager = 2131231349;
        public static final int mbridge_reward_shape_mf_selector = 2131231350;
        public static final int mbridge_reward_shape_mof_like_normal = 2131231351;
        public static final int mbridge_reward_shape_mof_like_pressed = 2131231352;
        public static final int mbridge_reward_shape_order = 2131231353;
        public static final int mbridge_reward_shape_order_history = 2131231354;
        public static final int mbridge_reward_shape_progress = 2131231355;
        public static final int mbridge_reward_shape_videoend_buttonbg = 2131231356;
        public static final int mbridge_reward_sound_close = 2131231357;
        public static final int mbridge_reward_sound_open = 2131231358;
        public static final int mbridge_reward_two_title_arabia_land = 2131231359;
        public static final int mbridge_reward_two_title_arabia_por = 2131231360;
        public static final int mbridge_reward_two_title_en_land = 2131231361;
        public static final int mbridge_reward_two_title_en_por = 2131231362;
        public static final int mbridge_reward_two_title_france_land = 2131231363;
        public static final int mbridge_reward_two_title_france_por = 2131231364;
        public static final int mbridge_reward_two_title_germany_land = 2131231365;
        public static final int mbridge_reward_two_title_germany_por = 2131231366;
        public static final int mbridge_reward_two_title_japan_land = 2131231367;
        public static final int mbridge_reward_two_title_japan_por = 2131231368;
        public static final int mbridge_reward_two_title_korea_land = 2131231369;
        public static final int mbridge_reward_two_title_korea_por = 2131231370;
        public static final int mbridge_reward_two_title_russian_land = 2131231371;
        public static final int mbridge_reward_two_title_russian_por = 2131231372;
        public static final int mbridge_reward_two_title_zh = 2131231373;
        public static final int mbridge_reward_two_title_zh_trad = 2131231374;
        public static final int mbridge_reward_user = 2131231375;
        public static final int mbridge_reward_vast_end_close = 2131231376;
        public static final int mbridge_reward_vast_end_ok = 2131231377;
        public static final int mbridge_reward_video_icon = 2131231378;
        public static final int mbridge_reward_video_progress_bg = 2131231379;
        public static final int mbridge_reward_video_progressbar_bg = 2131231380;
        public static final int mbridge_reward_video_time_count_num_bg = 2131231381;
        public static final int mbridge_shape_btn = 2131231382;
        public static final int mbridge_shape_line = 2131231383;
        public static final int mbridge_shape_splash_corners_14 = 2131231384;
        public static final int mbridge_slide_hand = 2131231385;
        public static final int mbridge_slide_rightarrow = 2131231386;
        public static final int mbridge_splash_adchoice = 2131231387;
        public static final int mbridge_splash_button_bg_gray = 2131231388;
        public static final int mbridge_splash_button_bg_gray_55 = 2131231389;
        public static final int mbridge_splash_button_bg_green = 2131231390;
        public static final int mbridge_splash_close_bg = 2131231391;
        public static final int mbridge_splash_notice = 2131231392;
        public static final int mbridge_video_common_full_star = 2131231393;
        public static final int mbridge_video_common_full_while_star = 2131231394;
        public static final int mbridge_video_common_half_star = 2131231395;
        public static final int ic_heart_off = 2131231174;
        public static final int ic_heart_on = 2131231175;
    }
    public static final class font {
    }
    public static final class id {
        public static final int mbridgeAttached = 2131362343;
        public static final int mbridgeClicked = 2131362344;
        public static final int mbridgeDetached = 2131362345;
        public static final int mbridge_animation_click_view = 2131362346;
        public static final int mbridge_bottom_finger_bg = 2131362347;
        public static final int mbridge_bottom_icon_iv = 2131362348;
        public static final int mbridge_bottom_item_rl = 2131362349;
        public static final int mbridge_bottom_iv = 2131362350;
        public static final int mbridge_bottom_play_bg = 2131362351;
        public static final int mbridge_bottom_ration = 2131362352;
        public static final int mbridge_bottom_title_tv = 2131362353;
        public static final int mbridge_bt_container = 2131362354;
        public static final int mbridge_bt_container_root = 2131362355;
        public static final int mbridge_center_view = 2131362356;
        public static final int mbridge_choice_frl = 2131362357;
        public static final int mbridge_choice_one_countdown_tv = 2131362358;
        public static final int mbridge_cta_layout = 2131362359;
        public static final int mbridge_ec_layout_center = 2131362360;
        public static final int mbridge_ec_layout_top = 2131362361;
        public static final int mbridge_full_animation_content = 2131362362;
        public static final int mbridge_full_animation_player = 2131362363;
        public static final int mbridge_full_iv_close = 2131362364;
        public static final int mbridge_full_pb_loading = 2131362365;
        public static final int mbridge_full_player_parent = 2131362366;
        public static final int mbridge_full_rl_close = 2131362367;
        public static final int mbridge_full_rl_playcontainer = 2131362368;
        public static final int mbridge_full_tv_display_content = 2131362369;
        public static final int mbridge_full_tv_display_description = 2131362370;
        public static final int mbridge_full_tv_display_icon = 2131362371;
        public static final int mbridge_full_tv_display_title = 2131362372;
        public static final int mbridge_full_tv_feeds_star = 2131362373;
        public static final int mbridge_full_tv_install = 2131362374;
        public static final int mbridge_interstitial_iv_close = 2131362375;
        public static final int mbridge_interstitial_pb = 2131362376;
        public static final int mbridge_interstitial_wv = 2131362377;
        public static final int mbridge_iv_adbanner = 2131362378;
        public static final int mbridge_iv_adbanner_bg = 2131362379;
        public static final int mbridge_iv_appicon = 2131362380;
        public static final int mbridge_iv_close = 2131362381;
        public static final int mbridge_iv_flag = 2131362382;
        public static final int mbridge_iv_icon = 2131362383;
        public static final int mbridge_iv_iconbg = 2131362384;
        public static final int mbridge_iv_link = 2131362385;
        public static final int mbridge_iv_logo = 2131362386;
        public static final int mbridge_iv_pause = 2131362387;
        public static final int mbridge_iv_play = 2131362388;
        public static final int mbridge_iv_playend_pic = 2131362389;
        public static final int mbridge_iv_sound = 2131362390;
        public static final int mbridge_iv_sound_animation = 2131362391;
        public static final int mbridge_iv_vastclose = 2131362392;
        public static final int mbridge_iv_vastok = 2131362393;
        public static final int mbridge_layout_bottomLayout = 2131362394;
        public static final int mbridge_ll_loading = 2131362395;
        public static final int mbridge_ll_playerview_container = 2131362396;
        public static final int mbridge_lv_desc_tv = 2131362397;
        public static final int mbridge_lv_icon_iv = 2131362398;
        public static final int mbridge_lv_item_rl = 2131362399;
        public static final int mbridge_lv_iv = 2131362400;
        public static final int mbridge_lv_iv_bg = 2131362401;
        public static final int mbridge_lv_iv_burl = 2131362402;
        public static final int mbridge_lv_iv_cover = 2131362403;
        public static final int mbridge_lv_sv_starlevel = 2131362404;
        public static final int mbridge_lv_title_tv = 2131362405;
        public static final int mbridge_lv_tv_install = 2131362406;
        public static final int mbridge_more_offer_ll_item = 2131362407;
        public static final int mbridge_moreoffer_hls = 2131362408;
        public static final int mbridge_my_big_img = 2131362409;
        public static final int mbridge_native_ec_controller = 2131362410;
        public static final int mbridge_native_ec_layer_layout = 2131362411;
        public static final int mbridge_native_ec_layout = 2131362412;
        public static final int mbridge_native_endcard_feed_btn = 2131362413;
        public static final int mbridge_native_order_camp_controller = 2131362414;
        public static final int mbridge_native_order_camp_feed_btn = 2131362415;
        public static final int mbridge_native_pb = 2131362416;
        public static final int mbridge_native_rl_root = 2131362417;
        public static final int mbridge_nativex_webview_layout = 2131362418;
        public static final int mbridge_nativex_webview_layout_webview = 2131362419;
        public static final int mbridge_order_view_h_lv = 2131362420;
        public static final int mbridge_order_view_iv_close = 2131362421;
        public static final int mbridge_order_view_lv = 2131362422;
        public static final int mbridge_order_viewed_tv = 2131362423;
        public static final int mbridge_playercommon_ll_loading = 2131362424;
        public static final int mbridge_playercommon_ll_sur_container = 2131362425;
        public static final int mbridge_playercommon_rl_root = 2131362426;
        public static final int mbridge_progress = 2131362427;
        public static final int mbridge_progressBar = 2131362428;
        public static final int mbridge_progressBar1 = 2131362429;
        public static final int mbridge_reward_bottom_widget = 2131362430;
        public static final int mbridge_reward_choice_one_like_iv = 2131362431;
        public static final int mbridge_reward_click_tv = 2131362432;
        public static final int mbridge_reward_cta_layout = 2131362433;
        public static final int mbridge_reward_desc_tv = 2131362434;
        public static final int mbridge_reward_end_card_item_iv = 2131362435;
        public static final int mbridge_reward_end_card_item_title_tv = 2131362436;
        public static final int mbridge_reward_end_card_like_tv = 2131362437;
        public static final int mbridge_reward_end_card_more_offer_rl = 2131362438;
        public static final int mbridge_reward_end_card_offer_title_rl = 2131362439;
        public static final int mbridge_reward_icon_riv = 2131362440;
        public static final int mbridge_reward_logo_iv = 2131362441;
        public static final int mbridge_reward_popview = 2131362442;
        public static final int mbridge_reward_root_container = 2131362443;
        public static final int mbridge_reward_segment_progressbar = 2131362444;
        public static final int mbridge_reward_stars_mllv = 2131362445;
        public static final int mbridge_reward_title_tv = 2131362446;
        public static final int mbridge_rl_content = 2131362447;
        public static final int mbridge_rl_mediaview_root = 2131362448;
        public static final int mbridge_rl_playing_close = 2131362449;
        public static final int mbridge_sound_switch = 2131362450;
        public static final int mbridge_sv_starlevel = 2131362451;
        public static final int mbridge_tag_icon = 2131362452;
        public static final int mbridge_tag_title = 2131362453;
        public static final int mbridge_temp_container = 2131362454;
        public static final int mbridge_textView = 2131362455;
        public static final int mbridge_text_layout = 2131362456;
        public static final int mbridge_textureview = 2131362457;
        public static final int mbridge_title_layout = 2131362458;
        public static final int mbridge_top_control = 2131362459;
        public static final int mbridge_top_finger_bg = 2131362460;
        public static final int mbridge_top_icon_iv = 2131362461;
        public static final int mbridge_top_item_rl = 2131362462;
        public static final int mbridge_top_iv = 2131362463;
        public static final int mbridge_top_play_bg = 2131362464;
        public static final int mbridge_top_ration = 2131362465;
        public static final int mbridge_top_title_tv = 2131362466;
        public static final int mbridge_tv_appdesc = 2131362467;
        public static final int mbridge_tv_apptitle = 2131362468;
        public static final int mbridge_tv_count = 2131362469;
        public static final int mbridge_tv_cta = 2131362470;
        public static final int mbridge_tv_desc = 2131362471;
        public static final int mbridge_tv_install = 2131362472;
        public static final int mbridge_tv_number = 2131362473;
        public static final int mbridge_tv_number_layout = 2131362474;
        public static final int mbridge_tv_reward_status = 2131362475;
        public static final int mbridge_tv_title = 2131362476;
        public static final int mbridge_tv_vasttag = 2131362477;
        public static final int mbridge_tv_vasttitle = 2131362478;
        public static final int mbridge_vec_btn = 2131362479;
        public static final int mbridge_vec_iv_close = 2131362480;
        public static final int mbridge_vec_iv_icon = 2131362481;
        public static final int mbridge_vec_tv_desc = 2131362482;
        public static final int mbridge_vec_tv_title = 2131362483;
        public static final int mbridge_vfpv = 2131362484;
        public static final int mbridge_vfpv_fl = 2131362485;
        public static final int mbridge_video_common_alertview_cancel_button = 2131362486;
        public static final int mbridge_video_common_alertview_confirm_button = 2131362487;
        public static final int mbridge_video_common_alertview_contentview = 2131362488;
        public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362489;
        public static final int mbridge_video_common_alertview_line = 2131362490;
        public static final int mbridge_video_common_alertview_titleview = 2131362491;
        public static final int mbridge_video_progress_bar = 2131362492;
        public static final int mbridge_video_templete_container = 2131362493;
        public static final int mbridge_video_templete_progressbar = 2131362494;
        public static final int mbridge_video_templete_videoview = 2131362495;
        public static final int mbridge_video_templete_webview_parent = 2131362496;
        public static final int mbridge_videoview_bg = 2131362497;
        public static final int mbridge_view_cover = 2131362498;
        public static final int mbridge_viewgroup_ctaroot = 2131362499;
        public static final int mbridge_windwv_close = 2131362500;
        public static final int mbridge_windwv_content_rl = 2131362501;
        public static final int author_avatar = 2131361793;
        public static final int bottomNavigationView = 2131361795;
        public static final int buttonLikeResult = 2131361796;
        public static final int buttonNext = 2131361797;
        public static final int buttonSaveResult = 2131361798;
        public static final int buttonShareResult = 2131361799;
        public static final int categoryNameTextView = 2131361801;
        public static final int categoryTitle = 2131361802;
        public static final int componentImage = 2131361803;
        public static final int componentText = 2131361804;
        public static final int et_name = 2131361805;
        public static final int et_quote = 2131361806;
        public static final int favoriteEmptyLayout = 2131361807;
        public static final int flexBoxVOTD = 2131361808;
        public static final int form_layout_container = 2131361809;
        public static final int imageViewFavorite = 2131361810;
        public static final int imageViewSearch = 2131361811;
        public static final int imageWatermark = 2131361812;
        public static final int image_avatar = 2131361813;
        public static final int main_container = 2131361814;
        public static final int navigation_categories = 2131361815;
        public static final int navigation_favorites = 2131361816;
        public static final int navigation_quotes = 2131361817;
        public static final int navigation_themes = 2131361818;
        public static final int onboardingMessage = 2131361819;
        public static final int onboardingTitle = 2131361820;
        public static final int ph_ad_close_progress = 2131361821;
        public static final int ph_ad_container = 2131361822;
        public static final int progressBar = 2131361823;
        public static final int quoteCaptureLayout = 2131361824;
        public static final int quoteCardLayout = 2131361825;
        public static final int recycle_quotes = 2131361826;
        public static final int recyclerView = 2131361827;
        public static final int rv = 2131361828;
        public static final int shareImageTextView = 2131361829;
        public static final int signatureLayout = 2131361830;
        public static final int textViewSkip = 2131361831;
        public static final int themeImage = 2131361832;
        public static final int toolbar = 2131361833;
        public static final int topAppBar = 2131361834;
        public static final int viewPager = 2131361835;
        public static final int wallpaper_text = 2131361836;
        public static final int sharePhoto = 2131362000;
        public static final int shareText = 2131362003;
        public static final int favouriteButton = 2131362143;
        public static final int quoteBitmapLayout = 2131362627;
        public static final int quotesTextView = 2131362634;
        public static final int saveButton = 2131362675;
        public static final int shareButton = 2131362703;
    }
    public static final class integer {
    }
    public static final class interpolator {
    }
    public static final class layout {
        public static final int mbridge_bt_container = 2131558531;

        public static final int mbridge_cm_alertview = 2131558532;

        public static final int mbridge_cm_feedbackview = 2131558533;

        public static final int mbridge_cm_loading_layout = 2131558534;

        public static final int mbridge_interstitial_activity = 2131558535;

        public static final int mbridge_more_offer_activity = 2131558536;

        public static final int mbridge_nativex_fullbasescreen = 2131558537;

        public static final int mbridge_nativex_fullscreen_top = 2131558538;

        public static final int mbridge_nativex_mbmediaview = 2131558539;

        public static final int mbridge_nativex_playerview = 2131558540;

        public static final int mbridge_order_layout_item = 2131558541;

        public static final int mbridge_order_layout_list_landscape = 2131558542;

        public static final int mbridge_order_layout_list_portrait = 2131558543;

        public static final int mbridge_playercommon_player_view = 2131558544;

        public static final int mbridge_reward_activity_video_templete = 2131558545;

        public static final int mbridge_reward_activity_video_templete_transparent = 2131558546;

        public static final int mbridge_reward_clickable_cta = 2131558547;

        public static final int mbridge_reward_end_card_layout_landscape = 2131558548;

        public static final int mbridge_reward_end_card_layout_portrait = 2131558549;

        public static final int mbridge_reward_end_card_more_offer_item = 2131558550;

        public static final int mbridge_reward_endcard_h5 = 2131558551;

        public static final int mbridge_reward_endcard_native_half_landscape = 2131558552;

        public static final int mbridge_reward_endcard_native_half_portrait = 2131558553;

        public static final int mbridge_reward_endcard_native_hor = 2131558554;

        public static final int mbridge_reward_endcard_native_land = 2131558555;

        public static final int mbridge_reward_endcard_vast = 2131558556;

        public static final int mbridge_reward_layer_floor = 2131558557;

        public static final int mbridge_reward_layer_floor_302 = 2131558558;

        public static final int mbridge_reward_layer_floor_802 = 2131558559;

        public static final int mbridge_reward_layer_floor_904 = 2131558560;

        public static final int mbridge_reward_layer_floor_bottom = 2131558561;

        public static final int mbridge_reward_more_offer_view = 2131558562;

        public static final int mbridge_reward_videoend_cover = 2131558563;

        public static final int mbridge_reward_videoview_item = 2131558564;

        public static final int mbridge_reward_view_tag_item = 2131558565;

        public static final int mbridge_same_choice_one_layout_landscape = 2131558566;

        public static final int mbridge_same_choice_one_layout_portrait = 2131558567;

        public static final int activity_create_quote = 2131558401;
        public static final int fragment_categories = 2131558402;
        public static final int fragment_create_quote = 2131558403;
        public static final int fragment_create_quote_result = 2131558404;
        public static final int fragment_favorites = 2131558405;
        public static final int fragment_onboarding_page = 2131558406;
        public static final int fragment_quotes = 2131558407;
        public static final int fragment_themes = 2131558408;
        public static final int item_category = 2131558410;
        public static final int item_theme = 2131558411;
        public static final int activity_main = 2131558431;
        public static final int activity_onboarding = 2131558432;
        public static final int dialog_share = 2131558473;
        public static final int item_quote = 2131558497;
    }
    public static final class menu {
    }
    public static final class mipmap {
    }
    public static final class navigation {
    }
    public static final class plurals {
    }
    public static final class raw {
    }
    public static final class string {
        public static final int mbridge_cm_feedback_btn_text = 2132017411;
        public static final int mbridge_cm_feedback_dialog_close_close = 2132017412;
        public static final int mbridge_cm_feedback_dialog_close_submit = 2132017413;
        public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2132017414;
        public static final int mbridge_cm_feedback_dialog_content_cnr = 2132017415;
        public static final int mbridge_cm_feedback_dialog_content_other = 2132017416;
        public static final int mbridge_cm_feedback_dialog_content_stuck = 2132017417;
        public static final int mbridge_cm_feedback_dialog_title = 2132017418;
        public static final int mbridge_reward_appdesc = 2132017419;
        public static final int mbridge_reward_apptitle = 2132017420;
        public static final int mbridge_reward_clickable_cta_btntext = 2132017421;
        public static final int mbridge_reward_endcard_ad = 2132017422;
        public static final int mbridge_reward_endcard_vast_notice = 2132017423;
        public static final int mbridge_reward_heat_count_unit = 2132017424;
        public static final int mbridge_reward_install = 2132017425;
        public static final int mbridge_reward_video_view_reward_time_complete = 2132017426;
        public static final int mbridge_reward_video_view_reward_time_left = 2132017427;
        public static final int mbridge_reward_viewed_text_str = 2132017428;
        public static final int ads_banner_id = 2132017153;
        public static final int ads_interstitial_id = 2132017154;
        public static final int ads_native_id = 2132017155;
        public static final int ads_rewarded_id = 2132017156;
        public static final int app_name = 2132017157;
        public static final int app_promotion = 2132017158;
        public static final int cancel = 2132017159;
        public static final int category_favorites = 2132017160;
        public static final int create_quote_base_title = 2132017161;
        public static final int create_quote_result_title = 2132017162;
        public static final int default_signature = 2132017163;
        public static final int default_sku = 2132017164;
        public static final int favorites = 2132017165;
        public static final int no_connection_message = 2132017166;
        public static final int ok = 2132017167;
        public static final int onboarding_message_1 = 2132017168;
        public static final int onboarding_message_2 = 2132017169;
        public static final int onboarding_message_3 = 2132017170;
        public static final int onboarding_title_1 = 2132017171;
        public static final int onboarding_title_2 = 2132017172;
        public static final int onboarding_title_3 = 2132017173;
        public static final int permission_settings_message = 2132017174;
        public static final int permissions_required = 2132017175;
        public static final int privacy_policy_url = 2132017176;
        public static final int quote_author_name_separator = 2132017177;
        public static final int rationale_permission = 2132017178;
        public static final int retry = 2132017179;
        public static final int share_button = 2132017180;
        public static final int share_image_notice = 2132017181;
        public static final int share_image_title = 2132017182;
        public static final int share_message_ending = 2132017183;
        public static final int share_text_promo = 2132017184;
        public static final int share_text_separator = 2132017185;
        public static final int status_saved_to_folder = 2132017186;
        public static final int terms_url = 2132017187;
    }
    public static final class style {
        public static final int mbridge_common_activity_style = 2132083900;
        public static final int mbridge_reward_theme = 2132083901;
        public static final int mbridge_transparent_common_activity_style = 2132083902;
        public static final int mbridge_transparent_theme = 2132083903;
    }
    public static final class styleable {
    }
    public static final class xml {
    }
}

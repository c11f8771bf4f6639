package com.rentatro.njezpass.entities;

public final class R {

    private R() {
    }

    public static final class attr {

        public static int alpha = 2130968623;

        public static int font = 2130969194;

        public static int fontProviderAuthority = 2130969197;

        public static int fontProviderCerts = 2130969198;

        public static int fontProviderFallbackQuery = 2130969199;

        public static int fontProviderFetchStrategy = 2130969200;

        public static int fontProviderFetchTimeout = 2130969201;

        public static int fontProviderPackage = 2130969202;

        public static int fontProviderQuery = 2130969203;

        public static int fontProviderSystemFontFamily = 2130969204;

        public static int fontStyle = 2130969206;

        public static int fontVariationSettings = 2130969207;

        public static int fontWeight = 2130969208;

        public static int lStar = 2130969359;

        public static int nestedScrollViewStyle = 2130969643;

        public static int queryPatterns = 2130969714;

        public static int shortcutMatchRequired = 2130969778;

        public static int ttcIndex = 2130970091;

        private attr() {
        }
    }

    public static final class color {

        public static int androidx_core_ripple_material_light = 2131099675;

        public static int androidx_core_secondary_text_default_material_light = 2131099676;

        public static int call_notification_answer_color = 2131099708;

        public static int call_notification_decline_color = 2131099709;

        public static int notification_action_color_filter = 2131100647;

        public static int notification_icon_bg_color = 2131100648;

        private color() {
        }
    }

    public static final class dimen {

        public static int compat_button_inset_horizontal_material = 2131166063;

        public static int compat_button_inset_vertical_material = 2131166064;

        public static int compat_button_padding_horizontal_material = 2131166065;

        public static int compat_button_padding_vertical_material = 2131166066;

        public static int compat_control_corner_material = 2131166067;

        public static int compat_notification_large_icon_max_height = 2131166068;

        public static int compat_notification_large_icon_max_width = 2131166069;

        public static int notification_action_icon_size = 2131167069;

        public static int notification_action_text_size = 2131167070;

        public static int notification_big_circle_margin = 2131167071;

        public static int notification_content_margin_start = 2131167072;

        public static int notification_large_icon_height = 2131167073;

        public static int notification_large_icon_width = 2131167074;

        public static int notification_main_column_padding_top = 2131167075;

        public static int notification_media_narrow_margin = 2131167076;

        public static int notification_right_icon_size = 2131167077;

        public static int notification_right_side_padding_top = 2131167078;

        public static int notification_small_icon_background_padding = 2131167079;

        public static int notification_small_icon_size_as_large = 2131167080;

        public static int notification_subtext_size = 2131167081;

        public static int notification_top_pad = 2131167082;

        public static int notification_top_pad_large_text = 2131167083;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int ic_call_answer = 2131230957;

        public static int ic_call_answer_low = 2131230958;

        public static int ic_call_answer_video = 2131230959;

        public static int ic_call_answer_video_low = 2131230960;

        public static int ic_call_decline = 2131230961;

        public static int ic_call_decline_low = 2131230962;

        public static int notification_action_background = 2131231225;

        public static int notification_bg = 2131231226;

        public static int notification_bg_low = 2131231227;

        public static int notification_bg_low_normal = 2131231228;

        public static int notification_bg_low_pressed = 2131231229;

        public static int notification_bg_normal = 2131231230;

        public static int notification_bg_normal_pressed = 2131231231;

        public static int notification_icon_background = 2131231232;

        public static int notification_oversize_large_icon_bg = 2131231233;

        public static int notification_template_icon_bg = 2131231234;

        public static int notification_template_icon_low_bg = 2131231235;

        public static int notification_tile_bg = 2131231236;

        public static int notify_panel_notification_icon_bg = 2131231237;

        private drawable() {
        }
    }

    public static final class id {

        public static int accessibility_action_clickable_span = 2131361808;

        public static int accessibility_custom_action_0 = 2131361809;

        public static int accessibility_custom_action_1 = 2131361810;

        public static int accessibility_custom_action_10 = 2131361811;

        public static int accessibility_custom_action_11 = 2131361812;

        public static int accessibility_custom_action_12 = 2131361813;

        public static int accessibility_custom_action_13 = 2131361814;

        public static int accessibility_custom_action_14 = 2131361815;

        public static int accessibility_custom_action_15 = 2131361816;

        public static int accessibility_custom_action_16 = 2131361817;

        public static int accessibility_custom_action_17 = 2131361818;

        public static int accessibility_custom_action_18 = 2131361819;

        public static int accessibility_custom_action_19 = 2131361820;

        public static int accessibility_custom_action_2 = 2131361821;

        public static int accessibility_custom_action_20 = 2131361822;

        public static int accessibility_custom_action_21 = 2131361823;

        public static int accessibility_custom_action_22 = 2131361824;

        public static int accessibility_custom_action_23 = 2131361825;

        public static int accessibility_custom_action_24 = 2131361826;

        public static int accessibility_custom_action_25 = 2131361827;

        public static int accessibility_custom_action_26 = 2131361828;

        public static int accessibility_custom_action_27 = 2131361829;

        public static int accessibility_custom_action_28 = 2131361830;

        public static int accessibility_custom_action_29 = 2131361831;

        public static int accessibility_custom_action_3 = 2131361832;

        public static int accessibility_custom_action_30 = 2131361833;

        public static int accessibility_custom_action_31 = 2131361834;

        public static int accessibility_custom_action_4 = 2131361835;

        public static int accessibility_custom_action_5 = 2131361836;

        public static int accessibility_custom_action_6 = 2131361837;

        public static int accessibility_custom_action_7 = 2131361838;

        public static int accessibility_custom_action_8 = 2131361839;

        public static int accessibility_custom_action_9 = 2131361840;

        public static int action_container = 2131361863;

        public static int action_divider = 2131361865;

        public static int action_image = 2131361866;

        public static int action_text = 2131361872;

        public static int actions = 2131361873;

        public static int async = 2131361920;

        public static int blocking = 2131361943;

        public static int chronometer = 2131362087;

        public static int dialog_button = 2131362174;

        public static int edit_text_id = 2131362218;

        public static int forever = 2131362346;

        public static int hide_ime_id = 2131362387;

        public static int icon = 2131362402;

        public static int icon_group = 2131362403;

        public static int info = 2131362442;

        public static int italic = 2131362446;

        public static int line1 = 2131362528;

        public static int line3 = 2131362529;

        public static int normal = 2131362745;

        public static int notification_background = 2131362749;

        public static int notification_main_column = 2131362750;

        public static int notification_main_column_container = 2131362751;

        public static int report_drawn = 2131362885;

        public static int right_icon = 2131362899;

        public static int right_side = 2131362900;

        public static int tag_accessibility_actions = 2131363055;

        public static int tag_accessibility_clickable_spans = 2131363056;

        public static int tag_accessibility_heading = 2131363057;

        public static int tag_accessibility_pane_title = 2131363058;

        public static int tag_compat_insets_dispatch = 2131363059;

        public static int tag_on_apply_window_listener = 2131363060;

        public static int tag_on_receive_content_listener = 2131363061;

        public static int tag_on_receive_content_mime_types = 2131363062;

        public static int tag_screen_reader_focusable = 2131363063;

        public static int tag_state_description = 2131363064;

        public static int tag_system_bar_state_monitor = 2131363065;

        public static int tag_transition_group = 2131363066;

        public static int tag_unhandled_key_event_manager = 2131363067;

        public static int tag_unhandled_key_listeners = 2131363068;

        public static int tag_window_insets_animation_callback = 2131363069;

        public static int text = 2131363073;

        public static int text2 = 2131363074;

        public static int time = 2131363107;

        public static int title = 2131363108;

        public static int view_tree_disjoint_parent = 2131363801;

        public static int view_tree_lifecycle_owner = 2131363802;

        public static int view_tree_navigation_event_dispatcher_owner = 2131363803;

        public static int view_tree_on_back_pressed_dispatcher_owner = 2131363804;

        public static int view_tree_saved_state_registry_owner = 2131363805;

        public static int view_tree_view_model_store_owner = 2131363806;

        private id() {
        }
    }

    public static final class integer {

        public static int status_bar_notification_info_maxnum = 2131427414;

        private integer() {
        }
    }

    public static final class layout {

        public static int custom_dialog = 2131558461;

        public static int ime_base_split_test_activity = 2131558636;

        public static int ime_secondary_split_test_activity = 2131558637;

        public static int notification_action = 2131558727;

        public static int notification_action_tombstone = 2131558728;

        public static int notification_template_custom_big = 2131558736;

        public static int notification_template_icon_group = 2131558737;

        public static int notification_template_part_chronometer = 2131558741;

        public static int notification_template_part_time = 2131558742;

        private layout() {
        }
    }

    public static final class string {

        public static int app_name = 2131886110;

        public static int call_notification_answer_action = 2131886120;

        public static int call_notification_answer_video_action = 2131886121;

        public static int call_notification_decline_action = 2131886122;

        public static int call_notification_hang_up_action = 2131886123;

        public static int call_notification_incoming_text = 2131886124;

        public static int call_notification_ongoing_text = 2131886125;

        public static int call_notification_screening_text = 2131886126;

        public static int status_bar_notification_info_overflow = 2131886454;

        private string() {
        }
    }

    public static final class style {

        public static int TextAppearance_Compat_Notification = 2131952128;

        public static int TextAppearance_Compat_Notification_Info = 2131952129;

        public static int TextAppearance_Compat_Notification_Line2 = 2131952131;

        public static int TextAppearance_Compat_Notification_Time = 2131952134;

        public static int TextAppearance_Compat_Notification_Title = 2131952136;

        public static int Widget_Compat_NotificationActionContainer = 2131952539;

        public static int Widget_Compat_NotificationActionText = 2131952540;

        private style() {
        }
    }

    public static final class styleable {

        public static int Capability_queryPatterns = 0;

        public static int Capability_shortcutMatchRequired = 1;

        public static int ColorStateListItem_android_color = 0;

        public static int ColorStateListItem_android_alpha = 1;

        public static int ColorStateListItem_android_lStar = 2;

        public static int ColorStateListItem_alpha = 3;

        public static int ColorStateListItem_lStar = 4;

        public static int FontFamilyFont_android_font = 0;

        public static int FontFamilyFont_android_fontWeight = 1;

        public static int FontFamilyFont_android_fontStyle = 2;

        public static int FontFamilyFont_android_ttcIndex = 3;

        public static int FontFamilyFont_android_fontVariationSettings = 4;

        public static int FontFamilyFont_font = 5;

        public static int FontFamilyFont_fontStyle = 6;

        public static int FontFamilyFont_fontVariationSettings = 7;

        public static int FontFamilyFont_fontWeight = 8;

        public static int FontFamilyFont_ttcIndex = 9;

        public static int FontFamilyProviderFallback_fontProviderQuery = 0;

        public static int FontFamilyProviderFallback_fontProviderSystemFontFamily = 1;

        public static int FontFamilyProviderFallback_fontVariationSettings = 2;

        public static int FontFamily_fontProviderAuthority = 0;

        public static int FontFamily_fontProviderCerts = 1;

        public static int FontFamily_fontProviderFallbackQuery = 2;

        public static int FontFamily_fontProviderFetchStrategy = 3;

        public static int FontFamily_fontProviderFetchTimeout = 4;

        public static int FontFamily_fontProviderPackage = 5;

        public static int FontFamily_fontProviderQuery = 6;

        public static int FontFamily_fontProviderSystemFontFamily = 7;

        public static int GradientColorItem_android_color = 0;

        public static int GradientColorItem_android_offset = 1;

        public static int GradientColor_android_centerColor = 7;

        public static int GradientColor_android_centerX = 3;

        public static int GradientColor_android_centerY = 4;

        public static int GradientColor_android_endColor = 1;

        public static int GradientColor_android_endX = 10;

        public static int GradientColor_android_endY = 11;

        public static int GradientColor_android_gradientRadius = 5;

        public static int GradientColor_android_startColor = 0;

        public static int GradientColor_android_startX = 8;

        public static int GradientColor_android_startY = 9;

        public static int GradientColor_android_tileMode = 6;

        public static int GradientColor_android_type = 2;

        public static int[] Capability = {2130969714, 2130969778};

        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968623, 2130969359};

        public static int[] FontFamily = {2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
                2130969203, 2130969204};

        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969206,
                2130969207, 2130969208, 2130970091};

        public static int[] FontFamilyProviderFallback = {2130969203, 2130969204, 2130969207};

        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};

        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}

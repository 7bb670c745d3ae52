package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130903272;
        public static final int fontProviderAuthority = 2130903275;
        public static final int fontProviderCerts = 2130903276;
        public static final int fontProviderFetchStrategy = 2130903277;
        public static final int fontProviderFetchTimeout = 2130903278;
        public static final int fontProviderPackage = 2130903279;
        public static final int fontProviderQuery = 2130903280;
        public static final int fontStyle = 2130903281;
        public static final int fontWeight = 2130903283;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131034247;
        public static final int notification_icon_bg_color = 2131034248;
        public static final int ripple_material_light = 2131034266;
        public static final int secondary_text_default_material_light = 2131034269;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131099748;
        public static final int compat_button_inset_vertical_material = 2131099749;
        public static final int compat_button_padding_horizontal_material = 2131099750;
        public static final int compat_button_padding_vertical_material = 2131099751;
        public static final int compat_control_corner_material = 2131099752;
        public static final int notification_action_icon_size = 2131099872;
        public static final int notification_action_text_size = 2131099873;
        public static final int notification_big_circle_margin = 2131099874;
        public static final int notification_content_margin_start = 2131099875;
        public static final int notification_large_icon_height = 2131099876;
        public static final int notification_large_icon_width = 2131099877;
        public static final int notification_main_column_padding_top = 2131099878;
        public static final int notification_media_narrow_margin = 2131099879;
        public static final int notification_right_icon_size = 2131099880;
        public static final int notification_right_side_padding_top = 2131099881;
        public static final int notification_small_icon_background_padding = 2131099882;
        public static final int notification_small_icon_size_as_large = 2131099883;
        public static final int notification_subtext_size = 2131099884;
        public static final int notification_top_pad = 2131099885;
        public static final int notification_top_pad_large_text = 2131099886;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131165463;
        public static final int notification_bg = 2131165464;
        public static final int notification_bg_low = 2131165465;
        public static final int notification_bg_low_normal = 2131165466;
        public static final int notification_bg_low_pressed = 2131165467;
        public static final int notification_bg_normal = 2131165468;
        public static final int notification_bg_normal_pressed = 2131165469;
        public static final int notification_icon_background = 2131165470;
        public static final int notification_template_icon_bg = 2131165471;
        public static final int notification_template_icon_low_bg = 2131165472;
        public static final int notification_tile_bg = 2131165473;
        public static final int notify_panel_notification_icon_bg = 2131165474;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 2131230735;
        public static final int action_divider = 2131230737;
        public static final int action_image = 2131230738;
        public static final int action_text = 2131230744;
        public static final int actions = 2131230745;
        public static final int async = 2131230753;
        public static final int blocking = 2131230761;
        public static final int chronometer = 2131230824;
        public static final int dataBinding = 2131230860;
        public static final int forever = 2131230913;
        public static final int icon = 2131230924;
        public static final int icon_group = 2131230926;
        public static final int info = 2131230939;
        public static final int italic = 2131230942;
        public static final int line1 = 2131230952;
        public static final int line3 = 2131230953;
        public static final int normal = 2131231011;
        public static final int notification_background = 2131231012;
        public static final int notification_main_column = 2131231013;
        public static final int notification_main_column_container = 2131231014;
        public static final int right_icon = 2131231067;
        public static final int right_side = 2131231068;
        public static final int text = 2131231152;
        public static final int text2 = 2131231153;
        public static final int time = 2131231165;
        public static final int title = 2131231169;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131296270;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131427432;
        public static final int notification_action_tombstone = 2131427433;
        public static final int notification_template_custom_big = 2131427440;
        public static final int notification_template_icon_group = 2131427441;
        public static final int notification_template_part_chronometer = 2131427445;
        public static final int notification_template_part_time = 2131427446;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131755289;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131820847;
        public static final int TextAppearance_Compat_Notification_Info = 2131820848;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820850;
        public static final int TextAppearance_Compat_Notification_Time = 2131820853;
        public static final int TextAppearance_Compat_Notification_Title = 2131820855;
        public static final int Widget_Compat_NotificationActionContainer = 2131821028;
        public static final int Widget_Compat_NotificationActionText = 2131821029;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = new int[]{2130903275, 2130903276, 2130903277, 2130903278, 2130903279, 2130903280};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903272, 2130903281, 2130903282, 2130903283, 2130903601};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}

/*
 * Holds integer resource ids as static final fields, grouped by kind into the nested classes Id,
 * Styleable and Layout. The class has no methods, and nothing in it computes or checks the values.
 */
package com.rallarel.resources;

/**
 * The class is final and holds only static nested classes, so the fields are read through the
 * class name and no instance is ever needed.
 */
public final class ResourceIds {

    /**
     * Ids of single views. Each field is a compile-time constant, so Java copies its value into
     * every class that reads it when that class is compiled, and a changed value reaches only
     * callers that are rebuilt.
     */
    public static final class Id {
        public static final int ambilwarna_pref_widget_box = 2131296328;
        public static final int colorpickervel_dialogView = 2131296416;
        public static final int colorpickervel_cursor = 2131296415;
        public static final int colorpickervel_viewSatBri = 2131296424;
        public static final int colorpickervel_viewHue = 2131296423;
        public static final int colorpickervel_target = 2131296421;
        public static final int colorpickervel_oldColor = 2131296418;
        public static final int colorpickervel_newColor = 2131296417;
        public static final int colorpickervel_viewContainer = 2131296422;
        public static final int colorpickervel_overlay = 2131296419;
        public static final int colorpickervel_alphaCursor = 2131296414;
        public static final int colorpickervel_alphaCheckered = 2131296413;
        public static final int colorpickervel_state = 2131296420;
        public static final int action_divider = 2131296293;
        public static final int chronometer = 2131296404;
        public static final int status_bar_latest_event_content = 2131296804;
        public static final int cancel_action = 2131296390;
        public static final int end_padder = 2131296493;
        public static final int right_icon = 2131296719;
        public static final int action_text = 2131296304;
        public static final int time = 2131296934;
        public static final int title = 2131296935;
        public static final int async = 2131296340;
        public static final int blocking = 2131296347;
        public static final int forever = 2131296509;
        public static final int action0 = 2131296282;
        public static final int italic = 2131296574;
        public static final int action_image = 2131296296;
        public static final int line1 = 2131296600;
        public static final int line3 = 2131296601;
        public static final int media_actions = 2131296627;
        public static final int normal = 2131296654;
        public static final int right_side = 2131296720;
        public static final int notification_background = 2131296655;
        public static final int notification_main_column = 2131296656;
        public static final int text = 2131296845;
        public static final int text2 = 2131296846;
        public static final int info = 2131296569;
        public static final int icon = 2131296544;
        public static final int icon_group = 2131296545;
        public static final int actions = 2131296305;
        public static final int notification_main_column_container = 2131296657;
        public static final int action_container = 2131296290;
    }

    /**
     * Each int[] lists attribute ids. The int fields that share its prefix are positions in that
     * array, not ids.
     */
    public static final class Styleable {
        /**
         * A one-entry array, so its only index, supportsAlpha, is 0.
         */
        public static final int[] ColorPickerDialogVelPreference = {2130968972};
        public static final int ColorPickerDialogVelPreference_supportsAlpha = 0;
        /**
         * The array references are final but, unlike the int fields, are not compile-time
         * constants, so callers read the same array object from this class at run time.
         */
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968769, 2130968777, 2130968778};
        /**
         * FontFamilyFont_font = 3 selects the fourth entry of FontFamilyFont, and
         * FontFamilyFont_android_font = 0 selects the first. Together the six indexes cover
         * positions 0 to 5 once each, so reordering the array changes which entry each index
         * reaches.
         */
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamilyFont_android_fontWeight = 1;
        /**
         * Its six index constants likewise cover positions 0 to 5 exactly once, for example
         * fontProviderAuthority = 0 and fontProviderQuery = 5.
         */
        public static final int[] FontFamily = {2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776};
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderCerts = 1;
    }

    /**
     * Layout ids, compile-time constants under the same rules as the fields in Id.
     */
    public static final class Layout {
        public static final int colorpickervel_dialog = 2131427379;
        public static final int notification_action = 2131427455;
        public static final int notification_action_tombstone = 2131427456;
        public static final int colorpickervel_pref_widget = 2131427380;
        public static final int notification_media_action = 2131427457;
        public static final int notification_media_cancel_action = 2131427458;
        public static final int notification_template_part_chronometer = 2131427468;
        public static final int notification_template_part_time = 2131427469;
        public static final int notification_template_big_media = 2131427459;
        public static final int notification_template_big_media_narrow = 2131427461;
        public static final int notification_template_icon_group = 2131427464;
        public static final int notification_template_lines_media = 2131427465;
        public static final int notification_template_media = 2131427466;
        public static final int notification_template_big_media_custom = 2131427460;
        public static final int notification_template_big_media_narrow_custom = 2131427462;
        public static final int notification_template_custom_big = 2131427463;
        public static final int notification_template_media_custom = 2131427467;
    }
}

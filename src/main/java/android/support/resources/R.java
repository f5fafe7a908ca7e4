package android.support.resources;

public final class R {
    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = new int[]{2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968769, 2130968777, 2130968778};
    }

    public static final class id {
        public static final int action_container = 2131296290;
        public static final int action_divider = 2131296293;
        public static final int action_image = 2131296296;
        public static final int action_text = 2131296304;
        public static final int actions = 2131296305;
        public static final int async = 2131296340;
        public static final int blocking = 2131296347;
        public static final int chronometer = 2131296404;
        public static final int forever = 2131296509;
        public static final int icon = 2131296544;
        public static final int icon_group = 2131296545;
        public static final int info = 2131296569;
        public static final int italic = 2131296574;
        public static final int line1 = 2131296600;
        public static final int line3 = 2131296601;
        public static final int normal = 2131296654;
        public static final int notification_background = 2131296655;
        public static final int notification_main_column = 2131296656;
        public static final int notification_main_column_container = 2131296657;
        public static final int right_icon = 2131296719;
        public static final int right_side = 2131296720;
        public static final int tag_transition_group = 2131296842;
        public static final int text = 2131296845;
        public static final int text2 = 2131296846;
        public static final int time = 2131296934;
        public static final int title = 2131296935;
    }
}

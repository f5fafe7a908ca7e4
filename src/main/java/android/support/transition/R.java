package android.support.transition;

public final class R {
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
        public static final int ghost_view = 2131296522;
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
        public static final int parent_matrix = 2131296674;
        public static final int right_icon = 2131296719;
        public static final int right_side = 2131296720;
        public static final int save_image_matrix = 2131296725;
        public static final int save_non_transition_alpha = 2131296726;
        public static final int save_scale_type = 2131296727;
        public static final int tag_transition_group = 2131296842;
        public static final int text = 2131296845;
        public static final int text2 = 2131296846;
        public static final int time = 2131296934;
        public static final int title = 2131296935;
        public static final int transition_current_scene = 2131296944;
        public static final int transition_layout_save = 2131296945;
        public static final int transition_position = 2131296946;
        public static final int transition_scene_layoutid_cache = 2131296947;
        public static final int transition_transform = 2131296948;
    }
}

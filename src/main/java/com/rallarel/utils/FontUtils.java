package com.rallarel.utils;

import android.content.Context;
import android.graphics.Typeface;

public final class FontUtils {

    /** The app's font, relative to the assets folder. */
    private static final String FONT_PATH = "fonts/LiberationSans-Regular.ttf";

    private static Typeface typeface = null;

    private FontUtils() {
    }

    /**
     * The app's font, loaded once and shared by every screen.
     */
    public static synchronized Typeface getTypeface(Context context) {
        // Since the method is synchronized, two threads cannot both load the font, and it is
        // created at most once per process.
        if (typeface == null) {
            // Only the context's assets are used, and the context is not kept.
            typeface = Typeface.createFromAsset(context.getAssets(), FONT_PATH);
        }
        return typeface;
    }
}

/*
 * Reads the default display's metrics for the given activity and returns the width at index 0 and
 * the height at index 1, in pixels.
 */
package com.rallarel.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /**
     * The display's size in pixels, as {width, height}.
     */
    public int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}

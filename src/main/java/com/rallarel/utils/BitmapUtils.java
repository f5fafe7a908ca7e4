package com.rallarel.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Draws the view into a new bitmap of its size. The view must be laid out: a view of width or
     * height 0 makes createBitmap throw.
     */
    public static Bitmap toBitmap(View view) {
        // ARGB_8888 takes 4 bytes a pixel, so a 320x470 view needs 601,600 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The view draws in its own coordinates, so its position in the parent does not move the
        // picture.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}

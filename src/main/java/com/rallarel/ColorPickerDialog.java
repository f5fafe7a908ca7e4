package com.rallarel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.rallarel.resources.ResourceIds;

/**
 * An HSV colour picker: a hue bar, and a saturation and brightness square for the current hue.
 * A touch on either moves its marker and shows the new colour beside the old one. OK hands the
 * new colour to the listener; Cancel and back call onCancel.
 */
public class ColorPickerDialog {

    /**
     * OK calls onColorChanged with the picked colour. The Cancel button and back both call
     * onCancel, so a listener hears of a closed dialog either way.
     */
    public interface OnColorChangedListener {

        /**
         * The colour is built with Color.HSVToColor, which sets alpha to 255, so any alpha in the
         * starting colour never comes back.
         */
        void onColorChanged(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    // Hue runs down the bar from 0 at the top to 360 at the bottom, through these colours.
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final AlertDialog dialog;
    private final View viewHue;
    private final View viewSatBri;
    private final View cursor;
    private final View target;
    private final View newColor;
    private final GradientDrawable satGradient;
    // hue 0 to 360, saturation and brightness 0 to 1
    private final float[] hsv = new float[3];

    public ColorPickerDialog(Context context, int color, final OnColorChangedListener listener) {

        // colorToHSV ignores alpha. A grey, white or black start gives hue 0 and saturation 0, so
        // the hue cursor then starts at the top.
        Color.colorToHSV(color, hsv);

        View view = LayoutInflater.from(context).inflate(ResourceIds.Layout.colorpickervel_dialog, null);
        viewHue = view.findViewById(ResourceIds.Id.colorpickervel_viewHue);
        viewSatBri = view.findViewById(ResourceIds.Id.colorpickervel_viewSatBri);
        cursor = view.findViewById(ResourceIds.Id.colorpickervel_cursor);
        target = view.findViewById(ResourceIds.Id.colorpickervel_target);
        newColor = view.findViewById(ResourceIds.Id.colorpickervel_newColor);
        // The old swatch is set here once and keeps the starting colour while the user picks.
        view.findViewById(ResourceIds.Id.colorpickervel_oldColor).setBackgroundColor(color);

        viewHue.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, HUES));
        // White to the hue across, over clear to black down.
        satGradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.WHITE, Color.RED});
        GradientDrawable briGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, Color.BLACK});
        // The brightness gradient is the upper layer, so the bottom row is black for any hue and
        // the top row shows the saturation gradient unchanged.
        viewSatBri.setBackground(new LayerDrawable(new Drawable[]{satGradient, briGradient}));

        viewHue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch 100 px down a 300 px bar gives hue 120, which is green. Touches above or
                // below the bar are clamped to 0 or 360.
                hsv[0] = 360f * fraction(event.getY(), v.getHeight());
                update();
                // Returning true keeps the rest of the gesture coming here, so a drag updates the
                // colour at each move.
                return true;
            }
        });

        viewSatBri.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hsv[1] = fraction(event.getX(), v.getWidth());
                // Y is inverted so that the top row is full brightness: y 0 gives 1 and the bottom
                // edge gives 0.
                hsv[2] = 1f - fraction(event.getY(), v.getHeight());
                update();
                return true;
            }
        });

        // The markers are placed once the views have their sizes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This listener is never removed, so update() runs on every layout. It only reads
                // hsv, so running it again gives the same result.
                update();
            }
        });

        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The colour comes from hsv as it stands when OK is pressed.
                        listener.onColorChanged(ColorPickerDialog.this, Color.HSVToColor(hsv));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(ColorPickerDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onCancel(ColorPickerDialog.this);
                    }
                })
                .create();
        // Before layout the views have size 0, so this call sets the square's hue and the
        // new-colour swatch. The markers are placed by the layout listener.
        update();
    }

    public void show() {
        dialog.show();
    }

    /** Where value lies along length, kept within 0 to 1. */
    private static float fraction(float value, int length) {
        // A length of 0, as on a view not yet laid out, gives 0 instead of dividing by zero. A
        // value of 450 on a length of 300 gives 1.
        return length > 0 ? Math.max(0f, Math.min(1f, value / length)) : 0f;
    }

    /** Shows the current colour: the square's hue, both markers and the new colour. */
    private void update() {
        // Saturation 1 and brightness 1 make the right edge the pure hue. The square's own
        // saturation and brightness come from where it is touched.
        satGradient.setColors(new int[]{Color.WHITE, Color.HSVToColor(new float[]{hsv[0], 1f, 1f})});
        // Subtracting half the marker's size centres it on the value. Hue 180 on a 300 px bar puts
        // the top of a 20 px cursor at 140.
        cursor.setTranslationY(hsv[0] / 360f * viewHue.getHeight() - cursor.getHeight() / 2f);
        target.setTranslationX(hsv[1] * viewSatBri.getWidth() - target.getWidth() / 2f);
        // Brightness is inverted here to match the touch mapping, with 1 at the top.
        target.setTranslationY((1f - hsv[2]) * viewSatBri.getHeight() - target.getHeight() / 2f);
        newColor.setBackgroundColor(Color.HSVToColor(hsv));
    }
}

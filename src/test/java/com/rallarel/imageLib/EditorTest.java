/*
 * Builds MainActivity, adds one text box through its button, and then works the box the way a user
 * would. Taps and touches are sent to the box's boundary, its controls are clicked, and the colour
 * and font dialogs are used. Each check reads back the box's geometry, visibility, text, size,
 * colour or font, or the activity's shared state, such as selectedTextView, optionsView and the
 * static textColor.
 */
package com.rallarel.imageLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallarel.Ramadan_Photo_Frames.R;
import com.rallarel.imageLib.Activities.MainActivity;
import com.rallarel.imageLib.customTextView.CustomTextView;
import com.rallarel.resources.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the editor does with a text box, through MainActivity as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private MainActivity activity;
    private CustomTextView box;
    /**
     * The area that receives the box's touches; touch() sends its events in this view's
     * coordinates.
     */
    private View boundary;
    /**
     * The box itself; drags and resizes change its left, top, width and height.
     */
    private RelativeLayout container;

    @Before
    public void addText() {
        // Set before the activity exists so that the colour picker's starting colour is known.
        // Because the field is static, its value would otherwise carry over from another test.
        MainActivity.textColor = Color.BLUE;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnAddText).performClick();
        // Runs what adding the box posted, so the box is laid out and placed before any check.
        idle();
        box = (CustomTextView) activity.editorLayout.getChildAt(0);
        boundary = box.findViewById(AppResources.Id.layoutFTextViewBoundary);
        container = box.findViewById(AppResources.Id.layoutFTextViewContainer);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        // A single-pointer event with a down time and event time of 0 and no meta state. It is
        // sent through the view's normal dispatch and then recycled.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap on the box's text, in the boundary's coordinates. */
    private void select() {
        // With the box at left 50 and top 340, this taps (110, 380), which is 60 px right and 40
        // px down inside its 220x120 area.
        touch(boundary, MotionEvent.ACTION_DOWN, container.getLeft() + 60, container.getTop() + 40);
        touch(boundary, MotionEvent.ACTION_UP, container.getLeft() + 60, container.getTop() + 40);
        idle();
    }

    private void deselect() {
        // The point (2, 2) lies above and to the left of a box at (50, 340), so this is a touch
        // outside the box.
        touch(boundary, MotionEvent.ACTION_DOWN, 2, 2);
        idle();
    }

    private View control(int id) {
        return box.findViewById(id);
    }

    @Test
    public void addTextPutsABoxCentredAtTheBottom() {
        assertEquals(1, activity.editorLayout.getChildCount());
        // the display is 320x470 px and the box 220x120
        assertEquals(470 - 120 - 10, container.getTop());
        // (320 - 220) / 2 = 50, which centres the box across the display.
        assertEquals((320 - 220) / 2, container.getLeft());
    }

    @Test
    public void tapOnTheTextSelectsAndATouchOutsideDeselects() {
        select();
        assertSame(box.textView, activity.selectedTextView);
        assertEquals(View.GONE, activity.optionsView.getVisibility());
        assertEquals(View.VISIBLE, control(AppResources.Id.imgCross).getVisibility());
        assertEquals(View.VISIBLE, control(AppResources.Id.btnEditText).getVisibility());
        // A selected text gets a background and loses it again on deselect.
        assertNotNull(box.textView.getBackground());

        deselect();
        assertNull(activity.selectedTextView);
        assertEquals(View.VISIBLE, activity.optionsView.getVisibility());
        assertEquals(View.GONE, control(AppResources.Id.imgCross).getVisibility());
        assertEquals(View.GONE, control(AppResources.Id.btnEditText).getVisibility());
        assertNull(box.textView.getBackground());
    }

    @Test
    public void dragMovesTheBoxAndHidesTheOverlay() {
        // placing the new box was its first move and hid the hint; show it again for the drag
        assertEquals(View.GONE, activity.overlayView.getVisibility());
        activity.overlayView.setVisibility(View.VISIBLE);
        int top = container.getTop();
        int left = container.getLeft();
        // The move is 10 px right and 20 px up from the down point, so the box moves by exactly
        // that much.
        touch(boundary, MotionEvent.ACTION_DOWN, left + 60, top + 40);
        touch(boundary, MotionEvent.ACTION_MOVE, left + 70, top + 20);
        idle();
        assertEquals(top - 20, container.getTop());
        assertEquals(left + 10, container.getLeft());
        assertEquals(View.GONE, activity.overlayView.getVisibility());
    }

    @Test
    public void dragFromTheExpanderCornerResizesTheBox() {
        select();
        int right = container.getRight();
        int bottom = container.getBottom();
        // The touch goes down 5 px inside the bottom-right corner, then moves 30 px right and 10
        // px down. The box grows to 250x130 while its left edge stays at right - 220.
        touch(boundary, MotionEvent.ACTION_DOWN, right - 5, bottom - 5);
        touch(boundary, MotionEvent.ACTION_MOVE, right + 25, bottom + 5);
        idle();
        assertEquals(220 + 30, container.getWidth());
        assertEquals(120 + 10, container.getHeight());
        assertEquals(right - 220, container.getLeft());
    }

    @Test
    public void editShowsTheTextAndDeselectingCommitsWhatWasTyped() {
        select();
        control(AppResources.Id.btnEditText).performClick();
        EditText editText = box.findViewById(AppResources.Id.editCustomTextView);
        assertEquals(View.VISIBLE, editText.getVisibility());
        assertEquals(View.GONE, box.textView.getVisibility());
        // The edit field opens in place of the TextView, with the box's default text and its text
        // colour.
        assertEquals("Your text", editText.getText().toString());
        assertEquals(box.textView.getCurrentTextColor(), editText.getCurrentTextColor());

        editText.setText("Happy Eid");
        deselect();
        assertEquals(View.GONE, editText.getVisibility());
        assertEquals(View.VISIBLE, box.textView.getVisibility());
        // Deselecting ends editing and copies the typed text into the box.
        assertEquals("Happy Eid", box.getText());
    }

    @Test
    public void plusAndMinusChangeTheSizeBy1Within5To500() {
        select();
        View plus = control(AppResources.Id.btnZoomPlus);
        View minus = control(AppResources.Id.btnZoomMinus);
        plus.performClick();
        // The default size is 30, since one plus gives 31. The box and its TextView report the
        // same value.
        assertEquals(31f, box.getTextSize(), 0f);
        assertEquals(31f, box.textView.getTextSize(), 0f);
        minus.performClick();
        minus.performClick();
        assertEquals(29f, box.getTextSize(), 0f);

        // At 500 plus has no effect, and at 5 minus has none.
        box.setTextSize(500);
        plus.performClick();
        assertEquals(500f, box.getTextSize(), 0f);
        box.setTextSize(5);
        minus.performClick();
        assertEquals(5f, box.getTextSize(), 0f);
    }

    private AlertDialog openColourPicker() {
        select();
        control(AppResources.Id.imgFTextColor).performClick();
        // Lets the picker's layout pass run, so its views have sizes before touches are turned
        // into fractions.
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void colourPickerStartsFromTheStoredColourAndOkAppliesThePick() {
        AlertDialog dialog = openColourPicker();
        assertEquals(Color.BLUE, ((ColorDrawable) dialog.findViewById(ResourceIds.Id.colorpickervel_oldColor).getBackground()).getColor());

        // a third of the way down the hue bar is green; the square's top right is full colour
        View hue = dialog.findViewById(ResourceIds.Id.colorpickervel_viewHue);
        View satBri = dialog.findViewById(ResourceIds.Id.colorpickervel_viewSatBri);
        // A third of the height gives hue 360 x 1/3 = 120. The top right corner gives saturation 1
        // and brightness 1 - 0 = 1, and HSV(120, 1, 1) is Color.GREEN.
        touch(hue, MotionEvent.ACTION_DOWN, 5, hue.getHeight() / 3f);
        touch(satBri, MotionEvent.ACTION_DOWN, satBri.getWidth(), 0);
        assertEquals(Color.GREEN, ((ColorDrawable) dialog.findViewById(ResourceIds.Id.colorpickervel_newColor).getBackground()).getColor());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK sets the box's text colour and stores the pick in MainActivity.textColor for the next
        // picker.
        idle();
        assertEquals(Color.GREEN, box.textView.getCurrentTextColor());
        assertEquals(Color.GREEN, MainActivity.textColor);
    }

    @Test
    public void colourPickerCancelChangesNothing() {
        AlertDialog dialog = openColourPicker();
        View satBri = dialog.findViewById(ResourceIds.Id.colorpickervel_viewSatBri);
        // The centre would give saturation and brightness 0.5. Cancel discards it, so the new
        // box's text stays black and the stored colour stays blue.
        touch(satBri, MotionEvent.ACTION_DOWN, satBri.getWidth() / 2f, satBri.getHeight() / 2f);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Color.BLACK, box.textView.getCurrentTextColor());
        assertEquals(Color.BLUE, MainActivity.textColor);
    }

    @Test
    public void fontButtonListsTheAssetFontsAndAChoiceSetsIt() {
        select();
        control(AppResources.Id.imgFTextFont).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose Font", ((TextView) shadowOf(dialog).getCustomTitleView()).getText().toString());
        // Two rows, one per file in assets/fonts; the item at row 1 is its file name.
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        String font = (String) dialog.getListView().getAdapter().getItem(1);

        android.graphics.Typeface before = box.textView.getTypeface();
        shadowOf(dialog).clickOnItem(1);
        // The chosen font is recorded with its folder prefix, the TextView gets a new typeface,
        // and the dialog closes.
        assertEquals("fonts/" + font, box.getFontName());
        assertNotSame(before, box.textView.getTypeface());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void crossRemovesTheBoxAndShowsTheOptionsBar() {
        select();
        // The cross removes the box from the editor and clears the selection, which brings back
        // the options bar.
        control(AppResources.Id.imgCross).performClick();
        assertEquals(0, activity.editorLayout.getChildCount());
        assertEquals(View.VISIBLE, activity.optionsView.getVisibility());
        assertNull(activity.selectedTextView);
    }

    @Test
    public void textAsBitmapHasTheSizeOfTheText() {
        // The bitmap's width and height follow those of the box's TextView.
        Bitmap bitmap = box.getTextAsBitmap();
        assertEquals(box.textView.getWidth(), bitmap.getWidth());
        assertEquals(box.textView.getHeight(), bitmap.getHeight());
    }
}

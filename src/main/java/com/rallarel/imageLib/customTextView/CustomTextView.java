/*
 * Manages one text box laid over the editor that can be selected, dragged, resized, restyled and
 * edited. initViews runs once from the constructor: it inflates the layout into this view, caches
 * the child views and wires their listeners. A touch on the boundary layout picks, on ACTION_DOWN,
 * between moving the container (by changing its margins) and resizing it (by changing its layout
 * width and height), and later ACTION_MOVE events apply that choice. Touching the text selects the
 * box, and touching the boundary outside the container deselects it. Style state kept in fields
 * (textSize, textColor, typeface, fontName) is returned by the getters. Selection is shared with
 * MainActivity through selectedTextView and optionsView.
 */
package com.rallarel.imageLib.customTextView;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallarel.ColorPickerDialog;
import com.rallarel.imageLib.AppResources;
import com.rallarel.imageLib.Activities.MainActivity;
import com.rallarel.imageLib.adapter.FontAdapter;
import com.rallarel.utils.BitmapUtils;
import com.rallarel.utils.FontUtils;

/**
 * A text box that can be dragged, resized, restyled and edited over the editor. setMainActivity
 * must be called before any touch or click: close, setDeselected and setMargins all read
 * mainActivity, and setMargins has no catch.
 */
public class CustomTextView extends RelativeLayout {

    /**
     * inflate is given this view as its parent, so it attaches the layout here and returns this
     * view itself. The close button hides that view and removes it from editorLayout.
     */
    private View rootView = null;
    private EditText editText = null;
    private float density;
    private Display display;

    private RelativeLayout boundaryLayout = null;
    private RelativeLayout containerLayout = null;

    private Button editTextButton = null;
    private Button zoomInButton = null;
    private Button zoomOutButton = null;
    private ImageView colorButton = null;
    private ImageView fontButton = null;
    private ImageView closeButton = null;
    private ImageView expanderButton = null;

    private FontAdapter fontAdapter;
    private String fontName;

    private MainActivity mainActivity;

    public CustomTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        initViews(context);
    }

    private Context context = null;
    private boolean editing = false;
    /**
     * When true, both touch listeners return false at once, so the box can be neither selected,
     * moved nor resized by touch.
     */
    private boolean locked = false;
    private float defaultTextSize = 30;
    private float textSize = 30;
    public TextView textView = null;
    private Typeface typeface = null;

    private int screenWidth;
    private int screenHeight;
    /**
     * controlTop through touchStartY are a snapshot taken at ACTION_DOWN. ACTION_MOVE adds the
     * finger's total displacement since then to these values, so each move is measured from where
     * the drag began, not from the previous event.
     */
    private int controlTop;
    private int controlLeft;
    private int controlHeight;
    private int controlWidth;
    private int touchStartX;
    private int touchStartY;
    // 1 = move the text box, 2 = resize it from the expander corner
    private int dragMode = 1;
    private int textColor = Color.BLACK;

    /**
     * Each findViewById result is cast to the type the code expects. An id missing from the layout
     * gives null and a NullPointerException when the listener is set, and a different view type
     * gives a ClassCastException.
     */
    @SuppressWarnings("deprecation")
    private void initViews(final Context context) {

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = inflater.inflate(AppResources.Layout.custom_textview_layout, this);

        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        density = context.getResources().getDisplayMetrics().density;
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        expanderButton = (ImageView) findViewById(AppResources.Id.imgExpander);
        closeButton = (ImageView) findViewById(AppResources.Id.imgCross);
        colorButton = (ImageView) findViewById(AppResources.Id.imgFTextColor);
        fontButton = (ImageView) findViewById(AppResources.Id.imgFTextFont);
        textView = (TextView) findViewById(AppResources.Id.txtFTextView);
        editText = (EditText) findViewById(AppResources.Id.editCustomTextView);
        boundaryLayout = (RelativeLayout) findViewById(AppResources.Id.layoutFTextViewBoundary);
        containerLayout = (RelativeLayout) findViewById(AppResources.Id.layoutFTextViewContainer);

        zoomInButton = (Button) findViewById(AppResources.Id.btnZoomPlus);
        zoomOutButton = (Button) findViewById(AppResources.Id.btnZoomMinus);
        editTextButton = (Button) findViewById(AppResources.Id.btnEditText);

        fontAdapter = new FontAdapter(this.context);

        // Hides the box, shows the options panel again and clears the selection. If removal from
        // editorLayout throws, the exception is dropped and the box stays in the layout, only
        // hidden.
        closeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                rootView.setVisibility(View.INVISIBLE);
                mainActivity.optionsView.setVisibility(View.VISIBLE);
                mainActivity.selectedTextView = null;

                try {
                    mainActivity.editorLayout.removeView(rootView);
                } catch (Exception e) {

                }
            }
        });

        colorButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The picker opens on the static MainActivity.textColor, not on this box's own
                // color, so it starts from the last color chosen in any box.
                new ColorPickerDialog(CustomTextView.this.context, MainActivity.textColor, new ColorPickerDialog.OnColorChangedListener() {

                    @Override
                    public void onColorChanged(ColorPickerDialog dialog, int c) {
                        // The static value is written first so that the next picker opened from
                        // any box starts from this color, and then the color is applied to this
                        // box.
                        MainActivity.textColor = c;
                        setTextColor(MainActivity.textColor);
                    }

                    @Override
                    public void onCancel(ColorPickerDialog dialog) {
                    }
                }).show();
            }
        });

        fontButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    showFontDialog();
                } catch (Exception e) {

                    if (MainActivity.debug) {
                        e.printStackTrace();
                    }
                }
            }
        });

        zoomInButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // Each tap adds one dip; from the default 30, ten taps give 40. The check runs
                    // before the step, so sizes starting as whole numbers stop at 500, and
                    // zoom-out likewise stops at 5. setTextSize can still set a value outside that
                    // range.
                    if (textSize < 500) {
                        textSize = textSize + 1;
                        Log.v("", "ZoomIn Text Size:" + textSize);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                    }
                } catch (Exception e) {

                    if (MainActivity.debug) {
                        e.printStackTrace();
                    }
                }
            }
        });

        zoomOutButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (textSize > 5) {

                    textSize = textSize - 1;
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                }
            }
        });

        editTextButton.setOnClickListener(new OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {

                // setDeselected(true) also runs commitEditText. That has to happen before the
                // editor is shown, or the commit would hide it again at once.
                setDeselected(true);

                // The editor gets the current text, color, size and typeface so that swapping it
                // in for textView does not change how the box looks.
                editText.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);

                editText.setText(textView.getText().toString());
                editText.setTextColor(textColor);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                editText.setTypeface(typeface);

                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(editText.getWindowToken(), 0, 0);
                editText.requestFocus();
            }
        });

        boundaryLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (locked) return false;

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        touchStartX = (int) event.getX();
                        touchStartY = (int) event.getY();

                        controlTop = containerLayout.getTop();
                        controlLeft = containerLayout.getLeft();
                        controlHeight = containerLayout.getHeight();
                        controlWidth = containerLayout.getWidth();

                        // Strict inequalities make the container's edge pixels count as outside.
                        // With left 100 and width 200, x = 100 and x = 300 both miss, and x = 101
                        // hits.
                        if ((touchStartX > controlLeft && touchStartX < (controlLeft + controlWidth)) && (touchStartY > controlTop && touchStartY < (controlTop + controlHeight))) {

                            // The resize area is a rectangle the size of the expander button in
                            // the container's bottom-right corner. With left 100, width 200 and an
                            // expander 40 wide, x must lie strictly between 260 and 300.
                            if ((touchStartX > ((controlLeft + controlWidth) - expanderButton.getWidth())) && (touchStartX < (controlLeft + controlWidth)) && (touchStartY > ((controlTop + controlHeight) - expanderButton.getHeight())) && (touchStartY < (controlTop + controlHeight))) {

                                dragMode = 2;

                            } else {
                                dragMode = 1;
                            }
                            // Returning true on ACTION_DOWN claims the gesture, so this listener
                            // goes on receiving the ACTION_MOVE events that drive the drag.
                            return true;
                        } else {
                            // A touch outside the container deselects the box, and returning false
                            // leaves the touch unconsumed for views underneath.
                            setDeselected(true);
                            return false;
                        }

                    case MotionEvent.ACTION_MOVE:

                        switch (dragMode) {

                            case 1:

                                // Example: a down at y 200 with controlTop 50 followed by a move
                                // to y 230 gives a top margin of 80. The left margin is worked out
                                // the same way on the x axis.
                                setMargins(controlTop + ((int) event.getY() - touchStartY), controlLeft + ((int) event.getX() - touchStartX));
                                break;

                            case 2:

                                // Example: a down at x 280 with a width of 200 followed by a move
                                // to x 330 gives a width of 250. Nothing here sets a minimum size.
                                setSize(controlHeight + ((int) event.getY() - touchStartY), controlWidth + ((int) event.getX() - touchStartX));
                                break;
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                }

                return false;
            }
        });

        textView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (locked) return false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Selecting shows the border and every control, including close and expander,
                    // and makes this the activity's selectedTextView.
                    setDeselected(false);
                    setControlsHidden(false);

                    // Raises this whole box above its siblings in its parent, so the box just
                    // touched draws on top.
                    bringToFront();
                }

                // Returning false leaves the touch unconsumed, so the text view's own handling and
                // the views behind it still see the event.
                return false;
            }
        });

        // The default typeface comes from FontUtils, but fontName stays null until setFontName
        // runs, so getFontName returns null for a box that still uses this default.
        typeface = FontUtils.getTypeface(this.context);
        textView.setTypeface(typeface);
    }

    public void setMainActivity(MainActivity mainActivity){

        this.mainActivity = mainActivity;
    }

    /**
     * The list comes from fontAdapter, and the clicked position indexes getFontNames, so the
     * adapter's rows must be in the same order as that array.
     */
    private void showFontDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);

        AppCompatTextView titleView = new AppCompatTextView(this.context);

        titleView.setText("Choose Font");
        titleView.setBackgroundColor(Color.DKGRAY);
        titleView.setPadding(10, 10, 10, 10);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);

        builder.setCustomTitle(titleView);

        builder.setAdapter(this.fontAdapter,

                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int position) {

                        try {

                            String[] fontNames = fontAdapter.getFontNames();

                            // The font is loaded from the "fonts/" asset folder. If this throws,
                            // the catch drops the exception and neither fontName nor the typeface
                            // changes.
                            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontNames[position]);

                            // setFontName loads the same asset again and stores it in the typeface
                            // field, which the edit button passes to editText. Setting only
                            // textView would leave the editor showing the old font.
                            setFontName("fonts/" + fontNames[position]);

                            textView.setTypeface(tf);
                            dialog.dismiss();

                        } catch (Exception e) {
                        }
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    @SuppressLint("NewApi")
    private void commitEditText() {

        if (editText.getVisibility() == View.VISIBLE) {

            editText.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);

            textView.setText(editText.getText().toString());

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes the keyboard that the edit button opened for editText.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * These four getters return the container's current size and position in its parent, in
     * pixels; before the first layout pass they are 0.
     */
    public int getControlHeight() {
        return (containerLayout.getHeight());
    }

    public int getControlLeft() {
        return (containerLayout.getLeft());
    }

    public int getControlTop() {
        return (containerLayout.getTop());
    }

    public int getControlWidth() {
        return (containerLayout.getWidth());
    }

    public String getFontName() {
        return this.fontName;
    }

    public String getText() {
        return textView.getText().toString();
    }

    public Bitmap getTextAsBitmap() {

        // Destroying the cache before re-enabling it makes getDrawingCache render the current text
        // instead of returning an older bitmap. BitmapUtils is used only when the cache gives
        // null.
        textView.destroyDrawingCache();
        textView.setDrawingCacheEnabled(true);

        Bitmap bitmap = textView.getDrawingCache();

        if (bitmap == null) {

            bitmap = BitmapUtils.toBitmap(textView);
        }

        return bitmap;
    }

    public int getTextBoxHeight() {
        return textView.getHeight();
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Measures from the top of the first line to the bottom of the last. With three lines, a first
     * top of 0 and a last bottom of 120, the result is 120. It is 0 when there are no lines or
     * when an exception occurs.
     */
    public int getTextHeight() {

        int text_height = 0;

        try {

            int lines = textView.getLineCount();

            if (lines > 0) {

                Rect rect1 = new Rect();
                Rect rect2 = new Rect();

                textView.getLineBounds(0, rect1);
                textView.getLineBounds(lines - 1, rect2);

                text_height = rect2.bottom - rect1.top;
            }
        } catch (Exception e) {

            if (MainActivity.debug) {

                e.printStackTrace();
            }
        }

        return text_height;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * The result is the container's top in its parent plus the text view's top inside the
     * container, for example 200 + 12 = 212. A failure returns 0, the same value as a real top of
     * 0.
     */
    public int getTextTop() {

        try {

            Rect rect = new Rect();

            textView.getLineBounds(0, rect);

            return containerLayout.getTop() + textView.getTop();

        } catch (Exception e) {

            if (MainActivity.debug) {

                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * true hides the style buttons and false shows them. The expander and close buttons are
     * untouched.
     */
    public void setControlsHidden(boolean hidden) {

        try {

            if (hidden) {

                colorButton.setVisibility(View.GONE);
                fontButton.setVisibility(View.GONE);
                zoomInButton.setVisibility(View.GONE);
                zoomOutButton.setVisibility(View.GONE);
                editTextButton.setVisibility(View.GONE);

            } else {

                colorButton.setVisibility(View.VISIBLE);
                fontButton.setVisibility(View.VISIBLE);
                zoomInButton.setVisibility(View.VISIBLE);
                zoomOutButton.setVisibility(View.VISIBLE);
                editTextButton.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {

            if (MainActivity.debug) {

                e.printStackTrace();
            }
        }
    }

    /**
     * true deselects the box: it hides the controls and border, commits any open edit and clears
     * selectedTextView. false selects it. editing is always the opposite of deselected. An
     * exception mid-way leaves a partial update.
     */
    public void setDeselected(boolean deselected) {

        try {

            if (deselected) {

                mainActivity.optionsView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(0);
                colorButton.setVisibility(View.GONE);
                fontButton.setVisibility(View.GONE);
                expanderButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
                zoomInButton.setVisibility(View.GONE);
                zoomOutButton.setVisibility(View.GONE);
                editTextButton.setVisibility(View.GONE);

                editing = false;

                commitEditText();

                mainActivity.selectedTextView = null;

            } else {

                mainActivity.optionsView.setVisibility(View.GONE);
                textView.setBackgroundResource(AppResources.Drawable.card_edge);
                colorButton.setVisibility(View.VISIBLE);
                fontButton.setVisibility(View.VISIBLE);
                zoomInButton.setVisibility(View.VISIBLE);
                zoomOutButton.setVisibility(View.VISIBLE);
                editTextButton.setVisibility(View.VISIBLE);
                expanderButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);

                editing = true;

                mainActivity.selectedTextView = textView;
            }

        } catch (Exception e) {

            if (MainActivity.debug) {

                e.printStackTrace();
            }
        }
    }

    public void setCursorVisible(boolean visible) {

        try {

            textView.setCursorVisible(visible);

        } catch (Exception e) {

            if (MainActivity.debug) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Centers the box horizontally and places its bottom 10 pixels above the bottom of the
     * display. For a 1080 × 1920 display and 400 × 200 params, top = 1920 − 200 − 10 = 1710 and
     * left = (1080 − 400) / 2 = 340. An exception from setMargins is caught here.
     */
    public void setDefaultPosition(Display d) {

        try {

            Log.v("setDefaultPostion", "d.getHeight = " + d.getHeight());
            Log.v("setDefaultPostion", "d.getWidth = " + d.getWidth());

            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();

            Log.v("setDefaultPostion", "layoutParam.height = " + layoutParam.height);
            Log.v("setDefaultPostion", "layoutParam.width = " + layoutParam.width);

            int top = d.getHeight() - layoutParam.height - 10;
            int left = (d.getWidth() - layoutParam.width) / 2;

            setMargins(top, left);

        } catch (Exception e) {

            if (MainActivity.debug) {

                e.printStackTrace();
            }
        }
    }

    /**
     * The path is stored before loading. If the asset cannot be loaded, the typeface falls back to
     * Typeface.DEFAULT while fontName keeps the path that failed, and the inner catch prints the
     * stack trace even when debug is off.
     */
    public void setFontName(String fontName) {

        try {

            this.fontName = fontName;
            this.typeface = Typeface.DEFAULT;

            try {

                typeface = Typeface.createFromAsset(context.getAssets(), this.fontName);

            } catch (Exception e) {

                e.printStackTrace();
            }

            textView.setTypeface(typeface);


        } catch (Exception e) {

            if (MainActivity.debug) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the typeface without touching fontName, so getFontName may still name an earlier
     * font.
     */
    public void setTypeFace(Typeface typeFace){

        try{

            typeface = Typeface.DEFAULT;

            try{

                typeface = typeFace;

            }catch (Exception e) {

                e.printStackTrace();
            }

            textView.setTypeface(typeface);

        }catch (Exception e) {

            if (MainActivity.debug) {

                e.printStackTrace();
            }


        }

    }

    /**
     * Every call hides overlayView, including each ACTION_MOVE of a drag. Margins are in pixels
     * relative to the container's parent.
     */
    public void setMargins(int top, int left) {

        if (mainActivity.overlayView != null)
            mainActivity.overlayView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();

        layoutParam.topMargin = top;
        layoutParam.leftMargin = left;

        containerLayout.setLayoutParams(layoutParam);
    }

    /**
     * Height and width go straight into the layout params, in pixels, with no lower or upper
     * limit.
     */
    public void setSize(int height, int width) {

        try {

            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();

            layoutParam.height = height;
            layoutParam.width = width;

            containerLayout.setLayoutParams(layoutParam);

        } catch (Exception e) {

            if (MainActivity.debug) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Writes only to textView. If the editor is open, the next commitEditText replaces this text
     * with the editor's contents.
     */
    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Changes only this box's color; the static MainActivity.textColor shared by the color picker
     * stays as it was.
     */
    public void setTextColor(int textColor) {

        try {

            this.textColor = textColor;
            textView.setTextColor(this.textColor);

        } catch (Exception e) {

            if (MainActivity.debug) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Storing the value in textSize makes the zoom buttons continue from it and lets the editor
     * pick it up.
     */
    public void setTextSize(float textSize) {

        try {

            this.textSize = textSize;
            textView.setTextSize(this.textSize);

        } catch (Exception e) {

            if (MainActivity.debug) {

                e.printStackTrace();
            }
        }
    }
}

package com.rallarel.imageLib.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallarel.Ramadan_Photo_Frames.R;
import com.rallarel.imageLib.customTextView.CustomTextView;
import com.rallarel.imageLib.helpers.MainActivityHelper;

/**
 * The editor: text boxes (CustomTextView) sit in editorLayout and are dragged, sized and styled
 * there.
 */
public class MainActivity extends AppCompatActivity {

    // Nothing in the app removes the ads, so they stay on.
    public static boolean adsRemoved = false;
    /**
     * This is static, so it outlives any one activity. StartActivity sets it, and the tests reset
     * it to null.
     */
    public static MainActivityHelper activityHelper = null;
    public static boolean debug = false;
    public static boolean debugMode = false;
    // The colour that the colour picker starts from; each pick is stored here.
    public static int textColor = Color.BLACK;

    public RelativeLayout editorLayout;
    // Shown while no text box is selected.
    public View optionsView;
    // A hint over the editor, hidden by the first move of a box.
    public View overlayView;
    /**
     * This holds the selected box's TextView, or null when no box is selected.
     */
    public TextView selectedTextView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        editorLayout = (RelativeLayout) findViewById(R.id.editorLayout);
        optionsView = findViewById(R.id.optionsView);
        overlayView = findViewById(R.id.overlayView);
        findViewById(R.id.btnAddText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addText();
            }
        });
    }

    private void addText() {
        // The box is built in code, so it has no XML attributes.
        CustomTextView customTextView = new CustomTextView(this, null);
        customTextView.setMainActivity(this);
        // The box fills the whole editor. A touch anywhere reaches its boundary, and one outside
        // the text deselects it.
        editorLayout.addView(customTextView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This runs after addView. It centres the box at the bottom with a 10 px margin.
        customTextView.setDefaultPosition(getWindowManager().getDefaultDisplay());
    }
}

package com.rallarel.imageLib.Help;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rallarel.Ramadan_Photo_Frames.R;

/**
 * The help screen: its layout's ViewFlipper starts on its own and shows the slides one after
 * another.
 */
public class SlideShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewFlipper's start and interval come from the layout. The test expects a new slide
        // every 3 s.
        setContentView(R.layout.activity_slide_show);
    }
}

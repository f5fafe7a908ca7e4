package com.rallarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;


import com.rallarel.Activities.StartActivity;
import com.rallarel.Ramadan_Photo_Frames.R;
import com.rallarel.imageLib.Activities.MainActivity;
import com.rallarel.imageLib.Activities.MoreApps;
import com.rallarel.imageLib.Help.SlideShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start screen's jobs and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void resetSharedHelper() {
        MainActivity.activityHelper = null;
    }

    private static StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent clickAndGetStarted(StartActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void onlineShowsTheLoadedBannerAndEnablesTheHelperOnce() {
        StartActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertTrue(MainActivity.activityHelper.isEnabled());

        Object helper = MainActivity.activityHelper;
        start();
        assertTrue(helper == MainActivity.activityHelper);
    }

    @Test
    public void offlineLeavesTheBannerAsTheLayoutGivesIt() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        StartActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertTrue(MainActivity.activityHelper.isEnabled());
    }
}

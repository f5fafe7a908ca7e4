/*
 * Drives StartActivity under Robolectric and checks each button by the intent it starts. It also
 * checks the ad banner and the shared helper in both network states, the exit dialog on back, and
 * the help and MoreApps screens that it leads to. Each test starts a fresh activity through
 * start(), and clickAndGetStarted reads the intent that one click produced.
 */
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the start screen does and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * activityHelper is static and outlives each test in the same process. Clearing it lets the
     * first start() create a new helper, which the once-only check depends on.
     */
    @Before
    public void resetSharedHelper() {
        MainActivity.activityHelper = null;
    }

    private static StartActivity start() {
        // setup runs create, start, resume and visible; idling the main looper then runs anything
        // posted during startup.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent clickAndGetStarted(StartActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the intent recorded for the click and removes it from the shadow's queue, or
        // null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void onlineShowsTheLoadedBannerAndEnablesTheHelperOnce() {
        StartActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertTrue(MainActivity.activityHelper.isEnabled());

        // A second StartActivity must keep the helper that the first one made, not replace it.
        Object helper = MainActivity.activityHelper;
        start();
        assertTrue(helper == MainActivity.activityHelper);
    }

    @Test
    public void offlineLeavesTheBannerAsTheLayoutGivesIt() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkChecker.isOnline returns false. The banner still stays
        // visible and the helper is still enabled.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        StartActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertTrue(MainActivity.activityHelper.isEnabled());
    }

    @Test
    public void helpStartAndMoreOpenTheirScreens() {
        StartActivity activity = start();
        // Each intent is read right after its click, so one click's intent is never taken for the
        // next one's.
        assertEquals(SlideShowActivity.class.getName(), clickAndGetStarted(activity, R.id.ll_help).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), clickAndGetStarted(activity, R.id.start_iv).getComponent().getClassName());
        assertEquals(MoreApps.class.getName(), clickAndGetStarted(activity, R.id.ll_more).getComponent().getClassName());
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        Intent intent = clickAndGetStarted(start(), R.id.ll_rate);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // This is the app's own package, so rating opens this app's store page.
        assertEquals("market://details?id=com.rallarel.Ramadan_Photo_Frames", intent.getDataString());
    }

    @Test
    public void shareOpensAChooserWithTheShareText() {
        Intent chooser = clickAndGetStarted(start(), R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check this excellent app : http://market.android.com/details?id=com.rallarel.Ramadan_Photo_Frames",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadButtonsOpenTheStorePageOfEachApp() {
        StartActivity activity = start();
        assertEquals("market://details?id=com.rallarel.kids_drawing", clickAndGetStarted(activity, R.id.downloadapp1).getDataString());
        // The three download buttons map to three packages in this order. The second one's page is
        // also row 1 in MoreApps.
        assertEquals("market://details?id=com.vcsapps1.eid_greetings", clickAndGetStarted(activity, R.id.downloadapp2).getDataString());
        assertEquals("market://details?id=com.rallarel.dp_maker", clickAndGetStarted(activity, R.id.downloadapp3).getDataString());
    }

    @Test
    public void backAsksAndYesOpensMoreAppsAndCloses() {
        StartActivity activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back does not finish at once. It shows a confirmation whose yes button starts MoreApps
        // and finishes the activity.
        assertEquals("Sure to Exit from App?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        dialog.findViewById(R.id.positive_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MoreApps.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backThenNoOnlyClosesTheDialog() {
        StartActivity activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.negative_button).performClick();
        assertFalse(dialog.isShowing());
        // No intent is started and the activity does not finish: No only dismisses the dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    // Robolectric marks windows visible, as a device does, only with real graphics; a flipper
    // runs only in a visible window.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void helpShowsTheSlidesOneAfterAnother() {
        SlideShowActivity activity = Robolectric.buildActivity(SlideShowActivity.class).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.flipper);
        // The flipper starts on slide 0, reaches slide 1 within 3.1 s and reaches slide 2 after 3
        // s more; the first wait has 0.1 s to spare.
        assertEquals(0, flipper.getDisplayedChild());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, flipper.getDisplayedChild());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, flipper.getDisplayedChild());
    }

    @Test
    public void moreAppsListsTheOtherAppsAndOpensTheTappedOne() {
        MoreApps activity = Robolectric.buildActivity(MoreApps.class).setup().get();
        ListView list = activity.getListView();
        // Three rows, one per more_apps entry. Clicking position 1 opens the second package's
        // store page.
        assertEquals(3, list.getCount());
        list.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.vcsapps1.eid_greetings", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

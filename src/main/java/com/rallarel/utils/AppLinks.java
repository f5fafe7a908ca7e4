package com.rallarel.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.rallarel.imageLib.Activities.MoreApps;

public final class AppLinks {

    private AppLinks() {
    }

    /**
     * Opens the store page of the given package. Like any startActivity, this throws when no app
     * handles market links, so callers catch.
     */
    public static void openPlayStore(Activity activity, String packageName) {
        // The package name goes into the URI exactly as given.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /**
     * Opens the MoreApps screen. The source says which screen asks; it is not read.
     */
    public static void openMoreApps(Activity activity, int source) {
        // This is an explicit intent to this app's own activity, so it needs no store app to
        // resolve.
        activity.startActivity(new Intent(activity, MoreApps.class));
    }
}

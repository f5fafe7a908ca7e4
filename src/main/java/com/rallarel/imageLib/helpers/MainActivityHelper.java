package com.rallarel.imageLib.helpers;

import android.app.Activity;

/**
 * The helper that the screens share while ads are on; StartActivity creates it once, for itself,
 * and enables it.
 */
public class MainActivityHelper {

    /**
     * The helper starts disabled, and only setEnabled changes it.
     */
    private boolean enabled = false;

    /**
     * The activity is not kept.
     */
    public MainActivityHelper(Activity activity) {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

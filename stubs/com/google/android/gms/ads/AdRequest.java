package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request. The ad service is not rebuilt, so a request carries
 * nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

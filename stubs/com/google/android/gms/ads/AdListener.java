package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener; no ad service is reached. onAdClosed() is the
 * "ad closed" callback, and does nothing here.
 */
public class AdListener {

    public void onAdClosed() {
    }
}

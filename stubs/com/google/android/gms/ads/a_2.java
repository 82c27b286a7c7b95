package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener; no ad service is reached. a() is the "ad closed"
 * callback, and does nothing here.
 */
public class a_2 {

    public void a() {
    }
}

/*
 * Listens for an ad being closed and then asks the main activity to reload its ad, so a fresh one
 * is ready.
 */
package com.mob.etogdictionary;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final MainActivity activity;

    AdCloseListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.reloadAd();
    }
}

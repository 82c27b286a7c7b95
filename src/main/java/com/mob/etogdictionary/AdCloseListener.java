package com.mob.etogdictionary;

import com.google.android.gms.ads.a_2;

/**
 * Asks the activity to reload its ad whenever this callback fires, after the superclass has
 * handled it.
 */
class AdCloseListener extends a_2 {
    final MainActivity activity;

    AdCloseListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        activity.reloadAd();
    }
}

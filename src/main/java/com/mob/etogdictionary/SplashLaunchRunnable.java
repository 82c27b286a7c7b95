/*
 * Starts the main activity from the splash screen and then finishes the splash activity, so Back
 * does not return to it.
 */
package com.mob.etogdictionary;

import android.content.Intent;

class SplashLaunchRunnable implements Runnable {
    final SplashActivity activity;

    SplashLaunchRunnable(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity.getApplicationContext(),
                MainActivity.class));
        activity.finish();
    }
}

/*
 * Shows the splash layout and, after 1500 ms, runs SplashLaunchRunnable on the main thread.
 */
package com.mob.etogdictionary;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * The launcher's splash screen, shown for a moment before SplashLaunchRunnable opens MainActivity.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The Handler is made on the main thread, so the runnable runs there.
        new Handler().postDelayed(new SplashLaunchRunnable(this), 1500);
    }
}

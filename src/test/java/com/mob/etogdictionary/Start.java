/*
 * Launches the app for the tests and for a manual run. The splash is set up, the main looper is
 * idled past its delay, and MainActivity is built from the intent the splash started. The splash
 * and the activity's controller stay in static fields, so tests can inspect the one and recreate
 * the other. The start test prints the title, the search hint, the visible rows and the ad text.
 */
package com.mob.etogdictionary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here, as the launcher does: SplashActivity, which
 * hands over to MainActivity; then prints what the main screen shows. The test command skips it;
 * the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static SplashActivity splash;
    static ActivityController<MainActivity> controller;

    static void idle(final long millis) {
        // Advances Robolectric's clock and runs every main-looper task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the splash, lets it hand over, and opens the MainActivity it started. */
    static MainActivity launch() {
        splash = Robolectric.setupActivity(SplashActivity.class);
        // 2000 ms is past the splash's 1500 ms delay, so by now its runnable has started
        // MainActivity.
        idle(2000);
        controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        idle(500);
        return controller.get();
    }

    static String text(final View view, final int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void start() {
        MainActivity main = launch();
        System.out.println(main.getSupportActionBar().getTitle());
        System.out.println("[" + MainActivity.searchField.getHint() + "]");
        RecyclerView list = (RecyclerView) main.findViewById(R.id.my_recycler_Home);
        // Only the rows laid out on screen are printed, not necessarily every word.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(text(row, R.id.txtEnglish) + "  " + text(row, R.id.txtGujarati));
        }
        System.out.println("[" + text(main.findViewById(android.R.id.content), R.id.adView) + "]");
    }
}

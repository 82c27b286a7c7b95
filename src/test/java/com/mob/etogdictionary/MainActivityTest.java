/*
 * Drives the whole app under Robolectric the way a user would. Each test relaunches the app
 * through Start; taps rows, buttons and the drawer list; and types into the search field. It then
 * checks the views, the started intents, the speech shadows and the favourite flag stored in the
 * database. Every action is followed by idling the main looper, so posted work and fragment
 * transactions have run before the checks.
 */
package com.mob.etogdictionary;

import static com.mob.etogdictionary.Start.idle;
import static com.mob.etogdictionary.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.mob.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Locale;

/**
 * What the app does, each tried through MainActivity as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Reassigned where a test relaunches or recreates the activity, so later lookups reach the new
     * one.
     */
    private MainActivity main;

    @Before
    public void launch() {
        main = Start.launch();
    }

    /**
     * Casts whatever screen is current; on the wrong screen it throws ClassCastException and fails
     * the test.
     */
    private HomeFragment home() {
        return (HomeFragment) MainActivity.currentFragment;
    }

    private FavouriteFragment favourites() {
        return (FavouriteFragment) MainActivity.currentFragment;
    }

    /**
     * Returns the laid-out child, which matches the adapter position only while the list has not
     * scrolled.
     */
    private static View row(final RecyclerView list, final int position) {
        return list.getChildAt(position);
    }

    /**
     * Idling 200 ms lets the work the click posted run before the checks.
     */
    private static void click(final View view) {
        view.performClick();
        idle(200);
    }

    private static void click(final View row, final int id) {
        click(row.findViewById(id));
    }

    /**
     * Setting the text reaches MainActivity.afterTextChanged, which re-queries the current screen.
     */
    private void type(final String text) {
        MainActivity.searchField.setText(text);
        idle(200);
    }

    /**
     * Taps the drawer list directly, without opening the drawer; 500 ms covers the fragment
     * transaction that showScreen commits.
     */
    private void pickScreen(final int position) {
        ListView screens = (ListView) main.findViewById(R.id.fragment_navigation_drawer);
        screens.performItemClick(screens.getChildAt(position), position, position);
        idle(500);
    }

    /**
     * Reads the stored flag through a second helper on the same database, so it checks what lasts,
     * not what the icon shows.
     */
    private long favourite(final String english) {
        return DatabaseUtils.longForQuery(new DatabaseHelper(main).openDatabase(),
                "SELECT favourite FROM Gujarati WHERE eword = ?", new String[]{english});
    }

    /**
     * Gives the drawable resource the button's background was created from, which tells the filled
     * icon from the unfilled one.
     */
    private static int icon(final View button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    /** Has the speech engine report itself ready, as the device's engine would. */
    private static ShadowTextToSpeech ready(final TextToSpeech tts) {
        // The listener held by the shadow is the one the app passed to the TextToSpeech
        // constructor, so the app's own init code runs with SUCCESS.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts);
    }

    @Test
    public void splashHandsOverToMainAndFinishes() {
        assertTrue(Start.splash.isFinishing());
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());
        assertTrue(home().isAdded());
    }

    @Test
    public void homeListsEveryWordByEnglishWithItsMeaning() {
        RecyclerView list = home().recyclerView;
        // Later tests rely on this order: row 0 is apple and row 1 is book.
        assertEquals(38, list.getAdapter().getItemCount());
        assertEquals("apple", text(row(list, 0), R.id.txtEnglish));
        assertEquals("સફરજન", text(row(list, 0), R.id.txtGujarati));
        assertEquals("book", text(row(list, 1), R.id.txtEnglish));
    }

    @Test
    public void searchNarrowsToWordsStartingWithTheText() {
        RecyclerView list = home().recyclerView;
        // Kept from before the search so the test can check that the replaced cursor was closed.
        Cursor all = home().adapter.cursor;
        type("wor");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("word", text(row(list, 0), R.id.txtEnglish));
        assertEquals("world", text(row(list, 1), R.id.txtEnglish));
        assertTrue(all.isClosed());
        type("");
        assertEquals(38, list.getAdapter().getItemCount());
    }

    @Test
    public void speakSaysTheEnglishWordInUkEnglish() {
        // There are two engines: the adapter's speaks for row buttons, the fragment's for the
        // detail view.
        ShadowTextToSpeech rowVoice = ready(home().adapter.tts);
        ShadowTextToSpeech detailVoice = ready(home().tts);
        click(row(home().recyclerView, 1), R.id.btnSpeakOut);
        assertEquals("book", rowVoice.getLastSpokenText());
        assertEquals(Locale.UK, rowVoice.getCurrentLanguage());
        // Opening row 0 puts apple in the detail view, so its speak button must say apple.
        click(row(home().recyclerView, 0), R.id.llItem);
        click(home().speakButton);
        assertEquals("apple", detailVoice.getLastSpokenText());
        assertEquals(Locale.UK, detailVoice.getCurrentLanguage());
    }

    @Test
    public void shareSendsTheEnglishWordAsPlainText() {
        click(row(home().recyclerView, 1), R.id.btnShare);
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // detail's share.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("book", sent.getStringExtra(Intent.EXTRA_TEXT));
        click(row(home().recyclerView, 0), R.id.llItem);
        click(home().shareButton);
        assertEquals("apple", shadowOf(main).getNextStartedActivity()
                .getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteTogglesIconAndFlagAndLastsAcrossRestarts() {
        View rowFav = row(home().recyclerView, 0).findViewById(R.id.btnFav);
        assertEquals(R.drawable.chkl_fav_unfill, icon(rowFav));
        click(rowFav);
        assertEquals(R.drawable.chkl_fav_fill, icon(rowFav));
        assertEquals(1, favourite("apple"));
        // Bound again, as after scrolling away and back, the row keeps the new state.
        home().recyclerView.getAdapter().notifyDataSetChanged();
        idle(100);
        rowFav = row(home().recyclerView, 0).findViewById(R.id.btnFav);
        assertEquals(R.drawable.chkl_fav_fill, icon(rowFav));
        click(rowFav);
        rowFav = row(home().recyclerView, 0).findViewById(R.id.btnFav);
        assertEquals(R.drawable.chkl_fav_unfill, icon(rowFav));
        assertEquals(0, favourite("apple"));

        click(row(home().recyclerView, 1), R.id.llItem);
        click(home().favButton);
        assertEquals(R.drawable.chkl_fav_fill, icon(home().favButton));
        assertEquals(1, favourite("book"));
        click(home().favButton);
        assertEquals(R.drawable.chkl_fav_unfill, icon(home().favButton));
        assertEquals(0, favourite("book"));
        // A third click leaves book marked, which the relaunch below must show in its row.
        click(home().favButton);

        // Relaunching within the same test keeps the database file, so this checks that the flag
        // outlives the activity.
        main = Start.launch();
        assertEquals(R.drawable.chkl_fav_fill,
                icon(row(home().recyclerView, 1).findViewById(R.id.btnFav)));
    }

    @Test
    public void rowOpensDetailWithEachMeaningOnItsOwnLineAndBackReturns() {
        InputMethodManager keyboard =
                (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so that opening the detail can be seen hiding it.
        keyboard.showSoftInput(MainActivity.searchField, 0);
        click(row(home().recyclerView, 1), R.id.llItem);
        assertEquals(View.VISIBLE, home().dataRow.getVisibility());
        assertEquals(View.GONE, home().recyclerView.getVisibility());
        assertEquals("book", home().englishText.getText().toString());
        // Each meaning ends with a newline, the last one too.
        assertEquals("પુસ્તક\nચોપડી\n", home().gujaratiText.getText().toString());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        click(home().backButton);
        assertEquals(View.GONE, home().dataRow.getVisibility());
        assertEquals(View.VISIBLE, home().recyclerView.getVisibility());
    }

    @Test
    public void favouritesListOnlyMarkedWordsAndDropOneUnmarkedInDetail() {
        // Marks apple and book from Home before switching to Favourites.
        click(row(home().recyclerView, 0), R.id.btnFav);
        click(row(home().recyclerView, 1), R.id.btnFav);
        pickScreen(1);
        RecyclerView list = favourites().recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        type("b");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("book", text(row(list, 0), R.id.txtEnglish));
        type("");

        // Unmarked in its row or in the detail, a word drops out of the list.
        click(row(list, 0), R.id.btnFav);
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, 0), R.id.llItem);
        assertEquals("apple", favourites().englishText.getText().toString());
        // Unmarking in the detail empties the list at once, and marking again brings apple back
        // while the detail is still open.
        click(favourites().favButton);
        assertEquals(0, list.getAdapter().getItemCount());
        click(favourites().favButton);
        assertEquals(1, list.getAdapter().getItemCount());
        click(favourites().backButton);
        assertEquals("apple", text(row(list, 0), R.id.txtEnglish));

        // Recreated, as after a rotation, the activity starts again on Home.
        main = Start.controller.recreate().get();
        idle(500);
        assertEquals(38, home().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void drawerOpensFromToggleFadesToolbarAndPicksScreens() {
        DrawerLayout drawerLayout = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        ArrayList<View> toggle = new ArrayList<>();
        // The toggle button is found by the drawer_open text set as its content description.
        toolbar.findViewsWithText(toggle, main.getString(R.string.drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Each frame draws the window and idles 16 ms, which drives the drawer's slide; 100 frames
        // bound the wait.
        for (int frame = 0; frame < 100 && !drawerLayout.isDrawerOpen(GravityCompat.START); frame++) {
            main.getWindow().getDecorView().draw(canvas);
            idle(16);
        }
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        // With the drawer fully open, the toolbar is expected at half opacity.
        assertEquals(0.5f, toolbar.getAlpha(), 0.01f);

        pickScreen(1);
        assertTrue(MainActivity.currentFragment instanceof FavouriteFragment);
        // Nothing was marked in this test, so Favourites starts empty.
        assertEquals(0, favourites().recyclerView.getAdapter().getItemCount());
        pickScreen(0);
        assertEquals(38, home().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void closingTheAdLoadsAFreshOne() {
        View ad = main.findViewById(R.id.adView);
        // "Ad 1" comes from the load in onCreate; each click closes the ad, and the close handler
        // is expected to load the next.
        assertEquals("Ad 1", text(ad.getRootView(), R.id.adView));
        click(ad);
        assertEquals("Ad 2", text(ad.getRootView(), R.id.adView));
        click(ad);
        assertEquals("Ad 3", text(ad.getRootView(), R.id.adView));
    }
}

/*
 * Sets up the main screen, wires the drawer to it, shows Home and loads the first ad; after that
 * it acts as the search field's text watcher. Each edit stores the text in searchText, then has
 * the current screen query again with it and swap its list's adapter. Each drawer pick replaces
 * the screen through showScreen. The static fields let other classes, such as FavouriteAdapter,
 * reach the current screen and the search field without holding the activity.
 */
package com.mob.etogdictionary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;

/**
 * The main screen: the toolbar with the drawer's toggle, the search field, the screen picked in
 * the drawer (Home at start) and the ad. Typing in the search field re-queries the screen shown.
 */
public class MainActivity extends AppCompatActivity implements TextWatcher {

    static String searchText = "";
    static EditText searchField;
    /**
     * Replaced by every showScreen call; whichever fragment it holds is the one afterTextChanged
     * re-queries.
     */
    static Fragment currentFragment;

    private AdView adView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The screens are built anew below, so the framework is not handed the saved fragments,
        // which it could not re-create: they take a Context.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        searchField = (EditText) findViewById(R.id.searchField);
        searchField.addTextChangedListener(this);

        FragmentDrawer drawer = (FragmentDrawer) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_navigation_drawer);
        drawer.setUp((DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        // Runs after the search field's watcher is attached, so clearing the field in showScreen
        // goes through afterTextChanged.
        showScreen(0);

        adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new AdCloseListener(this));
        reloadAd();
    }

    /**
     * Shows Home (position 0) or Favourites (1), which start from an empty search.
     */
    void showScreen(final int position) {
        // The watcher sees this while currentFragment still holds the previous screen, so
        // searchText is reset to empty before the new screen is made.
        searchField.setText("");
        currentFragment = position == 0 ? new HomeFragment(this) : new FavouriteFragment(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_body, currentFragment).commit();
    }

    void reloadAd() {
        adView.loadAd();
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        searchText = s.toString();
        // Any other fragment, or none, only updates searchText.
        if (currentFragment instanceof HomeFragment) {
            HomeFragment home = (HomeFragment) currentFragment;
            home.updateAdapter(home.queryWords(searchText));
        } else if (currentFragment instanceof FavouriteFragment) {
            FavouriteFragment favourites = (FavouriteFragment) currentFragment;
            favourites.updateAdapter(favourites.queryWords(searchText));
        }
    }
}

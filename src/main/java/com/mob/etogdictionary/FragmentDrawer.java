/*
 * Builds the navigation drawer's list of screens and, once MainActivity calls setUp, attaches a
 * toolbar toggle to the drawer layout. Tapping a list item closes the drawer and asks MainActivity
 * to show the screen at that position.
 */
package com.mob.etogdictionary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The drawer panel of MainActivity: lists the screens, Home and Favourites, and shows the one
 * picked.
 */
public class FragmentDrawer extends Fragment
        implements AdapterView.OnItemClickListener {

    DrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The inflated layout's root is the ListView itself, so it is returned as the fragment's
        // view.
        ListView screens = (ListView) inflater.inflate(R.layout.fragment_drawer, container, false);
        screens.setOnItemClickListener(this);
        return screens;
    }

    /**
     * Puts the toggle on the toolbar, for the drawer layout that holds this panel.
     */
    public void setUp(final DrawerLayout drawerLayout, final Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close, toolbar);
        drawerLayout.addDrawerListener(drawerToggle);
        // Posted rather than run at once, so it runs later on the main thread, after setUp and the
        // activity's onCreate have returned.
        drawerLayout.post(new DrawerSyncRunnable(this));
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                            final long id) {
        // drawerLayout is set only by setUp, so setUp must run before the first tap. Position 0 is
        // Home and 1 is Favourites.
        drawerLayout.closeDrawers();
        ((MainActivity) getActivity()).showScreen(position);
    }
}

/*
 * Extends the support drawer toggle to react to the drawer opening, closing and sliding. Opening
 * and closing both invalidate the host activity's options menu so it is rebuilt, and sliding fades
 * a toolbar.
 */
package com.mob.etogdictionary;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final FragmentDrawer drawer;
    private final Toolbar toolbar;

    DrawerToggle(final FragmentDrawer drawer, final Activity activity,
                 final DrawerLayout drawerLayout,
                 final Toolbar toolbar, final int openDrawerContentDescRes,
                 final int closeDrawerContentDescRes,
                 final Toolbar tool) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawer = drawer;
        // The faded toolbar is the last constructor argument, tool, not the toolbar passed to the
        // superclass; callers may pass the same view for both.
        this.toolbar = tool;
    }

    @Override
    public void onDrawerOpened(final View drawerView) {
        super.onDrawerOpened(drawerView);
        drawer.getActivity().invalidateOptionsMenu();

    }

    @Override
    public void onDrawerSlide(final View drawerView, final float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // slideOffset runs from 0 when closed to 1 when open, so alpha falls from 1 to 0.5; at an
        // offset of 0.4 it is 1 - 0.2 = 0.8.
        toolbar.setAlpha(1 - slideOffset / 2);

    }

    @Override
    public void onDrawerClosed(final View drawerView) {
        super.onDrawerClosed(drawerView);
        drawer.getActivity().invalidateOptionsMenu();

    }

}

/*
 * When run, calls syncState on the drawer's toggle so its indicator matches whether the drawer is
 * open.
 */
package com.mob.etogdictionary;

class DrawerSyncRunnable implements Runnable {
    final FragmentDrawer drawer;

    DrawerSyncRunnable(final FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void run() {
        drawer.drawerToggle.syncState();
    }
}

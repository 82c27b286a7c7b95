/*
 * When run, attaches the favourites fragment's adapter to its RecyclerView; the fragment posts
 * this 150 ms after creating its view.
 */
package com.mob.etogdictionary;

class FavouriteRecyclerSetter implements Runnable {
    final FavouriteFragment fragment;

    FavouriteRecyclerSetter(final FavouriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}

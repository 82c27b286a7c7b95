/*
 * Extends the shared word-row adapter so that tapping a whole favourites row opens that word in
 * the current favourites screen's detail view. Taps on the row's buttons keep the parent's
 * behaviour.
 */
package com.mob.etogdictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

/**
 * WordAdapter for the favourites list: the same rows and buttons, but a row click opens the word
 * in FavouriteFragment's detail row.
 */
public class FavouriteAdapter extends WordAdapter {

    public FavouriteAdapter(final Context context, Cursor cursor,
                            final SQLiteDatabase database) {
        super(context, cursor, database, null);
    }

    @Override
    public void onClick(View v) {
        WordViewHolder holder = (WordViewHolder) v.getTag();
        // The holder is the tag of each clickable view, so comparing with its item layout's id
        // tells a whole-row tap from a button tap.
        if (v.getId() != holder.itemLayout.getId()) {
            super.onClick(v);
            return;
        }
        final FavouriteFragment favouriteFragment = (FavouriteFragment) MainActivity.currentFragment;
        favouriteFragment.toggleViews();
        // The shared cursor is moved to the tapped row before its columns are read.
        cursor.moveToPosition(holder.getAdapterPosition());
        // The cursor's _id value serves as the table id in the favourite lookup below.
        String wordId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
        // The flag is read from the database, as in WordAdapter.
        int iFavourite = (int) DatabaseUtils.longForQuery(database,
                "SELECT favourite FROM Gujarati WHERE id = ?", new String[]{wordId});
        favouriteFragment.showWord(cursor.getString(cursor.getColumnIndex("eword")),
                cursor.getString(cursor.getColumnIndex("gword")), wordId, iFavourite);
    }
}

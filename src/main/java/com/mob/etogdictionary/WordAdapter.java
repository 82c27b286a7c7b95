/*
 * Binds rows of a dictionary cursor into card views for a RecyclerView and handles every click
 * inside those cards itself. Each card's buttons and row layout carry their holder as a tag, so
 * onClick recovers the holder and its adapter position, moves the cursor there and acts: speak,
 * share, flip the favourite flag in the Gujarati table, or open the word in the home fragment's
 * detail row. The cursor is shared state: bindWord and onClick both reposition it, and
 * changeCursor replaces it and closes the old one when a fragment reruns its search.
 */
package com.mob.etogdictionary;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WordAdapter extends RecyclerView.Adapter<WordViewHolder>
        implements View.OnClickListener {

    SQLiteDatabase database;

    /**
     * A separate engine from the fragment's, set to UK English by WordAdapterInitListener; the
     * fragment's onDestroy shuts it down.
     */
    TextToSpeech tts;

    /**
     * Must expose the _id, eword, gword and favourite columns, as the fragments' queries do.
     */
    Cursor cursor;
    Context context;

    public WordAdapter(final Context context, Cursor cursor,
                       final SQLiteDatabase database,
                       final Fragment fragment) {
        this.context = context;
        this.cursor = cursor;
        this.database = database;

        tts = new TextToSpeech(this.context, new WordAdapterInitListener(this));
    }

    @Override
    public int getItemCount() {
        // Uses the cursor's row count, so a search with no matches shows an empty list.
        return cursor.getCount();
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    // Swap in a new Cursor and close the old one.
    public void changeCursor(Cursor cursor) {
        Cursor old = swapCursor(cursor);
        // swapCursor returns null when the same cursor is passed again, so the cursor in use is
        // never closed here.
        if (old != null) {
            old.close();
        }
    }

    @Override
    public void onBindViewHolder(final WordViewHolder holder, final int position) {
        this.bindWord(holder, position);
    }

    public void bindWord(WordViewHolder wordViewHolder, int position) {
        // Leaves the shared cursor at this row, which is why onClick repositions it before every
        // read.
        cursor.moveToPosition(position);
        wordViewHolder.englishText.setText(cursor.getString(
                cursor.getColumnIndex("eword")));
        wordViewHolder.gujaratiText.setText(cursor.getString(
                cursor.getColumnIndex("gword")));

        // A flag of 1 shows the filled icon; 0 or any other value shows the unfilled one.
        if (cursor.getInt(cursor.getColumnIndexOrThrow("favourite")) == 1) {
            wordViewHolder.favButton.setBackgroundResource(R.drawable.chkl_fav_fill);
        } else {
            wordViewHolder.favButton.setBackgroundResource(R.drawable.chkl_fav_unfill);
        }
    }

    // Swap in a new Cursor, returning the old Cursor.
    // The returned old Cursor is not closed.
    public Cursor swapCursor(Cursor cursor) {
        // Passing the current cursor changes nothing and returns null, which keeps changeCursor
        // from closing it.
        if (this.cursor == cursor) {
            return null;
        }
        Cursor oldCursor = this.cursor;
        this.cursor = cursor;
        // Only a non-null replacement triggers a redraw of the rows.
        if (cursor != null) {
            this.notifyDataSetChanged();
        }
        return oldCursor;
    }

    public WordViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.cardview_row, viewGroup, false);
        WordViewHolder wordViewHolder = new WordViewHolder(this, view);

        wordViewHolder.speakButton.setOnClickListener(this);
        wordViewHolder.shareButton.setOnClickListener(this);
        wordViewHolder.favButton.setOnClickListener(this);
        wordViewHolder.itemLayout.setOnClickListener(this);

        // Tagging each clickable view with its holder lets this single onClick find the row
        // without a listener object per card.
        wordViewHolder.shareButton.setTag(wordViewHolder);
        wordViewHolder.favButton.setTag(wordViewHolder);
        wordViewHolder.speakButton.setTag(wordViewHolder);
        wordViewHolder.itemLayout.setTag(wordViewHolder);

        return wordViewHolder;
    }

    @Override
    public void onClick(View v) {
        // Every view that gets this adapter as its listener was tagged with its holder in
        // createHolder.
        WordViewHolder holder = (WordViewHolder) v.getTag();
        // Compares ids, not identity; every card comes from the same layout, so the id says which
        // kind of view was pressed.
        if (v.getId() == holder.speakButton.getId()) {
            // getAdapterPosition gives the row's current position, which can differ from the one
            // it was bound at if items have moved.
            cursor.moveToPosition(holder.getAdapterPosition());
            tts.speak(cursor.getString(
                    cursor.getColumnIndex("eword")), TextToSpeech.QUEUE_FLUSH, null);
        } else if (v.getId() == holder.shareButton.getId()) {
            cursor.moveToPosition(holder.getAdapterPosition());
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    cursor.getString(
                            cursor.getColumnIndex("eword")));
            sendIntent.setType("text/plain");
            this.context.startActivity(sendIntent);
        } else if (v.getId() == holder.favButton.getId()) {
            cursor.moveToPosition(holder.getAdapterPosition());
            // _id is the table's id column aliased in every query, so it names the row to read and
            // update.
            String wordId = cursor.getString(
                    cursor.getColumnIndexOrThrow("_id"));
            // Reads the flag fresh from the database.
            Cursor cursor_favourite = database.query(
                    "Gujarati", // The table to query
                    new String[]{
                            "id as _id",
                            "eword",
                            "gword",
                            "favourite"
                    },                  // The columns to return
                    "id = ?",  // The columns for the WHERE clause
                    new String[]{String.valueOf(wordId)},      // The values for the WHERE clause
                    null,                        // don't group the rows
                    null,                        // don't filter by row groups
                    null
            );
            cursor_favourite.moveToFirst();
            int iFavourite = cursor_favourite.getInt(
                    cursor_favourite.getColumnIndexOrThrow("favourite"));
            cursor_favourite.close();

            // 0 becomes 1 and any other value becomes 0; the icon is set at once, before the rows
            // are bound again.
            if (iFavourite == 0) {
                ContentValues values = new ContentValues();
                values.put("favourite", 1);

                // Which row to update, based on the ID
                String selection = "id = ?";
                String[] selectionArgs = {String.valueOf(wordId)};

                database.update(
                        "Gujarati",
                        values,
                        selection,
                        selectionArgs);

                holder.favButton.setBackgroundResource(R.drawable.chkl_fav_fill);
            } else {
                ContentValues values = new ContentValues();
                values.put("favourite", 0);

                // Which row to update, based on the ID
                String selection = "id = ?";
                String[] selectionArgs = {String.valueOf(wordId)};

                database.update(
                        "Gujarati",
                        values,
                        selection,
                        selectionArgs);

                holder.favButton.setBackgroundResource(R.drawable.chkl_fav_unfill);
            }
            // Re-runs the list's query and binds the rows again, so they show the new flag; on
            // Favourites an unmarked word drops out.
            cursor.requery();
            this.notifyDataSetChanged();
        } else if (v.getId() == holder.itemLayout.getId()) {
            // Requires the current fragment to be a HomeFragment; with any other fragment current
            // this cast throws ClassCastException.
            final HomeFragment homeFragment = (HomeFragment) MainActivity.currentFragment;
            // Called on a tap from the list, where the detail row is hidden, so toggling shows the
            // detail row and hides the list.
            homeFragment.toggleViews();
            cursor.moveToPosition(holder.getAdapterPosition());
            String wordId = cursor.getString(
                    cursor.getColumnIndexOrThrow("_id"));
            // As with the favourite button, the flag is read from the database by id rather than
            // from the list cursor.
            Cursor cursor_favourite = database.query(
                    "Gujarati", // The table to query
                    new String[]{
                            "id as _id",
                            "eword",
                            "gword",
                            "favourite"
                    },                  // The columns to return
                    "id = ?",  // The columns for the WHERE clause
                    new String[]{String.valueOf(wordId)},      // The values for the WHERE clause
                    null,                        // don't group the rows
                    null,                        // don't filter by row groups
                    null
            );
            cursor_favourite.moveToFirst();

            int iFavourite = cursor_favourite.getInt(
                    cursor_favourite.getColumnIndexOrThrow("favourite"));
            cursor_favourite.close();

            // Passes the flag just read from the database.
            homeFragment.showWord(cursor.getString(
                            cursor.getColumnIndex("eword")),
                    cursor.getString(
                            cursor.getColumnIndex("gword")), wordId, iFavourite);
        }
    }
}

/*
 * Handles the four buttons of the Home detail view, comparing the clicked view with the fragment's
 * button fields. Back swaps the detail row and list, share sends the English word as plain text,
 * and speak reads it aloud. The favourite button flips the word's flag in the Gujarati table, sets
 * its own icon to match and reruns the home query with the main activity's current search text, so
 * the list's rows show the new flag.
 */
package com.mob.etogdictionary;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeClickListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        if (v == fragment.backButton) {
            fragment.toggleViews();
        } else if (v == fragment.shareButton) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, fragment.englishWord);
            sendIntent.setType("text/plain");
            HomeFragment.appContext.startActivity(sendIntent);
        } else if (v == fragment.favButton) {
            // The flag is read fresh from the database by wordId, not from the fragment's cached
            // favourite field.
            Cursor cursor_favourite = fragment.database.query(
                    "Gujarati", // The table to query
                    new String[]{
                            "id as _id",
                            "eword",
                            "gword",
                            "favourite"
                    },                  // The columns to return
                    "id = ?",  // The columns for the WHERE clause
                    new String[]{String.valueOf(fragment.wordId)},      // The values for the WHERE clause
                    null,                        // don't group the rows
                    null,                        // don't filter by row groups
                    null
            );
            // If wordId matches no row the cursor is empty and the getInt call below fails.
            cursor_favourite.moveToFirst();
            int iFavourite = cursor_favourite.getInt(
                    cursor_favourite.getColumnIndexOrThrow("favourite"));
            cursor_favourite.close();

            // A stored 0 becomes 1; any other stored value becomes 0.
            if (iFavourite == 0) {
                ContentValues values = new ContentValues();
                values.put("favourite", 1);

                // Which row to update, based on the ID
                String selection = "id = ?";
                String[] selectionArgs = {String.valueOf(fragment.wordId)};

                fragment.database.update(
                        "Gujarati",
                        values,
                        selection,
                        selectionArgs);

                fragment.favButton.setBackgroundResource(R.drawable.chkl_fav_fill);
            } else {
                ContentValues values = new ContentValues();
                values.put("favourite", 0);

                // Which row to update, based on the ID
                String selection = "id = ?";
                String[] selectionArgs = {String.valueOf(fragment.wordId)};

                fragment.database.update(
                        "Gujarati",
                        values,
                        selection,
                        selectionArgs);

                fragment.favButton.setBackgroundResource(R.drawable.chkl_fav_unfill);
            }
            // The home query has no favourite filter, so the word stays in the list and only its
            // icon changes.
            fragment.updateAdapter(fragment.queryWords(MainActivity.searchText));
        } else if (v == fragment.speakButton) {
            // QUEUE_FLUSH drops any queued speech so this word starts at once.
            fragment.tts.speak(fragment.englishWord, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}

/*
 * Opens the dictionary's SQLite database. When the file does not exist yet, SQLiteOpenHelper calls
 * onCreate during the first openDatabase(), which creates the Gujarati table and inserts one row
 * per line of the words.tsv asset.
 */
package com.mob.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The dictionary database. Its table Gujarati is filled from the word list in assets/words.tsv
 * (English word, a tab, its comma-separated Gujarati meanings) on the first open; later opens keep
 * that database, favourite flags included.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(final Context context) {
        super(context, "dictionary.db", null, 1);
        this.context = context;
    }

    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Gujarati (id INTEGER PRIMARY KEY, eword TEXT NOT NULL,"
                + " gword TEXT NOT NULL, favourite INTEGER NOT NULL DEFAULT 0)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("words.tsv"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The pieces of each line are bound in order to eword and gword. SQLite assigns id
                // because it is an INTEGER PRIMARY KEY, and favourite starts at its default 0.
                db.execSQL("INSERT INTO Gujarati (eword, gword) VALUES (?, ?)", line.split("\t"));
            }
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so the read failure is rethrown
            // unchecked, which makes the database open fail.
            throw new IllegalStateException("The word list cannot be read", e);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }
}

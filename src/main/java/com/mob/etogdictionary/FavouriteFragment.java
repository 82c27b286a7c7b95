/*
 * Shows the user's favourite words in a RecyclerView and one chosen word in a detail row, with one
 * of the two visible at a time. The constructor keeps the context in a static field, opens the
 * dictionary database and starts a speech engine; onCreate builds the adapter over every
 * favourite; onViewCreated finds the views, gives all four detail buttons one shared click
 * listener, and attaches the adapter 150 ms later. queryWords filters by English prefix and
 * favourite = 1, and updateAdapter hands each new cursor to the adapter.
 */
package com.mob.etogdictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob.database.DatabaseHelper;

public class FavouriteFragment extends Fragment {

    /**
     * Static, so every instance shares it and the click listener starts share intents from it;
     * each new instance overwrites it.
     */
    static Context appContext;

    /**
     * Set to UK English by FavouriteInitListener once initialisation reports anything other than
     * ERROR.
     */
    TextToSpeech tts;

    public TextView englishText;
    public TextView gujaratiText;

    public Button shareButton;
    public Button favButton;
    public Button speakButton;
    public Button backButton;

    public LinearLayout dataRow;

    /**
     * Holds the cursor most recently built by queryWords, which is also the value returned.
     */
    Cursor cursor;

    SQLiteDatabase database;

    public RecyclerView recyclerView;
    FavouriteAdapter adapter;

    /**
     * Set by showWord; the click listener reads englishWord for sharing and speech and wordId for
     * the favourite toggle.
     */
    String englishWord;
    String gujaratiWords;
    String wordId;
    int favourite;

    /**
     * The database and speech engine are set up here because onCreate queries the database before
     * any view exists.
     */
    public FavouriteFragment(final Context context) {
        appContext = context;
        database = new DatabaseHelper(appContext).openDatabase();
        tts = new TextToSpeech(appContext, new FavouriteInitListener(this));
    }

    private void hideKeyboard(final Context context, final IBinder windowToken) {
        ((InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Keeps exactly one of the two visible: a visible detail row is hidden and the list shown,
     * otherwise the list is hidden and the row shown.
     */
    public void toggleViews() {
        if (dataRow.getVisibility() == View.VISIBLE) {
            dataRow.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            dataRow.setVisibility(View.VISIBLE);
        }
    }

    public Cursor queryWords(CharSequence constraint) {
        String selection = "eword LIKE ? and favourite = ? ";
        Log.d("query", selection);
        // For the constraint "ca" the arguments are "ca%" and "1", matching favourites whose
        // English word starts with ca; an empty constraint gives "%", which matches every
        // favourite, and a null one becomes the text "null%".
        String[] selectionArgs = new String[]{
                constraint + "%",
                String.valueOf(1)
        };

        // No ORDER BY is given, so rows come back in whatever order SQLite returns them.
        cursor = database.query(
                "Gujarati",// The table to query
                new String[]{
                        "id as _id",
                        "eword",
                        "gword",
                        "favourite"
                },                        // The columns to return
                selection,                   // The columns for the WHERE clause
                selectionArgs,               // The values for the WHERE clause
                null,                        // don't group the rows
                null,                        // don't filter by row groups
                null
        );
        return cursor;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourite, container, false);
    }

    public void updateAdapter(Cursor query) {
        adapter.changeCursor(query);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        // Building RecyclerView object
        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_Home);
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // relayout on updates.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(appContext);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        dataRow = (LinearLayout) view.findViewById(R.id.datarow);
        shareButton = (Button) view.findViewById(R.id.btnShare);
        favButton = (Button) view.findViewById(R.id.btnFav);
        speakButton = (Button) view.findViewById(R.id.btnSpeakOut);
        backButton = (Button) view.findViewById(R.id.btnBack);
        englishText = (TextView) view.findViewById(R.id.txtEnglish);
        gujaratiText = (TextView) view.findViewById(R.id.txtGujarati);

        // One listener serves all four buttons and identifies each by object identity.
        shareButton.setOnClickListener(clickListener);
        favButton.setOnClickListener(clickListener);
        speakButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);

        // Posts the adapter attachment to the main thread 150 ms later; until then the list shows
        // no rows.
        new Handler().postDelayed(new FavouriteRecyclerSetter(this), 150);
    }

    public void showWord(String english, String gujarati, String id, int fav) {
        englishWord = english;
        gujaratiWords = gujarati;
        wordId = id;
        favourite = fav;
        englishText.setText(english);

        // Puts each comma-separated meaning on its own trimmed line: "a, b" becomes "a\nb\n", with
        // a newline after the last piece too.
        String[] gujaratiWordsArray = gujarati.split(",");
        StringBuilder gujaratiWordsBuilder = new StringBuilder();
        for (int i = 0; i < gujaratiWordsArray.length; i++) {
            gujaratiWordsBuilder.append(gujaratiWordsArray[i].trim() + "\n");
        }
        gujaratiText.setText(gujaratiWordsBuilder);

        // Only a flag of exactly 1 shows the filled icon; any other value shows the unfilled one.
        if (fav == 1) {
            favButton.setBackgroundResource(R.drawable.chkl_fav_fill);
        } else {
            favButton.setBackgroundResource(R.drawable.chkl_fav_unfill);
        }

        // Uses the main activity's static search field token; getActivity() is only non-null while
        // the fragment is attached.
        hideKeyboard(getActivity(), MainActivity.searchField.getWindowToken());
    }

    /**
     * Built during construction, before the buttons exist, which works because the listener reads
     * the button fields only when a click arrives.
     */
    View.OnClickListener clickListener = new FavouriteClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty prefix gives the pattern "%", so the first list holds every favourite; this
        // needs the database opened in the constructor.
        adapter = new FavouriteAdapter(appContext, queryWords(""), database);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Shuts down the speech engines of this fragment and of its adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        tts.shutdown();
        adapter.tts.shutdown();
    }
}

/*
 * Holds the views of one card row so the adapter can bind a word to it and tell its buttons apart
 * on click. The constructor looks each view up once by id in the inflated card, saving repeated
 * lookups when the row is rebound.
 */
package com.mob.etogdictionary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class WordViewHolder extends RecyclerView.ViewHolder {
    final WordAdapter adapter;
    public Button shareButton;
    public Button speakButton;
    public Button favButton;

    public TextView englishText;
    public TextView gujaratiText;
    public LinearLayout itemLayout;

    public WordViewHolder(final WordAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Every id must exist in the card layout: findViewById returns null for a missing id, and
        // the adapter's setOnClickListener and setTag calls on that view would then fail.
        speakButton = (Button) itemView.findViewById(R.id.btnSpeakOut);
        shareButton = (Button) itemView.findViewById(R.id.btnShare);
        favButton = (Button) itemView.findViewById(R.id.btnFav);
        englishText = (TextView) itemView.findViewById(R.id.txtEnglish);
        gujaratiText = (TextView) itemView.findViewById(R.id.txtGujarati);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.llItem);
    }
}

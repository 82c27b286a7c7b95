package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * Stand-in for the ad service's banner view; no ad service is reached. It shows a plain
 * placeholder numbered by the ads loaded into it, and a click counts as the ad opened and closed,
 * which tells its listener onAdClosed().
 */
public class AdView extends Button implements View.OnClickListener {
    private AdListener listener;
    private int loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real loadAd(AdRequest), this takes no request and only renumbers the placeholder.
     */
    public void loadAd() {
        loaded++;
        setText("Ad " + loaded);
    }

    @Override
    public void onClick(View v) {
        listener.onAdClosed();
    }
}

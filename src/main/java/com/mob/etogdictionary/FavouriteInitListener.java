/*
 * Sets the favourites fragment's speech engine to UK English once initialisation finishes with any
 * status other than ERROR.
 */
package com.mob.etogdictionary;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class FavouriteInitListener implements TextToSpeech.OnInitListener {
    final FavouriteFragment fragment;

    FavouriteInitListener(final FavouriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInit(final int status) {
        if (status != TextToSpeech.ERROR) {
            fragment.tts.setLanguage(Locale.UK);
        }
    }
}

/*
 * Sets the adapter's speech engine to UK English once initialisation finishes with any status
 * other than ERROR.
 */
package com.mob.etogdictionary;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class WordAdapterInitListener implements TextToSpeech.OnInitListener {
    final WordAdapter adapter;

    WordAdapterInitListener(final WordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInit(final int status) {
        if (status != TextToSpeech.ERROR) {
            adapter.tts.setLanguage(Locale.UK);
        }
    }
}

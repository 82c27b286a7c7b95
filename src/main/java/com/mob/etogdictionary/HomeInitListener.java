/*
 * Sets the home fragment's speech engine to UK English once initialisation finishes with any
 * status other than ERROR.
 */
package com.mob.etogdictionary;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class HomeInitListener implements TextToSpeech.OnInitListener {
    final HomeFragment fragment;

    HomeInitListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInit(final int status) {
        if (status != TextToSpeech.ERROR) {
            fragment.tts.setLanguage(Locale.UK);
        }
    }
}

/*
 * Does nothing when run; it keeps a main activity reference that it never reads.
 */
package com.mob.etogdictionary;

class NoOpRunnable implements Runnable {
    final MainActivity activity;

    NoOpRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}

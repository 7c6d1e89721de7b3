package com.velrevia.deco.adapterItems;

/**
 * Receives the id of the week the user picked as a string.
 */
public interface OnTimeTableIdSelectedCallback {
    void onSelection(String weekId);
}

package com.velrevia.deco.adapterItems;

/**
 * Receives the id of the class or teacher the user picked, as a string.
 */
public interface OnTimeTableIdSelectedCallback {
    void onSelection(String id);
}

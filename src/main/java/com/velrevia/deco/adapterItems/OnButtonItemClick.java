/*
 * Callback run when a button row is tapped; it receives no item data.
 */
package com.velrevia.deco.adapterItems;

public interface OnButtonItemClick {
    void onButtonClick();
}

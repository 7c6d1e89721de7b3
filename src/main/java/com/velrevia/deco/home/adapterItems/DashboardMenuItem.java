/*
 * Immutable pair of a menu label and a drawable resource id, which the home adapter reads to fill
 * each menu button.
 */
package com.velrevia.deco.home.adapterItems;

public class DashboardMenuItem {

    private final String menuLabel;
    private final int menuIconResId;

    public DashboardMenuItem(String menuLabel, int menuIconResId) {
        this.menuLabel = menuLabel;
        this.menuIconResId = menuIconResId;
    }

    public int getMenuIconResId() {
        return menuIconResId;
    }

    public String getMenuLabel() {
        return menuLabel;
    }
}

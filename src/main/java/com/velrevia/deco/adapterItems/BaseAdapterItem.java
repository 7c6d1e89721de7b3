/*
 * Base for list items, holding a primary text and an optional secondary text that subclasses
 * expose through their own getters.
 */
package com.velrevia.deco.adapterItems;

public abstract class BaseAdapterItem {

    protected String primaryText;
    protected String secondaryText;

    protected BaseAdapterItem(String primaryText) {
        this.primaryText = primaryText;
    }

    protected BaseAdapterItem(String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}

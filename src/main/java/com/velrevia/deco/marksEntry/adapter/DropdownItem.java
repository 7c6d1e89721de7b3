/*
 * Holds one dropdown row: a category label stored as the base item's primary text, the list of
 * options and the index of the picked option. The index starts at 0, so the first option shows
 * until a pick is stored. The dropdown view holder reads all three when binding and writes the
 * index back on each pick.
 */
package com.velrevia.deco.marksEntry.adapter;

import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.utils.SectionDetail;

import java.util.List;

public class DropdownItem extends BaseAdapterItem {

    /**
     * Replaceable after construction; the holder reads it again on every bind, so a new list shows
     * the next time the row is bound.
     */
    private List<SectionDetail> optionsList;
    /**
     * Index into optionsList. It is not checked against the list size, so a caller that shrinks
     * the options list must also reset this value.
     */
    private int pos;

    public DropdownItem(String categoryName, List<SectionDetail> optionsList) {
        super(categoryName);
        this.optionsList = optionsList;
        pos = 0;
    }

    public String getCategoryName() {
        return primaryText;
    }

    public List<SectionDetail> getOptionsList() {
        return optionsList;
    }

    public void setOptionsList(List<SectionDetail> optionsList) {
        this.optionsList = optionsList;
    }

    public void setSelectedOptionIndex(int pos) {
        this.pos = pos;
    }

    public int getSelectedOptionIndex() {
        return pos;
    }
}

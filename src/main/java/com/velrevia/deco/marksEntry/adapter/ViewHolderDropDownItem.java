/*
 * Shows one form row as a label and a Spinner, filled from a DropdownItem. setItem turns the
 * item's options into their names, loads them into the spinner, restores the stored pick and
 * registers this holder as the selection listener. Each later pick is reported to the adapter's
 * callback and written back into the item, so the pick survives when the row is recycled and bound
 * again.
 */
package com.velrevia.deco.marksEntry.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;
import com.velrevia.deco.utils.SectionDetail;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ViewHolderDropDownItem extends BaseRecyclerViewHolder implements
        AdapterView.OnItemSelectedListener {

    private final TextView mCategoryName;
    private final Spinner mCategoryValues;
    private final ResultEntryFormAdapter.OnDropdownSelected mCallback;
    /**
     * The item most recently bound to this holder. Selection events apply to it, not to whichever
     * item the row first showed.
     */
    private DropdownItem mCategoryItem;

    public ViewHolderDropDownItem(View itemView,
                                  ResultEntryFormAdapter.OnDropdownSelected callback) {
        super(itemView);
        mCategoryName = itemView.findViewById(R.id.txv_category_label);
        mCategoryValues = itemView.findViewById(R.id.spn_category_value);
        mCallback = callback;
    }

    @Override
    public void setItem(BaseAdapterItem item, int position) {
        // The cast holds only because the adapter creates this holder for view type 0, which means
        // DropdownItem. Any other item would throw ClassCastException here.
        mCategoryItem = (DropdownItem) item;
        mCategoryName.setText(mCategoryItem.getCategoryName());
        // A new ArrayAdapter is built on every bind, so the spinner always lists the options of
        // the current item.
        mCategoryValues.setAdapter(new ArrayAdapter(getView().getContext(),
                android.R.layout.simple_spinner_item, getStringOptions(mCategoryItem.getOptionsList())));
        // A row bound again shows the option picked before.
        mCategoryValues.setSelection(mCategoryItem.getSelectedOptionIndex());
        // Registered on every bind, but always with this same holder, so each registration simply
        // replaces the previous one.
        mCategoryValues.setOnItemSelectedListener(this);
    }

    private List<String> getStringOptions(List<SectionDetail> options) {
        List<String> stringList = new ArrayList<>();
        // With no scheduler given, the Observable emits on the calling thread, so the list is full
        // before it is returned. The names keep the order of the options, which keeps spinner
        // positions equal to option indexes.
        Observable.from(options)
                .map(o -> o.getName())
                .forEach(n -> stringList.add(n));
        return stringList;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The pick is reported first and then stored. Both steps are skipped when no callback was
        // given, and in that case the pick is not remembered.
        if (null != mCallback) {
            mCallback.onItemClick(mCategoryItem, position);
            mCategoryItem.setSelectedOptionIndex(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

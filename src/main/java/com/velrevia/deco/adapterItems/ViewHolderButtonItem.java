/*
 * Holder for a button row: it sets the button's text from a ButtonItem and reports taps to the
 * callback given at construction.
 */
package com.velrevia.deco.adapterItems;

import android.view.View;
import android.widget.Button;

import com.velrevia.deco.R;

public class ViewHolderButtonItem extends BaseRecyclerViewHolder implements View.OnClickListener {
    private final OnButtonItemClick mCallback;
    private final Button mButton;

    public ViewHolderButtonItem(View v,OnButtonItemClick callback) {
        super(v);
        this.mCallback=callback;
        mButton = v.findViewById(R.id.btn_coninue);
        // The listener is set once per holder, so the holder keeps it when it is reused for
        // another row.
        mButton.setOnClickListener(this);
    }

    @Override
    public void setItem(BaseAdapterItem item, int position) {
        // The item must be a ButtonItem; any other type throws ClassCastException here.
        ButtonItem buttonItem =(ButtonItem)item;
        mButton.setText(buttonItem.getButtonLabel());
    }

    @Override
    public void onClick(View v) {
        mCallback.onButtonClick();
    }
}

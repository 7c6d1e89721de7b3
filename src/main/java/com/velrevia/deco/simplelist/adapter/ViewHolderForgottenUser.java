/*
 * Holder for a forgotten-account row: setItem keeps the ForgottenItem and shows its username, and
 * a tap on the label passes that same item to the OnNameClick callback.
 */
package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;

public class ViewHolderForgottenUser extends BaseRecyclerViewHolder implements View.OnClickListener {
    private final OnNameClick mCallback;
    private final TextView mPrimaryText;
    private ForgottenItem forgottenItem;

    public ViewHolderForgottenUser(View itemView, OnNameClick callback) {
        super(itemView);
        this.mPrimaryText = itemView.findViewById(R.id.txv_item);
        // The listener is attached once; each click reads whichever item setItem stored last, so a
        // recycled holder reports the row it now shows.
        mPrimaryText.setOnClickListener(this);
        this.mCallback = callback;
    }

    @Override
    public void setItem(BaseAdapterItem item, int pos) {
        this.forgottenItem = (ForgottenItem) item;
        mPrimaryText.setText(forgottenItem.getUsername());
    }

    @Override
    public void onClick(View view) {
        mCallback.onclick(forgottenItem);
    }

    public interface OnNameClick {
        public void onclick(ForgottenItem item);
    }
}

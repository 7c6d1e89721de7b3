/*
 * Base RecyclerView holder that binds its subclass's annotated view fields against the item view
 * and lets subclasses look up resources through that view's context; the adapter fills it through
 * setItem.
 */
package com.velrevia.deco.adapterItems;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final View view;

    protected BaseRecyclerViewHolder(View v) {
        super(v);
        this.view = v;
        ButterKnife.bind(this,v);
    }

    protected View getView() {
        return view;
    }

    protected String getString(@StringRes int textId) {
        return view.getContext().getString(textId);
    }

    protected int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(view.getContext(), colorId);
    }

    /**
     * Called from the adapter's bind step with the item for that row; subclasses cast it to their
     * own item type.
     */
    public abstract void setItem(BaseAdapterItem item, int position);
}

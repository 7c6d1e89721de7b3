/*
 * Shows a fixed bundled logo, clipped to rounded corners, in the row's image view, whatever item
 * or position is bound.
 */
package com.velrevia.deco.profile.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;
import com.velrevia.deco.utils.ErrorHandlerUtil;

public class ViewHolderLogoItem extends BaseRecyclerViewHolder {

    private ImageView mLogoView;

    ViewHolderLogoItem(View v) {
        super(v);
        this.mLogoView = v.findViewById(R.id.logo_image_view);
    }

    @Override
    public void setItem(BaseAdapterItem item, int position) {
        // The bitmap is decoded from resources again on every bind, and the item argument is never
        // read.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getView().getContext().getResources(), R.drawable.dummy_logo);
        // The result replaces the decoded bitmap, so only the rounded version reaches the view.
        logoBitmap = ErrorHandlerUtil.getRoundedCornerBitmap(logoBitmap, 200);
        this.mLogoView.setImageBitmap(logoBitmap);
    }
}

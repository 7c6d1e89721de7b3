/*
 * Screen contract that receives the presenter's finished rows; loading and error calls come from
 * MvpView.
 */
package com.velrevia.deco.picassoItem;

import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.mvpcommon.MvpView;

import java.util.List;

public interface ListImageView extends MvpView {
    void setAdapter(List<BaseAdapterItem> adapterItems);
}

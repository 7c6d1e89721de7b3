/*
 * Base fragment that supplies a single RecyclerView layout and exposes it to subclasses as
 * mPeriodsListView for them to fill.
 */
package com.velrevia.deco.timetable;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;

public abstract class ViewPagerFragment extends DecoraBaseFragment {
    @BindView(R.id.item_list_view)
    protected RecyclerView mPeriodsListView;

    /**
     * Creates no presenter; the hook does nothing.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_recycler, container, false);
    }

}

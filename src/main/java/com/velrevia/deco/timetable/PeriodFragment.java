/*
 * Displays a list of periods in the RecyclerView inherited from ViewPagerFragment. newInstance
 * stores the periods and the user type in the argument bundle, and onCreate reads them back.
 * onActivityCreated runs after the view is bound and builds a PeriodAdapter from them and the
 * subject_colors array.
 */
package com.velrevia.deco.timetable;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velrevia.deco.R;
import com.velrevia.deco.models.Period;
import com.velrevia.deco.utils.Constants;

import java.util.ArrayList;

public class PeriodFragment extends ViewPagerFragment {
    private ArrayList<Period> mPeriodList;
    private String mUserType;

    /**
     * The user type goes under the literal key "type", which onCreate must read with the same key.
     */
    public static PeriodFragment newInstance(ArrayList<Period> periods, String userType) {
        PeriodFragment fragment = new PeriodFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Constants.PERIOD_KEY, periods);
        bundle.putString("type", userType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null and the adapter built later receives a null
        // list.
        if (getArguments() != null) {
            mPeriodList = getArguments().getParcelableArrayList(Constants.PERIOD_KEY);
            mUserType = getArguments().getString("type");
        }
    }

    @Override
    protected void setToolbarTitle() {
        setTitleText(R.string.toolbar_time_table);
        setBackEnabled();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setManager(mPeriodsListView, false);
        // The adapter reads row colours from this array on every bind, by period position.
        TypedArray typedArray = getContext().getResources().obtainTypedArray(R.array.subject_colors);
        mPeriodsListView.setAdapter(new PeriodAdapter(mPeriodList, typedArray, mUserType));
    }
}

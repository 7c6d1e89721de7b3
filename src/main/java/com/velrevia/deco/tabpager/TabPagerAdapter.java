package com.velrevia.deco.tabpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velrevia.deco.models.Period;
import com.velrevia.deco.timetable.PeriodFragment;

import java.util.ArrayList;
import java.util.Map;

class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final Map<String, ArrayList<Period>> mTimetable;
    private String userType;

    public TabPagerAdapter(FragmentManager fragmentManager,
                           Map<String, ArrayList<Period>> timetableItems, String userType) {
        super(fragmentManager);
        this.mTimetable = timetableItems;
        this.userType = userType;
    }

    @Override
    public Fragment getItem(int position) {
        // Tab positions start at 0 but timetable keys start at "1", so position 0 reads key "1".
        return PeriodFragment.newInstance(mTimetable.get(String.valueOf(position + 1)), userType);
    }

    @Override
    public int getCount() {
        // One page per map entry, so keys must run from "1" to the map size.
        return mTimetable.size();
    }
}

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
        // The map's keys are the days in tab order, so page i reads the day of tab i, also when a
        // day without periods is missing from the reply.
        return PeriodFragment.newInstance(mTimetable.get(new ArrayList<>(mTimetable.keySet()).get(position)), userType);
    }

    @Override
    public int getCount() {
        // One page per map entry, as one tab per day.
        return mTimetable.size();
    }
}

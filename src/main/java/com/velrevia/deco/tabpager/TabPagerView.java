/*
 * View contract the presenter fills: one tab per day, then the pager with its starting page.
 */
package com.velrevia.deco.tabpager;

import com.velrevia.deco.models.Period;
import com.velrevia.deco.mvpcommon.MvpView;

import java.util.ArrayList;
import java.util.Map;

public interface TabPagerView extends MvpView {

    void addTab(String tabName);

    void setAdapter(Map<String, ArrayList<Period>> timetable, int position);
}

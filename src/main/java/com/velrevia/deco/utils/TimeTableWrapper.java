/*
 * Groups timetable entries by day into ordered maps of Period lists. Each constructor stores one
 * source and collects its distinct day values into mDays, in first-seen order. getTimeTable reads
 * the TimeTable source and getTimeTableTeacher reads the TimeTableTeacher source, so each must be
 * paired with its constructor or it dereferences a null field. Each map follows mDays order and
 * holds, for each day, the matching entries in source order.
 */
package com.velrevia.deco.utils;

import com.velrevia.deco.models.Period;
import com.velrevia.deco.models.TimeTable;
import com.velrevia.deco.models.TimeTableTeacher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

public class TimeTableWrapper {
    private List<String> mDays;
    private TimeTable mTimeTable;
    private TimeTableTeacher mTimeTableTeacher;
    /**
     * -1 means no request type was given; only CLASS_TIME_TABLE changes how teacher periods are
     * built.
     */
    private int mRequestType = -1;

    public TimeTableWrapper(TimeTable timeTable) {
        this.mTimeTable = timeTable;
        initialize();
    }

    public TimeTableWrapper(TimeTableTeacher timeTableteacher) {
        this.mTimeTableTeacher = timeTableteacher;
        initializeTeacher();
    }


    public TimeTableWrapper(TimeTableTeacher timeTableteacher, int requestType) {
        this.mTimeTableTeacher = timeTableteacher;
        this.mRequestType = requestType;
        initializeTeacher();
    }

    private void initializeTeacher() {
        // A LinkedHashSet drops repeated days but keeps the first appearance, so days 2, 1, 2 give
        // [2, 1].
        Set<String> dayList = new LinkedHashSet<>();
        Observable.from(mTimeTableTeacher.getTimetableList())
                .forEach(day -> dayList.add(day.getDay()));
        mDays = new ArrayList<>(dayList);
    }

    private void initialize() {
        Set<String> dayList = new LinkedHashSet<>();
        Observable.from(mTimeTable.getTimetableList())
                .forEach(day -> dayList.add(day.getDay()));
        mDays = new ArrayList<>(dayList);
    }

    /**
     * Each day key rescans the whole list, so the work grows with days times entries. With entries
     * on days 1, 1, 2 the result is {1: two periods, 2: one period}.
     */
    public Map<String, ArrayList<Period>> getTimeTable() {
        Map<String, ArrayList<Period>> mapPeriod = new LinkedHashMap<>();
        Observable.from(mDays)
                .forEach(s -> mapPeriod.put(s, getPeriodList(s)));
        return mapPeriod;
    }

    public Map<String, ArrayList<Period>> getTimeTableTeacher() {
        Map<String, ArrayList<Period>> mapPeriod = new LinkedHashMap<>();
        Observable.from(mDays)
                .forEach(s -> mapPeriod.put(s, getPeriodListTeacher(s)));
        return mapPeriod;
    }

    private ArrayList<Period> getPeriodList(String day) {
        ArrayList<Period> mPeriodList = new ArrayList<>();
        // Filtering ignores case but the day set does not, so days that differ only in case become
        // separate keys, and each key collects both groups.
        Observable.from(mTimeTable.getTimetableList())
                .filter(timetableDetails -> timetableDetails.getDay().equalsIgnoreCase(day))
                .map(subject -> new Period(subject.getPeroid(), subject.getSubjectname(), subject.getName()))
                .forEach(mPeriodList::add);
        return mPeriodList;
    }

    private ArrayList<Period> getPeriodListTeacher(String day) {
        ArrayList<Period> mPeriodList = new ArrayList<>();
        // For a class timetable, the third Period value is the entry's name. Otherwise it is the
        // entry's class, including when no request type was given.
        Observable.from(mTimeTableTeacher.getTimetableList())
                .filter(timetableDetails -> timetableDetails.getDay().equalsIgnoreCase(day))
                .map(subject -> new Period(subject.getPeroid(), subject.getSubjectName(),
                        mRequestType == Constants.CLASS_TIME_TABLE ? subject.getName() : subject.getcClass()))
                .forEach(mPeriodList::add);
        return mPeriodList;
    }

    public List<String> getDays() {
        return mDays;
    }

    /**
     * Expects a numeric day: 1 to 6 map to Monday to Saturday, and any other number gives an empty
     * string. Non-numeric text or null makes Integer.valueOf throw NumberFormatException.
     */
    public String getDayString(String day) {
        switch (Integer.valueOf(day)) {
            case 1:
                return "Monday";
            case 2:
                return "Tuesday";
            case 3:
                return "Wednesday";
            case 4:
                return "Thursday";
            case 5:
                return "Friday";
            case 6:
                return "Saturday";
            default:
                return "";
        }
    }
}

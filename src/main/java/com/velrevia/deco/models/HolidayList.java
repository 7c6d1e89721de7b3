/*
 * Maps the "userType" array to MonthsList groups, each a MONTHS label with its Holiday entries,
 * and callers iterate getMonthList and pass each group back to getMonth and getHolidayList to read
 * it.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HolidayList extends Response {

    @SerializedName("userType")
    private List<MonthsList> monthsLists = new ArrayList<>();

    public List<MonthsList> getMonthList() {
        return monthsLists;
    }

    /**
     * Throws NullPointerException if given null.
     */
    public String getMonth(MonthsList monthsList) {
        return monthsList.month;
    }

    public ArrayList<Holiday> getHolidayList(MonthsList monthsList) {
        return monthsList.holidayList;
    }

    public class MonthsList {
        @SerializedName("MONTHS")
        private String month;
        @SerializedName("HOLIDAYLIST")
        private ArrayList<Holiday> holidayList = new ArrayList<>();
    }
}

/*
 * Maps the "userType" array of an events response to Event rows holding name, date, award and
 * position, all as raw strings.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EventList extends Response {

    @SerializedName("userType")
    private List<Event> eventList = new ArrayList<>();

    public List<Event> getEventList() {
        return eventList;
    }

    public class Event {
        @SerializedName("EVENT_NAME")
        private String name;
        /**
         * The date is kept as the server's text and is not parsed, so any formatting or sorting by
         * date is left to callers.
         */
        @SerializedName("EVENT_DATE")
        private String date;
        @SerializedName("AWARD")
        private String award;
        @SerializedName("POSITION")
        private String position;

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public String getAward() {
            return award;
        }

        public String getPosition() {
            return position;
        }
    }

}

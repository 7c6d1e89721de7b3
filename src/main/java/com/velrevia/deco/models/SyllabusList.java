/*
 * Models a reply whose "records" array Gson decodes into Syllabus entries, each with a class id, a
 * title and a file name kept as raw strings. The list stays empty when the key is absent.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SyllabusList extends Response {
    @SerializedName("records")
    private List<Syllabus> syllabusList = new ArrayList<>();

    public List<Syllabus> getSyllabusList() {
        return syllabusList;
    }

    public class Syllabus {
        @SerializedName("CLASS_ID")
        public String cLASSID;
        @SerializedName("SYLL_TITLE")
        public String sYLLTITLE;
        @SerializedName("SYLL_FILENAME")
        public String sYLLFILENAME;

        public String getcLASSID() {
            return cLASSID;
        }

        public String getsYLLTITLE() {
            return sYLLTITLE;
        }

        public String getsYLLFILENAME() {
            return sYLLFILENAME;
        }
    }
}

/*
 * Models a second fee reply shape: a list of FeeRecord entries, each with a pay mode and its own
 * list of line items. The nested Feedata lines carry print title, actual, concession and paid
 * amounts and pay mode as strings, under different JSON keys from the other FeeData types.
 */
package com.velrevia.deco.models.FeeData.prince;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velrevia.deco.models.Response;

import java.util.List;

public class PrinceFeeData extends Response {
    @SerializedName("records")
    @Expose
    public List<FeeRecord> feeRecordsList = null;

    public List<FeeRecord> getFeeRecords() {
        return feeRecordsList;
    }

    public class FeeRecord {
        @SerializedName("Paymode")
        public String paymode;
        @SerializedName("Feedata")
        public List<Feedata> feedRecord = null;

        public List<Feedata> getFeedRecord() {
            return feedRecord;
        }

        public String getPaymode() {
            return paymode;
        }
    }

    /**
     * Distinct from com.velrevia.deco.models.FeeData.Feedata despite the same simple name. Its keys
     * include "Print_Title" and "Paid".
     */
    public class Feedata {
        @SerializedName("Print_Title")
        public String printTitle;
        @SerializedName("Actual_Amount")
        public String actualAmount;
        @SerializedName("Concession_Amount")
        public String concessionAmount;
        @SerializedName("Paid")
        public String paid;
        @SerializedName("Paymode")
        public String paymode;

        public String getPrintTitle() {
            return printTitle;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public String getConcessionAmount() {
            return concessionAmount;
        }

        public String getPaid() {
            return paid;
        }

        public String getPaymode() {
            return paymode;
        }
    }
}

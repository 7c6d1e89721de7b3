/*
 * Models a fee reply as a list of payment records plus one shared CommonData block of student
 * details. Each Record holds one payment's institution, "Rid", paid and due dates, mode, bank,
 * cheque and status as strings. It also holds its own list of MonthData lines with the amounts
 * behind that payment.
 */
package com.velrevia.deco.models.FeeData;

import com.google.gson.annotations.SerializedName;
import com.velrevia.deco.models.Response;

import java.util.ArrayList;
import java.util.List;

public class Fee extends Response {
    /**
     * Starts as an empty list. A reply built through the no-argument constructor without a
     * "records" key therefore yields an empty list rather than null.
     */
    @SerializedName("records")
    public List<Record> records = new ArrayList<>();

    @SerializedName("commondata")
    private CommonData commonData;

    public List<Record> getRecords() {
        return records;
    }

    public CommonData getCommonData() {
        return commonData;
    }

    public class Record {
        @SerializedName("INST_NAME")
        public String instName;
        @SerializedName("Rid")
        public String rid;
        @SerializedName("Paiddate")
        public String paiddate;
        @SerializedName("Paymode")
        public String paymode;
        @SerializedName("BankName")
        public String bankName;
        @SerializedName("cheque")
        public String cheque;
        @SerializedName("duedate")
        public String duedate;
        @SerializedName("Status")
        public String status;
        /**
         * Reuses MonthData, the same Parcelable line type that Feedata carries, so these lines can
         * also be passed on in a Parcel.
         */
        @SerializedName("Monthdata")
        public ArrayList<MonthData> monthdata = new ArrayList<>();

        public String getInstName() {
            return instName;
        }

        public String getRid() {
            return rid;
        }

        public String getPaiddate() {
            return paiddate;
        }

        public String getPaymode() {
            return paymode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCheque() {
            return cheque;
        }

        public String getDuedate() {
            return duedate;
        }

        public String getStatus() {
            return status;
        }

        public ArrayList<MonthData> getMonthdata() {
            return monthdata;
        }

    }
}

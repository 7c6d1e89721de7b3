/*
 * Models the JSON reply that carries one user's profile: Gson fills the single User object found
 * under the "records" key, alongside whatever the Response superclass maps. User is a flat bag of
 * values, with one field per JSON key named by its @SerializedName annotation and a plain getter
 * beside each field. Nothing is parsed or checked after decoding, so dates, flags and identifiers
 * stay as the raw text the server sent, and any key missing from the JSON leaves its field null.
 * Callers call getUser() and then read the getters or the public fields directly.
 */
package com.velrevia.deco.models;

import com.google.gson.annotations.SerializedName;

public class ProfileInfo extends Response {
    /**
     * The value under "records" is decoded as one object, not a list, so a JSON array there makes
     * Gson stop with a parse error instead of filling the field. When the key is absent or null,
     * getUser() returns null, so callers must check it before reading any member.
     */
    @SerializedName("records")
    private User user;

    public User getUser() {
        return user;
    }

    /**
     * Every field is public and also has a getter, so code may read either one; both give the same
     * reference, and nothing is copied or trimmed.
     */
    public class User {
        /**
         * The Java field names can change freely, but each annotation string must match the
         * server's key exactly, case included. If one is edited, that field is silently left null
         * and no error is raised.
         */
        @SerializedName("YEAR_ID")
        public String yearId;
        @SerializedName("CLASS_ID")
        public String classId;
        /**
         * The key "Class" is separate from CLASS_ID, CLASS_NAME, CLASS_SECTION, CLASS_STD and
         * Class_Slno further down; each lands in its own field and none is derived from another.
         */
        @SerializedName("Class")
        public String sClass;
        @SerializedName("ST_ID")
        public String studentId;
        @SerializedName("ADMN_NO")
        public String admissionNumber;
        @SerializedName("ST_NAME")
        public String name;
        /**
         * ST_DOB and ST_DOA are plain strings, so their format is whatever the server emits, and
         * any date arithmetic has to parse them first.
         */
        @SerializedName("ST_DOB")
        public String stDob;
        @SerializedName("ST_DOA")
        public String stDoA;
        @SerializedName("ST_ADDRESS")
        public String sTADDRESS;
        @SerializedName("CONTACT_PERSON")
        public String cONTACTPERSON;
        @SerializedName("CONTACT_MOBILE")
        public String cONTACTMOBILE;
        @SerializedName("IS_DND_NO")
        public String iSDNDNO;
        @SerializedName("CONTACT_EMAIL")
        public String cONTACTEMAIL;
        @SerializedName("BLOOD_GROUP")
        public String bLOODGROUP;
        @SerializedName("RELIGION")
        public String rELIGION;
        @SerializedName("GENDER")
        public String gENDER;
        @SerializedName("NATIONALITY")
        public String nATIONALITY;
        @SerializedName("ST_USER")
        public String sTUSER;
        @SerializedName("ST_PSWD")
        public String sTPSWD;
        @SerializedName("CUST_USER")
        public String cUSTUSER;
        @SerializedName("CUST_PSWD")
        public String cUSTPSWD;
        @SerializedName("FATHER_NAME")
        public String fATHERNAME;
        /**
         * Declared Object rather than String, so Gson keeps whatever JSON type arrives: with
         * default settings a string stays a String, a number becomes a Double, an object becomes a
         * map and null stays null. Callers must check the runtime type before casting, and the
         * same holds for MOTHER_DOB, TRANSPORT, ST_TYPE, ST_STATUS, StopY and StopX.
         */
        @SerializedName("FATHER_DOB")
        public Object fATHERDOB;
        @SerializedName("FATHER_PROFE")
        public String fATHERPROFE;
        @SerializedName("FATHER_DESIG")
        public String fATHERDESIG;
        @SerializedName("FATHER_RADD")
        public String fATHERRADD;
        @SerializedName("FATHER_OFFADD")
        public String fATHEROFFADD;
        @SerializedName("FATHER_MOB1")
        public String fATHERMOB1;
        @SerializedName("FATHER_MOB2")
        public String fATHERMOB2;
        @SerializedName("FATHER_EMAIL1")
        public String fATHEREMAIL1;
        @SerializedName("FATHER_EMAIL2")
        public String fATHEREMAIL2;
        @SerializedName("MOTHER_NAME")
        public String mOTHERNAME;
        @SerializedName("MOTHER_DOB")
        public Object mOTHERDOB;
        @SerializedName("MOTHER_PROFE")
        public String mOTHERPROFE;
        @SerializedName("MOTHER_DESIG")
        public String mOTHERDESIG;
        @SerializedName("MOTHER_RADD")
        public String mOTHERRADD;
        @SerializedName("MOTHER_OFFADD")
        public String mOTHEROFFADD;
        @SerializedName("MOTHER_MOB1")
        public String mOTHERMOB1;
        @SerializedName("MOTHER_MOB2")
        public String mOTHERMOB2;
        @SerializedName("MOTHER_EMAIL1")
        public String mOTHEREMAIL1;
        @SerializedName("MOTHER_EMAIL2")
        public String mOTHEREMAIL2;
        @SerializedName("ACTIVE")
        public String aCTIVE;
        /**
         * CREATED_DATE and MODI_DATE, like the other date values here, arrive as text and are
         * never converted.
         */
        @SerializedName("CREATED_DATE")
        public String cREATEDDATE;
        @SerializedName("MODI_DATE")
        public String mODIDATE;
        @SerializedName("FLAG")
        public String fLAG;
        @SerializedName("ROLL_NO")
        public String rOLLNO;
        @SerializedName("PHOTO")
        public String pHOTO;
        @SerializedName("TRANSPORT")
        public Object tRANSPORT;
        @SerializedName("ST_TYPE")
        public Object sTTYPE;
        @SerializedName("ST_STATUS")
        public Object sTSTATUS;
        @SerializedName("HOUSE_ID")
        public String hOUSEID;
        @SerializedName("HOUSE_NAME")
        public String hOUSENAME;
        @SerializedName("VERIFIED")
        public String vERIFIED;
        @SerializedName("RELIGION_ID")
        public String rELIGIONID;
        /**
         * Unlike FATHER_DOB and MOTHER_DOB, this date is typed String, so a JSON object or array
         * under this key makes Gson fail, while those two Object fields accept any shape.
         */
        @SerializedName("DateOfanniversary")
        public String dateOfanniversary;
        /**
         * StopY is declared before StopX, which has no effect, because Gson matches fields by key
         * name and not by position.
         */
        @SerializedName("StopY")
        public Object stopY;
        @SerializedName("StopX")
        public Object stopX;
        @SerializedName("IS_NEW_ADMN")
        public String iSNEWADMN;
        @SerializedName("CLASS_SECTION")
        public String cLASSSECTION;
        @SerializedName("CLASS_NAME")
        public String cLASSNAME;
        @SerializedName("CLASS_STD")
        public String cLASSSTD;
        @SerializedName("SRNO")
        public String sRNO;
        @SerializedName("BOARDREGNO")
        public String bOARDREGNO;
        @SerializedName("BOARDING")
        public String bOARDING;
        @SerializedName("Class_Slno")
        public String classSlno;
        @SerializedName("Expr1")
        public String expr1;
        /**
         * The six path and URL keys from here to PanelURL also appear in
         * QuestionnaireList.Questionnaire and SchoolInfo.School. Each model decodes its own copy,
         * so the values are not shared between responses.
         */
        @SerializedName("PhotoGalleryPath")
        public String photoGalleryPath;
        @SerializedName("PanelImagePath")
        public String panelImagePath;
        @SerializedName("UploadedFilesPath")
        public String uploadedFilesPath;
        @SerializedName("WebSitePath")
        public String webSitePath;
        @SerializedName("LogoforPanelsPath")
        public String logoforPanelsPath;
        @SerializedName("PanelURL")
        public String panelURL;

        /**
         * Each getter only returns its field and none falls back to a default, so any of them can
         * return null when the key was missing.
         */
        public String getYearId() {
            return yearId;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassSlno() {
            return classSlno;
        }

        /**
         * The lower-case letter after get keeps the field's own spelling, sClass. The same pattern
         * (getsTADDRESS, getcONTACTMOBILE and so on) runs through the getters below, so look a
         * getter up by its field name.
         */
        public String getsClass() {
            return sClass;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getAdmissionNumber() {
            return admissionNumber;
        }

        public String getName() {
            return name;
        }

        public String getStDob() {
            return stDob;
        }

        public String getStDoA() {
            return stDoA;
        }

        public String getsTADDRESS() {
            return sTADDRESS;
        }

        public String getcONTACTPERSON() {
            return cONTACTPERSON;
        }

        public String getcONTACTMOBILE() {
            return cONTACTMOBILE;
        }

        public String getiSDNDNO() {
            return iSDNDNO;
        }

        public String getcONTACTEMAIL() {
            return cONTACTEMAIL;
        }

        public String getbLOODGROUP() {
            return bLOODGROUP;
        }

        public String getrELIGION() {
            return rELIGION;
        }

        public String getgENDER() {
            return gENDER;
        }

        public String getnATIONALITY() {
            return nATIONALITY;
        }

        public String getsTUSER() {
            return sTUSER;
        }

        public String getsTPSWD() {
            return sTPSWD;
        }

        public String getcUSTUSER() {
            return cUSTUSER;
        }

        public String getcUSTPSWD() {
            return cUSTPSWD;
        }

        public String getfATHERNAME() {
            return fATHERNAME;
        }

        /**
         * Returns Object because the field is Object; see the note on FATHER_DOB for the runtime
         * types it may hold.
         */
        public Object getfATHERDOB() {
            return fATHERDOB;
        }

        public String getfATHERPROFE() {
            return fATHERPROFE;
        }

        public String getfATHERDESIG() {
            return fATHERDESIG;
        }

        public String getfATHERRADD() {
            return fATHERRADD;
        }

        public String getfATHEROFFADD() {
            return fATHEROFFADD;
        }

        public String getfATHERMOB1() {
            return fATHERMOB1;
        }

        public String getfATHERMOB2() {
            return fATHERMOB2;
        }

        public String getfATHEREMAIL1() {
            return fATHEREMAIL1;
        }

        public String getfATHEREMAIL2() {
            return fATHEREMAIL2;
        }

        public String getmOTHERNAME() {
            return mOTHERNAME;
        }

        public Object getmOTHERDOB() {
            return mOTHERDOB;
        }

        public String getmOTHERPROFE() {
            return mOTHERPROFE;
        }

        public String getmOTHERDESIG() {
            return mOTHERDESIG;
        }

        public String getmOTHERRADD() {
            return mOTHERRADD;
        }

        public String getmOTHEROFFADD() {
            return mOTHEROFFADD;
        }

        public String getmOTHERMOB1() {
            return mOTHERMOB1;
        }

        public String getmOTHERMOB2() {
            return mOTHERMOB2;
        }

        public String getmOTHEREMAIL1() {
            return mOTHEREMAIL1;
        }

        public String getmOTHEREMAIL2() {
            return mOTHEREMAIL2;
        }

        public String getaCTIVE() {
            return aCTIVE;
        }

        public String getcREATEDDATE() {
            return cREATEDDATE;
        }

        public String getmODIDATE() {
            return mODIDATE;
        }

        public String getfLAG() {
            return fLAG;
        }

        public String getrOLLNO() {
            return rOLLNO;
        }

        public String getpHOTO() {
            return pHOTO;
        }

        public Object gettRANSPORT() {
            return tRANSPORT;
        }

        public Object getsTTYPE() {
            return sTTYPE;
        }

        public Object getsTSTATUS() {
            return sTSTATUS;
        }

        public String gethOUSEID() {
            return hOUSEID;
        }

        public String gethOUSENAME() {
            return hOUSENAME;
        }

        public String getvERIFIED() {
            return vERIFIED;
        }

        public String getrELIGIONID() {
            return rELIGIONID;
        }

        public String getDateOfanniversary() {
            return dateOfanniversary;
        }

        public String getcLASSSTD() {
            return cLASSSTD;
        }

        public Object getStopX() {
            return stopX;
        }

        public Object getStopY() {
            return stopY;
        }

        public String getiSNEWADMN() {
            return iSNEWADMN;
        }

        public String getcLASSNAME() {
            return cLASSNAME;
        }

        public String getcLASSSECTION() {
            return cLASSSECTION;
        }

        public String getsRNO() {
            return sRNO;
        }

        public String getbOARDREGNO() {
            return bOARDREGNO;
        }

        public String getbOARDING() {
            return bOARDING;
        }

        public String getExpr1() {
            return expr1;
        }

        public String getPhotoGalleryPath() {
            return photoGalleryPath;
        }

        public String getPanelImagePath() {
            return panelImagePath;
        }

        public String getUploadedFilesPath() {
            return uploadedFilesPath;
        }

        public String getWebSitePath() {
            return webSitePath;
        }

        public String getLogoforPanelsPath() {
            return logoforPanelsPath;
        }

        /**
         * A new JSON key needs a field with its annotation and, to match the rest, a getter here.
         */
        public String getPanelURL() {
            return panelURL;
        }
    }
}

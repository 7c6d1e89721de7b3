/*
 * Contract for looking up a school by its code, with the answer delivered through a callback.
 */
package com.velrevia.deco.schoolCodeEntry;

import com.velrevia.deco.models.SchoolInfo;
import com.velrevia.deco.rest.OnTaskFinishCallback;

interface SchoolCodeEntryInteractor {
    void fetchSchoolInfo(String scCode, OnTaskFinishCallback<SchoolInfo> callback);
}

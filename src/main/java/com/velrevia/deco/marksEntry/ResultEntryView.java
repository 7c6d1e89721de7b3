/*
 * Callbacks the presenter uses to add or replace form rows, add the Continue button, and open the
 * student list, syllabus or marks entry screen.
 */
package com.velrevia.deco.marksEntry;

import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.models.resultEntry.EntryStudentList;
import com.velrevia.deco.mvpcommon.MvpView;

public interface ResultEntryView extends MvpView {
    /**
     * Appends the first row and builds the adapter. The other row methods need it to have run
     * first.
     */
    void setUpAdapter(BaseAdapterItem item);

    void notifyAdapter(BaseAdapterItem item);

    void addButtonItem(BaseAdapterItem item);

    void launchStudentListScreen(String classId);

    void launchSyllabus(String classId);

    void showStudentList(EntryStudentList entryStudentList, String maxMarks);
}

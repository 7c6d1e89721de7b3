/*
 * Screen contract beyond MvpView: show the loaded assignments in a list, or open the assign screen
 * with the teacher's classes.
 */
package com.velrevia.deco.assignments;

import com.velrevia.deco.models.assignments.ClassAssignments;
import com.velrevia.deco.models.assignments.TeacherAssignmentData;
import com.velrevia.deco.mvpcommon.MvpView;

import java.util.ArrayList;

public interface AssignmentView extends MvpView {
    void setUpAdapter(TeacherAssignmentData list);
    void launchAssignmentScreen(ArrayList<ClassAssignments> classAssignment);
}

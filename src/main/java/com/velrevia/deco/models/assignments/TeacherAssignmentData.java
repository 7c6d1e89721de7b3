/*
 * Holds two assignment lists in one object: the per-class list and the teacher's list. Each starts
 * null and is filled through its setter, and neither field carries a JSON key annotation.
 */
package com.velrevia.deco.models.assignments;

import com.velrevia.deco.models.Response;

public class TeacherAssignmentData extends Response {
    private TeacherClassAssignmentList teacherClassAssignmentList;
    private TeacherAssignmentList teacherAssignmentList;

    public TeacherClassAssignmentList getTeacherClassAssignmentList() {
        return teacherClassAssignmentList;
    }

    public void setTeacherClassAssignmentList(TeacherClassAssignmentList teacherClassAssignmentList) {
        this.teacherClassAssignmentList = teacherClassAssignmentList;
    }

    public TeacherAssignmentList getTeacherAssignmentList() {
        return teacherAssignmentList;
    }

    public void setTeacherAssignmentList(TeacherAssignmentList teacherAssignmentList) {
        this.teacherAssignmentList = teacherAssignmentList;
    }
}

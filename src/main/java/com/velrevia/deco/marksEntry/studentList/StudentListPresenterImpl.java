/*
 * An empty class that declares no fields, no methods and no supertype.
 */
package com.velrevia.deco.marksEntry.studentList;

public class StudentListPresenterImpl {
}

/*
 * An empty interface that declares no methods and places no requirements on implementers.
 */
package com.velrevia.deco.marksEntry.studentList;

public interface StudentListPresenter {
}

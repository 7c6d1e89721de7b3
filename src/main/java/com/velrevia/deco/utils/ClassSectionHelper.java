/*
 * Turns one of three server lists into SectionDetail lists. Each constructor stores only its own
 * source, so only the matching getter may be called. getClassSection needs the ClassSection
 * constructor, getExamList the EntryExamList one and getSubjectList the EntrySubjectList one; any
 * other getter dereferences a null field. Each getter maps items one to one, in source order.
 */
package com.velrevia.deco.utils;

import com.velrevia.deco.models.ClassSection;
import com.velrevia.deco.models.resultEntry.EntryExamList;
import com.velrevia.deco.models.resultEntry.EntrySubjectList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Helper to build SectionDetail lists for classes, exams and subjects
 **/
public class ClassSectionHelper {
    private ClassSection classSection;
    private EntrySubjectList subjectList;
    private EntryExamList examEntryList;

    public ClassSectionHelper(ClassSection section) {
        this.classSection = section;
    }

    public ClassSectionHelper(EntrySubjectList list) {
        this.subjectList = list;
    }

    public ClassSectionHelper(EntryExamList entryList) {
        this.examEntryList = entryList;
    }

    public List<SectionDetail> getClassSection() {
        List<SectionDetail> classSectionList = new ArrayList<>();
        // No scheduler is applied, so forEach runs on the calling thread and the list is full when
        // it is returned. Each call builds a new list.
        Observable.from(classSection.getClassSectionList())
                .map(sectionList -> new SectionDetail(sectionList.getClassId(), sectionList.getcClass()))
                .forEach(classSectionList::add);
        return classSectionList;
    }

    public List<SectionDetail> getExamList() {
        List<SectionDetail> classSectionList = new ArrayList<>();
        // Exam entries carry their max marks as a third value.
        Observable.from(examEntryList.getExamList())
                .map(list -> new SectionDetail(list.getExamId(), list.getExamName(), list.getMaxMarks()))
                .forEach(classSectionList::add);
        return classSectionList;
    }

    public List<SectionDetail> getSubjectList() {
        List<SectionDetail> classSectionList = new ArrayList<>();
        Observable.from(subjectList.getSubjectList())
                .map(list -> new SectionDetail(list.getSubjectId(), list.getSubjectName()))
                .forEach(classSectionList::add);
        return classSectionList;
    }
}

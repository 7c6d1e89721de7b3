/*
 * Drives the form step by step. start fetches class sections. A class pick fetches subjects when
 * the screen type is result entry, or else adds Continue. A subject pick fetches exams. Continue
 * either fetches the student list or opens the syllabus or student list screen. mType, set in
 * start, picks the branch at each step. maxMarks carries the chosen exam's limit from the Continue
 * click to the student list reply.
 */
package com.velrevia.deco.marksEntry;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.ButtonItem;
import com.velrevia.deco.marksEntry.adapter.DropdownItem;
import com.velrevia.deco.models.ClassSection;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.models.resultEntry.EntryExamList;
import com.velrevia.deco.models.resultEntry.EntryStudentList;
import com.velrevia.deco.models.resultEntry.EntrySubjectList;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.utils.ClassSectionHelper;
import com.velrevia.deco.utils.Constants;
import com.velrevia.deco.utils.StringUtils;

import java.util.List;

/**
 * A single callback serves all four requests, and onSuccess routes each response by its type.
 * While stopped, isAlive is false and results are dropped; only their loading is hidden.
 */
public class ResultEntryPresenterImpl implements ResultEntryPresenter, OnTaskFinishCallback<Response> {
    private ResultEntryInteractor mInteractor;
    private ResultEntryView mView;
    /**
     * Set in onContinueButtonClick and read when the student list reply arrives.
     */
    private String maxMarks;
    /**
     * Screen type from start. Until start runs it is 0.
     */
    private int mType;
    private boolean isAlive;

    public ResultEntryPresenterImpl(DecoraRestServiceProvider provider, ResultEntryView view) {
        mInteractor = new ResultEntryInteractorImpl(provider);
        mView = view;
        isAlive = true;
    }

    @Override
    public void start(String code, String username, int type, String userType) {
        mType = type;
        // With an empty code or username nothing is fetched and no loading dialog is shown.
        if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(username)) {
            mView.showLoading(R.string.progress_fetch_class_detail);
            mInteractor.fetchClassSection(username, code, userType, this);
        }
    }

    @Override
    public void onClassSectionSelected(String code, String username, String classSectionId) {
        // For any other type the class is the last pick, so Continue is offered straight away.
        if (mType == Constants.TYPE_RESULT_ENTRY) {
            if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(username)) {
                mView.showLoading(R.string.progress_fetch_subjects);
                mInteractor.fetchSubjects(username, code, classSectionId, this);
            }
        } else {
            mView.addButtonItem(new ButtonItem("Continue"));
        }
    }

    @Override
    public void onSubjectSelected(String code, String username, String sectionId, String subjectId) {
        if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(username)) {
            mView.showLoading(R.string.progress_fetch_exam);
            mInteractor.fetchExams(username, code, sectionId, subjectId, this);
        }
    }

    @Override
    public void onContinueButtonClick(String code, String username, List<BaseAdapterItem> list) {
        // Row 0 is always the class row. For result entry, rows 1 and 2 are subject and exam, in
        // the order their replies were added.
        DropdownItem dropdown = (DropdownItem) list.get(0);
        String classId = dropdown.getOptionsList().get(dropdown.getSelectedOptionIndex()).getId();
        if (mType == Constants.TYPE_RESULT_ENTRY) {
            DropdownItem subject = (DropdownItem) list.get(1);
            String subjectId = subject.getOptionsList().get(subject.getSelectedOptionIndex()).getId();
            DropdownItem exam = (DropdownItem) list.get(2);
            String examId = exam.getOptionsList().get(exam.getSelectedOptionIndex()).getId();
            // The exam's limit is kept here because the student list reply does not carry it on
            // its own path to showStudentList.
            maxMarks = exam.getOptionsList().get(exam.getSelectedOptionIndex()).getLimit();
            mView.showLoading(R.string.progress_fetch_student_list);
            mInteractor.fetchStudentList(username, code, classId, subjectId, examId, this);
        } else {
            // TYPE_SYLLABUS opens the syllabus. Every other type that is not result entry opens
            // the student list screen.
            if(mType == Constants.TYPE_SYLLABUS)
                mView.launchSyllabus(classId);
            else
                mView.launchStudentListScreen(classId);
        }
    }

    @Override
    public void resume() {
        // Called from the fragment's onResume, so replies are handled again once the screen is
        // back.
        isAlive = true;
    }

    @Override
    public void stop() {
        isAlive = false;
    }

    @Override
    public void onSuccess(Response data) {
        mView.hideLoading();
        if (isAlive) {
            // Class section replies are shown without a status check, whereas subject replies need
            // isStatus to be true.
            if (data instanceof ClassSection) {
                setUpViews((ClassSection) data);
            } else if (data instanceof EntrySubjectList) {
                EntrySubjectList subjectList = (EntrySubjectList) data;
                if (!subjectList.isStatus()) {
                    mView.showErrorMessage("Subjects not found");
                } else {
                    setUpViews(subjectList);
                }
            } else if (data instanceof EntryExamList) {
                EntryExamList examList = (EntryExamList) data;
                // Continue is added only once exams came back, so it always follows the exam row.
                if (examList.getExamList().size() > 0) {
                    setUpViews(examList);
                    mView.addButtonItem(new ButtonItem("Continue"));
                } else {
                    mView.showErrorMessage("Examination not found");
                }
            } else if (data instanceof EntryStudentList) {
                EntryStudentList studentList = (EntryStudentList) data;
                // Only a non-empty list opens the next screen.
                if (studentList.getStudentList().size() > 0) {
                    mView.showStudentList(studentList, maxMarks);
                } else {
                    mView.showErrorMessage("No ForgottedUser");
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        mView.hideLoading();
        if (isAlive) {
            // Any failure shows the same fixed message, whichever of the four requests it came
            // from.
            mView.showErrorMessage("Error Occured");
        }
    }

    /**
     * Only the class row goes through setUpAdapter, which builds the adapter. The subject and exam
     * rows go through notifyAdapter, so fetching them again replaces the row with the same label.
     */
    private void setUpViews(ClassSection section) {
        ClassSectionHelper helper = new ClassSectionHelper(section);
        mView.setUpAdapter(new DropdownItem("Class :", helper.getClassSection()));
    }

    private void setUpViews(EntrySubjectList list) {
        ClassSectionHelper helper = new ClassSectionHelper(list);
        // This label must match the fragment's onItemClick test exactly, trailing space included.
        mView.notifyAdapter(new DropdownItem("Subject : ", helper.getSubjectList()));
    }

    private void setUpViews(EntryExamList list) {
        ClassSectionHelper helper = new ClassSectionHelper(list);
        // No branch in onItemClick matches this label, so an exam pick only changes the selection.
        mView.notifyAdapter(new DropdownItem("Examination:", helper.getExamList()));
    }


}

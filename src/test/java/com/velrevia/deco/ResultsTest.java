/*
 * Exercises syllabus PDFs, exam sheet PDFs, a parent's exam marks and teachers' mark entry through
 * the UI. Mark entry works through FORM, a list of dropdown rows ending in a Continue button, and
 * ENTRY, a list of per-student rows. pick, continueForm, clickIn and enterMark each drive one step
 * and let the next step see its effect. The entry tests submit marks, then reopen the same choices
 * to see saved values come back. They also check snackbars, a notification, and what happens when
 * the screen is left or the activity recreated during a send.
 */
package com.velrevia.deco;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.velrevia.deco.examresult.ExamResultFragment;
import com.velrevia.deco.marksEntry.ResultEntryFragment;
import com.velrevia.deco.marksEntry.studentList.StudentListFragment;
import com.velrevia.deco.picassoItem.ListImageFragment;
import com.velrevia.deco.simplelist.ListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 syllabus, J13 exam result sheets, J14 marks and J29 mark entry. */
public class ResultsTest extends AppTestBase {

    /**
     * FORM is the dropdown form list, and ENTRY is the per-student mark list.
     */
    private static final int FORM = R.id.item_list_view, ENTRY = R.id.item_student_view;

    @Test
    public void teacherPicksClassAndOpensSyllabusPdf() throws Exception {
        login("sunita.kapoor", "teach@123");
        openTile(16);
        waitForScreen(ResultEntryFragment.class);
        // On this form Continue sits in row 1, so the default choice in row 0 is sent.
        continueForm(1);
        waitForScreen(ListFragment.class);
        assertEquals("English - Term 1 and Term 2 | ", rowText(R.id.item_list_view, 0));
        tapRow(R.id.item_list_view, 1);
        // openedPdf also fetches the URL, to prove the server answers it with a PDF.
        assertEquals("http://localhost:18765/Downloads/SYL_VII_Maths_CS.pdf", openedPdf());
    }

    @Test
    public void principalOpensStudentsExamSheets() throws Exception {
        login("principal", "prin@123");
        openTile(16);
        waitForScreen(ResultEntryFragment.class);
        continueForm(1);
        waitForScreen(ListImageFragment.class);
        tapRow(R.id.item_list_view, 0);
        waitForScreen(ListFragment.class);
        assertEquals("2025-26 | Front side | Back side | ", rowText(R.id.item_list_view, 1));
        // The front and back links in one row open separate PDFs. clickIn idles after each click,
        // so the second click is accepted.
        clickIn(R.id.item_list_view, 1, R.id.txv_front);
        assertEquals("http://localhost:18765/LessonPlans/DECO01_RC_13_1001_Front.pdf", openedPdf());
        clickIn(R.id.item_list_view, 1, R.id.txv_back);
        assertEquals("http://localhost:18765/LessonPlans/DECO01_RC_13_1001_Back.pdf", openedPdf());
    }

    @Test
    public void parentSeesChildsMarksOfAnExam() {
        login("par1005", "ppass1005");
        openTile(13);
        waitForScreen(ListFragment.class);
        assertEquals("Periodic Test 1 | ", rowText(R.id.item_list_view, 0));
        tapRow(R.id.item_list_view, 1);
        waitForScreen(ExamResultFragment.class);
        assertEquals("Half Yearly Examination", text(R.id.txv_exam_name));
        ViewGroup subjects = view(R.id.lyt_subject_grade);
        // Six subject rows. texts flattens each row into its text views, each followed by ' | ',
        // in layout order.
        assertEquals(6, subjects.getChildCount());
        assertEquals("English | 80 | 39 | C | ", texts(subjects.getChildAt(0)));
        // An absent student's mark shows as 'Ab.' with an empty grade. The grade-only subject
        // leaves max marks empty and shows grades.
        assertEquals("Science | 80 | Ab. |  | ", texts(subjects.getChildAt(2)));
        assertEquals("Art Education |  | C | C | ", texts(subjects.getChildAt(4)));
    }

    @Test
    public void teacherEntersMarksAndTheyComeBack() {
        login("vikram.singh", "teach@123");
        openTile(13);
        waitForScreen(ResultEntryFragment.class);
        // The form is usable once its four rows are bound; Continue is in row 3.
        waitUntil(() -> rows(FORM).getAdapter().getItemCount() == 4);
        assertEquals("Subject :  | Mathematics | ", rowText(FORM, 1));
        // After this pick, the first Continue is held until its reply arrives, then continueForm
        // taps Continue again to open the students.
        pick(2, 2);
        row(FORM, 3).findViewById(R.id.btn_coninue).performClick();
        stopUntilReplied();
        continueForm(3);
        waitForScreen(StudentListFragment.class);
        assertEquals("Max Marks : 20", text(R.id.txv_max_marks));
        enterMark(0, "18");
        // The 25 typed for student 1 is above the 20 shown as max marks, and its field ends up
        // empty.
        enterMark(1, "25");
        clickIn(ENTRY, 3, R.id.rb_absent);
        clickIn(ENTRY, 4, R.id.rb_leave);
        // marked absent, then present again: no mark is sent
        clickIn(ENTRY, 5, R.id.rb_absent);
        clickIn(ENTRY, 5, R.id.rb_none);
        assertEquals("", markField(1).getText().toString());
        // the last mark is still being typed when submit is tapped
        markField(2).requestFocus();
        markField(2).setText("7.5");
        // The focused 7.5 must still be sent, as the reload below shows.
        click(R.id.btn_submit_marks);
        waitForScreen(ResultEntryFragment.class);
        // Four students are saved: 18, 7.5, absent and leave. Student 1, whose mark was cleared,
        // and student 5, back to none, are left out.
        assertEquals("Marks of 4 student(s) saved for Mathematics, Periodic Test 2 (VI-A)", shownSnackbar());
        NotificationManager notes = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for the save.
        assertEquals(1, shadowOf(notes).getAllNotifications().size());

        pick(2, 2);
        continueForm(3);
        waitForScreen(StudentListFragment.class);
        // Reopening the same subject, exam and class reloads what was saved, with row 1 still
        // empty.
        assertEquals("18", markField(0).getText().toString());
        assertEquals("", markField(1).getText().toString());
        assertEquals("7.5", markField(2).getText().toString());
        assertEquals(R.id.rb_absent, ((RadioGroup) entry(3).findViewById(R.id.rdb_reason)).getCheckedRadioButtonId());
        assertEquals(R.id.rb_leave, ((RadioGroup) entry(4).findViewById(R.id.rdb_reason)).getCheckedRadioButtonId());
        assertEquals(R.id.rb_none, ((RadioGroup) entry(5).findViewById(R.id.rdb_reason)).getCheckedRadioButtonId());
        // the absent row, bound again to a student with no mark, shows none
        RecyclerView.ViewHolder absentRow = rows(ENTRY).findViewHolderForAdapterPosition(3);
        rows(ENTRY).getAdapter().bindViewHolder(absentRow, 5);
        assertEquals(R.id.rb_none, ((RadioGroup) absentRow.itemView.findViewById(R.id.rdb_reason)).getCheckedRadioButtonId());
    }

    @Test
    public void inactiveFormIsNotSentAndGradeSubjectTakesGrades() {
        login("joseph.dsouza", "teach@123");
        openTile(13);
        waitForScreen(ResultEntryFragment.class);
        waitUntil(() -> rows(FORM).getAdapter().getItemCount() == 4);
        // With option 1 in row 1 and the default exam, the form is not open for editing: max marks
        // are hidden, a grade comes prefilled, and submit is refused.
        pick(1, 1);
        continueForm(3);
        waitForScreen(StudentListFragment.class);
        // A hidden max-marks line goes with a grade subject, where a grade dropdown replaces the
        // mark field.
        assertEquals(View.GONE, view(R.id.txv_max_marks).getVisibility());
        assertEquals("A", grades(0).getSelectedItem());
        click(R.id.btn_submit_marks);
        assertEquals("Form edit disabled", shownSnackbar());

        // popBackStack returns to the form, so another exam can be picked in the same session.
        activity.getSupportFragmentManager().popBackStack();
        waitForScreen(ResultEntryFragment.class);
        pick(1, 1);
        pick(2, 2);
        continueForm(3);
        waitForScreen(StudentListFragment.class);
        assertEquals("", grades(0).getSelectedItem());
        grades(0).setSelection(2);
        rows(ENTRY); // laid out again, the spinner reports the pick
        click(R.id.btn_submit_marks);
        waitForScreen(ResultEntryFragment.class);
        // Only one student's grade was set, so one student is saved.
        assertEquals("Marks of 1 student(s) saved for Art Education, Periodic Test 2 (VI-A)", shownSnackbar());
        // another subject picked on the returned form brings its own exams, with their maximum
        pick(1, 0);
        pick(2, 2);
        continueForm(3);
        waitForScreen(StudentListFragment.class);
        assertEquals("Max Marks : 20", text(R.id.txv_max_marks));
    }

    @Test
    public void returnedFormSavesUnderTheClassItShows() {
        login("anita.rao", "teach@123");
        openTile(13);
        waitForScreen(ResultEntryFragment.class);
        waitUntil(() -> rows(FORM).getAdapter().getItemCount() == 4);
        pick(0, 2);
        continueForm(3);
        waitForScreen(StudentListFragment.class);
        activity.getSupportFragmentManager().popBackStack();
        waitForScreen(ResultEntryFragment.class);
        // The returned form still shows the class picked before, and the save message confirms the
        // marks go under that class.
        assertEquals("VII-A", ((Spinner) row(FORM, 0).findViewById(R.id.spn_category_value)).getSelectedItem());
        pick(2, 2);
        continueForm(3);
        waitForScreen(StudentListFragment.class);
        enterMark(0, "17");
        click(R.id.btn_submit_marks);
        waitForScreen(ResultEntryFragment.class);
        assertEquals("Marks of 1 student(s) saved for English, Periodic Test 2 (VII-A)", shownSnackbar());
    }

    @Test
    public void leftOrRotatedWhileMarksAreSent() {
        login("vikram.singh", "teach@123");
        openTile(13);
        waitForScreen(ResultEntryFragment.class);
        waitUntil(() -> rows(FORM).getAdapter().getItemCount() == 4);
        pick(2, 2);
        continueForm(3);
        waitForScreen(StudentListFragment.class);
        enterMark(0, "12");
        view(R.id.btn_submit_marks).performClick();
        // After the reply while away, the form screen and the save snackbar are still expected.
        awayWhileReplying("teachdata/set_student_mark");
        waitForScreen(ResultEntryFragment.class);
        assertEquals("Marks of 1 student(s) saved for Mathematics, Periodic Test 2 (VI-A)", shownSnackbar());

        continueForm(3);
        waitForScreen(StudentListFragment.class);
        view(R.id.btn_submit_marks).performClick();
        // Recreating the activity mid-send replaces the activity field. The student list must come
        // back resumed once all replies have settled.
        activity = controller.recreate().get();
        settleReplies();
        assertTrue(waitForScreen(StudentListFragment.class).isResumed());
    }

    /** The snackbar on screen, once one still fading out (from an earlier screen) is gone. */
    private String shownSnackbar() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return snackbar();
    }

    /** Taps the form's Continue button, at this row once it shows. */
    private void continueForm(int row) {
        // A count above row is the first point at which that position exists; for row 3 that means
        // four rows.
        waitUntil(() -> rows(FORM).getAdapter().getItemCount() > row);
        clickIn(FORM, row, R.id.btn_coninue);
    }

    /** Picks an option of the form's dropdown at this row. */
    private void pick(int row, int option) {
        ((Spinner) row(FORM, row).findViewById(R.id.spn_category_value)).setSelection(option);
        // rows is called for its side effect: the new layout lets the spinner report the pick
        // before the looper runs.
        rows(FORM);
        ShadowLooper.idleMainLooper();
    }

    /** Clicks a view in a list row; idling lets ButterKnife's click guard take clicks again. */
    private void clickIn(int listId, int position, int viewId) {
        row(listId, position).findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    private View entry(int position) {
        return row(ENTRY, position);
    }

    private EditText markField(int position) {
        return entry(position).findViewById(R.id.edt_m_o_value);
    }

    private Spinner grades(int position) {
        return entry(position).findViewById(R.id.spinner_grades);
    }

    /** Types a mark; it is kept when the field loses focus, as when the teacher moves on. */
    private void enterMark(int position, String mark) {
        EditText field = markField(position);
        field.requestFocus();
        field.setText(mark);
        // Clearing focus stores the mark. A mark typed into a still-focused field has to be taken
        // by submit itself, which the 7.5 entry tests.
        field.clearFocus();
    }

    /** The URL the app opened with ACTION_VIEW, checked to be a PDF the server serves. */
    private String openedPdf() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Opens a real HTTP connection to the intent's URL. A 200 response with an application/pdf
        // type shows the server has the file.
        HttpURLConnection pdf = (HttpURLConnection) new URL(intent.getDataString()).openConnection();
        assertEquals(200, pdf.getResponseCode());
        assertTrue(pdf.getContentType().startsWith("application/pdf"));
        pdf.disconnect();
        return intent.getDataString();
    }

    private static String texts(View view) {
        // A TextView yields its text followed by ' | ', a ViewGroup yields its children's texts in
        // order, and any other view yields an empty string.
        if (view instanceof TextView) return ((TextView) view).getText() + " | ";
        StringBuilder all = new StringBuilder();
        // The instanceof test in the loop condition makes a view that is not a group skip the
        // loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}

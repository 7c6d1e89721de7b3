/*
 * Checks the attendance and leave screens through the UI: a parent's yearly chart, a teacher's
 * class attendance over a picked date range, and a parent's leave request. pickDate drives the
 * platform date picker with a month counted from 1, and assertDay checks a day row's texts along
 * with the colour behind its status.
 */
package com.velrevia.deco;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.Spinner;
import android.widget.TextView;

import com.velrevia.deco.home.HomeFragment;
import com.velrevia.deco.leaveApply.LeaveApplicationFragment;
import com.velrevia.deco.staffattendance.TeacherAttendanceFragment;
import com.velrevia.deco.viewattendance.AttendanceChartFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J26 yearly attendance, J27 class attendance, J28 leave request. */
public class AttendanceLeaveTest extends AppTestBase {

    @Test
    public void yearlyAttendanceShowsMonthDaysInColour() {
        login("par1006", "ppass1006");
        openTile(11);
        waitForScreen(AttendanceChartFragment.class);
        // Row 2 of the yearly list is one month; tapping it opens the days of that month.
        assertEquals("September 2026 | ", rowText(R.id.item_list_view, 2));
        tapRow(R.id.item_list_view, 2);
        // Positions do not follow day numbers, so the detail list holds only some days of the
        // month.
        assertDay(0, "01-Sep-2026 | Tuesday | Present | ", R.color.school_app_green_1);
        assertDay(9, "12-Sep-2026 | Saturday | Absent | ", R.color.school_app_red_1);
        assertDay(19, "24-Sep-2026 | Thursday | Leave | ", R.color.school_app_yellow_1);
    }

    @Test
    public void classAttendanceBetweenPickedDates() {
        login("anita.rao", "teach@123");
        openTile(10);
        waitForScreen(TeacherAttendanceFragment.class);
        // The class spinner is filled from the server; the test waits for its three options before
        // tapping.
        waitUntil(() -> this.<Spinner>view(R.id.spinner_class_sectioon).getCount() == 3);
        click(R.id.attendance_btn);
        // Without dates the button shows the snackbar and no request is sent.
        assertEquals("Please enter all the fields.", snackbar());

        pickDate(R.id.edt_from_att, 2026, 9, 7);
        pickDate(R.id.edt_to_att, 2026, 9, 12);
        // The field shows month, then day, then year, joined by hyphens.
        assertEquals("09-07-2026", text(R.id.edt_from_att));
        this.<Spinner>view(R.id.spinner_class_sectioon).setSelection(0);
        click(R.id.attendance_btn);
        waitForScreen(AttendanceChartFragment.class);
        // The chart now lists students; row 5 is one of them.
        assertEquals("Tara Bose | ", rowText(R.id.item_list_view, 5));
        tapRow(R.id.item_list_view, 5);
        assertDay(0, "07-09-2026 | Monday | Present | ", R.color.school_app_green_1);
        assertDay(5, "12-09-2026 | Saturday | Absent | ", R.color.school_app_red_1);
    }

    @Test
    public void parentSendsLeaveRequest() {
        login("par1001", "ppass1001");
        openTile(19);
        waitForScreen(LeaveApplicationFragment.class);
        click(R.id.btn_leave);
        // An empty submit marks each required field with the same error.
        assertEquals("Field cannot be blank", error(R.id.til_no_of_days).toString());
        assertEquals("Field cannot be blank", error(R.id.til_from).toString());

        type(R.id.til_no_of_days, "2");
        pickDate(R.id.edt_from, 2026, 11, 5);
        pickDate(R.id.edt_to, 2026, 11, 6);
        type(R.id.til_reason, "Family wedding");
        type(R.id.til_submitted_by, "Rakesh Sharma");
        view(R.id.btn_leave).performClick();
        // The reply arrives while the app is stopped, and the progress dialog must be gone on
        // return.
        stopUntilReplied();
        // Tapped again after returning, the request must end on the parent home screen with the
        // success toast.
        click(R.id.btn_leave);
        waitForScreen(HomeFragment.class);
        assertEquals("Leave application of Aarav Sharma from 05-Nov-2026 to 06-Nov-2026 submitted successfully",
                ShadowToast.getTextOfLatestToast());
    }

    /** Taps a date field and sets the picker that opens to this day (month 1 to 12), then OK. */
    private void pickDate(int fieldId, int year, int month, int day) {
        click(fieldId);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, hence the minus one.
        picker.updateDate(year, month - 1, day);
        // The OK button passes the date to the field's listener, which writes the text.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A day row of the attendance detail list: its texts and the colour behind the status. */
    private void assertDay(int position, String texts, int colour) {
        assertEquals(texts, rowText(R.id.monthly_attendance_list, position));
        TextView status = row(R.id.monthly_attendance_list, position).findViewById(R.id.txv_status);
        // The status background must be a ColorDrawable, or the cast fails; the colour resource is
        // resolved to an int before comparing.
        assertEquals(ContextCompat.getColor(activity, colour), ((ColorDrawable) status.getBackground()).getColor());
    }
}

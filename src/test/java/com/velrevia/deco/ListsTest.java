/*
 * Covers the list screens reached from each role's dashboard: notices, thoughts, upcoming
 * activities and messages. Every check goes through open, which restarts the app, logs in, opens a
 * tile and returns the row texts of the list screen. Tile positions differ by role, so the same
 * list sits at different tile numbers for different accounts. Some checks also read the local
 * server's request log to confirm which endpoint a role calls.
 */
package com.velrevia.deco;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.velrevia.deco.simplelist.ListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J08–J11: notices, thoughts, upcoming activities and messages, from each role's dashboard. */
public class ListsTest extends AppTestBase {

    /** Starts the app, logs in and opens the tile: the rows of the list screen it shows. */
    private List<String> open(String user, String password, int tile) {
        // Restarting first lets one test log in as several users in turn, without the previous
        // session's screen in the way.
        restart();
        login(user, password);
        openTile(tile);
        waitForScreen(ListFragment.class);
        return rowTexts(R.id.item_list_view);
    }

    @Test
    public void noticesReadMoreAndDownload() {
        List<String> notices = open("stu1001", "pass1001", 1);
        // The student sees three notices. Row 0 is a text notice with Read More, and row 2 is an
        // attachment with a download link.
        assertEquals(3, notices.size());
        assertEquals("10-DEC | Winter Vacation Schedule | Read More | ", notices.get(0));
        assertEquals("28-OCT | Fee Payment Reminder: Oct-Dec | Click here to download | ", notices.get(2));
        // Tapping the text of a Read More row shows the full notice in an AlertDialog, read from
        // the platform message view.
        row(R.id.item_list_view, 0).findViewById(R.id.txv_notice_text).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The school will remain closed for winter vacation from 24-Dec-2026 to 01-Jan-2027."
                + " Classes resume on 02-Jan-2027.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog is dismissed so it does not cover the list before the next tap.
        dialog.dismiss();
        // The text of a download row starts an ACTION_VIEW intent on the file's URL instead of
        // opening a dialog.
        row(R.id.item_list_view, 2).findViewById(R.id.txv_notice_text).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost:18765/UploadedFiles/Fee_Circular_Q3_2026.pdf", intent.getDataString());

        assertEquals("20-NOV | Parent-Teacher Meeting - Term 1 | Click here to download | ",
                open("par1001", "ppass1001", 1).get(2));
        assertEquals("05-NOV | Half Yearly Marks Submission | Read More | ", open("anita.rao", "teach@123", 1).get(1));
        // The principal sees six notices, twice the student's three.
        assertEquals(6, open("principal", "prin@123", 1).size());
    }

    @Test
    public void thoughtsForEachRole() {
        String first = "Education is the most powerful weapon which you can use to change the world. - Nelson Mandela"
                + " | Dr. Kavita Menon | ";
        // Each row holds a login, its password and the endpoint that role's thoughts screen must
        // call. All four roles get the same four thoughts, starting with the same first row.
        String[][] users = {{"stu1001", "pass1001", "bigdata/get_student_thoughts"},
                {"par1001", "ppass1001", "pardata/get_student_thoughts"},
                {"anita.rao", "teach@123", "teachdata/get_thoughts"}, {"principal", "prin@123", "princedata/get_thoughts"}};
        for (String[] u : users) {
            List<String> thoughts = open(u[0], u[1], 3);
            assertEquals(4, thoughts.size());
            assertEquals(first, thoughts.get(0));
            // The endpoint doubles as the failure message, so a failed check names the role's
            // path.
            assertTrue(u[2], server.requests().contains(u[2]));
        }
    }

    @Test
    public void upcomingActivitiesOfTheUsersClasses() {
        String science = "Science Exhibition | 12-Feb-";
        List<String> student = open("stu1001", "pass1001", 15);
        assertEquals(8, student.size());
        // The same activity is absent for this student but present for the second parent's
        // account, so the list differs per user rather than being shared.
        assertFalse(String.join("", student).contains(science));
        List<String> parent = open("par1012", "ppass1012", 15);
        assertEquals(8, parent.size());
        assertTrue(String.join("", parent).contains(science));
        List<String> teacher = open("sunita.kapoor", "teach@123", 14);
        assertEquals(8, teacher.size());
        assertFalse(String.join("", teacher).contains("Book Week"));
        // The principal's list, at tile 12, has ten rows, while each other role sees eight.
        assertEquals(10, open("principal", "prin@123", 12).size());
    }

    @Test
    public void messagesForEachRole() {
        // Messages sit at tile 18 for students, parents and teachers, but at tile 15 for the
        // principal.
        List<String> student = open("stu1001", "pass1001", 18);
        assertEquals(3, student.size());
        assertEquals("Aarav, the library book Wings of Fire is overdue. Please return it this week. | 09-12-2026 | ",
                student.get(2));
        assertEquals("Fee for Oct-Dec received by cheque no. 204590. Thank you. | 05-10-2026 | ",
                open("par1001", "ppass1001", 18).get(2));
        assertEquals("Please submit the half yearly marks by 18-Dec-2026. | 11-12-2026 | ",
                open("anita.rao", "teach@123", 18).get(1));
        assertEquals("The board inspection visit is confirmed for 08-Jan-2027. | 07-12-2026 | ",
                open("principal", "prin@123", 15).get(1));
    }
}

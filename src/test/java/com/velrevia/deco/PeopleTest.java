/*
 * Tests the photo list screens for several roles: teachers, management, classmates, birthdays,
 * class students, colleagues and questionnaires. open restarts the app and logs in before opening
 * a tile, while backAndOpen stays in the same session and opens another tile from the dashboard;
 * both return the row texts of the photo list. students drives the class picker screen through to
 * a class's student list, and profileOfRow opens a row's profile. Two tests rebind a shown row to
 * another position, to check that a photo left from the first binding is cleared.
 */
package com.velrevia.deco;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.velrevia.deco.marksEntry.ResultEntryFragment;
import com.velrevia.deco.picassoItem.ListImageFragment;
import com.velrevia.deco.profile.UserProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18–J24: teachers, management, classmates, birthdays, class students, colleagues and questionnaires. */
public class PeopleTest extends AppTestBase {

    private static final int LIST = R.id.item_list_view;

    /** Starts the app, logs in and opens the tile: the rows of the photo list it shows. */
    private List<String> open(String user, String password, int tile) {
        restart();
        login(user, password);
        openTile(tile);
        waitForScreen(ListImageFragment.class);
        return rowTexts(LIST);
    }

    /** Back to the dashboard, then the rows of another tile's photo list. */
    private List<String> backAndOpen(int tile) {
        // Back pops the list screen, and idling the main looper lets the dashboard return before
        // the next tile tap.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        openTile(tile);
        waitForScreen(ListImageFragment.class);
        return rowTexts(LIST);
    }

    /** Picks the class on the class screen (RE 3233) and continues to its students. */
    private List<String> students(String className, int classesOffered) {
        waitForScreen(ResultEntryFragment.class);
        // The class dropdown sits in row 0 of the picker list.
        Spinner classes = row(LIST, 0).findViewById(R.id.spn_category_value);
        // The count of classes depends on the user: the callers expect one for the class teacher
        // and three for the principal.
        assertEquals(classesOffered, classes.getAdapter().getCount());
        for (int i = 0; i < classes.getAdapter().getCount(); i++) {
            // If no entry matches the name, nothing is selected.
            if (className.equals(classes.getAdapter().getItem(i))) classes.setSelection(i);
        }
        // Row 1, which holds Continue, exists only once the list has two rows.
        waitUntil(() -> rows(LIST).getAdapter().getItemCount() == 2);
        row(LIST, 1).findViewById(R.id.btn_coninue).performClick();
        waitForScreen(ListImageFragment.class);
        return rowTexts(LIST);
    }

    /** Taps a row and returns the first row of the profile it opens. */
    private String profileOfRow(int position) {
        tapRow(LIST, position);
        waitForScreen(UserProfileFragment.class);
        // Row 0 of the profile list is its Name row, as the callers' expected strings show.
        return rowText(LIST, 0);
    }

    @Test
    public void subjectAndOtherTeachers() {
        // Tiles 4 and 5 are two teacher lists. Between the student's account and the second
        // parent's account, the same two teachers swap places.
        List<String> subject = open("stu1001", "pass1001", 4);
        assertEquals(5, subject.size());
        assertEquals("Mr. Joseph D'Souza | Teaching Subjects :  Social Studies, Art Education |  | ", subject.get(3));
        assertEquals("Mrs. Sunita Kapoor | Teaching Subjects :  Social Studies, Computer Science |  | ",
                backAndOpen(5).get(0));
        assertEquals("Mrs. Sunita Kapoor | Teaching Subjects :  Social Studies, Computer Science |  | ",
                open("par1012", "ppass1012", 4).get(3));
        assertEquals("Mr. Joseph D'Souza | Teaching Subjects :  Social Studies, Art Education |  | ",
                backAndOpen(5).get(0));
    }

    @Test
    public void managementMembersForEachRole() {
        // Each row holds a login, a password and the management tile: 9 for students and parents,
        // 8 for staff.
        String[][] users = {{"stu1001", "pass1001", "9"}, {"par1001", "ppass1001", "9"},
                {"anita.rao", "teach@123", "8"}, {"principal", "prin@123", "8"}};
        for (String[] u : users) {
            List<String> members = open(u[0], u[1], Integer.parseInt(u[2]));
            assertEquals(3, members.size());
            assertEquals("Dr. Kavita Menon | Teaching Subjects :  Physics |  | ", members.get(0));
        }
    }

    @Test
    public void classmatesWithPhotos() {
        List<String> mates = open("stu1001", "pass1001", 6);
        assertEquals(5, mates.size());
        assertEquals("Diya Patel | Father's Name : Nikhil Patel | Mother's Name : Hetal Patel | ", mates.get(0));
        // The logged-in student's own name is not among the classmates.
        assertFalse(String.join("", mates).contains("Aarav"));
        // Each poll advances the looper by 300 ms so the photo load can finish. Row 0 is ready
        // once its progress view is gone.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return row(LIST, 0).findViewById(R.id.progress_photo).getVisibility() == View.GONE;
        });
        ImageView photo = row(LIST, 0).findViewById(R.id.image_view_photo);
        assertTrue(photo.getDrawable() != null);
        ImageView noPhoto = row(LIST, 4).findViewById(R.id.image_view_photo);
        // Row 4 has no photo, so its background is the ic_no_image drawable.
        assertEquals(R.drawable.ic_no_image, shadowOf(noPhoto.getBackground()).getCreatedFromResId());
        // a row scrolled off and bound again to a student with no photo shows none
        rows(LIST).getAdapter().bindViewHolder(rows(LIST).findViewHolderForAdapterPosition(0), 4);
        assertEquals(null, photo.getDrawable());
        // The second parent's account gets four classmates instead of five.
        assertEquals(4, open("par1012", "ppass1012", 6).size());
    }

    @Test
    public void upcomingBirthdaysFromToday() {
        // Each row holds a login, a password, the student birthday tile and the expected class;
        // the teacher birthday tile is the next one. An empty class only requires that the class
        // label is present, so any class passes for the principal.
        String[][] users = {{"stu1001", "pass1001", "7", "VI-A"}, {"par1001", "ppass1001", "7", "VI-A"},
                {"sunita.kapoor", "teach@123", "6", "VII-A"}, {"principal", "prin@123", "6", ""}};
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
        for (String[] u : users) {
            int tile = Integer.parseInt(u[2]);
            List<String> students = open(u[0], u[1], tile);
            List<String> teachers = backAndOpen(tile + 1);
            assertEquals(5, students.size());
            assertEquals(5, teachers.size());
            for (String row : students) assertTrue(row, row.contains("| Class : " + u[3]));
            for (List<String> rows : Arrays.asList(students, teachers)) {
                // The comparison starts from today, so no birthday may precede today and no later
                // row may come before an earlier one.
                LocalDate last = LocalDate.now();
                for (String row : rows) {
                    // The second ' | '-separated field is the date. Cutting off 'Date : ' leaves
                    // text in dd-MMM-yyyy form, parsed with English month names.
                    LocalDate date = LocalDate.parse(row.split(" \\| ")[1].substring("Date : ".length()), format);
                    // Equal dates pass, so two birthdays on one day are allowed.
                    assertFalse(row, date.isBefore(last));
                    last = date;
                }
            }
        }
    }

    @Test
    public void classStudentsAndThePrincipalOpensAProfile() {
        restart();
        login("sunita.kapoor", "teach@123");
        openTile(5);
        // The class teacher is offered only one class.
        List<String> own = students("VII-A", 1);
        assertEquals(5, own.size());
        assertEquals("Anika Sharma | Rakesh Sharma | Pooja Sharma | ", own.get(0));
        // A teacher tapping a student stays on the photo list; the principal's tap, below, opens a
        // profile.
        tapRow(LIST, 0);
        assertTrue(screen() instanceof ListImageFragment);

        restart();
        login("principal", "prin@123");
        openTile(5);
        assertEquals("Kabir Joshi | Prakash Joshi | Swati Joshi | ", students("VI-B", 3).get(1));
        assertEquals("Name | Kabir Joshi | ", profileOfRow(1));
        // Row 3 of the profile shows the class the principal picked.
        assertEquals("Class | VI-B | ", rowText(LIST, 3));
    }

    @Test
    public void colleaguesAndThePrincipalOpensAProfile() {
        List<String> mates = open("anita.rao", "teach@123", 4);
        assertEquals(6, mates.size());
        // The logged-in teacher is left out of their own colleague list.
        assertFalse(String.join("", mates).contains("Anita Rao"));
        // As with students, a teacher's tap on a colleague does not leave the photo list.
        tapRow(LIST, 0);
        assertTrue(screen() instanceof ListImageFragment);
        List<String> teachers = open("principal", "prin@123", 4);
        assertEquals(7, teachers.size());
        assertEquals("Mr. Vikram Pratap Singh | Address : 41 Hosur Road, Velrevia |  | ", teachers.get(1));
        assertEquals("Name | Mr. Vikram Pratap Singh | ", profileOfRow(1));
    }

    @Test
    public void questionnairesAndReplies() {
        // The questionnaire list is at tile 2 for every role, and its row count differs by role.
        assertEquals("Aarav Sharma asks | On 10-Nov-2026 | Can we use a calculator in the mathematics examination? | ",
                open("stu1001", "pass1001", 2).get(1));
        assertEquals(3, open("par1001", "ppass1001", 2).size());
        assertEquals("Srinivas Reddy asks | On 18-Nov-2026 | How is Ananya doing in English this term? | View replies | ",
                open("anita.rao", "teach@123", 2).get(1));
        assertEquals(6, open("principal", "prin@123", 2).size());
        // the asker's photo of row 0 goes when the row is bound again to a parent's question, which has none
        ImageView photo = row(LIST, 0).findViewById(R.id.image_question_view_photo);
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return photo.getDrawable() != null;
        });
        // Position 2 is a parent's question without an asker photo, so rebinding row 0's holder to
        // it must clear the drawable.
        rows(LIST).getAdapter().bindViewHolder(rows(LIST).findViewHolderForAdapterPosition(0), 2);
        assertEquals(null, photo.getDrawable());
        tapRow(LIST, 2);
        // Tapping a question opens its replies in another photo list, which holds two rows once
        // loaded.
        waitUntil(() -> screen() instanceof ListImageFragment && rowTexts(LIST).size() == 2);
        assertEquals("On  24-Oct-2026 | Mrs. Anita Rao answered | The route 4 bus leaves at 12:45 pm on Saturdays. | ",
                rowText(LIST, 1));
    }
}

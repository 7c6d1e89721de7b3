package com.velrevia.deco;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.home.HomeFragment;
import com.velrevia.deco.home.PrincipalHomeFragment;
import com.velrevia.deco.simplelist.ListFragment;
import com.velrevia.deco.tabpager.TabPagerFragment;
import com.velrevia.deco.timetable.PeriodFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.DayOfWeek;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J25: a student's timetable opens on today's tab; J17: the principal's timetable of a class or a teacher. */
public class TimetableTest extends AppTestBase {

    private static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    @Test
    public void studentTimetableOpensOnToday() {
        login("stu1001", "pass1001");
        openTile(10);
        TabLayout tabs = timetable();
        // Sunday matches no school day, so the pager stays on the first tab.
        DayOfWeek today = LocalDate.now().getDayOfWeek();
        int expected = today == DayOfWeek.SUNDAY ? 0 : today.getValue() - 1;
        assertEquals(DAYS[expected], tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // VI-A's second period (subject, teacher) and third period (subject) of each school day.
        String[] periods = {"Mathematics Mr. Vikram Pratap Singh English", "English Mrs. Anita Rao Science",
                "Hindi Mrs. Rekha Dubey Social Studies", "Hindi Mrs. Rekha Dubey English",
                "Social Studies Mr. Joseph D'Souza Mathematics", "Social Studies Mr. Joseph D'Souza Hindi"};
        assertEquals(periods[expected], period(1, R.id.txv_subject) + " " + period(1, R.id.txv_teacher)
                + " " + period(2, R.id.txv_subject));
        // the day pages leave with the timetable
        activity.onBackPressed();
        waitForScreen(HomeFragment.class);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof PeriodFragment);
        }
    }

    @Test
    public void principalSeesClassAndTeacherTimetables() {
        login("principal", "prin@123");
        openTile(9);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForScreen(ListFragment.class);
        assertEquals("VII-A | ", rowText(R.id.item_list_view, 2));
        tapRow(R.id.item_list_view, 2);
        showDay(timetable(), 0);
        assertEquals("1 Science Ms. Farah Khan", periodRow(0));

        activity.onBackPressed();
        activity.onBackPressed();
        waitForScreen(PrincipalHomeFragment.class);
        openTile(9);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitForScreen(ListFragment.class);
        assertEquals("Mrs. Sunita Kapoor | ", rowText(R.id.item_list_view, 4));
        tapRow(R.id.item_list_view, 4);
        showDay(timetable(), 1);
        // Tuesday: a free first period, then Computer Science in VII-A as the second
        assertEquals("1  --", periodRow(0));
        assertEquals("2 Computer Science VII-A", periodRow(1));
    }

    /** Waits for the timetable screen with its six day tabs. */
    private TabLayout timetable() {
        waitForScreen(TabPagerFragment.class);
        waitUntil(() -> this.<TabLayout>view(R.id.weekdays_tabs).getTabCount() == 6);
        return view(R.id.weekdays_tabs);
    }

    private void showDay(TabLayout tabs, int day) {
        tabs.getTabAt(day).select();
        ShadowLooper.idleMainLooper();
        assertEquals(DAYS[day], tabs.getTabAt(day).getText().toString());
        assertEquals(day, this.<ViewPager>view(R.id.time_table_view_pager).getCurrentItem());
    }

    /** Number, subject and teacher (or class) of a period row on the page the pager shows. */
    private String periodRow(int row) {
        return period(row, R.id.txv_period_count) + " " + period(row, R.id.txv_subject) + " "
                + period(row, R.id.txv_teacher);
    }

    /** A text of a period row on the page the pager shows. */
    private String period(int row, int textId) {
        ViewPager pager = view(R.id.time_table_view_pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.item_list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        TextView text = list.findViewHolderForAdapterPosition(row).itemView.findViewById(textId);
        return text.getText().toString();
    }
}

/*
 * Shows a grid dashboard of menu tiles for teacher and principal users and opens a screen for the
 * tapped tile. newInstance stores the column count and user type in the arguments, and onCreate
 * copies them into fields. onActivityCreated then uses them to size a GridLayoutManager, add
 * spacing, and fill a HomeItemRecyclerViewAdapter from getMenuItems. The adapter calls back into
 * onItemClick with a tile position, which must line up with the order in which getMenuItems adds
 * items; each handled position pushes a different fragment through replace.
 */
package com.velrevia.deco.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.assignments.AssignmentFragment;
import com.velrevia.deco.home.adapterItems.DashboardMenuItem;
import com.velrevia.deco.home.adapterItems.HomeItemRecyclerViewAdapter;
import com.velrevia.deco.leaveApply.LeaveApplicationFragment;
import com.velrevia.deco.marksEntry.ResultEntryFragment;
import com.velrevia.deco.picassoItem.ListImageFragment;
import com.velrevia.deco.profile.UserProfileFragment;
import com.velrevia.deco.simplelist.ListFragment;
import com.velrevia.deco.staffattendance.TeacherAttendanceFragment;
import com.velrevia.deco.tabpager.TabPagerFragment;
import com.velrevia.deco.utils.ConnectifyUtils;
import com.velrevia.deco.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentStaff extends DecoraBaseFragment implements HomeItemRecyclerViewAdapter.OnMenuItemClickCallback {

    /**
     * Not private because HomeFragmentStaff$$ViewBinder, in the same package, assigns it directly
     * from view id menu_list_recycler_view and sets it back to null on unbind.
     */
    RecyclerView mRecyclerView;

    /**
     * Number of grid columns, read from argument "ct".
     */
    private int mGridCount;

    /**
     * User type from argument "pkey"; it decides both whether any tiles are listed and whether
     * taps navigate.
     */
    private String mUserType;

    /**
     * Use this instead of the constructor so the values travel in the arguments Bundle, which the
     * platform keeps when it recreates the fragment; onCreate reads them back under the same keys.
     */
    public static HomeFragmentStaff newInstance(int columnCount, String userType) {
        HomeFragmentStaff fragment = new HomeFragmentStaff();
        Bundle args = new Bundle();
        args.putInt("ct", columnCount);
        args.putString("pkey", userType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt gives 0 when "ct" is absent, and getString gives null for a missing "pkey",
            // which then fails every user-type check below.
            mGridCount = arguments.getInt("ct");
            mUserType = arguments.getString("pkey");
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreate, so mGridCount is already set, and mRecyclerView must already be
        // bound. The same value is the span count for both the layout and the decoration, so
        // columns and offsets agree.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mGridCount);
        mRecyclerView.setLayoutManager(layoutManager);
        int spanCount = mGridCount;
        int spacing = getResources().getDimensionPixelSize(R.dimen.padding_medium);
        // includeEdge true asks HomeFragment's decoration to put spacing on the outer edges as
        // well as between items.
        mRecyclerView.addItemDecoration(new HomeFragment.GridSpacingItemDecoration(spanCount, spacing, true));
        // Passing this as the callback routes every tile tap to onItemClick with its adapter
        // position.
        HomeItemRecyclerViewAdapter recyclerViewAdapter = new HomeItemRecyclerViewAdapter(getMenuItems(), this);
        mRecyclerView.setAdapter(recyclerViewAdapter);
    }

    /**
     * Builds the tiles in a fixed order: index i here is the position handled by branch i in
     * onItemClick, so inserting or reordering a tile means renumbering those branches. "Teachers"
     * must match exactly while "Principal" matches in any case; any other type, or null, yields an
     * empty list and so an empty grid.
     */
    private List<DashboardMenuItem> getMenuItems() {
        List<DashboardMenuItem> menuItems = new ArrayList<>();
        if ("Teachers".equals(mUserType) || "Principal".equalsIgnoreCase(mUserType)) {
            menuItems.add(new DashboardMenuItem(getString(R.string.toolbar_profile_title), R.drawable.profile_logo));
            menuItems.add(new DashboardMenuItem(getString(R.string.toolbar_notice_title), R.drawable.ic_items));
            menuItems.add(new DashboardMenuItem(getString(R.string.toolbar_questionnaires), R.drawable.ic_ex_schedule));
            menuItems.add(new DashboardMenuItem(getString(R.string.toolbar_thoughts), R.drawable.ic_teacher));
            menuItems.add(new DashboardMenuItem("My Colleagues", R.drawable.ic_teacher));
            menuItems.add(new DashboardMenuItem("My Students", R.drawable.profile_logo));
            menuItems.add(new DashboardMenuItem("Student's Birthday", R.drawable.ic_events));
            menuItems.add(new DashboardMenuItem("Teacher's Birthday", R.drawable.ic_events));
            menuItems.add(new DashboardMenuItem("Management Members", R.drawable.profile_logo));
            menuItems.add(new DashboardMenuItem("Timetable", R.drawable.time_table_logo));
            menuItems.add(new DashboardMenuItem("Class Attendance", R.drawable.attendance));
            menuItems.add(new DashboardMenuItem("Show Marks", R.drawable.ic_ex_schedule));
            menuItems.add(new DashboardMenuItem("Assignments", R.drawable.time_table_logo));
            menuItems.add(new DashboardMenuItem("Mark Entry", R.drawable.ic_ex_schedule));
            menuItems.add(new DashboardMenuItem("My Upcoming Activities", R.drawable.time_table_logo));
            menuItems.add(new DashboardMenuItem("Leave Request", R.drawable.attendance));
            menuItems.add(new DashboardMenuItem("My Syllabus", R.drawable.ic_ex_schedule));
            menuItems.add(new DashboardMenuItem("Gallery", R.drawable.ic_ex_schedule));
            menuItems.add(new DashboardMenuItem("Messages", R.drawable.ic_events));
        }
        return menuItems;
    }

    @Override
    public void setToolbarTitle() {
        setTitleText(R.string.toolbar_home_title);
    }

    @Override
    public void onItemClick(int position) {
        // Connectivity is checked first; with no connection nothing opens and a Snackbar says so,
        // whatever the tile.
        if (ConnectifyUtils.isConnectedOrConnecting(getContext())) {
            // Here both user types are compared ignoring case; any other type only gets an
            // "Upcoming Feature" Snackbar.
            if ("Teachers".equalsIgnoreCase(mUserType) || "Principal".equalsIgnoreCase(mUserType)) {
                // Positions map one to one onto the 19 tiles of getMenuItems, 0 to 18, and a
                // position outside that range matches no branch and does nothing. For example,
                // "Mark Entry" is the fourteenth tile, so it arrives as position 13 and opens
                // ResultEntryFragment in TYPE_RESULT_ENTRY mode.
                if (position == 0) {
                    replace(UserProfileFragment.newInstance(), true, true); //Profile
                } else if (position == 1) {
                    replace(ListFragment.newInstance(0), true, true); //Notice
                } else if (position == 2) {
                    replace(ListImageFragment.newInstance(Constants.TEACHER_QUESTIONNAIRE), true, true); //QA
                } else if (position == 3) {
                    replace(ListFragment.newInstance(2), true, true); //Thought
                } else if (position == 4) {
                    replace(ListImageFragment.newInstance(Constants.TEACHER_TEACHER_ITEM), true, true);
                } else if (position == 5) {
                    // The "My Students" tile opens ResultEntryFragment in its TYPE_STUDENT_ONLY
                    // mode.
                    replace(ResultEntryFragment.newInstance(Constants.TYPE_STUDENT_ONLY), true, true);
                } else if (position == 6) {
                    replace(ListImageFragment.newInstance(Constants.STU_BIRTHDAY_ITEM), true, true);
                } else if (position == 7) {
                    replace(ListImageFragment.newInstance(Constants.TEACHER_BIRTHDAY_ITEM), true, true);
                } else if (position == 8) {
                    replace(ListImageFragment.newInstance(Constants.MANAGEMENT_MEMBER_ITEM), true, true);
                } else if (position == 9) {
                    replace(TabPagerFragment.newInstance(), true, true);
                } else if (position == 10) {
                    replace(TeacherAttendanceFragment.newInstance(), true, true);
                } else if (position == 11) {
                    replace(ResultEntryFragment.newInstance(Constants.TYPE_SHOW_MARKS_ONLY), true, true); //Show marks
                } else if (position == 12) {
                    replace(AssignmentFragment.newInstance(), true, true);//Assignments
                } else if (position == 13) {
                    replace(ResultEntryFragment.newInstance(Constants.TYPE_RESULT_ENTRY), true, true); //Marks list Entry
                } else if (position == 14) {
                    replace(ListFragment.newInstance(6), true, true); //My upcoming activity
                } else if (position == 15) {
                    // The literal "Teachers" is passed, not mUserType, so the value is the same
                    // when mUserType is "Principal".
                    replace(LeaveApplicationFragment.newInstance("Teachers"), true, true); //Leave Request
                } else if (position == 16) {
                        replace(ResultEntryFragment.newInstance(Constants.TYPE_SYLLABUS), true, true); //Syllabus
                } else if (position == 17) {
                    replace(GalleryFragment.newInstance(), true, true); //Gallery
                } else if (position == 18) {
                    replace(ListFragment.newInstance(Constants.MESSAGES), true, true); //Message
                }
            } else {
                Snackbar.make(getView(), "Upcoming Feature", Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(getView(), getString(R.string.common_no_internet_connection), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    private class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Number of columns; each adapter position is reduced modulo this to find its column.
         */
        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // With edges, each column's left and right offsets are split so every inner gap and
            // both outer sides equal spacing. Example with spanCount 3 and spacing 12: column 0
            // gets 12 and 4, column 1 gets 8 and 8, column 2 gets 4 and 12, so the inner gaps are
            // 4+8 and 8+4, both 12. Multiplying before dividing keeps integer truncation to one
            // step.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing, while every row gets bottom spacing, so
                // each row boundary is spaced once.
                if (position <spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides stay 0 and only inner gaps get spacing: with 3
                // columns and spacing 12, the columns get left and right of 0 and 8, 4 and 4, then
                // 8 and 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Every row but the first gets top spacing, leaving the grid's top flush.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}

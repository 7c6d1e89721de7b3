/*
 * Shows the home dashboard as a grid of menu tiles and opens a screen for the tile pressed.
 * newInstance stores the column count and user type as arguments, and onCreate reads them back.
 * onActivityCreated then builds the grid layout, its spacing decoration and an adapter over
 * getMenuItems, with this fragment as the click callback. Each tile's index in getMenuItems is the
 * position onItemClick matches on, so adding, removing or reordering a tile in one method needs
 * the same change in the other. Only the Students and Parents user types get tiles or navigation,
 * and other types get an empty grid.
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
import com.velrevia.deco.picassoItem.ListImageFragment;
import com.velrevia.deco.profile.UserProfileFragment;
import com.velrevia.deco.simplelist.ListFragment;
import com.velrevia.deco.tabpager.TabPagerFragment;
import com.velrevia.deco.utils.ConnectifyUtils;
import com.velrevia.deco.utils.Constants;
import com.velrevia.deco.viewattendance.AttendanceChartFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends DecoraBaseFragment implements HomeItemRecyclerViewAdapter
        .OnMenuItemClickCallback {

    private int mGridCount;
    RecyclerView mRecyclerView;
    private String mUserType;

    /**
     * count becomes the grid's column count and must be at least 1, because GridLayoutManager
     * rejects smaller span counts; userType is compared case-insensitively against Students and
     * Parents.
     */
    public static HomeFragment newInstance(int count, String userType) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("ct", count);
        args.putString("pkey", userType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, mGridCount stays 0 and mUserType stays null, and a null type gives an
        // empty menu.
        if (args != null) {
            mGridCount = args.getInt("ct");
            mUserType = args.getString("pkey");
        }
    }


    @Override
    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mGridCount);
        mRecyclerView.setLayoutManager(layoutManager);
        // The decoration computes columns from the grid's own column count.
        int spanCount = mGridCount;
        // Spacing is the medium padding in pixels; with includeEdge true, the decoration also
        // places it on the outer edges of the grid.
        int spacing = getResources().getDimensionPixelSize(R.dimen.padding_medium);
        boolean includeEdge = true;
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        // Passing this makes onItemClick the receiver of tile presses.
        mRecyclerView.setAdapter(new HomeItemRecyclerViewAdapter(getMenuItems(), this));
    }

    private List<DashboardMenuItem> getMenuItems() {
        List<DashboardMenuItem> items = new ArrayList<>();
        // equalsIgnoreCase returns false for a null type, so a missing type falls through to the
        // empty list.
        if ("Students".equalsIgnoreCase(mUserType)
                || "Parents".equalsIgnoreCase(mUserType)) {
            items.add(new DashboardMenuItem(getString(R.string.toolbar_profile_title), R.drawable.profile_logo));
            items.add(new DashboardMenuItem(getString(R.string.toolbar_notice_title), R.drawable.ic_items));
            items.add(new DashboardMenuItem(getString(R.string.toolbar_questionnaires), R.drawable.ic_ex_schedule));
            items.add(new DashboardMenuItem(getString(R.string.toolbar_thoughts), R.drawable.ic_teacher));
            items.add(new DashboardMenuItem("Subject Teachers", R.drawable.ic_teacher));
            items.add(new DashboardMenuItem("Other Teachers", R.drawable.ic_teacher));
            items.add(new DashboardMenuItem("My Classmates", R.drawable.profile_logo));
            items.add(new DashboardMenuItem("Student's Birthday", R.drawable.ic_events));
            items.add(new DashboardMenuItem("Teacher's Birthday", R.drawable.ic_events));
            items.add(new DashboardMenuItem("Management Members", R.drawable.profile_logo));
            items.add(new DashboardMenuItem("Timetable", R.drawable.time_table_logo));
            items.add(new DashboardMenuItem("YearlyAttendance", R.drawable.attendance));
            items.add(new DashboardMenuItem("Syllabus", R.drawable.ic_ex_schedule));
            items.add(new DashboardMenuItem("My Marks", R.drawable.ic_ex_schedule));
            items.add(new DashboardMenuItem("My Exam Result", R.drawable.ic_ex_schedule));
            items.add(new DashboardMenuItem("My Upcoming Activities", R.drawable.time_table_logo));
            items.add(new DashboardMenuItem("Tuition Fee", R.drawable.ic_ex_schedule));
            items.add(new DashboardMenuItem("Gallery", R.drawable.ic_ex_schedule));
            items.add(new DashboardMenuItem("Messages", R.drawable.ic_events));
            // Inserting Leave Request only for parents shifts Assignments from position 19 for
            // students to 20 for parents, and onItemClick mirrors this.
            if ("Parents".equalsIgnoreCase(mUserType)) {
                items.add(new DashboardMenuItem("Leave Request", R.drawable.attendance));
            }
            items.add(new DashboardMenuItem("Assignments", R.drawable.time_table_logo));

        }

        return items;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void setToolbarTitle() {
        setTitleText(R.string.toolbar_home_title);
    }


    /**
     * pos is the tapped tile's adapter position. Connectivity is checked first, then only Students
     * and Parents are dispatched on pos, each branch opening the screen for the tile at that
     * index. A pos with no branch, such as 20 for a student, does nothing.
     */
    @Override
    public void onItemClick(int pos) {
        if (ConnectifyUtils.isConnectedOrConnecting(getContext())) {
            if ("Students".equalsIgnoreCase(mUserType)
                    || "Parents".equalsIgnoreCase(mUserType)) {
                if (pos == 0) {
                    replace(UserProfileFragment.newInstance(), true, true);
                } else if (pos == 1) {
                    replace(ListFragment.newInstance(0), true, true);
                } else if (pos == 2) {
                    replace(ListImageFragment.newInstance(Constants.TEACHER_QUESTIONNAIRE), true, true);
                } else if (pos == 3) {
                    replace(ListFragment.newInstance(2), true, true);
                } else if (pos == 4) {
                    replace(ListImageFragment.newInstance(Constants.TEACHER_ITEM), true, true);
                } else if (pos == 5) {
                    replace(ListImageFragment.newInstance(Constants.OTHER_TEACHER_ITEM), true, true);
                } else if (pos == 6) {
                    replace(ListImageFragment.newInstance(Constants.CLASSMATE_ITEM), true, true);
                } else if (pos == 7) {
                    replace(ListImageFragment.newInstance(Constants.STU_BIRTHDAY_ITEM), true, true);
                } else if (pos == 8) {
                    replace(ListImageFragment.newInstance(Constants.TEACHER_BIRTHDAY_ITEM), true, true);
                } else if (pos == 9) {
                    replace(ListImageFragment.newInstance(Constants.MANAGEMENT_MEMBER_ITEM), true, true);
                } else if (pos == 10) {
                    replace(TabPagerFragment.newInstance(), true, true);
                } else if (pos == 11) {
                    replace(AttendanceChartFragment.newInstance(), true, true);
                } else if (pos == 12) {
                    replace(ListFragment.newInstance(3), true, true);
                } else if (pos == 13) {
                    replace(ListFragment.newInstance(5), true, true);
                } else if (pos == 14) {
                    replace(ListFragment.newInstance(4), true, true);
                } else if (pos == 15) {
                    replace(ListFragment.newInstance(6), true, true);
                } else if (pos == 16) {
                    replace(ListFragment.newInstance(7), true, true);
                } else if (pos == 17) {
                    replace(GalleryFragment.newInstance(), true, true);
                } else if (pos == 18) {
                    replace(ListFragment.newInstance(Constants.MESSAGES), true, true);
                } else if (pos == 19 && "Parents".equalsIgnoreCase(mUserType)) {
                    replace(LeaveApplicationFragment.newInstance("Parents"), true, true);
                } else if (pos == 19 && "Students".equalsIgnoreCase(mUserType)) {
                    replace(AssignmentFragment.newInstance(), true, true);
                } else if (pos == 20 && "Parents".equalsIgnoreCase(mUserType)) {
                    replace(AssignmentFragment.newInstance(), true, true);
                }
            } else {
                // Every tap by any other user type lands here, although getMenuItems gives those
                // types no tiles.
                Snackbar.make(getView(), "Upcoming Feature", Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(getView(), getString(R.string.common_no_internet_connection), Snackbar.LENGTH_LONG).show();
        }

    }


    /**
     * Pads grid items so the gaps between columns are equal. spanCount must match the layout's
     * column count, because the column is taken as the adapter position modulo spanCount.
     */
    static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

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
            // Assumes each item spans one column; with 3 columns, position 7 lands in column 1 of
            // the third row.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // The right inset of column c plus the left inset of column c+1 is exactly
                // spacing, whatever the rounding. With spanCount 3 and spacing 12, column 0 gets
                // 12 and 4, column 1 gets 8 and 8, and column 2 gets 4 and 12, so inner gaps are
                // 4+8 and 8+4 and both outer edges are 12.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top inset, while every row gets a bottom one, so rows
                // are spacing apart and the grid has margins above and below.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides are 0. With spanCount 3 and spacing 12, column 0
                // gets 0 and 8, column 1 gets 4 and 4, and column 2 gets 8 and 0, which keeps
                // inner gaps at 12.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Rows are separated by a top inset on every row after the first, so there is no
                // margin above or below the grid.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

}

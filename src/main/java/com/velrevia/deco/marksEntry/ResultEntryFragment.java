/*
 * Shows a RecyclerView form of dropdown rows and a Continue button. The user picks a class, and
 * for result entry also a subject and an exam, then the fragment opens the matching next screen.
 * It acts as the view for ResultEntryPresenterImpl: it reads the school code, username and user
 * type from shared preferences and hands them to the presenter. The presenter grows mItemList
 * through setUpAdapter, notifyAdapter and addButtonItem. Row picks come back through onItemClick,
 * which asks the presenter for the next fetch, and the button through onButtonClick. The presenter
 * is made once in initPresenter and is stopped and resumed with the fragment.
 */
package com.velrevia.deco.marksEntry;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.OnButtonItemClick;
import com.velrevia.deco.marksEntry.adapter.DropdownItem;
import com.velrevia.deco.marksEntry.adapter.ResultEntryFormAdapter;
import com.velrevia.deco.marksEntry.studentList.StudentListFragment;
import com.velrevia.deco.models.resultEntry.EntryStudentList;
import com.velrevia.deco.picassoItem.ListImageFragment;
import com.velrevia.deco.simplelist.ListFragment;
import com.velrevia.deco.utils.ConnectifyUtils;
import com.velrevia.deco.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ResultEntryFragment extends DecoraBaseFragment implements ResultEntryView, ResultEntryFormAdapter.OnDropdownSelected, OnButtonItemClick {
    /**
     * Key under which newInstance stores the screen type and onCreate reads it back.
     */
    private static final String BUNDLE_KEY_TYPE = "type";
    @BindView(R.id.item_list_view)
    RecyclerView mItemListView;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int mType;
    /**
     * The adapter is built over this same list, so each add or set here must be followed by a
     * notify call on mAdapter. The field outlives the view, which lets onViewCreated show the
     * earlier rows again.
     */
    private List<BaseAdapterItem> mItemList = new ArrayList<>();
    private ResultEntryFormAdapter mAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Class id of the last class pick, kept so that a later subject pick can send it together with
     * the subject id.
     */
    private String classid;
    private ResultEntryPresenter mPresenter;
    private String mCode, mUsername, mUserType;
    /**
     * isButtonAdded keeps Continue to a single row. autoFetch decides whether a pick in
     * onItemClick starts a fetch.
     */
    private boolean isButtonAdded, autoFetch;

    public static ResultEntryFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_TYPE, type);
        ResultEntryFragment fragment = new ResultEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(BUNDLE_KEY_TYPE);
        }
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_recycler, container, false);
    }

    @Override
    protected void initPresenter() {
        // The presenter is made only once, so a recreated view keeps the same presenter and its
        // stored screen type.
        if (mPresenter == null) {
            mPresenter = new ResultEntryPresenterImpl(getProvider(), this);
        }
    }

    @Override
    protected void setToolbarTitle() {
        // mType is the screen type code passed to newInstance
        if (mType == Constants.TYPE_SHOW_MARKS_ONLY) {
            setTitleText(R.string.toolbar_exam_marks);
        } else if (mType == Constants.TYPE_RESULT_ENTRY) {
            setTitleText(R.string.toolbar_result_entry);
        } else if (mType == Constants.TYPE_STUDENT_ONLY) {
            // Compares, ignoring case, against the user type that onViewCreated reads from
            // preferences.
            if (mUserType.equalsIgnoreCase("Principal"))
                setTitleText(R.string.toolbar_prince_students);
            else
                setTitleText(R.string.toolbar_students);
        } else if (mType == Constants.TYPE_STUDENT_RESULT_ONLY) {
            setTitleText(R.string.toolbar_exam_result);
        } else {
            setTitleText(R.string.toolbar_syllabus);
        }
        setBackEnabled();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing keys come back as empty strings, never null.
        SharedPreferences preferences = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        mCode = preferences.getString("sc_code", "");
        mUsername = preferences.getString("omv", "");
        mUserType = preferences.getString("userType", "");
        // An indeterminate dialog that the user cannot cancel, so it stays up until hideLoading or
        // onDestroy dismisses it.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        autoFetch = true;
        setManager(mItemListView, true);
        // An empty list means a first showing, so class sections are fetched. Otherwise the rows
        // from an earlier view are shown again without a request.
        if (mItemList == null || mItemList.size() == 0) {
            autoFetch = true;
            mPresenter.start(mCode, mUsername, mType, mUserType);
        } else {
            // While a reused list is shown, onItemClick ignores the picks that its rows report again
            // when bound, so they start no new fetch; a new pick fetches again.
            autoFetch = false;
            mAdapter = new ResultEntryFormAdapter(mItemList, this, this);
            mItemListView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    public void setUpAdapter(BaseAdapterItem item) {
        // Used for the first row only. It appends the row and builds a fresh adapter, which also
        // gives notifyAdapter and addButtonItem an adapter to notify.
        mItemList.add(item);
        mAdapter = new ResultEntryFormAdapter(mItemList, this, this);
        mItemListView.setAdapter(mAdapter);
    }

    /**
     * Finds the first dropdown whose category name equals the item's, ignoring case, and returns
     * -1 if none does. For example, with rows Class and Subject, an item named "Subject : " gives
     * 1.
     */
    private int itemIndex(DropdownItem item) {
        for (BaseAdapterItem baseAdapterItem : mItemList) {
            // The list may also hold the button item, which is not a dropdown
            if (!(baseAdapterItem instanceof DropdownItem)) {
                continue;
            }
            DropdownItem dropdownItem = (DropdownItem) baseAdapterItem;
            if (item.getCategoryName().equalsIgnoreCase(dropdownItem.getCategoryName())) {
                return mItemList.indexOf(dropdownItem);
            }
        }
        return -1;
    }

    @Override
    public void notifyAdapter(BaseAdapterItem item) {
        // A reply for a category already shown replaces that row in place, as when subjects are
        // fetched again after another class pick. A new category is appended. The cast means only
        // dropdown rows may come through here.
        int index = itemIndex((DropdownItem) item);
        if (index < 0) {
            mItemList.add(item);
            // The inserted position is the new last index, so this needs mAdapter to exist
            // already, from setUpAdapter or onViewCreated.
            mAdapter.notifyItemInserted(mItemList.size() - 1);
        } else {
            mItemList.set(index, item);
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void addButtonItem(BaseAdapterItem item) {
        // The presenter can call this after both a class pick and an exam reply, and this flag
        // keeps a single Continue row.
        if (!isButtonAdded) {
            mItemList.add(item);
            mAdapter.notifyItemInserted(mItemList.size() - 1);
            isButtonAdded = true;
        }
    }

    @Override
    public void showStudentList(EntryStudentList list, String maxMarks) {
        // Relies on positions 0, 1 and 2 holding class, subject and exam, which holds for type 3213 only.
        DropdownItem section = (DropdownItem) mItemList.get(0);
        // Each id is the id of the option at that row's selected index.
        String section_id = section.getOptionsList().get(section.getSelectedOptionIndex()).getId();
        DropdownItem subject = (DropdownItem) mItemList.get(1);
        String subject_id = subject.getOptionsList().get(subject.getSelectedOptionIndex()).getId();
        DropdownItem exam = (DropdownItem) mItemList.get(2);
        String exam_id = exam.getOptionsList().get(exam.getSelectedOptionIndex()).getId();
        replace(StudentListFragment.newInstance(list, maxMarks, section_id, subject_id, exam_id), true, true);
    }

    @Override
    public void launchStudentListScreen(String classId) {
        // The current screen type goes along, so the next screen knows which flow opened it.
        replace(ListImageFragment.newInstance(Constants.TEACHER_STUDENT_ITEM, classId, mType), true, true);
    }

    @Override
    public void launchSyllabus(String classId) {
        replace(ListFragment.newInstance(3, classId, ""), true, true);
    }

    @Override
    public void showLoading(int message) {
        mProgressDialog.setMessage(getString(message));
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(int message) {
        Snackbar.make(getView(), getString(message), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            // Marks the presenter as stopped, so that replies arriving while the fragment is
            // stopped only hide the loading dialog.
            mPresenter.stop();
        }
    }

    /** Its dialog goes with the screen, so a reply that comes later finds it already dismissed. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseAdapterItem item, int pos) {
        // pos is the index of the option just picked in that row.
        DropdownItem dropdownItem = (DropdownItem) item;
        // The row still holds its previous pick here, so a different one is the user's.
        if (pos != dropdownItem.getSelectedOptionIndex()) {
            autoFetch = true;
        }
        // These labels must match, character for character, the ones the presenter gives its rows,
        // including the trailing space in "Subject : ". A pick in the exam row starts nothing.
        if ("Class :".equals(dropdownItem.getCategoryName())) {
            if (autoFetch) {
                // Stored before the subject fetch, so that a later subject pick can send this
                // class id.
                classid = dropdownItem.getOptionsList().get(pos).getId();
                mPresenter.onClassSectionSelected(mCode, mUsername, dropdownItem.getOptionsList().get(pos).getId());
            }
        } else if ("Subject : ".equals(dropdownItem.getCategoryName())) {
            if (autoFetch) {
                mPresenter.onSubjectSelected(mCode, mUsername, classid, dropdownItem.getOptionsList().get(pos).getId());
            }
        }

    }

    @Override
    public void onButtonClick() {
        // Continue is sent only with a network connection. Without one, the user gets a message
        // and no request starts.
        if (ConnectifyUtils.isConnectedOrConnecting(getContext())) {
            mPresenter.onContinueButtonClick(mCode, mUsername, mItemList);
        } else {
            showErrorMessage(R.string.common_no_internet_connection);
        }
    }
}

/*
 * Shows a RecyclerView of photo items whose content and title depend on the request type given in
 * the arguments. onCreate reads the arguments. onViewCreated reads session values from the
 * AppPrefs preferences and then either builds items from the passed replies or hands the request
 * to the presenter. The presenter reports back through showLoading, hideLoading, showErrorMessage
 * and setAdapter. setAdapter keeps the items in mAdapterItems, so a recreated view reuses them
 * without a new request. Photo and question clicks replace this fragment with a profile, a list or
 * another instance of this fragment that shows replies.
 */
package com.velrevia.deco.picassoItem;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.models.questionnaire.AllReply;
import com.velrevia.deco.picassoItem.adapter.PhotoItem;
import com.velrevia.deco.picassoItem.adapter.PhotoListAdapter;
import com.velrevia.deco.profile.UserProfileFragment;
import com.velrevia.deco.simplelist.ListFragment;
import com.velrevia.deco.utils.Constants;
import com.velrevia.deco.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ListImageFragment extends DecoraBaseFragment implements ListImageView, PhotoListAdapter.OnPhotoClick {
    RecyclerView mListView;
    private ListImagePresenter mPresenter;
    private int mRequestType;
    private String mClassId;
    /**
     * Only read from the "replies" argument, which onQuestionClick sets when it opens the reply
     * mode.
     */
    private ArrayList<AllReply> mReplies;
    private int mShowMarks;
    private String mUserType;
    /**
     * Items from the last setAdapter call; null until the first load, then reused when the view is
     * rebuilt while this instance lives.
     */
    private List<BaseAdapterItem> mAdapterItems;
    private String mPanelUrl;
    private ProgressDialog mProgressDialog;

    public static ListImageFragment newInstance(int requestType, String classId, int showMarks) {
        ListImageFragment fragment = new ListImageFragment();
        Bundle args = new Bundle();
        args.putInt("request_type", requestType);
        args.putString("class_id", classId);
        args.putInt("show_marks", showMarks);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves class_id and show_marks unset, so onCreate reads them as null and 0.
     */
    public static ListImageFragment newInstance(int requestType) {
        ListImageFragment fragment = new ListImageFragment();
        Bundle args = new Bundle();
        args.putInt("request_type", requestType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRequestType = getArguments().getInt("request_type");
            mClassId = getArguments().getString("class_id");
            mShowMarks = getArguments().getInt("show_marks");
            mReplies = getArguments().getParcelableArrayList("replies");
        }
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.view_recycler, parent, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ListImagePresenterImpl(getProvider(), this);
    }

    /**
     * mUserType is only assigned in onViewCreated, so the branches that compare it rely on that
     * method having run first.
     */
    @Override
    protected void setToolbarTitle() {
        setBackEnabled();
        if (mRequestType == Constants.TEACHER_ITEM) {
            setTitleText(R.string.toolbar_subject_teacher);
        } else if (mRequestType == Constants.OTHER_TEACHER_ITEM) {
            setTitleText(R.string.toolbar_other_teacher);
        } else if (mRequestType == Constants.TEACHER_TEACHER_ITEM) {
            if (mUserType.equals("Principal")) {
                setTitleText(R.string.toolbar_prince_colleagues);
            } else {
                setTitleText(R.string.toolbar_colleagues);
            }
        } else if (mRequestType == Constants.CLASSMATE_ITEM) {
            setTitleText(R.string.toolbar_classmates);
        } else if (mRequestType == Constants.STU_BIRTHDAY_ITEM) {
            if (mUserType.equals("Principal")
                    || mUserType.equals("Parents")) {
                setTitleText(R.string.toolbar_principal_students_birthday);
            } else {
                setTitleText(R.string.toolbar_students_birthday);
            }
        } else if (mRequestType == Constants.TEACHER_BIRTHDAY_ITEM) {
            if (mUserType.equals("Principal")
                    || mUserType.equals("Parents")) {
                setTitleText(R.string.toolbar_prince_teacher_birthday);
            } else {
                setTitleText(R.string.toolbar_teacher_birthday);
            }
        } else if (mRequestType == Constants.MANAGEMENT_MEMBER_ITEM) {
            if (mUserType.equals("Principal")) {
                setTitleText(R.string.toolbar_principal_management_members);
            } else {
                setTitleText(R.string.toolbar_management_members);
            }
        } else if (mRequestType == Constants.TEACHER_STUDENT_ITEM) {
            if (mUserType.equals("Principal")) {
                setTitleText(R.string.toolbar_prince_students);
            } else {
                setTitleText(R.string.toolbar_students);
            }
        } else if (mRequestType == Constants.TEACHER_QUESTIONNAIRE) {
            setTitleText(R.string.toolbar_questionnaires);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Indeterminate and not cancelable, so only hideLoading closes it; showLoading and
        // hideLoading need this dialog to exist first.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        setManager(mListView, false);

        // Missing keys fall back to empty strings; the omv value goes to start in its username
        // position.
        SharedPreferences prefs = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        String schoolCode = prefs.getString("sc_code", "");
        String omv = prefs.getString("omv", "");
        mPanelUrl = prefs.getString("panel_path", "");
        mUserType = prefs.getString("userType", "");

        // A non-null cache means the view was rebuilt after a load, so the stored items are shown
        // again without calling the presenter.
        if (mAdapterItems == null) {
            // Request type 20 shows the replies passed in the arguments
            if (mRequestType == Constants.TEACHER_QUESTIONNAIRE_REPLY) {
                setAdapter(createRepliesAdapter());
            } else {
                // Needs mPresenter, which initPresenter sets.
                mPresenter.start(schoolCode, omv, mRequestType, mUserType, mClassId);
            }
        } else {
            setAdapter(mAdapterItems);
        }
    }

    /**
     * Maps each reply to a PhotoItem built from a date header, a name caption, the answer text and
     * the reply photo. Observable.from emits synchronously here, so the list is full when it is
     * returned.
     */
    private List<BaseAdapterItem> createRepliesAdapter() {
        List<BaseAdapterItem> items = new ArrayList<>();
        Observable.from(mReplies)
          .map(r -> new PhotoItem(StringUtils.format(new String[]{"On ", r.getAnsDate()}),
            StringUtils.format(new String[]{r.getReplyUserName(), "answered"}), r.getAns(), r.getReplyUserPhoto()))
          .forEach(items::add);

        return items;
    }

    @Override
    public void showLoading(int titleResId) {
        mProgressDialog.setMessage(getString(titleResId));
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(int errorResId) {
        Snackbar.make(getView(), getString(errorResId), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String error) {
        Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setAdapter(List<BaseAdapterItem> items) {
        mAdapterItems = items;
        // Only these five modes get this fragment as the click listener; every other mode passes
        // null, so the adapter has no listener to call.
        if (mShowMarks == Constants.TYPE_SHOW_MARKS_ONLY
                || mShowMarks == Constants.TYPE_STUDENT_RESULT_ONLY
                || mRequestType == Constants.TEACHER_QUESTIONNAIRE
                || mRequestType == Constants.TEACHER_STUDENT_ITEM
                || mRequestType == Constants.TEACHER_TEACHER_ITEM) {
            mListView.setAdapter(new PhotoListAdapter<>(items, mPanelUrl, this));
        } else {
            mListView.setAdapter(new PhotoListAdapter<>(items, mPanelUrl, null));
        }
    }

    @Override
    public void onPhotoClick(String userId, String userName) {
        // Marks modes are checked before the request type, so a fragment with a marks flag opens
        // ListFragment whatever its request type. For example, TYPE_STUDENT_RESULT_ONLY combined
        // with TEACHER_STUDENT_ITEM takes the second branch.
        if(mShowMarks == Constants.TYPE_SHOW_MARKS_ONLY) {
            replace(ListFragment.newInstance(8, mClassId, userId),
                    true, true);
        } else if(mShowMarks == Constants.TYPE_STUDENT_RESULT_ONLY) {
            replace(ListFragment.newInstance( 4, mClassId,
                    userId), true, true);
        } else if(mRequestType == Constants.TEACHER_STUDENT_ITEM) {
            // Only principals navigate here, and other users get no response. The student profile
            // receives the user name, while the teacher branch below passes the user id.
            if (mUserType.equalsIgnoreCase("Principal")) {
                replace(UserProfileFragment.newInstance(userName, "Students"),
                        true, true);
            }
        } else if(mRequestType == Constants.TEACHER_TEACHER_ITEM) {
            if (mUserType.equalsIgnoreCase("Principal")) {
                replace(UserProfileFragment.newInstance(userId, "Teachers"),
                        true, true);
            }
        }
    }

    /**
     * Opens a new instance in reply mode with only request_type and replies set, so class_id and
     * show_marks read as null and 0 there.
     */
    @Override
    public void onQuestionClick(ArrayList<AllReply> replies) {
        ListImageFragment fragment = new ListImageFragment();
        Bundle args = new Bundle();
        args.putInt("request_type", Constants.TEACHER_QUESTIONNAIRE_REPLY);
        args.putParcelableArrayList("replies", replies);
        fragment.setArguments(args);
        replace(fragment, true, true);
    }

}

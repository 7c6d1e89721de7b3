package com.velrevia.deco.simplelist;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.CustomAdapter;
import com.velrevia.deco.adapterItems.OnTimeTableIdSelectedCallback;
import com.velrevia.deco.examresult.ExamResultFragment;
import com.velrevia.deco.examresult.adapter.OnExamSelectedCallback;
import com.velrevia.deco.feedata.adapter.FeeDataFragment;
import com.velrevia.deco.models.Exam;
import com.velrevia.deco.models.FeeData.MonthData;
import com.velrevia.deco.models.ForgottedUser;
import com.velrevia.deco.simplelist.adapter.ForgottenItem;
import com.velrevia.deco.simplelist.adapter.NoticeItem;
import com.velrevia.deco.simplelist.adapter.ViewHolderFeeItem;
import com.velrevia.deco.simplelist.adapter.ViewHolderForgottenUser;
import com.velrevia.deco.simplelist.adapter.ViewHolderNoticeItem;
import com.velrevia.deco.simplelist.adapter.ViewHolderSyllabusItem;
import com.velrevia.deco.tabpager.TabPagerFragment;
import com.velrevia.deco.utils.Constants;
import com.velrevia.deco.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * One list screen per job id: 0 notices, 1 questionnaires, 2 thoughts, 3 syllabus, 4 exam result
 * sheets, 5 marks, 6 upcoming activities, 7 fees (the principal's by dates when a parameter list
 * is given), 8 a student's marks, 786 classes and 787 teachers for the timetable, 789 messages and
 * 790 the accounts found for a forgotten password. The rows and the presenter live on the
 * fragment, so both survive the view being rebuilt on the way back from the back stack.
 */
public class ListFragment extends DecoraBaseFragment implements ListView,
        ViewHolderSyllabusItem.OnListItemClickEventCallback, OnExamSelectedCallback,
        ViewHolderNoticeItem.OnNoticeItemClickEventCallback, ViewHolderFeeItem.OnFeeItemClickCallback,
        OnTimeTableIdSelectedCallback, ViewHolderForgottenUser.OnNameClick {

    private RecyclerView mListView;
    private ListPresenter mPresenter;
    private int mJobId;
    private String mClassId;
    private String mStudentId;
    private ArrayList<ForgottedUser> mForgottenUsers;
    private ArrayList<String> mFeeParams;
    private String mSchoolCode;
    private List<BaseAdapterItem> mAdapterItems;
    private ProgressDialog mProgressDialog;

    public static ListFragment newInstance(int jobId) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        args.putInt("job_id", jobId);
        fragment.setArguments(args);
        return fragment;
    }

    public static ListFragment newInstance(int jobId, String classId, String studentId) {
        ListFragment fragment = newInstance(jobId);
        fragment.getArguments().putString("class_id", classId);
        fragment.getArguments().putString("student_id", studentId);
        return fragment;
    }

    /**
     * Job 790: the accounts are listed as given, without a request.
     */
    public static ListFragment newInstance(int jobId, ArrayList<ForgottedUser> users) {
        ListFragment fragment = newInstance(jobId);
        fragment.getArguments().putParcelableArrayList("forgotten_users", users);
        return fragment;
    }

    /**
     * The principal's fees: params holds school code, user name, from date and to date, in that
     * order. The last value (-1 from the only caller) is not read.
     */
    public static ListFragment newInstance(int jobId, ArrayList<String> params, int type) {
        ListFragment fragment = newInstance(jobId);
        fragment.getArguments().putStringArrayList("fee_params", params);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mJobId = getArguments().getInt("job_id");
            mClassId = getArguments().getString("class_id");
            mStudentId = getArguments().getString("student_id");
            mForgottenUsers = getArguments().getParcelableArrayList("forgotten_users");
            mFeeParams = getArguments().getStringArrayList("fee_params");
        }
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.view_recycler, parent, false);
    }

    /**
     * Created once per fragment: the presenter keeps the last marks and fee replies, which
     * onExamSelected and onFeeSelected index into after the rows are shown again.
     */
    @Override
    public void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new ListPresenterImpl(getProvider(), this);
        }
    }

    @Override
    public void setToolbarTitle() {
        setBackEnabled();
        if (mJobId == 0) {
            setTitleText(R.string.toolbar_notice_title);
        } else if (mJobId == 1) {
            setTitleText(R.string.toolbar_questionnaires);
        } else if (mJobId == 2) {
            setTitleText(R.string.toolbar_thoughts);
        } else if (mJobId == 3) {
            setTitleText(R.string.toolbar_syllabus);
        } else if (mJobId == 4) {
            setTitleText(R.string.toolbar_exam_result);
        } else if (mJobId == 5 || mJobId == 8) {
            setTitleText(R.string.toolbar_exam_marks);
        } else if (mJobId == 6) {
            setTitleText(R.string.toolbar_upcoming_activities);
        } else if (mJobId == 7) {
            setTitleText(R.string.toolbar_fee);
        } else if (mJobId == Constants.CLASS_TIME_TABLE || mJobId == Constants.TEACHER_TIME_TABLE) {
            setTitleText(R.string.toolbar_time_table);
        } else if (mJobId == Constants.MESSAGES) {
            setTitleText(R.string.toolbar_messages);
        }
        // 790 is reached before login, where the screens set no title.
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = view.findViewById(R.id.item_list_view);
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        setManager(mListView, false);

        SharedPreferences prefs = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        mSchoolCode = prefs.getString("sc_code", "");
        String omv = prefs.getString("omv", "");
        String userType = prefs.getString("userType", "");

        if (mAdapterItems != null) {
            setUpAdapter(mAdapterItems);
        } else if (mForgottenUsers != null) {
            setUpAdapter(getForgottenUsers(mForgottenUsers));
        } else if (mFeeParams != null) {
            mPresenter.start(mFeeParams);
        } else {
            mPresenter.start(mSchoolCode, omv, mJobId, userType, mClassId, mStudentId);
        }
    }

    /**
     * The login id goes in as the item's user id (sent as dec_user_name on a reset) and the
     * person's name as the text shown.
     */
    private List<BaseAdapterItem> getForgottenUsers(List<ForgottedUser> users) {
        List<BaseAdapterItem> items = new ArrayList<>();
        Observable.from(users)
                .map(u -> new ForgottenItem(u.getUsername(), u.getName(), u.getUserType(), u.getMobile()))
                .forEach(items::add);
        return items;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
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
    public void setUpAdapter(List<BaseAdapterItem> resultItems) {
        // Kept so onViewCreated can show the same rows after the view is rebuilt.
        mAdapterItems = resultItems;
        mListView.setAdapter(new CustomAdapter(resultItems, this, this, this, this, this, this));
    }

    @Override
    public void setResult(Exam exam) {
        replace(ExamResultFragment.newInstance(exam), true, true);
    }

    @Override
    public void setFeedata(ArrayList<MonthData> monthdata) {
        replace(FeeDataFragment.newInstance(monthdata), true, true);
    }

    /**
     * Called after a password reset went through.
     */
    @Override
    public void close() {
        if (isAdded()) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Syllabus rows and the front and back of exam result sheets hand over a file name. As for
     * assignments (AssignmentFragment.onPdfClick), a name holding the school code is served under
     * the lesson plan path, any other under the download path.
     */
    @Override
    public void onclick(String fileID, int pos) {
        boolean lessonPlan = fileID != null && fileID.contains(mSchoolCode);
        openFile(lessonPlan ? "downloadPathLessonPlan" : "downloadPath", fileID);
    }

    @Override
    public void onExamSelected(int position) {
        mPresenter.onExamSelected(position);
    }

    /**
     * A notice with a file opens it from the uploaded files path; otherwise its text is shown.
     */
    @Override
    public void onNoticeClick(NoticeItem item) {
        if (!StringUtils.isEmpty(item.getDownloadProd())) {
            openFile("UploadedFilesPath", item.getDownloadProd());
        } else {
            new AlertDialog.Builder(getContext())
                    .setTitle(item.getHeading().replaceAll("&nbsp;", ""))
                    .setMessage(Html.fromHtml(item.getNoticeText()))
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void onFeeClick(int pos) {
        mPresenter.onFeeSelected(pos);
    }

    /**
     * A class (786) or teacher (787) picked for the principal's timetable.
     */
    @Override
    public void onSelection(String id) {
        replace(TabPagerFragment.newInstance(mJobId, id), true, true);
    }

    @Override
    public void onclick(ForgottenItem item) {
        mPresenter.onNameSelected(item, mSchoolCode);
    }

    /**
     * Opens the stored path prefix joined with the file name; a file name that is already a full
     * URL opens as it is.
     */
    private void openFile(String pathKey, String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            showErrorMessage("Failed to fetch PDF");
            return;
        }
        String url = fileName;
        if (!fileName.startsWith("http")) {
            url = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                    .getString(pathKey, "") + fileName;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showErrorMessage("No app can open " + url);
        }
    }
}

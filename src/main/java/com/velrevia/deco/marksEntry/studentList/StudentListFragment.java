/*
 * Shows the students of one mark-entry form and submits their marks. newInstance stores the
 * students, max mark and class, subject and exam ids as arguments, which onCreate and submit read
 * back. onActivityCreated reads the school code and user name from shared preferences and installs
 * a StudentListAdapter that edits the students in place. submit then turns every student with a
 * non-empty mark into JSON and sends it with those ids. The result arrives in onSuccess or
 * onError, and both close the progress dialog.
 */
package com.velrevia.deco.marksEntry.studentList;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.models.resultEntry.EntryStudentList;
import com.velrevia.deco.models.resultEntry.ResultEntryFormData;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.utils.StringUtils;
import com.velrevia.deco.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudentListFragment extends DecoraBaseFragment implements OnTaskFinishCallback<Response> {

    /**
     * This list is edited directly by the adapter's rows, so at submit time it holds the latest
     * marks.
     */
    private EntryStudentList students;

    @BindView(R.id.item_student_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_submit_marks)
    Button mBtnSubmit;

    @BindView(R.id.txv_max_marks)
    TextView mTotal;

    /**
     * Read from shared preferences in onActivityCreated, and sent as school code and user name on
     * submit.
     */
    private String code;
    private String username;
    private String maxMarks;
    private ProgressDialog mProgressDialog;

    public static StudentListFragment newInstance(EntryStudentList students, String maxMarks, String classId,
                                                  String subjectId, String examId) {
        Bundle args = new Bundle();
        args.putParcelable("stu_det", students);
        args.putString("max_m", maxMarks);
        args.putString("class_id", classId);
        args.putString("subject_id", subjectId);
        args.putString("exam_id", examId);
        StudentListFragment fragment = new StudentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only the students and the max mark are read here. The three ids stay in the
            // arguments until submit reads them.
            students = getArguments().getParcelable("stu_det");
            maxMarks = getArguments().getString("max_m");
        }
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_btn_with_recycler, container, false);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void setToolbarTitle() {
        setTitleText(R.string.toolbar_result_entry);
        setBackEnabled();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot dismiss it while a submission is in flight; only the
        // result callbacks close it.
        mProgressDialog.setCancelable(false);

        setManager(mRecyclerView, false);
        SharedPreferences preferences = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        code = preferences.getString("sc_code", "");
        username = preferences.getString("omv", "");
        setManager(mRecyclerView, false);
        // A sub type of "2" means grade entry, where a maximum mark has no use, so the total label
        // is hidden.
        if(students.getSubType().equalsIgnoreCase("2")){
            mTotal.setVisibility(View.GONE);
        }else {
            mTotal.setText("Max Marks : " + maxMarks);
        }
        setUpAdapter();
    }

    public void setUpAdapter() {
        // The adapter receives the same student list object, so marks entered in the rows are the
        // ones submit reads.
        mRecyclerView.setAdapter(new StudentListAdapter(students.getStudentList(), students.getFormStatus(),
                maxMarks, students.getSubType(), students.getGrades()));
    }

    @OnClick(R.id.btn_submit_marks)
    public void submit() {
        // The status check ignores case. An inactive form is never sent; only a short message is
        // shown.
        if (students.getFormStatus().equalsIgnoreCase("inactive")) {
            Snackbar.make(getView(), "Form edit disabled", Snackbar.LENGTH_SHORT).show();
        } else {
            // Hiding the keyboard does not clear focus, so the focus is cleared too: a mark still
            // being typed is stored when its field loses focus.
            Utils.hideSoftKeyboard(getActivity());
            mRecyclerView.clearFocus();
            // Students whose marks are empty are dropped, so ["45", "", "Ab."] yields two entries.
            // Each entry carries the shared max mark and the student id with surrounding spaces
            // removed.
            List<ResultEntryFormData> formDataList = new ArrayList<>();
            Observable.from(students.getStudentList())
                    .filter(m -> !StringUtils.isEmpty(m.getMarks()))
                    .map(n -> {
                        ResultEntryFormData formData = new ResultEntryFormData();
                        formData.setMark(n.getMarks());
                        formData.setMaxMark(maxMarks);
                        formData.setStudentId(n.getStudentId().trim());
                        return formData;
                    })
                    .forEach(formDataList::add);

            final String classId = getArguments().getString("class_id");
            final String subjectId = getArguments().getString("subject_id");
            final String examId = getArguments().getString("exam_id");

            String marksJson = new Gson().toJson(formDataList);
            // A LinkedHashMap keeps the request fields in the order they are put.
            Map<String, String> data = new LinkedHashMap<>();
            data.put("dec_school_code", code);
            data.put("dec_username", username);
            data.put("dec_class_id", classId);
            data.put("dec_subject_id", subjectId);
            data.put("dec_exam_id", examId);
            data.put("dec_exam_data", marksJson);

            mProgressDialog.setMessage("Submitting marks");
            mProgressDialog.show();
            // Subscribing on the io scheduler keeps the network call off the main thread, while
            // observeOn brings both results back to it for the dialog and the Snackbar.
            endWithView(getProvider().submitMarks(data)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSuccess,
                    this::onError));
        }
    }

    @Override
    public void onSuccess(Response response) {
        // When keepUntilResumed returns true, the method stops here. The lambda it was handed
        // repeats this call with the same response.
        if (keepUntilResumed(() -> onSuccess(response))) return;
        mProgressDialog.dismiss();
        Snackbar.make(getView(), response.getMessage(), Snackbar.LENGTH_LONG).show();
        // On a failed status only the message is shown, and the screen stays open with the entered
        // marks.
        if (response.isStatus()) {
            final NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(getActivity().getApplicationContext())
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentTitle("Mark Submission")
                            .setContentText(response.getMessage())
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(response.getMessage()))
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            // Get an instance of the NotificationManager service
            NotificationManager notificationManager = (NotificationManager) getActivity()
                    .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            // Build the notification and issue it with notification manager.
            notificationManager.notify(21213, notificationBuilder.build());
            // Leaves the screen only after a successful submission.
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Same deferral as in onSuccess, so the dialog and the Snackbar are only touched once
        // keepUntilResumed returns false.
        if (keepUntilResumed(() -> onError(throwable))) return;
        mProgressDialog.dismiss();
        Snackbar.make(getView(), "Marks Entry Failed", Snackbar.LENGTH_LONG).show();
        // Unlike a failed status, an error also leaves the screen.
        getFragmentManager().popBackStack();
    }
}

/*
 * Lets the user pick classes for one assignment and then assign it to them or remove it from them.
 * The class list and assignment id come from fragment arguments, the school code and username from
 * shared preferences, and the list is shown through AssignDeassignAdapter, which flips each item's
 * selected flag in place. The assign and deassign buttons call hitApi with flag "1" or "0"; it
 * turns the selected class ids into a JSON array, sends them with the other values through the
 * provider's setAssignment call, and shows a blocking progress dialog until onSuccess or onError
 * dismisses it.
 */
package com.velrevia.deco.assignments.assignDeassign;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;
import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.assignments.AssignmentPresenter;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.models.assignments.ClassAssignments;
import com.velrevia.deco.rest.OnTaskFinishCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssignDeassignFragment extends DecoraBaseFragment implements OnTaskFinishCallback<Response> {


    /**
     * Same list object the adapter toggles, so getSelectedClasses sees the user's current checks.
     */
    private ArrayList<ClassAssignments> classList;

    // Views and click handlers are bound by AssignDeassignFragment$$ViewBinder
    RecyclerView mRecyclerView;

    Button mAssign;

    Button mDeassign;
    private String mAssignmentId;
    private ProgressDialog mProgressDialog;
    private String code;
    private String username;
    private AssignmentPresenter mPresenter;


    @Override
    protected void initPresenter() {
    }

    /**
     * The keys class_det and ass_id must match the ones read in onCreate.
     */
    public static AssignDeassignFragment newInstance(ArrayList<ClassAssignments> classAssignments, String ass_id) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("class_det", classAssignments);
        args.putString("ass_id", ass_id);
        AssignDeassignFragment fragment = new AssignDeassignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, classList and mAssignmentId stay null.
        if (getArguments() != null) {
            classList = getArguments().getParcelableArrayList("class_det");
            mAssignmentId = getArguments().getString("ass_id");
        }
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_assign_deassign, container, false);
    }

    @Override
    protected void setToolbarTitle() {
        setTitleText(R.string.toolbar_assiggnments);
        setBackEnabled();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        // Not cancelable, so the user waits until a result callback dismisses it.
        mProgressDialog.setCancelable(false);
        setManager(mRecyclerView, false);
        SharedPreferences prefs = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        // Missing preferences give empty strings, and these are sent as they are in the request.
        code = prefs.getString("sc_code", "");
        username = prefs.getString("omv", "");
        setManager(mRecyclerView, true);
        setUpAdapter();
    }

    public void setUpAdapter() {
        mRecyclerView.setAdapter(new AssignDeassignAdapter(classList));
    }

    public void deassign() {
        hitApi("0");
    }

    public void assign() {
        hitApi("1");
    }


    /**
     * Example: items with ids "3" selected, "5" not and "8" selected give the JSON [3,8], while no
     * selection returns null. The Observable runs synchronously here, so list is full before the
     * size check, and a non-numeric id makes Integer.valueOf throw.
     */
    public String getSelectedClasses() {
        List<Integer> list = new ArrayList<>();
        Observable.from(classList)
                .filter(p -> p.isSelected())
                .map(p -> Integer.valueOf(p.getClassId()))
                .forEach(list::add);

        if (list.size() == 0) {
            return null;
        }
        return new Gson().toJson(list);
    }

    @Override
    public void onSuccess(Response response) {
        // When keepUntilResumed returns true the handler stops here; the lambda it receives
        // repeats this same call with the same response.
        if (keepUntilResumed(() -> onSuccess(response))) return;
        mProgressDialog.dismiss();
        // Only a true status shows the server message and pops back; a false status just dismisses
        // the dialog and leaves the screen open.
        if (response.isStatus()) {
            Snackbar.make(getView(), response.getMessage(), Snackbar.LENGTH_SHORT).show();
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Same deferral as onSuccess, replaying this call with the same throwable.
        if (keepUntilResumed(() -> onError(throwable))) return;
        mProgressDialog.dismiss();
        Snackbar.make(getView(), "Assignment Failed !", Snackbar.LENGTH_SHORT).show();
    }


    void hitApi(String flag) {
        String classesID = getSelectedClasses();
        // Checked before the dialog is shown, so with no class selected no request is sent and the
        // dialog never opens.
        if (classesID == null) {
            Snackbar.make(getView(), "Please select atleast one class section.", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("dec_school_code", code);
        params.put("dec_username", username);
        params.put("dec_assignment_id", mAssignmentId);
        params.put("dec_class_id", classesID);
        params.put("dec_flag", flag);
        mProgressDialog.setMessage("Submitting information");
        mProgressDialog.show();
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the dialog and Snackbar are touched; the subscription is passed to endWithView.
        endWithView(getProvider().setAssignment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));

    }
}

/*
 * Screen that lists a user's assignments. It reads the school code, user name and user type from
 * shared preferences, asks the presenter to load the assignments, and shows the result in a
 * recycler view or as a message. Tapping assign on a row fetches the teacher's classes and opens
 * the assign screen with that row's id. The floating button opens photo capture, and PDF taps
 * build a URL from a stored prefix and open it in an external viewer.
 */
package com.velrevia.deco.assignments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.assignments.adapter.AssignmentAdapter;
import com.velrevia.deco.assignments.assignDeassign.AssignDeassignFragment;
import com.velrevia.deco.models.assignments.ClassAssignments;
import com.velrevia.deco.models.assignments.TeacherAssignmentData;
import com.velrevia.deco.photocapture.PhotoCaptureFragment;
import com.velrevia.deco.utils.StringUtils;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class AssignmentFragment extends DecoraBaseFragment implements AssignmentView,AssignmentAdapter.OnAssignmentClick{
    @BindView(R.id.item_list_view)
    RecyclerView mRecyclerView;
    private ProgressDialog mProgressDialog;
    private AssignmentPresenter mPresenter;

    @BindView(R.id.btn_assignment)
    FloatingActionButton btn_assignment;
    SharedPreferences preferences;
    private String code;
    private String username;
    private String usertype;
    /**
     * Id from the last assign tap, held until the class list arrives and the assign screen is
     * opened.
     */
    private String mAssignmentId;

    public static AssignmentFragment newInstance(){
        return new AssignmentFragment();
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_recycler,container,false);
    }

    @Override
    protected void initPresenter() {
        mPresenter=new AssignmentPresenterImpl(getProvider(),this);
    }

    @Override
    protected void setToolbarTitle() {
        setTitleText(R.string.toolbar_assiggnments);
        setBackEnabled();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog must exist before mPresenter.start, which shows loading straight away.
        mProgressDialog=new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        setManager(mRecyclerView,false);

        // preferences is also read later by setUpAdapter, so it is set before the load starts.
        preferences = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        code = preferences.getString("sc_code", "");
        username = preferences.getString("omv", "");
        usertype = preferences.getString("userType", "");
        mPresenter.start(code,username,usertype);

        // Only teachers get the button shown here; for other user types it stays as the layout
        // defines it.
        if (preferences.getString("userType", "").equals("Teachers")) {
            btn_assignment.show();
        }
    }

    @Override
    public void showLoading(int resId) {
        mProgressDialog.setMessage(getString(resId));
        mProgressDialog.show();

    }

    @Override
    public void hideLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(int resId) {
        Snackbar.make(getView(),getString(resId),Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String msg) {
        // Unlike the resource-id variant, a text error also pops the back stack and leaves this
        // screen. The presenter sends text errors for missing user details and for failed
        // requests.
        Snackbar.make(getView(),msg,Snackbar.LENGTH_LONG).show();
        getFragmentManager().popBackStack();
    }


    @Override
    public void setUpAdapter(TeacherAssignmentData list) {
        mRecyclerView.setAdapter(new AssignmentAdapter(list,this,preferences.getString("userType", "")));

    }

    @Override
    public void launchAssignmentScreen(ArrayList<ClassAssignments> classAssignment) {
        replace(AssignDeassignFragment.newInstance(classAssignment,mAssignmentId),true,true);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_assignment)
    public void UploadAssignmentScreen() {

        // Errors from the fragment transaction are printed and ignored, so this screen stays in
        // place.
        try {
            replace(PhotoCaptureFragment.newInstance(), true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPdfClick(String path) {
        String downloadPath = this.getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("downloadPath", "");
        String code=this.getContext().getSharedPreferences("AppPrefs",Context.MODE_PRIVATE).getString("sc_code", "");
        String lessonPlanPath = this.getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("downloadPathLessonPlan", "");

        // Paths that contain the school code are served from the lesson plan location
        String URL="";
        // Example: with code "S1", the path "docs/S1/a.pdf" gets the lesson plan prefix, while
        // "docs/a.pdf" gets the download prefix.
        if(path.contains(code))
            URL=lessonPlanPath +path;
        else
            URL=downloadPath +path;

        // URL is empty only when both the chosen prefix and the path are empty. Otherwise an
        // ACTION_VIEW intent hands it to whichever app handles the URI.
        if(!StringUtils.isEmpty(URL)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
            startActivity(intent);
        }else {
            Toast.makeText(this.getContext(),"Failed to fetch PDF",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAssignClick(String id) {
        // The id must be stored before the request, because launchAssignmentScreen reads it when
        // the classes arrive.
        this.mAssignmentId=id;
        mPresenter.onAssignClick(code,username);
    }
}

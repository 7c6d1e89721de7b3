/*
 * Coordinates the assignment screen: it shows loading, calls the interactor, and acts as the
 * single callback for both requests, telling the results apart by type. While stopped, it drops
 * results and errors without touching the view.
 */
package com.velrevia.deco.assignments;

import com.velrevia.deco.R;
import com.velrevia.deco.models.ClassSection;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.models.assignments.ClassAssignments;
import com.velrevia.deco.models.assignments.TeacherAssignmentData;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.utils.StringUtils;

import java.util.ArrayList;

import rx.Observable;

public class AssignmentPresenterImpl implements AssignmentPresenter,OnTaskFinishCallback<Response> {
    private AssignmentInteractor mInteractor;
    private AssignmentView mView;
    /**
     * Starts true, is cleared by stop and is set again by resume.
     */
    private boolean isAlive;

    /*package*/ AssignmentPresenterImpl(DecoraRestServiceProvider provider,AssignmentView view) {
        this.mInteractor =new AssignmentInteractorImpl(provider);
        this.mView =view;
        this.isAlive =true;
    }

    @Override
    public void resume() {
        this.isAlive =true;
    }

    @Override
    public void stop() {
        this.isAlive =false;
    }

    @Override
    public void start(String code,String username,String usertype) {
        // Both code and username are required; if either is missing, the view gets a text error
        // and no request is made.
        if(!StringUtils.isEmpty(code)&&!StringUtils.isEmpty(username)){
            mView.showLoading(R.string.progress_fetch_data);
            mInteractor.fetchMyAssignments(code,username,usertype,this);
        }else {
            mView.showErrorMessage("No User detail");
        }
    }

    @Override
    public void onAssignClick(String code,String username) {
        mView.showLoading(R.string.progress_fetch_class_detail);
        mInteractor.fetchClasses(code,username,this);
    }

    @Override
    public void onSuccess(Response res) {
        if(isAlive){
            mView.hideLoading();
            // A ClassSection answers onAssignClick; any other Response is taken as the assignments
            // result and cast.
            if(res instanceof ClassSection) {
                ClassSection classSection=(ClassSection)res;
                mView.launchAssignmentScreen(getClasses(classSection));
            }else {
                TeacherAssignmentData list=(TeacherAssignmentData)res;
                // Example: status true with three assignments fills the list, while status true
                // with zero assignments, or status false, shows the server's message.
                if(list.getTeacherAssignmentList().isStatus()){
                    if(list.getTeacherAssignmentList().getAssignmentList().size()>0)
                        mView.setUpAdapter(list);
                    else
                        mView.showErrorMessage(list.getTeacherAssignmentList().getMessage());
                }else
                    mView.showErrorMessage(list.getTeacherAssignmentList().getMessage());
            }

        }
    }

    @Override
    public void onError(Throwable throwable) {
        if(isAlive) {
            mView.hideLoading();
            // The throwable is not shown; the user sees a fixed text.
            mView.showErrorMessage("Error Occurred");
        }
    }


    private ArrayList<ClassAssignments> getClasses(ClassSection record) {
        final ArrayList<ClassAssignments> list = new ArrayList<>();
        // Each section becomes a ClassAssignments with its class name, its id and the flag false.
        // Observable.from with no scheduler runs at once, so the list is full before it is
        // returned.
        Observable.from(record.getClassSectionList())
                .map(section -> new ClassAssignments(section.getcClass(),section.getClassId(),false))
                .forEach(list::add);
        return list;

    }

}

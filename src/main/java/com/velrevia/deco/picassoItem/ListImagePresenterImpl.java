/*
 * Fetches one of several school people lists (classmates, a teacher's students, student or teacher
 * birthdays, teacher mates, faculty groups or teacher questionnaires) through
 * ListImageInteractorImpl and turns the reply into rows for a ListImageView. start picks the
 * interactor call from the request type and passes this presenter as the callback, so onSuccess or
 * onError later receives the reply. onSuccess chooses a row builder by the reply's runtime class.
 * Each builder maps records one to one and in order into PhotoItem or QuestionPhotoItem through an
 * RxJava Observable. The isAlive flag, set by resume and stop, decides whether late replies still
 * reach the view.
 */
package com.velrevia.deco.picassoItem;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.models.FacultyMemberList;
import com.velrevia.deco.models.FriendsList;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.models.TeacherBirthdayList;
import com.velrevia.deco.models.TeacherMates;
import com.velrevia.deco.models.TeacherStudentsList;
import com.velrevia.deco.models.UpcomingBirthdayList;
import com.velrevia.deco.models.questionnaire.TeacherQuestionnaireList;
import com.velrevia.deco.picassoItem.adapter.PhotoItem;
import com.velrevia.deco.picassoItem.adapter.QuestionPhotoItem;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.utils.Constants;
import com.velrevia.deco.utils.ErrorHandlerUtil;
import com.velrevia.deco.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ListImagePresenterImpl implements ListImagePresenter, OnTaskFinishCallback<Response> {

    private final ListImageView mView;
    private final ListImageInteractor mInteractor;
    /**
     * False between stop and resume; replies arriving then are dropped without hiding the loading
     * indicator or showing any message.
     */
    private boolean isAlive;

    /**
     * The interactor is built here from the provider, so each presenter owns its own; isAlive
     * starts true, so a first start needs no resume call.
     */
    public ListImagePresenterImpl(DecoraRestServiceProvider mProvider, ListImageView mView) {
        this.mView = mView;
        this.mInteractor = new ListImageInteractorImpl(mProvider);
        this.isAlive = true;
    }

    @Override
    public void start(String schoolCode, String username, int requestType, String userType, String classId) {
        // With an empty username no request is made, and an empty error message is shown instead.
        if (!StringUtils.isEmpty(username)) {
            mView.showLoading(R.string.progress_fetch_data);
            // The teacher-student test that follows is a separate if, not an else-if, so its else
            // chain is also evaluated when the type is a classmate request.
            if (requestType == Constants.CLASSMATE_ITEM) {
                mInteractor.fetchFriendsList(schoolCode, username, this, userType);
            }if (requestType==Constants.TEACHER_STUDENT_ITEM) {

                // classId is sent only with this request type; no other fetch receives it.
                mInteractor.fetchTeacherStudentList(schoolCode, username, classId, userType,this);
            } else {
                    if (requestType == Constants.STU_BIRTHDAY_ITEM) {
                        mInteractor.fetchStudentBirthdays(schoolCode, username, this, userType);
                    } else if (requestType == Constants.TEACHER_BIRTHDAY_ITEM) {
                        mInteractor.fetchTeacherBirthdays(schoolCode, username, this, userType);
                    }else if (requestType == Constants.TEACHER_TEACHER_ITEM) {
                        mInteractor.fetchTeacherMates(schoolCode, username, userType,this);
                    }
                    else if (requestType == Constants.MANAGEMENT_MEMBER_ITEM
                            || requestType == Constants.TEACHER_ITEM
                            || requestType == Constants.OTHER_TEACHER_ITEM) {
                        // These three faculty types share one call, and requestType is forwarded
                        // along with it.
                        mInteractor.fetchFaculty(schoolCode, username, requestType, this, userType);
                    }
                    else if (requestType==Constants.TEACHER_QUESTIONNAIRE){
                        mInteractor.fetchQuestion(schoolCode,username,userType,this);
                    } }


        } else {
            mView.showErrorMessage("");
        }
    }

    @Override
    public void onSuccess(Response resp) {
        if (isAlive) {
            // A reply with status false is shown through its own message; only status true builds
            // rows.
            if (resp.isStatus()) {
                mView.hideLoading();
                // The reply's class, not the requested type, picks the builder; a successful reply
                // of any other Response subclass hides the loader but sets no adapter.
                if (resp instanceof FriendsList) {
                    FriendsList result = (FriendsList) resp;
                    mView.setAdapter(createAdapterItems(result.getFriendsList()));
                } else if (resp instanceof UpcomingBirthdayList) {
                    UpcomingBirthdayList result = (UpcomingBirthdayList) resp;
                    mView.setAdapter(createAdapterItemsForStudentsBirthday(result.getRecords()));
                } else if (resp instanceof TeacherBirthdayList) {
                    TeacherBirthdayList result = (TeacherBirthdayList) resp;
                    mView.setAdapter(createAdapterItemsForTeacherBirthday(result.getRecords()));
                } else if (resp instanceof FacultyMemberList) {
                    FacultyMemberList result = (FacultyMemberList) resp;
                    mView.setAdapter(createAdapterForFacultyItem(result.getFacultyList()));
                } else if (resp instanceof TeacherStudentsList) {

                        TeacherStudentsList result = (TeacherStudentsList) resp;
                        mView.setAdapter(createAdapterForTeacherStudentItem(result.getTeacherStudentsList()));

                }
                else if (resp instanceof TeacherMates) {
                    TeacherMates result = (TeacherMates) resp;
                    mView.setAdapter(createAdapterForTeacherMatesItem(result.getMatesList()));
                } else if (resp instanceof TeacherQuestionnaireList) {
                    TeacherQuestionnaireList result = (TeacherQuestionnaireList) resp;
                    mView.setAdapter(createAdapterForQuestionnairePhotoItem(result.getQuestionList()));
                }
            } else {
                mView.hideLoading();
                mView.showErrorMessage(resp.getMessage());
            }
        }
    }

    /**
     * Questionnaire rows become QuestionPhotoItem, which PhotoListAdapter renders as view type 1;
     * each row keeps the reply list in the form OnPhotoClick.onQuestionClick accepts.
     */
    private List<BaseAdapterItem> createAdapterForQuestionnairePhotoItem(ArrayList<TeacherQuestionnaireList.Question> questionList) {
        List<BaseAdapterItem> adapterItems = new ArrayList<>();
        // Observable.from on a list with no scheduler emits synchronously, so forEach has filled
        // adapterItems before the return; the other builders rely on the same behaviour.
        Observable.from(questionList)
                .map(question ->
                        new QuestionPhotoItem(question.getAskUserName(), question.getqDate(), question.getQuestion(),
                                question.getAskUserPhoto(), question.getAllReply()))
                .forEach(adapterItems::add);
        return adapterItems;
    }

    /**
     * Teacher birthday rows hold a name joined by StringUtils.format from title and name parts,
     * the date under "Date :", no extra line, no id and the photo path.
     */
    private List<BaseAdapterItem> createAdapterItemsForTeacherBirthday(List<TeacherBirthdayList.Record> birthdayList) {
        List<BaseAdapterItem> adapterItems = new ArrayList<>();
        Observable.from(birthdayList)
                .map(teacherBirthday ->
                        new PhotoItem(StringUtils.format(true, teacherBirthday.gettITLE(), teacherBirthday.getfNAME()
                                , teacherBirthday.getmIDNAME(), teacherBirthday.getlSTNAME()),
                                StringUtils.format("Date :", teacherBirthday.getDate1()), null, teacherBirthday.getpHOTO()))
                .forEach(adapterItems::add);

        return adapterItems;
    }


    @Override
    public void onError(Throwable e) {
        // Uses the same isAlive check as onSuccess; the shown text is derived from the throwable
        // by ErrorHandlerUtil.
        if (isAlive) {
            mView.hideLoading();
            mView.showErrorMessage(ErrorHandlerUtil.getErrorMessage(e));
        }
    }

    @Override
    public void resume() {
        isAlive = true;
    }

    @Override
    public void stop() {
        isAlive = false;
    }

    private String getDecoratedText(final String key, final String value) {
        SpannableString ss = new SpannableString(key + value);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, key.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss.toString();
    }
//for friends list
    private List<BaseAdapterItem> createAdapterItems(final List<FriendsList.Friend> friendsList) {
        // Friend rows carry the parents' names as the two labels and no id, and
        // ViewHolderPhotoItem.onClick needs an id before it calls back.
        List<BaseAdapterItem> adapterItems = new ArrayList<>();
        Observable.from(friendsList)
                .map(friend -> new PhotoItem(friend.getName(), StringUtils.format(true, "Father's Name :", friend.getFatherName()),
                        StringUtils.format(true, "Mother's Name :", friend.getMotherName()), friend.getPhoto()))
                .forEach(adapterItems::add);

        return adapterItems;
    }

    private List<BaseAdapterItem> createAdapterItemsForStudentsBirthday(List<UpcomingBirthdayList.StudentBirthday> studentBirthdays) {
        List<BaseAdapterItem> adapterItems = new ArrayList<>();
        Observable.from(studentBirthdays)
                .map(birthday ->
                        new PhotoItem(birthday.getsTNAME(), StringUtils.format("Date :", birthday.getDate1()),
                                birthday.getClassSection() == null ? "" : "Class : " + birthday.getClassSection(),
                                birthday.getpHOTO()))
                .forEach(adapterItems::add);

        return adapterItems;
    }

    private List<BaseAdapterItem> createAdapterForFacultyItem(final List<FacultyMemberList.FacultyMember> facultyMembers) {
        List<BaseAdapterItem> adapterItems = new ArrayList<>();

        Observable.from(facultyMembers)
                .map(teacher -> new PhotoItem(getName(teacher),
                        StringUtils.format("Teaching Subjects : ", teacher.getTeachingSubjects()), null, teacher.getPhoto()))
                .forEach(adapterItems::add);
        return adapterItems;
    }
// for teacher student List
    private List<BaseAdapterItem> createAdapterForTeacherStudentItem(final List<TeacherStudentsList.TeacherStudents> students) {
        // The six-argument constructor keeps the student id and login username, which a row tap
        // hands to OnPhotoClick.onPhotoClick.
        List<BaseAdapterItem> adapterItems = new ArrayList<>();

        Observable.from(students)
                .map(student -> new PhotoItem(student.getsTNAME(), student.getFatherName(),
                        student.getMotherName(), student.getpHOTO(),student.getsTID(),student.getUserName()))
                .forEach(adapterItems::add);
        return adapterItems;
    }

    private List<BaseAdapterItem> createAdapterForTeacherMatesItem(final List<TeacherMates.Mates> matesList) {
        // Mates use the five-argument constructor: the username becomes the id, loginUsername
        // stays null and the extra line is empty.
        List<BaseAdapterItem> adapterItems = new ArrayList<>();

        Observable.from(matesList)
                .map(mates -> new PhotoItem(mates.getName(),
                        "Address : " + mates.getCurrentAddress(), "",mates.getPhoto(),mates.getUsername()))
                .forEach(adapterItems::add);
        return adapterItems;
    }

    /**
     * Passes the leading true flag and the four name parts, the same call shape the
     * teacher-birthday rows use for their names.
     */
    private String getName(final FacultyMemberList.FacultyMember facultyMember) {
        return StringUtils.format(true,
                facultyMember.getTitle(),
                facultyMember.getFirstName(),
                facultyMember.getMidName(),
                facultyMember.getLastName()
        );
    }
}

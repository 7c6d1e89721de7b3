/*
 * Loads one of several school lists through ListInteractor and turns each reply into adapter rows
 * for ListView. Each start call shows loading and issues a fetch with this object as the callback.
 * onSuccess and onError hide loading and then, only while isAlive, branch on the reply's runtime
 * type to build rows with Rx Observable pipelines. Marks and fee replies are also kept in fields,
 * so later onExamSelected and onFeeSelected calls can find a row's source by its position. resume
 * and stop toggle isAlive, which gates everything onSuccess and onError show beyond hiding
 * loading.
 */
package com.velrevia.deco.simplelist;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.models.ClassSection;
import com.velrevia.deco.models.Exam;
import com.velrevia.deco.models.FeeData.Fee;
import com.velrevia.deco.models.FeeData.prince.PrinceFeeData;
import com.velrevia.deco.models.Message;
import com.velrevia.deco.models.NoticeList;
import com.velrevia.deco.models.PrincipleTeacherListForTT;
import com.velrevia.deco.models.QuestionnaireList;
import com.velrevia.deco.models.Response;
import com.velrevia.deco.models.StudentMarks;
import com.velrevia.deco.models.SyllabusList;
import com.velrevia.deco.models.ThoughtsList;
import com.velrevia.deco.models.UpcomingActivity;
import com.velrevia.deco.models.examresult.ExamResult;
import com.velrevia.deco.rest.OnTaskFinishCallback;
import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;
import com.velrevia.deco.simplelist.adapter.ExamItem;
import com.velrevia.deco.simplelist.adapter.FeeItem;
import com.velrevia.deco.simplelist.adapter.FeeTotalItem;
import com.velrevia.deco.simplelist.adapter.ForgottenItem;
import com.velrevia.deco.simplelist.adapter.MessageItem;
import com.velrevia.deco.simplelist.adapter.NoticeItem;
import com.velrevia.deco.simplelist.adapter.PrinceFeeItem;
import com.velrevia.deco.simplelist.adapter.QuestionnaireItem;
import com.velrevia.deco.simplelist.adapter.SingleRowItem;
import com.velrevia.deco.simplelist.adapter.SyllabusItem;
import com.velrevia.deco.simplelist.adapter.ThoughtItem;
import com.velrevia.deco.simplelist.adapter.UpcomingActivityItem;
import com.velrevia.deco.utils.Constants;
import com.velrevia.deco.utils.ErrorHandlerUtil;
import com.velrevia.deco.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

class ListPresenterImpl implements ListPresenter,OnTaskFinishCallback<Response> {

  private final ListView mView;
  /**
   * Set true by the constructor and resume() and false by stop(); only onSuccess and onError read
   * it.
   */
  private boolean isAlive;
  private final ListInteractor mInteractor;
  /**
   * Last StudentMarks reply. It is null until one arrives, so onExamSelected needs the marks list
   * to have been shown first.
   */
  private StudentMarks mMarksList;
  /**
   * Last Fee reply, read by onFeeSelected in the same way; null until a Fee reply arrives.
   */
  private Fee mFee;

  /**
   * Builds its own ListInteractorImpl over the given provider and starts alive, so replies reach
   * the view before any resume() call.
   */
  ListPresenterImpl(DecoraRestServiceProvider restServiceProvider, ListView view) {
    mView = view;
    mInteractor = new ListInteractorImpl(restServiceProvider);
    isAlive = true;
  }

  @Override
  public void start(String scCode, String userName, int jobId, String userType, String classId, String studentId) {

    // With no user name, nothing is fetched and only an error is shown.
    if (!StringUtils.isEmpty(userName)) {
      mView.showLoading(R.string.progress_fetch_data);
      // Each jobId is tested by a separate if rather than else-if; 0 to 8 pick fixed fetches and
      // the three Constants values pick class, teacher and message lists.
      if (jobId == 0) mInteractor.fetchNoticeList(scCode, userName, this, userType);
      if (jobId == 1) mInteractor.fetchQuestionnaireList(scCode, userName, this, userType);
      if (jobId == 2) mInteractor.fetchThoughtsList(scCode, userName, this, userType);
      if (jobId == 3) mInteractor.fetchSyllabus(scCode, userName, classId, this, userType);//Syllabus
      if (jobId == 4)
        mInteractor.fetchExamResult(scCode, userName, studentId, this, userType);//Exam Result
      if (jobId == 5) mInteractor.fetchMarks(scCode, userName, this, userType);//Marks
      if (jobId == 6) mInteractor.fetchUpcomingActivity(scCode, userName, this, userType);
      if (jobId == 7) mInteractor.fetchFee(scCode, userName, this, userType);
      if (jobId == 8) mInteractor.fetchStudentExamResult(scCode, userName, classId, studentId, userType, this);
      if(jobId == Constants.CLASS_TIME_TABLE){
        mInteractor.fetchClasses(scCode,userName,this);
      }
      if(jobId == Constants.TEACHER_TIME_TABLE){
        mInteractor.fetchTeachers(scCode,userName,this);
      }
      if(jobId == Constants.MESSAGES){
        mInteractor.fetchMessages(scCode,userName,this);
      }
    } else mView.showErrorMessage(R.string.error_user_id_not_saved);
  }

  /**
   * Shows the result of the exam at the given position.
   */
  @Override
  public void onExamSelected(int position) {
    // Position indexes the same exam list that getMarks turned into rows one for one, so a row and
    // its exam line up.
    mView.setResult(mMarksList.getExamList().get(position));
  }

  @Override
  public void onFeeSelected(int position) {
    // getFees maps records without filtering, so the row position is also the record index.
    mView.setFeedata(mFee.getRecords().get(position).getMonthdata());
  }

  @Override
  public void onNameSelected(ForgottenItem item,String scCode) {
    // The reply arrives in onSuccess like any fetch result.
    mView.showLoading(R.string.progress_post_change_password);
    mInteractor.resetPassword(scCode,item,this);
  }

  @Override
  public void start(ArrayList<String> feeParams) {
    // A null or empty list starts no fetch and shows no loading.
    if(feeParams != null && feeParams.size() > 0) {
      mView.showLoading(R.string.progress_fetch_data);
      mInteractor.fetchFeeForPrinciple(feeParams,this);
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

  @Override
  public void onSuccess(Response response) {
    // After stop() replies are dropped, so a late reply never reaches a stopped view; only its
    // loading is hidden, so the view is not left blocked when it resumes.
    mView.hideLoading();
    if (isAlive) {
      // A false status shows the server's message instead of a list.
      if (response.isStatus()) {
        if (response instanceof NoticeList) {
          NoticeList list = (NoticeList) response;
          mView.setUpAdapter(getAdapterItems(list.getNoticeList()));
        } else if (response instanceof ThoughtsList) {
          ThoughtsList list = (ThoughtsList) response;
          mView.setUpAdapter(getThoughtList(list.getThoughtsList()));
        } else if (response instanceof QuestionnaireList) {
          QuestionnaireList list = (QuestionnaireList) response;
          mView.setUpAdapter(getQuestionnaireList(list.getQuestionnaireList()));
        } else if (response instanceof SyllabusList) {
          SyllabusList list = (SyllabusList) response;
          mView.setUpAdapter(getSyllabusList(list));
        } else if (response instanceof ExamResult) {
          ExamResult result = (ExamResult) response;
          mView.setUpAdapter(getExamResult(result));
        } else if (response instanceof StudentMarks) {
          StudentMarks marks = (StudentMarks) response;
          // Stored for onExamSelected before the rows are built.
          mMarksList = marks;
          mView.setUpAdapter(getMarks(marks));
        } else if (response instanceof UpcomingActivity){
          UpcomingActivity activity = (UpcomingActivity) response;
          // A null or empty record list shows an error text instead of an empty adapter.
          if (activity.getRecordList() != null && activity.getRecordList().size() > 0)
            mView.setUpAdapter(getActivities(activity));
          else {
            mView.showErrorMessage("No ForgottedUser");
          }
        } else if (response instanceof Fee){
          Fee fee = (Fee) response;
          mFee = fee;
          mView.setUpAdapter(getFees(fee));
        } else if (response instanceof ClassSection){
          ClassSection section = (ClassSection) response;
          // An empty class list leaves the view unchanged, with loading already hidden and no
          // error shown.
          if (section.getClassSectionList().size() > 0)
          mView.setUpAdapter(getClasses(section.getClassSectionList()));
        } else if (response instanceof PrincipleTeacherListForTT){
          PrincipleTeacherListForTT teacherList = (PrincipleTeacherListForTT) response;
          // As with classes, an empty teacher list shows nothing.
          if (teacherList.getRecords().size() > 0)
          mView.setUpAdapter(getTeachers(teacherList.getRecords()));
        } else if (response instanceof Message){
          Message message = (Message) response;
          if (message.getRecords() != null && message.getRecords().size() > 0)
          mView.setUpAdapter(getMessages(message.getRecords()));
          else
          mView.showErrorMessage("No messages");
        } else if (response instanceof PrinceFeeData) {
          PrinceFeeData data = (PrinceFeeData) response;
          if (data.getFeeRecords() != null && data.getFeeRecords().size() > 0)
          mView.setUpAdapter(getPrinceFee(data.getFeeRecords()));
          else
            mView.showErrorMessage("No record");
        }
        else mView.close();
      } else {
        mView.showErrorMessage(response.getMessage());
      }
    }
  }

  /**
   * Flattens the sections into one row per payment in section order, inserts a total row after the
   * first section's rows, and appends the other total when there are two sections. For Cash with 3
   * rows and Cheque with 2, rows 0 to 2 are cash, the cash total is inserted at index 3, the
   * cheque rows move to 4 and 5, and the cheque total is appended as row 6.
   */
  private List<BaseAdapterItem> getPrinceFee(List<PrinceFeeData.FeeRecord> record) {
    int cashIndex = getSectionIndex(record,"Cash");
    int chequeIndex = getSectionIndex(record,"Cheque");
    // 0 when there is no Cash section.
    int cashCount = (cashIndex >= 0) ? record.get(cashIndex).getFeedRecord().size() : 0;
    // -1 when there is no Cheque section. It is used as an insert index only when the first
    // section is Cheque, and then chequeIndex is 0.
    int chequeCount = (chequeIndex >= 0) ? record.get(chequeIndex).getFeedRecord().size() : -1;
    String cashTotal = (cashIndex >= 0) ? getAmount(record.get(cashIndex).getFeedRecord()) : "";
    String chequeTotal = "";
    if (record.size() == 2)
      chequeTotal = getAmount(record.get(chequeIndex).getFeedRecord());
    List<BaseAdapterItem> result = new ArrayList<>();
    Observable
        .from(record)
        .flatMap(feedRecord -> Observable.from(feedRecord.getFeedRecord()))
        .map(feedata ->
            new PrinceFeeItem(feedata.getPaymode(),feedata.getPrintTitle(),feedata.getPaid(),feedata.getActualAmount(),feedata.getConcessionAmount())
        )
        .forEach(result::add);
    // Totals are added only when a Cash section has at least one payment; otherwise the list holds
    // payment rows alone.
    if (cashCount > 0){
      // When Cheque comes first its rows sit at 0 to chequeCount - 1, so its total goes right
      // after them and the cash total goes at the end; otherwise the order is mirrored.
      if (record.get(0).getPaymode().equalsIgnoreCase("Cheque")){
      result.add(chequeCount,new FeeTotalItem("Total Cheque : Rs "+chequeTotal));
        if (record.size() == 2)
      result.add(new FeeTotalItem("Total Cash : Rs "+cashTotal));
      }
      else {
        result.add(cashCount,new FeeTotalItem("Total Cash : Rs "+cashTotal));
        if (record.size() == 2)
        result.add(new FeeTotalItem("Total Cheque : Rs "+chequeTotal));
      }
    }
    return result;
  }

  private int getSectionIndex(List<PrinceFeeData.FeeRecord> record, String paymode) {
       // Compares case-insensitively and returns the index of the first matching section, or -1. A
       // section with a null paymode never matches, because the literal is the receiver.
       for (PrinceFeeData.FeeRecord section : record) {
          if (paymode.equalsIgnoreCase(section.getPaymode()))
          return record.indexOf(section);
       }
    return -1;
  }

  /**
   * Sums the paid fields in decimal, so 10, 2.5 and 2.5 give 15 and 0.1 and 0.2 give 0.3. A
   * non-numeric value throws NumberFormatException.
   */
  private String getAmount(List<PrinceFeeData.Feedata> feedRecord) {
    BigDecimal amount = BigDecimal.ZERO;
    for (int i = 0;i < feedRecord.size();i++)
      amount = amount.add(BigDecimal.valueOf(Double.parseDouble(feedRecord.get(i).getPaid())));
    // Stripping zeros alone turns 100.0 into 1E+2, and toPlainString prints that as 100. An empty
    // list gives 0.
    return amount.stripTrailingZeros().toPlainString();
  }

  /**
   * Records with a null message are dropped, so row positions can differ from record indexes.
   */
  private List<BaseAdapterItem> getMessages(List<Message.Record> records) {
    List<BaseAdapterItem> items = new ArrayList<>();
    Observable
        .from(records)
        .filter(x -> x.getMessage() != null)
        .map(x -> new MessageItem(x.getMessage(),x.getDdatetime()))
        .forEach(items::add);
    return items;
  }

  /**
   * Every row gets the same common data from the reply, and no record is dropped, which keeps
   * positions aligned for onFeeSelected.
   */
  private List<BaseAdapterItem> getFees(Fee fee) {
    List<BaseAdapterItem> items = new ArrayList<>();
    Observable
        .from(fee.getRecords())
        .map(x -> new FeeItem(x.getInstName(),x.getPaymode(),x.getBankName(),x.getPaiddate(),x.getCheque(),fee.getCommonData()))
        .forEach(items::add);
    return items;
  }

  /**
   * Reached only with a non-empty record list; it builds one row per record.
   */
  private List<BaseAdapterItem> getActivities(UpcomingActivity activity) {
    List<BaseAdapterItem> items = new ArrayList<>();
    Observable
        .from(activity.getRecordList())
        .map(x -> new UpcomingActivityItem(x.getaCTIVITYNAME(),x.getDate1()))
        .forEach(items::add);
    return items;
  }

  @Override
  public void onError(Throwable t) {
    // Same guard as onSuccess: no view calls after stop() but hiding the loading.
    mView.hideLoading();
    if (isAlive) {
      mView.showErrorMessage(ErrorHandlerUtil.getErrorMessage(t));
    }
  }

  //gets exams
  private List<BaseAdapterItem> getMarks(StudentMarks marks) {
    // No exam is filtered out, so row n is exam n of the stored list that onExamSelected reads.
    List<BaseAdapterItem> items = new ArrayList<>();
    Observable
        .from(marks.getExamList())
        .map(x -> new SingleRowItem(x.getExamName()))
        .forEach(items::add);
    return items;
  }

  /**
   * One row per entry of the exam list, with no filtering.
   */
  private List<BaseAdapterItem> getExamResult(ExamResult result) {
    List<BaseAdapterItem> items = new ArrayList<>();
    Observable
        .from(result.getExamList())
        .map(x -> new ExamItem(x.getfINYEAR(), x.getFrontSide(), x.getBackSide()))
        .forEach(items::add);
    return items;
  }

  private List<BaseAdapterItem> getQuestionnaireList(List<QuestionnaireList.Questionnaire> questionnaireList) {
    List<BaseAdapterItem> items = new ArrayList<>();
    Observable
        .from(questionnaireList)
        .map(x -> new QuestionnaireItem(x.getqDate(), x.getUserid(), x.getQuestion()))
        .forEach(items::add);
    return items;
  }

  private List<BaseAdapterItem> getSyllabusList(SyllabusList list) {
    List<BaseAdapterItem> items = new ArrayList<>();
    Observable
        .from(list.getSyllabusList())
        .map(syllabi -> new SyllabusItem(syllabi.getsYLLTITLE(), syllabi.getsYLLFILENAME()))
        .forEach(items::add);
    return items;
  }

  /**
   * One row per notice, in reply order.
   */
  private List<BaseAdapterItem> getAdapterItems(List<NoticeList.Notice> noticeList) {
    List<BaseAdapterItem> items = new ArrayList<>();
    Observable
        .from(noticeList)
        .map(n -> new NoticeItem(n.getNdt(), n.getHeading(), n.getNotice(), n.getDownloadProd()))
        .forEach(items::add);
    return items;
  }

  /**
   * Dropping null texts means ThoughtItem never receives a null thought text, and positions can
   * differ from the source list.
   */
  private List<BaseAdapterItem> getThoughtList(List<ThoughtsList.Thought> list) {
    List<BaseAdapterItem> items = new ArrayList<>();
    Observable
        .from(list)
        .filter(s -> s.getThoughtTxt() != null)
        .map(t -> new ThoughtItem(t.getThoughtTxt(), t.getEnteredBy()))
        .forEach(items::add);
    return items;
  }

  /**
   * Records without a class id are skipped, and each row carries the class name, the id and the
   * value 1 passed to SingleRowItem.
   */
  private List<BaseAdapterItem> getClasses(List<ClassSection.Record> list) {
    List<BaseAdapterItem> items = new ArrayList<>();
    Observable
        .from(list)
        .filter(s -> s.getClassId() != null)
        .map(t -> new SingleRowItem(t.getcClass(),t.getClassId(),1))
        .forEach(items::add);
    return items;
  }

  /**
   * Same shape as getClasses, with records whose getEmpid is null skipped.
   */
  private List<BaseAdapterItem> getTeachers(List<PrincipleTeacherListForTT.Record> list) {
    List<BaseAdapterItem> items = new ArrayList<>();
    Observable
        .from(list)
        .filter(s -> s.getEmpid() != null)
        .map(t -> new SingleRowItem(t.getName(),t.getEmpid(),1))
        .forEach(items::add);
    return items;
  }
}

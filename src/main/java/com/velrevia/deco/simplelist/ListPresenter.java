/*
 * Contract for the list screen's presenter: the two start overloads choose what to fetch, and the
 * selection callbacks act on rows that are already shown.
 */
package com.velrevia.deco.simplelist;

import com.velrevia.deco.mvpcommon.MvpPresenter;
import com.velrevia.deco.simplelist.adapter.ForgottenItem;

import java.util.ArrayList;

interface ListPresenter extends MvpPresenter {

  void start(String scCode, String userName, int jobId, String userType, String classId,
      String studentId);

  void onExamSelected(int position);

  void onFeeSelected(int position);

  void onNameSelected(ForgottenItem item,String scCode);

  void start(ArrayList<String> feeParams);
}

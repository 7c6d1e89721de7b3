package com.velrevia.deco.simplelist;

import com.velrevia.deco.mvpcommon.MvpPresenter;
import com.velrevia.deco.simplelist.adapter.ForgottenItem;

import java.util.ArrayList;

/**
 * Screen presenter contract; both start overloads begin a fetch.
 */
interface ListPresenter extends MvpPresenter {

  /**
   * Starts one fetch, chosen by the numeric job id.
   */
  void start(String mClassId, String mEmpId, int mJobId, String mBookId, String mQuesId,
      String mExamId);

  void onExamSelected(int position);

  void onFeeSelected(int position);

  void onNameSelected(ForgottenItem item,String s);

  void start(ArrayList<String> id);
}

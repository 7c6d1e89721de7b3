/*
 * Screen the list presenter drives: it receives built rows, a chosen exam, a fee record's month
 * data, or a close request.
 */
package com.velrevia.deco.simplelist;

import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.models.Exam;
import com.velrevia.deco.models.FeeData.MonthData;
import com.velrevia.deco.mvpcommon.MvpView;

import java.util.ArrayList;
import java.util.List;

interface ListView extends MvpView {

  void setUpAdapter(List<BaseAdapterItem> resultItems);

  void setResult(Exam exam);

  void setFeedata(ArrayList<MonthData> monthdata);

  void close();
}

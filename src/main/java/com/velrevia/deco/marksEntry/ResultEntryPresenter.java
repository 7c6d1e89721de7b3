/*
 * The steps of the form as the fragment reports them: start when the view is created, one call per
 * pick in the class and subject rows, and one for Continue with the whole row list.
 */
package com.velrevia.deco.marksEntry;

import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.mvpcommon.MvpPresenter;

import java.util.List;

public interface ResultEntryPresenter extends MvpPresenter {
    void start(String code,String username,int type,String userType);

    void onClassSectionSelected(String code,String username,String classSectionId);

    void onSubjectSelected(String code,String username,String sectionId, String subjectId);

    void onContinueButtonClick(String code,String username,List<BaseAdapterItem> list);
}

/*
 * RecyclerView holder for an exam-result row. setItem shows the academic year and caches the front
 * and back PDF paths, and a tap on the front or back label sends the matching path to the
 * callback. The three TextViews are filled in by the ViewBinder, not by this class.
 */
package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevia.deco.R;
import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;

public class ViewHolderExamResult extends BaseRecyclerViewHolder {

    private String backPath;
    private String frontPath;
    @BindView(R.id.txv_acad_year)
    TextView mAcadYear;
    @BindView(R.id.txv_front)
    TextView mFrontSide;
    @BindView(R.id.txv_back)
    TextView mBackSide;
    private final ViewHolderSyllabusItem.OnListItemClickEventCallback mCallback;

    public ViewHolderExamResult(final View itemView, final ViewHolderSyllabusItem.OnListItemClickEventCallback callback) {
        super(itemView);
        this.mCallback = callback;
    }

    @Override
    public void setItem(final BaseAdapterItem baseAdapterItem, final int pos) {
        final ExamItem item = (ExamItem) baseAdapterItem;
        // mAcadYear stays null until binding has run; the check skips the text instead of failing,
        // and the paths are cached either way.
        if (mAcadYear != null) {
            mAcadYear.setText(item.getAcademicYear());
        }
        frontPath = item.getFrontSidePdf();
        backPath = item.getBackSidePdf();
    }

    @OnClick(R.id.txv_front)
    public void onFrontClick() {
        if (mCallback != null) {
            // Both taps pass the same second argument, 1, so only the path tells the callback
            // which side was chosen.
            mCallback.onclick(frontPath, 1);
        }
    }
    @OnClick(R.id.txv_back)
    public void onBackClick() {
        if (mCallback != null) {
            mCallback.onclick(backPath, 1);
        }
    }
}

/*
 * Fills a fee row from a PrinceFeeItem, showing the mode, the title and three labelled rupee
 * amounts, and hides the details, student-name and father-name views on every bind.
 */
package com.velrevia.deco.simplelist.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.adapterItems.BaseAdapterItem;
import com.velrevia.deco.adapterItems.BaseRecyclerViewHolder;

public class ViewHolderPrinceFeeItem extends BaseRecyclerViewHolder {
    TextView mConcessionAmount;

    TextView mActualAmount;

    TextView mStudentName;

    TextView mFatherName;

    TextView mTitle;

    TextView mMode;

    TextView mPaidAmount;

    TextView mDetails;

    private int pos;

    public ViewHolderPrinceFeeItem(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(BaseAdapterItem item, int position) {
        this.pos = position;
        PrinceFeeItem feeItem = (PrinceFeeItem) item;

        mMode.setText(feeItem.getMode());
        mTitle.setText(feeItem.getTitle());
        // Visibility is set on each bind, so a reused holder always shows the same layout
        // regardless of earlier rows.
        mPaidAmount.setVisibility(View.VISIBLE);
        mDetails.setVisibility(View.GONE);
        mStudentName.setVisibility(View.GONE);
        mFatherName.setVisibility(View.GONE);
        // Each value is appended in its string form; a paid value of 500 shows as "Paid :  Rs
        // 500".
        mPaidAmount.setText("Paid :  Rs "+feeItem.getPaid());
        mActualAmount.setText("Actual Amount :  Rs "+feeItem.getActual());
        mConcessionAmount.setText("Con. Amount  Rs "+feeItem.getConcession());
    }
}

/*
 * Shows the monthly fee rows in a list, with column totals and an overall balance. newInstance
 * stores the MonthData list in the arguments and onCreate reads it back. onViewCreated then
 * attaches a FeeDataAdapter and writes the three sums from getTotal and the balance from
 * getBalance. Both sums parse each row's amount strings with Double.parseDouble, so a null or
 * non-numeric amount throws while the view is being set up.
 */
package com.velrevia.deco.feedata.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velrevia.deco.DecoraBaseFragment;
import com.velrevia.deco.R;
import com.velrevia.deco.models.FeeData.MonthData;

import java.util.ArrayList;

public class FeeDataFragment extends DecoraBaseFragment {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txv_total_fee)
    TextView mTotal;
    @BindView(R.id.txv_total_amt)
    TextView mTotalAmount;
    @BindView(R.id.txv_total_concession)
    TextView mTotalConcessionAmt;
    @BindView(R.id.txv_total_paid)
    TextView mTotalPaidAmount;

    private ArrayList<MonthData> mFeeData;

    /**
     * Bundle key used both to write the list in newInstance and to read it in onCreate.
     */
    private static final String DATA = "fee";

    public static FeeDataFragment newInstance(@NonNull ArrayList<MonthData> data) {
        Bundle arg = new Bundle();
        arg.putParcelableArrayList(DATA, data);
        FeeDataFragment fragment = new FeeDataFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void setToolbarTitle() {

    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.layout_fee_detail, container, false);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When no arguments were set, mFeeData stays null.
        if (getArguments() != null) {
            mFeeData = getArguments().getParcelableArrayList(DATA);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //setup recycler view
        setManager(mRecyclerView, true);
        mRecyclerView.setAdapter(new FeeDataAdapter(mFeeData));
        // String.valueOf on a double always shows a decimal part, so a sum of 1500 appears as
        // "1500.0".
        mTotalAmount.setText(String.valueOf(getTotal(0)));
        mTotalConcessionAmt.setText(String.valueOf(getTotal(1)));
        mTotalPaidAmount.setText(String.valueOf(getTotal(2)));

        // A balance of exactly zero hides the balance line. Otherwise getBalance runs over the
        // list again to build the text, for example "Total Balance : 300.0".
        if(getBalance() == 0) {
            mTotal.setVisibility(View.GONE);
        } else {
            mTotal.setText("Total Balance : "+ String.valueOf(getBalance()));
        }
    }

    /**
     * For each row this adds actAmt minus conAmt minus amt. Example:
     * 1000 actual, 200 concession and 500 paid gives 300. An empty list gives 0.
     */
    private double getBalance() {
        double total = 0;
        for (MonthData data : mFeeData) {
            String paidAmount = data.getAmt();
            String actualAmount = data.getActAmt();
            String concessAmount = data.getConAmt();

            // Parsing is the same as in getTotal, so up to rounding the result equals getTotal(0)
            // - getTotal(1) - getTotal(2). It is negative when the paid and concession amounts
            // exceed the actual amounts.
            double paidAmt = Double.parseDouble(paidAmount);
            double actualAmt = Double.parseDouble(actualAmount);
            double concessAmt = Double.parseDouble(concessAmount);

            total += actualAmt - concessAmt - paidAmt;
        }
        return total;
    }

    // 0 = actual amount, 1 = concession amount, anything else = paid amount
    private double getTotal(int type) {
        // Example: two rows with actual amounts "1000" and "800" give getTotal(0) = 1800.0. An
        // empty list gives 0.
        double total = 0;
        for (MonthData data : mFeeData) {
            String amount;
            switch (type) {
                case 0:
                    amount = data.getActAmt();
                    break;
                case 1:
                    amount = data.getConAmt();
                    break;
                default:
                    amount = data.getAmt();
                    break;
            }
            // Double.parseDouble throws NumberFormatException on a non-numeric string and
            // NullPointerException on null, and either one ends the whole sum.
            total += Double.parseDouble(amount);
        }
        return total;
    }
}

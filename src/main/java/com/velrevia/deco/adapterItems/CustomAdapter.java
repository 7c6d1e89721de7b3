/*
 * RecyclerView adapter that shows a mixed list of item types. getItemViewType maps each item's
 * class to a number from 1 to 12. onCreateViewHolder turns that number into a holder over the
 * matching layout, with the callbacks that holder needs, and onBindViewHolder passes the item to
 * the holder's setItem. The list and callbacks are fixed at construction, and several row kinds
 * share one layout, such as view_two_label and view_one_item_selectable.
 */
package com.velrevia.deco.adapterItems;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrevia.deco.R;
import com.velrevia.deco.examresult.adapter.OnExamSelectedCallback;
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
import com.velrevia.deco.simplelist.adapter.ViewHolderExamResult;
import com.velrevia.deco.simplelist.adapter.ViewHolderExamRowItem;
import com.velrevia.deco.simplelist.adapter.ViewHolderFeeItem;
import com.velrevia.deco.simplelist.adapter.ViewHolderFeeTotalItem;
import com.velrevia.deco.simplelist.adapter.ViewHolderForgottenUser;
import com.velrevia.deco.simplelist.adapter.ViewHolderMessageItem;
import com.velrevia.deco.simplelist.adapter.ViewHolderNoticeItem;
import com.velrevia.deco.simplelist.adapter.ViewHolderPrinceFeeItem;
import com.velrevia.deco.simplelist.adapter.ViewHolderQuestionnaireItem;
import com.velrevia.deco.simplelist.adapter.ViewHolderSyllabusItem;
import com.velrevia.deco.simplelist.adapter.ViewHolderThoughtItem;
import com.velrevia.deco.simplelist.adapter.ViewHolderUpcomingActivityItem;

import java.util.List;

/**
 * Works with BaseRecyclerViewHolder subclasses, so each row is filled through the common setItem
 * call.
 */
public class CustomAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    /**
     * Held by reference and read on every count, type and bind call.
     */
    private final List<BaseAdapterItem>items;
    /**
     * Callbacks are handed to holders when they are created: mCallback goes to syllabus and exam
     * result rows, mExamCallback and mTimeTableCallback go to exam rows, and the rest go to
     * notice, fee and forgotten user rows.
     */
    private final ViewHolderSyllabusItem.OnListItemClickEventCallback mCallback;
    private final OnExamSelectedCallback mExamCallback;
    private final ViewHolderNoticeItem.OnNoticeItemClickEventCallback mNoticeCallback;
    private final ViewHolderFeeItem.OnFeeItemClickCallback mFeeCallback;
    private final OnTimeTableIdSelectedCallback mTimeTableCallback;
    private final ViewHolderForgottenUser.OnNameClick mNameCallback;

    public CustomAdapter(List<BaseAdapterItem> items, ViewHolderSyllabusItem.OnListItemClickEventCallback callback, OnExamSelectedCallback examCallback, ViewHolderNoticeItem.OnNoticeItemClickEventCallback noticeCallback, ViewHolderFeeItem.OnFeeItemClickCallback feeCallback, OnTimeTableIdSelectedCallback timeTableCallback, ViewHolderForgottenUser.OnNameClick nameCallback) {
        this.items = items;
        this.mCallback =callback;
        this.mExamCallback = examCallback;
        this.mNoticeCallback = noticeCallback;
        this.mFeeCallback = feeCallback;

        this.mTimeTableCallback = timeTableCallback;
        this.mNameCallback=nameCallback;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These numbers must match getItemViewType. For example, a FeeItem at position 3 gets type
        // 8, so a ViewHolderFeeItem over view_receipt is built here and later bound with
        // items.get(3) and 3.
        switch (viewType){
            case 1:
                return new ViewHolderNoticeItem(inflate(parent,R.layout.view_notice),mNoticeCallback);
            case 2:
                // Thought, upcoming activity and message rows all use view_two_label and take no
                // callback.
                return new ViewHolderThoughtItem(inflate(parent,R.layout.view_two_label));
            case 3:
                return new ViewHolderQuestionnaireItem(inflate(parent,R.layout.view_questionnaire));
            case 4:
                return new ViewHolderSyllabusItem(inflate(parent,R.layout.view_one_item_selectable),mCallback);
            case 5:
                return new ViewHolderExamResult(inflate(parent,R.layout.view_result_exam),mCallback);
            case 6:
                // Exam rows get two callbacks: exam selection and a timetable's class or teacher.
                return new ViewHolderExamRowItem(inflate(parent,R.layout.view_one_item_selectable),mExamCallback,mTimeTableCallback);
            case 7:
                return new ViewHolderUpcomingActivityItem(inflate(parent,R.layout.view_two_label));
            case 8:
                return new ViewHolderFeeItem(inflate(parent,R.layout.view_receipt),mFeeCallback);
            case 9:
                return new ViewHolderMessageItem(inflate(parent,R.layout.view_two_label));
            case 10:
                return new ViewHolderForgottenUser(inflate(parent,R.layout.view_one_item_selectable),mNameCallback);
            case 11:
                // Prince fee rows share view_receipt with fee rows but get no callback.
                return new ViewHolderPrinceFeeItem(inflate(parent,R.layout.view_receipt));
            case 12:
                return new ViewHolderFeeTotalItem(inflate(parent,R.layout.view_total_item));

        }
        // Any other number, including the -1 given to an unmatched item, returns no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Each holder gets the item at this position. Only ViewHolderPrinceFeeItem receives
        // getAdapterPosition instead, which can differ from position while adapter changes are
        // pending.
        if(holder!=null){
            if(holder instanceof ViewHolderPrinceFeeItem)
                holder.setItem(items.get(position), holder.getAdapterPosition());
            else
                holder.setItem(items.get(position), position);
        }



    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent still supplies
     * the layout params.
     */
    private View inflate(ViewGroup parent, @LayoutRes int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        // Checks run in order and the first match wins, so an item that is an instance of two
        // listed classes gets the earlier number; an item of none keeps -1.
        if (items.get(position) instanceof NoticeItem) {
            viewType = 1;
        }else if(items.get(position) instanceof ThoughtItem){
            viewType=2;
        } else if(items.get(position) instanceof QuestionnaireItem){
            viewType=3;
        }else if(items.get(position) instanceof SyllabusItem){
            viewType=4;
        }else if(items.get(position) instanceof ExamItem){
            viewType=5;
        }else if(items.get(position) instanceof SingleRowItem){
            // SingleRowItem maps to 6, the exam row holder that carries both the exam and the
            // timetable callbacks.
            viewType=6;
        } else if(items.get(position) instanceof UpcomingActivityItem){
            viewType=7;
        } else if(items.get(position) instanceof FeeItem){
            viewType=8;
        }else if(items.get(position) instanceof MessageItem){
            viewType=9;

        }else if(items.get(position) instanceof ForgottenItem){
            viewType=10;
        }else if(items.get(position) instanceof PrinceFeeItem){
            viewType=11;
        }else if(items.get(position) instanceof FeeTotalItem){
            viewType=12;
        }
        return viewType;
    }
}

/*
 * Shows class rows as checkable items and flips each ClassAssignments entry's selected flag when
 * its row is tapped. The list is shared with the caller and changed in place, so the caller reads
 * the selection from the same objects later. A tap flips the flag and rebinds only that row, which
 * redraws the check state and icon from the flag.
 */
package com.velrevia.deco.assignments.assignDeassign;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.velrevia.deco.R;
import com.velrevia.deco.models.assignments.ClassAssignments;

import java.util.ArrayList;

public class AssignDeassignAdapter extends RecyclerView.Adapter<AssignDeassignAdapter.AssignDeassignViewHolder> {


    /**
     * Stores the caller's list reference itself; the fragment reads the selection flags from these
     * same objects.
     */
    private final ArrayList<ClassAssignments> classAssignments;

    public AssignDeassignAdapter(ArrayList<ClassAssignments> classAssignments) {
        this.classAssignments = classAssignments;
    }


    @Override
    public AssignDeassignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssignDeassignViewHolder(inflate(parent, R.layout.view_assign_row));
    }

    @Override
    public void onBindViewHolder(AssignDeassignViewHolder holder, int position) {
        holder.setData(classAssignments.get(position));
    }

    @Override
    public int getItemCount() {
        return classAssignments.size();
    }

    private View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    class AssignDeassignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private final CheckedTextView mClassName;

        public AssignDeassignViewHolder(View itemView) {
            super(itemView);
            mClassName = itemView.findViewById(R.id.txv_class_label);
            mClassName.setOnClickListener(this);
        }

        public void setData(ClassAssignments assignments) {
            mClassName.setText(assignments.getClassName());
            mClassName.setChecked(assignments.isSelected());
            // The icon is set in both branches, so a recycled row never keeps the previous item's
            // icon.
            if (assignments.isSelected()) {
                mClassName.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
            } else {
                mClassName.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
            }
        }

        @Override
        public void onClick(View v) {
            // The checked state mirrors the item's flag from the last bind, so the new flag is its
            // inverse; notifyItemChanged then rebinds the row to show it.
            if (mClassName.isChecked()) {
                classAssignments.get(getAdapterPosition()).setIsSelected(false);
            } else {
                classAssignments.get(getAdapterPosition()).setIsSelected(true);
            }
            notifyItemChanged(getAdapterPosition());
        }
    }

}

/*
 * Shows assignment records in a RecyclerView, one row per entry in the teacher assignment list
 * held by the shared TeacherAssignmentData. Each row's view holder fills its texts from the record
 * and scans the separate class-assignment list to build the names of classes whose record title
 * matches the row's title. Taps on the PDF label, and for teachers on the assign label, go to the
 * OnAssignmentClick callback with the file name or assignment id of that row's record. The user
 * type given at construction decides which parts of each row are shown.
 */
package com.velrevia.deco.assignments.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrevia.deco.R;
import com.velrevia.deco.models.assignments.TeacherAssignmentData;
import com.velrevia.deco.models.assignments.TeacherAssignmentList;
import com.velrevia.deco.models.assignments.TeacherClassAssignmentList;
import com.velrevia.deco.utils.StringUtils;

public class AssignmentAdapter extends RecyclerView.Adapter<AssignmentAdapter.AssignmentViewHolder> {


    /**
     * Holds both lists: the assignment list that drives row count and binding, and the
     * class-assignment list used only to build class names; both methods read it on every call.
     */
    private final TeacherAssignmentData teacherAssignmentData;
    private OnAssignmentClick mCallback;
    private String usertype;

    /**
     * Implemented by the hosting screen; the holder calls it with values read from the tapped
     * row's record.
     */
    public interface OnAssignmentClick {

        void onAssignClick(String assignmentID);

        void onPdfClick(String fileName);

    }

    public AssignmentAdapter(TeacherAssignmentData teacherAssignmentData, OnAssignmentClick callback, String usertype) {
        this.teacherAssignmentData = teacherAssignmentData;
        this.mCallback = callback;
        this.usertype = usertype;
    }

    @Override
    public AssignmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssignmentViewHolder(inflate(parent, R.layout.view_assignments));
    }

    @Override
    public void onBindViewHolder(AssignmentViewHolder holder, int position) {
        // Reads the record at the same index that getItemCount counts, and passes the position so
        // a later click can look the record up again.
        holder.setData(teacherAssignmentData.getTeacherAssignmentList().getAssignmentList().get(position), position, usertype);
    }

    @Override
    public int getItemCount() {
        return teacherAssignmentData.getTeacherAssignmentList().getAssignmentList().size();
    }

    class AssignmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mAssignmentTitle;
        private final TextView mClasses;
        private final TextView mlblClasses;
        private final TextView mPdfShown;
        private final TextView mAssign;
        /**
         * Position of the last bound record; onClick uses it to fetch that record's id or file
         * name.
         */
        private int pos;
        private final TextView txv_date;


        public AssignmentViewHolder(View v) {
            super(v);
            mAssignmentTitle = v.findViewById(R.id.txv_assignment_name);
            mClasses = v.findViewById(R.id.txv_classes);
            mlblClasses = v.findViewById(R.id.txv_clas_ass);
            mPdfShown = v.findViewById(R.id.txv_show_pdf);
            mAssign = v.findViewById(R.id.txv_assign_deassign);
            txv_date = v.findViewById(R.id.txv_date);
            // Only the PDF label is wired here; the assign label gets its listener in setData, and
            // only for teachers.
            mPdfShown.setOnClickListener(this);
        }


        public void setData(TeacherAssignmentList.Record record, int position, String userType) {
            pos = position;
            mAssignmentTitle.setText(record.getAssignTitle());
            // Class names are matched by title, not by id, so two assignments with the same title
            // show the same classes.
            mClasses.setText(getClasses(record.getAssignTitle()));
            txv_date.setText(record.getmODIDATE());
            // Rows without a file name hide the PDF label, so onPdfClick is only reached for
            // records that have a file.
            if (StringUtils.isEmpty(record.getAssignFileName())) {
                mPdfShown.setVisibility(View.GONE);
            } else {
                mPdfShown.setVisibility(View.VISIBLE);
            }

            // Teachers get a tappable assign label; principals see the uploader's name in that
            // label; any other type hides the label and both class texts.
            if (userType.equals("Teachers")) {
                mAssign.setOnClickListener(this);
                mAssign.setVisibility(View.VISIBLE);
                mlblClasses.setVisibility(View.VISIBLE);
                mClasses.setVisibility(View.VISIBLE);
            } else if (userType.equals("Principal")) {
                mAssign.setText(record.getUploadedBy());
                mlblClasses.setVisibility(View.VISIBLE);
                mClasses.setVisibility(View.VISIBLE);
            } else {
                mAssign.setVisibility(View.GONE);
                mlblClasses.setVisibility(View.GONE);
                mClasses.setVisibility(View.GONE);
            }
        }

        /**
         * Example: with class records (Essay, 5A), (essay, 6B), (Quiz, 5A) and title "Essay", the
         * case-insensitive match returns "5A 6B " with a trailing space; no match returns an empty
         * string.
         */
        private String getClasses(String assignmentTitle) {
            StringBuilder builder = new StringBuilder();
            for (TeacherClassAssignmentList.Record record : teacherAssignmentData.getTeacherClassAssignmentList().getClassAssignment()) {
                if (assignmentTitle.equalsIgnoreCase(record.getAssignTitle())) {
                    builder.append(record.getClassName());
                    builder.append(" ");
                }
            }
            return builder.toString();
        }

        @Override
        public void onClick(View v) {
            // The clicked view's id picks the action, and both actions fetch the record again by
            // pos instead of keeping it.
            switch (v.getId()) {
                case R.id.txv_assign_deassign:
                    mCallback.onAssignClick(teacherAssignmentData.getTeacherAssignmentList().getAssignmentList().get(pos).getAssignId());
                    break;
                case R.id.txv_show_pdf:
                    mCallback.onPdfClick(teacherAssignmentData.getTeacherAssignmentList().getAssignmentList().get(pos).getAssignFileName());
                    break;
            }
        }
    }


    /**
     * attachToRoot is false so RecyclerView adds the row itself while the parent's layout params
     * still apply.
     */
    private View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

}

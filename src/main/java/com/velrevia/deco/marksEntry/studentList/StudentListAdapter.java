/*
 * Shows the students of one mark-entry form as RecyclerView rows, and writes each edit straight
 * back into the shared EntryStudent list that the fragment later submits. Depending on the subject
 * type, a row offers either a grade spinner or a marks field with none, absent and leave radio
 * buttons. Marks typed into the field are stored when it loses focus. Grade picks and radio
 * choices are stored at once, as "Ab." for absent and "Ml." for leave. One InputFilterMinMax,
 * built from the max mark, limits what can be typed in every row.
 */
package com.velrevia.deco.marksEntry.studentList;

import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevia.deco.R;
import com.velrevia.deco.models.resultEntry.EntryStudent;
import com.velrevia.deco.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.ViewHolder> {

    /**
     * Held by reference and changed in place by the holders; the fragment reads this same list
     * when submitting.
     */
    private final List<EntryStudent> mStudentsList;
    private String mFormStatus;
    private String mMaxmarks;
    private String mSubType;
    /**
     * Stays null when no max mark is given. The holders then install no filter at all.
     */
    private InputFilterMinMax filter;
    private List<String> mGrades;

    public StudentListAdapter(List<EntryStudent> students, String formStatus, String maxMark, String subType, List<String> grades) {
        mStudentsList = students;
        mFormStatus = formStatus;
        mMaxmarks = maxMark;
        mSubType = subType;
        if (!StringUtils.isEmpty(mMaxmarks)) {
            // A max mark that is not a whole number makes Integer.valueOf throw here. The filter
            // holds no per-row state, so all rows share this one instance.
            filter = new InputFilterMinMax(0, Integer.valueOf(mMaxmarks));
        }
        // A copy, so the caller's list stays as it came. A blank is placed first and "Ml." last, so
        // ["A","B"] becomes ["", "A", "B", "Ml."]. Spinner positions then index this widened list.
        mGrades = new ArrayList<>(grades);
        mGrades.add(0, "");
        mGrades.add("Ml.");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_student_result, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mStudentsList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mStudentsList.size();
    }

    /**
     * The match ignores case, and the matched string is then looked up again with indexOf, so the
     * first equal entry wins. For example, "a" finds "A" at index 1 of ["", "A", "B", "Ml."]. A
     * value with no match returns -1.
     */
    public int getGradesIndex(String findStr) {
        for (String str : mGrades) {
            if (str.equalsIgnoreCase(findStr)) {
                return mGrades.indexOf(str);
            }
        }
        return -1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements
            AdapterView.OnItemSelectedListener,
            RadioGroup.OnCheckedChangeListener,
            View.OnFocusChangeListener {

        /**
         * Written on each grade pick; nothing in this class reads it back.
         */
        private int gradePos;
        private View view;

        @BindView(R.id.txv_stu_id_ent_value)
        TextView mStudentId;

        @BindView(R.id.txv_stu_f_name_value)
        TextView mStudentName;

        @BindView(R.id.txv_stu_sub_value)
        TextView mSubName;

        @BindView(R.id.edt_m_o_value)
        EditText mMarks;

        @BindView(R.id.spinner_grades)
        Spinner mGradesSpinner;

        @BindView(R.id.rdb_reason)
        RadioGroup mRadioGroup;

        /**
         * Listeners are set once here and apply to every student this holder is later bound to,
         * because each one finds its student through getLayoutPosition.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            mMarks.setOnFocusChangeListener(this);
            mRadioGroup.setOnCheckedChangeListener(this);
            mGradesSpinner.setOnItemSelectedListener(this);
            if (!StringUtils.isEmpty(mMaxmarks)) {
                mMarks.setFilters(new InputFilter[]{filter});
            }
        }

        /**
         * A sub type of "2" in any case selects the grade spinner layout. The fragment hides the
         * max-marks total for the same value.
         */
        private boolean isGradeTypeExam(){
            return mSubType.equalsIgnoreCase("2");
        }

        private void setData(EntryStudent student, int position) {
            mStudentId.setText(student.getRollNo());
            mStudentName.setText(student.getStudentName().trim());
            mSubName.setText(student.getSubjectName());
            if(isGradeTypeExam()){
                mGradesSpinner.setVisibility(View.VISIBLE);
                mGradesSpinner.setAdapter(new ArrayAdapter(view.getContext(),
                        android.R.layout.simple_spinner_item, mGrades));
                // With no stored mark the spinner keeps its default position, which is the blank
                // at index 0.
                if (!StringUtils.isEmpty(student.getMarks())) {
                    mGradesSpinner.setSelection(getGradesIndex(student.getMarks()));
                }
                mMarks.setVisibility(View.GONE);
                mRadioGroup.setVisibility(View.GONE);
            }else{
                mRadioGroup.setVisibility(View.VISIBLE);
                mGradesSpinner.setVisibility(View.GONE);
                setStudentAbsent(student.getMarks());
            }

            // The status check ignores case. In grade mode the marks field is already hidden, so
            // the enabled state only matters for mark entry.
            if (mFormStatus.equalsIgnoreCase("inactive")) {
                mMarks.setEnabled(false);
            } else {
                mMarks.setEnabled(true);
            }
        }

        /**
         * Sets the radio group and the marks field from a stored mark. "Ab." checks absent and
         * "Ml." checks leave, both in any case. Any other non-empty value checks none and is shown
         * as the mark.
         */
        private void setStudentAbsent(String marks){
            boolean isMarkEntry = true;
            // An empty mark shows none checked and the field with empty text.
            if (StringUtils.isEmpty(marks)) {
                mRadioGroup.check(R.id.rb_none);
            } else {
                if (marks.equalsIgnoreCase("Ab.")) {
                    mRadioGroup.check(R.id.rb_absent);
                    isMarkEntry = false;
                }else if(marks.equalsIgnoreCase("Ml.")){
                    mRadioGroup.check(R.id.rb_leave);
                    isMarkEntry = false;
                }else{
                    mRadioGroup.check(R.id.rb_none);
                }
            }

            if (!isMarkEntry) {
                // INVISIBLE rather than GONE, so the row keeps its layout while the field is
                // hidden.
                mMarks.setVisibility(View.INVISIBLE);
            } else {
                mMarks.setVisibility(View.VISIBLE);
                mMarks.setText(marks);
            }
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            gradePos = position;
            // The grades list includes the added blank and "Ml.", so the spinner position indexes
            // it directly. For example, position 0 stores "".
            mStudentsList.get(getLayoutPosition()).setMarks(mGrades.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Choosing none reveals the field. A stored absence or leave is cleared with the field;
            // a typed mark is stored on the next focus loss.
            if (checkedId == R.id.rb_none) {
                mMarks.setVisibility(View.VISIBLE);
                EntryStudent student = mStudentsList.get(getLayoutPosition());
                // A typed numeric mark is left alone here. Only the two special codes are cleared,
                // so that a stored "Ab." is not shown as a mark.
                if ("Ab.".equalsIgnoreCase(student.getMarks()) || "Ml.".equalsIgnoreCase(student.getMarks())) {
                    student.setMarks("");
                    mMarks.setText("");
                }
            } else {
                mMarks.setVisibility(View.INVISIBLE);
                // Both branches overwrite any typed mark in the student. Switching back to none
                // will not bring that mark back.
                if (checkedId == R.id.rb_absent) {
                    mStudentsList.get(getLayoutPosition()).setMarks("Ab.");
                }else if (checkedId == R.id.rb_leave) {
                    mStudentsList.get(getLayoutPosition()).setMarks("Ml.");
                }
            }
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The text is stored even when it is empty, which clears an earlier mark. The
            // fragment's submit relies on this step by clearing focus first.
            if (!hasFocus) {
                String mark = ((EditText) view).getText().toString();
                mStudentsList.get(getLayoutPosition()).setMarks(mark);
            }
        }
    }

    /**
     * Checks each edit of a marks field by building the text as it would read after the edit and
     * parsing it. The edit is kept only if that number lies between min and max.
     */
    public class InputFilterMinMax implements InputFilter {

        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Any dot, whether typed or already present, switches to float parsing. For
                // example, "9" followed by a typed "." gives "9.", which parses as 9.0 and is
                // checked with the float range test.
                if (source.toString().equals(".") || dest.toString().contains(".") || source.toString().contains(".")) {
                    float input =
                            Float.parseFloat(dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length()));
                    if (isInRangeFloat(min, max, input)) {
                        return null;
                    }
                } else {
                    int input =
                            Integer.parseInt(dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length()));
                    if (isInRange(min, max, input)) {
                        return null;
                    }
                }

            } catch (NumberFormatException nfe) {
            }
            // Returning "" replaces the typed input with nothing, which rejects it. For a deletion
            // the source is already empty, so the deletion still happens even when the remaining
            // text does not parse.
            return "";
        }

        private boolean isInRange(int min, int max, int input) {
            // Both bounds are inclusive. The bounds are swapped when max is below min, so min 100
            // with max 0 behaves like 0 to 100.
            return max > min ? input >= min && input <= max : input >= max && input <= min;
        }

        private boolean isInRangeFloat(float min, float max, float input) {
            return max > min ? input >= min && input <= max : input >= max && input <= min;
        }
    }
}

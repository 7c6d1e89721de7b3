/*
 * A non-cancelable dialog that asks for text under a given title and passes it to a callback.
 * newInstance puts the title in the arguments and the callback in a static field. onCreate reads
 * the title, and onCreateView binds the views and wires both buttons to onClick. onClick delivers
 * the text only for the upload button and dismisses on either button.
 */
package com.velrevia.deco.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrevia.deco.R;

public class CustomDialogFragment extends DialogFragment implements View.OnClickListener {
    public interface onDialogInteractionListener {
        void message(String message);
    }

    @BindView(R.id.btn_upload)
    Button mBtnUpload;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.edt_message)
    EditText mMessage;
    @BindView(R.id.title_dialog)
    TextView mtxvTitle;

    /**
     * Static, so every instance shares it. The most recent newInstance call decides which callback
     * any open dialog reports to, and the callback is not part of the saved arguments.
     */
    private static onDialogInteractionListener mCallback;
    private String mTitle;

    public static CustomDialogFragment newInstance(String title, onDialogInteractionListener callback) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        mCallback = callback;
        CustomDialogFragment fragment = new CustomDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            mTitle = getArguments().getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With this set, back presses and outside touches do not close the dialog; only the two
        // buttons do.
        setCancelable(false);
        View v = inflater.inflate(R.layout.dialog_fragment, container, false);
        ButterKnife.bind(this, v);
        mBtnUpload.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mtxvTitle.setText(mTitle);
        mMessage.requestFocus();
        return v;
    }

    @Override
    public void onClick(View v) {
        // Upload sends the current text, which may be empty, and then dismisses; without a
        // callback it only dismisses. Clicks from any other view id are ignored.
        if (v.getId() == R.id.btn_upload) {
            if (mCallback != null)
                mCallback.message(mMessage.getText().toString());
            dismiss();
        } else if (v.getId() == R.id.btn_cancel)
            dismiss();
    }
}

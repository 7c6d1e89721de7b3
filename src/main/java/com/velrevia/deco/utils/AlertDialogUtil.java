/*
 * Shows a cancelable alert with a title resource, a message and one OK button whose click goes to
 * an optional callback.
 */
package com.velrevia.deco.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class AlertDialogUtil {
    public interface OnAlertButtonClickCallback {
        void onClose();
    }

    public static void createDialog(Context context, int title, String message, final AlertDialogUtil.OnAlertButtonClickCallback listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog1, which) -> {
                    // With no listener, the button dismisses the dialog itself. With a listener,
                    // it calls onClose and makes no explicit dismiss call.
                    if (null == listener) {
                        dialog1.dismiss();
                    } else {
                        listener.onClose();
                    }
                }).create();
        dialog.show();
    }
}

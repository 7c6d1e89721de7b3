package com.velrevia.deco.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.inputmethod.InputMethodManager;

/**
 * Static helpers for keyboard handling and text styling.
 */
public class Utils {
    /*
    Method to hide the on-screen keyboard if open
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is only hidden while the input method is accepting text for a focused view;
        // otherwise nothing happens.
        if (inputMethodManager.isAcceptingText() && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The whole text with the first occurrence of sub in bold. Returns null when sub is null or
     * empty or does not occur in whole.
     */
    public static CharSequence getDecoratedText(CharSequence whole, String sub){
        if (sub != null && !sub.isEmpty() && whole.toString().indexOf(sub) >= 0) {
            SpannableString str = new SpannableString(whole);
            str.setSpan(new StyleSpan(Typeface.BOLD), whole.toString().indexOf(sub), whole.toString().indexOf(sub) + sub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return str;
        }
        return null;
    }
}

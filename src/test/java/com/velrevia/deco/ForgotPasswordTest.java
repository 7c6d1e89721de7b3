/*
 * Tests the forgotten-password flow. search goes from the school code to the forgot screen and
 * fills the mobile number and account type. One test checks the list of accounts found and the
 * reset request sent for the tapped one. The other checks the validation messages and the
 * not-found path back to login.
 */
package com.velrevia.deco;

import android.widget.RadioButton;

import com.velrevia.deco.forgotPassword.ForgotPasswordFragment;
import com.velrevia.deco.login.LoginFragment;
import com.velrevia.deco.simplelist.ListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J04: accounts found by mobile number, and a reset sent for the one tapped. */
public class ForgotPasswordTest extends AppTestBase {

    /** From the login screen: "forgot", the number and the type (none when 0), then the search. */
    private void search(String mobile, int typeId) {
        enterSchoolCode(SCHOOL_CODE);
        waitForScreen(LoginFragment.class);
        click(R.id.txv_forgot_password);
        waitForScreen(ForgotPasswordFragment.class);
        type(R.id.til_phone_number, mobile);
        // Passing 0 leaves both type buttons unchecked, so the missing-type message can be tested.
        if (typeId != 0) {
            ((RadioButton) view(typeId)).setChecked(true);
        }
        click(R.id.btn_forgot_password);
    }

    @Test
    public void tappedAccountGetsResetAndListCloses() {
        search("9876500101", R.id.rb_parent);
        waitForScreen(ListFragment.class);
        assertEquals(2, rows(R.id.item_list_view).getAdapter().getItemCount());
        assertEquals("Rakesh Sharma (parent of Aarav Sharma) | ", rowText(R.id.item_list_view, 0));
        row(R.id.item_list_view, 1).performClick();
        stopUntilReplied();
        tapRow(R.id.item_list_view, 0);
        waitForScreen(ForgotPasswordFragment.class);
        // The reset is checked through the endpoint the local server logged, not through any
        // screen text.
        assertTrue(server.requests().contains("bigdata/forget_password_send"));
    }

    @Test
    public void shortNumberNoTypeAndUnknownNumber() {
        // Five digits fail the ten-digit check. The next step fixes the number but still selects
        // no type.
        search("98765", 0);
        assertEquals("Phone number should be of 10 digits", error(R.id.til_phone_number).toString());
        type(R.id.til_phone_number, "9000000000");
        click(R.id.btn_forgot_password);
        assertEquals("Please select type", snackbar());
        ((RadioButton) view(R.id.rb_student)).setChecked(true);
        // Here the click goes through performClick, so awayWhileReplying can act while the lookup
        // reply is pending.
        view(R.id.btn_forgot_password).performClick();
        awayWhileReplying("bigdata/get_user_list_by_mobile");
        waitForScreen(LoginFragment.class);
        assertEquals("No account found with this number", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Drives two fee screens through the UI: a parent's receipts and the principal's fees between two
 * dates. The parent test checks the receipt rows, the bold value after the admission number label,
 * and the totals of one receipt's breakdown. The principal test fills both date fields through
 * pickDate, submits, and checks rows grouped by pay mode, with a total row closing each group.
 */
package com.velrevia.deco;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.velrevia.deco.feedata.adapter.FeeDataFragment;
import com.velrevia.deco.leaveApply.LeaveApplicationFragment;
import com.velrevia.deco.simplelist.ListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J15 tuition fee receipts and J16 the principal's fee collection between two dates. */
public class FeeTest extends AppTestBase {

    /**
     * Both list screens in this class use this recycler id.
     */
    private static final int LIST = R.id.item_list_view;

    @Test
    public void parentOpensAReceiptWithItsTotals() {
        login("par1012", "ppass1012");
        openTile(16);
        waitForScreen(ListFragment.class);
        assertEquals("Apr-Jun | Cheque | Paid Date : 02-Apr-2026 | Cheque No : 204512 | HDFC Bank | "
                + "Adm No : DPS/2018/0098 | Class : VII-A | Name : Anika Sharma | Father's Name : Rakesh Sharma |  | ",
                rowText(LIST, 0));
        // Row 3 has its pay mode and paid date fields empty, so its row text opens with two empty
        // fields.
        assertTrue(rowText(LIST, 3).startsWith("Jan-Mar |  |  | Adm No"));
        // the value after the label is in bold
        Spanned admNo = (Spanned) ((TextView) row(LIST, 0).findViewById(R.id.txv_adm_no)).getText();
        // Only the first StyleSpan is read, and its range must cover just the value after the
        // label, as the next two assertions check.
        StyleSpan bold = admNo.getSpans(0, admNo.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("DPS/2018/0098", admNo.subSequence(admNo.getSpanStart(bold), admNo.getSpanEnd(bold)).toString());
        tapRow(LIST, 3);
        waitForScreen(FeeDataFragment.class);
        assertEquals("Tuition Fee | 9600 | 960 | 0 | ", rowText(R.id.list_view, 0));
        // The totals agree with each other: 11100.0 total, less 960.0 concession and 0.0 paid,
        // leaves the 10140.0 balance.
        assertEquals("11100.0", text(R.id.txv_total_amt));
        assertEquals("960.0", text(R.id.txv_total_concession));
        assertEquals("0.0", text(R.id.txv_total_paid));
        assertEquals("Total Balance : 10140.0", text(R.id.txv_total_fee));
    }

    @Test
    public void principalSeesFeesByPayModeBetweenDates() {
        login("principal", "prin@123");
        openTile(17);
        waitForScreen(LeaveApplicationFragment.class);
        // The leave form is reused to enter the date range, and its reason field is hidden for
        // this tile.
        assertEquals(View.GONE, view(R.id.til_reason).getVisibility());
        // Months start at 0, so month 3 shows as 04 in the field, as the next assertion checks.
        pickDate(R.id.edt_from, 2026, 3, 1);
        pickDate(R.id.edt_to, 2026, 3, 10);
        assertEquals("04/01/2026", text(R.id.edt_from));
        click(R.id.btn_leave);
        waitForScreen(ListFragment.class);
        // Eight rows in all; rows 3 and 7 are the total rows closing the cash group and the cheque
        // group.
        assertEquals(8, rows(LIST).getAdapter().getItemCount());
        assertEquals("Tuition Fee | Cash | Con. Amount  Rs 0 |  | Paid :  Rs 45000 | Actual Amount :  Rs 45000 |  | ",
                rowText(LIST, 0));
        assertEquals("Total Cash : Rs 52500 | ", rowText(LIST, 3));
        // Concession plus paid gives the actual amount: 1860 plus 34740 is 36600.
        assertEquals("Tuition Fee | Cheque | Con. Amount  Rs 1860 |  | Paid :  Rs 34740 | Actual Amount :  Rs 36600 |  | ",
                rowText(LIST, 4));
        assertEquals("Total Cheque : Rs 40740 | ", rowText(LIST, 7));
    }

    /** Taps a date field and sets the date picker it opens (month from 0). */
    private void pickDate(int fieldId, int year, int month, int day) {
        click(fieldId);
        // The click must have shown the picker; otherwise the latest dialog is an older one or
        // none.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the field shows the chosen date before the caller reads
        // it.
        ShadowLooper.idleMainLooper();
    }
}

/*
 * Drives ActionActivity, the transaction form, under Robolectric. The form is opened with a menu
 * label extra and checked field by field through the toasts the proceed button shows. Scan results
 * are fed in through onActivityResult, after a ProcessAepsResponse is placed on the
 * AepsApplication instance where the form reads it. Dialogs are found as DialogFragments by tag
 * after idling the main looper, and each outcome is checked by the dialog message, the next
 * started activity, or whether the form finishes.
 */
package com.lordafen.aepssdk.ui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.lordafen.aepssdk.ui.scan.ScanFingerPrintActivity;
import com.lordafen.aepssdk.ui.statement.DisplayMiniStatementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.TestSupport;
import app.aeps.AepsApplication;
import app.aeps.model.Bank;
import app.aeps.model.ProcessAepsResponse;
import backend.BackendServer;
import sdk.aeps.core.R;
import sdk.aeps.core.util.constants.AepsConstants;
import sdk.aeps.core.util.constants.RequestCodes;

@RunWith(RobolectricTestRunner.class)
public class ActionActivityTest {

    /**
     * The menu label travels under the AEPS_ANDROID key and decides the title and the extras the
     * form sends on.
     */
    static ActionActivity open(String menuLabel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionActivity.class)
                .putExtra(AepsConstants.INSTANCE.getAEPS_ANDROID(), menuLabel);
        return Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
    }

    /**
     * Idles first so that a dialog shown from a posted task is attached before the lookup; if no
     * fragment has the tag, getDialog is called on null and throws.
     */
    static AlertDialog dialog(ActionActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    static String message(ActionActivity activity, String tag) {
        // Reads the AlertDialog's standard message view.
        return ((TextView) dialog(activity, tag).findViewById(android.R.id.message)).getText().toString();
    }

    static void type(ActionActivity activity, int field, String text) {
        ((TextInputLayout) activity.findViewById(field)).getEditText().setText(text);
    }

    /**
     * Returns the latest toast, so a click that shows no new toast yields the previous text.
     */
    static String proceedToast(ActionActivity activity) {
        activity.findViewById(R.id.proceedButton).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aValidFormOpensTheScanScreenWithItsExtras() throws Exception {
        // Logged in against a live backend because the bank dialog's list comes from it.
        BackendServer backend = TestSupport.startBackend();
        try {
            TestSupport.login(RuntimeEnvironment.getApplication(), backend, "agent7");
            ActionActivity activity = open("Cash Withdrawal");
            assertEquals("Cash Withdrawal", ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());

            // Validation runs in the order bank, Aadhaar, mobile, amount, device; each missing
            // field blocks proceed with its own toast.
            assertEquals("Please select a bank", proceedToast(activity));
            ListView banks = dialog(activity, "select_bank").getListView();
            // The bank list fills asynchronously, so the test waits until every
            // BackendServer.BANKS entry is in the adapter before picking the first.
            TestSupport.await(() -> banks.getAdapter().getCount() == BackendServer.BANKS.length);
            banks.performItemClick(null, 0, 0);
            assertEquals("State Bank of India", ((TextView) activity.findViewById(R.id.bankNameTextView)).getText().toString());

            assertEquals("Please enter the 12 digit Aadhaar number", proceedToast(activity));
            // Eleven digits are refused; exactly twelve are needed.
            type(activity, R.id.aadharTextField, "12345678901");
            assertEquals("Please enter the 12 digit Aadhaar number", proceedToast(activity));
            type(activity, R.id.aadharTextField, "123456789012");
            assertEquals("Please enter the mobile number", proceedToast(activity));
            type(activity, R.id.mobileTextField, "9876543210");
            assertEquals("Please enter the amount", proceedToast(activity));
            type(activity, R.id.amountTextField, "500");
            assertEquals("Please select a device", proceedToast(activity));

            activity.findViewById(R.id.deviceSelectionLinearLayout).performClick();
            ListView devices = dialog(activity, "select_device").getListView();
            // Six device choices are offered; the first is picked.
            assertEquals(6, devices.getAdapter().getCount());
            devices.performItemClick(null, 0, 0);
            activity.findViewById(R.id.proceedButton).performClick();

            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
            // Started activities come back last first: the scan screen, then the scanner app's store page.
            shadow.getNextStartedActivity();
            // The other started activity is a store page intent for the chosen device's scanner
            // app.
            assertEquals(Uri.parse("market://details?id=com.mantra.rdservice"), shadow.getNextStartedActivity().getData());
            assertEquals(ScanFingerPrintActivity.class.getName(), scan.intent.getComponent().getClassName());
            assertEquals(RequestCodes.getScanFingerPrintRequestCode(), scan.requestCode);
            Intent extras = scan.intent;
            // The bank is sent as Gson JSON, so the receiver must parse it back into a Bank.
            assertEquals("607094", new Gson().fromJson(extras.getStringExtra("selected_bank"), Bank.class).getBankIin());
            assertEquals("Mantra", extras.getStringExtra("device_name"));
            assertEquals("WAP", extras.getStringExtra("transaction_type"));
            // For Cash Withdrawal the form sends type WAP and mode 2; the mobile number goes as
            // client_ref_id and the Aadhaar number as reference_number.
            assertEquals(2, extras.getIntExtra("transaction_mode", 0));
            assertEquals("9876543210", extras.getStringExtra("client_ref_id"));
            assertEquals("123456789012", extras.getStringExtra("reference_number"));
            assertEquals("500", extras.getStringExtra("amount"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aDepositAlsoAsksForTheAmount() {
        ActionActivity activity = open("Cash Deposit");
        // Sets the bank directly to skip the dialog and the backend, so validation stops at the
        // missing amount.
        activity.selectedBank = new Gson().fromJson("{\"bankName\":\"State Bank of India\",\"bankIin\":\"607094\"}", Bank.class);
        type(activity, R.id.aadharTextField, "123456789012");
        type(activity, R.id.mobileTextField, "9876543210");
        assertEquals("Please enter the amount", proceedToast(activity));
    }

    /**
     * Imitates the scan screen returning. It stores the parsed response, or null, on the
     * application instance, then delivers RESULT_OK with no data intent.
     */
    static ActionActivity resultOf(String menuLabel, String response) {
        ActionActivity activity = open(menuLabel);
        AepsApplication.Companion.getInstance().setAepsResponse(response == null ? null : new Gson().fromJson(response, ProcessAepsResponse.class));
        activity.onActivityResult(RequestCodes.getScanFingerPrintRequestCode(), Activity.RESULT_OK, null);
        return activity;
    }

    /**
     * A successful reply with amount 500.00 and balance 9500.00, reused for each menu kind.
     */
    static final String DONE = "{\"statusCode\":\"TXN\",\"status\":\"Transaction successful\",\"data\":{\"amount\":\"500.00\","
            + "\"bankBalance\":\"9500.00\",\"transactionId\":\"TX7\",\"closingAmount\":\"9500.00\",\"statementList\":[]}}";

    @Test
    public void completedWithdrawalAndEnquiryShowTheirMessages() {
        ActionActivity withdrawal = resultOf("Cash Withdrawal", DONE);
        // The withdrawal message shows the amount twice and the balance once, with the rupee sign
        // and this exact spacing.
        assertEquals("Cash Withdrawal\n\n \u20b9500.00 \n\nBank Balance \u20b9 9500.00 \n \n\nTransaction ID : TX7 \n\n"
                + " Please handover \u20b9500.00  in CASH to the customer", message(withdrawal, "displayMessageDialog"));
        // A completed withdrawal clears the Aadhaar field.
        assertEquals("", ((TextInputLayout) withdrawal.findViewById(R.id.aadharTextField)).getEditText().getText().toString());

        ActionActivity enquiry = resultOf("Balance Enquiry", DONE);
        assertEquals("Bank Balance\n\n\u20b9 9500.00 \n\nTransaction ID : TX7\n", message(enquiry, "displayMessageDialog"));
    }

    @Test
    public void aCompletedMiniStatementOpensTheStatementScreen() {
        ActionActivity activity = resultOf("Mini Statement", DONE);
        // Mini Statement hands the whole response to DisplayMiniStatementActivity as JSON and
        // shows no dialog.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayMiniStatementActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(com.aeps.sdk.util.AepsConstants.IntentKey.RESPONSE_DATA.getKey()).contains("\"transactionId\":\"TX7\""));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("displayMessageDialog"));
    }

    @Test
    public void aFailedOrMissingResultShowsWhatWentWrong() {
        // A FAILED status shows its status text and keeps the form open; a null response shows a
        // toast and closes the form.
        ActionActivity failed = resultOf("Cash Withdrawal", "{\"statusCode\":\"FAILED\",\"status\":\"Insufficient balance\"}");
        assertEquals("Insufficient balance", message(failed, "displayMessageDialog"));
        assertFalse(failed.isFinishing());

        ActionActivity missing = resultOf("Cash Withdrawal", null);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        assertTrue(missing.isFinishing());
    }

    @Test
    public void aCancelledScanShowsItsMessageAndClosesTheFormOnDismiss() {
        ActionActivity activity = open("Cash Withdrawal");
        // A cancelled scan shows the message extra from its data intent, and the form closes only
        // once that dialog is dismissed.
        activity.onActivityResult(RequestCodes.getScanFingerPrintRequestCode(), Activity.RESULT_CANCELED,
                new Intent().putExtra("message", "Transaction cancelled"));
        assertEquals("Transaction cancelled", message(activity, "resultCancelDialog"));
        assertFalse(activity.isFinishing());
        dialog(activity, "resultCancelDialog").dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        ActionActivity withoutMessage = open("Cash Withdrawal");
        // With no data intent, the generic message is shown instead.
        withoutMessage.onActivityResult(RequestCodes.getScanFingerPrintRequestCode(), Activity.RESULT_CANCELED, null);
        assertEquals("Something went wrong, please try again", message(withoutMessage, "resultCancelDialog"));
    }
}

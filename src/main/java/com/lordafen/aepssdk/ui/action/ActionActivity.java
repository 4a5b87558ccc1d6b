/*
 * Hosts the form for one transaction. The menu label passed through Launcher.start picks the
 * transaction type and menu code, the user picks a bank and a scanner device in dialogs and types
 * Aadhaar, mobile and amount. Proceed validates the form, then starts ScanFingerPrintActivity for
 * a result with every input as an extra. The result is read back from the shared AepsApplication
 * response and shown in a message dialog or, for a successful mini statement, passed to
 * DisplayMiniStatementActivity. selectedBank, selectedDevice, transactionType and menuType are the
 * state shared by the listeners, validation and result handling.
 */
package com.lordafen.aepssdk.ui.action;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lordafen.aepssdk.ui.scan.ScanFingerPrintActivity;
import com.lordafen.aepssdk.ui.statement.DisplayMiniStatementActivity;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelLazy;

import sdk.aeps.core.R;
import app.aeps.AepsApplication;
import app.aeps.model.Bank;
import app.aeps.model.Device;
import app.aeps.model.ProcessAepsResponse;
import app.aeps.model.TransactionDetails;
import sdk.aeps.core.ui.common.ActionViewModel;
import sdk.aeps.core.ui.common.BankSelectionDialog;
import sdk.aeps.core.ui.common.DeviceSelectionDialog;
import sdk.aeps.core.ui.common.MessageDialog;
import sdk.aeps.core.util.constants.AepsConstants;
import sdk.aeps.core.util.constants.RequestCodes;
import sdk.aeps.core.util.packages.PackageUtils;

import com.google.gson.Gson;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Dialog picks arrive through the two listener interfaces; showBankPicker and showDevicePicker
 * register this activity as the listener.
 */
public final class ActionActivity extends AppCompatActivity implements BankSelectionDialog.BankSelectionListener, DeviceSelectionDialog.DeviceSelectionListener {
    public ActionActivity() {
        super();
        // The lazy view model holder is built but never kept
        new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ActionViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        // Defaults that readMenuAction keeps when the label matches no known item, e.g. the
        // to-bank item stays CASH_WITHDRAW with menu code 1.
        this.transactionType = "CASH_WITHDRAW";
        this.menuType = 1;
    }

    /**
     * Entry point for callers; the marker constructor exists only to build the static launcher
     * instance.
     */
    public static final class Launcher {
        public Launcher() {
            super();
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, final String menuAction) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(menuAction, "action");

            // Clears any stored response so a result from an earlier run is not picked up by
            // onActivityResult.
            AepsApplication.Companion.getInstance().setAepsResponse(null);

            Intent intent = new Intent(context, ActionActivity.class);
            // The label itself is the extra; readMenuAction compares it with localized menu
            // strings, so only those exact texts select a transaction type.
            intent.putExtra(AepsConstants.INSTANCE.getAEPS_ANDROID(), menuAction);

            context.startActivity(intent);
        }
    }

    public Bank selectedBank;
    public Device selectedDevice;

    public String transactionType;
    public int menuType;

    /**
     * Memoizes findViewById by id and creates the map on first use. A view that is not found is
     * stored as null, and because a null hit counts as a miss it is looked up again on every call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Maps the chosen scanner's display name to its RD service package and opens the store page
     * when that package is not installed; when it is installed nothing else happens.
     */
    public final void launchDeviceApp() {
        String packageName = "";

        Device device = this.selectedDevice;
        // Throws the same exception as an unset Kotlin lateinit property; validateForm only calls
        // this after checking selectedDevice.
        if (this.selectedDevice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedDevice");
        }

        String deviceName = device.getDeviceName();
        // Names are compared with localized string resources, so the match follows the current
        // locale.
        if (Intrinsics.areEqual(deviceName, this.getString(R.string.aeps_scanner_mantra))) {
            packageName = "com.mantra.rdservice";
        } else if (Intrinsics.areEqual(deviceName, this.getString(R.string.aeps_scanner_morpho))) {
            packageName = "com.scl.rdservice";
        } else if (Intrinsics.areEqual(deviceName, this.getString(R.string.aeps_scanner_evolute))) {
            packageName = "com.evolute.rdservice";
        } else if (Intrinsics.areEqual(deviceName, this.getString(R.string.aeps_scanner_precision))) {
            packageName = "com.precision.pb510.rdservice";
        } else if (Intrinsics.areEqual(deviceName, this.getString(R.string.aeps_scanner_secugen))) {
            packageName = "com.secugen.rdservice";
        } else if (Intrinsics.areEqual(deviceName, this.getString(R.string.aeps_scanner_startek))) {
            packageName = "com.acpl.registersdk";
        }

        // Send the user to the store when the scanner's RD service is missing
        if (!PackageUtils.isPackageInstalled(this, packageName)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(intent);
        }
    }

    @SuppressLint({"SetTextI18n"})
    public final void readMenuAction() {
        String menuItem = this.getIntent().getStringExtra(AepsConstants.INSTANCE.getAEPS_ANDROID());

        if (Intrinsics.areEqual(menuItem, this.getString(R.string.aeps_menu_withdrawal)))
        {
            this.menuType = 2;
            transactionType = "WAP";
        } else if (Intrinsics.areEqual(menuItem, this.getString(R.string.aeps_menu_deposit))) {
            this.menuType = 3;
            transactionType = "DAP";
        } else if (Intrinsics.areEqual(menuItem, this.getString(R.string.aeps_menu_enquiry))) {
            this.menuType = 4;
            transactionType = "BAP";
            // Balance enquiry takes no amount, so the field is hidden but filled with 10, which
            // keeps the amount extra sent on proceed non-empty.
            TextInputLayout amountTextField = (TextInputLayout)this.getCachedView(R.id.amountTextField);
            Intrinsics.checkNotNullExpressionValue(amountTextField, "amountTextField");
            amountTextField.setVisibility(View.GONE);
            EditText amountEditText = ((TextInputLayout)this.getCachedView(R.id.amountTextField)).getEditText();
            if (amountEditText != null) {
                amountEditText.setText("10");
            }
        } else if (Intrinsics.areEqual(menuItem, this.getString(R.string.aeps_menu_mini_statement))) {
            this.menuType = 5;
            transactionType = "SAP";
            // Same hidden, prefilled amount as for a balance enquiry.
            TextInputLayout amountTextField = (TextInputLayout)this.getCachedView(R.id.amountTextField);
            Intrinsics.checkNotNullExpressionValue(amountTextField, "amountTextField");
            amountTextField.setVisibility(View.GONE);
            EditText amountEditText = ((TextInputLayout)this.getCachedView(R.id.amountTextField)).getEditText();
            if (amountEditText != null) {
                amountEditText.setText("10");
            }
        } else if (Intrinsics.areEqual(menuItem, this.getString(R.string.aeps_menu_to_bank))) {
        }

        TextView titleTextView = (TextView)this.getCachedView(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(titleTextView, "titleTextView");
        // The raw label becomes the screen title.
        titleTextView.setText(menuItem);
    }

    /**
     * Stores the pick that validation and the proceed extras rely on, and shows its name.
     */
    public final void showSelectedBank(Bank bank) {
        this.selectedBank = bank;
        TextView bankNameTextView = (TextView)this.getCachedView(R.id.bankNameTextView);
        Intrinsics.checkNotNullExpressionValue(bankNameTextView, "bankNameTextView");
        bankNameTextView.setText(bank.getBankName());
    }

    /**
     * Stores the device that launchDeviceApp and the proceed extras use, and shows its name.
     */
    public final void showSelectedDevice(Device device) {
        this.selectedDevice = device;
        TextView deviceNameTextView = (TextView)this.getCachedView(R.id.deviceNameTextView);
        Intrinsics.checkNotNullExpressionValue(deviceNameTextView, "deviceNameTextView");
        deviceNameTextView.setText(device.getDeviceName());
    }

    /**
     * Wires the two picker rows, close and proceed; it needs setContentView to have run, since the
     * views come from getCachedView.
     */
    public final void setupClickListeners() {
        this.getCachedView(R.id.bankSelectionLinearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActionActivity.this.showBankPicker();
            }
        });
        this.getCachedView(R.id.deviceSelectionLinearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActionActivity.this.showDevicePicker();
            }
        });
        this.getCachedView(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActionActivity.this.finish();
            }
        });
        this.getCachedView(R.id.proceedButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Nothing is sent unless every check passes, and validateForm has already shown
                // the toast for the first failure.
                if (ActionActivity.this.validateForm())
                {
                    Intent intent = new Intent(ActionActivity.this, ScanFingerPrintActivity.class);
                    AepsConstants key = AepsConstants.INSTANCE;
                    // The device travels by name only, while the bank is sent as its Gson JSON.
                    intent.putExtra(key.getDeviceNameKey(), ActionActivity.getSelectedDevice(ActionActivity.this).getDeviceName());
                    intent.putExtra(key.getBankKey(), (new Gson()).toJson(ActionActivity.getSelectedBank(ActionActivity.this)));
                    intent.putExtra(key.getTransactionTypeKey(), ActionActivity.getTransactionType(ActionActivity.this));
                    intent.putExtra(key.getMenuTypeKey(), ActionActivity.getMenuType(ActionActivity.this));

                    String extraKey = key.getMobileNumberKey();
                    TextInputLayout textField = (TextInputLayout)ActionActivity.this.getCachedView(R.id.mobileTextField);
                    Intrinsics.checkNotNullExpressionValue(textField, "mobileTextField");
                    EditText editText = textField.getEditText();
                    // A missing EditText becomes the text "null" through String.valueOf;
                    // validateForm has already rejected an empty mobile field.
                    intent.putExtra(extraKey, String.valueOf(editText != null ? editText.getText() : null));

                    extraKey = key.getAadharNumberKey();
                    textField = (TextInputLayout)ActionActivity.this.getCachedView(R.id.aadharTextField);
                    Intrinsics.checkNotNullExpressionValue(textField, "aadharTextField");
                    editText = textField.getEditText();
                    intent.putExtra(extraKey, String.valueOf(editText != null ? editText.getText() : null));

                    extraKey = key.getAmountKey();
                    textField = (TextInputLayout)ActionActivity.this.getCachedView(R.id.amountTextField);
                    Intrinsics.checkNotNullExpressionValue(textField, "amountTextField");
                    editText = textField.getEditText();
                    // For enquiry and mini statement this sends the hidden prefilled 10.
                    intent.putExtra(extraKey, String.valueOf(editText != null ? editText.getText() : null));

                    // The outcome comes back in onActivityResult under this same request code.
                    ActionActivity.this.startActivityForResult(intent, RequestCodes.getScanFingerPrintRequestCode());
                }
            }
        });
    }

    /**
     * Clears the shared application session; onCreate calls it after the form is wired and before
     * the bank picker opens.
     */
    public final void resetSession() {
        AepsApplication.Companion.getInstance().reset();
    }

    /**
     * Checks in fixed order: bank, Aadhaar (non-empty, then length exactly 12), mobile
     * (non-empty), amount (withdrawal and deposit), device. The first failure shows its toast and returns
     * false. Success also runs launchDeviceApp as a side effect.
     */
    public final boolean validateForm() {
        // Holds the message of the first failed check, which is shown once at the end.
        int toastMessageId;
        if (this.selectedBank == null) {
            toastMessageId = R.string.aeps_error_select_bank;
        } else {
            TextInputLayout aadharTextField = (TextInputLayout)this.getCachedView(R.id.aadharTextField);
            Intrinsics.checkNotNullExpressionValue(aadharTextField, "aadharTextField");
            EditText aadharEditText = aadharTextField.getEditText();
            // A missing EditText counts as empty, because TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty(aadharEditText != null ? aadharEditText.getText() : null)) {
                aadharTextField = (TextInputLayout)this.getCachedView(R.id.aadharTextField);
                Intrinsics.checkNotNullExpressionValue(aadharTextField, "aadharTextField");
                aadharEditText = aadharTextField.getEditText();
                Editable aadharText;
                // An Aadhaar number has 12 digits
                if (aadharEditText != null && (aadharText = aadharEditText.getText()) != null && aadharText.length() == 12) {
                    TextInputLayout mobileTextField = (TextInputLayout)this.getCachedView(R.id.mobileTextField);
                    Intrinsics.checkNotNullExpressionValue(mobileTextField, "mobileTextField");
                    EditText mobileEditText = mobileTextField.getEditText();
                    if (TextUtils.isEmpty(mobileEditText != null ? mobileEditText.getText() : null)) {
                        toastMessageId = R.string.aeps_error_enter_number;
                    } else {
                        // Withdrawal (2) and deposit (3) require an amount.
                        if (this.menuType == 2 || this.menuType == 3) {
                            TextInputLayout amountTextField = (TextInputLayout)this.getCachedView(R.id.amountTextField);
                            Intrinsics.checkNotNullExpressionValue(amountTextField, "amountTextField");
                            EditText amountEditText = amountTextField.getEditText();
                            if (TextUtils.isEmpty(amountEditText != null ? amountEditText.getText() : null)) {
                                toastMessageId = R.string.aeps_error_enter_amount;
                                // Returns early with its own toast, so this path skips the shared
                                // toast at the end.
                                Toast.makeText(this, toastMessageId, Toast.LENGTH_LONG).show();
                                return false;
                            }
                        }
                        // The device is checked last, so a form with a bank, a 12-character
                        // Aadhaar and a mobile number but no device shows only the select-device
                        // message.
                        if (this.selectedDevice != null) {
                            this.launchDeviceApp();
                            return true;
                        }
                        toastMessageId = R.string.aeps_error_select_device;
                    }
                } else {
                    toastMessageId = R.string.aeps_error_enter_aadhar;
                }
            } else {
                // An empty field and a wrong length give the same Aadhaar message.
                toastMessageId = R.string.aeps_error_enter_aadhar;
            }
        }

        Toast.makeText(this, toastMessageId, Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Opens a new bank dialog each time; a pick comes back through onBankSelected.
     */
    public final void showBankPicker() {
        BankSelectionDialog dialog = BankSelectionDialog.Companion.newInstance();
        dialog.setListener(this);
        dialog.show(this.getSupportFragmentManager(), "select_bank");
    }

    /**
     * Opens a new device dialog each time; a pick comes back through onDeviceSelected.
     */
    public final void showDevicePicker() {
        DeviceSelectionDialog dialog = DeviceSelectionDialog.Companion.newInstance();
        dialog.setListener(this);
        dialog.show(this.getSupportFragmentManager(), "select_device");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MessageDialog messageDialog;
        if (resultCode == RESULT_OK && requestCode == RequestCodes.getScanFingerPrintRequestCode()) {
            // On success the response comes from the application singleton, not from the returned
            // intent.
            ProcessAepsResponse processAepsResponse = AepsApplication.Companion.getInstance().getAepsResponse();
            if (processAepsResponse != null) {
                String displayMessage;
                // "TXN" marks a completed transaction
                if (Intrinsics.areEqual(processAepsResponse.getStatusCode(), "TXN")) {
                    // A completed transaction clears amount, mobile and Aadhaar so the form is
                    // empty for the next entry; bank and device stay selected.
                    EditText amountEditText = ((TextInputLayout)this.getCachedView(R.id.amountTextField)).getEditText();
                    if (amountEditText != null) {
                        amountEditText.setText("");
                    }
                    EditText mobileEditText = ((TextInputLayout)this.getCachedView(R.id.mobileTextField)).getEditText();
                    if (mobileEditText != null) {
                        mobileEditText.setText("");
                    }
                    EditText aadharEditText = ((TextInputLayout)this.getCachedView(R.id.aadharTextField)).getEditText();
                    if (aadharEditText != null) {
                        aadharEditText.setText("");
                    }

                    // Turns the data payload into TransactionDetails by serialising it with Gson
                    // and parsing it back.
                    TransactionDetails transactionDetails = (new Gson()).fromJson((new Gson()).toJson(processAepsResponse.getData()), TransactionDetails.class);

                    // Only withdrawal (2) and enquiry (4) build text; deposit, mini statement and
                    // the default type get an empty message.
                    if (this.menuType == 2) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("Cash Withdrawal\n\n ₹").append(transactionDetails.getAmount()).append(" \n\nBank Balance ₹ ")
                            .append(transactionDetails.getBankBalance()).append(" \n \n\nTransaction ID : ").append(transactionDetails.getTransactionId()).append(" \n\n Please handover ₹")
                            .append(transactionDetails.getAmount()).append("  in CASH to the customer");

                        displayMessage = builder.toString();
                    } else if(this.menuType == 4) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("Bank Balance\n\n₹ ").append(transactionDetails.getBankBalance()).append(" \n\nTransaction ID : ")
                            .append(transactionDetails.getTransactionId()).append("\n");

                        displayMessage = builder.toString();
                    } else {
                        displayMessage = "";
                    }

                    messageDialog = MessageDialog.Companion.newInstance(displayMessage);
                } else {
                    // A status code other than TXN shows the response's status text instead.
                    messageDialog = MessageDialog.Companion.newInstance(processAepsResponse.getStatus());
                }

                // A successful mini statement opens the statement screen with the whole response
                // as JSON, and the dialog built above is not shown.
                if (this.menuType == 5 && Intrinsics.areEqual(processAepsResponse.getStatusCode(), "TXN")) {
                    DisplayMiniStatementActivity.launcher.start(this, (new Gson()).toJson(processAepsResponse));
                } else {
                    // Dismissing this dialog leaves the user on the form.
                    messageDialog.setDismissListener(new EmptyDismissListener());
                    messageDialog.show(this.getSupportFragmentManager(), "displayMessageDialog");
                }
            } else {
                // An OK result with no stored response cannot be shown, so the screen closes after
                // the toast.
                Toast.makeText(this, this.getString(R.string.aeps_something_went_wrong), Toast.LENGTH_LONG).show();
                this.finish();
            }
        }

        if (resultCode == RESULT_CANCELED)
        {
            // A cancelled scan shows its own error text, or the generic message when that text is
            // absent or blank, and the screen closes when the dialog is dismissed.
            String errorMessage = data != null ? data.getStringExtra(AepsConstants.INSTANCE.getErrorMessageKey()) : null;
            String message = errorMessage == null || StringsKt.isBlank(errorMessage)
                ? this.getString(R.string.aeps_something_went_wrong) : errorMessage;

            MessageDialog cancelDialog = MessageDialog.Companion.newInstance(message);
            cancelDialog.setDismissListener(new MessageDialog.DismissListener() {
                @Override
                public void onDismiss() {
                    ActionActivity.this.finish();
                }
            });
            cancelDialog.show(this.getSupportFragmentManager(), "resultCancelDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.aeps_activity_action);

        this.readMenuAction();
        this.setupClickListeners();
        this.resetSession();
        this.showBankPicker();
    }

    @Override
    public void onBankSelected(Bank bank) {
        Intrinsics.checkNotNullParameter(bank, "bank");
        this.showSelectedBank(bank);
    }

    @Override
    public void onDeviceSelected(Device device) {
        Intrinsics.checkNotNullParameter(device, "device");
        this.showSelectedDevice(device);
    }

    /**
     * Accessor used by the proceed listener; it throws when no bank is set, which validateForm has
     * already ruled out.
     */
    public static final Bank getSelectedBank(ActionActivity activity) {
        Bank bank = activity.selectedBank;
        if (activity.selectedBank == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedBank");
        }

        return bank;
    }

    /**
     * Accessor used by the proceed listener; it throws when no device is set, which validateForm
     * has already ruled out.
     */
    public static final Device getSelectedDevice(ActionActivity activity) {
        Device device = activity.selectedDevice;
        if (activity.selectedDevice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedDevice");
        }

        return device;
    }

    public static final String getTransactionType(ActionActivity activity) {
        return activity.transactionType;
    }

    public static final int getMenuType(ActionActivity activity) {
        return activity.menuType;
    }

    /**
     * Shared entry point, called as ActionActivity.launcher.start(context, label).
     */
    public static final ActionActivity.Launcher launcher = new ActionActivity.Launcher(null);
    /**
     * Created lazily by getCachedView; its keys are view ids.
     */
    public HashMap viewCache;
}

/*
 * Groups the constants the scan screen shares with its callers. The four request codes keep
 * activity results apart, the two actions name the RD service intents, and IntentKeys are the
 * extra names that both sides must agree on.
 */
package app.aeps.sdk.util

import app.constants.AppConstants

/**
 * Request codes, RD service actions, intent keys and backend URLs of the scan screen.
 */
object AepsRequests {
    const val locationPermissionRequestCode = 2001
    const val locationSettingsRequestCode = 2002
    const val deviceInfoRequestCode = 2003
    const val captureRequestCode = 2004

    const val deviceInfoAction = "in.gov.uidai.rdservice.fp.INFO"
    const val captureAction = "in.gov.uidai.rdservice.fp.CAPTURE"

    /**
     * This is a var rather than a const and is exposed as a plain static field, so tests can point
     * both URLs at a local server. The default is computed from AppConstants.apiBaseUrl when the
     * object first loads.
     */
    @JvmField
    var initiateUrl = AppConstants.apiBaseUrl + "/aeps/initiate"

    @JvmField
    var processUrl = AppConstants.apiBaseUrl + "/aeps/process"

    object IntentKeys {
        const val messageKey = "message"
        const val statusCodeKey = "status_code"
        const val resultKey = "result"
        const val selectedBankKey = "selected_bank"
        const val deviceNameKey = "device_name"
        const val clientRefIdKey = "client_ref_id"
        const val referenceNumberKey = "reference_number"
        const val amountKey = "amount"
        const val transactionTypeKey = "transaction_type"
        const val transactionModeKey = "transaction_mode"
    }
}

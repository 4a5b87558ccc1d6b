/*
 * Renames the scan screen's IntentKeys for the form's side, so both sides always use the same
 * strings. For example, mobileNumberKey is the client_ref_id key and aadharNumberKey is the
 * reference_number key. AEPS_ANDROID is a separate value not tied to IntentKeys.
 */
package sdk.aeps.core.util.constants

import app.aeps.sdk.util.AepsRequests

/**
 * Intent keys of the action form. Each extra it sends to the scan screen uses the key that
 * screen reads, and the cancel message comes back under messageKey.
 */
object AepsConstants {
    val AEPS_ANDROID = "aeps_android"
    val deviceNameKey = AepsRequests.IntentKeys.deviceNameKey
    val bankKey = AepsRequests.IntentKeys.selectedBankKey
    val transactionTypeKey = AepsRequests.IntentKeys.transactionTypeKey
    val menuTypeKey = AepsRequests.IntentKeys.transactionModeKey
    val mobileNumberKey = AepsRequests.IntentKeys.clientRefIdKey
    val aadharNumberKey = AepsRequests.IntentKeys.referenceNumberKey
    val amountKey = AepsRequests.IntentKeys.amountKey
    val errorMessageKey = AepsRequests.IntentKeys.messageKey
}

/*
 * Keeps the message in the arguments Bundle so it survives recreation. The listener lives in a
 * field and is lost then.
 */
package sdk.aeps.core.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Shows one message with an OK button and tells its listener when it is dismissed.
 */
class MessageDialog : DialogFragment() {
    interface DismissListener {
        fun onDismiss()
    }

    private var dismissListener: DismissListener? = null

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    /**
     * The OK button has no handler, so tapping it only closes the dialog, which then ends in
     * onDismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(MESSAGE_KEY))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    /**
     * Runs however the dialog closes, whether by OK, back or an outside tap, so the listener hears
     * every close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        private const val MESSAGE_KEY = "message"

        /**
         * A null message gives a dialog with no text.
         */
        fun newInstance(message: String?) = MessageDialog().apply {
            arguments = Bundle().apply { putString(MESSAGE_KEY, message) }
        }
    }
}

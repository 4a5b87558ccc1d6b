/*
 * Builds a dialog that cannot be cancelled, holding a spinner and a message. newInstance stores
 * the message in the arguments Bundle and onCreateDialog reads it back, so the text survives the
 * fragment being recreated.
 */
package app.aeps.sdk.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A spinner with a message, shown while a backend call runs.
 */
class LoadingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and taps outside cannot close it, so code must dismiss it.
        isCancelable = false
        // Converts 24 dp to pixels: at density 2.0 this gives 48 px, used around the content and
        // between spinner and text.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                // requireArguments throws if the dialog was made without newInstance.
                text = requireArguments().getString(MESSAGE_KEY)
                setPadding(padding, 0, 0, 0)
            })
        }
        return AlertDialog.Builder(requireContext()).setView(content).create()
    }

    companion object {
        private const val MESSAGE_KEY = "message"

        fun newInstance(message: String) = LoadingDialog().apply {
            arguments = Bundle().apply { putString(MESSAGE_KEY, message) }
        }
    }
}

/*
 * Offers a fixed list of six scanner names read from string resources. The chosen Device carries
 * only deviceName, set to the localized label.
 */
package sdk.aeps.core.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.aeps.model.Device
import sdk.aeps.core.R

/**
 * Lists the supported fingerprint scanners; a tap hands the device on and closes the list.
 */
class DeviceSelectionDialog : DialogFragment() {
    interface DeviceSelectionListener {
        fun onDeviceSelected(device: Device)
    }

    /**
     * Held only in a field, so a recreated dialog has no listener and taps do nothing until
     * setListener is called again.
     */
    private var listener: DeviceSelectionListener? = null

    fun setListener(listener: DeviceSelectionListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The same list feeds both the dialog and the lookup in the click handler, so which maps
        // straight to the tapped name; for example, which 1 gives the aeps_scanner_morpho text.
        val names = listOf(
            R.string.aeps_scanner_mantra, R.string.aeps_scanner_morpho, R.string.aeps_scanner_evolute,
            R.string.aeps_scanner_precision, R.string.aeps_scanner_secugen, R.string.aeps_scanner_startek
        ).map { getString(it) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.aeps_select_device)
            .setItems(names.toTypedArray()) { _, which ->
                listener?.onDeviceSelected(Device().apply { deviceName = names[which] })
            }
            .create()
    }

    companion object {
        fun newInstance() = DeviceSelectionDialog()
    }
}

/*
 * Gets ActionViewModel through ViewModelProvider(requireActivity()), so it shares the activity's
 * instance and shows banks already loaded without a new request. The observer refills the adapter
 * and the local banks list together, which keeps tap positions matched to bank entries.
 */
package sdk.aeps.core.ui.common

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.aeps.model.Bank
import sdk.aeps.core.R

/**
 * Lists the banks that ActionViewModel loaded; a tap hands the bank on and closes the list.
 */
class BankSelectionDialog : DialogFragment() {
    interface BankSelectionListener {
        fun onBankSelected(bank: Bank)
    }

    /**
     * Not kept in the arguments, so after the fragment is recreated it is null and taps do nothing
     * until setListener is called again.
     */
    private var listener: BankSelectionListener? = null

    fun setListener(listener: BankSelectionListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        var banks = emptyList<Bank>()
        // The fragment is the lifecycle owner, so updates stop when it is destroyed. A list that
        // arrives after the dialog opens fills it in place.
        ViewModelProvider(requireActivity()).get(ActionViewModel::class.java).banks.observe(this) {
            banks = it
            adapter.clear()
            adapter.addAll(it.map { bank -> bank.bankName })
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.aeps_select_bank)
            .setAdapter(adapter) { _, which -> listener?.onBankSelected(banks[which]) }
            .create()
    }

    companion object {
        fun newInstance() = BankSelectionDialog()
    }
}

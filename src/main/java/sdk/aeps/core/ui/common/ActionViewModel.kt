/*
 * Starts the bank request in init, so it runs once per view model instance and not again on
 * configuration changes. The token comes from AepsTransaction and is sent as a form parameter.
 */
package sdk.aeps.core.ui.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.aeps.AepsApplication
import app.aeps.model.Bank
import app.constants.AppConstants
import app.network.PostRequest
import app.network.RequestQueueProvider
import com.google.gson.Gson

/**
 * The action form's state: the banks the backend offers the signed-in agent, loaded once.
 */
class ActionViewModel(application: Application) : AndroidViewModel(application) {
    val banks = MutableLiveData<List<Bank>>()

    init {
        // With no transaction or no saved token, the token is "" and the request is still sent.
        val token = AepsApplication.Companion.instance.aepsTransaction?.start().orEmpty()
        // A reply of "null" parses to null and becomes an empty list, and any network error also
        // publishes an empty list.
        val request = PostRequest(
            AppConstants.banksUrl, hashMapOf(AppConstants.apiTokenKey to token),
            { response -> banks.value = Gson().fromJson(response, Array<Bank>::class.java)?.toList().orEmpty() },
            { banks.value = emptyList() })
        RequestQueueProvider.getInstance(application).requestQueue.add(request)
    }
}

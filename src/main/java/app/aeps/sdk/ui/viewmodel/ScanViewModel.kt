/*
 * Both public calls go through one generic post, which sets loadingState to LOADING, serializes
 * the request with Gson as the JSON body and queues it on the shared Volley queue. On the main
 * thread, either listener sets DISMISS first and then writes the parsed object, or the fallback
 * built by the failed lambda, into the matching LiveData. Observers therefore see the loader close
 * before the result arrives.
 */
package app.aeps.sdk.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.aeps.model.InitiateAepsResponse
import app.aeps.model.ProcessAepsRequest
import app.aeps.model.ProcessAepsResponse
import app.aeps.sdk.util.AepsRequests
import app.network.RequestQueueProvider
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson

/**
 * Posts the AEPS initiate and process calls as JSON and publishes their parsed answers. A failed
 * call publishes a FAILED response whose status is the error's text.
 */
class ScanViewModel(application: Application) : AndroidViewModel(application) {
    val processResponse = MutableLiveData<ProcessAepsResponse>()
    val initiateResponse = MutableLiveData<InitiateAepsResponse>()
    val loadingState = MutableLiveData<LoadingState>()

    fun initiateAepsRequest(token: String, request: ProcessAepsRequest) {
        post(AepsRequests.initiateUrl, request, initiateResponse, InitiateAepsResponse::class.java) {
            InitiateAepsResponse().apply { statusCode = "FAILED"; status = it }
        }
    }

    fun submitProcessRequest(request: ProcessAepsRequest) {
        post(AepsRequests.processUrl, request, processResponse, ProcessAepsResponse::class.java) {
            ProcessAepsResponse().apply { statusCode = "FAILED"; status = it }
        }
    }

    private fun <T> post(url: String, body: Any, target: MutableLiveData<T>, type: Class<T>, failed: (String) -> T) {
        // Setting value directly means post must run on the main thread, because LiveData.setValue
        // throws on any other thread.
        loadingState.value = LoadingState.LOADING
        val request = object : StringRequest(Method.POST, url, { response ->
            loadingState.value = LoadingState.DISMISS
            target.value = try {
                // Gson returns null for an empty body, which becomes a FAILED response with status
                // "Empty response".
                Gson().fromJson(response, type) ?: failed("Empty response")
            } catch (e: Exception) {
                // Malformed JSON lands here, so the target always gets a value and the exception
                // never reaches the observer.
                failed(e.toString())
            }
        }, { error ->
            loadingState.value = LoadingState.DISMISS
            target.value = failed(error.toString())
        }) {
            override fun getBodyContentType() = "application/json; charset=utf-8"
            // Volley asks for the body on its network thread, so the request object is serialized
            // then and not when post runs; toByteArray uses UTF-8, which matches the declared
            // charset.
            override fun getBody() = Gson().toJson(body).toByteArray()
        }
        RequestQueueProvider.getInstance(getApplication()).requestQueue.add(request)
    }
}

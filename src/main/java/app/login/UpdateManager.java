/*
 * Sends a generic update POST through the shared Volley queue and reduces the server's JSON answer
 * to one ResultListener call. update stores the listener on the singleton and queues the request,
 * and the response and error lambdas restore that listener before dispatching. Success reaches the
 * listener as "UPDATE". Failures reach it under the server's code or "ERROR", and errors are
 * reported to Crashlytics.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

import app.constants.AppConstants;
import app.listener.ResultListener;
import app.network.PostRequest;
import app.network.RequestQueueProvider;
import app.preference.UserPreferences;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class UpdateManager implements Response.Listener<String>, Response.ErrorListener{
    public static UpdateManager instance;
    public RequestQueue requestQueue;
    public static final String TAG = UpdateManager.class.getSimpleName();
    public ResultListener callback;
    /**
     * The URL plus parameter names of the last sent update, used in Crashlytics reports. It reads
     * "blank" before the first update.
     */
    public String lastRequest="blank";

    public UpdateManager(Context context){
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }
    /**
     * Only the first call creates the instance; later calls ignore their context.
     */
    public static UpdateManager getInstance(Context context){
        if(instance==null){
            instance=new UpdateManager(context);
            new UserPreferences(context);
        }
        return instance;
    }

    public void update(ResultListener callback, String url, Map<String,String> params){
        this.callback =callback;

        // The manager is shared, so each request puts back its own caller before it answers.
        Request<String> request = new PostRequest(url, params, response -> { this.callback = callback; onResponse(response); },
                error -> { this.callback = callback; onErrorResponse(error); });
        if(AppConstants.isDebug)Log.e(TAG,url+params.keySet().toString());
        lastRequest=url+params.keySet().toString();
        // Same timing as login: 300000 ms first, one retry at 600000 ms, and up to 900000 ms in
        // total.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Same mapping as LoginManager. 404, 500, 503 and 504 get their own messages, and any
            // other code or a missing body gets the generic text.
            if (error.networkResponse != null && error.networkResponse.data!=null) {
                String errorMsg="";
                int errorCode = error.networkResponse != null?error.networkResponse.statusCode:0;
                if(errorCode==404){
                    errorMsg=AppConstants.errorNotFoundMessage;
                    callback.onResult("ERROR",errorMsg);
                }
                else if(errorCode==500){
                    errorMsg= AppConstants.errorInternalMessage;
                    callback.onResult("ERROR",errorMsg);
                }
                else if(errorCode==503){
                    errorMsg= AppConstants.maintenanceMessage;
                    callback.onResult("ERROR",errorMsg);
                }
                else if(errorCode==504){
                    errorMsg= AppConstants.gatewayTimeoutMessage;
                    callback.onResult("ERROR",errorMsg);
                }
                else {
                    errorMsg= AppConstants.internalServerErrorText;
                    callback.onResult("ERROR",errorMsg);
                }
                if(AppConstants.isDebug)Log.e(TAG,"onErrorResponse  :: "+error.getMessage());
            }
            else {
                callback.onResult("ERROR", AppConstants.internalServerErrorText);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult("ERROR", AppConstants.internalServerErrorText);
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // "null", "" and "[]" count as no answer and are reported as "ELSE".
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                callback.onResult("ELSE","Server not Responding!");
            } else {
                JSONObject jsonObject = new JSONObject(response);
                String statusCode=jsonObject.getString("statuscode");
                String statusMsg=jsonObject.getString("status");
                // SUCCESS reaches the listener as "UPDATE" with the server's message. FAILED keeps
                // its own code and message.
                if(statusCode.equals("SUCCESS")){
                    callback.onResult("UPDATE",statusMsg);
                }else if(statusCode.equals("FAILED")){
                    callback.onResult(statusCode,statusMsg);
                }
                else {
                    // Unknown codes keep their statuscode, but the server's message is replaced by
                    // a fixed text.
                    callback.onResult(statusCode,"Server not Responding!");
                }
            }
        }
        catch(Exception e){
            // Bad JSON or a missing statuscode or status key ends here with "ERROR" and a
            // Crashlytics record.
            callback.onResult("ERROR","Something wrong happening!!");
            if(AppConstants.isDebug)Log.e(TAG,e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + e));
        }
        if(AppConstants.isDebug)Log.e(TAG,"Response  :: "+response);
    }
}

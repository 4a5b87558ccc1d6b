package app.login;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

import app.config.AppConfig;
import app.listener.ResultListener;
import app.network.PostRequest;
import app.network.RequestQueueProvider;
import app.preference.UserPreferences;
import h.b.a.e_2;
import h.b.a.m_2;
import h.b.a.o_2;
import h.b.a.t_2;
import h.h.b.j.c;

public class UpdateManager implements o_2.b<String>, o_2.a{
    public static UpdateManager instance;
    public h.b.a.n_2 requestQueue;
    public static final String TAG = UpdateManager.class.getSimpleName();
    public ResultListener callback;
    public String lastRequest="blank";

    public UpdateManager(Context context){
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }
    public static UpdateManager getInstance(Context context){
        if(instance==null){
            instance=new UpdateManager(context);
            new UserPreferences(context);
        }
        return instance;
    }

    public void update(ResultListener callback, String url, Map<String,String> params){
        this.callback =callback;

        m_2<String> request = new PostRequest(url, params,this, this);
        if(AppConfig.isLoaded)Log.e(TAG,url.toString()+params.keySet().toString());
        lastRequest=url.toString()+params.keySet().toString();
        request.e0(new e_2(300000, 1, 1.0f));
        requestQueue.a(request);
    }

    @Override
    public void b(t_2 error) {
        try {
            if (error.g != null  && error.g.b!=null) {
                String errorMsg="";
                int errorCode = error.g != null?error.g.a:0;
                if(errorCode==404){
                    errorMsg=AppConfig.errorNotFoundMessage;
                    callback.onResult("ERROR",errorMsg);
                }
                else if(errorCode==500){
                    errorMsg= AppConfig.errorInternalMessage;
                    callback.onResult("ERROR",errorMsg);
                }
                else if(errorCode==503){
                    errorMsg= AppConfig.maintenanceMessage;
                    callback.onResult("ERROR",errorMsg);
                }
                else if(errorCode==504){
                    errorMsg= AppConfig.gatewayTimeoutMessage;
                    callback.onResult("ERROR",errorMsg);
                }
                else {
                    errorMsg= AppConfig.internalServerErrorText;
                    callback.onResult("ERROR",errorMsg);
                }
                if(AppConfig.isLoaded)Log.e(TAG,"onErrorResponse  :: "+error.getMessage());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult("ERROR", AppConfig.internalServerErrorText);
        }
        c.a().d(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void a(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                callback.onResult("ELSE","Server not Responding!");
            } else {
                String statusCode=jsonObject.getString("statuscode");
                String statusMsg=jsonObject.getString("status");
                if(statusCode.equals("SUCCESS")){
                    callback.onResult("UPDATE",statusMsg);
                }else if(statusCode.equals("FAILED")){
                    callback.onResult(statusCode,statusMsg);
                }
                else {
                    callback.onResult(statusCode,"Server not Responding!");
                }
            }
        }
        catch(Exception e){
            callback.onResult("ERROR","Something wrong happening!!");
            if(AppConfig.isLoaded)Log.e(TAG,e.toString());
            c.a().d(new Exception(lastRequest + " " + response));
        }
        if(AppConfig.isLoaded)Log.e(TAG,"Response  :: "+response);
    }
}

/*
 * Sends a login POST through a shared Volley request queue and turns the server's answer into one
 * ResultListener call. login stores the caller's listener and credentials on the shared singleton,
 * adds the app version to the parameters and queues the request. The request's response and error
 * lambdas put that caller's values back, then hand off to onResponse or onErrorResponse.
 * onResponse parses the JSON profile, feature switches and notices. Depending on statuscode and
 * otpstatus, it stores them through UserPreferences and SharedData before calling back. Failures
 * are mapped to "ERROR" messages and reported to Crashlytics along with the last request's URL and
 * parameter names.
 */
package app.login;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.constants.AppConstants;
import app.data.SharedData;
import app.listener.ResultListener;
import app.model.Notice;
import app.network.PostRequest;
import app.network.RequestQueueProvider;
import app.preference.UserPreferences;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Acts as both the Volley listener and the error listener. Both methods read the instance fields
 * callback, username, password and action, so those must hold the current request's values before
 * either method runs.
 */
public class LoginManager implements Response.Listener<String>, Response.ErrorListener{
    /**
     * The single shared instance, created lazily by getInstance. It is public and static, so any
     * code can read or replace it.
     */
    public static LoginManager instance;
    /**
     * Taken once from RequestQueueProvider in the constructor; every login goes through this one
     * queue.
     */
    public RequestQueue requestQueue;
    /**
     * The context given at construction, kept for the life of the instance and passed to
     * saveLoginDetails on every stored login.
     */
    public Context context;
    public static final String TAG = LoginManager.class.getSimpleName();
    /**
     * The listener for the request being answered. Each login call overwrites it, and that
     * request's lambdas set it back before dispatch, so a later login cannot redirect an earlier
     * answer.
     */
    public ResultListener callback;
    /**
     * Static, and created only together with the first instance in getInstance. The public
     * constructor does not set it, so it stays null until getInstance has run once.
     */
    public static UserPreferences cache;
    /**
     * The current caller's credentials, held so that onResponse can pass them to saveLoginDetails.
     */
    public String username;
    public String password;
    /**
     * Always "login" or "logout". It is derived from the loggedIn argument and stored as the
     * session state on a SUCCESS answer. It starts as "logout" before any login call.
     */
    public String action = "logout";
    /**
     * Set by login from its argument. The response lambda recomputes action from its own captured
     * copy instead of reading this field.
     */
    public boolean loggedIn = false;
    /**
     * The URL followed by the parameter names only, for example a URL then "[k1, k2]", and
     * appended to Crashlytics reports. It reads "blank" until the first login.
     */
    public String lastRequest="blank";

    /**
     * Replaced by a fresh empty list at the start of every onResponse. It therefore holds only the
     * notices of the most recent answer, and stays empty after a failure or a non-success code.
     */
    public List<Notice> notices;

    /**
     * Only sets up the context and queue. The static cache is created by getInstance right after
     * construction.
     */
    public LoginManager(Context context){
        this.context=context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }
    /**
     * Only the first call creates the instance and the shared UserPreferences. Later calls return
     * the existing instance and ignore their context argument.
     */
    public static LoginManager getInstance(Context context){
        if(instance==null){
            instance=new LoginManager(context);
            cache = new UserPreferences(context);
        }
        return instance;
    }

    /**
     * Queues one POST to url and returns at once; the outcome arrives later through
     * callback.onResult. The loggedIn argument only chooses the session state stored on success.
     */
    public void login(ResultListener callback, String username, String password, boolean loggedIn, String url, Map<String,String> params){
        // Writes the version entry into the caller's own map, which is the map given to the
        // request. The entry stays in that map after the call, so a caller that reuses the map
        // sends it again.
        params.put(AppConstants.versionKey, AppConstants.appVersion);
        // A provisional value made of parameter names only; it is replaced further down by the URL
        // plus the names.
        this.lastRequest=params.keySet().toString();
        this.callback =callback;
        this.username=username;
        this.password=password;
        this.loggedIn = loggedIn;
        // Example: login(cb, u, p, true, url, params) sets action to "login", while passing false
        // sets "logout". saveLoginDetails later receives that string on a SUCCESS answer.
        this.action = loggedIn ? "login" : "logout";

        // The manager is shared, so each request puts back its own caller's details before it answers.
        Request<String> request = new PostRequest(url, params, response -> {
                    this.callback = callback;
                    this.username = username;
                    this.password = password;
                    // Recomputed from the captured flag rather than read from the loggedIn field,
                    // because the lambda does not restore that field.
                    this.action = loggedIn ? "login" : "logout";
                    // onResponse reads callback, username, password and action from the fields, so
                    // the four assignments above must come first.
                    onResponse(response);
                },
                error -> { this.callback = callback; onErrorResponse(error); });
        // The debug log shows the URL and parameter names, never the parameter values.
        if(AppConstants.isDebug)Log.e(TAG,url+params.keySet().toString());
        // Only key names are kept, so Crashlytics reports carry no parameter values. The lambdas
        // do not restore this field, so a report names whichever request was sent most recently.
        this.lastRequest=url+params.keySet().toString();
        // The first timeout is 300000 ms and one retry is allowed. With a backoff multiplier of
        // 1.0, Volley raises the retry's timeout to 600000 ms. A silent server can therefore hold
        // the request for up to 900000 ms before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        // Adding the request to the queue sends it asynchronously, so login has returned before
        // either lambda runs.
        requestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Errors with no HTTP response or no body skip the status table and get the generic
            // internal server error text. Examples are a timeout or a lost connection.
            if (error.networkResponse != null && error.networkResponse.data!=null) {
                String errorMsg="";
                int errorCode = error.networkResponse != null?error.networkResponse.statusCode:0;
                // Status codes map to messages: 404 to the not-found text, 500 to the
                // internal-error text, 503 to the maintenance text and 504 to the gateway-timeout
                // text. Any other code, for example 401 or 502, falls through to the generic text.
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
                // A debug-only log, written only for errors that carried a response body.
                if(AppConstants.isDebug)Log.e(TAG,"onErrorResponse  :: "+error.getMessage());
            }
            else {
                callback.onResult("ERROR", AppConstants.internalServerErrorText);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onResult("ERROR", AppConstants.internalServerErrorText);
        }
        // Runs after every branch, including the catch. Each failed request is therefore recorded
        // with lastRequest plus the Volley error text.
        FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Reset before the body is checked, so a failed or empty answer leaves an empty list
            // and never the notices of an earlier login.
            notices=new ArrayList<Notice>();
                // The three strings "null", "" and "[]" count as no answer. Any other body must be
                // a JSON object; otherwise the constructor throws and the catch reports "ERROR".
                if(response.equals("null") || response.equals("")||response.equals("[]")){
                    callback.onResult("ELSE","Server not Responding!");
                }
                else {
                    JSONObject jsonObject = new JSONObject(response);
                    // statuscode selects the branch, and status is the readable text handed to the
                    // listener. Both keys are required, and a missing one throws JSONException.
                    String statusCode=jsonObject.getString("statuscode");
                    String status=jsonObject.getString("status");
                    // Every field below is read with getString, which throws if the key is absent.
                    // One missing field sends the whole login to the catch block, and nothing is
                    // stored.
                    if(statusCode.equals("SUCCESS")){
                        String balance=jsonObject.getString("balance");
                        String dmrBalance=jsonObject.getString("dmrbalance");
                        String lastLogin=jsonObject.getString("lastlogin");
                        String lastActivity=jsonObject.getString("lastactivity");
                        String emailId=jsonObject.getString("email");
                        String banner=jsonObject.getString("showad");
                        String addUnitId=jsonObject.getString("addunitid");

                        // Feature switches stay as the strings the server sent and are stored
                        // unchanged; nothing here converts them to booleans.
                        String enableMobile=jsonObject.getString("enablemobile");
                        String enableDTH=jsonObject.getString("enabledth");
                        String enableDataCard=jsonObject.getString("enabledatacard");
                        String enablePostpaid=jsonObject.getString("enablepostpaid");
                        String enableElectricity=jsonObject.getString("enableelectricity");
                        String enableGas=jsonObject.getString("enablegas");
                        String enableBroadband=jsonObject.getString("enablebroadband");
                        String enableInsurance=jsonObject.getString("enableinsurance");
                        String enableMoneyTransferIMPS = jsonObject.getString("enablemoneytransferimps");
                        String enableDTHConnection = jsonObject.getString("enabledthconnection");
                        String enableBusBooking = jsonObject.getString("enablebusbooking");
                        String enableLandline = jsonObject.getString("enablelandline");
                        String enableWaterBill = jsonObject.getString("enablewaterbill");
                        String enableLoan = jsonObject.getString("enableloan");
                        String enableFastTag = jsonObject.getString("enablefastag");
                        String enableCableTV = jsonObject.getString("enablecabletv");
                        String enableClubsAndAssociations = jsonObject.getString("enableclubsandassociations");
                        String enableCreditCard = jsonObject.getString("enablecreditcard");
                        String enableEducationFees = jsonObject.getString("enableeducationfees");
                        String enableHealthInsurance = jsonObject.getString("enablehealthinsurance");
                        String enableHospital = jsonObject.getString("enablehospital");
                        String enableHousingSociety = jsonObject.getString("enablehousingsociety");
                        String enableLifeInsurance = jsonObject.getString("enablelifeinsurance");
                        String enableLpgGas = jsonObject.getString("enablelpggas");
                        String enableMunicipalServices = jsonObject.getString("enablemunicipalservices");
                        String enableMunicipalTaxes = jsonObject.getString("enablemunicipaltaxes");
                        String enableMutualFund = jsonObject.getString("enablemutualfund");
                        String enableSubscriptionFees = jsonObject.getString("enablesubscriptionfees");

                        // Profile and permission fields follow. otpstatus, read among them,
                        // decides further down whether this branch stores anything at all.
                        String firstName=jsonObject.getString("firstname");
                        String lastName=jsonObject.getString("lastname");
                        String outletName=jsonObject.getString("outletname");
                        String pinCode=jsonObject.getString("pincode");
                        String residentialAddress=jsonObject.getString("address");
                        String dob=jsonObject.getString("dob");
                        String role=jsonObject.getString("role");
                        String allowAddBalance=jsonObject.getString("allowaddbalance");
                        String allowReverseBalance=jsonObject.getString("allowreversebalance");
                        String allowRequestPayment=jsonObject.getString("allowrequestpayment");
                        String allowUpdatePaymentRequests=jsonObject.getString("allowupdatepaymentrequests");
                        String otpStatus=jsonObject.getString("otpstatus");
                        // The token is read only in this branch. The LOGINOTP branch stores a
                        // fixed value in this slot instead.
                        String apiToken=jsonObject.getString("apiToken");
                        String showBackground=jsonObject.getString("showbackground");
                        String backgroundImagePath=jsonObject.getString("backgroundimagepath");
                        String enableClareIMPS=jsonObject.getString("enableclareimps");
                        String separateDMRBalance = jsonObject.getString("separatedmrbalance");
                        String iconPath = jsonObject.getString("iconpath");
                        String enableMembers = jsonObject.getString("enablemembers");
                        String aadhaarNumber=jsonObject.getString("aadhaarnumber");
                        String panCard=jsonObject.getString("pancard");
                        String gstIn=jsonObject.getString("gstin");
                        String isAadhaarVerified=jsonObject.getString("isaadharverified");
                        String isPanCardVerified=jsonObject.getString("ispancardverified");
                        String isGstinVerified=jsonObject.getString("isgstinverified");
                        String aadhaarFilePath=jsonObject.getString("aadhaarfilepath");
                        String pancardFilePath=jsonObject.getString("pancardfilepath");
                        String validateAadharAndPan=jsonObject.getString("validateaadharandpan");
                        String showCustomerMobileInElectricity=jsonObject.getString("showcustomermobileinelectricity");
                        String enableTranservEdmr=jsonObject.getString("enabletranservedmr");
                        String downLineMasterDistributorPackage=jsonObject.getString("downlinemasterdistpackage");
                        String downLineDistributorPackage=jsonObject.getString("downlinedistributorpackage");
                        String downLineRetailerPackage=jsonObject.getString("downlineretailerpackage");
                        String enableEkoIMPS = jsonObject.getString("enableekoimps");
                        String allowCreateVendor = jsonObject.getString("allowcreatevendor");
                        String allowCreateDealer = jsonObject.getString("allowcreatedealer");
                        String allowCreateMDealer = jsonObject.getString("allowcreatemdealer");
                        String allowCreateSDealer = jsonObject.getString("allowcreatesdealer");
                        String saleTarget = jsonObject.getString("saletarget");
                        String totalSales = jsonObject.getString("totalsales");
                        String remainingTarget = jsonObject.getString("remainingtarget");
                        String totalSuccess = jsonObject.getString("totalsuccess");
                        String totalFailed = jsonObject.getString("totalfailed");
                        String totalPending = jsonObject.getString("totalpending");
                        String totalRefund = jsonObject.getString("totalrefund");
                        String enableInstantPayDMR = jsonObject.getString("enableinstantpaydmr");

                        String enablePlan = jsonObject.getString("enablemplan");

                        String enablePG = jsonObject.getString("enablepg");
                        // Payment gateway limits are kept as strings; no numeric parsing or range
                        // check happens here.
                        String pg_minamt = jsonObject.getString("pgminamt");
                        String pg_maxamt = jsonObject.getString("pgmaxamt");
                        String enablePGMain = jsonObject.getString("enablepgmain");
                        String enablePGDMR = jsonObject.getString("enablepgdmr");
                        String razorpay_key = jsonObject.getString("razorpay_key");
                        String razorpay_key_dmr = jsonObject.getString("razorpay_key_dmr");

                        String enableAEPS = jsonObject.getString("enableaeps");
                        String enableAepsSettlement = jsonObject.getString("enableaepssettlement");
                        String enableEkoSettlement = jsonObject.getString("enableekosettlement");
                        String enableUPI = jsonObject.getString("enableupinative");
                        String enableScanAndPay = jsonObject.getString("enablescantopay");
                        String showQRCode = jsonObject.getString("showqrcode");
                        String pgupinative_minamt = jsonObject.getString("pgupinativeminamt");
                        String pgupinative_maxamt = jsonObject.getString("pgupinativemaxamt");

                        String enableKYC = jsonObject.getString("enablekyc");
                        String kycStatus = jsonObject.getString("kycstatus");
                        String kycRemark = jsonObject.getString("kycremark");

                        // The KYC values default to empty strings, so saveLoginDetails always
                        // receives eight strings even when the server sends no kyc object.
                        String kycAadhaarNumber="";
                        String kycPanCard="";
                        String kycGstin="";
                        String kycAadhaarFilePath="";
                        String kycAadhaarFile2Path="";
                        String kycPancardFilePath="";
                        String kycProfilePicturePath="";
                        String kycShopPicturePath="";

                        // has() guards a missing key. Android's org.json getString renders a JSON
                        // null as the text "null", so a null kyc also keeps the defaults. Example:
                        // "kyc": null stores eight empty strings, while an object goes on to
                        // getJSONObject and needs all eight keys.
                        if(jsonObject.has("kyc") && !jsonObject.getString("kyc").equals("null")) {
                            JSONObject jsonObjectKYC = jsonObject.getJSONObject("kyc");
                            kycAadhaarNumber = jsonObjectKYC.getString("aadhaarnumber");
                            kycPanCard = jsonObjectKYC.getString("pancard");
                            kycGstin = jsonObjectKYC.getString("gstin");
                            kycAadhaarFilePath = jsonObjectKYC.getString("aadhaarfilepath");
                            kycAadhaarFile2Path = jsonObjectKYC.getString("aadhaarfile2path");
                            kycPancardFilePath = jsonObjectKYC.getString("pancardfilepath");
                            kycProfilePicturePath = jsonObjectKYC.getString("profilepicturepath");
                            kycShopPicturePath = jsonObjectKYC.getString("shoppicturepath");
                        }

                        // notices is required and must be an array, and each element needs both
                        // message and type. Otherwise the whole response fails and nothing is
                        // stored.
                        JSONArray jsonArrayNotices=jsonObject.getJSONArray("notices");
                        for(int i=0;i<jsonArrayNotices.length();i++){
                            JSONObject jsonObjectNotice=jsonArrayNotices.getJSONObject(i);
                            Notice notice=new Notice();
                            notice.setMessage(jsonObjectNotice.getString("message"));
                            notice.setType(jsonObjectNotice.getString("type"));
                            // Appended in server order to the list reset at the top of onResponse.
                            notices.add(notice);
                        }

                        // The values used when the server reports no last recharge: empty
                        // provider, number and status, amount "0.0" and timestamp "null".
                        String lastRechargeProviderName="";
                        String lastRechargeMobileNo="";
                        String lastRechargeAmount="0.0";
                        String lastRechargeTimestamp="null";
                        String lastRechargeStatus="";
                        // Unlike kyc, lastrecharge is not checked with has(), so the key must be
                        // present. Only a null value skips the nested read and keeps the defaults.
                        if(!jsonObject.getString("lastrecharge").equals("null")){
                            JSONObject jsonObjectRecharge=jsonObject.getJSONObject("lastrecharge");
                            lastRechargeProviderName=jsonObjectRecharge.getString("providername");
                            lastRechargeMobileNo=jsonObjectRecharge.getString("mn");
                            lastRechargeAmount=jsonObjectRecharge.getString("amt");
                            lastRechargeTimestamp=jsonObjectRecharge.getString("timestamp");
                            lastRechargeStatus=jsonObjectRecharge.getString("status");
                        }

                        // Only an otpstatus of "false" leads to storing and a callback. With any
                        // other value this SUCCESS branch ends without storing or calling the
                        // listener.
                        if(otpStatus.equals("false")){
                            // Arguments are matched by position and are all strings, so the
                            // compiler cannot catch two swapped values. The order must follow the
                            // saveLoginDetails signature, which differs from the read order above;
                            // for example, enablePostpaid comes before enableDTH. Two fixed
                            // literals fill their own slots.
                            cache.saveLoginDetails(context, action, username,
                                    password, balance,
                                    lastLogin,
                                    lastActivity, emailId,
                                    banner, addUnitId,
                                    apiToken, "hi",
                                    firstName, lastName, outletName,
                                    pinCode, residentialAddress,
                                    enableMobile,
                                    enablePostpaid, enableDTH,
                                    enableDataCard, enableElectricity,
                                    enableGas, enableBroadband, enableInsurance,enableMoneyTransferIMPS, enableDTHConnection, enableBusBooking, enableLandline, enableWaterBill,
                                    dob, role, lastRechargeProviderName,
                                    lastRechargeMobileNo, lastRechargeAmount,
                                    lastRechargeTimestamp, lastRechargeStatus,
                                    allowAddBalance, allowReverseBalance, allowRequestPayment,allowUpdatePaymentRequests, showBackground,
                                    backgroundImagePath,
                                    enableClareIMPS, separateDMRBalance, dmrBalance, iconPath, enableMembers,
                                    aadhaarNumber, panCard, gstIn, isAadhaarVerified, isPanCardVerified,
                                    isGstinVerified, aadhaarFilePath, pancardFilePath, validateAadharAndPan, "", showCustomerMobileInElectricity,
                                    enableTranservEdmr, downLineMasterDistributorPackage, downLineDistributorPackage,
                                    downLineRetailerPackage, allowCreateVendor, allowCreateDealer, allowCreateMDealer,
                                    allowCreateSDealer, enableInstantPayDMR, enableEkoIMPS, kycAadhaarNumber, kycPanCard, kycGstin,
                                    kycAadhaarFilePath, kycAadhaarFile2Path, kycPancardFilePath, kycProfilePicturePath, kycShopPicturePath,
                                    enableKYC, kycStatus, kycRemark, enablePlan, saleTarget, totalSales, remainingTarget, totalSuccess, totalFailed,
                                    totalPending, totalRefund, pg_minamt, pg_maxamt, enablePG, enableAEPS, enableAepsSettlement, enableEkoSettlement, enablePGMain, enablePGDMR, razorpay_key, razorpay_key_dmr,
                                    enableUPI, enableScanAndPay, showQRCode, pgupinative_minamt, pgupinative_maxamt, enableLoan, enableFastTag, enableCableTV, enableClubsAndAssociations, enableCreditCard, enableEducationFees,
                                    enableHealthInsurance, enableHospital, enableHousingSociety, enableLifeInsurance, enableLpgGas, enableMunicipalServices, enableMunicipalTaxes, enableMutualFund, enableSubscriptionFees);
                            // Notices are published to SharedData and stored before the listener
                            // runs, so the listener can read them at once.
                            SharedData.notices = notices;
                            cache.saveNotices(notices);
                            // The listener receives "SUCCESS" and the server's status text.
                            callback.onResult(statusCode,status);
                        }

                    }
                    else if(statusCode.equals("LOGINOTP")){
                        String balance=jsonObject.getString("balance");
                        String dmrBalance=jsonObject.getString("dmrbalance");
                        String lastLogin=jsonObject.getString("lastlogin");
                        String lastActivity=jsonObject.getString("lastactivity");
                        String emailId=jsonObject.getString("email");
                        String banner=jsonObject.getString("showad");
                        String addUnitId=jsonObject.getString("addunitid");

                        String enableMobile=jsonObject.getString("enablemobile");
                        String enableDTH=jsonObject.getString("enabledth");
                        String enableDataCard=jsonObject.getString("enabledatacard");
                        String enablePostpaid=jsonObject.getString("enablepostpaid");
                        String enableElectricity=jsonObject.getString("enableelectricity");
                        String enableGas=jsonObject.getString("enablegas");
                        String enableBroadband=jsonObject.getString("enablebroadband");
                        String enableInsurance=jsonObject.getString("enableinsurance");
                        String enableMoneyTransferIMPS = jsonObject.getString("enablemoneytransferimps");
                        String enableDTHConnection = jsonObject.getString("enabledthconnection");
                        String enableBusBooking = jsonObject.getString("enablebusbooking");
                        String enableLandline = jsonObject.getString("enablelandline");
                        String enableWaterBill = jsonObject.getString("enablewaterbill");
                        String enableLoan = jsonObject.getString("enableloan");
                        String enableFastTag = jsonObject.getString("enablefastag");
                        String enableCableTV = jsonObject.getString("enablecabletv");
                        String enableClubsAndAssociations = jsonObject.getString("enableclubsandassociations");
                        String enableCreditCard = jsonObject.getString("enablecreditcard");
                        String enableEducationFees = jsonObject.getString("enableeducationfees");
                        String enableHealthInsurance = jsonObject.getString("enablehealthinsurance");
                        String enableHospital = jsonObject.getString("enablehospital");
                        String enableHousingSociety = jsonObject.getString("enablehousingsociety");
                        String enableLifeInsurance = jsonObject.getString("enablelifeinsurance");
                        String enableLpgGas = jsonObject.getString("enablelpggas");
                        String enableMunicipalServices = jsonObject.getString("enablemunicipalservices");
                        String enableMunicipalTaxes = jsonObject.getString("enablemunicipaltaxes");
                        String enableMutualFund = jsonObject.getString("enablemutualfund");
                        String enableSubscriptionFees = jsonObject.getString("enablesubscriptionfees");

                        String firstName=jsonObject.getString("firstname");
                        String lastName=jsonObject.getString("lastname");
                        String outletName=jsonObject.getString("outletname");
                        String pinCode=jsonObject.getString("pincode");
                        String residentialAddress=jsonObject.getString("address");
                        String dob=jsonObject.getString("dob");
                        String role=jsonObject.getString("role");
                        String allowAddBalance=jsonObject.getString("allowaddbalance");
                        String allowReverseBalance=jsonObject.getString("allowreversebalance");
                        String allowRequestPayment=jsonObject.getString("allowrequestpayment");
                        String allowUpdatePaymentRequests=jsonObject.getString("allowupdatepaymentrequests");
                        // In this branch the check is reversed: only an otpstatus of "true" stores
                        // and calls back.
                        String otpStatus=jsonObject.getString("otpstatus");
                        String showBackground=jsonObject.getString("showbackground");
                        String backgroundImagePath=jsonObject.getString("backgroundimagepath");
                        String enableClareIMPS=jsonObject.getString("enableclareimps");
                        String separateDMRBalance = jsonObject.getString("separatedmrbalance");
                        String iconPath = jsonObject.getString("iconpath");
                        String enableMembers = jsonObject.getString("enablemembers");
                        String aadhaarNumber=jsonObject.getString("aadhaarnumber");
                        String panCard=jsonObject.getString("pancard");
                        String gstIn=jsonObject.getString("gstin");
                        String isAadhaarVerified=jsonObject.getString("isaadharverified");
                        String isPanCardVerified=jsonObject.getString("ispancardverified");
                        String isGstinVerified=jsonObject.getString("isgstinverified");
                        String aadhaarFilePath=jsonObject.getString("aadhaarfilepath");
                        String pancardFilePath=jsonObject.getString("pancardfilepath");
                        String validateAadharAndPan=jsonObject.getString("validateaadharandpan");
                        String showCustomerMobileInElectricity=jsonObject.getString("showcustomermobileinelectricity");
                        String enableTranservEdmr=jsonObject.getString("enabletranservedmr");
                        String downLineMasterDistributorPackage=jsonObject.getString("downlinemasterdistpackage");
                        String downLineDistributorPackage=jsonObject.getString("downlinedistributorpackage");
                        String downLineRetailerPackage=jsonObject.getString("downlineretailerpackage");
                        String enableEkoIMPS = jsonObject.getString("enableekoimps");
                        String allowCreateVendor = jsonObject.getString("allowcreatevendor");
                        String allowCreateDealer = jsonObject.getString("allowcreatedealer");
                        String allowCreateMDealer = jsonObject.getString("allowcreatemdealer");
                        String allowCreateSDealer = jsonObject.getString("allowcreatesdealer");
                        String saleTarget = jsonObject.getString("saletarget");
                        String totalSales = jsonObject.getString("totalsales");
                        String remainingTarget = jsonObject.getString("remainingtarget");
                        String totalSuccess = jsonObject.getString("totalsuccess");
                        String totalFailed = jsonObject.getString("totalfailed");
                        String totalPending = jsonObject.getString("totalpending");
                        String totalRefund = jsonObject.getString("totalrefund");
                        String enableInstantPayDMR = jsonObject.getString("enableinstantpaydmr");

                        String enablePlan = jsonObject.getString("enablemplan");

                        String enablePG = jsonObject.getString("enablepg");
                        String pg_minamt = jsonObject.getString("pgminamt");
                        String pg_maxamt = jsonObject.getString("pgmaxamt");
                        String enablePGMain = jsonObject.getString("enablepgmain");
                        String enablePGDMR = jsonObject.getString("enablepgdmr");
                        String razorpay_key = jsonObject.getString("razorpay_key");
                        String razorpay_key_dmr = jsonObject.getString("razorpay_key_dmr");

                        String enableAEPS = jsonObject.getString("enableaeps");
                        String enableAepsSettlement = jsonObject.getString("enableaepssettlement");
                        String enableEkoSettlement = jsonObject.getString("enableekosettlement");
                        String enableUPI = jsonObject.getString("enableupinative");
                        String enableScanAndPay = jsonObject.getString("enablescantopay");
                        String showQRCode = jsonObject.getString("showqrcode");
                        String pgupinative_minamt = jsonObject.getString("pgupinativeminamt");
                        String pgupinative_maxamt = jsonObject.getString("pgupinativemaxamt");

                        String enableKYC = jsonObject.getString("enablekyc");
                        String kycStatus = jsonObject.getString("kycstatus");
                        String kycRemark = jsonObject.getString("kycremark");

                        String kycAadhaarNumber="";
                        String kycPanCard="";
                        String kycGstin="";
                        String kycAadhaarFilePath="";
                        String kycAadhaarFile2Path="";
                        String kycPancardFilePath="";
                        String kycProfilePicturePath="";
                        String kycShopPicturePath="";

                        if(jsonObject.has("kyc") && !jsonObject.getString("kyc").equals("null")) {
                            JSONObject jsonObjectKYC = jsonObject.getJSONObject("kyc");
                            kycAadhaarNumber = jsonObjectKYC.getString("aadhaarnumber");
                            kycPanCard = jsonObjectKYC.getString("pancard");
                            kycGstin = jsonObjectKYC.getString("gstin");
                            kycAadhaarFilePath = jsonObjectKYC.getString("aadhaarfilepath");
                            kycAadhaarFile2Path = jsonObjectKYC.getString("aadhaarfile2path");
                            kycPancardFilePath = jsonObjectKYC.getString("pancardfilepath");
                            kycProfilePicturePath = jsonObjectKYC.getString("profilepicturepath");
                            kycShopPicturePath = jsonObjectKYC.getString("shoppicturepath");
                        }


                        // Same notice parsing as in the SUCCESS branch; a malformed element fails
                        // the whole answer.
                        JSONArray jsonArrayNotices=jsonObject.getJSONArray("notices");
                        for(int i=0;i<jsonArrayNotices.length();i++){
                            JSONObject jsonObjectNotice=jsonArrayNotices.getJSONObject(i);
                            Notice notice=new Notice();
                            notice.setMessage(jsonObjectNotice.getString("message"));
                            notice.setType(jsonObjectNotice.getString("type"));
                            notices.add(notice);
                        }

                        String lastRechargeProviderName="";
                        String lastRechargeMobileNo="";
                        String lastRechargeAmount="0.0";
                        String lastRechargeTimestamp="null";
                        String lastRechargeStatus="";
                        // Same rule as above: the key must exist, and only a null value keeps the
                        // defaults.
                        if(!jsonObject.getString("lastrecharge").equals("null")){
                            JSONObject jsonObjectRecharge=jsonObject.getJSONObject("lastrecharge");
                            lastRechargeProviderName=jsonObjectRecharge.getString("providername");
                            lastRechargeMobileNo=jsonObjectRecharge.getString("mn");
                            lastRechargeAmount=jsonObjectRecharge.getString("amt");
                            lastRechargeTimestamp=jsonObjectRecharge.getString("timestamp");
                            lastRechargeStatus=jsonObjectRecharge.getString("status");
                        }
                        // OTP still pending: details are stored as logged out and without an API token
                        if(otpStatus.equals("true")){
                            // Same argument order as the SUCCESS call. Only the session-state slot
                            // and the token slot take fixed values here.
                            cache.saveLoginDetails(context, "logout", username,
                                    password, balance,
                                    lastLogin,
                                    lastActivity, emailId,
                                    banner, addUnitId,
                                    "0", "hi",
                                    firstName, lastName, outletName,
                                    pinCode, residentialAddress,
                                    enableMobile,
                                    enablePostpaid, enableDTH,
                                    enableDataCard, enableElectricity,
                                    enableGas, enableBroadband, enableInsurance,enableMoneyTransferIMPS, enableDTHConnection, enableBusBooking, enableLandline, enableWaterBill,
                                    dob, role, lastRechargeProviderName,
                                    lastRechargeMobileNo, lastRechargeAmount,
                                    lastRechargeTimestamp, lastRechargeStatus,
                                    allowAddBalance, allowReverseBalance, allowRequestPayment,allowUpdatePaymentRequests, showBackground,
                                    backgroundImagePath,
                                    enableClareIMPS, separateDMRBalance, dmrBalance, iconPath, enableMembers,
                                    aadhaarNumber, panCard, gstIn, isAadhaarVerified, isPanCardVerified,
                                    isGstinVerified, aadhaarFilePath, pancardFilePath, validateAadharAndPan, "", showCustomerMobileInElectricity,
                                    enableTranservEdmr, downLineMasterDistributorPackage, downLineDistributorPackage,
                                    downLineRetailerPackage, allowCreateVendor, allowCreateDealer, allowCreateMDealer,
                                    allowCreateSDealer, enableInstantPayDMR, enableEkoIMPS, kycAadhaarNumber, kycPanCard, kycGstin,
                                    kycAadhaarFilePath, kycAadhaarFile2Path, kycPancardFilePath, kycProfilePicturePath, kycShopPicturePath,
                                    enableKYC, kycStatus, kycRemark, enablePlan, saleTarget, totalSales, remainingTarget, totalSuccess, totalFailed,
                                    totalPending, totalRefund, pg_minamt, pg_maxamt, enablePG, enableAEPS, enableAepsSettlement, enableEkoSettlement, enablePGMain, enablePGDMR, razorpay_key, razorpay_key_dmr,
                                    enableUPI, enableScanAndPay, showQRCode, pgupinative_minamt, pgupinative_maxamt, enableLoan, enableFastTag, enableCableTV, enableClubsAndAssociations, enableCreditCard, enableEducationFees,
                                    enableHealthInsurance, enableHospital, enableHousingSociety, enableLifeInsurance, enableLpgGas, enableMunicipalServices, enableMunicipalTaxes, enableMutualFund, enableSubscriptionFees);
                            // Notices are published and stored before the listener hears
                            // "LOGINOTP".
                            SharedData.notices = notices;
                            cache.saveNotices(notices);
                            callback.onResult(statusCode,status);
                        }
                    }
                    else if(statusCode.equals("FAILED")){
                        callback.onResult(statusCode,status);
                    }
                    else {
                        // Any unknown statuscode is reported as "ERROR" but keeps the server's
                        // status text as the message.
                        callback.onResult("ERROR",status);
                    }

                }
        }
        catch(Exception e){
            // Covers bad JSON, any missing required key and exceptions thrown while storing. The
            // listener gets "ERROR" with a fixed message.
            callback.onResult("ERROR","Something wrong happening!!!");
            // Records the last request's URL and parameter names together with the exception text.
            FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + e));
            if(AppConstants.isDebug)Log.e(TAG,e.toString());
        }
        // Debug-only. It runs after every branch, including the catch, and logs the full response
        // body.
        if(AppConstants.isDebug)Log.e(TAG,"Response  :: "+response);
    }
}

/*
 * Wraps the private user_preferences file. saveLoginDetails writes a positional list of login
 * values under LOGIN_KEYS, saveNotices stores the notice list as one JSON string, and getApiToken
 * reads back the token that the login saved. Writes use apply, so they reach memory at once and
 * reach disk in the background.
 */
package app.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

import app.constants.AppConstants;
import app.model.Notice;

/**
 * The signed-in user's details, kept in SharedPreferences.
 */
public class UserPreferences {
    /**
     * The file name; every instance reads the same file, whichever context builds it.
     */
    public static final String NAME = "user_preferences";
    /**
     * The whole notice list is kept as one JSON array string under this key.
     */
    public static final String NOTICES_KEY = "notices";
    /**
     * The key of each value saveLoginDetails takes, in the order LoginManager passes them: the
     * login response's own key where the value comes from it (kyc. and lastrecharge. for the
     * nested objects).
     */
    public static final String[] LOGIN_KEYS = {
            "action", AppConstants.uidKey, AppConstants.pwdKey, "balance", "lastlogin",
            "lastactivity", "email", "showad", "addunitid", AppConstants.apiTokenKey, "language",
            "firstname", "lastname", "outletname", "pincode", "address", "enablemobile",
            "enablepostpaid", "enabledth", "enabledatacard", "enableelectricity", "enablegas",
            "enablebroadband", "enableinsurance", "enablemoneytransferimps", "enabledthconnection",
            "enablebusbooking", "enablelandline", "enablewaterbill", "dob", "role",
            "lastrecharge.providername", "lastrecharge.mn", "lastrecharge.amt",
            "lastrecharge.timestamp", "lastrecharge.status", "allowaddbalance",
            "allowreversebalance", "allowrequestpayment", "allowupdatepaymentrequests",
            "showbackground", "backgroundimagepath", "enableclareimps", "separatedmrbalance",
            "dmrbalance", "iconpath", "enablemembers", "aadhaarnumber", "pancard", "gstin",
            "isaadharverified", "ispancardverified", "isgstinverified", "aadhaarfilepath",
            "pancardfilepath", "validateaadharandpan", "validationmessage",
            "showcustomermobileinelectricity", "enabletranservedmr", "downlinemasterdistpackage",
            "downlinedistributorpackage", "downlineretailerpackage", "allowcreatevendor",
            "allowcreatedealer", "allowcreatemdealer", "allowcreatesdealer", "enableinstantpaydmr",
            "enableekoimps", "kyc.aadhaarnumber", "kyc.pancard", "kyc.gstin", "kyc.aadhaarfilepath",
            "kyc.aadhaarfile2path", "kyc.pancardfilepath", "kyc.profilepicturepath",
            "kyc.shoppicturepath", "enablekyc", "kycstatus", "kycremark", "enablemplan",
            "saletarget", "totalsales", "remainingtarget", "totalsuccess", "totalfailed",
            "totalpending", "totalrefund", "pgminamt", "pgmaxamt", "enablepg", "enableaeps",
            "enableaepssettlement", "enableekosettlement", "enablepgmain", "enablepgdmr",
            "razorpay_key", "razorpay_key_dmr", "enableupinative", "enablescantopay", "showqrcode",
            "pgupinativeminamt", "pgupinativemaxamt", "enableloan", "enablefastag", "enablecabletv",
            "enableclubsandassociations", "enablecreditcard", "enableeducationfees",
            "enablehealthinsurance", "enablehospital", "enablehousingsociety",
            "enablelifeinsurance", "enablelpggas", "enablemunicipalservices",
            "enablemunicipaltaxes", "enablemutualfund", "enablesubscriptionfees"
    };
    /**
     * Opened with MODE_PRIVATE, so the file belongs to this app alone.
     */
    public SharedPreferences preferences;

    public UserPreferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * values[i] is stored under LOGIN_KEYS[i], so callers must pass the values in exactly this
     * order. For example, the tenth value goes under AppConstants.apiTokenKey, which getApiToken
     * reads. Fewer values than keys throws ArrayIndexOutOfBoundsException before apply, so nothing
     * is saved; extra values are ignored.
     */
    public void saveLoginDetails(Context context, String... values) {
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < LOGIN_KEYS.length; i++) {
            // A null value is recorded as a removal of that key.
            editor.putString(LOGIN_KEYS[i], values[i]);
        }
        // All keys are written in one apply, so readers see the whole login or none of it.
        editor.apply();
    }

    public void saveNotices(List<Notice> notices) {
        // Gson writes a null list as the string "null".
        preferences.edit().putString(NOTICES_KEY, new Gson().toJson(notices)).apply();
    }

    public String getApiToken() {
        // Returns null when no login has saved a token.
        return preferences.getString(AppConstants.apiTokenKey, null);
    }
}

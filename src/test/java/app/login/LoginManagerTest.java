/*
 * Exercises LoginManager and UpdateManager under Robolectric against a BackendServer started
 * before each test and stopped after it, and against throwaway HttpServer instances that return a
 * fixed status and body. Each request reports to a TestSupport.Results listener, and each test
 * checks the reported code and message with expect, then inspects the stored preferences or the
 * Crashlytics log tag. The login tests cover what is stored on success, OTP pending, refusal and
 * unreadable replies. The update tests cover answers to separate callers and non-success replies,
 * and both managers share the HTTP error and unreachable-server cases.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

import app.TestSupport;
import app.aeps.transaction.AepsTransaction;
import app.constants.AppConstants;
import app.data.SharedData;
import app.preference.UserPreferences;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    /**
     * Paired by index with ERROR_MESSAGES: the status at position i must produce the message at
     * position i, so both arrays need the same length and order. 418 is expected to map to
     * internalServerErrorText, the last entry.
     */
    private static final int[] ERROR_CODES = {404, 500, 503, 504, 418};
    private static final String[] ERROR_MESSAGES = {AppConstants.errorNotFoundMessage, AppConstants.errorInternalMessage,
            AppConstants.maintenanceMessage, AppConstants.gatewayTimeoutMessage, AppConstants.internalServerErrorText};

    /**
     * Robolectric's application context; the managers and the preferences read below all use this
     * one instance.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Default listener for requests that are not given their own; expect is called once for each
     * request made through it.
     */
    private final TestSupport.Results results = new TestSupport.Results();
    private BackendServer backend;

    /**
     * A fresh backend per test means only the tokens issued in this test are in backend.tokens,
     * which the first test relies on.
     */
    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Opens the same preferences file UserPreferences uses, by its NAME, so the assertions see
     * what the login stored.
     */
    private SharedPreferences preferences() {
        return context.getSharedPreferences(UserPreferences.NAME, Context.MODE_PRIVATE);
    }

    /**
     * Sends agent7's credentials both as arguments and in the form params; the url decides which
     * server answers.
     */
    private void login(String url) {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.uidKey, "agent7");
        params.put(AppConstants.pwdKey, "secret");
        LoginManager.getInstance(context).login(results, "agent7", "secret", true, url, params);
    }

    private void update(String url, String token) {
        update(results, url, token);
    }

    /**
     * Only the API token is sent. The listener is a parameter so that two updates can report to
     * different callers.
     */
    private void update(TestSupport.Results listener, String url, String token) {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.apiTokenKey, token);
        UpdateManager.getInstance(context).update(listener, url, params);
    }

    @Test
    public void loginStoresTheDetailsAndTheTokenTheAepsScreensSend() {
        // Against the real backend the login succeeds and issues exactly one token, so the first
        // key of backend.tokens is the one stored.
        login(AppConstants.loginUrl);
        results.expect("SUCCESS", "Welcome agent7");

        String token = backend.tokens.keySet().iterator().next();
        assertEquals("login", preferences().getString("action", null));
        assertEquals("agent7", preferences().getString(AppConstants.uidKey, null));
        assertEquals("agent7", preferences().getString("firstname", null));
        assertEquals("true", preferences().getString("enableaeps", null));
        assertEquals(token, preferences().getString(AppConstants.apiTokenKey, null));
        // AepsTransaction().start() must return the stored token, which ties the login's stored
        // value to what the AEPS screens send.
        assertEquals(token, new AepsTransaction().start());
        // The notices end up empty both in memory and as the stored JSON array text.
        assertTrue(SharedData.notices.isEmpty());
        assertEquals("[]", preferences().getString(UserPreferences.NOTICES_KEY, null));
    }

    @Test
    public void loginRefusedByTheBackendReportsItsReason() {
        // Empty credentials and no params: the backend itself refuses, and its status text is
        // reported with FAILED.
        LoginManager.getInstance(context).login(results, "", "", true, AppConstants.loginUrl, new HashMap<>());
        results.expect("FAILED", "User id and password are required");
    }

    @Test
    public void loginWithOtpPendingStoresTheUserLoggedOutWithoutToken() throws Exception {
        // Takes the real backend's login reply for agent7 and turns it into an OTP-pending reply
        // by plain text replacement, so the JSON must contain these exact quoted forms for the
        // swap to happen.
        String reply = backend.login(Map.of("uid", "agent7", "pwd", "secret")).toString()
                .replace("\"SUCCESS\"", "\"LOGINOTP\"").replace("\"otpstatus\":\"false\"", "\"otpstatus\":\"true\"");
        HttpServer server = TestSupport.answering(200, reply);
        try {
            login(TestSupport.url(server));
            results.expect("LOGINOTP", "Welcome agent7");
            // An OTP-pending login is stored as action logout with token 0, so no issued token is
            // kept.
            assertEquals("logout", preferences().getString("action", null));
            assertEquals("0", preferences().getString(AppConstants.apiTokenKey, null));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void loginRepliesOfAnotherKindReportAnError() throws Exception {
        // The real login reply minus the enablesubscriptionfees field: valid JSON the client
        // cannot map. Its token is kept for the Crashlytics check below.
        JsonObject lacking = backend.login(Map.of("uid", "agent7", "pwd", "secret"));
        String token = lacking.get("apiToken").getAsString();
        lacking.remove("enablesubscriptionfees");
        // Three cases by index: an unknown statuscode reports its status text as ERROR, an empty
        // body reports ELSE, and the reply lacking a field reports ERROR with a generic message.
        String[] replies = {"{\"statuscode\":\"PENDING\",\"status\":\"Try later\"}", "", lacking.toString()};
        String[] codes = {"ERROR", "ELSE", "ERROR"};
        String[] messages = {"Try later", "Server not Responding!", "Something wrong happening!!!"};
        for (int i = 0; i < replies.length; i++) {
            HttpServer server = TestSupport.answering(200, replies[i]);
            try {
                login(TestSupport.url(server));
                results.expect(codes[i], messages[i]);
            } finally {
                server.stop(0);
            }
        }
        // The reply that could not be read is reported to Crashlytics without the token it carries.
        ShadowLog.LogItem report = ShadowLog.getLogsForTag(FirebaseCrashlytics.TAG).get(0);
        // get(0) assumes the unreadable reply is the first entry logged under this tag in this
        // test.
        assertTrue(report.throwable.getMessage().contains("enablesubscriptionfees"));
        assertFalse(report.throwable.getMessage().contains(token));
    }

    @Test
    public void requestsThatGetNoAnswerReportAnError() throws Exception {
        // A server that is started and stopped at once leaves a URL with nothing listening, so the
        // connection itself fails instead of returning a status.
        HttpServer closed = TestSupport.answering(200, "");
        closed.stop(0);
        login(TestSupport.url(closed));
        results.expect("ERROR", AppConstants.internalServerErrorText);
        update(TestSupport.url(closed), "token");
        results.expect("ERROR", AppConstants.internalServerErrorText);
    }

    @Test
    public void updatesInFlightTogetherEachAnswerTheirOwnCaller() {
        // TestSupport.login logs agent7 in against the backend and returns the issued token.
        String token = TestSupport.login(context, backend, "agent7");
        TestSupport.Results first = new TestSupport.Results();
        // Both updates are started before either answer is checked. Each must reach its own
        // listener, first with success and results with the refusal, so a manager that kept only
        // the latest listener would fail here.
        update(first, AppConstants.updateProfileUrl, token);
        update(AppConstants.updateProfileUrl, "unknown-token");
        first.expect("UPDATE", "Profile updated");
        results.expect("FAILED", "Invalid token");
    }

    @Test
    public void updateReportsTheBackendsAnswer() {
        String token = TestSupport.login(context, backend, "agent7");
        update(AppConstants.updateProfileUrl, token);
        results.expect("UPDATE", "Profile updated");
    }

    @Test
    public void updateRepliesOtherThanSuccess() throws Exception {
        // An unknown token makes the real backend refuse; this is reported as FAILED with its
        // status text.
        update(AppConstants.updateProfileUrl, "unknown-token");
        results.expect("FAILED", "Invalid token");

        // Unlike login, an unknown statuscode on update is reported under that same code with a
        // fixed message, and a body that is not JSON is reported as ERROR.
        String[] replies = {"{\"statuscode\":\"PENDING\",\"status\":\"Try later\"}", "not json"};
        String[] codes = {"PENDING", "ERROR"};
        String[] messages = {"Server not Responding!", "Something wrong happening!!"};
        for (int i = 0; i < replies.length; i++) {
            HttpServer server = TestSupport.answering(200, replies[i]);
            try {
                update(TestSupport.url(server), "token");
                results.expect(codes[i], messages[i]);
            } finally {
                server.stop(0);
            }
        }
    }

    @Test
    public void httpErrorsReportTheirMessages() throws Exception {
        // Each status is served to both a login and an update, and both must report the same
        // mapped message.
        for (int i = 0; i < ERROR_CODES.length; i++) {
            HttpServer server = TestSupport.answering(ERROR_CODES[i], "error");
            try {
                login(TestSupport.url(server));
                results.expect("ERROR", ERROR_MESSAGES[i]);
                update(TestSupport.url(server), "token");
                results.expect("ERROR", ERROR_MESSAGES[i]);
            } finally {
                server.stop(0);
            }
        }
        // Each error is also recorded with Crashlytics.
        assertEquals(2 * ERROR_CODES.length, ShadowLog.getLogsForTag(FirebaseCrashlytics.TAG).size());
    }
}

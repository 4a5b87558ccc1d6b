/*
 * Gives tests a local backend and a way to wait for Volley replies. startBackend points every
 * backend URL at the new server and clears the cached singletons, while answering serves one fixed
 * reply for error paths. await pumps the Robolectric main looper until a condition holds, and
 * Results and login build on it to turn the callback flow into checked steps in order.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.aeps.sdk.util.AepsRequests;
import app.constants.AppConstants;
import app.listener.ResultListener;
import app.login.LoginManager;
import app.login.UpdateManager;
import app.network.RequestQueueProvider;
import backend.BackendServer;

/**
 * Starts the backend stand-in and points the app at it; waits for Volley's answers on the main
 * looper.
 */
public final class TestSupport {

    public static BackendServer startBackend() throws IOException {
        BackendServer backend = new BackendServer(0);
        // Every URL below is built from this base, so the app talks only to this server.
        String base = backend.getBaseUrl();
        AppConstants.loginUrl = base + "/login";
        AppConstants.updateProfileUrl = base + "/updateprofile";
        AppConstants.banksUrl = base + "/banks";
        // These AepsRequests fields were fixed when the class loaded, so they must be overwritten
        // here rather than relying on a new base URL.
        AepsRequests.initiateUrl = base + "/aeps/initiate";
        AepsRequests.processUrl = base + "/aeps/process";
        // The singletons keep the context of the test that made them.
        LoginManager.instance = null;
        UpdateManager.instance = null;
        // The next getInstance then builds a new queue.
        RequestQueueProvider.instance = null;
        return backend;
    }

    /** A server that answers every request with this status and body; stop it after use. */
    public static HttpServer answering(int status, String body) throws IOException {
        // Port 0 lets the OS pick a free port, and url reads back the port it chose.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, while 0 would mean a chunked body
            // of unknown length. A 5-byte body sends Content-Length 5.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void await(BooleanSupplier done) {
        // Fails after 15 seconds instead of hanging the run.
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no answer in time");
            }
            // Volley delivers its replies on the main looper, which Robolectric runs only when
            // idled, so each pass runs any posted callbacks before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives Volley's network threads time to work between passes.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything posted together with the awaited result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Collects what a manager reports. */
    public static final class Results implements ResultListener {
        public final List<String> codes = new ArrayList<>();
        public final List<String> messages = new ArrayList<>();

        @Override
        public void onResult(String code, String message) {
            codes.add(code);
            messages.add(message);
        }

        /** Waits for the next result and checks it. */
        public void expect(String code, String message) {
            // Recording the count first makes expect wait for a new result, so successive calls
            // check results in order: the first reads index 0 and the next reads index 1.
            int index = codes.size();
            await(() -> codes.size() > index);
            assertEquals(code, codes.get(index));
            assertEquals(message, messages.get(index));
        }
    }

    /** Logs in through LoginManager, as the app does, and returns the token the backend issued. */
    public static String login(android.content.Context context, BackendServer backend, String uid) {
        Results results = new Results();
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.uidKey, uid);
        params.put(AppConstants.pwdKey, "secret");
        // The uid and password are passed both as arguments and in params.
        LoginManager.getInstance(context).login(results, uid, "secret", true, AppConstants.loginUrl, params);
        // A login that does not answer SUCCESS with "Welcome " plus the uid fails here, before the
        // token lookup.
        results.expect("SUCCESS", "Welcome " + uid);
        // Finds the token by scanning backend.tokens for the entry whose value is uid; get throws
        // if the backend issued no token for it.
        return backend.tokens.entrySet().stream().filter(e -> e.getValue().equals(uid)).findFirst().get().getKey();
    }
}

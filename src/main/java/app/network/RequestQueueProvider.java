/*
 * Creates the Volley queue lazily on the first getInstance call and returns the same holder
 * afterwards. The public static instance can be set to null to force a new queue.
 */
package app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley queue, bound to the application context.
 */
public class RequestQueueProvider {
    public static RequestQueueProvider instance;
    public RequestQueue requestQueue;

    public RequestQueueProvider(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * synchronized keeps two threads from building two queues at once; the context passed on later
     * calls is ignored.
     */
    public static synchronized RequestQueueProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueProvider(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}

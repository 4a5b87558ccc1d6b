/*
 * Volley calls getParams when it builds the body and form-encodes the map. Because params is a
 * public field, it can still be replaced after construction, up to that point.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * A POST that sends params as the form body and hands the reply back as text.
 */
public class PostRequest extends StringRequest {
    public Map<String, String> params;

    public PostRequest(String url, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.params = params;
    }

    /**
     * With null or empty params, Volley sends no body.
     */
    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}

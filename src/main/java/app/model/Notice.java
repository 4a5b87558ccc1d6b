/*
 * Two public string fields with setters, so either Gson or code can fill them; both start null.
 */
package app.model;

/**
 * One notice from the login response.
 */
public class Notice {
    public String message;
    public String type;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}

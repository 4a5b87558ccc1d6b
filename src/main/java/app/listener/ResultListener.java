/*
 * A single callback, so each outcome arrives as a code and message pair.
 */
package app.listener;

/**
 * Receives the outcome of a backend call: a result code (SUCCESS, FAILED, ERROR, ...) and its
 * message.
 */
public interface ResultListener {
    void onResult(String code, String message);
}

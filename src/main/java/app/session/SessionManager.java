package app.session;

/**
 * An empty interface; it only names a type.
 */
public interface SessionManager {
}

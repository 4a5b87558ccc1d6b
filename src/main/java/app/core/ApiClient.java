package app.core;

/**
 * Declares no members; it serves only as a type name.
 */
public interface ApiClient {
}

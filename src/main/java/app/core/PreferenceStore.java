package app.core;

/**
 * An empty interface that only names a type.
 */
public interface PreferenceStore {
}

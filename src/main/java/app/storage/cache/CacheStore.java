package app.storage.cache;

/**
 * Declares nothing, so any class can implement it without adding code.
 */
public interface CacheStore {
}

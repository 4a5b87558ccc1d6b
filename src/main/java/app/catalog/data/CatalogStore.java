/*
 * An empty interface: it names a type and requires nothing of implementers.
 */
package app.catalog.data;

public interface CatalogStore {
}

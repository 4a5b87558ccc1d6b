/*
 * Declares no state or members, so an instance carries no data and compares by identity.
 */
package app.aeps.model;

public class EmptyModel {
}

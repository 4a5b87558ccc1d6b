/*
 * Reads the saved API token through UserPreferences, using the context that AepsApplication holds.
 * That context must be set before the call, and the result is null before any login.
 */
package app.aeps.transaction;

import app.aeps.AepsApplication;
import app.preference.UserPreferences;

/**
 * One AEPS transaction of the signed-in agent.
 */
public final class AepsTransaction {

    /**
     * Returns the agent's API token that the last login saved, which both AEPS calls send.
     */
    public final String start() {
        return new UserPreferences(AepsApplication.Companion.getContext()).getApiToken();
    }
}

package com.taltevo.android.modual.auth;

/**
 * One way of authenticating a user's address or enterprise.
 */
public interface IAuthStrategy {

    /**
     * Starts the authentication; false when it could not start.
     */
    boolean auth();
}

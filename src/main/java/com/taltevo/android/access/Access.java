/*
 * Access needs passed, singly or as an array, to AccessController.verify.
 */
package com.taltevo.android.access;

/**
 * What an action needs from the user: to be signed in (AUTH), and to belong to an address where
 * services are offered (SERVICE).
 */
public enum Access {
    AUTH,
    SERVICE
}

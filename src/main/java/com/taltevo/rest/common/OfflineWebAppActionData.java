/*
 * A read-only holder. Both fields are public with getters only, so they are filled by assigning
 * the fields.
 */
package com.taltevo.rest.common;

/**
 * Action payload for an offline web app: its realm and the URL of its entry page.
 */
public class OfflineWebAppActionData {

    public String realm;

    public String entryUrl;

    public String getRealm() {
        return realm;
    }

    public String getEntryUrl() {
        return entryUrl;
    }
}

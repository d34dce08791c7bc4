/*
 * url is public with a getter only, and there is no setter.
 */
package com.taltevo.rest.common;

/**
 * Action payload for an official web page: its URL.
 */
public class OfficialActionData {

    public String url;

    public String getUrl() {
        return url;
    }
}

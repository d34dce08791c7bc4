/*
 * Carries a single download URL string, readable directly or through its getter.
 */
package com.taltevo.rest.version;

/**
 * Where a realm's current offline web app can be downloaded.
 */
public class GetVersionUrlsResponse {

    public String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}

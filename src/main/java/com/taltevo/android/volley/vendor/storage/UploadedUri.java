package com.taltevo.android.volley.vendor.storage;

/**
 * Where an uploaded file was stored: its content uri (kept in commands) and its http url (shown).
 */
public class UploadedUri {
    public String uri;
    public String url;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

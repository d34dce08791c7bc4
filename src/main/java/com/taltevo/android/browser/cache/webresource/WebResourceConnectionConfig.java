/*
 * Immutable session settings; the Builder has nothing to set, so every config it builds has
 * offlineEnabled true.
 */
package com.taltevo.android.browser.cache.webresource;

/**
 * Settings of the web resource sessions, made with {@link Builder}.
 */
public class WebResourceConnectionConfig {

    /** Whether sessions serve resources from the unpacked offline web apps. */
    public final boolean offlineEnabled;

    private WebResourceConnectionConfig(Builder builder) {
        this.offlineEnabled = builder.offlineEnabled;
    }

    public static class Builder {

        private final boolean offlineEnabled = true;

        public WebResourceConnectionConfig build() {
            return new WebResourceConnectionConfig(this);
        }
    }
}

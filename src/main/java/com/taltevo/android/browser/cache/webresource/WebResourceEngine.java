/*
 * A process-wide singleton holding the runtime and a default config. Each createSession call makes
 * a new session that shares the runtime but uses the config passed in.
 */
package com.taltevo.android.browser.cache.webresource;

/**
 * The app-wide source of {@link WebResourceSession}s; the first {@link #createInstance} call sets
 * it up, later calls keep it.
 */
public class WebResourceEngine {

    private static WebResourceEngine sInstance;

    private final WebResourceRuntime runtime;
    private final WebResourceConnectionConfig config;

    private WebResourceEngine(WebResourceRuntime runtime, WebResourceConnectionConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized WebResourceEngine createInstance(WebResourceRuntime runtime, WebResourceConnectionConfig config) {
        // Later calls return the first instance and ignore their arguments.
        if (sInstance == null) {
            sInstance = new WebResourceEngine(runtime, config);
        }
        return sInstance;
    }

    public static synchronized WebResourceEngine getInstance() {
        // Null until createInstance has run.
        return sInstance;
    }

    public WebResourceConnectionConfig getConfig() {
        return config;
    }

    public WebResourceSession createSession(WebResourceConnectionConfig config) {
        return new WebResourceSession(runtime, config);
    }
}

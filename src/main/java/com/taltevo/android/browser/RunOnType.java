package com.taltevo.android.browser;

/**
 * The thread a JS call of a {@link Feature} method runs on.
 */
public enum RunOnType {

    /** The bridge thread the call came in on. */
    BRIDGE_THREAD,

    /** The main thread; the bridge waits for the result. */
    UI_THREAD,
}

package com.taltevo.android.developer;

/**
 * Developer settings: where debug output is written.
 */
public class Controller {

    /**
     * Folder, relative to external storage, for the network log written out by Volley.
     */
    public static final String OUT_PATH_BASE_LOG = "taltevo/log";
}

/*
 * Parses the page's proxy JSON once, in the constructor, into a callback id and an argument
 * string. After that, success or fail becomes a single JS call on the same web view.
 */
package com.taltevo.android.browser;

import com.taltevo.android.support.json.JSONObject;

/**
 * One asynchronous call from a page: the arguments the page passed and the callback that answers
 * it. {@code taltevo$proxy} in www/js/jsBridge.js keeps the page's success and fail functions under
 * the call's id; {@link #success} and {@link #fail} call them back through
 * {@code taltevo$callback}.
 */
public class JsContext {

    private final MyWebView webView;
    private final String callbackId;
    private final String args;

    /**
     * proxyJson is read as an object with "callbackId" and "params". If parsing throws, the raw
     * string becomes the args and no callback id is kept, so success and fail do nothing.
     */
    public JsContext(MyWebView webView, String proxyJson) {
        this.webView = webView;
        String id = null;
        String params = null;
        try {
            org.json.JSONObject proxy = new org.json.JSONObject(proxyJson);
            id = proxy.optString("callbackId", null);
            params = proxy.optString("params", null);
        } catch (org.json.JSONException | NullPointerException e) {
            params = proxyJson;
        }
        this.callbackId = id;
        this.args = params;
    }

    /** The JSON the page passed, without its callbacks; null when it passed none. */
    public String getArgs() {
        return args;
    }

    public void success(JSONObject result) {
        // A null result is sent as an empty object, so the page callback always receives an
        // object.
        callback(true, result == null ? "{}" : result.toString());
    }

    public void fail(JSONObject result) {
        callback(false, result == null ? "{}" : result.toString());
    }

    private void callback(boolean ok, String json) {
        if (webView == null || callbackId == null) {
            return;
        }
        // quote turns the id into an escaped JS string literal. For example, id 7 with a null
        // result gives taltevo$callback("7",true,{});.
        webView.executeJS("taltevo$callback(" + org.json.JSONObject.quote(callbackId) + "," + ok + "," + json + ");");
    }
}

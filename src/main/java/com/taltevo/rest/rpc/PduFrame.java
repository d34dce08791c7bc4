/*
 * Converts push frames to and from JSON with one shared Gson instance, which Gson allows across
 * threads. The payload is held as a JSON string, so a frame's own JSON nests it as a quoted string
 * that the receiver must parse a second time.
 */
package com.taltevo.rest.rpc;

import com.google.gson.Gson;

/**
 * One frame on the push connection: its name ("heartbeat", "notify", "REQUEST", …), the app it is
 * for and its payload, carried as a JSON string.
 */
public class PduFrame {

    private static final Gson GSON = new Gson();

    public String version;
    public Long appId;
    public String name;
    public String payload;

    public static PduFrame fromJson(String json) {
        return GSON.fromJson(json, PduFrame.class);
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    /**
     * Stores the payload object as its JSON text.
     */
    public void setPayload(Object payload) {
        // Passing null leaves payload null instead of storing the four-character text null that
        // Gson would produce.
        this.payload = payload == null ? null : GSON.toJson(payload);
    }
}

/*
 * Plain holder for four string values (data, timestamp, rand and signature), readable and writable
 * either directly through the public fields or through the matching getters and setters. No field
 * is checked or converted on the way in.
 */
package com.taltevo.rest.xfyun;

import com.taltevo.util.StringHelper;

public class AfterDealCommand {
    public String data;
    public String timestamp;
    public String rand;
    public String signature;

    public String getData() {
        return data;
    }

    public String getRand() {
        return rand;
    }

    public String getSignature() {
        return signature;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Renders every field as JSON through StringHelper, including signature, so logging this
        // object writes all four values.
        return StringHelper.toJsonString(this);
    }
}

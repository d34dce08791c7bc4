/*
 * Holds one URL string, reachable both as a public field and through its getter and setter.
 */
package com.taltevo.rest.asset;

public class ExtendInfo {
    public String getOrderInfoUrl;

    public String getGetOrderInfoUrl() {
        return getOrderInfoUrl;
    }

    public void setGetOrderInfoUrl(String getOrderInfoUrl) {
        this.getOrderInfoUrl = getOrderInfoUrl;
    }
}

/*
 * Subclasses RestResponseBase with one public string field, reachable directly or through its
 * getter and setter.
 */
package com.taltevo.rest;

/**
 * Wraps a plain string as the payload of the shared REST response envelope.
 */
public class StringRestResponse extends RestResponseBase {

    public String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}

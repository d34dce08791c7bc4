/*
 * Stand-in for the Meizu push SDK's networking response types (the SDK is not on Maven Central):
 * how a request wants its response, as text or as the raw HTTP response.
 */
package com.meizu.cloud.pushsdk.networking.common;

public enum ResponseType {
    STRING,
    OK_HTTP_RESPONSE
}

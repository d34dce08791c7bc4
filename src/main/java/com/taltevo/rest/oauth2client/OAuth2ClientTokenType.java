/*
 * Enumerates two token kinds, each tagged with a byte code, and maps a stored code back to its
 * constant.
 */
package com.taltevo.rest.oauth2client;

public enum OAuth2ClientTokenType {
    ACCESS_TOKEN((byte) 0),
    REFRESH_TOKEN((byte) 1);

    public Byte code;

    private OAuth2ClientTokenType(Byte code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order and compares the boxed codes with equals. A null
     * argument or any code other than 0 or 1 yields null, while fromCode((byte) 1) returns
     * REFRESH_TOKEN.
     */
    public static OAuth2ClientTokenType fromCode(Byte validDurationType) {
        if (validDurationType != null)
            for(OAuth2ClientTokenType v : OAuth2ClientTokenType.values()) {
                if (v.getCode().equals(validDurationType)) {
                    return v;
                }
            }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}

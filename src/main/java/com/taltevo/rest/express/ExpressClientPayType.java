/*
 * Maps the text codes "app" and "official_accounts" to client payment channels.
 */
package com.taltevo.rest.express;

public enum  ExpressClientPayType {
    APP("app"),
    OFFICIAL_ACCOUNTS("official_accounts");
    public String code;

    private ExpressClientPayType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public static ExpressClientPayType fromCode(String code) {
        // A null or empty code returns null without scanning. Any other code must match exactly,
        // including case, or the method returns null.
        if (!(code == null || code.isEmpty())) {
            for (ExpressClientPayType r : ExpressClientPayType.values()) {
                if (r.getCode().equals(code)) {
                    return r;
                }
            }
        }
        return null;
    }
}

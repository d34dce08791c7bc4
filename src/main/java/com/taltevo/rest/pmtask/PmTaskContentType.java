/*
 * Has one content type, IMAGE, coded "image". fromCode compares with equals, so only that exact
 * lowercase string returns IMAGE, and null or anything else returns null.
 */
package com.taltevo.rest.pmtask;

public enum PmTaskContentType {
    IMAGE("image");

    public String code;

    private PmTaskContentType(String code) {
        this.code = code;
    }

    public static PmTaskContentType fromCode(String code) {
        if(null != code){
            for (PmTaskContentType p : PmTaskContentType.values()) {
                if (code.equals(p.code)) {
                    return p;
                }
            }
        }

        return null;
    }

    public String getCode() {
        return code;
    }
}

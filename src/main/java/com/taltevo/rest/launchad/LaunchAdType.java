/*
 * Maps launch ad media kinds to string codes that match their constant names exactly.
 */
package com.taltevo.rest.launchad;

public enum LaunchAdType {

    IMAGE("IMAGE"), VIDEO("VIDEO");
    public String code;

    private LaunchAdType(String code){
        this.code = code;
    }

    /**
     * The equals match is case-sensitive, so null, "image" or any other unmatched string yields
     * null.
     */
    public static LaunchAdType fromCode(String code) {
        for(LaunchAdType fc : LaunchAdType.values()) {
            if(fc.getCode().equals(code)) {
                return fc;
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }
}

/*
 * Banner styles keyed by the mixed-case string codes "Default" and "Shape".
 */
package com.taltevo.rest.launchpad;

public enum BannerStyle {
    DEFAULT("Default"),
    SHAPE("Shape");



    private BannerStyle(String code) {
        this.code = code;
    }

    /**
     * The match is exact and case-sensitive, so "default", "SHAPE" or null all return null.
     */
    public static BannerStyle fromCode(String code) {
        for(BannerStyle value : BannerStyle.values()) {
            if(value.code.equals(code)){
                return value;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String code;

}

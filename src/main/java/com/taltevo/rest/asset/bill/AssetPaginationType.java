/*
 * Pairs each pagination mode with its string code; fromCode turns a code back into its constant.
 */
package com.taltevo.rest.asset.bill;

public enum AssetPaginationType {

    PAGE_ANCHOR("page_anchor"),
    PAGE_NUMBER("page_number");

    public String code;


    AssetPaginationType(String code) {
        this.code = code;
    }

    /**
     * A null or unknown code matches nothing and returns null, since String.equals(null) is false,
     * so callers must check for null.
     */
    public static AssetPaginationType fromCode(String status) {
        for (AssetPaginationType c : AssetPaginationType.values()) {
            if (c.code.equals(status)) {
                return c;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}

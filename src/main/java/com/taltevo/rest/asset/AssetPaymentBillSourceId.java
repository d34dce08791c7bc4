/*
 * Maps bill source codes 1 (CREATE) and 2 (IMPORT) to constants. fromCode matches with
 * Long.equals, so null or any other value returns null.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetPaymentBillSourceId {
    CREATE(1L),IMPORT(2L);

    public Long code;

    private AssetPaymentBillSourceId(Long code) {
        this.code = code;
    }

    public static AssetPaymentBillSourceId fromCode(Long code) {
        for(AssetPaymentBillSourceId v : values()) {
            if(v.getCode().equals(code)) {
                return v;
            }
        }

        return null;
    }

    public Long getCode() {
        return this.code;
    }
    @Override
    public String toString() {
        // Serializes through StringHelper instead of returning the constant name.
        return StringHelper.toJsonString(this);
    }

}

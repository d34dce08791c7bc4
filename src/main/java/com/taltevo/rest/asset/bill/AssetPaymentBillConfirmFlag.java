package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

/**
 * Confirmation state stored as a byte code. CONFIRM is 1 and UNCONFIRM is 0; the display name is
 * kept alongside the code.
 */
public enum AssetPaymentBillConfirmFlag {

    CONFIRM((byte)1, "已确认"),
    UNCONFIRM((byte)0, "待确认");

    public byte code;
    public String name;

    private AssetPaymentBillConfirmFlag(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * check if there is a line that matches the status
     *
     * @param status the state to search for the corresponding value
     * @see AssetPaymentBillConfirmFlag
     */
    public static AssetPaymentBillConfirmFlag fromStatus(byte status){
        // Any byte other than 0 or 1 yields null rather than an exception, so callers must
        // null-check the result.
        for(AssetPaymentBillConfirmFlag type : AssetPaymentBillConfirmFlag.values()) {
            if(type.getCode() == status) {
                return type;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Serializes the whole constant to JSON, so logs show the code and name instead of the
        // bare constant name.
        return StringHelper.toJsonString(this);
    }
}

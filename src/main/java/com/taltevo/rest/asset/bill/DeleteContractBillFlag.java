package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

/**
 * Result flag for deleting a contract's bills. FAIL is 0 and SUCCESS is 1.
 */
public enum DeleteContractBillFlag {

    FAIL((byte)0, "删除失败"),
    SUCCESS((byte)1, "删除成功");


    public byte code;
    public String name;

    private DeleteContractBillFlag(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * check if there is a line that matches the status
     *
     * @param status the state to search for the corresponding value
     * @see DeleteContractBillFlag
     */
    public static DeleteContractBillFlag fromStatus(byte status){
        // Returns null for any byte other than 0 or 1, so callers must null-check the result.
        for(DeleteContractBillFlag type : DeleteContractBillFlag.values()) {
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
        // Serializes the constant to JSON with its code and name rather than returning the
        // constant name.
        return StringHelper.toJsonString(this);
    }

}

/*
 * Encodes a yes/no delivery flag for warehouse materials as byte 0 or 1, and decodes a byte back
 * to the flag.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public enum WarehouseMaterialDeliveryFlag {
    NO((byte)0),
    YES((byte)1);
    
    public byte code;
    
    private WarehouseMaterialDeliveryFlag(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    /**
     * Checks each constant in turn; a null argument, or any code other than 0 or 1, returns null,
     * so callers must handle the missing case.
     */
    public static WarehouseMaterialDeliveryFlag fromCode(Byte code) {
        if(code != null) {
            for(WarehouseMaterialDeliveryFlag val : WarehouseMaterialDeliveryFlag.values()) {
                if(code.byteValue() == val.getCode()) {
                    return val;
                }
            }
        }
        return null;
    }
    
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	};
}

/*
 * Ties each shipment content category to a byte code and a description, and resolves a code back
 * to its constant through fromCode.
 */
package com.taltevo.rest.express;

public enum ExpressTypeType {
    GOODS((byte) 0, "物品"),
    FILE((byte) 1, "文件"),
    OTHER((byte) 2, "其他");

    public byte code;
    public String description;

    ExpressTypeType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public static ExpressTypeType fromCode(Byte code) {
        if (code != null) {
            for (ExpressTypeType type : values()) {
                // getCode() returns a boxed Byte, and comparing it with the primitive byteValue()
                // unboxes it, so codes compare by value and not by reference.
                if (type.getCode() == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}

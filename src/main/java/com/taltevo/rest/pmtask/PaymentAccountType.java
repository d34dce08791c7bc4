/*
 * Maps each payment account type to a byte code and a name string. Static lookups work in both
 * directions and return null when the input is null or matches no constant.
 */
package com.taltevo.rest.pmtask;

public enum PaymentAccountType {
    User((byte)0, "Users"), Organization((byte)1, "EhOrganizations");

    public byte code;
    public String name;

    private PaymentAccountType (byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public static String fromCode(Byte code) {
        if(null != code){
            for (PaymentAccountType p : PaymentAccountType.values()) {
                // The Byte argument is unboxed to byte here. For example, fromCode((byte)1)
                // returns the name of Organization, not the constant itself.
                if (p.code == code) {
                    return p.name;
                }
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }

    public static Byte getCode(String name) {
        if(null != name){
            for (PaymentAccountType p : PaymentAccountType.values()) {
                if (p.name.equals(name)) {
                    return p.code;
                }
            }
        }

        return null;
    }
}

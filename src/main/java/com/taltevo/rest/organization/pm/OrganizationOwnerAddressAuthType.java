/*
 * Pairs three owner-address authorization states with byte codes 0 to 2 and maps codes back to
 * states.
 */
package com.taltevo.rest.organization.pm;

public enum OrganizationOwnerAddressAuthType {
	INACTIVE((byte)0), ACTIVE((byte)1), REJECT((byte)2);
	
	public byte code;
	
    private OrganizationOwnerAddressAuthType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Returns null for a null code and for any code outside 0 to 2, so fromCode((byte)3) yields
     * null.
     */
    public static OrganizationOwnerAddressAuthType fromCode(Byte code) {
        if(code == null)
            return null;
        
        switch(code) {
        case 0 : return INACTIVE;
        case 1 : return ACTIVE;
        case 2 : return REJECT;
        }

        return null;
    }
}

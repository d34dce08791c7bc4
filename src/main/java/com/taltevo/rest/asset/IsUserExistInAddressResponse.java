/*
 * Response that holds one Byte flag, isExist, which stays null until setIsExist is called.
 */
package com.taltevo.rest.asset;

public class IsUserExistInAddressResponse {
    public Byte isExist;

    public Byte getIsExist() {
        return isExist;
    }

    public void setIsExist(Byte isExist) {
        this.isExist = isExist;
    }
}

/*
 * Pairs an apartment identifier string with a living-status byte; the class only stores the two
 * values and checks neither.
 */
package com.taltevo.rest.openapi.shenzhou;

public class ApartmentStatusDTO {
    //房源编号
    public String apartmentIdentifier;
    
    //房源使用状态，INVALID: 0,//无效  VALID: 1//有效
    public Byte livingStatus;
    
    public ApartmentStatusDTO() {
    }

    public String getApartmentIdentifier() {
        return apartmentIdentifier;
    }

    public Byte getLivingStatus() {
        return livingStatus;
    }

    public void setApartmentIdentifier(String apartmentIdentifier) {
        this.apartmentIdentifier = apartmentIdentifier;
    }

    /**
     * Any Byte is taken as given, including null or a value other than 0 and 1, so callers must
     * check the range themselves.
     */
    public void setLivingStatus(Byte livingStatus) {
        this.livingStatus = livingStatus;
    }

   
}

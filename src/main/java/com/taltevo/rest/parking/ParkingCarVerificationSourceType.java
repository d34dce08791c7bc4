/*
 * Source kinds of a car verification, coded 1 and 2 as primitive bytes. fromCode unboxes its Byte
 * argument only after a null check and compares by value, so fromCode((byte)2) gives
 * CAR_VERIFICATION, while null or 0 gives null.
 */
package com.taltevo.rest.parking;

public enum ParkingCarVerificationSourceType {
    CARD_REQUEST((byte)1),
    CAR_VERIFICATION((byte)2);

    public byte code;

    ParkingCarVerificationSourceType(byte code){
        this.code = code;
    }

    public static ParkingCarVerificationSourceType fromCode(Byte code){
        if(code != null){
            for(ParkingCarVerificationSourceType t : ParkingCarVerificationSourceType.values()){
                if(t.getCode() == code.byteValue()){
                    return t;
                }
            }
        }
        return null;
    }

    public byte getCode(){
        return code;
    }
}

/*
 * Verification outcomes coded 1 to 3 as primitive bytes. fromCode returns null for a null argument
 * and otherwise scans values() for an equal code: fromCode((byte)3) gives
 * IGNORE_REPEAT_UN_AUTHORIZED, while fromCode((byte)4) finds no match and returns null.
 */
package com.taltevo.rest.parking;

public enum ParkingCarVerificationType {
    UN_AUTHORIZED((byte)1),
    AUTHORIZED((byte)2),
    IGNORE_REPEAT_UN_AUTHORIZED((byte)3);

    public byte code;

    ParkingCarVerificationType(byte code){
        this.code = code;
    }

    public static ParkingCarVerificationType fromCode(Byte code){
        if(code != null){
            for(ParkingCarVerificationType t : ParkingCarVerificationType.values()){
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

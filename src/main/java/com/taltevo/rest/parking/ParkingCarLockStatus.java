/*
 * Two lock states with Byte codes 0 and 1. fromCode compares each constant's code to the argument
 * with equals, so fromCode((byte)1) yields LOCK, while null or any other value yields null.
 */
package com.taltevo.rest.parking;

public enum ParkingCarLockStatus{

    UNLOCK((byte)0),//未锁车
    LOCK((byte)1);//已锁车

    public Byte code;

    ParkingCarLockStatus(Byte code){
        this.code = code;
    }

    public static ParkingCarLockStatus fromCode(Byte code){
        for(ParkingCarLockStatus t : ParkingCarLockStatus.values()){
            if(t.getCode().equals(code)){
                return t;
            }
        }
        return null;
    }

    public Byte getCode(){
        return code;
    }
}

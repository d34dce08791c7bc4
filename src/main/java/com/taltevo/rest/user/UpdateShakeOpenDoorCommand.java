/*
 * Carries one Byte, shakeOpenDoor; being boxed, it may be null, and this class puts no bound on
 * its value.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class UpdateShakeOpenDoorCommand {

    public Byte shakeOpenDoor;

    public Byte getShakeOpenDoor() {
        return shakeOpenDoor;
    }

    public void setShakeOpenDoor(Byte shakeOpenDoor) {
        this.shakeOpenDoor = shakeOpenDoor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

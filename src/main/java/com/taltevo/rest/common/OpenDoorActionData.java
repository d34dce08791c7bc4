/*
 * vender is a boxed Byte, so a missing code reads as null.
 */
package com.taltevo.rest.common;

/**
 * Action payload for unlocking a door: the lock's vendor code.
 */
public class OpenDoorActionData {

    public Byte vender;

    public Byte getVender() {
        return vender;
    }
}

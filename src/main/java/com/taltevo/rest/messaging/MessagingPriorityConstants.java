/*
 * Pairs three priority levels with int codes that rise from HIGH (1) to LOW (100).
 */
package com.taltevo.rest.messaging;

public enum MessagingPriorityConstants {
    HIGH(1),
    MEDIUM(10),
    LOW(100);
    public int code;

    MessagingPriorityConstants(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

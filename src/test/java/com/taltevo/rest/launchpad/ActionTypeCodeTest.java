/*
 * Walks every ActionType constant and checks that fromCode gives it back, that codes.add never
 * meets a duplicate, and that no code is -1. A second test maps null and -1 to null, and code 0 to
 * NONE.
 */
package com.taltevo.rest.launchpad;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * ActionMapping and the push and QR code screens dispatch on ActionType.fromCode: each code maps
 * back to its own constant, codes are unique and never -1 (ActionMapping's UNSUPPORT), and null or
 * unknown codes give null.
 */
public class ActionTypeCodeTest {

    @Test
    public void codesRoundTripAndAreUnique() {
        Set<Byte> codes = new HashSet<>();
        for (ActionType type : ActionType.values()) {
            assertEquals(type, ActionType.fromCode(type.getCode()));
            assertTrue(codes.add(type.getCode()));
            assertTrue(type.getCode() != (byte) -1);
        }
    }

    @Test
    public void unknownCodesGiveNull() {
        assertNull(ActionType.fromCode(null));
        assertNull(ActionType.fromCode((byte) -1));
        // Byte.valueOf yields the boxed Byte that fromCode accepts, here for code 0.
        assertEquals(ActionType.NONE, ActionType.fromCode(Byte.valueOf("0")));
    }
}

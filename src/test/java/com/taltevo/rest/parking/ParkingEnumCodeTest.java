/*
 * Round-trips every constant of five parking enums through getCode and fromCode. The null cases
 * also cover ParkingCardStatus and ParkingRechargeType, which are not round-tripped.
 */
package com.taltevo.rest.parking;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The parking fromCode lookups that the park screens switch on: each code maps back to its
 * constant, and null or unknown codes give null.
 */
public class ParkingEnumCodeTest {

    @Test
    public void codesRoundTrip() {
        for (ParkingCarVerificationStatus t : ParkingCarVerificationStatus.values()) {
            assertEquals(t, ParkingCarVerificationStatus.fromCode(t.getCode()));
        }
        for (ParkingCardRequestStatus t : ParkingCardRequestStatus.values()) {
            assertEquals(t, ParkingCardRequestStatus.fromCode(t.getCode()));
        }
        for (ParkingRechargeOrderStatus t : ParkingRechargeOrderStatus.values()) {
            assertEquals(t, ParkingRechargeOrderStatus.fromCode(t.getCode()));
        }
        for (ParkingRequestFlowType t : ParkingRequestFlowType.values()) {
            assertEquals(t, ParkingRequestFlowType.fromCode(t.getCode()));
        }
        for (ParkingRequestContentType t : ParkingRequestContentType.values()) {
            assertEquals(t, ParkingRequestContentType.fromCode(t.getCode()));
        }
    }

    @Test
    public void unknownCodesGiveNull() {
        assertNull(ParkingCarVerificationStatus.fromCode(null));
        assertNull(ParkingCardStatus.fromCode((byte) 99));
        // The plain int literal 99 compiles here but needs a byte cast for ParkingCardStatus, so
        // this fromCode does not take a byte.
        assertNull(ParkingRequestFlowType.fromCode(99));
        assertNull(ParkingRechargeType.fromCode(null));
    }
}

/*
 * Checks the settling codes without Android. Every apply entry status must map back from its own
 * code, and unknown or null codes must give null. Rent and sale listings must not share a code,
 * and the progress event must keep its constructor arguments.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import com.taltevo.android.vendor.modual.enterprisesettled.event.ProgressCallBackEvent;
import com.taltevo.rest.techpark.expansion.ApplyEntryStatus;
import com.taltevo.rest.techpark.expansion.HouseResourceType;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/**
 * The settling pages' codes: showing-request states map back from their codes, rent and sale
 * listings have codes of their own, and a progress event carries its page and state.
 */
public class SettlingCodesTest {

    @Test
    public void applyEntryStatusRoundTrips() {
        // Looping over all values means that a status added later must also have a code that maps
        // back to it.
        for (ApplyEntryStatus status : ApplyEntryStatus.values()) {
            assertEquals(status, ApplyEntryStatus.fromType(status.getCode()));
        }
        // A null code and the byte 99 both give null from fromType instead of throwing.
        assertNull(ApplyEntryStatus.fromType(null));
        assertNull(ApplyEntryStatus.fromType((byte) 99));
    }

    @Test
    public void houseTypesDifferAndEventsCarryTheirPage() {
        assertNotEquals(HouseResourceType.RENT_HOUSE.getCode(), HouseResourceType.SELL_HOUSE.getCode());
        // The constructor takes the page id first and the progress status second; swapping them
        // fails the two checks below.
        ProgressCallBackEvent event = new ProgressCallBackEvent(42, 5);
        assertEquals(42, event.pageId);
        assertEquals(5, event.progressStatus);
    }
}

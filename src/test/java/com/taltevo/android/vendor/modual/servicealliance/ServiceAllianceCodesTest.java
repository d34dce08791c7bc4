/*
 * Checks that each enum's fromCode inverts getCode over all its values, and that a code no value
 * has gives null rather than a value or an exception.
 */
package com.taltevo.android.vendor.modual.servicealliance;

import com.taltevo.rest.user.FieldType;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The service alliance codes: display modes and form field types map back from their codes, and
 * unknown codes give null.
 */
public class ServiceAllianceCodesTest {

    @Test
    public void codesRoundTrip() {
        for (ServiceAllianceCategoryDisplayMode mode : ServiceAllianceCategoryDisplayMode.values()) {
            assertEquals(mode, ServiceAllianceCategoryDisplayMode.fromCode(mode.getCode()));
        }
        for (FieldType type : FieldType.values()) {
            assertEquals(type, FieldType.fromCode(type.getCode()));
        }
        // Display mode codes are bytes, and 0 is expected to belong to no mode.
        assertNull(ServiceAllianceCategoryDisplayMode.fromCode((byte) 0));
        assertNull(FieldType.fromCode("unknown"));
    }
}

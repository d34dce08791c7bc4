/*
 * Plain JUnit checks, with no Android runner, of the booking module's code enums and lookup
 * helpers. Each code enum must map every constant's code back to that constant, and unknown or
 * null codes to null. RentalUtils must return the list element whose id matches, or null when
 * nothing matches or the list is null. Line-break stripping and PeopleSpec ordering must also
 * hold.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

import com.taltevo.android.vendor.modual.resourcereservation.model.PeopleSpec;
import com.taltevo.rest.family.GroupMembersAndFamilyInfoDTO;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.rentalv2.BillQueryStatus;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.rentalv2.SiteBillStatus;
import com.taltevo.rest.rentalv2.admin.PayMode;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The booking pages' codes and lookups: bill states, time units and pay modes map back from their
 * codes, the remembered organization or family is found by id, and people sizes do not overlap.
 */
public class ReservationCodesTest {

    @Test
    public void codesRoundTrip() {
        // Iterating values() means a new constant with a duplicate or unmapped code fails here
        // without this test being edited.
        for (SiteBillStatus status : SiteBillStatus.values()) {
            assertEquals(status, SiteBillStatus.fromCode(status.getCode()));
        }
        for (RentalType type : RentalType.values()) {
            assertEquals(type, RentalType.fromCode(type.getCode()));
        }
        for (PayMode mode : PayMode.values()) {
            assertEquals(mode, PayMode.fromCode(mode.getCode()));
        }
        for (BillQueryStatus status : BillQueryStatus.values()) {
            assertEquals(status, BillQueryStatus.fromCode(status.getCode()));
        }
        // fromCode takes a boxed code, so null is accepted and yields null rather than an
        // exception.
        assertNull(SiteBillStatus.fromCode(null));
        assertNull(RentalType.fromCode((byte) 99));
        // Pins one code to its constant: 4 decodes to MONTH, so renumbering RentalType codes is
        // caught even if the round trip above still holds.
        assertEquals(RentalType.MONTH, RentalType.fromCode((byte) 4));
    }

    @Test
    public void findsSelectedOrganizationAndFamily() {
        OrganizationDTO first = new OrganizationDTO();
        first.setId(1L);
        OrganizationDTO second = new OrganizationDTO();
        second.setId(2L);
        // assertSame, not assertEquals: the helper must return the very instance from the list,
        // not a copy or an equal object.
        assertSame(second, RentalUtils.getOrganizationById(2L, Arrays.asList(first, second)));
        assertNull(RentalUtils.getOrganizationById(3L, Arrays.asList(first, second)));
        assertNull(RentalUtils.getOrganizationById(1L, null));

        GroupMembersAndFamilyInfoDTO family = new GroupMembersAndFamilyInfoDTO();
        family.setFamilyId(7L);
        assertSame(family, RentalUtils.getFamilyInfoDTOById(7L, Collections.singletonList(family)));
        assertNull(RentalUtils.getFamilyInfoDTOById(8L, Collections.singletonList(family)));
    }

    @Test
    public void dropsLineBreaksAndKeepsSizesApart() {
        // Both "\r" and "\n" are removed, so "a\r\nb" becomes "ab".
        assertEquals("ab", RentalUtils.deleteNewLineSign("a\r\nb"));
        assertNull(RentalUtils.deleteNewLineSign(null));
        PeopleSpec[] specs = PeopleSpec.values();
        // Starting at 1 compares each spec with the one before it. Requiring least to be above the
        // previous most means the ranges ascend in declaration order and share no size; for
        // example, if one spec ends at 10, the next must start at 11 or higher.
        for (int i = 1; i < specs.length; i++) {
            assertTrue(specs[i].getLeast() > specs[i - 1].getMost());
        }
    }
}

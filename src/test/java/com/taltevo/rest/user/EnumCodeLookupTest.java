/*
 * Round-trips each constant of five enums from the punch, scene and user packages through getCode
 * and fromCode, and checks null, out-of-range and unknown-string codes. A third test pins where
 * four PunchType constants fall among the codes.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.techpark.punch.PunchType;
import com.taltevo.rest.ui.user.SceneType;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The fromCode lookups that screens switch on: each code maps back to its constant, and null or
 * unknown codes give null.
 */
public class EnumCodeLookupTest {

    @Test
    public void codesRoundTrip() {
        for (PunchType type : PunchType.values()) {
            assertEquals(type, PunchType.fromCode(type.getCode()));
        }
        for (SceneType type : SceneType.values()) {
            assertEquals(type, SceneType.fromCode(type.getCode()));
        }
        for (AddressUserType type : AddressUserType.values()) {
            assertEquals(type, AddressUserType.fromCode(type.getCode()));
        }
        for (UserCurrentEntityType type : UserCurrentEntityType.values()) {
            assertEquals(type, UserCurrentEntityType.fromCode(type.getCode()));
        }
        for (FieldContentType type : FieldContentType.values()) {
            assertEquals(type, FieldContentType.fromCode(type.getCode()));
        }
    }

    @Test
    public void unknownCodesGiveNull() {
        assertNull(PunchType.fromCode(null));
        assertNull(PunchType.fromCode((byte) 99));
        assertNull(SceneType.fromCode(null));
        // SceneType and UserCurrentEntityType take string codes, so an unknown name or the empty
        // string gives null.
        assertNull(SceneType.fromCode("no_such_scene"));
        assertNull(AddressUserType.fromCode(null));
        assertNull(UserCurrentEntityType.fromCode(""));
        assertNull(FieldContentType.fromCode(null));
    }

    @Test
    public void punchTypesBetweenOffDutyAndOvertimeAreTheNoPunchStates() {
        // PunchNormalFragment ignores range changes for exactly these types.
        for (PunchType type : new PunchType[] {PunchType.NOT_WORKTIME, PunchType.FINISH,
                PunchType.NOT_WORKDAY, PunchType.MEIPAIBAN}) {
            // Both bounds are strict, so a code equal to OFF_DUTY's or OVERTIME_ON_DUTY's fails.
            // Renumbering must keep all four strictly inside that gap.
            assertTrue(type.getCode() > PunchType.OFF_DUTY.getCode()
                    && type.getCode() < PunchType.OVERTIME_ON_DUTY.getCode());
        }
    }
}

/*
 * Checks two kinds of lookup used by the vendor code. The first is the six-digit time-based
 * password that SmartCardUtils makes from a key and a time in milliseconds. The second is the
 * fromCode and fromStatus lookups of several enums, which turn a string or byte code into a
 * constant and give null for an unknown or null code.
 */
package com.taltevo.android.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taltevo.android.vendor.modual.card.SmartCardUtils;
import com.taltevo.rest.contract.chargingitem.AdjustType;
import com.taltevo.rest.contract.chargingitem.ChangeMethod;
import com.taltevo.rest.flow.FlowNodeRejectType;
import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.widget.AssociactionCategoryStyle;

import org.junit.Test;

public class VendorCodesTest {

    @Test
    public void smartCardPasswordFollowsRfc6238() {
        // RFC 6238 test key at T = 59 s gives 94287082 in 8 digits, so 287082 in 6.
        assertEquals("287082", SmartCardUtils.createKeyTOTP("12345678901234567890", 59_000L));
        // An empty key gives null instead of a code.
        assertNull(SmartCardUtils.createKeyTOTP("", 59_000L));
    }

    @Test
    public void flowCodesAreLookedUp() {
        assertEquals(FlowStepType.REJECT_STEP, FlowStepType.fromCode("reject_step"));
        // An unknown string code gives null and no exception.
        assertNull(FlowStepType.fromCode("unknown"));
        assertEquals(FlowNodeRejectType.PROCESSOR_CHOOSE, FlowNodeRejectType.fromCode((byte) 3));
        assertEquals(GeneralTaskRelationType.CARBON_COPY, GeneralTaskRelationType.fromCode((byte) 4));
    }

    @Test
    public void styleAndChargeCodesAreLookedUp() {
        // AssociactionCategoryStyle can be looked up both by name and by byte code, and both
        // lookups must reach the same constant.
        assertEquals(AssociactionCategoryStyle.TEXT_WITH_ICON, AssociactionCategoryStyle.fromCode("TextWithIcon"));
        assertEquals(AssociactionCategoryStyle.TEXT_WITH_ICON, AssociactionCategoryStyle.fromCode((byte) 3));
        assertEquals(ChangeMethod.DECREASE_BY_AMOUNT, ChangeMethod.fromStatus((byte) 2));
        // A null status gives null, so a missing status field in a reply needs no check before the
        // call.
        assertNull(AdjustType.fromStatus(null));
    }
}

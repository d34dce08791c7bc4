/*
 * Checks getMonthStr. A period in compact or dashed form gives its month number with no leading
 * zero, followed by 月, so "03" gives 3月. Other text comes back unchanged, and null gives an empty
 * string.
 */
package com.taltevo.android.oa.salary.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SalaryDateUtilsTest {

    @Test
    public void periodGivesItsMonth() {
        assertEquals("3月", SalaryDateUtils.getMonthStr("201903"));
        assertEquals("12月", SalaryDateUtils.getMonthStr("2019-12"));
    }

    @Test
    public void otherTextStays() {
        assertEquals("bonus", SalaryDateUtils.getMonthStr("bonus"));
        assertEquals("", SalaryDateUtils.getMonthStr(null));
    }
}

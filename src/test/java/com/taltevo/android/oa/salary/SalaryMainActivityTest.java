/*
 * Opens the salary index route for one organization and checks three things: the pay-slip list
 * request is made, that request carries the organization id from the route, and the year from the
 * reply appears on screen. The reply is registered before the route opens because opening the
 * screen is what sends the request.
 */
package com.taltevo.android.oa.salary;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pay slips of the route's organization, as the route "salary/index" opens them: listed by year. */
@RunWith(RobolectricTestRunner.class)
public class SalaryMainActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsThePaySlipsByYear() throws Exception {
        // The reply holds one year with a single month's slip, and that year's string is what the
        // last assertion looks for.
        server.answer("salary/listUserPayslips", "{\"errorCode\":200,\"response\":{\"payslipYears\":[{\"year\":\"2024\","
                + "\"monthPayslipDetails\":[{\"salaryPeriod\":\"202403\",\"payslipDetailId\":9,\"createTime\":1709251200000}]}]}}");

        Activity screen = server.open("zl://salary/index?organizationId=77");

        assertTrue(server.requested("/salary/listUserPayslips"));
        assertTrue(server.server.lastRequest("/salary/listUserPayslips").body.contains("organizationId=77"));
        assertTrue(server.shows(screen, "2024"));
    }
}

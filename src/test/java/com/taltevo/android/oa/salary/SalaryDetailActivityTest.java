/*
 * Opens the pay slips list by route, taps one month's slip and checks the detail screen. It
 * expects the item names and values of the detail reply, the slip's detail id in the request, and
 * a text in the static loading dialog of MyProgressDialog. The detail can only be reached through
 * the list, so both replies are registered before the list opens.
 */
package com.taltevo.android.oa.salary;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.salary.view.MyProgressDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pay slip's items, opened by a tap on it in the pay slips (route "salary/index"). */
@RunWith(RobolectricTestRunner.class)
public class SalaryDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsThePaySlipsItems() throws Exception {
        // One year with one monthly slip, whose payslipDetailId 9 must reach the detail request;
        // the slip title the test taps comes from this entry.
        server.answer("salary/listUserPayslips", "{\"errorCode\":200,\"response\":{\"payslipYears\":[{\"year\":\"2024\","
                + "\"monthPayslipDetails\":[{\"salaryPeriod\":\"202403\",\"payslipDetailId\":9,\"createTime\":1709251200000}]}]}}");
        // Two items, so both a name and a value from the reply can be checked on the detail
        // screen.
        server.answer("salary/listPayslipsDetail", "{\"errorCode\":200,\"response\":{\"salaryPeriodEmployeeEntities\":["
                + "{\"groupEntityName\":\"基本工资\",\"salaryValue\":\"8000.00\"},{\"groupEntityName\":\"实发工资\",\"salaryValue\":\"7200.00\"}]}}");
        Activity list = server.open("zl://salary/index?organizationId=1");
        Taps.assertShows(server, list, "3月工资条");
        Taps.tap(list, "3月工资条");
        Activity detail = server.next(list);

        Taps.assertShows(server, detail, "基本工资");
        Taps.assertShows(server, detail, "7200.00");
        // Proves that the detail was requested for the tapped slip, since payslipDetailId 9 comes
        // only from the list reply.
        assertTrue(server.server.lastRequest("/salary/listPayslipsDetail").body.contains("payslipDetailId=9"));
        // mLoadingDialog is static on MyProgressDialog, so the test reads it without a handle from
        // the screen, and its window must contain 已确认.
        server.assertShows(MyProgressDialog.mLoadingDialog.getWindow().getDecorView(), "已确认");
    }
}

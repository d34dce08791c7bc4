/*
 * Goes from a report's detail to its edit screen through the detail's edit menu item. It checks
 * that the edit screen asks for the report's form, shows the receiver, and sends an update when
 * submit is tapped. Three requests happen in order: the detail, the form item, then the update.
 * Only the first two get registered replies, so the test checks only that the update is requested.
 */
package com.taltevo.android.oa.workreport;

import android.app.Activity;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Editing a work report, from its detail's (route work-report/details) edit menu: the report's form as the server gives it. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportWriteReportFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void asksForTheReportsForm() throws Exception {
        server.answer("workReport/getWorkReportValDetail", "{\"errorCode\":200,\"response\":{\"reportId\":1,\"reportValId\":9,\"reportType\":0,\"title\":\"周报（第50周）\",\"reportTime\":\"2026-12-14T08:00:00Z\",\"createTime\":\"2026-12-14T08:00:00Z\",\"updateTime\":\"2026-12-14T08:00:00Z\",\"applierUserId\":3,\"applierName\":\"王五\",\"receiverDtos\":[{\"receiverDetailId\":4,\"name\":\"赵六\"}],\"receiverNames\":\"赵六\",\"readStatus\":0,\"values\":[]}}");
        server.answer("workReport/getWorkReportValItem", "{\"errorCode\":200,\"response\":{\"reportId\":1,\"reportValId\":9,\"reportType\":0,\"title\":\"周报（第50周）\",\"reportTime\":\"2026-12-14T08:00:00Z\",\"createTime\":\"2026-12-14T08:00:00Z\",\"updateTime\":\"2026-12-14T08:00:00Z\",\"applierUserId\":3,\"applierName\":\"王五\",\"receiverDtos\":[{\"receiverDetailId\":4,\"name\":\"赵六\"}],\"receiverNames\":\"赵六\",\"readStatus\":0,\"values\":[{\"fieldType\":\"MULTI_LINE_TEXT\",\"fieldName\":\"本周工作\"}]}}");
        Activity detail = server.open("zl://work-report/details?organizationId=1&reportValId=9");
        Taps.assertShows(server, detail, "周报（第50周）");
        // The menu action is triggered by calling onOptionsItemSelected with a Robolectric menu
        // item that carries the edit id, so no options menu has to be inflated or opened.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_workreport_detail_edit));
        Activity edit = server.next(detail);
        Taps.assertRequested(server, "/workReport/getWorkReportValItem");
        // The receiver name comes from the form reply's receiver list, which shows the edit screen
        // was filled from that reply.
        Taps.assertShows(server, edit, "赵六");
        // its submit button reads 提交, and a finger's tap on it sends the edited report
        TextView submit = edit.findViewById(R.id.smb_commit);
        server.assertShows(submit, "提交");
        Taps.tap(submit);
        Taps.assertRequested(server, "/workReport/updateWorkReportVal");
    }
}

package com.taltevo.android.oa.workreport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A work report's detail (route work-report/details), as the server gives it. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportDetailActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheReport() throws Exception {
        server.answer("workReport/getWorkReportValDetail", "{\"errorCode\":200,\"response\":{\"reportId\":1,\"reportValId\":9,\"reportType\":0,\"title\":\"周报（第50周）\",\"reportTime\":\"2026-12-14T08:00:00Z\",\"createTime\":\"2026-12-14T08:00:00Z\",\"updateTime\":\"2026-12-14T08:00:00Z\",\"applierUserId\":3,\"applierName\":\"王五\",\"receiverDtos\":[{\"receiverDetailId\":4,\"name\":\"赵六\"}],\"receiverNames\":\"赵六\",\"readStatus\":0,\"values\":[{\"fieldType\":\"MULTI_LINE_TEXT\",\"fieldName\":\"本周工作\",\"fieldValue\":\"{\\\"text\\\":\\\"完成接口联调\\\"}\"}]}}");
        Activity screen = server.open("zl://work-report/details?organizationId=1&reportValId=9");
        Taps.assertRequested(server, "/workReport/getWorkReportValDetail");
        Taps.assertShows(server, screen, "周报（第50周）");
        Taps.assertShows(server, screen, "完成接口联调");
        // the controls it listens on carry their labels and the comment button its art
        Taps.assertShows(server, screen, "隐藏");
        server.assertShows(screen.findViewById(R.id.tv_workreport_detail_toggle_last), "上一篇");
        server.assertShows(screen.findViewById(R.id.tv_workreport_detail_toggle_next), "下一篇");
        // opened by its route it has no list to step through, so previous and next are hidden
        assertFalse(screen.findViewById(R.id.tv_workreport_detail_toggle_last).isShown());
        assertFalse(screen.findViewById(R.id.tv_workreport_detail_toggle_next).isShown());
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_workreport_detail_comment)).getDrawable());
    }
}

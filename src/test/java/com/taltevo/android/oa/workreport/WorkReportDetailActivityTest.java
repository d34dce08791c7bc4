/*
 * Drives the work report detail screen, opened by its route, through three server replies: a long
 * report, a report with two sub-form fields, and an error code. Each test registers the reply,
 * opens the route, then checks texts and views. The first test also scrolls the page with
 * synthesized touch events and checks that views sit fully on screen, which is why it asks for
 * native graphics. The private helpers assertWhole and drag serve only that first test.
 */
package com.taltevo.android.oa.workreport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** A work report's detail (route work-report/details), as the server gives it. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportDetailActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    /**
     * Native graphics mode is requested because this test depends on real layout: text line counts
     * and visible rectangles.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) public void showsTheReport() throws Exception {
        // One extra multi-line text field. Appended six times after the first field, it makes the
        // report long enough that the comments start off screen, which the drag steps below depend
        // on.
        String field = ",{\"fieldType\":\"MULTI_LINE_TEXT\",\"fieldName\":\"下周计划\",\"fieldValue\":\"{\\\"text\\\":\\\"上线\\\"}\"}";
        // Each fieldValue is itself a JSON string, hence the escaped quotes, and the screen must
        // parse it to show the inner text checked below. The long applier name is what the
        // two-line time check is measured against.
        server.answer("workReport/getWorkReportValDetail", "{\"errorCode\":200,\"response\":{\"reportId\":1,\"reportValId\":9,\"reportType\":0,\"title\":\"周报（第50周）\",\"reportTime\":\"2026-12-14T08:00:00Z\",\"createTime\":\"2026-12-14T08:00:00Z\",\"updateTime\":\"2026-12-14T08:00:00Z\",\"applierUserId\":3,\"applierName\":\"欧阳晓雯（市场部）\",\"receiverDtos\":[{\"receiverDetailId\":4,\"name\":\"赵六\"}],\"receiverNames\":\"赵六\",\"readStatus\":0,\"values\":[{\"fieldType\":\"MULTI_LINE_TEXT\",\"fieldName\":\"本周工作\",\"fieldValue\":\"{\\\"text\\\":\\\"完成接口联调\\\"}\"}"
                + field + field + field + field + field + field + "]}}");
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
        // The comment button must have an image set, not merely exist.
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_workreport_detail_comment)).getDrawable());
        // the report scrolls under its bar: a finger's drag up brings its comments into view and the title into the bar
        View comments = screen.findViewById(R.id.workreport_detail_comment_title_bar1);
        // Before any scrolling the comments title is entirely off screen, so getGlobalVisibleRect
        // returns false.
        assertFalse(comments.getGlobalVisibleRect(new Rect()));
        // The page is dragged twice, 600 pixels up in all, before the comments are expected in
        // view.
        drag(screen.findViewById(R.id.nsv_container), 300);
        drag(screen.findViewById(R.id.nsv_container), 300);
        assertTrue(comments.getGlobalVisibleRect(new Rect()));
        assertTrue(screen.findViewById(R.id.tv_workreport_detail_toolbar_title).isShown());
        // beside the long name the time reads on two lines at most, and the arrow beside 隐藏 shows its picture
        // whole in the row, before and after a finger turns 隐藏 to 更多信息
        View arrow = screen.findViewById(R.id.iv_workreport_detail_reporter_more_arrow);
        TextView time = screen.findViewById(R.id.tv_workreport_detail_reporter_write_time);
        assertTrue(time.getLineCount() <= 2);
        assertWhole(arrow);
        // Tapping the toggle flips its label, and the same line-count and whole-arrow checks then
        // run again on the changed row.
        Taps.tap(screen.findViewById(R.id.tv_workreport_detail_reporter_more));
        Taps.assertShows(server, screen, "更多信息");
        assertTrue(time.getLineCount() <= 2);
        assertWhole(arrow);
    }

    /**
     * Both sub-form fields share one value of two empty entries. Each entry gets a heading made of
     * the field name and its 1-based index, so the screen must show 明细1, 明细2, 费用1 and 费用2.
     */
    @Test public void showsEachEntryOfTwoSubFormsInARow() throws Exception {
        // Doubly escaped: this JSON sits inside fieldValue, which is itself a string inside the
        // reply.
        String entries = "{\\\"subForms\\\":[{\\\"values\\\":[]},{\\\"values\\\":[]}]}";
        server.answer("workReport/getWorkReportValDetail", "{\"errorCode\":200,\"response\":{\"reportId\":1,\"reportValId\":9,\"reportType\":0,\"title\":\"周报（第50周）\",\"reportTime\":\"2026-12-14T08:00:00Z\",\"createTime\":\"2026-12-14T08:00:00Z\",\"updateTime\":\"2026-12-14T08:00:00Z\",\"applierUserId\":3,\"applierName\":\"王五\",\"readStatus\":0,\"values\":["
                + "{\"fieldType\":\"SUBFORM\",\"fieldName\":\"明细\",\"fieldValue\":\"" + entries + "\"},"
                + "{\"fieldType\":\"SUBFORM\",\"fieldName\":\"费用\",\"fieldValue\":\"" + entries + "\"}]}}");
        Activity screen = server.open("zl://work-report/details?organizationId=1&reportValId=9");
        Taps.assertShows(server, screen, "明细2");
        // the second sub-form's entries are shown one by one too
        Taps.assertShows(server, screen, "费用1");
        Taps.assertShows(server, screen, "费用2");
    }

    @Test public void hidesThePageOnError() throws Exception {
        // Error code 10002 with no response. The screen must show the deleted-report message and
        // hide the write time label.
        server.answer("workReport/getWorkReportValDetail", "{\"errorCode\":10002}");
        Activity screen = server.open("zl://work-report/details?organizationId=1&reportValId=9");
        Taps.assertShows(server, screen, "该汇报已被作者删除");
        assertFalse(screen.findViewById(R.id.tv_workreport_detail_reporter_write_time_label).isShown());
    }

    /** The view has a picture and shows it whole (not clipped by its row or the window). */
    private static void assertWhole(View view) {
        Rect seen = new Rect();
        // The picture is checked as the view's background, not as an ImageView drawable.
        assertNotNull(view.getBackground());
        assertTrue(view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight());
    }

    /** A finger's drag up by the distance, from the view's middle. */
    private static void drag(View view, int distance) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates are used because the events are dispatched to the root view rather
        // than to the view itself.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // The down, ten moves and up all share the same down time, so they form one gesture.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move steps a tenth of the distance, 30 ms apart. For a distance of 300 the
            // pointer rises 30 pixels per step and reaches y - 300 on the tenth move, at now +
            // 300.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 30, MotionEvent.ACTION_MOVE, x, y - distance * i / 10f, 0));
        }
        // The up event lands at the final position, 30 ms after the last move.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, x, y - distance, 0));
        // Idling the main looper for a second lets any fling or scroll settle before the caller
        // checks positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

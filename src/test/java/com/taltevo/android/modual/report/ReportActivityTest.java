/*
 * Opens the report screen for target 42 with logon state 3 stored. It picks the fifth reason,
 * confirms, and checks that the feedback request names the target and the reason's category.
 */
package com.taltevo.android.modual.report;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.taltevo.android.preferences.LocalPreferences;
import org.robolectric.RuntimeEnvironment;

/** Reporting a post (route report/detail), signed in: the reasons, and the feedback it sends. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void sendsTheReportAboutTheTarget() throws Exception {
        LocalPreferences.saveInt(RuntimeEnvironment.getApplication(), LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        server.answer("user/feedback", "{\"errorCode\":200}");
        Activity screen = server.open("zl://report/detail?target_id=42&feedback_type=1&target_type=1");
        // The reasons are awaited by one of their texts before any row is read by index.
        Taps.assertShows(server, screen, "骚扰");
        ListView reasons = screen.findViewById(R.id.report_lv);
        // Child 4 is the fifth row, and the category checked below is tied to that position.
        Taps.tap(reasons.getChildAt(4));
        // The selection mark is awaited rather than asserted at once, so confirming happens only
        // after the row is selected.
        assertTrue(server.await(() -> reasons.getChildAt(4).findViewById(R.id.select_item_iv).isShown()));
        Taps.tap(screen.findViewById(R.id.report_button_confirm));
        Taps.assertRequested(server, "/user/feedback");
        String sent = server.server.lastRequest("/user/feedback").toString();
        // The request text doubles as the failure message, so a mismatch shows what was sent. Both
        // targetId=42 and contentCategory=15 must be present.
        assertTrue(sent, sent.contains("targetId=42") && sent.contains("contentCategory=15"));
    }
}

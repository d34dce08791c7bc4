/*
 * Builds the going-out detail screen from the intent its static launcher produces. It checks that
 * the screen fetches the log and shows the returned address and reason.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.activity.PunchOutDetailActivity;

import com.taltevo.android.ScreenRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A going-out punch opened from the punch record: it is fetched by id and its place and reason
 * shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchOutDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheGoingOutPunch() throws Exception {
        // The punchTime is the current time; only the address and description are checked.
        server.answer("techpark/punch/getGoOutPunchLog", "{\"errorCode\":200,\"response\":{\"id\":7,\"punchTime\":"
                + System.currentTimeMillis() + ",\"locationInfo\":\"科技园A座\",\"description\":\"拜访客户\"}}");

        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // The second id, 7, equals the id the reply carries.
        PunchOutDetailActivity.actionActivity(launcher, 1L, 7L, 5L, "张三");
        // getNextStartedActivity is used because this launcher starts the screen without asking
        // for a result.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(PunchOutDetailActivity.class, intent).setup().get();

        assertTrue(server.requested("/techpark/punch/getGoOutPunchLog"));
        TextView address = activity.findViewById(R.id.tv_punch_out_detail_address);
        // The address is awaited because the reply arrives after setup; the description comes from
        // the same reply, so it is checked at once afterwards.
        assertTrue(server.await(() -> "科技园A座".equals(address.getText().toString())));
        assertEquals("拜访客户", ((TextView) activity.findViewById(R.id.tv_punch_out_detail_description)).getText().toString());
    }
}

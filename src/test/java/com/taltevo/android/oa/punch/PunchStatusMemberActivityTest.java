package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity;

import com.taltevo.android.ScreenRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A statistics line opened from the day statistics: the members under "未到" of a department are
 * fetched and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchStatusMemberActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheMembersOfAStatusLine() throws Exception {
        server.answer("techpark/punch/listMembersOfAPunchStatus", "{\"errorCode\":200,\"response\":{\"currentItem\":"
                + "{\"itemType\":0,\"itemName\":\"未到\",\"num\":1},\"punchMemberDTOS\":[{\"userId\":5,\"detailId\":6,\"contractName\":\"张三\"}]}}");

        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        PunchStatusMemberActivity.actionActivity(launcher, 1L, 2L, "研发部", System.currentTimeMillis(), (byte) 0, 3L);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(PunchStatusMemberActivity.class, intent).setup().get();

        assertTrue(server.requested("/techpark/punch/listMembersOfAPunchStatus"));
        assertTrue(server.await(() -> shows(activity.getWindow().getDecorView(), "张三")));
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

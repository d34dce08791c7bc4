/*
 * Starts the cancellation-rules page through its static starter and checks that the title passed
 * to the starter shows on it. The starter is called on a plain launcher activity, its recorded
 * intent is taken, and the page is built from that intent.
 */
package com.taltevo.android.oa.approval;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.oa.approval.activity.ApprovalCancellationRulesActivitiy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cancellation rules page. Nothing in the code starts it, so it is opened with its own starter. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalCancellationRulesActivitiyTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsItsTitle() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ApprovalCancellationRulesActivitiy.actionActivity(launcher, "销假规则");
        // Robolectric records the start instead of running it, so the intent is read back from the
        // launcher's shadow.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ApprovalCancellationRulesActivitiy.class, intent).setup().get();

        assertTrue(server.shows(screen, "销假规则"));
    }
}

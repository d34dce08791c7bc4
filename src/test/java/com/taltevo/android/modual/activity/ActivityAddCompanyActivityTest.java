/*
 * Checks that the add-company screen, once a company name is typed and confirmed, finishes with
 * RESULT_OK and an intent carrying RESULT_DATA. A plain launcher activity starts it for a result
 * through actionActivityForResult, and the rule's next picks up the screen that this call started.
 */
package com.taltevo.android.modual.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.modual.activity.activity.ActivityAddCompanyActivity;
import org.robolectric.Robolectric;

/**
 * Adding a company of one's own for an activity sign-up. No route, button or item starts it; the
 * test starts it with the screen's own actionActivityForResult. It asks no server.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAddCompanyActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void givesBackTheAddedCompany() throws Exception {
        // A bare, fully set-up Activity is the caller that actionActivityForResult needs before
        // the screen can exist.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAddCompanyActivity.actionActivityForResult(launcher, 1);
        Activity screen = server.next(launcher);
        ((EditText) screen.findViewById(R.id.add_company_edit_text)).setText("星河科技");
        // Confirming is what sets the result, so the asserts read it from the screen's own shadow
        // rather than from the launcher.
        screen.findViewById(R.id.confirm_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(ActivityAddCompanyActivity.RESULT_DATA));
    }
}

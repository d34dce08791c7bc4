/*
 * Exercises the activation form from its static starter to the scan. A bare host activity launches
 * the form, and the name and address fields are filled directly. The next button must then start
 * the capture screen with a command that carries the typed name.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Activating a Moredian face device (nothing in the app starts it yet: opened as its own
 * actionActivity does): the filled form goes on to the QR scan with the activation command.
 */
@RunWith(RobolectricTestRunner.class)
public class QRActiveActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void theFormGoesOnToTheScan() throws Exception {
        // A plain activity serves only as the context whose started intent next turns into the
        // form.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        QRActiveActivity.actionActivity(launcher);
        Activity form = server.next(launcher);

        ((EditText) form.findViewById(R.id.et_name)).setText("大堂人脸机");
        // the address the company-address picker would give
        ((TextView) form.findViewById(R.id.tv_company_address)).setText("一号楼");
        form.findViewById(R.id.btn_next).performClick();

        // The scan is checked by its started intent alone; the capture screen itself is never
        // built.
        Intent scan = shadowOf(form).getNextStartedActivity();
        assertEquals(AclinkCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Only the typed name is looked for in the command string; its other contents are not
        // checked.
        assertTrue(scan.getStringExtra("cmd").contains("大堂人脸机"));
    }
}

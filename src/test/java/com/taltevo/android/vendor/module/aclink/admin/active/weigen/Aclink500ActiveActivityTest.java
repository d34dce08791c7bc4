/*
 * Walks from the hub's activate tile into the activation form and fills in the SN, name and
 * address before pressing next. The canned check reply lists a door. The form must therefore
 * request the check and show the already-activated warning.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Activating a 500 controller, from the hub's "activate": a controller the server already knows
 * shows the warning and the door it is activated as.
 */
@RunWith(RobolectricTestRunner.class)
public class Aclink500ActiveActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void warnsOfAnActivatedController() throws Exception {
        // A reply with a non-empty door list is what marks the controller as already known to the
        // server.
        server.answer("aclink/checkWeigen", "{\"errorCode\":200,\"response\":{\"doors\":[{\"id\":4,\"name\":\"西门\"}]}}");
        Activity hub = Aclink500ActivityTest.openHub();
        hub.findViewById(R.id.active_container).performClick();
        // The activity the hub started is built from its recorded intent.
        Activity active = server.next(hub);

        // The activate tile must lead to the activation screen, not to configuration or reset.
        assertTrue(active instanceof Aclink500ActiveActivity);
        ((EditText) active.findViewById(R.id.et_sn)).setText("123456789");
        ((EditText) active.findViewById(R.id.et_name)).setText("西门");
        // the address the company-address picker would give
        ((TextView) active.findViewById(R.id.tv_company_address)).setText("一号楼");
        active.findViewById(R.id.btn_next).performClick();
        assertTrue(server.requested("/aclink/checkWeigen"));
        // The warning is expected on the same screen, after the check reply arrives.
        assertTrue(server.shows(active, "该控制器及对应通道已被激活"));
    }
}

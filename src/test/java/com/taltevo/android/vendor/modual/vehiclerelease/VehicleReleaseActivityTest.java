package com.taltevo.android.vendor.modual.vehiclerelease;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Vehicle release as the route "vehicle-release/index" opens it: the user's one project gives its
 * parking lots, the first lot is shown once its authority is checked, and submitting a plate and
 * note sends the release.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleReleaseActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsLotAndSubmits() throws Exception {
        server.answer("community/listCommunitiesByOrgIdAndAppId", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"projectId\":3,\"projectName\":\"园区\"}]}}");
        server.answer("techpark/park/listParkingLots", "{\"errorCode\":200,\"response\":[{\"id\":4,\"name\":\"东门停车场\",\"ownerId\":3}]}");
        server.answer("clearance/checkAuthority", "{\"errorCode\":200,\"response\":{\"status\":1}}");
        server.answer("clearance/createClearanceLog", "{\"errorCode\":200}");
        Activity screen = server.open("zl://vehicle-release/index?displayName=" + android.net.Uri.encode("车辆放行"));

        assertTrue(server.shows(screen, "东门停车场"));
        assertTrue(server.requested("/clearance/checkAuthority"));
        ((EditText) screen.findViewById(R.id.et_car_no)).setText("A12345");
        ((EditText) screen.findViewById(R.id.et_note)).setText("送货");
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(server.requested("/clearance/createClearanceLog"));
    }
}

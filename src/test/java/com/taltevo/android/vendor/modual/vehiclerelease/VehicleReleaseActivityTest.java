/*
 * One Robolectric test drives the vehicle release screen from its route through project, lot and
 * authority answers, then the lot popup, the plate prefix dialog and the submit. It runs in native
 * graphics mode so that Taps.seeThrough can measure the popup and the grid as drawn, and a result
 * of 0 is read as opaque. The answers form a chain: the lot's ownerId 3 matches the project id 3,
 * and the authority check follows once the first lot is chosen.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Vehicle release as the route "vehicle-release/index" opens it: the user's one project gives its
 * parking lots, the first lot is shown once its authority is checked, the title lists the lots in an
 * opaque popup, and submitting a plate (its province picked from an opaque grid) and note sends the
 * release.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleReleaseActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsLotAndSubmits() throws Exception {
        server.answer("community/listCommunitiesByOrgIdAndAppId", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"projectId\":3,\"projectName\":\"园区\"}]}}");
        server.answer("techpark/park/listParkingLots", "{\"errorCode\":200,\"response\":[{\"id\":4,\"name\":\"东门停车场\",\"ownerId\":3}]}");
        // status 1 is the authority answer under which the lot is shown and the release can be
        // submitted.
        server.answer("clearance/checkAuthority", "{\"errorCode\":200,\"response\":{\"status\":1}}");
        server.answer("clearance/createClearanceLog", "{\"errorCode\":200}");
        Activity screen = server.open("zl://vehicle-release/index?displayName=" + android.net.Uri.encode("车辆放行"));

        assertTrue(server.shows(screen, "东门停车场"));
        assertTrue(server.requested("/clearance/checkAuthority"));
        VehicleReleaseActivity release = (VehicleReleaseActivity) screen;
        // Tapping the title opens the popup of lots, whose content view is read from the
        // activity's field.
        Taps.tap(release.mTvTitle);
        View lots = release.mPopupWindow.getContentView();
        server.assertShows(lots, "东门停车场");
        assertEquals(0, Taps.seeThrough(lots));
        // the plate's province is picked from the grid of prefixes
        screen.findViewById(R.id.tv_car_area_prefix).performClick();
        GridView prefixes = ShadowDialog.getLatestDialog().findViewById(R.id.grid_card_prefix);
        server.assertShows(prefixes, "沪");
        assertEquals(0, Taps.seeThrough(prefixes));
        // The item at position 2 of the grid is expected to be 沪, and clicking it must set the
        // prefix text.
        prefixes.performItemClick(prefixes.getChildAt(2), 2, 2);
        assertEquals("沪", ((TextView) screen.findViewById(R.id.tv_car_area_prefix)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_car_no)).setText("A12345");
        ((EditText) screen.findViewById(R.id.et_note)).setText("送货");
        // Submit sends the release with the chosen prefix, the typed plate and the note.
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(server.requested("/clearance/createClearanceLog"));
    }
}

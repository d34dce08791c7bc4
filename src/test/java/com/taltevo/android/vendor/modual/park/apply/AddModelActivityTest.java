/*
 * Opens the month-card form through ApplyStart, taps the brand row to reach BrandActivity, and
 * uses its add-model menu item to open AddModelActivity. A brand and a series are typed and
 * confirmed there. The form must then show them joined by a space.
 */
package com.taltevo.android.vendor.modual.park.apply;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Typing the brand and model in, as the brand list's menu opens it: they go to the form. */
@RunWith(RobolectricTestRunner.class)
public class AddModelActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void givesTheTypedModelToTheForm() throws Exception {
        // An empty series list, so the brand screen's list is empty and the typed entry is the
        // only way to set a model.
        server.answer("techpark/park/listParkingCarSeries", "{\"errorCode\":200,\"response\":{\"carSeries\":[]}}");
        // One card type, so the apply button leads straight to the form rather than to the
        // chooser.
        ApplyCardActivity form = (ApplyCardActivity) server.next(ApplyStart.apply(server, "", "[{\"cardTypeId\":\"A\"}]"));
        // the row stands below the fold: the form is scrolled to it, as a finger would
        form.findViewById(R.id.scrollview).scrollTo(0, form.findViewById(R.id.brand_container).getTop());
        // Taps.tap is used instead of performClick for the brand row.
        Taps.tap(form.findViewById(R.id.brand_container));
        BrandActivity brands = (BrandActivity) server.next(form);
        // The menu handler is called directly with a fake item carrying the add-model id.
        brands.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_model));
        AddModelActivity screen = (AddModelActivity) server.next(brands);

        ((EditText) screen.findViewById(R.id.et_brand)).setText("特斯拉");
        ((EditText) screen.findViewById(R.id.et_car_series)).setText("Model 3");
        screen.findViewById(R.id.btn_confirm).performClick();
        // The form shows brand and series joined by one space, which proves the result travelled
        // back through both screens.
        assertTrue(server.shows(form, "特斯拉 Model 3"));
    }
}

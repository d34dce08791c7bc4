/*
 * Opens BrandActivity from the month-card form's brand row, picks a brand, waits for the series
 * panel and its one-row list, and picks that row. The form then shows the result. A single
 * listParkingCarSeries answer serves the brand, series and model lists alike, so every level holds
 * the same one entry.
 */
package com.taltevo.android.vendor.modual.park.apply;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking the car's brand and model, as the month-card form opens it: the brands, then a brand's
 * series and models (one answer serves all three lists), and the model picked goes to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void picksTheModelForTheForm() throws Exception {
        // One entry with id 5; because every level gets this answer, brand and model end up with
        // the same name.
        server.answer("techpark/park/listParkingCarSeries", "{\"errorCode\":200,\"response\":{\"carSeries\":[{\"id\":5,\"name\":\"宝马\"}]}}");
        ApplyCardActivity form = (ApplyCardActivity) server.next(ApplyStart.apply(server, "", "[{\"cardTypeId\":\"A\"}]"));
        // the row stands below the fold: the form is scrolled to it, as a finger would
        form.findViewById(R.id.scrollview).scrollTo(0, form.findViewById(R.id.brand_container).getTop());
        Taps.tap(form.findViewById(R.id.brand_container));
        // The brand screen is started from the form, so server.next reads it from the form.
        BrandActivity screen = (BrandActivity) server.next(form);

        assertTrue(server.shows(screen, "宝马"));
        ListView brands = screen.findViewById(R.id.list_brands);
        // Clicks position 1 with no row view passed.
        brands.performItemClick(null, 1, 1);
        // The series panel is made visible only after the brand click has been handled, so it is
        // polled.
        assertTrue(server.await(() -> screen.mSeriesContainer.getVisibility() == View.VISIBLE));
        // The sub-category list must exist and hold exactly the one entry from the shared answer
        // before it is clicked.
        assertTrue(server.await(() -> screen.findViewById(R.id.list_sub_categories) != null
                && ((ListView) screen.findViewById(R.id.list_sub_categories)).getAdapter().getCount() == 1));
        ((ListView) screen.findViewById(R.id.list_sub_categories)).performItemClick(null, 0, 0);
        // The same name appears twice with a space between, as brand and model, because one answer
        // fed both levels.
        assertTrue(server.shows(form, "宝马 宝马"));
    }
}

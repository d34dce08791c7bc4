/*
 * Builds OARemindSortService under Robolectric and calls onHandleWork with an intent that carries
 * a sort type and a JSON array of category ids. It then checks that the batch sort request is
 * sent.
 */
package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.remind.service.OARemindSortService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Saving a new order of the schedule categories, which the categories manager queues when it is
 * left after a drag; the test hands the service the work its startService queues.
 */
@RunWith(RobolectricTestRunner.class)
public class OARemindSortServiceTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void sendsTheCategoriesOrder() throws Exception {
        server.answer("remind/batchSortRemindCategories", "{\"errorCode\":200}");
        // Only create() is run, so the service does no work until the test calls onHandleWork
        // itself.
        OARemindSortService service = Robolectric.buildService(OARemindSortService.class).create().get();
        // SORT_CONTENT is a JSON array of ids in their new order, here 5 then 3, and SORT_TYPE
        // selects the handling for a category id list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OARemindSortService.class)
                .putExtra(OARemindSortService.SORT_TYPE, OARemindSortService.SORT_TYPE_REMIND_CATEGORY_ID_LIST)
                .putExtra(OARemindSortService.SORT_CONTENT, "[5,3]");
        // onHandleWork gets the intent directly, called inside Taps.work with the rule.
        Taps.work(server, () -> service.onHandleWork(intent));
        Taps.assertRequested(server, "/remind/batchSortRemindCategories");
    }
}

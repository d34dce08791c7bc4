/*
 * Opens the park-settle route so the settle screen makes its first config request. The test then
 * puts the progress fragment over that screen, addressed by the screen's page id. Tapping the
 * fragment's retry button must produce one more config request than the count taken before the
 * tap. The request count is read from the rule's server log, so requests made before the tap are
 * excluded by the saved baseline.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.base.FragmentLaunch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The retry page of "park-settle/index". The settle screen puts it up when its lease issuer
 * check is dropped, a check the code no longer sends, so the test shows it for that screen's page
 * id as the screen does: its retry button makes the screen ask for its config again.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseSettledProgressFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void retryAsksForTheConfigAgain() throws Exception {
        // An empty response is enough, because the test only counts config requests and never
        // checks what the screen renders.
        server.answer("techpark/entry/getLeasePromotionConfig", "{\"errorCode\":200,\"response\":{}}");
        Activity settle = server.open("zl://park-settle/index?categoryId=3");
        assertTrue(server.requested("/techpark/entry/getLeasePromotionConfig"));
        // Baseline taken after the first request has landed; the later await passes only when the
        // count goes above it.
        long before = configRequests();

        Bundle args = new Bundle();
        // The settle screen's identity hash is the pageId, which ties the fragment to that exact
        // screen instance.
        args.putInt("pageId", settle.hashCode());
        FragmentLaunch.launch(settle, EnterpriseSettledProgressFragment.class.getName(), args);
        Activity retry = server.next(settle);
        retry.findViewById(R.id.core_progress_button).performClick();
        // Polls until a new config request shows up, because the retry request is sent
        // asynchronously after the click.
        assertTrue(server.await(() -> configRequests() > before));
    }

    /**
     * Counts every logged request whose path ends with the config endpoint, whatever the host
     * prefix.
     */
    private long configRequests() {
        return server.server.getRequests().stream().filter(r -> r.path.endsWith("/techpark/entry/getLeasePromotionConfig")).count();
    }
}

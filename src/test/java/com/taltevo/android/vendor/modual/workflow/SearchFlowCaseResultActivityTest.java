/*
 * Checks the flow-case search result screen end to end. A canned reply for the search path is set
 * first and the route then opens the screen. The test asserts that the search request went out and
 * that the found case's title appears in the list.
 */
package com.taltevo.android.vendor.modual.workflow;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Flow case search results as the route "workflow/search-result" opens them: the list shows the
 * cases the server finds.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFlowCaseResultActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsFoundCases() throws Exception {
        // The reply is registered before the screen opens, because the request is asserted right
        // after opening.
        server.answer("flow/searchFlowCases", "{\"errorCode\":200,\"response\":{\"flowCases\":[{\"id\":5,\"title\":\"采购申请\",\"moduleName\":\"审批\"}]}}");
        Activity screen = server.open("zl://workflow/search-result?flowCaseSearchType=1&moduleId=1");

        assertTrue(server.requested("/flow/searchFlowCases"));
        assertTrue(server.shows(screen, "采购申请"));
    }
}

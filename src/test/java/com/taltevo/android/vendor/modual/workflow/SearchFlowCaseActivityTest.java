/*
 * Opens the flow case search route with a stubbed service type list and checks that the type is
 * shown. It then opens the task kind popup and, in native graphics mode, checks that the popup is
 * opaque. Finally it types a keyword and fires the search action, expecting the result screen to
 * start.
 */
package com.taltevo.android.vendor.modual.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The flow case search as the route "workflow/search" opens it: it offers the service types the
 * server gives, its task kinds in an opaque popup, and a keyword searched from the box opens the
 * results.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFlowCaseActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void offersTypesAndSearches() throws Exception {
        server.answer("flow/listFlowServiceTypes", "{\"errorCode\":200,\"response\":{\"serviceTypes\":[{\"id\":1,\"serviceName\":\"报修\"}]}}");
        Activity screen = server.open("zl://workflow/search?searchType=2&module_id=1");

        assertTrue(server.requested("/flow/listFlowServiceTypes"));
        assertTrue(server.shows(screen, "报修"));
        // The task kinds live in a popup anchored to the type view; its content is read from the
        // activity's popup field.
        Taps.tap(((SearchFlowCaseActivity) screen).mType);
        View kinds = ((SearchFlowCaseActivity) screen).mPopupWindow.getContentView();
        server.assertShows(kinds, "我的督办");
        assertEquals(0, Taps.seeThrough(kinds));
        EditText box = screen.findViewById(R.id.search_src_text);
        box.setText("空调");
        // The IME search action on the box starts the search, not a button; server.next must then
        // return the result activity.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(SearchFlowCaseResultActivity.class, server.next(screen).getClass());
    }
}

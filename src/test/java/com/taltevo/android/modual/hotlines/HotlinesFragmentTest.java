/*
 * Holds three checks on the hotline screen. With replies from Taps.stubs, it must request the
 * list, show the entry 物业服务中心, and size an ordinary row to its call button. With one subject of
 * layoutType 2, the hotline shows its name and contact joined by a space, and its description. The
 * hot-line/index route must show the same list and take its action bar title from displayName.
 */
package com.taltevo.android.modual.hotlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The service hotlines (route park-service/hot-line, the launchpad's item, and hot-line/index, the
 * server action's route): a tab per subject, each listing the subject's hotlines.
 */
@RunWith(RobolectricTestRunner.class)
public class HotlinesFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheHotlines() throws Exception {
        Taps.stubs(server, "servicehotline/getHotlineSubject", "servicehotline/getHotlineList");
        Activity screen = server.open("zl://park-service/hot-line");
        Taps.assertRequested(server, "/servicehotline/getHotlineList");
        Taps.assertShows(server, screen, "物业服务中心");
        // an ordinary hot line is one row, as high as its call button
        View call = screen.findViewById(R.id.img_call);
        // Heights are awaited because layout completes after the list arrives. A zero height is
        // rejected so that two views not yet laid out cannot match at 0.
        assertTrue(server.await(() -> call.getHeight() > 0 && call.getHeight() == ((View) call.getParent()).getHeight()));
    }

    @Test public void showsProprietaryHotlinesWithTheirDescription() throws Exception {
        server.answer("servicehotline/getHotlineSubject", "{\"errorCode\":200,\"response\":{\"subjects\":[{\"title\":\"专属客服\",\"layoutType\":2,\"serviceType\":2}]}}");
        server.answer("servicehotline/getHotlineList", "{\"errorCode\":200,\"response\":{\"hotlines\":[{\"name\":\"管家小王\",\"contact\":\"13800000001\",\"description\":\"负责三号楼\"}]}}");
        Activity screen = server.open("zl://park-service/hot-line");
        // The name and contact are matched as one text with a single space between them.
        Taps.assertShows(server, screen, "管家小王 13800000001");
        Taps.assertShows(server, screen, "负责三号楼");
    }

    @Test public void hotLineIndexRouteShowsTheHotlines() throws Exception {
        Taps.stubs(server, "servicehotline/getHotlineSubject", "servicehotline/getHotlineList");
        // displayName is Uri-encoded so the Chinese title passes intact as a query parameter.
        Activity screen = server.open("zl://hot-line/index?displayName=" + android.net.Uri.encode("服务热线"));
        Taps.assertRequested(server, "/servicehotline/getHotlineList");
        Taps.assertShows(server, screen, "物业服务中心");
        // The action bar title must equal displayName exactly, decoded back from the route.
        assertEquals("服务热线", ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString());
    }
}

/*
 * Opens the settling route with a config that names only the park introduction, then clicks the
 * first project in the list. The project page must load the detail URL from the reply into its web
 * view fragment. Its toolbar must carry the project's name, the share item and the theme colour.
 * Tapping share then opens a dialog whose window must show the share options and let nothing show
 * through.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A park project, from the project list that "park-settle/index" shows when the config names the
 * park introduction only: a tap opens the project's page (the detail URL the server gave) in the
 * app's web view, under a toolbar in the theme's colour with the project's name and its share menu,
 * whose share sheet stands opaque over the page.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaseProjectDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void opensTheTappedProject() throws Exception {
        // One display name gives the single project list instead of tabs.
        server.answer("techpark/entry/getLeasePromotionConfig", "{\"errorCode\":200,\"response\":{\"displayNames\":[\"园区介绍\"],\"displayOrders\":[1]}}");
        server.answer("techpark/entry/listLeaseProjects", "{\"errorCode\":200,\"response\":{\"projects\":"
                + "[{\"projectId\":1,\"name\":\"科技园一期\",\"detailUrl\":\"" + server.server.getBaseUrl() + "/lease/1.html\"}]}}");
        Activity projects = server.open("zl://park-settle/index?categoryId=3");
        server.assertShows(projects, "科技园一期");

        ListView list = projects.findViewById(R.id.list_shots);
        list.performItemClick(null, 0, 0);
        LeaseProjectDetailActivity detail = (LeaseProjectDetailActivity) server.next(projects);
        // The shadow web view records the last URL loaded, which proves the URL reached the web
        // view without any page having to render.
        assertEquals(server.server.getBaseUrl() + "/lease/1.html", shadowOf(detail.mWebViewFragment.getWebView()).getLastLoadedUrl());
        server.assertShows(detail, "科技园一期");
        assertNotNull(detail.mDefaultToolbar.getMenu().findItem(R.id.menu_share));
        // The background is cast to ColorDrawable, so any other background type fails here before
        // the colour is compared.
        assertEquals(ContextCompat.getColor(detail, R.color.sdk_color_theme), ((ColorDrawable) detail.mDefaultToolbar.getBackground()).getColor());
        Taps.tap(detail.findViewById(R.id.menu_share));
        // The share dialog and its window appear after the tap has been handled, so both are
        // polled before the sheet is read.
        assertTrue(server.await(() -> detail.mShareDialog != null && detail.mShareDialog.getDialog() != null));
        View sheet = detail.mShareDialog.getDialog().getWindow().getDecorView();
        server.assertShows(sheet, "微信");
        // The sheet's window must report 0 from Taps.seeThrough for the opaque check to pass.
        assertEquals(0, Taps.seeThrough(sheet));
    }
}

/*
 * Builds the launcher and lets EngineActivity.actionActivity start the engine page from it. It
 * then builds that page through the rule's next and checks, through the web view's shadow, that
 * WebViewTest.URL was the last URL loaded.
 */
package com.taltevo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bare web engine page. No route, button or item starts it any more; its own (deprecated)
 * actionActivity is the one caller there is: the page loads the URL it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    @SuppressWarnings("deprecation")
    public void loadsTheUrl() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        EngineActivity.actionActivity(launcher, WebViewTest.URL);
        // next waits for the started intent and builds the page with it, so the page receives the
        // intent that actionActivity made.
        EngineActivity screen = (EngineActivity) server.next(launcher);

        assertEquals(WebViewTest.URL, shadowOf(screen.mWebView).getLastLoadedUrl());
    }
}

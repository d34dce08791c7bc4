/*
 * Checks Router.open, which maps a zl route or a web address to the screen it starts. It returns
 * true only when it found a target, and that target is read back as the next started intent. One
 * test registers its own route with Router.map and ExtraTypes to show how query values are
 * converted to typed extras.
 */
package com.taltevo.android.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.plugin.wifi.WifiConnectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Route URLs open their screens the way the app opens them: the "browser/i" route opens the web
 * view with the URL, "wifi/index" opens the Wi-Fi page, and query parameters arrive typed by the
 * route's ExtraTypes.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    public Activity activity;

    @Before
    public void setUp() {
        // Each test starts from a plain activity, so every intent read back is one that Router
        // started.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void browserRouteOpensWebView() {
        // The target URL is encoded so that its colon and slashes stay inside the url query value.
        assertTrue(Router.open(activity, "zl://browser/i?url=" + android.net.Uri.encode("http://127.0.0.1:1/page.html")));

        // getNextStartedActivity removes the intent it returns, so each test reads its own start
        // only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The web view gets the decoded URL under the "key_url" extra.
        assertEquals("http://127.0.0.1:1/page.html", next.getStringExtra("key_url"));
    }

    @Test
    public void builtRouteOpensWifiPage() {
        // The builder gives the same result as a route string: the path picks the screen and each
        // withParam becomes an extra.
        assertTrue(Router.open(new Route.Builder(activity).path("zl://wifi/index").withParam("displayName", "Wi-Fi").build()));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiConnectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Wi-Fi", next.getStringExtra("displayName"));
    }

    @Test
    public void extrasAreTyped() {
        ExtraTypes types = new ExtraTypes();
        types.setTransfer(null);
        // Each setter takes an array of parameter names; splitting a single name gives a
        // one-element array.
        types.setLongExtra("id".split(","));
        types.setBooleanExtra("flag".split(","));
        types.setByteExtra("kind".split(","));
        // The route is registered at run time against a plain Activity, so the started intent is
        // read back without opening a real screen.
        Router.map("test/typed", Activity.class, null, types);

        // Values are converted by the list that names them: id 42 becomes 42L, flag becomes true
        // and kind becomes byte 3. name is in no list and stays a String.
        assertTrue(Router.open(activity, "zl://test/typed?id=42&flag=true&kind=3&name=abc"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(42L, next.getLongExtra("id", 0));
        assertTrue(next.getBooleanExtra("flag", false));
        assertEquals((byte) 3, next.getByteExtra("kind", (byte) 0));
        assertEquals("abc", next.getStringExtra("name"));
    }

    @Test
    public void webAddressOpensWebView() {
        // A plain http address has no zl route and still opens the web view with the address
        // unchanged.
        assertTrue(Router.open(activity, "http://127.0.0.1:1/news.html"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/news.html", next.getStringExtra("key_url"));
    }

    @Test
    public void unknownRouteIsNotOpened() {
        // Both an unmapped zl path and a scheme that has no handler return false.
        assertFalse(Router.open(activity, "zl://no/such-route"));
        assertFalse(Router.open(activity, "mailto:someone@example.com"));
    }
}

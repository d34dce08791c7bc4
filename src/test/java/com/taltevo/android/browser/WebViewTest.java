/*
 * Opens WebViewActivity through the ScreenRule route and reaches the page's bridge as the web
 * view's registered JavaScript interface. The open helper records the last opened screen in
 * activity. call drives one callback request through Taps.work and then waits until the last
 * evaluated script starts with that request's callback id, so a test's calls must run one after
 * another. plugIn registers fake USB devices before a screen is opened. printTableLeftAligned
 * opens a vendor's USB printer through the page and then uses reflection to read back the bytes
 * that reached the printer.
 */
package com.taltevo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.widget.TextView;

import com.android.print.sdk.PrinterInstance;
import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.browser.jssdk.PosApi;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.pos.ScanDialog;
import com.taltevo.android.pos.base.ABPos;
import com.taltevo.android.pos.base.BasePos;
import com.taltevo.android.pos.base.JaWestPos;

import java.util.Collections;
import java.util.Map;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's web view as the "browser/i" route opens it: WebViewActivity loads the URL into its
 * MyWebView, injects the bridge script into the loaded page, and the JS bridge the page reaches as
 * taltevoAndroidBridge answers direct and callback calls, the POS terminal's devices and scanner among them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    /**
     * The tests compare this string with the web view's last loaded URL and pass it to
     * onPageFinished; none of them reads any page content from it.
     */
    public static final String URL = "http://127.0.0.1:1/page.html";

    @Rule
    public ScreenRule server = new ScreenRule();

    private WebViewActivity activity;
    /**
     * Numbers the callback ids, so each call in a test waits for its own answer (cb1, cb2, and so
     * on) rather than an earlier call's.
     */
    private int calls;

    private MyWebView open() {
        // Uri.encode keeps the page URL's ':' and '/' inside the route's url parameter; activity
        // is overwritten on every open, so it always names the newest screen.
        activity = (WebViewActivity) server.open("zl://browser/i?url=" + Uri.encode(URL));
        return activity.mWebViewFragment.getWebView();
    }

    /** A page's callback call, made on a bridge thread as the web view makes it; returns the app's answer. */
    private String call(MyWebView webView, String feature, String args) throws Exception {
        Bridge bridge = (Bridge) shadowOf(webView).getJavascriptInterface(MyWebView.JS_NAMESPACE);
        String id = "cb" + (++calls);
        // params carries args as a quoted JSON string, so the bridge receives the arguments as
        // text nested inside the outer object.
        Taps.work(server, () -> bridge.indirect(false, feature, "call",
                "{\"callbackId\":\"" + id + "\",\"params\":" + org.json.JSONObject.quote(args) + "}"));
        String answer = "taltevo$callback(\"" + id + "\"";
        // Only the prefix is matched, because the rest of the script holds the success flag and
        // the payload, which callers inspect in the returned text.
        assertTrue(server.await(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith(answer)));
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void loadsTheUrl() {
        MyWebView webView = open();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void warnsOfAThirdPartyPage() throws Exception {
        // Only this open sets declareFlag=1 and uses a localhost host, and the latest dialog's
        // window must then show the disclaimer text.
        server.open("zl://browser/i?declareFlag=1&url=" + Uri.encode("http://localhost:1/page.html"));
        server.assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "免责声明");
    }

    @Test
    public void bridgeAnswersCalls() {
        MyWebView webView = open();
        Bridge bridge = (Bridge) shadowOf(webView).getJavascriptInterface(MyWebView.JS_NAMESPACE);
        assertNotNull(bridge);

        // Direct calls return their answer as a string straight away, unlike indirect calls, which
        // answer later through an evaluated taltevo$callback script.
        String features = bridge.getStringDirect(false, "android.common", "getFeatureList", 0, "{}");
        assertTrue(features, features.contains("android.api.webview"));
        String device = bridge.getStringDirect(false, "android.api.device", "getDeviceInfo", 0, "{}");
        assertTrue(device, device.contains("android"));

        // No wait is needed here: the intercept flag on the web view is asserted as soon as the
        // indirect call returns.
        bridge.indirect(false, "android.api.webview", "interceptBackPressed", "{\"callbackId\":\"cb1\",\"params\":\"{}\"}");
        assertTrue(webView.isOnBackPressedInterceptSupport());
    }

    @Test
    public void backReachesOnlyThePageOfItsOwnScreen() throws Exception {
        // Two screens are opened, so activity names the top one, and its onBackPressed must reach
        // only the top page although both pages asked to intercept back.
        MyWebView below = open();
        MyWebView top = open();
        for (MyWebView webView : new MyWebView[]{below, top}) {
            Bridge bridge = (Bridge) shadowOf(webView).getJavascriptInterface(MyWebView.JS_NAMESPACE);
            bridge.indirect(false, "android.api.webview", "interceptBackPressed", "{\"callbackId\":\"back\",\"params\":\"{}\"}");
        }
        activity.onBackPressed();
        assertTrue(server.await(() -> String.valueOf(shadowOf(top).getLastEvaluatedJavascript()).startsWith("taltevo$callback(\"back\"")));
        assertFalse(String.valueOf(shadowOf(below).getLastEvaluatedJavascript()).startsWith("taltevo$callback(\"back\""));
    }

    @Test
    public void loadedPageGetsTheBridgeScript() {
        MyWebView webView = open();
        // The web view client's onPageFinished is called directly, and the script it evaluates is
        // then read back as the last evaluated JavaScript.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);

        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("window.taltevo$module = {};"));
        // The pos module must expose call through indirect(false, ...) and scan through
        // indirect(true, ...), so the script has to contain both forms.
        assertTrue(script, script.contains("taltevo$module['android.api.pos']={"));
        assertTrue(script, script.contains(".indirect(false,'android.api.pos','call',"));
        assertTrue(script, script.contains(".indirect(true,'android.api.pos','scan',"));
    }

    @Test
    public void showsThePagesTitleOnce() throws Exception {
        MyWebView webView = open();
        Bridge bridge = (Bridge) shadowOf(webView).getJavascriptInterface(MyWebView.JS_NAMESPACE);
        // The title goes in as argument "0" of a JSON object.
        bridge.getVoidDirect(true, "android.common", "setTitle", 1, "{\"0\":\"公告页\"}");

        server.assertShows(activity, "公告页");
        // The toolbar must yield exactly one text, so the title appears once and not in a second
        // view as well.
        assertEquals(Collections.singletonList("公告页"), ScreenRule.texts(activity.mToolbar));
        assertEquals("公告页", ((TextView) activity.mToolbar.findViewById(R.id.core_toolbar_title)).getText().toString());
    }

    @Test
    public void pageReachesThePosDisplayAndPrinter() throws Exception {
        MyWebView webView = open();

        String price = "{\"vendorId\":2,\"method\":\"ABUpdatePrice\",\"price\":\"12.50\"}";
        String answer = call(webView, "android.api.pos", price);
        // A price update before ABOpenSerial fails with code -1 and the error text; after the
        // serial port is opened the same call succeeds, so the POS keeps its open state from one
        // call to the next.
        assertTrue(answer, answer.contains(",false,{\"code\":-1,\"desc\":\"ABUpdatePrice error 请先调用ABOpenSerial方法\"}"));
        answer = call(webView, "android.api.pos", "{\"vendorId\":2,\"method\":\"ABOpenSerial\",\"port\":\"/dev/ttyS3\",\"baudRate\":9600}");
        assertTrue(answer, answer.contains(",true,{\"code\":0,\"desc\":\"\"}"));
        answer = call(webView, "android.api.pos", price);
        assertTrue(answer, answer.contains(",true,{\"code\":0,\"desc\":\"\"}"));

        // Printer calls go to the separate android.api.printer feature with vendorId 0, and EPCmd
        // passes its bytes as the esccmd list.
        answer = call(webView, "android.api.printer", "{\"vendorId\":0,\"method\":\"EPOpen\"}");
        assertTrue(answer, answer.contains(",true,{\"code\":0,\"desc\":\"\"}"));
        answer = call(webView, "android.api.printer", "{\"vendorId\":0,\"method\":\"EPCmd\",\"esccmd\":[27,64]}");
        assertTrue(answer, answer.contains(",true,{\"code\":0,\"desc\":\"\"}"));
    }

    /** Adds a USB device of the given ids to the terminal. */
    private static void plugIn(String name, int vendorId, int productId) {
        // Shadow.newInstanceOf skips UsbDevice's constructor, so the name and ids are set into its
        // fields by reflection before the manager registers the device with permission granted.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", name);
        ReflectionHelpers.setField(device, "mVendorId", vendorId);
        ReflectionHelpers.setField(device, "mProductId", productId);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
    }

    /** Opens the USB printer of the vendor's POS, prints a left-aligned table and answers what reached the printer. */
    private String printTableLeftAligned(MyWebView webView, int vendorId, String prefix) throws Exception {
        String answer = call(webView, "android.api.pos", "{\"vendorId\":" + vendorId + ",\"method\":\"" + prefix + "OpenUsbPrinter\"}");
        assertTrue(answer, answer.contains(",true,{\"code\":0,\"desc\":\"\"}"));
        answer = call(webView, "android.api.pos", "{\"vendorId\":" + vendorId + ",\"method\":\"" + prefix + "PrintTable\",\"column\":\"Item;Qty\","
                + "\"regular\":\";\",\"columnWidth\":[6,4],\"rows\":[\"Tea;2\"],\"alignLeft\":true}");
        assertTrue(answer, answer.contains(",true,{\"code\":0,\"desc\":\"\"}"));
        // The features map and the vendor's print helper are read by reflection to reach the
        // PrinterInstance that received the table.
        Map<String, Feature> features = ReflectionHelpers.getField(activity.mWebViewFragment.webPage, "features");
        BasePos pos = ((PosApi) features.get("android.api.pos")).pos;
        PrinterInstance printer = pos instanceof ABPos ? ((ABPos) pos).abUsbPrintHelper.getPrinterInstance()
                : ((JaWestPos) pos).jaWestUsbPrintHelper.getPrinterInstance();
        // written holds the raw bytes sent to the printer, and decoding them as GBK turns them
        // back into text for the comparison.
        return printer.written.toString("GBK");
    }

    @Test
    public void pagePrintsATableWithTheColumnsItAligns() throws Exception {
        // Both devices are plugged in before the screen opens, so they are present when either
        // vendor's POS looks for a USB printer.
        plugIn("/dev/bus/usb/001/002", 10473, 655);
        plugIn("/dev/bus/usb/001/003", 1155, 22304);
        MyWebView webView = open();

        // Column widths 6 and 4 pad each cell on the right with spaces: "Item" becomes "Item  "
        // and "2" becomes "2   ", and each row ends with a newline, the same for both vendors.
        assertEquals("Item  Qty \nTea   2   \n", printTableLeftAligned(webView, 2, "AB"));
        assertEquals("Item  Qty \nTea   2   \n", printTableLeftAligned(webView, 1, "JWP"));
    }

    @Test
    public void pageScansThroughThePos() throws Exception {
        MyWebView webView = open();
        Bridge bridge = (Bridge) shadowOf(webView).getJavascriptInterface(MyWebView.JS_NAMESPACE);
        // A scan request through indirect(true, ...) must bring up the POS's ScanDialog, and the
        // test waits until that dialog is the latest one and showing.
        Taps.work(server, () -> bridge.indirect(true, "android.api.pos", "scan", "{\"callbackId\":\"cb1\",\"params\":\"{}\"}"));
        assertTrue(server.await(() -> ShadowDialog.getLatestDialog() instanceof ScanDialog && ShadowDialog.getLatestDialog().isShowing()));

        ((ScanDialog) ShadowDialog.getLatestDialog()).editScan.setText("123456789012345678");
        assertTrue(server.await(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript())
                .contains("\"cb1\",true,{\"code\":0,\"desc\":\"123456789012345678\"}")));
    }
}

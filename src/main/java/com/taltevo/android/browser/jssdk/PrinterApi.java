/*
 * Exposes the POS reflection call path under the printer feature by inheriting PosApi unchanged.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;

/**
 * The "android.api.printer" feature of the JS bridge: the receipt printer calls of a page. The
 * printers are the POS devices' own (UPos's ESC printer; ABPos's and JaWestPos's USB printers,
 * which print through PrintUtils on ABUsbPrintHelper's and JaWestUsbPrintHelper's printer), so a
 * call is made and answered as on "android.api.pos".
 */
public class PrinterApi extends PosApi {

    public PrinterApi(FeatureProxy proxy) {
        super(proxy);
    }

    /**
     * Re-declared so the JsInterface annotation sits on this class; the work is PosApi.call, with
     * this feature's own pos instance.
     */
    @Override
    @JsInterface
    public void call(JsContext ctx) {
        super.call(ctx);
    }
}

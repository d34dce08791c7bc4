/*
 * Runs a page's POS device calls by reflection. call picks the device class from the vendor id and
 * keeps one instance of it in pos. It then finds the method whose PosInterface value matches the
 * requested name, converts the page's arguments to that method's parameter types and sends back
 * its result. A vendor change recycles the old device before a new one is built.
 */
package com.taltevo.android.browser.jssdk;

import android.content.Context;

import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.WebPage;
import com.taltevo.android.pos.PosCallResult;
import com.taltevo.android.pos.PosInterface;
import com.taltevo.android.pos.ScanDialog;
import com.taltevo.android.pos.base.BasePos;
import com.taltevo.android.pos.base.PosType;
import com.taltevo.android.support.json.JSONObject;

import java.lang.reflect.Method;

/**
 * The "android.api.pos" feature of the JS bridge: the devices of the POS terminal a page runs on,
 * of the {@link PosType} its vendor id names (UPos, JaWestPos, ABPos). A call names a device
 * method by its {@link PosInterface} value and gives the method's params under the names listed
 * there, {vendorId, method, …}; it answers with the method's {@link PosCallResult} as
 * {code: 0 or -1, desc}. A "scan" call shows the scanner's dialog.
 */
public class PosApi extends Feature {

    /**
     * The device built for the most recent vendor id; null until the first call.
     */
    public BasePos pos;

    public PosApi(FeatureProxy proxy) {
        super(proxy);
    }

    @JsInterface
    public void call(JsContext ctx) {
        PosCallResult result;
        try {
            JSONObject args = new JSONObject(ctx.getArgs());
            Class<? extends BasePos> clazz = PosType.fromId(args.optInt("vendorId")).getClazz();
            // The instance is reused while the vendor stays the same; a different vendor first
            // recycles the old device, so only one device is held at a time.
            if (pos == null || pos.getClass() != clazz) {
                onRecycle();
                // Each device class needs a public constructor taking a Context; the application
                // context is passed, not the activity.
                pos = clazz.getConstructor(Context.class).newInstance(getActivity().getApplicationContext());
            }
            // This is the answer when no annotated method matches: the requested method name
            // followed by a fixed failure text.
            result = PosCallResult.failResult(args.optString("method") + " 不支持");
            for (Method method : clazz.getMethods()) {
                PosInterface posInterface = method.getAnnotation(PosInterface.class);
                if (posInterface != null && posInterface.value().equals(args.optString("method"))) {
                    Object[] values = new Object[posInterface.params().length];
                    for (int i = 0; i < values.length; i++) {
                        // params() lists the JSON names in parameter order; for example, params
                        // {"text", "size"} with args {text: "A", size: 2} gives values ["A", 2],
                        // each converted to the declared parameter type.
                        values[i] = WebPage.convert(method.getParameterTypes()[i], args.opt(posInterface.params()[i]));
                    }
                    // The device method must return a PosCallResult; any other return type fails
                    // the cast, and the catch turns that into a failure answer.
                    result = (PosCallResult) method.invoke(pos, values);
                }
            }
        } catch (Exception e) {
            // Reflection wraps an exception thrown inside the device method in one whose cause is
            // the real error, so the cause's text is used when there is one.
            result = PosCallResult.failResult(String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        JSONObject answer = new JSONObject();
        // code is 0 on success and -1 otherwise; the same object goes to success or fail.
        answer.put("code", result.isSuc() ? 0 : -1);
        answer.put("desc", result.getDesc());
        if (result.isSuc()) {
            ctx.success(answer);
        } else {
            ctx.fail(answer);
        }
    }

    /** Shows the scanner's {@link ScanDialog}: it answers the scanned code as {code: 0, desc} or its close as {code: -1, desc}. */
    @JsInterface(RunOnType.UI_THREAD)
    public void scan(JsContext ctx) {
        ScanDialog dialog = new ScanDialog(getActivity());
        dialog.setJsContext(ctx);
        dialog.show();
    }

    /**
     * Releases the current device; call also uses this before it switches to another vendor.
     */
    @Override
    public void onRecycle() {
        if (pos != null) {
            pos.onRecycle();
        }
    }
}

/*
 * Two Robolectric tests reach the apply form through ServiceAllianceListFragmentTest.open, which
 * stubs the list so its one service shows the button 我要申请. The template answer decides which
 * fields the form builds. Each test types into the first EditText that firstEditText finds,
 * presses confirm, and decodes the form-encoded body of addCustomRequest to read its requestJson
 * parameter. The list, form and success screens are chained with server.next, and each call
 * returns the activity the previous screen started.
 */
package com.taltevo.android.vendor.modual.servicealliance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceListFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Applying for a service, from the apply button of a service in the alliance list: the form the
 * template describes, its fields one under another, sent as a custom request whose JSON holds the
 * texts typed, then the success screen (ServiceAllianceApplySuccessActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAllianceApplyActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void sendsTheFormAndShowsSuccess() throws Exception {
        // Two optional text fields, so the layout gets at least two children; remark is first, so
        // it is the field firstEditText finds.
        server.answer("user/getCustomRequestTemplate", "{\"errorCode\":200,\"response\":{\"buttonTitle\":\"申请法律咨询\",\"dtos\":"
                + "[{\"fieldName\":\"remark\",\"fieldDisplayName\":\"需求描述\",\"fieldDesc\":\"请填写需求\",\"fieldContentType\":\"TEXT\",\"fieldType\":\"string\",\"requiredFlag\":0},"
                + "{\"fieldName\":\"contact\",\"fieldDisplayName\":\"联系人\",\"fieldContentType\":\"TEXT\",\"fieldType\":\"string\",\"requiredFlag\":0}]}}");
        server.answer("user/addCustomRequest", "{\"errorCode\":200}");
        Activity list = ServiceAllianceListFragmentTest.open(server);
        server.assertShows(list, "我要申请");
        View apply = list.findViewById(R.id.apply);
        apply.performClick();
        Activity form = server.next(list);
        assertTrue(server.requested("/user/getCustomRequestTemplate"));
        server.assertShows(form, "需求描述");
        server.assertShows(form, "提交");
        // Heights stay zero until layout runs, so the test waits for the container to be measured
        // before it checks that the second field is visible below the first.
        assertTrue(server.await(() -> form.findViewById(R.id.layout_content).getHeight() > 0));
        View second = ((android.view.ViewGroup) form.findViewById(R.id.layout_content)).getChildAt(1);
        assertTrue(second.getGlobalVisibleRect(new Rect()));

        // The embedded quotes test escaping inside the JSON; an unescaped quote would break the
        // parse or cut the value short.
        firstEditText(form.findViewById(R.id.layout_content)).setText("合同\"审核\"");
        form.findViewById(R.id.tv_confirm).performClick();
        assertTrue(server.requested("/user/addCustomRequest"));
        String sent = server.server.lastRequest("/user/addCustomRequest").body;
        // The body is form-encoded, and the leading '?' lets Uri parse it as a query and decode
        // requestJson.
        String requestJson = Uri.parse("?" + sent).getQueryParameter("requestJson");
        JsonObject values = JsonParser.parseString(requestJson).getAsJsonObject();
        assertEquals("合同\"审核\"", values.get("remark").getAsString());
        Activity success = server.next(form);
        assertTrue(success instanceof ServiceAllianceApplySuccessActivity);
        server.assertShows(success, "申请已提交");
    }

    @Test
    public void sendsANumberFieldAsANumber() throws Exception {
        server.answer("user/getCustomRequestTemplate", "{\"errorCode\":200,\"response\":{\"buttonTitle\":\"申请法律咨询\",\"dtos\":"
                + "[{\"fieldName\":\"staff\",\"fieldDisplayName\":\"公司人数\",\"fieldContentType\":\"TEXT\",\"fieldType\":\"number\",\"requiredFlag\":0}]}}");
        server.answer("user/addCustomRequest", "{\"errorCode\":200}");
        Activity list = ServiceAllianceListFragmentTest.open(server);
        server.assertShows(list, "我要申请");
        list.findViewById(R.id.apply).performClick();
        Activity form = server.next(list);
        server.assertShows(form, "公司人数");

        // A template field of type number: the typed text 30 must be sent as the JSON number 30,
        // not as the string "30".
        firstEditText(form.findViewById(R.id.layout_content)).setText("30");
        form.findViewById(R.id.tv_confirm).performClick();
        assertTrue(server.requested("/user/addCustomRequest"));
        String sent = server.server.lastRequest("/user/addCustomRequest").body;
        String requestJson = Uri.parse("?" + sent).getQueryParameter("requestJson");
        JsonObject values = JsonParser.parseString(requestJson).getAsJsonObject();
        // The raw JSON is passed as the assertion message so that a failure shows what was sent.
        assertTrue(requestJson, values.get("staff").getAsJsonPrimitive().isNumber());
        assertEquals(30, values.get("staff").getAsInt());
    }

    /**
     * Searches the view tree depth-first in child order and returns the first EditText, or null if
     * there is none; a null would make the caller's setText throw.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

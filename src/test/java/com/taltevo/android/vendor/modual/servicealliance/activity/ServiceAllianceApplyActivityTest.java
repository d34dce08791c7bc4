package com.taltevo.android.vendor.modual.servicealliance.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceListFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Applying for a service, from the apply button of a service in the alliance list: the form the
 * template describes, sent as a custom request, then the success screen
 * (ServiceAllianceApplySuccessActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAllianceApplyActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void sendsTheFormAndShowsSuccess() throws Exception {
        server.answer("user/getCustomRequestTemplate", "{\"errorCode\":200,\"response\":{\"buttonTitle\":\"申请法律咨询\",\"dtos\":"
                + "[{\"fieldName\":\"remark\",\"fieldDisplayName\":\"需求描述\",\"fieldDesc\":\"请填写需求\",\"fieldContentType\":\"TEXT\",\"fieldType\":\"string\",\"requiredFlag\":0}]}}");
        server.answer("user/addCustomRequest", "{\"errorCode\":200}");
        Activity list = ServiceAllianceListFragmentTest.open(server);
        server.assertShows(list, "我要申请");
        View apply = list.findViewById(R.id.apply);
        apply.performClick();
        Activity form = server.next(list);
        assertTrue(server.requested("/user/getCustomRequestTemplate"));
        server.assertShows(form, "需求描述");

        firstEditText(form.findViewById(R.id.layout_content)).setText("合同审核");
        form.findViewById(R.id.tv_confirm).performClick();
        assertTrue(server.requested("/user/addCustomRequest"));
        assertTrue(server.server.lastRequest("/user/addCustomRequest").toString().contains("remark"));
        Activity success = server.next(form);
        assertTrue(success instanceof ServiceAllianceApplySuccessActivity);
    }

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

package com.taltevo.android.contacts.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.group.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding a member to the company's contacts, from a company manager's "agree" on a request to
 * join ("enterprise/member-apply"): the form holds the requester's name and phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactEditActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void fillsInTheRequester() throws Exception {
        server.answer("pm/getRequestInfo", "{\"errorCode\":200,\"response\":{\"status\":5}}");
        Activity request = server.open("zl://enterprise/member-apply?metaObject=" + Uri.encode("{\"requestId\":3,\"requestorUid\":9,"
                + "\"resourceId\":4,\"requestorNickName\":\"王小明\",\"contactName\":\"王小明\",\"phoneNo\":\"13800000000\",\"regionCode\":86,"
                + "\"enterpriseManageFlag\":1}"));
        server.assertShows(request, "王小明");
        request.findViewById(R.id.notice_apply_btn_agree).performClick();

        Activity screen = server.next(request);
        assertTrue(screen instanceof ContactEditActivity);
        server.assertShows(screen, "13800000000");
        server.assertShows(screen, "添加成员");
    }
}

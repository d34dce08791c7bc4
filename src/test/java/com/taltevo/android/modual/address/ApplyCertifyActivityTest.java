/*
 * Opens the apply-certify route against a canned listAuthForms reply, and checks that the request
 * was made and the form's sourceType text is listed.
 */
package com.taltevo.android.modual.address;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Applying for certification ("address/apply-certify"): it lists the forms the server gives. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCertifyActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheAuthForms() throws Exception {
        // The reply nests the forms under sourceDto, and the sourceType string is the text the
        // list shows.
        server.answer("ui/user/listAuthForms", "{\"errorCode\":200,\"response\":{\"sourceDto\":[{\"sourceType\":\"业主认证\",\"sourceId\":1,\"ownerType\":\"community\",\"ownerId\":3}]}}");
        Activity apply = server.open("zl://address/apply-certify");

        assertTrue(server.requested("/ui/user/listAuthForms"));
        assertTrue(server.shows(apply, "业主认证"));
    }
}

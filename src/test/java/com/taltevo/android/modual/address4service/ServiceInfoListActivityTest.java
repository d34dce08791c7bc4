package com.taltevo.android.modual.address4service;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Service addresses ("address/service-list"): it lists the user's addresses the server gives. */
@RunWith(RobolectricTestRunner.class)
public class ServiceInfoListActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheUsersAddresses() throws Exception {
        server.answer("user/getUserRelateServiceAddress", "{\"errorCode\":200,\"response\":[{\"id\":21,\"address\":\"深圳南山科技园1号\",\"userName\":\"小明\",\"callPhone\":\"13800138000\"}]}");
        Activity list = server.open("zl://address/service-list");

        assertTrue(server.requested("/user/getUserRelateServiceAddress"));
        assertTrue(server.shows(list, "深圳南山科技园1号"));
    }
}

package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.taltevo.android.R;

/** From a new schedule (route remind/create): the reminder settings and the category picker with its manager. */
@RunWith(RobolectricTestRunner.class)
public class OARemindCreateActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    private Activity create() throws Exception {
        server.answer("remind/listRemindCategories", "{\"errorCode\":200,\"response\":{\"categories\":[{\"id\":5,\"name\":\"客户拜访\",\"colour\":\"#3399FF\",\"defaultOrder\":1}]}}");
        server.answer("remind/getRemindSettings", "{\"errorCode\":200,\"response\":{\"remindTypes\":[{\"remindTypeId\":1,\"remindDisplayName\":\"提前十分钟\"}]}}");
        return server.open("zl://remind/create?organizationId=1");
    }

    @Test public void settingsShowTheServersReminders() throws Exception {
        Activity screen = create();
        screen.findViewById(R.id.tv_oa_remind_setting).performClick();
        Activity settings = server.next(screen);
        Taps.assertRequested(server, "/remind/getRemindSettings");
        Taps.assertShows(server, settings, "提前十分钟");
    }

    @Test public void categoryPickerAndManagerShowTheCategories() throws Exception {
        Activity screen = create();
        screen.findViewById(R.id.tv_oa_remind_category_name).performClick();
        Activity choose = server.next(screen);
        Taps.assertRequested(server, "/remind/listRemindCategories");
        Taps.assertShows(server, choose, "客户拜访");
    }
}

package com.taltevo.android.modual.address;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Joining an apartment ("family/join"): it shows the family the server gives, and joins it. */
@RunWith(RobolectricTestRunner.class)
public class IntoFamilyActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheFamilyAndJoins() throws Exception {
        server.answer("family/get", "{\"errorCode\":200,\"response\":{\"communityName\":\"阳光花园\",\"memberCount\":3,\"name\":\"1栋101\"}}");
        server.answer("family/joinFamily", "{\"errorCode\":200}");
        Activity family = server.open("zl://family/join?familyId=6");

        assertTrue(server.requested("/family/get"));
        assertTrue(server.shows(family, "阳光花园"));
        assertTrue(server.shows(family, "3人"));
        family.findViewById(R.id.btn_confirm).performClick();
        assertTrue(server.requested("/family/joinFamily"));
    }
}

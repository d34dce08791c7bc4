package com.taltevo.android.modual.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Who signed up for an activity (route activity/enroll-detail), from the activity's details. */
@RunWith(RobolectricTestRunner.class)
public class ActivityEnrollDetailFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheRoster() throws Exception {
        server.answer("activity/findActivityDetails", "{\"errorCode\":200,\"response\":{\"activity\":{\"activityId\":7,\"subject\":\"园区读书会\",\"startTime\":\"2026-12-20 09:00:00\",\"stopTime\":\"2026-12-20 11:00:00\",\"location\":\"三楼会议室\",\"enrollUserCount\":3,\"checkinFlag\":0,\"confirmFlag\":0,\"chargeFlag\":0},\"creatorFlag\":1,"
                + "\"roster\":[{\"id\":1,\"uid\":9,\"userName\":\"张小明\",\"phone\":[\"13800000000\"],\"confirmFlag\":1,\"checkinFlag\":0}]}}");
        Activity screen = server.open("zl://activity/enroll-detail?activityId=7");
        Taps.assertRequested(server, "/activity/findActivityDetails");
        Taps.assertShows(server, screen, "张小明");
    }
}

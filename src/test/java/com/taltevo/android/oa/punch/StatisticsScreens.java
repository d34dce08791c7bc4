/*
 * Shared setup for the punch statistics tests. locateAt feeds a fixed GPS fix through
 * Robolectric's location shadow. openStatistics answers the privilege and day statistics queries,
 * opens the punch route, switches to the statistics tab and returns the screen once it shows the
 * day's figures. The first day reply has no date; the helper reads the date the screen put in its
 * request and registers the reply again with that date in front of the same figures. If a step
 * fails it throws AssertionError instead of returning a half-loaded screen.
 */
package com.taltevo.android.oa.punch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens the punch screen (route "attendance/punch") on its statistics tab, as a manager of 研发部;
 * and places the user for the punch tabs.
 */
final class StatisticsScreens {

    /**
     * No instances: the class holds only static helpers.
     */
    private StatisticsScreens() {
    }

    /** Lets the app locate the user at the point, as the GPS provider would. */
    static void locateAt(double latitude, double longitude) {
        // Both location permissions are granted first, since Android requires them before the last
        // known location can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The provider is enabled and given a last known location, so a read of the GPS provider's
        // last location returns this point at once, with no update needed.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Must be called with the ScreenRule of the running test, because all replies are registered
     * on it and all requests are checked on it.
     */
    static Activity openStatistics(ScreenRule server) throws Exception {
        server.answer("techpark/punch/checkUserStatisticPrivilege", "{\"errorCode\":200,\"response\":{\"queryPrivilege\":1,"
                + "\"deptId\":3,\"deptName\":\"研发部\",\"hasSubDpts\":0}}");
        // The day figures are built once as a JSON fragment, so the second reply can put
        // statisticsDate in front of exactly the same figures.
        String day = "\"rateOfAttendance\":90,\"shouldArrivedMemberCount\":{\"itemName\":\"应到\",\"num\":10},"
                + "\"arrivedMemberCount\":{\"itemName\":\"已到\",\"num\":9},\"restMemberCount\":{\"itemName\":\"休息\",\"num\":1},"
                + "\"punchStatusStatisticsList\":[{\"itemName\":\"迟到\",\"itemType\":1,\"num\":2,"
                + "\"unit\":\"人\"}],\"exceptionRequestStatisticsList\":[{\"itemName\":\"请假\",\"itemType\":0,\"num\":1,\"unit\":\"人\"}]";
        server.answer("techpark/punch/dailyStatisticsByDepartment", "{\"errorCode\":200,\"response\":{" + day + "}}");
        // Granted again here, so openStatistics works without a prior call to locateAt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity screen = server.open("zl://attendance/punch?organizationId=1&appId=2");
        // Advances the main looper by 300 ms, so work posted while the screen opens runs before
        // the tab is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Clicking punch_bmiv_2 switches to the statistics tab, and the check below expects the
        // day query to have been sent by this switch.
        screen.findViewById(R.id.punch_bmiv_2).performClick();
        // the day statistics are shown only for the day they were asked for, so the reply carries that day
        if (!server.requested("/techpark/punch/dailyStatisticsByDepartment")) {
            throw new AssertionError("the statistics tab asked for no day statistics");
        }
        // The request body is URL-decoded as UTF-8, so the date parameter can be matched as plain
        // text.
        String asked = URLDecoder.decode(server.server.lastRequest("/techpark/punch/dailyStatisticsByDepartment").body, "UTF-8");
        // Captures the digits after the first statisticsDate=; for example, a body holding
        // statisticsDate=123&x=1 gives 123 as group 1.
        Matcher date = Pattern.compile("statisticsDate=(\\d+)").matcher(asked);
        if (!date.find()) {
            throw new AssertionError("no statisticsDate in " + asked);
        }
        // The date goes in as a bare JSON number ahead of the shared figures.
        server.answer("techpark/punch/dailyStatisticsByDepartment", "{\"errorCode\":200,\"response\":{\"statisticsDate\":"
                + date.group(1) + "," + day + "}}");
        // 请假 comes only from the exception list of the reply, so finding it shows that the day
        // figures were rendered.
        if (!server.shows(screen, "请假")) {
            throw new AssertionError("the statistics tab shows no day statistics");
        }
        return screen;
    }
}

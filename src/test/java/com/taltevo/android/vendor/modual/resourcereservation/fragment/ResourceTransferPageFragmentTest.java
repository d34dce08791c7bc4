/*
 * Opens the resource list route with canned replies for organizations, scene type and sites, and
 * checks that all three requests go out and that the scene type reaches the sites query. The open
 * helper serves three tests and varies only the page type. The limited-community test repeats the
 * same answers because its route adds limitCommunityFlag=1. The default page is checked for its
 * filter bar and the dimmed address popup, the timeline page only for its site, and the day picker
 * is driven wheel by wheel to check the date it returns.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.vendor.modual.resourcereservation.view.DateTimePickerUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The resource list, as the route "resource-reservation/index" opens it: the user's company, then
 * the scene type, then the sites of the resource type. Page type 0 shows the default page
 * (ResourceDefaultPageFragment), with its filter bar, any other the timeline page
 * (ResourceTimelinePageFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceTransferPageFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /**
     * Registers all three answers before opening, since the screen asks for company, scene type
     * and sites while loading; pageType is the only part of the route that changes.
     */
    private Activity open(int pageType) throws Exception {
        server.answer("org/listUserOrganizations", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":7,\"name\":\"园区公司\"}]}}");
        server.answer("rentalv2/getSceneType", "{\"errorCode\":200,\"response\":{\"sceneType\":\"pm_admin\",\"allowRent\":1}}");
        server.answer("rentalv2/findRentalSites", "{\"errorCode\":200,\"response\":{\"rentalSites\":"
                + "[{\"rentalSiteId\":3,\"siteName\":\"多功能厅\",\"address\":\"A栋3楼\",\"peopleSpec\":20}]}}");
        Activity screen = server.open("zl://resource-reservation/index?resourceTypeId=9&pageType=" + pageType + "&payMode=0&appId=4");
        assertTrue(server.requested("/org/listUserOrganizations"));
        assertTrue(server.requested("/rentalv2/getSceneType"));
        assertTrue(server.requested("/rentalv2/findRentalSites"));
        // The sceneType pm_admin returned by getSceneType must be passed on in the findRentalSites
        // request.
        assertTrue(server.server.lastRequest("/rentalv2/findRentalSites").toString().contains("pm_admin"));
        return screen;
    }

    @Test
    public void defaultPageListsTheSites() throws Exception {
        Activity screen = open(0);
        server.assertShows(screen, "多功能厅");
        server.assertShows(screen, "A栋3楼");
        server.assertShows(screen, "地址");
        server.assertShows(screen, "时间");
        // the address filter's backdrop dims the list
        Taps.tap(screen.findViewById(R.id.address_filter_container));
        // A background alpha below 255 on the latest popup means the backdrop is translucent,
        // which is what dims the list.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getBackground().getAlpha() < 255);
    }

    @Test
    public void limitedCommunityKeepsTheAddressFilterHidden() throws Exception {
        server.answer("org/listUserOrganizations", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":7,\"name\":\"园区公司\"}]}}");
        server.answer("rentalv2/getSceneType", "{\"errorCode\":200,\"response\":{\"sceneType\":\"pm_admin\",\"allowRent\":1}}");
        server.answer("rentalv2/findRentalSites", "{\"errorCode\":200,\"response\":{\"rentalSites\":"
                + "[{\"rentalSiteId\":3,\"siteName\":\"多功能厅\",\"address\":\"A栋3楼\",\"peopleSpec\":20}]}}");
        Activity screen = server.open("zl://resource-reservation/index?resourceTypeId=9&pageType=0&payMode=0&appId=4&limitCommunityFlag=1");
        assertTrue(server.requested("/rentalv2/findRentalSites"));
        server.assertShows(screen, "多功能厅");
        server.assertShows(screen, "时间");
        // With limitCommunityFlag=1, the address filter container must not be shown, while the
        // time label still is.
        assertFalse(screen.findViewById(R.id.address_filter_container).isShown());
    }

    /** The time filter's day picker, from 31 January: the day wheel, turned to March, gives the 31st. */
    @Test
    public void dayPickerTurnedToALongerMonthGivesTheDayShown() throws Exception {
        Activity screen = open(0);
        // The start day is the last day of January, a month of 31 days, so a move to a longer
        // month tests whether the day survives.
        Calendar day = Calendar.getInstance(Locale.CHINA);
        day.set(2027, Calendar.JANUARY, 31, 12, 0);
        long[] picked = new long[1];
        // The same time is passed for both millisecond arguments; the listener stores the returned
        // millis in a one-element array so the lambda can write to it.
        DateTimePickerUtil.showDayPicker(screen, day.getTimeInMillis(), day.getTimeInMillis(), (dtp, mills, date) -> picked[0] = mills);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom area holds one container whose children are the wheels in order:
        // child 1 is the month and child 2 the day.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        NumberPicker month = (NumberPicker) wheels.getChildAt(1);
        // Moves the month wheel from 0 to 1, which the test's comment calls March.
        // NumberPicker.setValue does not notify its listener, so the change is fired by hand to
        // let the picker react.
        month.setValue(1);
        shadowOf(month).getOnValueChangeListener().onValueChange(month, 0, 1);
        ((NumberPicker) wheels.getChildAt(2)).setValue(30);
        // Day value 30 was set just before confirming, and the assertion expects it to yield the
        // 31st.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so any work posted by the positive button, including the listener
        // call, runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20270331", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(picked[0]));
    }

    @Test
    public void timelinePageListsTheSites() throws Exception {
        // Any page type other than 0 shows the timeline page; 1 is used here.
        Activity screen = open(1);
        server.assertShows(screen, "多功能厅");
    }
}

/*
 * Opens the locate screen, which starts the city screen at once, and checks the city screen's
 * lists and its search. Active regions and the full list must both be shown, and typing a keyword
 * must request the keyword search and show its result.
 */
package com.taltevo.android.modual.region;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing a city, as the locate screen asks for one: it lists the hot and all cities the server
 * gives, and the keyword typed searches them.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsAndSearchesCities() throws Exception {
        server.answer("region/listActiveRegion", "{\"errorCode\":200,\"response\":[{\"id\":1,\"name\":\"深圳\",\"pinyinName\":\"shenzhen\",\"pinyinPrefix\":\"S\"}]}");
        server.answer("region/list", "{\"errorCode\":200,\"response\":[{\"id\":2,\"name\":\"广州\",\"pinyinName\":\"guangzhou\",\"pinyinPrefix\":\"G\"}]}");
        server.answer("region/listRegionByKeyword", "{\"errorCode\":200,\"response\":[{\"id\":4,\"name\":\"珠海\"}]}");
        Activity locate = server.open("zl://address/locate");
        // The city screen is taken as the locate screen's next started activity, with no tap in
        // between.
        Activity region = server.next(locate);

        assertTrue(region instanceof RegionActivity);
        assertTrue(server.shows(region, "深圳"));
        assertTrue(server.shows(region, "广州"));
        ((EditText) region.findViewById(R.id.txt_search)).setText("珠");
        // Setting the text alone must trigger the search; no button is pressed.
        assertTrue(server.requested("/region/listRegionByKeyword"));
        assertTrue(server.shows(region, "珠海"));
    }
}

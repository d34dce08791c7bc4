/*
 * Opens the community map through its route, taps its search bar and checks the search screen
 * against the stubbed search replies. The static FOUND reply and search helper are shared with
 * CommunityMapActivityTest, which starts every test from the screen that search returns. The
 * second test swaps the stubbed reply before typing a keyword, so the second list can only come
 * from a new request.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching the community map, from the search bar of the map ("community-map/main"): the
 * companies, buildings and shops found are listed under their categories.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCategoryListActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /**
     * Holds one company, one building and one shop, in that order. The map tests rely on this to
     * pick rows by position.
     */
    static final String FOUND = "{\"errorCode\":200,\"response\":{"
            + "\"organizations\":[{\"id\":51,\"name\":\"星辰科技\"}],"
            + "\"buildings\":[{\"id\":61,\"name\":\"A栋\",\"address\":\"科技路1号\"}],"
            + "\"shops\":[{\"id\":71,\"shopName\":\"咖啡小站\"}]}}";

    /** The search screen, opened from the map's search bar. */
    static Activity search(ScreenRule server) throws Exception {
        server.answer("community_map/searchCommunityMapContents", FOUND);
        Activity map = server.open("zl://community-map/main");
        map.findViewById(R.id.txt_search).performClick();
        Activity search = server.next(map);
        assertTrue(server.requested("/community_map/searchCommunityMapContents"));
        return search;
    }

    @Test
    public void listsWhatTheSearchFound() throws Exception {
        Activity search = search(server);
        server.assertShows(search, "星辰科技");
        server.assertShows(search, "科技路1号");
        server.assertShows(search, "咖啡小站");
        // The buildings' category heading must show alongside the results.
        server.assertShows(search, "楼栋");
    }

    @Test
    public void aNewKeywordListsOnlyWhatItFinds() throws Exception {
        // This first reply carries a next page anchor of 2, while the replacement below has none.
        server.answer("community_map/searchCommunityMapContents", "{\"errorCode\":200,\"response\":{\"nextPageAnchor\":2,"
                + "\"organizations\":[{\"id\":51,\"name\":\"星辰科技\"}]}}");
        Activity map = server.open("zl://community-map/main");
        map.findViewById(R.id.txt_search).performClick();
        SearchCategoryListActivity search = (SearchCategoryListActivity) server.next(map);
        server.assertShows(search, "星辰科技");

        // The stub is replaced before the keyword is sent, so the shop can only appear through a
        // fresh request made by the search.
        server.answer("community_map/searchCommunityMapContents", "{\"errorCode\":200,\"response\":{\"shops\":[{\"id\":71,\"shopName\":\"咖啡小站\"}]}}");
        EditText box = search.searchView.getEditText();
        assertTrue(box.requestFocus());
        shadowOf(search).setCurrentFocus(box); // Robolectric's activity reports focus only as told
        box.setText("咖啡");
        // The search runs from the keyboard's search action on the edit text, not from a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        server.assertShows(search, "咖啡小站");
        // The whole window's texts are searched, so the earlier company must be gone from every
        // view, not merely scrolled away.
        assertFalse(ScreenRule.texts(search.getWindow().getDecorView()).contains("星辰科技"));
    }
}

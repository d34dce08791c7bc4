/*
 * Tests what the map screen shows for a search result. Each test runs the search from
 * SearchCategoryListActivityTest and clicks one result. Position 0 opens a company, 1 a building
 * and 2 a shop, and each test checks that the matching detail request was made. The building test
 * also serves a logo it generates itself, waits for it to load, and then checks row heights and
 * scrolling. The last test builds adapter rows directly from Gson-parsed DTOs, to check how
 * building and apartment names are joined into an address.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.communitymap.adapter.OrganizationAdapter;
import com.taltevo.android.vendor.modual.communitymap.adapter.SearchShopAdapter;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;
import com.taltevo.rest.community_map.CommunityMapShopDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

/**
 * A search result opened on the map: a building (BuildingDetailFragment, its companies with their
 * logos in EnterpriseFragment, whose tabs stay on screen, and its shops with theirs in ShopFragment),
 * a company (OrganizationDetailFragment, with its name, phone and website rows) or a shop
 * (ShopDetailFragment), each as the server describes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityMapActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /**
     * Waits for 咖啡小站 so the result list is filled before the click. The row at the given position
     * is clicked with a null view and an id of 0, and the activity that the click starts is
     * returned.
     */
    private Activity openResult(int position) throws Exception {
        Activity search = SearchCategoryListActivityTest.search(server);
        server.assertShows(search, "咖啡小站");
        ListView list = search.findViewById(R.id.lv_result);
        list.performItemClick(null, position, 0);
        return server.next(search);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheBuildingAndItsCompanies() throws Exception {
        // The logo is 96 by 120, taller than it is wide, and only the first of the three companies
        // below gets its URL.
        logo("tall.png", 96, 120);
        server.answer("community_map/getCommunityMapBuildingDetailById", "{\"errorCode\":200,\"response\":{\"id\":61,\"name\":\"A栋\","
                + "\"description\":\"园区主楼\",\"organizations\":[{\"id\":51,\"name\":\"星辰科技\",\"logo\":\""
                + server.server.getBaseUrl() + "/tall.png?id=51\"},{\"id\":52,\"name\":\"云帆网络\"},{\"id\":53,\"name\":\"远山设计\"}]}}");
        Activity map = openResult(1);
        assertTrue(server.requested("/community_map/getCommunityMapBuildingDetailById"));
        server.assertShows(map, "入驻企业");
        assertTrue("the map shows", map.findViewById(R.id.map_view).getHeight() > 0);
        server.assertShows(map, "云帆网络");
        // findViewById returns the first logo view it finds. The test waits until that view has
        // been laid out with some height.
        assertTrue("a company's logo shows", server.await(() -> map.findViewById(R.id.logo).getHeight() > 0));
        assertTrue(map.findViewById(R.id.tabs).getGlobalVisibleRect(new Rect()));
        // a logo taller than the default, once it has come, leaves both companies' rows whole
        ListView list = map.findViewById(R.id.list);
        ImageView tall = list.getChildAt(0).findViewById(R.id.logo);
        // The drawable must be a bitmap whose corner pixel is red, which shows the picture from
        // logo() has replaced any default image.
        assertTrue(server.await(() -> tall.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) tall.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED));
        // Half a second of idle main-looper time lets the layout pass that follows the image load
        // finish before row heights are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The first row, which has the tall logo, must be exactly as tall as the second row, which
        // has no logo.
        assertEquals(list.getChildAt(0).getHeight(), list.getChildAt(1).getHeight());
        View second = list.getChildAt(1);
        second.requestRectangleOnScreen(new Rect(0, 0, second.getWidth(), second.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.getGlobalVisibleRect(new Rect()));
        // the page scrolls: the third company's row can be brought whole into view
        View third = list.getChildAt(2);
        // The third row is asked to come fully on screen, which can only happen if the page around
        // the list scrolls.
        third.requestRectangleOnScreen(new Rect(0, 0, third.getWidth(), third.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        // The visible part of the third row must be as tall as the whole row, not just partly
        // showing.
        assertTrue(third.getGlobalVisibleRect(seen) && seen.height() == third.getHeight());
    }

    @Test
    public void showsTheBuildingsShopsWithTheirLogos() throws Exception {
        // No file is written for shop.png, so the test only checks that the logo was requested,
        // not that it was drawn.
        server.answer("community_map/getCommunityMapBuildingDetailById", "{\"errorCode\":200,\"response\":{\"id\":61,\"name\":\"A栋\","
                + "\"shops\":[{\"id\":71,\"shopName\":\"咖啡小站\",\"shopLogo\":\"" + server.server.getBaseUrl() + "/shop.png?id=71\"}]}}");
        Activity map = openResult(1);
        server.assertShows(map, "入驻商户");
        server.assertShows(map, "咖啡小站");
        assertTrue("the shop's logo is fetched", server.requested("/shop.png"));
    }

    /** A red picture of the size, served at the name. */
    private void logo(String name, int width, int height) throws Exception {
        // The PNG bytes go into a file under the rule's data directory, named with .json appended.
        // The quality of 100 has no effect on PNG output.
        try (FileOutputStream out = new FileOutputStream(new File(server.data, name + ".json"))) {
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.RED);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void showsTheCompany() throws Exception {
        server.answer("org/getOrganizationBriefById", "{\"errorCode\":200,\"response\":{\"id\":51,\"name\":\"星辰科技\",\"address\":\"A栋1201\","
                + "\"contact\":\"0755-1234\",\"website\":\"https://example.com\"}}");
        Activity map = openResult(0);
        assertTrue(server.requested("/org/getOrganizationBriefById"));
        server.assertShows(map, "A栋1201");
        server.assertShows(map, "星辰科技");
        server.assertShows(map, "联系电话");
        server.assertShows(map, "企业网站");
    }

    @Test
    public void showsTheShop() throws Exception {
        server.answer("community_map/getCommunityMapShopDetailById", "{\"errorCode\":200,\"response\":{\"id\":71,\"shopName\":\"咖啡小站\","
                + "\"shopType\":\"餐饮\",\"businessHours\":\"8:00-20:00\"}}");
        Activity map = openResult(2);
        assertTrue(server.requested("/community_map/getCommunityMapShopDetailById"));
        // The business hours come from the reply, shown after the 营业时间： prefix.
        server.assertShows(map, "营业时间：8:00-20:00");
        // the shop's page fills the page that its progress covers, from its top
        View page = map.findViewById(R.id.frame_root), shop = map.findViewById(R.id.content_container);
        int[] pageAt = new int[2], shopAt = new int[2];
        page.getLocationOnScreen(pageAt);
        shop.getLocationOnScreen(shopAt);
        // Location index 1 is the y coordinate: the shop content must start at the top of
        // frame_root and be the same height as it.
        assertEquals(pageAt[1], shopAt[1]);
        assertEquals(page.getHeight(), shop.getHeight());
    }

    @Test
    public void anOrganizationsBuildingsAreSeparatedEvenWithoutApartments() {
        CommunityMapOrganizationDTO org = new Gson().fromJson("{\"name\":\"星辰科技\",\"buildings\":[{\"name\":\"A栋\"},"
                + "{\"name\":\"B栋\",\"apartments\":[{\"apartmentName\":\"101\"}]}]}", CommunityMapOrganizationDTO.class);
        // A null convertView makes the adapter build a new row, and the bare FrameLayout is only
        // there as a parent.
        View row = new OrganizationAdapter(Collections.singletonList(org)).getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        // Buildings are joined by 、, and a building's apartment name follows it with nothing
        // between. A has no apartments, so it shows just its name; B with apartment 101 gives
        // B栋101.
        assertEquals("A栋、B栋101", ((TextView) row.findViewById(R.id.address)).getText().toString());
        // a shop's buildings are joined the same way
        CommunityMapShopDTO shop = new Gson().fromJson("{\"shopName\":\"便利店\",\"buildings\":[{\"name\":\"A栋\"},"
                + "{\"name\":\"B栋\",\"apartments\":[{\"apartmentName\":\"101\"}]}]}", CommunityMapShopDTO.class);
        // The shop adapter is given the same building data and must produce the same joined text.
        row = new SearchShopAdapter(Collections.singletonList(shop)).getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("A栋、B栋101", ((TextView) row.findViewById(R.id.address)).getText().toString());
    }
}

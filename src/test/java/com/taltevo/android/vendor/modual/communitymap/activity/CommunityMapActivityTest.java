package com.taltevo.android.vendor.modual.communitymap.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A search result opened on the map: a building (BuildingDetailFragment, its companies with their
 * logos in EnterpriseFragment, whose tabs stay on screen), a company (OrganizationDetailFragment, with its
 * name, phone and website rows) or a shop (ShopDetailFragment), each as the server describes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityMapActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    private Activity openResult(int position) throws Exception {
        Activity search = SearchCategoryListActivityTest.search(server);
        server.assertShows(search, "咖啡小站");
        ListView list = search.findViewById(R.id.lv_result);
        list.performItemClick(null, position, 0);
        return server.next(search);
    }

    @Test
    public void showsTheBuildingAndItsCompanies() throws Exception {
        server.answer("community_map/getCommunityMapBuildingDetailById", "{\"errorCode\":200,\"response\":{\"id\":61,\"name\":\"A栋\","
                + "\"description\":\"园区主楼\",\"organizations\":[{\"id\":51,\"name\":\"星辰科技\"},{\"id\":52,\"name\":\"云帆网络\"}]}}");
        Activity map = openResult(1);
        assertTrue(server.requested("/community_map/getCommunityMapBuildingDetailById"));
        server.assertShows(map, "入驻企业");
        server.assertShows(map, "云帆网络");
        assertTrue("a company's logo shows", server.await(() -> map.findViewById(R.id.logo).getHeight() > 0));
        assertTrue(map.findViewById(R.id.tabs).getGlobalVisibleRect(new Rect()));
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
        server.assertShows(map, "营业时间：8:00-20:00");
    }
}

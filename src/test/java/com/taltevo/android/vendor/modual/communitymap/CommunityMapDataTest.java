/*
 * Checks with a plain Gson that the community map's DTOs read and write their fields. A search
 * result is written and read back, a shop and a building point are read from literal JSON, and a
 * search command is written. Nothing here touches Android, so it runs as a plain JUnit test.
 */
package com.taltevo.android.vendor.modual.communitymap;

import com.google.gson.Gson;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingGeoDTO;
import com.taltevo.rest.community_map.CommunityMapShopDTO;
import com.taltevo.rest.community_map.SearchCommunityMapContentsCommand;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The community map's data survives the JSON it travels in: a search result handed to the map, a
 * shop's id, a building outline point and the search command's fields.
 */
public class CommunityMapDataTest {

    /**
     * A single default Gson is shared by both tests; its defaults, such as leaving null fields
     * out, shape the expected JSON below.
     */
    private final Gson gson = new Gson();

    @Test
    public void searchResultRoundTrips() {
        SearchResultDTO dto = new SearchResultDTO();
        dto.contentType = "shop";
        dto.id = 9L;
        dto.latitude = 22.5;
        dto.longitude = 113.9;
        SearchResultDTO back = gson.fromJson(gson.toJson(dto), SearchResultDTO.class);
        assertEquals("shop", back.contentType);
        assertEquals(Long.valueOf(9L), back.id);
        // A delta of 0 demands that the latitude survive the round trip exactly.
        assertEquals(22.5, back.latitude, 0);
    }

    @Test
    public void readsShopGeoAndCommand() {
        assertEquals(Long.valueOf(5L), gson.fromJson("{\"id\":5,\"shopName\":\"A\"}", CommunityMapShopDTO.class).getId());
        assertEquals(113.9, gson.fromJson("{\"longitude\":113.9,\"latitude\":22.5}", CommunityMapBuildingGeoDTO.class).getLongitude(), 0);
        SearchCommunityMapContentsCommand command = new SearchCommunityMapContentsCommand();
        command.setKeyword("cafe");
        command.setPageAnchor(20L);
        // The string comparison is exact, so any extra field, such as an unset one written as
        // null, or any other field order fails it. The anchor must also be written as the whole
        // number 20.
        assertEquals("{\"keyword\":\"cafe\",\"pageAnchor\":20}", gson.toJson(command));
    }
}

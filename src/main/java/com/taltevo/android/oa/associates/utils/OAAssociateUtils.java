/*
 * Static helpers shared by the moment pages, none of which keeps state. They cover a cache key,
 * picture sizing and a lookup of a moment by id.
 */
package com.taltevo.android.oa.associates.utils;

import android.content.Context;

import com.taltevo.android.oa.associates.rest.ListMomentsRequest;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.enterprisemoment.ListMomentsCommand;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.util.List;

/**
 * Helpers of the associates (colleague moments) pages.
 */
public class OAAssociateUtils {

    /**
     * The API key of the moment list of an organization's app, which also keys its cache; built
     * from a list request so it is the key the request uses.
     */
    public static String getListMomentsApiKey(Context context, long organizationId, long appId) {
        // The key comes from a request built with only the organization and app ids set.
        ListMomentsCommand cmd = new ListMomentsCommand();
        cmd.setOrganizationId(organizationId);
        cmd.setAppId(appId);
        return new ListMomentsRequest(context, cmd).getApiKey();
    }

    /**
     * The side of one picture when count pictures share a row of the screen width, less the
     * page margins and the gaps between pictures.
     */
    public static int getImageViewWidth(Context context, int count) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int margins = DensityUtils.dp2px(context, 16) * 2;
        int gaps = DensityUtils.dp2px(context, 4) * (count - 1);
        // For example, on a 1080-pixel screen where 16 dp is 48 px and 4 dp is 12 px, three
        // pictures give (1080 - 96 - 24) / 3 = 320 px each. Integer division drops any remainder.
        return (screenWidth - margins - gaps) / count;
    }

    /** The position of the moment with the same id, or -1. */
    public static int indexOf(List<MomentDTO> list, MomentDTO dto) {
        // A moment without an id can match nothing, so the method returns -1 at once.
        if (list == null || dto == null || dto.getId() == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            // Matches by id, not by reference, so a fresh copy of a moment finds its old entry.
            // Null entries are skipped, and the first match wins.
            if (list.get(i) != null && dto.getId().equals(list.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
}

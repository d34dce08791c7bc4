package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrganizationDTO;

/**
 * The organizations (departments) of the user's enterprise (table_organization), one JSON row
 * per organization id.
 */
public class OrganizationCache {

    public static OrganizationDTO query(Context context, Long organizationId) {
        if (organizationId == null) {
            return null;
        }
        return GsonHelper.fromJson(RowJson.first(context, CacheUri.ORGANIZATION, "_json", "_organization_id = ?",
                String.valueOf(organizationId)), OrganizationDTO.class);
    }
}

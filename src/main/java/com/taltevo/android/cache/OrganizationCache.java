/*
 * Flattens an organization tree into one row per node; each row holds the node's id and a JSON
 * OrganizationDTO carrying its name, path and parent's id and name. update replaces the whole
 * table for the signed-in account with these rows in one provider call. query reads one node back
 * by id.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationTreeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The organizations (departments) of the user's enterprise (table_organization), one JSON row
 * per organization id.
 */
public class OrganizationCache {

    public static OrganizationDTO query(Context context, Long organizationId) {
        // With no id there is nothing to look up, so no query is made.
        if (organizationId == null) {
            return null;
        }
        return GsonHelper.fromJson(RowJson.first(context, CacheUri.ORGANIZATION, "_json", "_organization_id = ?",
                String.valueOf(organizationId)), OrganizationDTO.class);
    }

    /** Replaces all rows with the organization and its departments of the tree, in one provider call. */
    public static void update(Context context, OrganizationTreeDTO tree) {
        List<ContentValues> rows = new ArrayList<>();
        // The root gets a null parent, so its DTO carries no parent id or name.
        addRows(rows, tree, null);
        // A null selection narrows the provider's delete to the account term alone, so all of the
        // signed-in account's rows are cleared before the new ones go in, inside one transaction.
        context.getContentResolver().call(CacheUri.ORGANIZATION, CacheProvider.METHOD_FUNCTION_CACHE, null,
                CacheUtil.toBundle(CacheUri.ORGANIZATION, null, null, rows.toArray(new ContentValues[0])));
    }

    /**
     * Walks the tree depth-first, parent before children: a root A with children B and C, where B
     * has child D, gives rows A, B, D, C.
     */
    private static void addRows(List<ContentValues> rows, OrganizationTreeDTO tree, OrganizationTreeDTO parent) {
        if (tree == null) {
            return;
        }
        OrganizationDTO dto = new OrganizationDTO();
        dto.setId(tree.getOrganizationId());
        dto.setName(tree.getOrganizationName());
        dto.setPath(tree.getPath());
        if (parent != null) {
            dto.setParentId(parent.getOrganizationId());
            dto.setParentName(parent.getOrganizationName());
        }
        ContentValues values = new ContentValues();
        values.put("_organization_id", tree.getOrganizationId());
        values.put("_json", GsonHelper.toJson(dto));
        rows.add(values);
        // A node with a null child list is a leaf and adds only its own row.
        if (tree.getTrees() != null) {
            for (OrganizationTreeDTO child : tree.getTrees()) {
                addRows(rows, child, tree);
            }
        }
    }
}

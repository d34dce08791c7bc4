/*
 * Builds the region-list requests used by both region screens and hands their replies to abstract
 * callbacks. Each load method fills a ListRegionCommand with a scope and the active status, wraps
 * it in a request class, tags it with a REST_ID constant and this handler as its callback, then
 * passes request.call() to call, which each subclass implements. Replies come in through
 * onRestComplete and onRestError and go on to onComplete and onError, where subclasses switch on
 * the id.
 */
package com.taltevo.android.modual.region;

import android.app.Activity;

import com.taltevo.android.rest.region.ListActiveRegionRequest;
import com.taltevo.android.rest.region.ListChildRequest;
import com.taltevo.android.rest.region.ListRegionByKeywordRequest;
import com.taltevo.android.rest.region.ListRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.RegionAdminStatus;
import com.taltevo.rest.region.RegionScope;

public abstract class RegionHandler extends RequestHandler implements RestCallback {

    /**
     * The ids are only what onComplete switches on, so they must stay distinct; their numeric
     * order has no meaning.
     */
    public static final int REST_ID_LOAD_ALL_CITIES = 1;
    public static final int REST_ID_LOAD_ACTIVE_CITY = 6;
    public static final int REST_ID_LOAD_CITY_SUB = 2;
    public static final int REST_ID_SEARCH = 3;

    /**
     * No method in this class issues requests with these two ids.
     */
    public static final int REST_ID_NEARBY_COMMUNITIES = 4;
    public static final int REST_ID_LOAD_COMMUNITIES = 5;

    public RegionHandler(Activity activity) {
        super(activity);
    }

    /**
     * Sends the same command as loadAllCities; the two differ only in the request class used.
     */
    public void loadActivecities() {
        ListRegionCommand cmd = new ListRegionCommand();
        cmd.setScope(RegionScope.CITY.getCode());
        cmd.setStatus(RegionAdminStatus.ACTIVE.getCode());
        ListActiveRegionRequest request = new ListActiveRegionRequest(context, cmd);
        request.setId(REST_ID_LOAD_ACTIVE_CITY);
        request.setRestCallback(this);
        call(request.call());
    }

    public void loadAllCities() {
        ListRegionCommand cmd = new ListRegionCommand();
        cmd.setScope(RegionScope.CITY.getCode());
        cmd.setStatus(RegionAdminStatus.ACTIVE.getCode());
        ListRequest request = new ListRequest(context, cmd);
        request.setId(REST_ID_LOAD_ALL_CITIES);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Asks for active AREA-scope regions whose parent is parentId.
     */
    public void loadCitySub(long parentId) {
        ListRegionCommand cmd = new ListRegionCommand();
        cmd.setParentId(parentId);
        cmd.setScope(RegionScope.AREA.getCode());
        cmd.setStatus(RegionAdminStatus.ACTIVE.getCode());
        ListChildRequest request = new ListChildRequest(context, cmd);
        request.setId(REST_ID_LOAD_CITY_SUB);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * The keyword travels in the command so that RegionActivity can read it back from the reply
     * and match it against its current keyword.
     */
    public void search(String keyword) {
        ListRegionCommand cmd = new ListRegionCommand();
        cmd.setScope(RegionScope.CITY.getCode());
        cmd.setStatus(RegionAdminStatus.ACTIVE.getCode());
        cmd.setKeyword(keyword);
        ListRegionByKeywordRequest request = new ListRegionByKeywordRequest(context, cmd);
        request.setId(REST_ID_SEARCH);
        request.setRestCallback(this);
        call(request.call());
    }


    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request,
                                  RestResponseBase response) {
        // Reports every completed reply as handled; for errors the subclass's onError decides the
        // return value.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {

        return onError(request, errCode, errDesc);
    }
}

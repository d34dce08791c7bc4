/*
 * Issues the community map queries and passes their outcomes to the owner. Each query method fills
 * a command and wraps it in a RestRequestBase with an API path, a response class and a numeric id.
 * It then registers this object as the callback and hands the request to call. The three
 * RestCallback methods forward to onComplete, onError and onStateChanged, which the subclass
 * supplies together with call.
 */
package com.taltevo.android.vendor.modual.communitymap;

import android.app.Activity;

import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.GetCommunityMapBuildingDetailByIdCommand;
import com.taltevo.rest.community_map.GetCommunityMapBuildingDetailByIdRestResponse;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdCommand;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdRestResponse;
import com.taltevo.rest.community_map.SearchCommunityMapContentsCommand;
import com.taltevo.rest.community_map.SearchCommunityMapContentsRestResponse;
import com.taltevo.rest.organization.GetOrganizationBriefByIdCommand;
import com.taltevo.rest.organization.GetOrganizationBriefByIdRestResponse;

/**
 * Builds the community map requests: the content search, a building's or shop's detail and an
 * organization's profile. Owners tell responses apart by request id: 1 search, 2 shop,
 * 3 organization, 4 building.
 */
public abstract class ParkMapHandler extends RequestHandler implements RestCallback {

    /**
     * The activity goes to RequestHandler, and the query methods read it back as context when they
     * build requests.
     */
    public ParkMapHandler(Activity context) {
        super(context);
    }

    /**
     * Every parameter is copied into the command without checks, so nulls stay in it as given;
     * paging is driven by the pageAnchor and pageSize the caller passes.
     */
    public void searchCommunityMapContents(String sceneToken, String contentType, String keyword, Long buildingId,
                                           Long pageAnchor, Integer pageSize, String geoType) {
        SearchCommunityMapContentsCommand command = new SearchCommunityMapContentsCommand();
        command.setSceneToken(sceneToken);
        command.setContentType(contentType);
        command.setKeyword(keyword);
        command.setBuildingId(buildingId);
        command.setPageAnchor(pageAnchor);
        command.setPageSize(pageSize);
        command.setGeoType(geoType);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/community_map/searchCommunityMapContents");
        request.setResponseClazz(SearchCommunityMapContentsRestResponse.class);
        // The id is the only thing that tells replies apart, because onComplete receives the
        // request; an owner that runs several of these queries must branch on it.
        request.setId(1);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getCommunityMapShopDetailById(Integer namespaceId, String ownerType, Long ownerId, Long shopId) {
        GetCommunityMapShopDetailByIdCommand command = new GetCommunityMapShopDetailByIdCommand();
        command.setNamespaceId(namespaceId);
        command.setOwnerType(ownerType);
        command.setOwnerId(ownerId);
        command.setShopId(shopId);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/community_map/getCommunityMapShopDetailById");
        request.setResponseClazz(GetCommunityMapShopDetailByIdRestResponse.class);
        // Id 2 marks a shop reply.
        request.setId(2);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Uses the organization API path rather than a community_map one, and its reply is a brief
     * profile.
     */
    public void getOrganizationDetailById(Long organizationId) {
        GetOrganizationBriefByIdCommand command = new GetOrganizationBriefByIdCommand();
        command.setOrganizationId(organizationId);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/org/getOrganizationBriefById");
        request.setResponseClazz(GetOrganizationBriefByIdRestResponse.class);
        // Id 3 marks an organization reply.
        request.setId(3);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getCommunityMapBuildingDetailById(String sceneToken, Long buildingId, String geoType) {
        GetCommunityMapBuildingDetailByIdCommand command = new GetCommunityMapBuildingDetailByIdCommand();
        command.setSceneToken(sceneToken);
        command.setBuildingId(buildingId);
        command.setGeoType(geoType);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/community_map/getCommunityMapBuildingDetailById");
        request.setResponseClazz(GetCommunityMapBuildingDetailByIdRestResponse.class);
        // Id 4 marks a building reply.
        request.setId(4);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Returns true whatever onComplete does with the response.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Unlike completion, the owner's own return value decides what is reported for an error.
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        onStateChanged(request, restState);
    }

    /**
     * Receives the forwarded state changes; an owner that doesn't track them gives it an empty
     * body.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState);
}

/*
 * Builds and sends the REST requests for the enterprise settlement screens. Each public method
 * fills a command, wraps it in a request, tags it with a fixed id, registers this handler as the
 * callback and passes the result of request.call() to call. Responses come back through
 * RestCallback and are forwarded to onComplete, onError and onStateChanged, which the owning
 * subclass implements by switching on the request id. The sixteen request methods use ids 1
 * through 16, one each, and most add the app namespace; zero category or organization ids are left
 * unset in the command.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.app.Activity;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.region.ListChildRequest;
import com.taltevo.android.rest.region.ListRequest;
import com.taltevo.android.rest.techpark.entry.ListForRentsRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.CheckIsLeaseIssuerRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.DeleteLeasePromotionRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.GetLeasePromotionConfigRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListAllLeaseProjectsRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListContractsByOraganizationIdRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListEnterpriseApplyEntryRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListLeaseBuildingsRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListLeaseIssuerApartmentsRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListLeaseIssuerBuildingsRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.ListLeaseProjectsRequest;
import com.taltevo.android.vendor.modual.enterprisesettled.rest.UpdateApplyEntryStatusRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ListContractsByOraganizationIdCommand;
import com.taltevo.rest.region.ListRegionCommand;
import com.taltevo.rest.region.RegionScope;
import com.taltevo.rest.techpark.expansion.CheckIsLeaseIssuerCommand;
import com.taltevo.rest.techpark.expansion.DeleteLeasePromotionCommand;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryCommand;
import com.taltevo.rest.techpark.expansion.EntryCreateLeasePromotionRestResponse;
import com.taltevo.rest.techpark.expansion.GetLeasePromotionConfigCommand;
import com.taltevo.rest.techpark.expansion.LeasePromotionStatus;
import com.taltevo.rest.techpark.expansion.ListAllLeaseProjectsCommand;
import com.taltevo.rest.techpark.expansion.ListBuildingForRentCommand;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryCommand;
import com.taltevo.rest.techpark.expansion.ListLeaseBuildingsCommand;
import com.taltevo.rest.techpark.expansion.ListLeaseIssuerApartmentsCommand;
import com.taltevo.rest.techpark.expansion.ListLeaseIssuerBuildingsCommand;
import com.taltevo.rest.techpark.expansion.ListLeaseProjectsCommand;
import com.taltevo.rest.techpark.expansion.UpdateApplyEntryStatusCommand;
import com.taltevo.rest.techpark.expansion.UpdateLeasePromotionCommand;

import java.math.BigDecimal;

/**
 * The activity's anonymous subclass implements onStateChanged, declared here, and overrides call,
 * cancel, onComplete and onError, which the methods and callbacks below invoke.
 */
public abstract class EnterpriseSettledHandler extends RequestHandler implements RestCallback {

    public static final String TAG = "EnterpriseSettledHandler";

    /**
     * Used by the constructor, listApplyEntries and listLeaseProjects; the other methods pass the
     * inherited context.
     */
    public final Activity mContext;

    /**
     * Holds the api key of the latest listLeaseIssuerApartments request, and stays null until that
     * method has run.
     */
    public String mApiKey;

    public EnterpriseSettledHandler(Activity context) {
        super(context);
        mContext = context;
    }

    public void listAllLeaseProjects() {
        ListAllLeaseProjectsCommand command = new ListAllLeaseProjectsCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        RestRequestBase request = new ListAllLeaseProjectsRequest(mContext, command);
        // Id 11; the response goes to the subclass's onComplete like every other.
        request.setId(11);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Cities use ListRequest with id 8; loadCitySub (id 9) then lists the areas under one chosen
     * city id.
     */
    public void loadAllCities() {
        ListRegionCommand command = new ListRegionCommand();
        command.setScope(RegionScope.CITY.getCode());
        RestRequestBase request = new ListRequest(context, command);
        request.setId(8);
        request.setRestCallback(this);
        call(request.call());
    }

    public void loadCitySub(long id) {
        ListRegionCommand command = new ListRegionCommand();
        command.setParentId(id);
        command.setScope(RegionScope.AREA.getCode());
        RestRequestBase request = new ListChildRequest(context, command);
        request.setId(9);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * categoryId must be non-null, because comparing it with 0L unboxes it; 0 leaves the command's
     * category unset. Example: the activity passes 0 when the route had no categoryId, so the
     * config is requested for the namespace alone. Result id 1.
     */
    public void getLeasePromotionConfig(Long categoryId) {
        GetLeasePromotionConfigCommand command = new GetLeasePromotionConfigCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        if (categoryId != 0L) {
            command.setCategoryId(categoryId);
        }
        GetLeasePromotionConfigRequest request = new GetLeasePromotionConfigRequest(context, command);
        request.setId(1);
        request.setRestCallback(this);
        call(request.call());
    }

    public void checkIsLeaseIssuer(Long categoryId) {
        CheckIsLeaseIssuerCommand command = new CheckIsLeaseIssuerCommand();
        // The organization is EntityHelper's current context id, set only when it is non-zero; the
        // result, id 3, drives the activity's menu and fragment flags.
        if (EntityHelper.getEntityContextId() != 0L) {
            command.setOrganizationId(EntityHelper.getEntityContextId());
        }
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        if (categoryId != 0L) {
            command.setCategoryId(categoryId);
        }
        CheckIsLeaseIssuerRequest request = new CheckIsLeaseIssuerRequest(context, command);
        request.setId(3);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Takes no category or namespace; result id 2 is what the activity turns into the contract
     * chooser.
     */
    public void listContractsByOrganizationId() {
        ListContractsByOraganizationIdCommand command = new ListContractsByOraganizationIdCommand();
        if (EntityHelper.getEntityContextId() != 0L) {
            command.setOrganizationId(EntityHelper.getEntityContextId());
        }

        ListContractsByOraganizationIdRequest request = new ListContractsByOraganizationIdRequest(context, command);
        request.setId(2);
        request.setRestCallback(this);
        call(request.call());

    }

    /**
     * Lists the issuer's buildings (id 12) in the community given by CommunityHelper; the
     * three-argument overload below is a separate paged list with id 4.
     */
    public void listBuildings(Long categoryId) {
        ListLeaseIssuerBuildingsCommand command = new ListLeaseIssuerBuildingsCommand();
        command.setCommunityId(CommunityHelper.getCommunityId());

        if (EntityHelper.getEntityContextId() != 0L) {
            command.setOrganizationId(EntityHelper.getEntityContextId());
        }
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        if (categoryId != 0L) {
            command.setCategoryId(categoryId);
        }
        ListLeaseIssuerBuildingsRequest request = new ListLeaseIssuerBuildingsRequest(context, command);
        request.setId(12);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Sends only the id and status, without a namespace; result id 13.
     */
    public void updateApplyEntryStatus(Long id, Byte status) {
        UpdateApplyEntryStatusCommand command = new UpdateApplyEntryStatusCommand();
        command.setId(id);
        command.setStatus(status);

        UpdateApplyEntryStatusRequest request = new UpdateApplyEntryStatusRequest(context, command);
        request.setId(13);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Sends only the promotion id; result id 5.
     */
    public void deleteLeasePromotion(Long id) {
        DeleteLeasePromotionCommand command = new DeleteLeasePromotionCommand();
        command.setId(id);

        DeleteLeasePromotionRequest request = new DeleteLeasePromotionRequest(context, command);
        request.setId(5);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Paged search of renting listings, id 10. Status is always RENTING, and the area and amount
     * bounds and pageAnchor are copied as given, nulls included. communityId is set only when
     * non-null, and resourceType only when Utils.isNullString returns false for it. categoryId
     * must be non-null for the 0L check.
     */
    public void listBuildingForRent(BigDecimal startingArea, BigDecimal endingArea, BigDecimal startingPrice, BigDecimal endingPrice, Long pageAnchor, String rentType, Long userId, Long orgId, Long communityId, Long categoryId, String resourceType) {
        ListBuildingForRentCommand command = new ListBuildingForRentCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        if (communityId != null) {
            command.setCommunityId(communityId);
        }
        command.setStartRentArea(startingArea);
        command.setEndRentArea(endingArea);
        command.setStartRentAmount(startingPrice);
        command.setEndRentAmount(endingPrice);
        command.setPageAnchor(pageAnchor);
        command.setRentType(rentType);
        command.setStatus(LeasePromotionStatus.RENTING.getCode());
        command.setUserId(userId);
        // Organization precedence: a non-null, non-zero orgId wins, then the EntityHelper context
        // id if non-zero, else none. Example: orgId null with context id 42 sends 42; orgId 7
        // sends 7 whatever the context is.
        if (orgId != null && orgId != 0L) {
            command.setOrganizationId(orgId);
        } else if (EntityHelper.getEntityContextId() != 0L) {
            command.setOrganizationId(EntityHelper.getEntityContextId());
        }
        if (categoryId != 0L){
            command.setCategoryId(categoryId);
        }
        if (!Utils.isNullString(resourceType)) {
            command.setHouseResourceType(resourceType);
        }

        ListForRentsRequest request = new ListForRentsRequest(context, command);
        request.setId(10);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listLeaseIssuerApartments(Long buildingId, Long categoryId) {

        ListLeaseIssuerApartmentsCommand command = new ListLeaseIssuerApartmentsCommand();
        command.setCommunityId(CommunityHelper.getCommunityId());
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setBuildingId(buildingId);
        if (EntityHelper.getEntityContextId() != 0L) {
            command.setOrganizationId(EntityHelper.getEntityContextId());
        }
        if (categoryId != 0L) {
            command.setCategoryId(categoryId);
        }
        ListLeaseIssuerApartmentsRequest request = new ListLeaseIssuerApartmentsRequest(context, command);
        request.setId(7);
        // The api key is read before the request is sent and kept in mApiKey for getApiKey.
        mApiKey = request.getApiKey();
        request.setRestCallback(this);
        call(request.call());
    }

    public String getApiKey() {
        return mApiKey;
    }

    /**
     * The lease issuer id is the cached user's id, set only when a cached user with a non-null id
     * exists; the community comes from CommunityHelper. Result id 14.
     */
    public void listApplyEntries(Long pageAnchor, Long categoryId) {
        ListEnterpriseApplyEntryCommand command = new ListEnterpriseApplyEntryCommand();
        command.setPageAnchor(pageAnchor);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setCommunityId(CommunityHelper.getCommunityId());
        if (UserCacheSupport.get(mContext) != null && UserCacheSupport.get(mContext).getId() != null) {
            command.setLeaseIssuerId(UserCacheSupport.get(mContext).getId());
        }
        if (categoryId != 0L) {
            command.setCategoryId(categoryId);
        }

        ListEnterpriseApplyEntryRequest request = new ListEnterpriseApplyEntryRequest(mContext, command);
        request.setId(14);
        request.setRestCallback(this);
        call(request.call());
    }
    /**
     * City and area are added only when non-null, and the keyword only when Utils.isNullString
     * returns false for it. The community always comes from CommunityHelper. Result id 6.
     */
    public void listLeaseProjects(Long cityId, Long areaId, String keyword, Long pageAnchor, Long categoryId) {

        ListLeaseProjectsCommand command = new ListLeaseProjectsCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        if(cityId != null) {
            command.setCityId(cityId);
        }
        if(areaId != null) {
            command.setAreaId(areaId);
        }
        if(!Utils.isNullString(keyword)) {
            command.setKeyword(keyword);
        }
        command.setPageAnchor(pageAnchor);
        if (categoryId != 0L) {
            command.setCategoryId(categoryId);
        }
        command.setCommunityId(CommunityHelper.getCommunityId());
        ListLeaseProjectsRequest request = new ListLeaseProjectsRequest(mContext, command);
        request.setId(6);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Uses the caller's communityId as given, unlike the one-argument overload; result id 4.
     */
    public void listBuildings(Long communityId, Long pageAnchor, Long categoryId) {
        ListLeaseBuildingsCommand command = new ListLeaseBuildingsCommand();
        command.setCommunityId(communityId);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setPageAnchor(pageAnchor);
        if (categoryId != 0L) {
            command.setCategoryId(categoryId);
        }
        ListLeaseBuildingsRequest request = new ListLeaseBuildingsRequest(context, command);
        request.setId(4);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Uses a plain RestRequestBase with an explicit API path, and writes the namespace into the
     * caller's command object itself; result id 15.
     */
    public void applyEntry(EnterpriseApplyEntryCommand command) {
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/techpark/entry/applyEntry");
        request.setId(15);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Sends the command as given, with no namespace added, and parses the reply as
     * EntryCreateLeasePromotionRestResponse; result id 16.
     */
    public void createLeasePromotion(UpdateLeasePromotionCommand command) {
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/techpark/entry/createLeasePromotion");
        request.setResponseClazz(EntryCreateLeasePromotionRestResponse.class);
        request.setId(16);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Every state change is forwarded; the activity's subclass reacts only to QUIT on request
        // id 3.
        onStateChanged(request, restState);
    }

    /**
     * Implemented by the subclass to react to request state changes such as QUIT.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState);


}

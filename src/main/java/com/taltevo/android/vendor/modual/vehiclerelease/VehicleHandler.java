/*
 * Sends the parking-clearance REST calls and routes their callbacks to subclasses. Each of the
 * five request methods fills a command and wraps it in a request tagged with one of the id
 * constants. It then registers this object as the callback and passes request.call() to the
 * inherited call. Results return through the RestCallback methods, which forward to onComplete,
 * onError and the abstract onStateChanged; the id on the returned request tells the receiver which
 * call it belongs to.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import android.app.Activity;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.module.ListUserRelatedCategoryProjectByModuleIdRequest;
import com.taltevo.android.rest.techpark.park.ListParkingLotsRequest;
import com.taltevo.android.vendor.modual.vehiclerelease.rest.CheckAuthorityRequest;
import com.taltevo.android.vendor.modual.vehiclerelease.rest.CreateClearanceLogRequest;
import com.taltevo.android.vendor.modual.vehiclerelease.rest.ListCommunitiesByOrgIdAndAppIdRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityFetchType;
import com.taltevo.rest.community.ListCommunitiesByOrgIdAndAppIdCommand;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;
import com.taltevo.rest.parking.ListParkingLotsCommand;
import com.taltevo.rest.parking.clearance.CheckAuthorityCommand;
import com.taltevo.rest.parking.clearance.CreateClearanceLogCommand;

public abstract class VehicleHandler extends RequestHandler implements RestCallback {

    /**
     * Ids are set on outgoing requests and come back with them in the callbacks; they must stay
     * distinct for responses to be told apart.
     */
    public static final int REQUEST_NEW_TASK = 1;
    public static final int REQUEST_LIST_PARKING_LOTS = 0x02;
    public static final int LIST_USER_ORGANIZATIONS_REQUEST_ID = 3;
    public static final int CHECK_AUTHORITY_REQUEST_ID = 4;
    public static final int LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID = 5;
    public static final int LIST_COMMUNITIES_BY_ORG_ID_AND_APPID_REQUEST_ID = 6;

    /**
     * The activity serves as the request context and as the source for LocalPreferences.getUid.
     */
    public final Activity mContext;

    public VehicleHandler(Activity activity) {
        super(activity);
        mContext = activity;
    }

    /**
     * organizationId 0 counts as absent and is left off the command. communityId may be null and
     * is passed on unchanged. The owner name is sent as the remarks field.
     */
    public void createNewTask(long parkingLotId, Long communityId, String plateNumber, long clearanceTime, String plateOwnerName, long organizationId) {
        CreateClearanceLogCommand cmd = new CreateClearanceLogCommand();
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        cmd.setCommunityId(communityId);
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setClearanceTime(clearanceTime);
        cmd.setRemarks(plateOwnerName);
        CreateClearanceLogRequest request = new CreateClearanceLogRequest(mContext, cmd);
        request.setId(REQUEST_NEW_TASK);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Both values go onto the command unchanged, nulls included; no zero checks apply here.
     */
    public void listParkingLots(String ownerType, Long ownerId) {
        ListParkingLotsCommand cmd = new ListParkingLotsCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        ListParkingLotsRequest request = new ListParkingLotsRequest(mContext, cmd);
        request.setId(REQUEST_LIST_PARKING_LOTS);
        request.setRestCallback(this);
        this.call(request.call());
    }

    /**
     * Zero organizationId and null parkingLotId are both omitted, while communityId is always
     * sent. The action type is fixed to PARKING_CLEARANCE, so the check concerns clearance rights
     * only.
     */
    public void checkAuthority(long organizationId, Long parkingLotId, long communityId) {
        CheckAuthorityCommand cmd = new CheckAuthorityCommand();
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        cmd.setCommunityId(communityId);
        cmd.setActionType(ActionType.PARKING_CLEARANCE.getCode());
        if (parkingLotId != null) {
            cmd.setParkingLotId(parkingLotId);
        }
        CheckAuthorityRequest request = new CheckAuthorityRequest(context, cmd);
        request.setId(CHECK_AUTHORITY_REQUEST_ID);
        request.setRestCallback(this);
        this.call(request.call());
    }


    /**
     * Each id is set only when non-zero. For example, organizationId 12 with appId 0 sends only
     * orgId.
     */
    public void listCommunitiesByOrgIdRes(long organizationId, long appId) {
        ListCommunitiesByOrgIdAndAppIdCommand cmd = new ListCommunitiesByOrgIdAndAppIdCommand();
        if (organizationId != 0) {
            cmd.setOrgId(organizationId);
        }
        if (appId != 0) {
            cmd.setAppId(appId);
        }
        ListCommunitiesByOrgIdAndAppIdRequest request = new ListCommunitiesByOrgIdAndAppIdRequest(mContext, cmd);
        request.setId(LIST_COMMUNITIES_BY_ORG_ID_AND_APPID_REQUEST_ID);
        request.setRestCallback(this);
        this.call(request.call());
    }

    /**
     * ownerType "" and ownerId null are set explicitly. The user id comes from local preferences,
     * and the fetch type is ONLY_COMMUNITY; organizationId and appId are skipped when 0.
     */
    public void selectProject(long organizationId, long appId) {
        ListUserRelatedProjectByModuleCommand cmd = new ListUserRelatedProjectByModuleCommand();
        cmd.setOwnerType("");
        cmd.setOwnerId(null);
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        if (appId != 0) {
            cmd.setAppId(appId);
        }
        cmd.setUserId(LocalPreferences.getUid(mContext));
        cmd.setCommunityFetchType(CommunityFetchType.ONLY_COMMUNITY.getCode());

        ListUserRelatedCategoryProjectByModuleIdRequest request = new ListUserRelatedCategoryProjectByModuleIdRequest(mContext, cmd);
        request.setRestCallback(this);
        request.setId(LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID);
        this.call(request.call());
    }

    /**
     * Every request state change lands here through onRestStateChanged, so each subclass must
     * supply it.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    /**
     * Always reports true after handing the response to onComplete, whatever onComplete does.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    /**
     * Unlike the completion path, the boolean returned here is decided by onError.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }


}

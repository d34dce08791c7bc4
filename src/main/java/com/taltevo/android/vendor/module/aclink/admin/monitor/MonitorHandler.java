/*
 * Builds and sends the access-control monitor REST requests: current camera videos, exception
 * warnings, the warning on/off switch, local cameras and a privilege check. Each public method
 * fills a command with the owner chosen from the stored "monitor_owner_type". It adds only the
 * filters that were given and tags the request with a fixed id. It then registers this object as
 * the callback and passes request.call() to call(). Results, errors and state changes come back
 * through the RestCallback methods, which forward them to onComplete, onError and the abstract
 * onStateChanged, and the request id tells the receiver which call finished.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import android.app.Activity;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType;
import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand;
import com.taltevo.aclink.rest.aclink.ListExceptionWarningCommand;
import com.taltevo.aclink.rest.aclink.ListLocalCamerasCommand;
import com.taltevo.aclink.rest.aclink.OpenExceptionWarningCommand;
import com.taltevo.aclink.rest.aclink.monitor.CheckMonitorPrivilegeRequest;
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType;
import com.taltevo.aclink.rest.aclink.monitor.ListCurrentVideoRequest;
import com.taltevo.aclink.rest.aclink.monitor.ListExceptionWarningRequest;
import com.taltevo.aclink.rest.aclink.monitor.ListLocalCamerasRequest;
import com.taltevo.aclink.rest.aclink.monitor.PeriodType;
import com.taltevo.aclink.rest.aclink.monitor.StatusType;
import com.taltevo.aclink.rest.aclink.monitor.SwitchExceptionWarningRequest;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Abstract so that each screen decides how a request is run and where its results go.
 */
public abstract class MonitorHandler extends RequestHandler implements RestCallback {

    /**
     * The activity every request is created with.
     */
    public final Activity mContext;

    public MonitorHandler(Activity context) {
        super(context);
        mContext = context;
    }

    /**
     * Receives each request's state change; the request id tells which call it belongs to.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    /**
     * Switches exception warnings for the current owner (request id 2). A null status leaves the
     * status field unset instead of sending a default.
     */
    public void switchExceptionWarning(Byte status) {
        OpenExceptionWarningCommand cmd = new OpenExceptionWarningCommand();
        // Enterprise owners send the workbench organization id and community owners send the
        // current community id. Any other stored value leaves owner id and type unset. The same
        // block repeats in every request method here, so a new owner type has to be added to each
        // of them.
        int ownerType = Stash.getInt("monitor_owner_type");
        if (ownerType ==  AclinkValueOwnerType.ENTERPRISE.getCode()) {
            cmd.setOwnerId(WorkbenchHelper.getOrgId());
            cmd.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        } else if (ownerType ==  AclinkValueOwnerType.COMMUNITY.getCode()) {
            cmd.setOwnerId(CommunityHelper.getCommunityId());
            cmd.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        }

        if (status != null) {
            cmd.setStatus(status);
        }

        RestRequestBase request = new SwitchExceptionWarningRequest(mContext, cmd);
        request.setId(2);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Lists exception warnings (request id 1). Each of these leaves its field unset so no filter
     * is sent: a null or empty camera list, the ALL code for type or period, and a null page
     * anchor. type and periodType must be non-null, because equals is called on them.
     */
    public void listExceptionWarning(List<Long> cameraId, Byte type, Byte periodType, Long pageAnchor) {
        ListExceptionWarningCommand cmd = new ListExceptionWarningCommand();

        int ownerType = Stash.getInt("monitor_owner_type");
        if (ownerType ==  AclinkValueOwnerType.ENTERPRISE.getCode()) {
            cmd.setOwnerId(WorkbenchHelper.getOrgId());
            cmd.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        } else if (ownerType ==  AclinkValueOwnerType.COMMUNITY.getCode()) {
            cmd.setOwnerId(CommunityHelper.getCommunityId());
            cmd.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        }
        if (CollectionUtils.isNotEmpty(cameraId)) {
            cmd.setCameraId(cameraId);
        }

        if (!type.equals(ExceptionType.ALL.getCode())) {
            cmd.setType(type);
        }

        if (!periodType.equals(PeriodType.ALL.getCode())) {
            cmd.setPeriodType(periodType);
        }

        if (pageAnchor != null) {
            cmd.setPageAnchor(pageAnchor);
        }

        RestRequestBase request = new ListExceptionWarningRequest(mContext, cmd);
        request.setId(1);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Lists current camera videos (request id 0). A keyword that Utils.isNullString rejects, a
     * null camera id and the StatusType.ALL code each leave that filter off. status must be
     * non-null, because equals is called on it.
     */
    public void listCurrentVideo(String keyWord, Long cameraId, Byte status) {
        ListCurrentVideoCommand cmd = new ListCurrentVideoCommand();
        int ownerType = Stash.getInt("monitor_owner_type");
        if (ownerType ==  AclinkValueOwnerType.ENTERPRISE.getCode()) {
            cmd.setOwnerId(WorkbenchHelper.getOrgId());
            cmd.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        } else if (ownerType ==  AclinkValueOwnerType.COMMUNITY.getCode()) {
            cmd.setOwnerId(CommunityHelper.getCommunityId());
            cmd.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        }

        if (!Utils.isNullString(keyWord)) {
            cmd.setKeyWord(keyWord);
        }
        if (cameraId != null) {
            cmd.setCameraId(cameraId);
        }
        if (!status.equals(StatusType.ALL.getCode())) {
            cmd.setStatus(status);
        }

        RestRequestBase request = new ListCurrentVideoRequest(mContext, cmd);
        request.setId(0);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Lists the owner's local cameras (request id 3), with no filter beyond the owner.
     */
    public void listLocalCameras() {
        ListLocalCamerasCommand cmd = new ListLocalCamerasCommand();
        int ownerType = Stash.getInt("monitor_owner_type");
        if (ownerType ==  AclinkValueOwnerType.ENTERPRISE.getCode()) {
            cmd.setOwnerId(WorkbenchHelper.getOrgId());
            cmd.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        } else if (ownerType ==  AclinkValueOwnerType.COMMUNITY.getCode()) {
            cmd.setOwnerId(CommunityHelper.getCommunityId());
            cmd.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        }
        RestRequestBase request = new ListLocalCamerasRequest(mContext, cmd);
        request.setId(3);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Checks a privilege for the current owner (request id 4). An appId of 0 is treated as absent
     * and not sent.
     */
    public void checkMonitorPrivilege(long appId, String privilegeType) {
        CheckAclinkPrivilegeCommand cmd = new CheckAclinkPrivilegeCommand();
        int ownerType = Stash.getInt("monitor_owner_type");
        if (ownerType ==  AclinkValueOwnerType.ENTERPRISE.getCode()) {
            cmd.setOwnerId(WorkbenchHelper.getOrgId());
            cmd.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        } else if (ownerType ==  AclinkValueOwnerType.COMMUNITY.getCode()) {
            cmd.setOwnerId(CommunityHelper.getCommunityId());
            cmd.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        }

        if (appId != 0) {
            cmd.setAppId(appId);
        }
        // The organization id is added whenever the workbench reports a non-zero one, even for a
        // community owner, so that request can carry both ids.
        if (WorkbenchHelper.getOrgId() != 0) {
            cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        }
        cmd.setPrivilegeType(privilegeType);
        RestRequestBase request = new CheckMonitorPrivilegeRequest(mContext, cmd);
        request.setId(4);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Whether the error counts as handled is whatever the receiver's onError returns.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String desc) {
        return onError(request, errorCode, desc);
    }

    /**
     * The response is always reported as consumed once onComplete has run.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

}

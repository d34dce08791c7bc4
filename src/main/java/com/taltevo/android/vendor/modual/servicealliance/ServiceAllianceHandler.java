/*
 * Abstract request builder for the service alliance screens. Each public method fills a command,
 * wraps it in a RestRequestBase with an API path and usually a reply class, tags it with an id,
 * sets this handler as its callback, and hands it to call, which the owners shown route to
 * executeRequest. Replies come back through the RestCallback methods, which forward to onComplete,
 * onError and onStateChanged. An owner that starts more than one kind of request must therefore
 * branch on the request id.
 */
package com.taltevo.android.vendor.modual.servicealliance;

import android.app.Activity;

import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.AddRequestCommand;
import com.taltevo.rest.user.GetCustomRequestTemplateCommand;
import com.taltevo.rest.user.GetCustomRequestTemplateRestResponse;
import com.taltevo.rest.user.RequestAttachmentsDTO;
import com.taltevo.rest.yellowPage.GetExtraAllianceEventCommand;
import com.taltevo.rest.yellowPage.GetExtraAllianceEventRestResponse;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeCommand;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeRestResponse;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceCategoriesRestResponse;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;

import java.util.List;

/**
 * Builds the service alliance requests. Owners tell responses apart by request id: 3 the service
 * list, 4 the display mode, 5 an event, 6 the categories, 999 a submitted request, 1000 the form
 * template.
 */
public abstract class ServiceAllianceHandler extends RequestHandler implements RestCallback {

    public ServiceAllianceHandler(Activity context) {
        super(context);
    }

    /**
     * communityId fills both the communityId and the ownerId fields, so the owner id is always the
     * community, whatever ownerType says.
     */
    public void getServiceAllianceEnterpriseList(Long communityId, String ownerType, Long parentId, Long categoryId, Long type, Long pageAnchor, String keywords) {
        GetServiceAllianceEnterpriseListCommand command = new GetServiceAllianceEnterpriseListCommand();
        command.setCommunityId(communityId);
        command.setOwnerType(ownerType);
        command.setOwnerId(communityId);
        command.setParentId(parentId);
        // A null or zero category is left unset, so 0 means no category filter: categoryId 0 sends
        // no category, while 12 sends 12.
        if (categoryId != null && categoryId != 0L) {
            command.setCategoryId(categoryId);
        }
        command.setType(type);
        // pageAnchor and keywords are passed through as given, including null.
        command.setPageAnchor(pageAnchor);
        command.setKeywords(keywords);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/yellowPage/getServiceAllianceEnterpriseList");
        request.setResponseClazz(ListServiceAllianceEnterpriseRestResponse.class);
        // Every request here shares one callback, so this id is the only thing that tells the list
        // reply apart in onComplete.
        request.setId(3);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * The display mode is asked for by parent category alone, with no community or owner.
     */
    public void getServiceAllianceDisplayMode(Long parentId) {
        GetServiceAllianceDisplayModeCommand command = new GetServiceAllianceDisplayModeCommand();
        command.setParentId(parentId);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/yellowPage/getServiceAllianceDisplayMode");
        request.setResponseClazz(GetServiceAllianceDisplayModeRestResponse.class);
        request.setId(4);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getExtraAllianceEvent(Long eventId) {
        GetExtraAllianceEventCommand command = new GetExtraAllianceEventCommand();
        command.setEventId(eventId);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/yellowPage/getExtraAllianceEvent");
        request.setResponseClazz(GetExtraAllianceEventRestResponse.class);
        request.setId(5);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Unlike the enterprise list, no communityId field is set; the community id goes only into
     * ownerId.
     */
    public void listServiceAllianceCategories(Long communityId, String ownerType, Long parentId) {
        ListServiceAllianceCategoriesCommand command = new ListServiceAllianceCategoriesCommand();
        command.setOwnerType(ownerType);
        command.setOwnerId(communityId);
        command.setParentId(parentId);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/yellowPage/listServiceAllianceCategories");
        request.setResponseClazz(ListServiceAllianceCategoriesRestResponse.class);
        request.setId(6);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * The reply is tagged 1000 and parsed as GetCustomRequestTemplateRestResponse.
     */
    public void getCustomRequestTemplate(Byte templateType) {
        GetCustomRequestTemplateCommand command = new GetCustomRequestTemplateCommand();
        command.setTemplateType(templateType);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/user/getCustomRequestTemplate");
        request.setResponseClazz(GetCustomRequestTemplateRestResponse.class);
        request.setId(1000);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Sends a filled custom form. requestJson and attachments are passed as given, and
     * organizationId goes into the creator organization field.
     */
    public void addCustomRequest(String requestJson, Byte templateType, String ownerType, Long ownerId, Long type, Long categoryId, Long organizationId, Long serviceAllianceId, List<RequestAttachmentsDTO> attachments) {
        AddRequestCommand command = new AddRequestCommand();
        command.setRequestJson(requestJson);
        command.setTemplateType(templateType);
        command.setOwnerType(ownerType);
        command.setOwnerId(ownerId);
        command.setType(type);
        command.setCategoryId(categoryId);
        command.setCreatorOrganizationId(organizationId);
        command.setServiceAllianceId(serviceAllianceId);
        command.setAttachments(attachments);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/user/addCustomRequest");
        request.setId(999);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * After forwarding, it always returns true, whatever the subclass's onComplete does.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    /**
     * The subclass's onError decides the return value.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Forwards every state change unchanged.
        onStateChanged(request, restState);
    }

    /**
     * Declared abstract here, so every owner must supply it, even as an empty body. onComplete and
     * onError, called above, are inherited rather than declared in this class.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState);
}

/*
 * Gives subclasses one method per booking call. Each method builds its command and wraps it in a
 * RestRequestBase with a fixed path, response class and id. It sets this handler as the callback
 * and sends the request through the inherited call. Replies come back to the three RestCallback
 * methods, which forward to onComplete, onError and onStateChanged, so a subclass handles every
 * reply in one place by switching on request.getId(). No reply state is kept here: each call is
 * independent, and two calls with the same id cannot be told apart.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

import android.app.Activity;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.org.ListUserOrganizationsRequest;
import com.taltevo.android.vendor.modual.park.rest.GetInvoiceUrlRequest;
import com.taltevo.android.vendor.modual.park.rest.ListRentalOrdersRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ListUserOrganizationsCommand;
import com.taltevo.rest.family.ListActiveFamilyMebersByCommunityIdAndUidCommand;
import com.taltevo.rest.family.ListActiveFamilyMebersByCommunityIdAndUidRestResponse;
import com.taltevo.rest.parking.GetInvoiceUrlCommand;
import com.taltevo.rest.rentalv2.AddRentalBillCommand;
import com.taltevo.rest.rentalv2.AddRentalBillRestResponse;
import com.taltevo.rest.rentalv2.FindAutoAssignRentalSiteDayStatusCommand;
import com.taltevo.rest.rentalv2.FindAutoAssignRentalSiteDayStatusRestResponse;
import com.taltevo.rest.rentalv2.FindRentalBillsCommand;
import com.taltevo.rest.rentalv2.FindRentalSiteByIdCommand;
import com.taltevo.rest.rentalv2.FindRentalSiteByIdRestResponse;
import com.taltevo.rest.rentalv2.FindRentalSiteItemsAndAttachmentsCommand;
import com.taltevo.rest.rentalv2.FindRentalSiteItemsAndAttachmentsRestResponse;
import com.taltevo.rest.rentalv2.FindRentalSitesCommand;
import com.taltevo.rest.rentalv2.FindRentalSitesRestResponse;
import com.taltevo.rest.rentalv2.FindUserRentalBillsRestResponse;
import com.taltevo.rest.rentalv2.GetSceneTypeCommand;
import com.taltevo.rest.rentalv2.GetSceneTypeRestResponse;
import com.taltevo.rest.rentalv2.ListRentalOrdersCommand;
import com.taltevo.rest.rentalv2.OfflinePayOrderCommand;

import java.util.List;

/**
 * Builds the resource booking requests. Owners tell responses apart by request id: 17 the site
 * list, 18 one site, 19 the user's bills, 20 one bill, 21 a new booking, 22 an offline payment, 23 a site's day status, 24 a site's items and attachments, 113 the VIP orders, 114 the user's organizations, 115 the scene type, 117 the families.
 * Unset time and people filters arrive as -1 and are left out of the command.
 */
public abstract class ResourceReserveHandler extends RequestHandler implements RestCallback {

    /**
     * Page size for the bill and VIP order lists; the site searches take their page size from the
     * caller.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * The activity goes to RequestHandler and is read back as context each time a request is
     * built.
     */
    public ResourceReserveHandler(Activity context) {
        super(context);
    }

    /**
     * Site search with one exact people count: peopleSpec is copied as given, null included, while
     * the shared time and half-day filters skip -1.
     */
    public void findRentalSites(Long communityId, Long resourceTypeId, Byte rentalType, long startTime, long endTime,
                                byte startHalfDayPeriod, byte endHalfDayPeriod, Long pageAnchor, String sceneType,
                                Byte allowRent, Integer pageSize, Integer peopleSpec) {
        FindRentalSitesCommand command = buildCommand(communityId, resourceTypeId, rentalType, startTime, endTime,
                startHalfDayPeriod, endHalfDayPeriod, pageAnchor, sceneType, allowRent, pageSize);
        command.setPeopleSpec(peopleSpec);
        sendFindRentalSites(command);
    }

    /**
     * Site search with range filters. People bounds of -1 mean no bound, and a null or empty
     * structure list is left out. Show times count only above 0, so both 0 and -1 leave them
     * unset. Example: peopleSpecLeast 10 with peopleSpecMost -1 sends only a lower bound of 10.
     */
    public void findRentalSites2(Long communityId, Long resourceTypeId, Byte rentalType, long startTime, long endTime,
                                 byte startHalfDayPeriod, byte endHalfDayPeriod, int peopleSpecLeast, int peopleSpecMost,
                                 List<Long> structureList, long showTimeStart, long showTimeEnd, Long pageAnchor,
                                 String sceneType, Byte allowRent, int pageSize) {
        FindRentalSitesCommand command = buildCommand(communityId, resourceTypeId, rentalType, startTime, endTime,
                startHalfDayPeriod, endHalfDayPeriod, pageAnchor, sceneType, allowRent, pageSize);
        if (peopleSpecLeast != -1) {
            command.setPeopleSpecLeast(peopleSpecLeast);
        }
        if (peopleSpecMost != -1) {
            command.setPeopleSpecMost(peopleSpecMost);
        }
        if (structureList != null && !structureList.isEmpty()) {
            command.setStructureList(structureList);
        }
        if (showTimeStart > 0) {
            command.setShowTimeStart(showTimeStart);
        }
        if (showTimeEnd > 0) {
            command.setShowTimeEnd(showTimeEnd);
        }
        sendFindRentalSites(command);
    }

    /**
     * Shared part of both site searches. Skipped fields stay null in the command, which means no
     * filter, whereas sending -1 would pass a real value. Example: startTime 5000 with endTime -1
     * sets only the start. Community, type, anchor, scene type, allowRent and page size are copied
     * even when null.
     */
    private FindRentalSitesCommand buildCommand(Long communityId, Long resourceTypeId, Byte rentalType, long startTime,
                                                long endTime, byte startHalfDayPeriod, byte endHalfDayPeriod,
                                                Long pageAnchor, String sceneType, Byte allowRent, Integer pageSize) {
        FindRentalSitesCommand command = new FindRentalSitesCommand();
        command.setCommunityId(communityId);
        command.setResourceTypeId(resourceTypeId);
        command.setRentalType(rentalType);
        if (startTime != -1) {
            command.setStartTime(startTime);
        }
        if (endTime != -1) {
            command.setEndTime(endTime);
        }
        // The half-day periods are bytes, so this compares against the byte value -1 the caller
        // passed for unset.
        if (startHalfDayPeriod != -1) {
            command.setStartTimeAmPm(startHalfDayPeriod);
        }
        if (endHalfDayPeriod != -1) {
            command.setEndTimeAmPm(endHalfDayPeriod);
        }
        command.setAnchor(pageAnchor);
        command.setSceneType(sceneType);
        command.setAllowRent(allowRent);
        command.setPageSize(pageSize);
        return command;
    }

    /**
     * Both site searches share id 17 and one response class, so the owner handles their replies
     * the same way.
     */
    private void sendFindRentalSites(FindRentalSitesCommand command) {
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/rentalv2/findRentalSites");
        request.setResponseClazz(FindRentalSitesRestResponse.class);
        request.setId(17);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * An overload told apart by its argument types: it fetches a single site by id, with reply id
     * 18, not a page of sites.
     */
    public void findRentalSites(String resourceType, Long rentalSiteId, String sceneType) {
        FindRentalSiteByIdCommand command = new FindRentalSiteByIdCommand();
        command.setResourceType(resourceType);
        command.setId(rentalSiteId);
        command.setSceneType(sceneType);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/rentalv2/findRentalSiteById");
        request.setResponseClazz(FindRentalSiteByIdRestResponse.class);
        request.setId(18);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Paged by pageAnchor with the fixed PAGE_SIZE; resourceTypeId and billStatus are copied
     * unchecked, so null reaches the server as is.
     */
    public void findRentalBills(Long resourceTypeId, Long pageAnchor, Byte billStatus) {
        FindRentalBillsCommand command = new FindRentalBillsCommand();
        command.setResourceTypeId(resourceTypeId);
        command.setPageAnchor(pageAnchor);
        command.setBillStatus(billStatus);
        command.setPageSize(PAGE_SIZE);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/rentalv2/findUserRentalBills");
        request.setResponseClazz(FindUserRentalBillsRestResponse.class);
        request.setId(19);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Reuses FindRentalBillsCommand with only the id set, and the same response class as the bill
     * list, so one reply type serves both ids 19 and 20.
     */
    public void findRentalBillById(Long rentalBillId) {
        FindRentalBillsCommand command = new FindRentalBillsCommand();
        command.setId(rentalBillId);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/rentalv2/findRentalBillById");
        request.setResponseClazz(FindUserRentalBillsRestResponse.class);
        request.setId(20);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * All five arguments are copied unchecked. The reply, id 23, is parsed as
     * FindAutoAssignRentalSiteDayStatusRestResponse.
     */
    public void findRentalSiteDayStatus(Long siteId, Long ruleDate, String resourceType, String packageName, Byte priceType) {
        FindAutoAssignRentalSiteDayStatusCommand command = new FindAutoAssignRentalSiteDayStatusCommand();
        command.setSiteId(siteId);
        command.setRuleDate(ruleDate);
        command.setResourceType(resourceType);
        command.setPackageName(packageName);
        command.setPriceType(priceType);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/rentalv2/findAutoAssignRentalSiteDayStatus");
        request.setResponseClazz(FindAutoAssignRentalSiteDayStatusRestResponse.class);
        request.setId(23);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Fetches a site's items and attachments under id 24; both arguments are copied unchecked.
     */
    public void findRentalSiteItemsAndAttachments(Long rentalSiteId, String resourceType) {
        FindRentalSiteItemsAndAttachmentsCommand command = new FindRentalSiteItemsAndAttachmentsCommand();
        command.setRentalSiteId(rentalSiteId);
        command.setResourceType(resourceType);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/rentalv2/findRentalSiteItemsAndAttachments");
        request.setResponseClazz(FindRentalSiteItemsAndAttachmentsRestResponse.class);
        request.setId(24);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Creates a booking. All seven arguments are copied unchecked, so nulls go to the server, and
     * the reply, id 21, is parsed as AddRentalBillRestResponse.
     */
    public void addRentalBill(Long rentalSiteId, String resourceType, String packageName, Byte priceType, Long rentalDate,
                              Long recommendUserId, String remark) {
        AddRentalBillCommand command = new AddRentalBillCommand();
        command.setRentalSiteId(rentalSiteId);
        command.setResourceType(resourceType);
        command.setPackageName(packageName);
        command.setPriceType(priceType);
        command.setRentalDate(rentalDate);
        command.setRecommendUserId(recommendUserId);
        command.setRemark(remark);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/rentalv2/addRentalBill");
        request.setResponseClazz(AddRentalBillRestResponse.class);
        request.setId(21);
        request.setRestCallback(this);
        call(request.call());
    }

    public void offlinePayOrder(Long orderId) {
        OfflinePayOrderCommand command = new OfflinePayOrderCommand();
        command.setOrderId(orderId);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/rentalv2/offlinePayOrder");
        request.setId(22);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Uses ListRentalOrdersRequest, whose path and response class are set in that class; this
     * method adds only the fixed PAGE_SIZE, the id 113 and the callback.
     */
    public void listRentalOrders(Long rentalSiteId, Long resourceTypeId, Long pageAnchor, Long organizationId) {
        ListRentalOrdersCommand command = new ListRentalOrdersCommand();
        command.setRentalSiteId(rentalSiteId);
        command.setResourceTypeId(resourceTypeId);
        command.setPageAnchor(pageAnchor);
        command.setPageSize(PAGE_SIZE);
        command.setOrganizationId(organizationId);
        ListRentalOrdersRequest request = new ListRentalOrdersRequest(context, command);
        request.setId(113);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Like listRentalOrders, it relies on GetInvoiceUrlRequest for path and response class; the
     * owner tells its reply apart by id 116.
     */
    public void getInvoiceUrl(Long orderId) {
        GetInvoiceUrlCommand command = new GetInvoiceUrlCommand();
        command.setOrderId(orderId);
        GetInvoiceUrlRequest request = new GetInvoiceUrlRequest(context, command);
        request.setId(116);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Asks for the user's organizations, taking the user id from LocalPreferences and the project
     * from CommunityHelper when the call is made; appId is passed through as given.
     */
    public void selectCompany(long appId) {
        ListUserOrganizationsCommand command = new ListUserOrganizationsCommand();
        command.setUserId(LocalPreferences.getUid(context));
        command.setProjectId(CommunityHelper.getCommunityId());
        command.setAppId(appId);
        ListUserOrganizationsRequest request = new ListUserOrganizationsRequest(context, command);
        request.setId(114);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Mixes boxed and primitive ids: organizationId, appId and uid always go out as numbers, while
     * communityId, resourceTypeId and apartmentId may be null.
     */
    public void getSceneType(Long communityId, long organizationId, long appId, Long resourceTypeId, long uid, Long apartmentId) {
        GetSceneTypeCommand command = new GetSceneTypeCommand();
        command.setCommunityId(communityId);
        command.setOrganizationId(organizationId);
        command.setAppid(appId);
        command.setResourceTypeId(resourceTypeId);
        command.setUid(uid);
        command.setApartmentId(apartmentId);
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/rentalv2/getSceneType");
        request.setResponseClazz(GetSceneTypeRestResponse.class);
        request.setId(115);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Takes nothing from the caller: the community and the user come from CommunityHelper and
     * LocalPreferences when the request is sent.
     */
    public void selectFamily() {
        ListActiveFamilyMebersByCommunityIdAndUidCommand command = new ListActiveFamilyMebersByCommunityIdAndUidCommand();
        command.setCommunityId(CommunityHelper.getCommunityId());
        command.setUid(LocalPreferences.getUid(context));
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi("/family/listActiveFamilyMebersByCommunityIdAndUid");
        request.setResponseClazz(ListActiveFamilyMebersByCommunityIdAndUidRestResponse.class);
        request.setId(117);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Always reports the reply as handled after forwarding it, whatever onComplete does.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    /**
     * Unlike completion, errors pass on onError's own return value, so the subclass decides what
     * is returned to the request layer.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        onStateChanged(request, restState);
    }

    /**
     * Receives every state change of every request this handler sent, so implementations tell them
     * apart by request.getId().
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState);
}

/*
 * Builds and sends the parking module's REST calls for an Android activity and routes every result
 * back through one callback. Each public request method fills a command object, usually scoped to
 * the current community as owner, wraps it in a request bound to the activity, tags it with a
 * numeric id, registers this handler as its RestCallback and hands request.call() to the inherited
 * call method. All requests share this one callback, and the numeric id is the only per-call tag
 * set here, so responses are told apart by that id. Errors, state changes and completions from the
 * REST layer are forwarded to onError, onStateChanged and onComplete, and subclasses must
 * implement onStateChanged.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.family.ListUserFamilyByCommunityIdRequest;
import com.taltevo.android.rest.org.ListUserOrganizationsRequest;
import com.taltevo.android.rest.techpark.park.CreateParkingRechargeOrderRequest;
import com.taltevo.android.rest.techpark.park.CreateParkingTempOrderRequest;
import com.taltevo.android.rest.techpark.park.GetInvoiceListUrlRequest;
import com.taltevo.android.rest.techpark.park.GetParkingRequestCardConfigRequest;
import com.taltevo.android.rest.techpark.park.GetParkingTempFeeRequest;
import com.taltevo.android.rest.techpark.park.ListParkingCarSeriesRequest;
import com.taltevo.android.rest.techpark.park.ListParkingCardRequestsRequest;
import com.taltevo.android.rest.techpark.park.ListParkingLotsRequest;
import com.taltevo.android.rest.techpark.park.ListParkingRechargeOrdersRequest;
import com.taltevo.android.rest.techpark.park.ListParkingRechargeRatesRequest;
import com.taltevo.android.rest.techpark.park.RequestParkingCardRequest;
import com.taltevo.android.rest.techpark.park.SendCodeForChangePlateRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.rest.ChangePlateNumberRequest;
import com.taltevo.android.vendor.modual.park.rest.CreateParkingRechargeGeneralOrderRequest;
import com.taltevo.android.vendor.modual.park.rest.CreateParkingTempGeneralOrderRequest;
import com.taltevo.android.vendor.modual.park.rest.DeleteCarVerificationRequest;
import com.taltevo.android.vendor.modual.park.rest.GetCarLocationRequest;
import com.taltevo.android.vendor.modual.park.rest.GetExpiredRechargeInfoRequest;
import com.taltevo.android.vendor.modual.park.rest.GetFreeSpaceNumRequest;
import com.taltevo.android.vendor.modual.park.rest.GetInvoiceUrlRequest;
import com.taltevo.android.vendor.modual.park.rest.GetOpenCardInfoRequest;
import com.taltevo.android.vendor.modual.park.rest.GetOpenCardRequestInfoRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingCarLockInfoRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingCarNumsRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingCardsRequest;
import com.taltevo.android.vendor.modual.park.rest.GetRechargeOrderResultRequest;
import com.taltevo.android.vendor.modual.park.rest.ListOrganizationAddressesRequest;
import com.taltevo.android.vendor.modual.park.rest.ListParkingCarVerificationsRequest;
import com.taltevo.android.vendor.modual.park.rest.ListParkingCardRequestTypesRequest;
import com.taltevo.android.vendor.modual.park.rest.ListParkingInvoiceTypesRequest;
import com.taltevo.android.vendor.modual.park.rest.ListRentalOrdersRequest;
import com.taltevo.android.vendor.modual.park.rest.LockParkingCarRequest;
import com.taltevo.android.vendor.modual.park.rest.RequestCarVerificationRequest;
import com.taltevo.android.vendor.modual.park.rest.UpdateCarInfoRequest;
import com.taltevo.android.vendor.modual.park.rest.listArchivesContactsRequest;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ListArchivesContactsCommand;
import com.taltevo.rest.enterprise.ListUserOrganizationsCommand;
import com.taltevo.rest.family.ListUserFamilyByCommunityIdCommand;
import com.taltevo.rest.organization.ListOrganizationAddressesCommand;
import com.taltevo.rest.parking.AttachmentDescriptor;
import com.taltevo.rest.parking.ChangePlateNumberCommand;
import com.taltevo.rest.parking.CreateParkingRechargeOrderCommand;
import com.taltevo.rest.parking.CreateParkingTempOrderCommand;
import com.taltevo.rest.parking.DeleteCarVerificationCommand;
import com.taltevo.rest.parking.GetCarLocationCommand;
import com.taltevo.rest.parking.GetExpiredRechargeInfoCommand;
import com.taltevo.rest.parking.GetFreeSpaceNumCommand;
import com.taltevo.rest.parking.GetInvoiceUrlCommand;
import com.taltevo.rest.parking.GetOpenCardInfoCommand;
import com.taltevo.rest.parking.GetParkingCarLockInfoCommand;
import com.taltevo.rest.parking.GetParkingCarNumsCommand;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingRequestCardConfigCommand;
import com.taltevo.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.rest.parking.GetRechargeResultCommand;
import com.taltevo.rest.parking.ListParkingCarSeriesCommand;
import com.taltevo.rest.parking.ListParkingCarVerificationsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestTypesCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingInvoiceTypesCommand;
import com.taltevo.rest.parking.ListParkingLotsCommand;
import com.taltevo.rest.parking.ListParkingRechargeOrdersCommand;
import com.taltevo.rest.parking.ListParkingRechargeRatesCommand;
import com.taltevo.rest.parking.LockParkingCarCommand;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.rest.parking.ParkingOwnerType;
import com.taltevo.rest.parking.RequestCarVerificationCommand;
import com.taltevo.rest.parking.RequestParkingCardCommand;
import com.taltevo.rest.parking.SendCodeForChangePlateCommand;
import com.taltevo.rest.parking.UpdateCarInfoCommand;
import com.taltevo.rest.rentalv2.ListRentalOrdersCommand;
import com.taltevo.rest.rentalv2.RentalV2ResourceType;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Abstract so that a subclass supplies onStateChanged. The request methods keep no state between
 * calls beyond the activity, so they can be called in any order and each one fires its own
 * request.
 */
public abstract class ParkHandler extends RequestHandler implements RestCallback {
    /**
     * The activity that every request is built with. It is also the context used to read the
     * stored account and user id from LocalPreferences, and it is fixed once the handler is
     * constructed.
     */
    public final Activity mContext;

    public ParkHandler(Activity activity) {
        // The same activity is handed to the RequestHandler base class, whose call method receives
        // every request built below.
        super(activity);
        this.mContext = activity;
    }

    /************************** REST BEGIN**********************************/
    /**
     * 获得车场
     */
    public void listParkingLots() {
        // Lists the parking lots that belong to the current community. The owner type is always
        // COMMUNITY, and the owner id is read from CommunityHelper at call time, so a change of
        // community between calls changes the scope of the query.
        ListParkingLotsCommand command = new ListParkingLotsCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        RestRequestBase request = new ListParkingLotsRequest(mContext, command);
        // Id 999 tags this response on the completion and error paths. Every method here uses its
        // own id, except the two recharge-order builders, which both use 2033 and 1004.
        request.setId(999);
        // Registering this handler as the callback is what routes the response into
        // onRestComplete, onRestError and onRestStateChanged at the end of this class.
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 获得车场所有可充租充值类型
     *
     */
    public void listParkingRechargeRates(Long parkingLotId, String cardNo, String plateNumber) {

        // Lists the recharge rates for one lot under the current community. The card number and
        // plate number are passed through unchanged, null included, so the server receives
        // whichever of the two the caller has.
        ListParkingRechargeRatesCommand command = new ListParkingRechargeRatesCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        command.setCardNo(cardNo);
        command.setPlateNumber(plateNumber);
        RestRequestBase request = new ListParkingRechargeRatesRequest(mContext, command);
        request.setId(1003);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 查询车牌类型为临时时对应车牌临时缴费信息
     *
     */
    public void getParkingTempFee(Long parkingLotId, String plateNumber) {

        // Looks up the temporary-parking fee for a plate in the given lot, scoped to the current
        // community. Both arguments are sent as given.
        GetParkingTempFeeCommand command = new GetParkingTempFeeCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        command.setPlateNumber(plateNumber);
        RestRequestBase request = new GetParkingTempFeeRequest(mContext, command);
        request.setId(1006);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 临时车缴费订单
     * @param parkingLotId
     * @param plateNumber
     * @param orderToken
     * @param price
     */
    public void createParkingTempGeneralOrder(Long parkingLotId, String plateNumber, String orderToken, BigDecimal price){
        // Builds one command and then picks the endpoint by payment platform. The order token and
        // price are sent exactly as the caller passes them.
        CreateParkingTempOrderCommand command = new CreateParkingTempOrderCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        command.setPlateNumber(plateNumber);
        // The payer enterprise is attached only when OrganizationHelper reports a non-zero
        // organization id. An id of 0 leaves the field unset.
        if(OrganizationHelper.getOrganizationId() != 0)
            command.setPayerEnterpriseId(OrganizationHelper.getOrganizationId());
        command.setOrderToken(orderToken);
        command.setPrice(price);

        // Platform code 1 selects the general-order request, which also carries the client app
        // name taken from the base config's realm and answers with id 2032. Any other platform
        // code uses the plain temp-order request with id 1007 and no app name.
        if(StaticUtils.currentPaymentPlatform() == 1L){
            command.setClientAppName(TaltevoApp.getBaseConfig().getRealm());
            CreateParkingTempGeneralOrderRequest request = new CreateParkingTempGeneralOrderRequest(mContext, command);
            request.setId(2032);
            request.setRestCallback(this);
            call(request.call());
        }else{
            RestRequestBase request = new CreateParkingTempOrderRequest(mContext, command);
            request.setId(1007);
            request.setRestCallback(this);
            call(request.call());
        }

    }

    /**
     * 获得充值订单结果
     * @param parkingLotId,orderId
     */
    public void getRechargeOrderResult(long parkingLotId, long orderId) {
        // Asks for the result of one recharge order in the current community.
        GetRechargeResultCommand cmd = new GetRechargeResultCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        // A lot id of 0 is treated as absent and leaves the field unset. For example,
        // getRechargeOrderResult(0L, 42L) sends only the owner and order id 42.
        if(parkingLotId != 0L)
            cmd.setParkingLotId(parkingLotId);
        cmd.setOrderId(orderId);
        RestRequestBase request = new GetRechargeOrderResultRequest(mContext,cmd);
        request.setId(2008);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 获取车辆品牌集合
     */
    public void listParkingCarSeries(Long parentId) {

        // Lists car series for the given parent.
        ListParkingCarSeriesCommand command = new ListParkingCarSeriesCommand();
        // A null parentId leaves the parent filter unset, so the request then carries no parent id
        // at all.
        if(parentId != null)
            command.setParentId(parentId);
        ListParkingCarSeriesRequest request = new ListParkingCarSeriesRequest(mContext, command);
        request.setId(2006);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 更新车牌品牌接口
     */
    public void updateCarInfo(long id, Byte status, long carSeriesId, String carSeriesName, String carModelName) {

        // The field mapping is shifted. carSeriesName is sent as the car brand, carModelName as
        // the series name, and carSeriesId as the series id, so callers must pass their values in
        // that sense. The status is passed through unchanged, null included.
        UpdateCarInfoCommand command = new UpdateCarInfoCommand();
        command.setId(id);
        command.setStatus(status);
        command.setCarSerieId(carSeriesId);
        command.setCarBrand(carSeriesName);
        command.setCarSerieName(carModelName);
        UpdateCarInfoRequest request = new UpdateCarInfoRequest(mContext, command);
        request.setId(2037);
        request.setRestCallback(this);
        call(request.call());
    }


    /**
     * 车牌锁定接口
     * @param parkingLotId
     */
    public void lockParkingCar(Long parkingLotId, String plateNumber, Byte lockStatus) {
        // Sets the lock state of a plate in a lot under the current community. lockStatus is
        // passed straight through; its allowed codes are defined by the command, not checked here.
        LockParkingCarCommand command = new LockParkingCarCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        command.setPlateNumber(plateNumber);
        command.setLockStatus(lockStatus);
        LockParkingCarRequest request = new LockParkingCarRequest(mContext, command);
        request.setId(2007);
        request.setRestCallback(this);
        call(request.call());

    }

    /**
     * 车牌过期充值信息接口
     * @param parkingLotId
     */
    public void getExpiredRechargeInfo(Long parkingLotId, String plateNumber, String cardTypeId) {
        // Asks for recharge details of an expired plate for the given card type. cardTypeId is a
        // String, and all three arguments are sent unchanged, null included.
        GetExpiredRechargeInfoCommand command = new GetExpiredRechargeInfoCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        command.setPlateNumber(plateNumber);
        command.setCardTypeId(cardTypeId);
        GetExpiredRechargeInfoRequest request = new GetExpiredRechargeInfoRequest(mContext, command);
        request.setId(2005);
        request.setRestCallback(this);
        call(request.call());
    }


    /**
     * 查询车辆当前位置接口
     *
     * @param parkingLotId
     */
    public void getCarLocation(Long parkingLotId, String plateNumber) {

        // Queries where a plate's car currently is in the given lot, scoped to the current
        // community.
        GetCarLocationCommand command = new GetCarLocationCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        command.setPlateNumber(plateNumber);
        GetCarLocationRequest request = new GetCarLocationRequest(mContext, command);
        request.setId(1011);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 查询车场空闲车位接口
     * @param parkingLotId
     */
    public void getFreeSpaceNum(Long parkingLotId) {
        // Queries the free space count of one lot; only the lot and the current-community owner
        // are sent.
        GetFreeSpaceNumCommand command = new GetFreeSpaceNumCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        GetFreeSpaceNumRequest request = new GetFreeSpaceNumRequest(mContext, command);
        request.setId(1010);
        request.setRestCallback(this);
        call(request.call());

    }


    /**
     * 充值生成预订单接口
     */
    public void createParkingRechargeOrder(Long parkingLotId, String plateNumber, String plateOwnerName
            , String plateOwnerPhone, String cardNumber, String rateToken, String rateName, Integer monthCount
            , BigDecimal price, Byte orderType, Long invoiceType, long ownerId) {
        // Identical to createParkingRechargeGeneralOrder, except that the owner id comes from the
        // caller instead of CommunityHelper, which lets a recharge target a community other than
        // the current one. Every other field and the platform switch behave the same.
        CreateParkingRechargeOrderCommand command = new CreateParkingRechargeOrderCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(ownerId);
        command.setParkingLotId(parkingLotId);
        command.setPlateNumber(plateNumber);
        command.setPlateOwnerName(plateOwnerName);
        command.setPlateOwnerPhone(plateOwnerPhone);
        if(OrganizationHelper.getOrganizationId() != 0)
            command.setPayerEnterpriseId(OrganizationHelper.getOrganizationId());
        command.setCardNumber(cardNumber);
        command.setRateToken(rateToken);
        command.setRateName(rateName);
        command.setMonthCount(monthCount);
        command.setPrice(price);
        // orderType is optional; null leaves it unset.
        if(orderType != null)
            command.setOrderType(orderType);
        // An invoice type of null or 0 is treated as absent. For example, 0L is skipped, while 3L
        // is sent.
        if(invoiceType != null && invoiceType != 0)
            command.setInvoiceType(invoiceType);

        // Platform code 1 routes to the general recharge request with the realm as client app name
        // (id 2033). Any other code uses the plain recharge-order request (id 1004).
        if(StaticUtils.currentPaymentPlatform() == 1L){
            command.setClientAppName(TaltevoApp.getBaseConfig().getRealm());
            CreateParkingRechargeGeneralOrderRequest request = new CreateParkingRechargeGeneralOrderRequest(mContext, command);
            request.setId(2033);
            request.setRestCallback(this);
            call(request.call());
        }else{
            CreateParkingRechargeOrderRequest request = new CreateParkingRechargeOrderRequest(mContext, command);
            request.setId(1004);
            request.setRestCallback(this);
            call(request.call());
        }

    }

    /**
     * 充值生成预订单接口(使用当前社区)
     */
    public void createParkingRechargeGeneralOrder(Long parkingLotId, String plateNumber, String plateOwnerName
            ,String plateOwnerPhone, String cardNumber,String rateToken, String rateName, Integer monthCount
            ,BigDecimal price, Byte orderType, Long invoiceType) {
        // Uses the same command, the same optional-field rules and the same endpoint choice as the
        // ownerId overload, but is scoped to the current community. Because both overloads send
        // ids 2033 or 1004, the completion path cannot tell which of the two built the order.
        CreateParkingRechargeOrderCommand command = new CreateParkingRechargeOrderCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        command.setPlateNumber(plateNumber);
        command.setPlateOwnerName(plateOwnerName);
        command.setPlateOwnerPhone(plateOwnerPhone);
        if(OrganizationHelper.getOrganizationId() != 0)
            command.setPayerEnterpriseId(OrganizationHelper.getOrganizationId());
        command.setCardNumber(cardNumber);
        command.setRateToken(rateToken);
        command.setRateName(rateName);
        command.setMonthCount(monthCount);
        command.setPrice(price);
        if(orderType != null)
            command.setOrderType(orderType);
        if(invoiceType != null && invoiceType != 0)
            command.setInvoiceType(invoiceType);

        if(StaticUtils.currentPaymentPlatform() == 1L){
            command.setClientAppName(TaltevoApp.getBaseConfig().getRealm());
            CreateParkingRechargeGeneralOrderRequest request = new CreateParkingRechargeGeneralOrderRequest(mContext, command);
            request.setId(2033);
            request.setRestCallback(this);
            call(request.call());
        }else{
            CreateParkingRechargeOrderRequest request = new CreateParkingRechargeOrderRequest(mContext, command);
            request.setId(1004);
            request.setRestCallback(this);
            call(request.call());
        }

    }

    /**
     * 查询企业通讯录
     */
    public void listArchivesContact(){
        // Searches the contact archive using the signed-in account string as the keyword, with a
        // page size of 1, so at most one entry comes back per page.
        ListArchivesContactsCommand cmd = new ListArchivesContactsCommand();
        // When OrganizationHelper reports 0, the search is sent without an organization id.
        if(OrganizationHelper.getOrganizationId() != 0)
            cmd.setOrganizationId(OrganizationHelper.getOrganizationId());
        cmd.setKeywords(LocalPreferences.getAccount(mContext));
        cmd.setPageSize(1);
        listArchivesContactsRequest request = new listArchivesContactsRequest(mContext, cmd);
        request.setId(20036);
        request.setRestCallback(this);
        call(request.call());

    }

    /**
     * 车牌号更换
     *
     * @param parkingLotId
     */
    public void changePlateNumber(Long parkingLotId, String originalPlate, String changePlate, String plateOwnerPhone, String verificationCode) {

        // Sends a plate swap from originalPlate to changePlate in the lot, together with the owner
        // phone and a verification code. Requesting that code is a separate call,
        // sendCodeForChangePlateRequest, which takes the same plate pair and phone.
        ChangePlateNumberCommand command = new ChangePlateNumberCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        command.setOriginalPlate(originalPlate);
        command.setChangePlate(changePlate);
        command.setPlateOwnerPhone(plateOwnerPhone);
        command.setVerficationCode(verificationCode);

        ChangePlateNumberRequest request = new ChangePlateNumberRequest(mContext, command);
        request.setId(2038);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 查询企业地址集合
     */
    public void listOrganizationAddresses(){
        // The namespace comes from the app's base config rather than from the community. The query
        // is therefore scoped by namespace and, when non-zero, by the selected organization.
        ListOrganizationAddressesCommand cmd = new ListOrganizationAddressesCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        if(OrganizationHelper.getOrganizationId() != 0)
            cmd.setOrganizationId(OrganizationHelper.getOrganizationId());
        ListOrganizationAddressesRequest request = new ListOrganizationAddressesRequest(mContext,cmd);
        request.setId(1012);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 查询车牌的月卡申请记录
     */
    public void listParkingCardRequests(Long parkingLotId, String plateNumber, Long pageAnchor) {
        // Lists the card requests of one plate in a lot. pageAnchor is sent as given, null
        // included, so paging depends entirely on the anchor the caller supplies.
        ListParkingCardRequestsCommand command = new ListParkingCardRequestsCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        command.setPlateNumber(plateNumber);
        command.setPageAnchor(pageAnchor);
        ListParkingCardRequestsRequest request = new ListParkingCardRequestsRequest(mContext, command);
        request.setId(2002);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 查询车场服务配置接口
     *
     * @param parkingLotId
     */
    public void getParkingRequestCardConfig(long parkingLotId, Long flowId, long ownerId) {
        // Takes ownerId explicitly instead of reading CommunityHelper, and takes parkingLotId as a
        // primitive, so it can never be null.
        GetParkingRequestCardConfigCommand command = new GetParkingRequestCardConfigCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(ownerId);
        command.setParkingLotId(parkingLotId);
        // flowId is optional; null leaves the field unset.
        if (flowId != null)
            command.setFlowId(flowId);

        GetParkingRequestCardConfigRequest request = new GetParkingRequestCardConfigRequest(mContext, command);
        request.setId(2001);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 停车充值信息
     *
     * @param parkingLotId
     */
    public void listParkingRechargeOrders(Long parkingLotId, Long pageAnchor) {

        // Lists recharge orders for a lot under the current community, with the caller's page
        // anchor sent unchanged.
        ListParkingRechargeOrdersCommand command = new ListParkingRechargeOrdersCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        command.setPageAnchor(pageAnchor);
        ListParkingRechargeOrdersRequest request = new ListParkingRechargeOrdersRequest(mContext, command);
        request.setId(2014);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 车位申请或授权申请
     */
    public void requestParkingCard(Long parkingLotId, String plateNumber, String plateOwnerName, Long carSerieId, String carSerieName
            , String carBrand, String carColor, String cardTypeId, Long addressId, Long invoiceType
            , List<AttachmentDescriptor> attachments, String identityCard) {

        // Builds a card or authorisation request. Required fields are always set, while optional
        // ones are set only when they carry a value, so empty strings, zero ids and empty
        // attachment lists are left out of the command instead of being sent.
        RequestParkingCardCommand command = new RequestParkingCardCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        // This check is for null rather than zero, so a zero organization id is still sent as the
        // requesting enterprise.
        if (OrganizationHelper.getOrganizationId() != null)
            command.setRequestorEnterpriseId(OrganizationHelper.getOrganizationId());
        command.setPlateNumber(plateNumber);
        // The enterprise name comes from OrganizationHelper, not from a parameter, and is set only
        // when Utils.isNullString rejects it.
        if (!Utils.isNullString(OrganizationHelper.getName()))
            command.setPlateOwnerEntperiseName(OrganizationHelper.getName());
        command.setPlateOwnerName(plateOwnerName);
        // The owner phone is always the signed-in account read from LocalPreferences; this method
        // has no phone parameter.
        command.setPlateOwnerPhone(LocalPreferences.getAccount(mContext));
        // A carSerieId of null or 0 is treated as no series. For example, 0L is skipped, while 12L
        // is sent.
        if (carSerieId != null && carSerieId != 0L)
            command.setCarSerieId(carSerieId);
        if (!Utils.isNullString(carSerieName))
            command.setCarSerieName(carSerieName);
        if (!Utils.isNullString(carBrand))
            command.setCarBrand(carBrand);
        // Colour and card type are sent unconditionally, null included.
        command.setCarColor(carColor);
        command.setCardTypeId(cardTypeId);
        // Only positive address ids are sent. Zero and negative ids are dropped, as is null.
        if (addressId != null && addressId > 0)
            command.setAddressId(addressId);
        if (invoiceType != null && invoiceType != 0)
            command.setInvoiceType(invoiceType);
        // A null or empty attachment list is left unset by the CollectionUtils.isNotEmpty check.
        if (CollectionUtils.isNotEmpty(attachments))
            command.setAttachments(attachments);
        if (!Utils.isNullString(identityCard))
            command.setIdentityCard(identityCard);

        RequestParkingCardRequest request = new RequestParkingCardRequest(mContext, command);
        request.setId(2000);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 查询发票类型接口
     *
     * @param parkingLotId
     */
    public void listParkingInvoiceTypes(Long parkingLotId) {

        // Lists the invoice types offered by one lot under the current community.
        ListParkingInvoiceTypesCommand command = new ListParkingInvoiceTypesCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        ListParkingInvoiceTypesRequest request = new ListParkingInvoiceTypesRequest(mContext, command);
        request.setId(1014);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 查询车场车辆数量接口
     *
     * @param parkingLotId
     */
    public void getParkingCarNums(Long parkingLotId) {

        // Asks for the car counts of one lot. The owner fields are set in the reverse order of the
        // other methods, which makes no difference, since each value goes into its own field.
        GetParkingCarNumsCommand command = new GetParkingCarNumsCommand();
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setParkingLotId(parkingLotId);
        GetParkingCarNumsRequest request = new GetParkingCarNumsRequest(mContext, command);
        request.setId(1009);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 查询月卡申请类型
     *
     * @param parkingLotId
     */
    public void listParkingCardRequestTypes(Long parkingLotId) {
        // Lists the card request types of one lot under the current community.
        ListParkingCardRequestTypesCommand command = new ListParkingCardRequestTypesCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        ListParkingCardRequestTypesRequest request = new ListParkingCardRequestTypesRequest(mContext, command);
        request.setId(1013);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 删除车牌申请记录(通过记录id删除申请)
     *
     */
    public void deleteCarVerification(ParkingCarVerificationDTO item){


        // item must not be null, because its lot id and record id are read before the request is
        // built. The owner is still the current community, not any owner held by the item.
        DeleteCarVerificationCommand command = new DeleteCarVerificationCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(item.getParkingLotId());
        command.setId(item.getId());
        DeleteCarVerificationRequest request = new DeleteCarVerificationRequest(mContext, command);
        // The whole DTO is stored on the request object in addition to the command, so it stays
        // attached to the request that the callbacks receive.
        request.setParkingCarVerificationDTO(item);
        request.setId(2013);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * Fetches open-card information for a plate or card request in the lot under an explicit owner
     * id. The organization id comes from OrganizationHelper and the group id from orgId, and each
     * is set only when it is non-zero.
     */
    public void getOpenCardInfo(Long parkingLotId, Long carRequestId, String plateNumber, long ownerId, long orgId) {

        GetOpenCardInfoCommand command = new GetOpenCardInfoCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(ownerId);
        command.setParkingLotId(parkingLotId);
        command.setParkingRequestId(carRequestId);
        command.setPlateNumber(plateNumber);
        if(OrganizationHelper.getOrganizationId() != 0)
            command.setOrganizationId(OrganizationHelper.getOrganizationId());
        if(orgId != 0)
            command.setGroupId(orgId);
        GetOpenCardInfoRequest request = new GetOpenCardInfoRequest(mContext, command);
        request.setId(2015);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 查询是否绑卡
     */
    public void getOpenCardRequestInfoRequest(
            Long parkingLotId, Long
            carRequestId,
            String plateNumber,
            long ownerId, long gId) {

        // Builds the same GetOpenCardInfoCommand, with the same rules, as getOpenCardInfo, but
        // sends it through GetOpenCardRequestInfoRequest. The two differ only in the request class
        // and the response id (9997 here, 2015 there).
        GetOpenCardInfoCommand command = new GetOpenCardInfoCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(ownerId);
        command.setParkingLotId(parkingLotId);
        command.setParkingRequestId(carRequestId);
        command.setPlateNumber(plateNumber);
        if(OrganizationHelper.getOrganizationId() != 0)
            command.setOrganizationId(OrganizationHelper.getOrganizationId());
        if(gId != 0)
            command.setGroupId(gId);
        GetOpenCardRequestInfoRequest request = new GetOpenCardRequestInfoRequest(mContext, command);
        request.setId(9997);
        request.setRestCallback(this);
        call(request.call());

    }

    /**
     * 查询开卡申请记录
     */
    public void getParkingCards(Long parkingLotId, String carNo) {

        // Fetches the card records of a plate in a lot under the current community, adding the
        // organization id when it is non-zero.
        GetParkingCardsCommand command = new GetParkingCardsCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        command.setPlateNumber(carNo);
        if(OrganizationHelper.getOrganizationId() != 0)
            command.setOrganizationId(OrganizationHelper.getOrganizationId());
        GetParkingCardsRequest request = new GetParkingCardsRequest(mContext, command);
        request.setId(9999);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 查询车位锁信息
     *
     * @param carNo,
     * @param parkingLotId
     */
    public void getParkingCarLockInfo(String carNo, Long parkingLotId) {

        // Fetches lock information for a plate in a lot. The plate and lot are set before the
        // owner fields; the order of the setters does not matter.
        GetParkingCarLockInfoCommand command = new GetParkingCarLockInfoCommand();
        command.setPlateNumber(carNo);
        command.setParkingLotId(parkingLotId);
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        if(OrganizationHelper.getOrganizationId() != 0)
            command.setOrganizationId(OrganizationHelper.getOrganizationId());
        GetParkingCarLockInfoRequest request = new GetParkingCarLockInfoRequest(mContext, command);
        request.setId(9998);
        request.setRestCallback(this);
        call(request.call());

    }

    /**
     * 获取票据
     */
    public void getInvoiceListUrlRequest() {
        // Needs no command: this request is built from the activity alone and tagged 2040.
        GetInvoiceListUrlRequest request = new GetInvoiceListUrlRequest(mContext);
        request.setId(2040);
        request.setRestCallback(this);
        call(request.call());
    }
    /**
     * 获取切换身份列表
     */
    public void selectCompany(Long appId) {

        // Lists the organizations of the signed-in user, whose uid is read from LocalPreferences,
        // in the current community's project for the given app id. appId is sent as given, null
        // included.
        ListUserOrganizationsCommand command = new ListUserOrganizationsCommand();
        command.setUserId(LocalPreferences.getUid(mContext));
        command.setProjectId(CommunityHelper.getCommunityId());
        command.setAppId(appId);

        ListUserOrganizationsRequest request = new ListUserOrganizationsRequest(mContext, command);
        request.setId(2031);
        request.setRestCallback(this);
        call(request.call());
    }
    /**
     * 查询附带的住址
     */
    public void selectFamilyAddresses(long communityId){
        // Takes the community id as a parameter instead of reading CommunityHelper, so it can
        // query a community other than the current one. The callback and id are set in the reverse
        // order of the other methods, which is harmless because both are set before call.
        ListUserFamilyByCommunityIdCommand cmd = new ListUserFamilyByCommunityIdCommand();
        cmd.setCommunityId(communityId);
        ListUserFamilyByCommunityIdRequest request = new ListUserFamilyByCommunityIdRequest(mContext, cmd);
        request.setRestCallback(this);
        request.setId(2035);
        call(request.call());
    }

    /**
     * Fetches the invoice link of one order. Only the order id is sent, with no owner or lot
     * scoping.
     */
    public void getInvoiceUrl(Long orderId) {
        GetInvoiceUrlCommand command = new GetInvoiceUrlCommand();
        command.setOrderId(orderId);
        GetInvoiceUrlRequest request = new GetInvoiceUrlRequest(mContext, command);
        request.setId(2034);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 车位续租列表接口
     *  @param resourceTypeId（选填）
     *
     */
    public void listRentalOrders(Long rentalSiteId, Long resourceTypeId, Long pageAnchor, Integer pageSize) {
        // The resource type is fixed to VIP_PARKING, so only that kind of rental order is listed.
        // resourceTypeId and pageSize are optional and left unset when null, while pageAnchor is
        // always sent.
        ListRentalOrdersCommand command = new ListRentalOrdersCommand();
        // The organization id is added only when it is non-zero.
        if (OrganizationHelper.getOrganizationId() != 0)
            command.setOrganizationId(OrganizationHelper.getOrganizationId());
        command.setRentalSiteId(rentalSiteId);
        command.setResourceType(RentalV2ResourceType.VIP_PARKING.getCode());
        if(resourceTypeId != null)
            command.setResourceTypeId(resourceTypeId);
        command.setPageAnchor(pageAnchor);
        if(pageSize != null)
            command.setPageSize(pageSize);
        ListRentalOrdersRequest request = new ListRentalOrdersRequest(mContext, command);
        request.setId(2021);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 车牌认证记录接口
     *
     */
    public void listParkingCarVerifications(Long parkingLotId, Long pageAnchor, Integer  pageSize){

        // Lists plate verification records for a lot under the current community. pageAnchor is
        // always sent, while pageSize is set only when it is non-null.
        ListParkingCarVerificationsCommand command = new ListParkingCarVerificationsCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        command.setPageAnchor(pageAnchor);
        if(pageSize != null)
            command.setPageSize(pageSize);
        ListParkingCarVerificationsRequest request = new ListParkingCarVerificationsRequest(mContext, command);
        request.setId(2010);
        request.setRestCallback(this);
        call(request.call());
    }
    /**
     * Convenience overload without car details. It delegates with empty brand and series strings
     * and a series id of 0L. The full method copies car details only when the id is non-null and
     * non-zero, so none of them reach the command.
     */
    public void requestCarVerification(Long parkingLotId, String plateNumber, String plateOwnerName
            , List<AttachmentDescriptor> attachments, Byte requestType){

        requestCarVerification( parkingLotId, plateNumber,  plateOwnerName
                ,  attachments,  requestType,  "",
                "",  0L);
    }
    /**
     * 车牌认证申请接口
     *
     */
    public void requestCarVerification(Long parkingLotId, String plateNumber, String plateOwnerName
            , List<AttachmentDescriptor> attachments, Byte requestType, String carBrand, String carSeriesName, Long carSeriesId){

        RequestCarVerificationCommand command = new RequestCarVerificationCommand();
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setParkingLotId(parkingLotId);
        // Plate and owner name are sent only when Utils.isNullString rejects them; requestType is
        // sent unconditionally.
        if(!Utils.isNullString(plateNumber))
            command.setPlateNumber(plateNumber);
        if(!Utils.isNullString(plateOwnerName))
            command.setPlateOwnerName(plateOwnerName);
        // The account is read from LocalPreferences and used as the owner phone, only when it is
        // non-empty.
        if(!Utils.isNullString(LocalPreferences.getAccount(mContext)))
            command.setPlateOwnerPhone(LocalPreferences.getAccount(mContext));
        if(CollectionUtils.isNotEmpty(attachments))
            command.setAttachments(attachments);
        command.setRequestType(requestType);

        // Brand, series name and series id travel together, gated on the id alone. With
        // carSeriesId 5 and an empty brand, the empty brand is still sent. With an id of 0 or
        // null, neither name is sent even if it is filled in.
        if(carSeriesId != null && carSeriesId != 0L){
            command.setCarBrand(carBrand);
            command.setCarSerieName(carSeriesName);
            command.setCarSerieId(carSeriesId);
        }
        RequestCarVerificationRequest request = new RequestCarVerificationRequest(mContext, command);
        request.setId(2011);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * 更换多个车牌获取验证码
     */
    public void sendCodeForChangePlateRequest(String originPlateNumber,String targetPlateNumber,String plateOwnerPhone,Long parkingLotId){
        // Requests a verification code for moving from originPlateNumber to targetPlateNumber for
        // the given phone in the lot. Unlike changePlateNumber, this call also sends the app
        // namespace from the base config.
        SendCodeForChangePlateCommand command = new SendCodeForChangePlateCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setOriginPlateNumber(originPlateNumber);
        command.setTargetPlateNumber(targetPlateNumber);
        command.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setPlateOwnerPhone(plateOwnerPhone);
        command.setParkingLotId(parkingLotId);

        SendCodeForChangePlateRequest request = new SendCodeForChangePlateRequest(mContext,command);
        request.setId(2039);
        request.setRestCallback(this);
        call(request.call());
    }

    /************************** REST END*************************************/

    @Override
    public boolean onRestError(RestRequestBase request, final int errorCode, String errorMessage) {
        // The boolean returned by onError is passed back to the REST layer unchanged.
        return onError(request, errorCode, errorMessage);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // State changes go to the abstract onStateChanged, which each subclass must implement.
        onStateChanged(request, restState);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Completion is forwarded to onComplete with the original request, so the id set on that
        // request identifies which call finished.
        onComplete(request, response);
        // Always reports the response as handled, whatever onComplete does.
        return true;
    }

    /**
     * The only abstract hook in this class. It receives every state change reported for requests
     * sent by this handler, together with the request, so its id is available.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState);
}

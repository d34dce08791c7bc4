/*
 * Holds constants shared by the parking module: string keys named for extras, preferences and URL
 * parameters, integer request and error codes, an action string and cover dimensions. Every member
 * except the upload-finish action is a compile-time constant, which Java copies into each use
 * site, so changing a value means rebuilding the code that uses it. The action is built when the
 * class initialises, from the application id returned by TaltevoApp.getBaseConfig() plus
 * ".upload.finish"; for an id of com.example.app it is com.example.app.upload.finish. Reading only
 * the compile-time constants does not initialise the class, but reading the action does, and that
 * needs the base config ready.
 */
package com.taltevo.android.vendor.modual.park.constant;

import com.taltevo.android.app.TaltevoApp;

/**
 * 存放一些常量
 *
 */
public final class Constant {

    /**
     * Two keys with the same value would read and overwrite the same entry, so a new key needs a
     * value not used here yet. Similar names hold different strings: PARKING_LOT_NAME_EXTRA_NAME
     * is "parkingLotName" while PARKING_LOT_NAME_EXTRA is "parkingLot", and they are not
     * interchangeable.
     */
    public static final String ADDRESS_ID_EXTRA_NAME = "addressId";
    public static final String ADDRESS_USER_TYPE = "address_user_type";
    public static final String NAME_EXTRA_NAME = "name";
    public static final String TYPE_EXTRA_NAME = "type";
    public static final String NOTICE_CONTACT_EXTRA_NAME = "noticeContact";
    public static final String CARD_TYPE_ID_EXTRA_NAME = "cardTypeId";
    public static final String CARD_TYPE_TIP_NAME_EXTRA = "cardTypeTip";
    public static final String IDENTITY_CARD_EXTRA_NAME = "identityCard";
    public static final String PARKING_LOT_ID_EXTRA_NAME = "parkingLotId";
    public static final String PARKING_LOT_NAME_EXTRA_NAME = "parkingLotName";
    public static final String PARKING_LOT_NAME_EXTRA = "parkingLot";
    public static final String ATTACHMENTS_EXTRA_NAME = "attachments";
    public static final String CAR_BRAND_EXTRA_NAME = "carBrand";
    public static final String CAR_COLOR_EXTRA_NAME = "carColor";
    public static final String CAR_SERIES_ID_EXTRA_NAME = "carSeriesId";
    public static final String CAR_SERIES_NAME_EXTRA_NAME = "carSeriesName";
    public static final String PLATE_NUMBER_EXTRA_NAME = "plateNumber";
    public static final String DEFAULT_CAR_ID_EXTRA_NAME = "defaultcar";
    public static final String PARKING_LOT_ID_EXTRA_JSON = "parkingTempFeeDTO";
    public static final String PARKING_LOT_JSON_DTO = "parkingLotJsonDto";
    public static final String ORDER_ID_EXTRA_NAME = "orderId";
    public static final String SUMMARY_EXTRA_NAME = "summary";
    public static final String CARD_AGREEMENT_EXTRA_NAME = "cardAgreement";
    public static final String RENTAL_TYPE_EXTRA_NAME = "rentalType";
    public static final String END_TIME_EXTRA_NAME = "endTime";
    public static final String MONTHLY_DISCOUNT_FLAG_EXTRA_NAME = "monthlyDiscountFlag";
    public static final String MONTHLY_DISCOUNT_EXTRA_DATA = "monthlyDiscount";
    public static final String TEMP_FEE_DISCOUNT_FLAG_EXTRA_NAME = "tempFeeDiscountFlag";
    public static final String TEMP_FEE_DISCOUNT_EXTRA_NAME = "tempFeeDiscount";
    public static final String LICENSES_EXTRA_NAME = "licenses";
    public static final String LICENSE_INDEX_EXTRA_NAME = "index";
    public static final String URL_EXTRA_NAME = "url";
    /**
     * "json", "data" and "json2" are three separate keys, so one bundle can carry all three values
     * side by side.
     */
    public static final String DATA_EXTRA_NAME = "json";
    public static final String DATA_EXTRA_DATA = "data";
    public static final String PAYMENT_CONFIRM_PARAMETER = "PaymentConfirmParameter";
    public static final String DATA_EXTRA_NAME_2 = "json2";
    public static final String DATA_EXTRA_ERROR_DESC = "error_desc";
    public static final String IS_SUPPORT_ONLINE_PAID = "isSupportOnlinePaid";
    public static final String VIP_PARKING_URL = "vipParkingUrl";
    public static final String IS_LOCKABLE_EXTRA_NAME = "isLockable";
    public static final String INVOICE_FLAG_EXTRA_NAME = "invoiceFlag";
    public static final String INVOICE_TYPE_EXTRA_NAME = "invoiceType";
    public static final String SHOW_INVOICE_BUTTON = "show_invoice_button";

    /**
     * Unlike most keys above, these two values are snake case; the exact string is what matters,
     * not the naming style.
     */
    public static final String PLATE_CARD_TYPE_EXTRA_NAME = "plate_card_type_extra_name";
    public static final String PLATE_OWNER_PHONE_EXTRA_NAME = "plate_owner_phone_extra_name";

    public static final String FLOW_CASE_ID_EXTRA_NAME = "flowCaseId";
    public static final String PROGRESS_VISIBLE_EXTRA_NAME = "progress_visible";

    /**
     * These codes sit apart from the ids below: 1 and 10001 match none of them.
     */
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_CODE_PLATE_CHANGE = 10001;
    public static final int ERROR_CODE_VERIFICATION_ERROR = 10045;


    /**
     * Ids for individual requests. They are not declared in order (999, then 2000 to 2002, then
     * 1003 to 1014, then 2009 before 2005), so a new id must be checked against every constant
     * here. Among those shown, 2003, 2004 and 2036 are not yet taken.
     */
    public static final int LIST_PARKING_LOTS_REQUEST_ID = 999;
    public static final int REQUEST_PARKING_CARD_REQUEST_ID = 2000;
    public static final int GET_PARKING_REQUEST_CARD_CONFIG_REQUEST_ID = 2001;
    public static final int LIST_PARKING_CARD_REQUESTS_REQUEST_ID = 2002;
    public static final int LIST_PARKING_RECHARGE_RATES_REQUEST_ID = 1003;
    public static final int CREATE_PARKING_RECHARGE_ORDER_REQUEST_ID = 1004;
    public static final int CREATE_PARKING_RECHARGE_ORDER_V2_REQUEST_ID = 1005;
    public static final int GET_PARKING_TEMP_FEE_REQUEST_ID = 1006;
    public static final int CREATE_PARKING_TEMP_ORDER_REQUEST_ID = 1007;
    public static final int CREATE_PARKING_TEMP_ORDER_V2_REQUEST_ID = 1008;
    public static final int GET_PARKING_CAR_NUMS_REQUEST_ID = 1009;
    public static final int GET_FREE_SPACE_NUM_REQUEST_ID = 1010;
    public static final int GET_CAR_LOCATION_REQUEST_ID = 1011;
    public static final int LIST_ORGANIZATION_ADDRESSES_REQUEST_ID = 1012;
    public static final int LIST_PARKING_CARD_REQUEST_TYPES_REQUEST_ID = 1013;
    public static final int LIST_PARKING_INVOICE_TYPES_REQUEST_ID = 1014;
    public static final int SEARCH_PARKING_CAR_VERIFICATIONS_ID = 2009;
    public static final int GET_EXPIRED_RECHARGE_INFO_REQUEST_ID = 2005;
    public static final int LIST_PARKING_CAR_SERIES_REQUEST_ID = 2006;
    public static final int LOCK_PARKING_CAR_REQUEST_ID = 2007;
    public static final int GET_RECHARGE_ORDER_RESULT_REQUEST_ID = 2008;
    /**
     * 2014 is declared between 2008 and 2010; only the value identifies a request, not its
     * position in the list.
     */
    public static final int LIST_PARKING_RECHARGE_ORDERS_REQUEST_ID = 2014;
    public static final int LIST_PARKING_CAR_VERIFICATIONS_REQUEST_ID = 2010;
    public static final int REQUEST_CAR_VERIFICATION_REQUEST_ID = 2011;
    public static final int GET_OPEN_CARD_INFO_REQUEST_ID = 2015;
    public static final int GET_PARKING_CAR_VERIFICATION_BY_ID_REQUEST_ID = 2012;
    public static final int DELETE_CAR_VERIFICATION_REQUEST_ID = 2013;
    public static final int ADD_RENTAL_ORDER_USING_INFO_REQUEST_ID = 2016;
    public static final int ADD_RENTAL_ORDER_USING_INFO_V2_REQUEST_ID = 2017;
    public static final int RAISE_PARKING_SPACE_LOCK_REQUEST_ID = 2018;
    public static final int DOWN_PARKING_SPACE_LOCK_REQUEST_ID = 2019;
    public static final int GET_RENTAL_ORDER_DETAIL_REQUEST_ID = 2020;
    public static final int LIST_RENTAL_ORDERS_REQUEST_ID = 2021;

    /**
     * 2032 and 2033 come before 2022 in the list, which changes nothing, but they still count as
     * taken.
     */
    public static final int CREATE_PARKING_TEMP_GENERAL_ORDER_REQUEST_ID = 2032;
    public static final int CREATE_PARKING_RECHARGE_GENERAL_ORDER_REQUEST_ID = 2033;

    public static final int REST_CANCEL_RENTAL_BILL_REQUEST_ID = 2022;
    /**
     * 9997 to 9999 stand outside the 2000 block and must stay distinct from it all the same.
     */
    public static final int GET_OPEN_CARD_REQUEST_INFO_REQUEST = 9997;
    public static final int GET_PARKING_CAR_LOCK_INFO_REQUEST_ID = 9998;
    public static final int GET_PARKING_CARDS_REQUEST_ID = 9999;
    public static final int ADD_RENTAL_BILL_REQUEST_ID = 2023;
    public static final int GET_RENEW_RENTAL_ORDER_INFO_REQUEST_ID = 2024;
    public static final int RENEW_RENTAL_ORDER_REQUEST_ID = 2025;
    public static final int COMPLETE_RENTAL_ORDER_REQUEST_ID = 2026;
    public static final int GET_CANCEL_ORDER_TIP_REQUEST_ID = 2027;
    public static final int RENEW_RENTAL_ORDER_V2_REQUEST_ID = 2028;
    public static final int GET_RENTAL_BILL_PAY_INFO_REQUEST_ID = 2029;
    public static final int GET_RENTAL_BILL_PAY_INFO_V2_REQUEST_ID = 2030;
    public static final int LIST_USER_ORGANIZATIONS_REQUEST_ID = 2031;

    public static final int GET_INVOICE_URL_REQUEST_ID = 2034;
    /**
     * This constant has no _REQUEST_ID suffix, yet it takes 2035 from the same series, so 2035
     * counts as used when picking new ids.
     */
    public static final int SELECT_FAMILY_ADDRESSES = 2035;

    public static final int UPDATE_CAR_INFO_REQUEST_ID = 2037;
    public static final int CHANGE_PLATE_NUMBER_ID = 2038;
    public static final int SEND_CODE_FOR_CHANGE_PLATE_ID = 2039;
    /*** 查询发票列表 */
    public static final int INVOICE_LIST_URL = 2040;

    /**
     * 20036 has five digits; it still must differ from every other id here.
     */
    public static final int LIST_LIST_ARCHIVES_CONTACTS_REQUEST_ID = 20036;

    /**
     * Preference keys live apart from the extra keys, for example "parking_lot" here versus
     * "parkingLot" for PARKING_LOT_NAME_EXTRA.
     */
    public static final String PREF_KEY_PLATE_NUMBER_PROVINCE = "plate_number_province";
    public static final String PREF_KEY_PLATE_NUMBER_CITY = "plate_number_city";
    public static final String PREF_KEY_LOT_PREFERENCE = "parking_lot";
    public static final String PREF_KEY_REDIRECT = "redirect";

    //---------------拼接url参数名 开始
    public static final String KEY_TITLE = "title";
    /**
     * KEY_TITLE, declared just above, belongs to the same group; like it, these are plain string
     * constants whose exact text is the parameter name.
     */
    public static final String KEY_PHONE = "phone";
    public static final String KEY_RESOURCE_TYPE_ID = "resourceTypeId";
    public static final String KEY_CARD_NUMBER = "cardNumber";
    public static final String KEY_SEARCH_CAR_FLAG = "searchCarFlag";
    public static final String KEY_OWNER_ID = "ownerId";
    //---------------拼接url参数名 结束

    public static final String EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER = TaltevoApp
            .getBaseConfig().getApplicationId() + ".upload.finish";


    /**
     * Width and height hold a 3:2 ratio (600 by 400); changing only one of them changes that
     * ratio.
     */
    public static final int COVER_WIDTH = 600;
    public static final int COVER_HEIGHT = 400;
}

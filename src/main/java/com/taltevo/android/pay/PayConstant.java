/*
 * Gathers the shared constants of the payment module: host and password settings, action names,
 * keys for order number, error code, error text and status, the status and error codes, and enums
 * that map payment types, order types and online styles to and from their codes. The three action
 * names are built from ZlPayManager.getInstance().getApplicationId() when this class is first
 * initialized. They keep whatever id that call returns at that moment. Each enum lookup scans
 * values() in order and returns the first match, or null when nothing matches.
 */
package com.taltevo.android.pay;

public class PayConstant {

    public static final String PAY_HOST = "https://secpay.company.example";
    /**
     * 请保证与服务器支付密码一致
     */
    public static final String PAY_PWD = "YOUR_PAY_PWD";
    /**
     * 调起支付宝客户端 请求码
     **/
    public static final int SDK_PAY_FLAG = 1;
    /**
     * 支付宝支付结果回调
     **/
    public static final String EH_LOCAL_ACTION_PAY_SUCCESS = ZlPayManager.getInstance().getApplicationId() + ".localaction.pay_success";
    /**
     * 微信支付
     **/
    public static final String EH_LOCAL_ACTION_WX_PAY = ZlPayManager.getInstance().getApplicationId() + ".localaction.wx_pay";

    /********************************************统一订单**************************************************/

    /**
     * 订单支付统一结果回调
     **/
    public static final String EH_LOCAL_ACTION_PAYMENT_NOTIFIER = ZlPayManager.getInstance().getApplicationId() + ".localaction.payment_notifier";

    /**
     * 唯一标示该支付结果
     **/
    public static final String KEY_ORDER_JSON_STRING = "orderJsonString";

    /**
     * 支付成功；取消支付；支付异常
     **/
    public static final int STATUS_CODE_SUCCESS = 0;
    /**
     * The four status codes are distinct, and 0 alone means success. The error codes below also
     * start at 0, so a number only has meaning once you know which of the two sets it came from.
     */
    public static final int STATUS_CODE_CANCEL = -2;
    public static final int STATUS_CODE_ERROR = -1;
    public static final int STATUS_CODE_UNKOWN = -3;


    //订单号
    public static final String KEY_ORDER_NO = "payment_order_no";
    //错误码
    public static final String KEY_ERROR_CODE = "payment_error_code";
    //错误信息
    public static final String KEY_ERROR_DESC = "payment_error_desc";
    //支付状态
    public static final String KEY_STATUS = "payment_status_key";


    //-----------,错误码-------------
    /**
     * 参数无效
     **/
    public static final int PAYMENT_ERROR_INVALID_PARAMS = 0;
    /**
     * Rest 服务请求出错
     **/
    public static final int PAYMENT_ERROR_REST_ERROR = 1;
    /**
     * 第三方支付调起支付组件出错
     **/
    public static final int PAYMENT_ERROR_THIRD_PART_ERROR = 2;

    /********************************************统一订单**************************************************/



    /********************************************DTO**************************************************/
    public static enum PaymentType {
        /**
         * 微信支付 -> 只有一个支付帐号
         **/
        WECHAT(1),
        /**
         * 扫码支付宝
         **/
        ALIPAYQrLink(8),


        /**
         * 个人余额支付
         **/
        PERSON_BALANCE_PAY(24),


        /**
         * 企业余额支付
         **/
        BUSINESS_BALANCE_PAY(25),

        /**
         * 清单支付方案
         **/
        BUSINESS_ORDER(29),


        /**
         * 配餐卡
         **/
        MEAL_CARD(30);


        /**
         * The numeric code that fromCode compares against. The codes are sparse (1, 8, 24, 25, 29,
         * 30), so they cannot be used as array indexes.
         */
        public int type;

        PaymentType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Linear scan over values(): fromCode(24) gives PERSON_BALANCE_PAY, while a code with no
         * constant, such as 2, gives null, so callers must check the result.
         */
        public static PaymentType fromCode(int code) {
            for (PaymentType paymentType : PaymentType.values()) {
                if (paymentType.getType() == code) {
                    return paymentType;
                }
            }
            return null;
        }
    }


    public enum OrderType {
        /**
         * 电商订单
         */
        DIANSHANG("dianshang", 1),

        /**
         * 物业缴费
         */
        WUYE("wuye", 2);


        public String orderType;//支付订单类型，业务方定义，若有新业务需要在此填入新定义

        /**
         * Numeric key used by formJsCode and the static getCode(int); it is kept apart from the
         * string key that fromCode matches.
         */
        public int jsCode;//js的bizNo


        OrderType(String orderType, int jsCode) {
            this.orderType = orderType;
            this.jsCode = jsCode;
        }

        /**
         * Returns the string key, for example "wuye" for WUYE; it is unrelated to the static
         * getCode(int) overload below.
         */
        public String getCode() {
            return orderType;
        }

        /**
         * Compares ignoring case, so "WuYe" gives WUYE. An unknown argument gives null, and so
         * does null, because equalsIgnoreCase(null) returns false.
         */
        public static OrderType fromCode(String orderType) {
            for (OrderType paymentBillType : OrderType.values()) {
                if (paymentBillType.orderType.equalsIgnoreCase(orderType)) {
                    return paymentBillType;
                }
            }
            return null;
        }

        /**
         * Exact match on jsCode: formJsCode(2) gives WUYE, while 3 gives null.
         */
        public static OrderType formJsCode(int js) {
            for (OrderType paymentBillType : OrderType.values()) {
                if (paymentBillType.jsCode == js) {
                    return paymentBillType;
                }
            }
            return null;
        }

        /**
         * Maps a numeric jsCode straight to its string key through formJsCode. getCode(1) returns
         * "dianshang", and an unmatched number returns null instead of throwing.
         */
        public static String getCode(int js) {
            OrderType billType = OrderType.formJsCode(js);
            if (billType == null) {
                return null;
            }
            return billType.orderType;
        }
    }


    public enum OnLinePayStyleNo {
        /**
         * 支付宝支付
         */
        ALIPAY("alipay"),

        /**
         * 微信支付
         */
        WECHAT("wechat");


        public String styleNo;//填写类型和除线下，优惠最外的支付方式


        OnLinePayStyleNo(String styleNo) {
            this.styleNo = styleNo;
        }

        public String getTypeNo() {
            return styleNo;
        }

        /**
         * Matches on the constant's name(), ignoring case, not on styleNo. Each styleNo here is
         * the lowercase form of its name, so "WeChat" gives WECHAT, and any other text, including
         * null, gives null.
         */
        public static OnLinePayStyleNo fromCode(String styleNo) {
            for (OnLinePayStyleNo so : OnLinePayStyleNo.values()) {
                if (so.name().equalsIgnoreCase(styleNo)) {
                    return so;
                }
            }
            return null;
        }


    }
    /********************************************DTO**************************************************/
}

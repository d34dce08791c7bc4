/*
 * Pairs each personal-center entry with a byte code and the AccountBaseAction subclass that
 * handles it. Codes run from -1 for DEVELOP to 12 for SETTING, and no code is used twice, so
 * fromCode finds at most one match.
 */
package com.taltevo.android.user.account.config;

@SuppressWarnings({"unused", "SpellCheckingInspection", "rawtypes"})
public enum  AccountConfigType {

    /**
     * 开发者选项
     */
    DEVELOP((byte)-1, AccountDevelopAction.class),
    /**
     * 会员等级
     */
    MEMBER_LEVEL((byte)0, AccountMemberLevelAction.class),



    /**
     * 积分
     */
    POINT((byte)1, AccountPointAction.class),
    /**
     * 钱包
     */
    WALLET((byte)2, AccountWalletAction.class),



    /**
     * 我的订单item
     */
    ORDER((byte)3, AccountOrderAction.class),
    /**
     * 优惠卷
     */
    COUPON((byte)4, AccountCouponAction.class),
    /**
     * 发票
     */
    INVOICE((byte)5, AccountInvoiceAction.class),
    /**
     * 我的申请
     */
    MY_APPLY((byte)6, AccountMyApplyAction.class),
    /**
     * 我的地址
     */
    MY_ADDRESS((byte)7, AccountMyAddressAction.class),
    /**
     * 我的商店
     */
    MY_SHOP((byte)8, AccountMyShopAction.class),
    /**
     * 我的发布
     */
    MY_PUBLISH((byte)9, AccountMyPublishAction.class),
    /**
     * 我的收藏
     */
    MY_COLLECT((byte)10, AccountMyCollectAction.class),
    /**
     * 我的报名
     */
    MY_ENROLL((byte)11, AccountMyEnrollAction.class),
    /**
     * 设置
     */
    SETTING((byte)12, AccountSettingAction.class);


    public Byte code;
    // Handler class for this entry; the bound limits it to AccountBaseAction subclasses, so it
    // takes the same four-argument constructor.
    public Class<? extends AccountBaseAction> clazz;


    AccountConfigType(Byte code, Class<? extends AccountBaseAction> clazz) {
        this.code = code;
        this.clazz = clazz;
    }

    // Compares int values, so fromCode(4) matches COUPON's byte 4. It returns null for a null code
    // or one no constant holds, such as 13.
    @SuppressWarnings("unused")
    public static AccountConfigType fromCode(Integer code) {
        if (code != null) {
            for (AccountConfigType configType : AccountConfigType.values()) {
                if (configType.getCode().intValue() == code.intValue()) {
                    return configType;
                }
            }
        }

        return null;
    }


    public Class<? extends AccountBaseAction> getClazz() {
        return clazz;
    }

    public Byte getCode() {
        return code;
    }
}

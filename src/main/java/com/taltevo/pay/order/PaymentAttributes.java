/*
 * Builds one QueryAttribute per payment attribute by passing the matching PaymentAttributeType
 * code to QueryAttribute.field, so query code can refer to payment attributes through these
 * constants rather than raw numbers. Each value is whatever QueryAttribute.field returns for its
 * code; this class neither caches nor checks it. All fields are static and initialised once, in
 * declaration order, when the class loads; they are not final, so an assignment anywhere changes
 * them for every user of the class. SETTLE_TIME and SETTLEMENT_TIME are both built from code 17.
 */
package com.taltevo.pay.order;

import com.taltevo.query.QueryAttribute;

/**
 * Only static fields; there is no instance state or behaviour.
 */
public class PaymentAttributes {
    /** Attribute for {@link PaymentAttributeType#ID} */
    public static QueryAttribute ID = QueryAttribute.field(PaymentAttributeType.ID.getCode());

    /** Attribute for {@link PaymentAttributeType#BIZ_SYSTEM_ID} */
    public static QueryAttribute BIZ_SYSTEM_ID = QueryAttribute.field(PaymentAttributeType.BIZ_SYSTEM_ID.getCode());

    /** Attribute for {@link PaymentAttributeType#ACCOUNT_CODE} */
    public static QueryAttribute ACCOUNT_CODE = QueryAttribute.field(PaymentAttributeType.ACCOUNT_CODE.getCode());

    /** Attribute for {@link PaymentAttributeType#USER_ID} */
    public static QueryAttribute USER_ID = QueryAttribute.field(PaymentAttributeType.USER_ID.getCode());

    /** Attribute for {@link PaymentAttributeType#CLIENT_APP_ID} */
    public static QueryAttribute CLIENT_APP_ID = QueryAttribute.field(PaymentAttributeType.CLIENT_APP_ID.getCode());

    /** Attribute for {@link PaymentAttributeType#PAYMENT_TYPE} */
    public static QueryAttribute PAYMENT_TYPE = QueryAttribute.field(PaymentAttributeType.PAYMENT_TYPE.getCode());

    /** Attribute for {@link PaymentAttributeType#PAYMENT_STATUS} */
    public static QueryAttribute PAYMENT_STATUS = QueryAttribute.field(PaymentAttributeType.PAYMENT_STATUS.getCode());

    /**
     * Built from PAYMENT_STATUS_UPDATE_TIME, code 7, the entry right after PAYMENT_STATUS.
     */
    public static QueryAttribute PAYMENT_STATUS_UPDATE_TIME = QueryAttribute.field(PaymentAttributeType.PAYMENT_STATUS_UPDATE_TIME.getCode());

    /**
     * Built from SETTLEMENT_TYPE, code 8; the settlement entries here run 8, 18, 17, not in code
     * order.
     */
    public static QueryAttribute SETTLEMENT_TYPE = QueryAttribute.field(PaymentAttributeType.SETTLEMENT_TYPE.getCode());
    
    /**
     * Built from SETTLEMENT_STATUS, code 18.
     */
    public static QueryAttribute SETTLEMENT_STATUS = QueryAttribute.field(PaymentAttributeType.SETTLEMENT_STATUS.getCode());
    
    /**
     * Built from SETTLEMENT_TIME, code 17; SETTLE_TIME further down passes the same code.
     */
    public static QueryAttribute SETTLEMENT_TIME = QueryAttribute.field(PaymentAttributeType.SETTLEMENT_TIME.getCode());
    
    /**
     * Built from ORDER_ID, code 9.
     */
    public static QueryAttribute ORDER_ID = QueryAttribute.field(PaymentAttributeType.ORDER_ID.getCode());
    
    /**
     * Built from ORDER_AMOUNT, code 10.
     */
    public static QueryAttribute ORDER_AMOUNT = QueryAttribute.field(PaymentAttributeType.ORDER_AMOUNT.getCode());

    /** Attribute for {@link PaymentAttributeType#PAYER_USER_ID} */
    public static QueryAttribute PAYER_USER_ID = QueryAttribute.field(PaymentAttributeType.PAYER_USER_ID.getCode());

    /** Attribute for {@link PaymentAttributeType#PAYEE_USER_ID} */
    public static QueryAttribute PAYEE_USER_ID = QueryAttribute.field(PaymentAttributeType.PAYEE_USER_ID.getCode());

    /** Attribute for {@link PaymentAttributeType#AMOUNT} */
    public static QueryAttribute AMOUNT = QueryAttribute.field(PaymentAttributeType.AMOUNT.getCode());

    /** Attribute for {@link PaymentAttributeType#TRASACTION_TYPE} */
    public static QueryAttribute TRASACTION_TYPE = QueryAttribute.field(PaymentAttributeType.TRASACTION_TYPE.getCode());

    /** Attribute for {@link PaymentAttributeType#TRANSACTION_TIME} */
    public static QueryAttribute TRANSACTION_TIME = QueryAttribute.field(PaymentAttributeType.TRANSACTION_TIME.getCode());
    
    /**
     * Built from BIZ_ORDER_NUM, code 16.
     */
    public static QueryAttribute BIZ_ORDER_NUM = QueryAttribute.field(PaymentAttributeType.BIZ_ORDER_NUM.getCode());
    
    /**
     * Has no enum entry of its own: it passes SETTLEMENT_TIME's code 17, the same argument as
     * SETTLEMENT_TIME above, so the two names select the same attribute code.
     */
    public static QueryAttribute SETTLE_TIME = QueryAttribute.field(PaymentAttributeType.SETTLEMENT_TIME.getCode());

    /** Attribute for {@link PaymentAttributeType#REMARK1} */
    public static QueryAttribute REMARK1 = QueryAttribute.field(PaymentAttributeType.REMARK1.getCode());

    /** Attribute for {@link PaymentAttributeType#REMARK2} */
    public static QueryAttribute REMARK2 = QueryAttribute.field(PaymentAttributeType.REMARK2.getCode());

    /** Attribute for {@link PaymentAttributeType#REMARK3} */
    public static QueryAttribute REMARK3 = QueryAttribute.field(PaymentAttributeType.REMARK3.getCode());

    /** Attribute for {@link PaymentAttributeType#REMARK4} */
    public static QueryAttribute REMARK4 = QueryAttribute.field(PaymentAttributeType.REMARK4.getCode());

    /** Attribute for {@link PaymentAttributeType#REMARK5} */
    public static QueryAttribute REMARK5 = QueryAttribute.field(PaymentAttributeType.REMARK5.getCode());
    
    /**
     * Built from DISTRIBUTION_USER_ID, code 20; declared before DISTRIBUTION_REMARK although the
     * enum lists the remark, 19, first.
     */
    public static QueryAttribute DISTRIBUTION_USER_ID = QueryAttribute.field(PaymentAttributeType.DISTRIBUTION_USER_ID.getCode());
    
    /**
     * Built from DISTRIBUTION_REMARK, code 19.
     */
    public static QueryAttribute DISTRIBUTION_REMARK = QueryAttribute.field(PaymentAttributeType.DISTRIBUTION_REMARK.getCode());
    
    /**
     * Built from SUPPORTING_ORDER_NUM, code 21.
     */
    public static QueryAttribute SUPPORTING_ORDER_NUM = QueryAttribute.field(PaymentAttributeType.SUPPORTING_ORDER_NUM.getCode());
    
    /**
     * 创建时间
     */
    public static QueryAttribute CREATE_TIME = QueryAttribute.field(PaymentAttributeType.CREATE_TIME.getCode());
    
    /**
     * 关联的订单id
     */
    public static QueryAttribute ASSOC_ORDER_ID = QueryAttribute.field(PaymentAttributeType.ASSOC_ORDER_ID.getCode());


}

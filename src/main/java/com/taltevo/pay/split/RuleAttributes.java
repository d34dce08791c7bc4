/*
 * Ready-made QueryAttribute constants for split rule fields, one for each RuleAttributeType value.
 */
package com.taltevo.pay.split;

import com.taltevo.query.QueryAttribute;

public class RuleAttributes {
    
    /**
     * Each constant passes its enum's code to QueryAttribute.field, so renumbering the enum
     * changes these too; for example, NAME is built from 3.
     */
    public static QueryAttribute ID = QueryAttribute.field(RuleAttributeType.ID.getCode());
    
    public static QueryAttribute BIZ_SYSTEM_ID = QueryAttribute.field(RuleAttributeType.BIZ_SYSTEM_ID.getCode());
    
    public static QueryAttribute ACCOUNT_CODE = QueryAttribute.field(RuleAttributeType.ACCOUNT_CODE.getCode());
    
    public static QueryAttribute NAME = QueryAttribute.field(RuleAttributeType.NAME.getCode());
    
    public static QueryAttribute REMARK = QueryAttribute.field(RuleAttributeType.REMARK.getCode());

}

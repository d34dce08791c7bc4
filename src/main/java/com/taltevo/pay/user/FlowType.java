/*
 * Names money flow directions, INFLOW as 1 and OUTFLOW as 2, with lookups from a code to the
 * constant or to a display label.
 */
package com.taltevo.pay.user;

public enum FlowType {
    INFLOW(1), OUTFLOW(2);

    public int code;

    private FlowType(int code) {
        this.code = code;
    }

    public static FlowType fromCode(Integer code) {
        if (null == code)
            return null;

        for (FlowType e : FlowType.values()) {
            if (e.getCode() == code.intValue()) {
                return e;
            }
        }
        return null;
    }
    
    /**
     * Returns early on null, because switching on a null Integer would throw. Code 1 gives 流入 and
     * 2 gives 流出; any other code, such as 0, keeps the empty starting value.
     */
    public static String toName(Integer type) {
        String flowType = "";
        if(null == type)
            return "";
        switch(type) {
        case 1:
            flowType = "流入";
            break;
        case 2:
            flowType = "流出";
        }
        return flowType;
    }

    public int getCode() {
        return this.code;
    }
}

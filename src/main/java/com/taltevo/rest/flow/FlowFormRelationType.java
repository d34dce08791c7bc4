/*
 * Codes the kinds of form relation as bytes, 1 for DIRECT_RELATION and 2 for CUSTOMIZE_FIELD.
 * fromCode matches with equals on the boxed Byte and gives null for null or for any other value.
 */
package com.taltevo.rest.flow;

public enum FlowFormRelationType {
    DIRECT_RELATION((byte)1), CUSTOMIZE_FIELD((byte)2);;
    public Byte code;
    private FlowFormRelationType(Byte code){
        this.code = code;
    }

    public Byte getCode(){
        return code;
    }

    public static FlowFormRelationType fromCode(Byte code) {
        if(code == null)
            return null;

        for(FlowFormRelationType item : FlowFormRelationType.values()) {
            if(code.equals(item.getCode())) {
                return item;
            }
        }

        return null;
    }
}

/*
 * Three target types, each tied to a lowercase string code, with a lookup from string back to
 * constant.
 */
package com.taltevo.rest.launchpad;

public enum ItemTargetType {
    DEFAULT("default"), BIZ("biz"), ZUOLIN_SHOP("zuolin_shop");
    
    public String code;
    
    private ItemTargetType(String code) {
        this.code = code;
    }
    
    /**
     * Calls equals on each constant's code, so a null argument returns null rather than throwing.
     * Matching is case-sensitive, so "BIZ" returns null.
     */
    public static ItemTargetType fromCode(String code) {
       for(ItemTargetType item : ItemTargetType.values()) {
           if(item.getCode().equals(code)) {
               return item;
           }
       }
       
       return null;
    }
    
    public String getCode() {
        return this.code;
    }
}

/*
 * Each enum constant carries a string code, and fromCode maps a code back to its constant.
 */
package com.taltevo.rest.contract;

public enum NamespaceContractType {

    EBEI("ebei"), RUIAN_CM("ruian_cm"), WUKONG("wukong"),EAS("中天");

    public String code;

    private NamespaceContractType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public static NamespaceContractType fromCode(String contractType){
        // A null argument skips the scan and yields null; otherwise values() is scanned in
        // declaration order for an exact, case-sensitive match, and an unmatched code also yields
        // null.
        if (contractType != null){
            for (NamespaceContractType type : values()){
                if (contractType.equals(type.getCode())){
                    return type;
                }
            }
        }
        return null;
    }
}

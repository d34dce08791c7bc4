/*
 * Maps three entrance privileges to their lowercase string codes, with a lookup from code back to
 * constant.
 */
package com.taltevo.rest.ui.privilege;

public enum EntrancePrivilege {

    TASK_ALL_LIST("task_all_list"),
    TASK_GUARANTEE_LIST("task_guarantee_list"),
    TASK_SEEK_HELP_LIST("task_seek_help_list");

    public String code;

    EntrancePrivilege(String code) {
        this.code = code;
    }

    /**
     * Linear scan; a null or unknown code yields null, since equals runs on each constant's code.
     */
    public static EntrancePrivilege fromCode(String code) {
        for(EntrancePrivilege val : values()) {
            if (val.code.equals(code))
                return val;
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}

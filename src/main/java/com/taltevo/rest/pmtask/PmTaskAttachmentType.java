/*
 * Ties the two attachment types to the strings "task" and "tasklog". fromCode matches
 * case-sensitively with equals, so "Task" or null yields null.
 */
package com.taltevo.rest.pmtask;

public enum PmTaskAttachmentType {
    TASK("task"), TASKLOG("tasklog");

    public String code;

    private PmTaskAttachmentType(String code) {
        this.code = code;
    }

    public static PmTaskAttachmentType fromCode(String code) {
        if(null != code){
            for (PmTaskAttachmentType p : PmTaskAttachmentType.values()) {
                if (code.equals(p.code)) {
                    return p;
                }
            }
        }

        return null;
    }

    public String getCode() {
        return code;
    }
}

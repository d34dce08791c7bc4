/*
 * Maps the code strings allowed in a notice attachment's contentType field to enum constants, and
 * back through getCode.
 */
package com.taltevo.rest.notice;

/**
 * <p>
 * Enum that defines values for attachment "contentType" field. content type 的枚举：file
 * </p>
 */
public enum EnterpriseNoticeAttachmentContentType {
    FILE("file");

    public String code;

    private EnterpriseNoticeAttachmentContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Compares with String.equals, so matching is case-sensitive: "file" yields FILE, while
     * "FILE", an unknown code or null all yield null instead of an exception, and callers must
     * null-check.
     */
    public static EnterpriseNoticeAttachmentContentType fromCode(String code) {
        if (code != null) {
            for (EnterpriseNoticeAttachmentContentType val : EnterpriseNoticeAttachmentContentType.values()) {
                if (code.equals(val.getCode())) {
                    return val;
                }
            }
        }
        return null;
    }
}

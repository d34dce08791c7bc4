/*
 * Maps the code strings allowed in a notice's contentType field to the TEXT and RICH_TEXT
 * constants.
 */
package com.taltevo.rest.notice;

/**
 * <p>
 * Enum that defines values for notice "contentType" field. content type 的枚举：text;rich_text
 * </p>
 */
public enum EnterpriseNoticeContentType {
    TEXT("text"),
    RICH_TEXT("rich_text");

    public String code;

    private EnterpriseNoticeContentType(String code) {
        this.code = code;
    }

    /**
     * Null returns early; otherwise the match is an exact, case-sensitive equals, so "rich_text"
     * gives RICH_TEXT but "RICH_TEXT" or "text " with a trailing space give null.
     */
    public static EnterpriseNoticeContentType fromCode(String code) {
        if(code == null)
            return null;

        for (EnterpriseNoticeContentType val : EnterpriseNoticeContentType.values()) {
            if (val.getCode().equals(code))
                return val;
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}

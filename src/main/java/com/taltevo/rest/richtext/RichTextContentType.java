/*
 * String codes for rich text content, either inline rich text or a link. fromCode matches exactly
 * and case-sensitively, and returns null for null or for any other string, such as "Link".
 */
package com.taltevo.rest.richtext;

import com.taltevo.util.StringHelper;

public enum RichTextContentType {

    RICHTEXT("richtext"), LINK("link");

    public String code;

    RichTextContentType(String code) {
        this.code = code;
    }

    public static RichTextContentType fromCode(String code) {
        if (null != code) {
            for (RichTextContentType item : values()) {
                if (code.equals(item.code)) {
                    return item;
                }
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Overrides the enum's default toString, which would give the constant name; use name() or
     * getCode() where those are wanted.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

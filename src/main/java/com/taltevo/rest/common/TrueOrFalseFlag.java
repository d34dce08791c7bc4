/*
 * Maps a yes/no flag between a byte code, 1 or 0, and a display text, with lookups in both
 * directions.
 */
package com.taltevo.rest.common;

import org.apache.commons.lang.StringUtils;

public enum TrueOrFalseFlag {
    TRUE((byte)1, "是"), FALSE((byte)0, "否");

    public Byte code;
    public String text;

    TrueOrFalseFlag(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Matches by Byte.equals, so fromCode((byte)1) gives TRUE, while null or any other code, say
     * 2, gives null.
     */
    public static TrueOrFalseFlag fromCode(Byte code) {
        if (code != null) {
            for (TrueOrFalseFlag value : values()) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Unlike fromCode, a blank or unmatched text falls back to TRUE, so callers cannot tell an
     * unknown text from a real TRUE.
     */
    public static TrueOrFalseFlag fromText(String text) {
        if (!StringUtils.isBlank(text)) {
            for (TrueOrFalseFlag value : values()) {
                if (value.getText().equals(text)) {
                    return value;
                }
            }
        }
        return TRUE;
    }

    public Byte getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}

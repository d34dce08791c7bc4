/*
 * Maps lowercase string codes to three time display styles and looks a style up by its code.
 */
package com.taltevo.rest.widget;

/**
 * <ul>
 * <li>DATE("date"): 显示年月日</li>
 * <li>DATETIME("datetime"): 显示年月日时分</li>
 * <li>TIME("time"): 显示时分</li>
 * </ul>
 */
public enum TimeWidgetStyle {
    DATE("date"), DATETIME("datetime"), TIME("time");

    public String code;

    TimeWidgetStyle(String code) {
        this.code = code;
    }
 // 根据code获取枚举
    public static TimeWidgetStyle fromCode(String code) {
        // Matching ignores case, so "DateTime" resolves to DATETIME, and null, empty or unknown
        // codes return null instead of throwing as valueOf would.
        if (null == code || code.isEmpty())
            return null;

        if (code.equalsIgnoreCase(DATE.getCode())) {
            return DATE;
        } else if (code.equalsIgnoreCase(DATETIME.getCode())) {
            return DATETIME;
        } else if (code.equalsIgnoreCase(TIME.getCode())) {
            return TIME;
        } else {
            return null;
        }
    }

    public String getCode() {
        return code;
    }
}

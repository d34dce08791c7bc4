/*
 * Splits the raw result on ';' and keeps only the status piece; memo and result are ignored. An
 * empty or null input leaves the status null.
 */
package com.taltevo.android.pay.ali;

import android.text.TextUtils;

/**
 * Parses the Alipay SDK result string, e.g. "resultStatus={9000};memo={...};result={...}".
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        // This returns null when the prefix is missing or no '}' follows it. For example,
        // 'resultStatus={9000}' gives "9000", while 'resultStatus=9000' gives null.
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}

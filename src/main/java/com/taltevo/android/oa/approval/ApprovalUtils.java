/*
 * Reads the display text out of a field value filled in by the server. ApprovalEditor uses it for
 * each field's initial content.
 */
package com.taltevo.android.oa.approval;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

/**
 * Helpers of the approval forms.
 */
public class ApprovalUtils {

    /**
     * The text a field filled in by the server holds: the "text" of its JSON value, or the value
     * itself when it is plain text; "" when there is none.
     */
    public static String getDynamicFieldContent(GeneralFormFieldDTO dto) {
        String value = dto == null ? null : dto.getFieldValue();
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        // Only values that start with a brace after trimming are parsed: {"text":"abc"} gives abc,
        // an object without text gives "", and hello stays hello.
        if (value.trim().startsWith("{")) {
            try {
                PostApprovalFormTextValue text = GsonHelper.newGson().fromJson(value, PostApprovalFormTextValue.class);
                return text == null || text.getText() == null ? "" : text.getText();
            } catch (RuntimeException e) {
                return value;
            }
        }
        return value;
    }
}

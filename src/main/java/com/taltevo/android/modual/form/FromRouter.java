/*
 * Reads route extras and opens either the read-only form viewer or ApprovalActivity to fill in a
 * form.
 */
package com.taltevo.android.modual.form;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.modual.form.ui.FormViewerFragment;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;

/**
 * Opens the route zl://form/second/submit: a form already filled in (formValueId) is shown read
 * only; otherwise the form formId is opened to be filled in and submitted, under the given title
 * and for the given flow case.
 */
public class FromRouter {

    public static void route(Context context, Bundle extras) {
        if (extras == null) {
            return;
        }
        // A nonzero formValueId takes precedence: the viewer opens in horizontal layout and formId
        // is not read.
        long formValueId = extras.getLong("formValueId", 0L);
        if (formValueId != 0) {
            FormViewerFragment.actionActivity(context, formValueId, false);
            return;
        }
        long formId = extras.getLong("formId", 0L);
        // With neither id present the route does nothing.
        if (formId == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong(ApprovalActivity.KEY_FORM_ORIGINID, formId);
        bundle.putString(ApprovalActivity.KEY_DISPLAY_NAME, extras.getString("title"));
        // A missing title passes null and a missing flowCaseId passes 0.
        bundle.putLong("flowCaseId", extras.getLong("flowCaseId", 0L));
        ApprovalActivity.actionActivity(context, bundle);
    }
}

/*
 * Form viewer fragment that shows a v2 work report. It points the form value id at the report's
 * value id and titles the screen with the report's display name, both read from its arguments.
 */
package com.taltevo.android.oa.workreport.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.taltevo.android.modual.form.ui.FormViewerFragment;

/**
 * A v2 work report's form (the report's value is the form's value), under the report's title.
 */
public class WorkReportFormV2EditFragment extends FormViewerFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Written into the arguments before super.onViewCreated, so the value is already in
            // place when the parent's method runs; a missing reportValId gives 0.
            args.putLong(KEY_FORM_VALUE_ID, args.getLong("reportValId"));
            setTitle(args.getString("displayName"));
        }
        super.onViewCreated(view, savedInstanceState);
    }
}

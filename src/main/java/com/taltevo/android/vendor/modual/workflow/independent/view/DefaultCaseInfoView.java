/*
 * Shows a flow case as a vertical stack of TextViews, one per entity, rebuilt on every bindData
 * call.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

/**
 * Case info as a list of "key: value" rows, one per entity of the case.
 */
public class DefaultCaseInfoView extends BaseCaseInfoView {

    public LinearLayout mView;

    public DefaultCaseInfoView(Activity activity, Bundle bundle) {
        super(activity, bundle);
        mView = new LinearLayout(activity);
        mView.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void bindData(FlowCaseBriefDTO flowCase, GeneralFormValueDTO formValue) {
        // Rows are removed first, so binding again replaces them rather than appending. A null
        // case or a null entity list leaves the view empty.
        mView.removeAllViews();
        if (flowCase == null || flowCase.getEntities() == null) {
            return;
        }
        for (FlowCaseEntity entity : flowCase.getEntities()) {
            TextView textView = new TextView(mActivity);
            // With an empty key only the value is shown. Otherwise the row reads "key: value",
            // with a null value shown as nothing; for example, key "Room" with a null value gives
            // "Room: ".
            textView.setText(TextUtils.isEmpty(entity.getKey()) ? entity.getValue() : entity.getKey() + ": " + (entity.getValue() == null ? "" : entity.getValue()));
            mView.addView(textView);
        }
    }
}

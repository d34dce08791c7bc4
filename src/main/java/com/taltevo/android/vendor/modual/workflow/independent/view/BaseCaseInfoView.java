/*
 * Holds the activity and extras a case-info view is built with. Subclasses supply the view and
 * fill it in bindData. They must keep a public (Activity, Bundle) constructor, since
 * CaseInfoViewMapping builds them by reflection through it.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

/**
 * The case-info part of a flow case detail: built with the activity and its extras, shown by
 * getView, filled by bindData once the case (and its form value, if any) has loaded.
 */
public abstract class BaseCaseInfoView {

    public Activity mActivity;
    public Bundle mBundle;

    public BaseCaseInfoView(Activity activity, Bundle bundle) {
        mActivity = activity;
        mBundle = bundle;
    }

    public abstract View getView();

    public abstract void bindData(FlowCaseBriefDTO flowCase, GeneralFormValueDTO formValue);

    public void onDestroy() {
    }
}

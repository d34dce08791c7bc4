/*
 * Reads the payslip id, organization and period title from the intent extras, adds the info view,
 * then fetches the payslip items once in onCreate. The activity is its own RestCallback. RUNNING
 * opens the shared loading dialog, completion fills the info view and switches the dialog to its
 * success state, and an error or QUIT closes it. onDestroy closes the dialog as well, so none is
 * left open after the screen goes away.
 */
package com.taltevo.android.oa.salary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.salary.rest.ListPayslipsDetailRequest;
import com.taltevo.android.oa.salary.view.MyProgressDialog;
import com.taltevo.android.oa.salary.view.SalaryDetailInfoView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.salary.ListPayslipsDetailCommand;
import com.taltevo.rest.salary.ListPayslipsDetailRestResponse;

/**
 * 工资条详情: the items of the payslip "payslipDetailId", under its salary period as the title.
 * The loading dialog shows while the payslip loads, and its confirmed state once it has loaded.
 */
public class SalaryDetailActivity extends BaseFragmentActivity implements RestCallback {

    public long mPayslipDetailId;
    /**
     * Taken when the activity object is constructed; an organizationId extra replaces it in
     * onCreate.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public SalaryDetailInfoView mSalaryDetailInfoView;

    /**
     * onCreate reads getExtras() without a null check, so param is required; its keys are
     * payslipDetailId, organizationId and salaryPeriod.
     */
    public static void actionActivity(Context context, Bundle param) {
        Intent intent = new Intent(context, SalaryDetailActivity.class);
        intent.putExtras(param);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_detail);
        Bundle bundle = getIntent().getExtras();
        // A missing id becomes 0 and is still sent in the command.
        mPayslipDetailId = bundle.getLong("payslipDetailId", 0L);
        mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        // Without a salaryPeriod extra, the title falls back to the generic pay slip string.
        setTitle(bundle.getString("salaryPeriod", getString(R.string.pay_slip)));

        // The view is added to the ScrollView, which can hold only one direct child, before any
        // data arrives.
        mSalaryDetailInfoView = new SalaryDetailInfoView(this);
        ((ScrollView) findViewById(R.id.sv_salary_detail)).addView(mSalaryDetailInfoView.getView());

        ListPayslipsDetailCommand cmd = new ListPayslipsDetailCommand();
        cmd.setPayslipDetailId(mPayslipDetailId);
        cmd.setOrganizationId(mOrganizationId);
        ListPayslipsDetailRequest request = new ListPayslipsDetailRequest(this, cmd);
        request.setRestCallback(this);
        // Sent once per onCreate, so a recreated activity fetches again.
        executeRequest(request.call());
    }

    @Override
    public void onDestroy() {
        MyProgressDialog.cancelDialogForLoading();
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast holds because ListPayslipsDetailRequest sets ListPayslipsDetailRestResponse as
        // its response class.
        mSalaryDetailInfoView.bindData(((ListPayslipsDetailRestResponse) response).getResponse().getSalaryPeriodEmployeeEntities());
        // The dialog is not closed here but switched to its success state; onDestroy closes it at
        // the latest.
        MyProgressDialog.showDialogForLoading(this, MyProgressDialog.LOADING_SUC);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error the dialog closes and the info view is left unbound.
        MyProgressDialog.cancelDialogForLoading();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only RUNNING and QUIT are handled; every other state leaves the dialog as it is.
        switch (state) {
            case RUNNING:
                MyProgressDialog.showDialogForLoading(this, MyProgressDialog.LOADING);
                break;
            case QUIT:
                MyProgressDialog.cancelDialogForLoading();
                break;
            default:
                break;
        }
    }
}

/*
 * Starts the user authentication flow for a given form type and the enterprise serialized into the
 * bundle. Enterprises of organization type PM go straight to AuthCompanyActivity. For other
 * enterprises a background request fetches the auth form id while a progress dialog that ignores
 * the back key is shown. When the request returns, an ORGANIZATION form type opens the form page
 * for that id, or falls back to AuthCompanyActivity when no form id comes back.
 */
package com.taltevo.android.modual.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.address.GetUserAuthFormInfoRequest;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.GetUserAuthFormInfoRestResponse;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoCommand;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoDTO;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.organization.OrganizationType;
import com.taltevo.rest.userauth.business_value.UserAuthGeneralFormV2BusinessValueOrganizationInfo;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AuthUtils {

    /**
     * 数据 {@link com.taltevo.rest.enterprise.EnterpriseDTO}
     */
    public static final String KEY_ENTERPRISE_DTO = "key_enterprise_dto";
    /**
     * 是否从扫一扫流程
     */
    public static final String KEY_FROM_SCAN = "key_from_scan";


    /**
     * Returns without doing anything when the form type is null or DEFAULT, the bundle is null, or
     * the bundle's enterprise JSON is empty or parses to null; the same bundle is handed on
     * unchanged to AuthCompanyActivity.
     */
    public static void auth(Activity activity, AuthFormType authFormType, Bundle bundle) {
        if(authFormType == null || authFormType == AuthFormType.DEFAULT || bundle == null) {
            return;
        }

        EnterpriseDTO enterpriseDTO = null;
        String dto = bundle.getString(KEY_ENTERPRISE_DTO);
        if(!Utils.isNullString(dto)) {
            enterpriseDTO = GsonHelper.fromJson(dto, EnterpriseDTO.class);
        }
        if(enterpriseDTO == null) {
            return ;
        }

        // 物业公司走authCompany
        if(OrganizationType.fromCode(enterpriseDTO.getOrganizationType()) == OrganizationType.PM) {
            AuthCompanyActivity.actionActivity(activity, bundle);
            return;
        }


        // Copied into a local that is never reassigned so the anonymous task below can capture it,
        // which enterpriseDTO itself cannot be because it is reassigned.
        EnterpriseDTO finalEnterpriseDTO = enterpriseDTO;
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Long, Activity>(activity){
            public ProgressDialog mProgressDialog;
            // Consumes the back key so the dialog cannot be dismissed with it; together with
            // setCanceledOnTouchOutside(false) the dialog stays until hideProgressDialog runs.
            public DialogInterface.OnKeyListener mProgressDialogListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            return true;
                    }
                    return false;
                }
            };

            private void hideProgressDialog() {

                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }


            private void showProgress(Activity activity) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                showProgress(activity, activity.getString(R.string.waiting));
            }

            // Runs off the main thread and blocks on the request future for up to 60 seconds;
            // returns the form id, or null when the activity is gone, the response is empty, or
            // the wait is interrupted, fails or times out.
            @Override
            public Long doInBackground(Activity activity, Object... params) {
                if (activity == null || activity.isFinishing()) {
                    return null;
                }
                RequestFuture<GetUserAuthFormInfoRestResponse> requestFuture = RequestFuture.newFuture();
                GetUserAuthFormInfoCommand cmd = new GetUserAuthFormInfoCommand();
                cmd.setAuthFormType(authFormType.getCode());
                cmd.setModuleId(35000L);
                cmd.setModuleType("userauth");
                cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
                GetUserAuthFormInfoRequest request = new GetUserAuthFormInfoRequest(activity, cmd);
                // The same future is passed as both listeners of the request, so the get call
                // below waits for whichever outcome arrives.
                RestRequestManager.addRequest(new GsonRequest<>(request, requestFuture, requestFuture), activity);

                try {
                    GetUserAuthFormInfoDTO response = requestFuture.get(60, TimeUnit.SECONDS).getResponse();
                    if (response != null) {
                        return response.getFormId();
                    }

                }  catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                }

                return null;
            }

            // Skips all UI work when the activity is null or finishing; otherwise hides the
            // dialog, and every form type other than ORGANIZATION ends here.
            @Override
            public void onPostExecute(Activity activity, Long aLong) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                super.onPostExecute(activity, aLong);

                hideProgressDialog();
                switch (authFormType) {

                    // 认证到公司
                    case ORGANIZATION: {
                        // Both null, returned on any failure or timeout in doInBackground, and 0
                        // count as no form, so a 60-second timeout also leads to
                        // AuthCompanyActivity.
                        Long formId = aLong;

                        // 没有表单时走公司认证
                        if(formId == null || formId == 0) {
                            AuthCompanyActivity.actionActivity(activity, bundle);
                            return;
                        }

                        // The form page receives the enterprise id and name as JSON business data,
                        // alongside formId and a localized title.
                        UserAuthGeneralFormV2BusinessValueOrganizationInfo organizationInfo = new UserAuthGeneralFormV2BusinessValueOrganizationInfo();
                        organizationInfo.setOrganizationId(finalEnterpriseDTO.getId());
                        organizationInfo.setOrganizationName(finalEnterpriseDTO.getName());
                        Route routeShowForm = new Route.Builder(activity).
                                path("zl://form/second/submit").
                                withParam("formId", formId).
                                withParam("title", activity.getString(R.string.auth_please_edit_auth_info)).
                                withParam("businessData", GsonHelper.toJson(organizationInfo)).
                                build();
                        Router.open(routeShowForm);
                        break;
                    }

                    default:
                        break;
                }

            }

            // Shows the progress dialog on the main thread before the request starts, unless the
            // activity is already null or finishing.
            @Override
            public void onPreExecute(Activity activity) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                super.onPreExecute(activity);
                showProgress(activity);
            }

            // Reuses one dialog instance across calls, only updating its message, and does nothing
            // for a null message or a finishing activity.
            private void showProgress(Activity activity, String message) {

                if (message == null) {
                    return;
                }

                if (activity == null || activity.isFinishing()) {
                    return;
                }

                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(activity);
                }

                mProgressDialog.setMessage(message);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setOnKeyListener(mProgressDialogListener);
                mProgressDialog.show();

            }
        });

    }
}

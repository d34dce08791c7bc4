/*
 * Fetches one general form value by id and renders its fields through FormLayoutController in
 * viewer mode. The id and the layout choice come from the fragment arguments that actionActivity
 * sets. onViewCreated wires UiProgress around the scroll view and starts loadData. The response
 * reaches onRestComplete, which hands the form to updateUI. Errors and quits switch UiProgress,
 * and its retry callbacks call loadData again.
 */
package com.taltevo.android.modual.form.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.rest.GetGeneralFormValueByIdRequest;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdRestResponse;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Shows one filled-in general form, read only, fetched by its value id.
 */
public class FormViewerFragment extends BaseFragment implements RestCallback, UiProgress.Callback {

    public static final String KEY_FORM_VALUE_ID = "formValueId";
    public static final String KEY_VERTICAL_VIEWER = "isVerticalViewer";

    /**
     * Boxed so it can be handed to the command; stays null when the fragment has no arguments.
     */
    public Long mFormValueId;
    public boolean mIsVerticalViewer;

    public UiProgress mProgress;
    public LinearLayout mContainer;
    public FormLayoutController mFormLayoutController;

    public static void actionActivity(Context context, Long formValueId, boolean isVerticalViewer) {
        Bundle args = new Bundle();
        args.putLong(KEY_FORM_VALUE_ID, formValueId);
        args.putBoolean(KEY_VERTICAL_VIEWER, isVerticalViewer);
        FragmentLaunch.launch(context, FormViewerFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_viewer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Absent keys read as 0 and false.
            mFormValueId = args.getLong(KEY_FORM_VALUE_ID);
            mIsVerticalViewer = args.getBoolean(KEY_VERTICAL_VIEWER);
        }
        mFormLayoutController = new FormLayoutController(getContext());
        mContainer = (LinearLayout) view.findViewById(R.id.layout_container);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        mProgress = new UiProgress(getContext(), this);
        // UiProgress switches between its own states and the scroll view that holds the form.
        mProgress.attach((FrameLayout) view.findViewById(R.id.top_layout), scrollView);
        mProgress.loading();
        loadData();
    }

    /**
     * Sends the request only; the loading state is set once in onViewCreated.
     */
    private void loadData() {
        GetGeneralFormValueByIdCommand cmd = new GetGeneralFormValueByIdCommand();
        cmd.setFormValueId(mFormValueId);
        GetGeneralFormValueByIdRequest request = new GetGeneralFormValueByIdRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void updateUI(GeneralFormValueDTO formValue) {
        // Cleared first, so a reload replaces the earlier form instead of stacking a second one
        // below it.
        mContainer.removeAllViews();
        // With no form or no fields the page shows its empty state and the title stays unchanged.
        if (formValue == null || CollectionUtils.isEmpty(formValue.getFormFields())) {
            mProgress.loadingSuccessButEmpty();
            return;
        }
        // The page title follows the form name when there is one.
        if (!TextUtils.isEmpty(formValue.getFormName())) {
            setTitle(formValue.getFormName());
        }
        // With edit mode off, fields with no value are left out; titles line up unless a vertical
        // viewer was asked for.
        FormLayoutController.Config config = new FormLayoutController.Config();
        config.isEditMode = false;
        config.isVerticalViewer = mIsVerticalViewer;
        mContainer.addView(mFormLayoutController.inflateLayout(formValue.getFormFields(), config));
        mProgress.loadingSuccess();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        updateUI(((GetGeneralFormValueByIdRestResponse) response).getResponse());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Both retries send the same request again with the stored id.
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }
}

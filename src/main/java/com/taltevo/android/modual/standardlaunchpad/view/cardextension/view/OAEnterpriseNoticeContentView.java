/*
 * Shows an organisation's enterprise notice titles as tappable rows inside a launchpad card.
 * getView builds the container once and starts refresh; the response reaches onRestComplete, which
 * hands the notice list to updateUI. updateUI then tells the card host through
 * mOnContentViewListener whether to show or hide. Requests are registered with RestRequestManager
 * under this object, so destroy can cancel them all.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.enterprisenotice.EnterpriseNoticeConstants;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.oa.enterprisenotice.rest.ListEnterpriseNoticeByUserIdRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.notice.ListEnterpriseNoticeByUserIdRestResponse;
import com.taltevo.rest.notice.ListEnterpriseNoticeCommand;
import com.taltevo.rest.notice.ListEnterpriseNoticeResponse;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;

import java.util.List;

/**
 * Card body of the enterprise notices: the titles of the newest notices (at most three), each
 * opening its detail. The card hides while there are none.
 */
public class OAEnterpriseNoticeContentView extends BaseContentView implements RestCallback {

    public static final int MAX_COUNT = 3;

    public LinearLayout mView;
    public long mOrganizationId;

    public OAEnterpriseNoticeContentView(Context context, Bundle extras) {
        super(context, extras);
        // With no extras, or extras lacking organizationId, the current workbench organisation is
        // used.
        mOrganizationId = extras == null ? WorkbenchHelper.getOrgId() : extras.getLong("organizationId", WorkbenchHelper.getOrgId());
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = new LinearLayout(mContext);
            mView.setOrientation(LinearLayout.VERTICAL);
            // Loading is triggered by the first getView, so refresh runs once per container
            // created; later calls return the same container.
            refresh();
        }
        return mView;
    }

    @Override
    public void refresh() {
        ListEnterpriseNoticeCommand cmd = new ListEnterpriseNoticeCommand();
        cmd.setOrganizationId(mOrganizationId);
        // Asks the server for only as many notices as the card can show.
        cmd.setPageSize(MAX_COUNT);
        ListEnterpriseNoticeByUserIdRequest request = new ListEnterpriseNoticeByUserIdRequest(mContext, cmd);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void updateUI(List<MyEnterpriseNoticeDTO> notices) {
        mView.removeAllViews();
        if (notices == null || notices.isEmpty()) {
            // An empty or missing list hides the whole card rather than showing an empty body.
            mOnContentViewListener.onViewHided();
            return;
        }
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.margin_xl);
        // The MAX_COUNT bound still applies if the response holds more rows than the page size
        // requested.
        for (int i = 0; i < notices.size() && i < MAX_COUNT; i++) {
            final MyEnterpriseNoticeDTO notice = notices.get(i);
            TextView item = new TextView(mContext);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            item.setText(notice.getTitle());
            item.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Bundle bundle = new Bundle();
                    // A null id is sent as 0, so putLong is never handed a null to unbox.
                    bundle.putLong(EnterpriseNoticeConstants.KEY_ID, notice.getId() == null ? 0L : notice.getId());
                    bundle.putString(EnterpriseNoticeConstants.KEY_BULLETIN_TITLE, notice.getTitle());
                    // A notice is unread only when readFlag is exactly 0; a null flag counts as
                    // read, and a flag of 1 gives false.
                    bundle.putBoolean(EnterpriseNoticeConstants.IS_UNREAD, notice.getReadFlag() != null && notice.getReadFlag() == 0);
                    EnterpriseNoticeDetailActivity.actionActivity(mContext, bundle);
                }
            });
            mView.addView(item);
        }
        mOnContentViewListener.onViewShowed();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListEnterpriseNoticeResponse noticeResponse = ((ListEnterpriseNoticeByUserIdRestResponse) response).getResponse();
        updateUI(noticeResponse == null ? null : noticeResponse.getDtos());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors leave the previous rows and the card's visibility as they were.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void destroy() {
        RestRequestManager.cancelAll(this);
        // Clearing mView makes the next getView build a new container and request again.
        mView = null;
    }
}

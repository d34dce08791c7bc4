/*
 * Shows the organisation's meetings that have not ended as tappable rows in a launchpad card.
 * getView builds the container once and calls refresh; the response reaches updateUI through
 * onRestComplete, and updateUI reports show or hide to the card host through
 * mOnContentViewListener. destroy cancels the requests registered under this object and drops the
 * view, so a later getView starts over.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.rest.ListMyMeetingsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.ListMyMeetingsCommand;
import com.taltevo.rest.meeting.ListMyMeetingsResponse;
import com.taltevo.rest.meeting.ListMyMeetingsRestResponse;
import com.taltevo.rest.meeting.MeetingReservationSimpleDTO;

import java.util.List;

/**
 * Card body of the meeting reservations: the user's meetings that have not ended (at most
 * three), each opening its detail. The card hides while there are none.
 */
public class OAMeetingContentView extends BaseContentView implements RestCallback {

    public static final int MAX_COUNT = 3;

    public LinearLayout mView;
    public long mOrganizationId;

    public OAMeetingContentView(Context context, Bundle extras) {
        super(context, extras);
        // Falls back to the current workbench organisation when extras are absent or lack
        // organizationId; the same id is later passed to the detail screen.
        mOrganizationId = extras == null ? WorkbenchHelper.getOrgId() : extras.getLong("organizationId", WorkbenchHelper.getOrgId());
    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = new LinearLayout(mContext);
            mView.setOrientation(LinearLayout.VERTICAL);
            refresh();
        }
        return mView;
    }

    @Override
    public void refresh() {
        ListMyMeetingsCommand cmd = new ListMyMeetingsCommand();
        // Unlike the notice card, no page size is sent, so the MAX_COUNT loop bound alone limits
        // the rows shown.
        cmd.setEndFlag((byte) 0);
        cmd.setOrganizationId(mOrganizationId);
        ListMyMeetingsRequest request = new ListMyMeetingsRequest(mContext, cmd);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void updateUI(List<MeetingReservationSimpleDTO> meetings) {
        mView.removeAllViews();
        if (meetings == null || meetings.isEmpty()) {
            // With no meetings the card is hidden instead of showing an empty body.
            mOnContentViewListener.onViewHided();
            return;
        }
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.margin_xl);
        for (int i = 0; i < meetings.size() && i < MAX_COUNT; i++) {
            final MeetingReservationSimpleDTO meeting = meetings.get(i);
            TextView item = new TextView(mContext);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            // A meeting with no room name shows only its subject; otherwise the subject and the
            // room name appear on two lines.
            item.setText(TextUtils.isEmpty(meeting.getMeetingRoomName()) ? meeting.getSubject()
                    : meeting.getSubject() + "\n" + meeting.getMeetingRoomName());
            item.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("organizationId", mOrganizationId);
                    // A null id is sent as 0 rather than unboxed, so a tap does not throw here.
                    bundle.putLong("meetingReservationId", meeting.getId() == null ? 0L : meeting.getId());
                    OAMeetingDetailActivity.actionActivity(mContext, bundle);
                }
            });
            mView.addView(item);
        }
        mOnContentViewListener.onViewShowed();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListMyMeetingsResponse meetingsResponse = ((ListMyMeetingsRestResponse) response).getResponse();
        updateUI(meetingsResponse == null ? null : meetingsResponse.getDtos());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // A failed load leaves the rows and card visibility from the last successful load
        // unchanged.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void destroy() {
        RestRequestManager.cancelAll(this);
        // Only requests tagged with this object are cancelled; clearing mView means the next
        // getView rebuilds the container and reloads.
        mView = null;
    }
}

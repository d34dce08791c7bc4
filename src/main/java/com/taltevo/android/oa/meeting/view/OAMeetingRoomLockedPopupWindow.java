/*
 * Builds a full-screen popup and starts, in its constructor, the lookup of the reservation
 * covering one cell. The request is tagged with this object's toString; dismissing cancels
 * everything under that tag and then tells the listener whether to reload. The time label starts
 * from the cell's own date and bounds and is replaced by the reservation's times once they arrive.
 * Errors show the server's description in the status label.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.rest.GetMeetingReservationSimpleInfoByTimeUnitRequest;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.GetMeetingReservationSimpleByTimeUnitCommand;
import com.taltevo.rest.meeting.GetMeetingReservationSimpleInfoByTimeUnitRestResponse;
import com.taltevo.rest.meeting.MeetingReservationSimpleDTO;

/**
 * Popup over a taken span of the room schedule: it asks the server which reservation holds that
 * span and shows its subject, sponsor and time. When the server no longer has a reservation
 * there, the popup closes asking the schedule to reload.
 */
public class OAMeetingRoomLockedPopupWindow implements RestCallback {
    public Activity activity;
    public View mParent;
    public View mRoot;
    public PopupWindow mPopupWindow;
    public TextView mTvSubject, mTvSponsor, mTvTime, mTvStatus;
    public OnDismissListener mOnDismissListener;
    /**
     * Set only when the server returns no reservation for the cell; it is passed to the dismiss
     * listener so the caller knows to reload.
     */
    public boolean isRefresh;

    public OAMeetingRoomLockedPopupWindow(Activity activity, View parent, long meetingDate, long begin, long end,
                                          long organizationId, long meetingRoomId) {
        this.activity = activity;
        this.mParent = parent;
        mRoot = LayoutInflater.from(activity).inflate(R.layout.view_oa_meeting_room_locked, null);
        mTvSubject = mRoot.findViewById(R.id.tv_oa_meeting_room_locked_subject);
        mTvSponsor = mRoot.findViewById(R.id.tv_oa_meeting_room_locked_sponsor);
        mTvTime = mRoot.findViewById(R.id.tv_oa_meeting_room_locked_time);
        mTvStatus = mRoot.findViewById(R.id.tv_oa_meeting_room_locked_status);
        // Shows the tapped cell's span at once, before the reply arrives.
        mTvTime.setText(DateHelper.getMyMeetingDate(meetingDate, begin, end));
        mRoot.findViewById(R.id.tv_oa_meeting_room_locked_close).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });

        mPopupWindow = new PopupWindow(mRoot, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Color 0 is fully transparent; this drawable is set together with outside-touch, so taps
        // outside the content close the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        // Being focusable lets the back key dismiss the popup.
        mPopupWindow.setFocusable(true);
        // Runs on every dismissal, whether it comes from the close button, an outside tap or an
        // empty reply.
        mPopupWindow.setOnDismissListener(() -> {
            // Cancelling under this object's tag keeps a late reply from landing on a closed
            // popup; the default Object.toString gives each popup its own tag.
            RestRequestManager.cancelAll(toString());
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(isRefresh);
            }
        });

        GetMeetingReservationSimpleByTimeUnitCommand command = new GetMeetingReservationSimpleByTimeUnitCommand();
        command.setOrganizationId(organizationId);
        command.setMeetingRoomId(meetingRoomId);
        command.setMeetingDate(meetingDate);
        command.setCellBeginTime(begin);
        command.setCellEndTime(end);
        GetMeetingReservationSimpleInfoByTimeUnitRequest request = new GetMeetingReservationSimpleInfoByTimeUnitRequest(activity, command);
        request.setRestCallback(this);
        // The request starts as soon as the popup is built, even before show is called.
        RestRequestManager.addRequest(request.call(), toString());
    }

    public void show() {
        mPopupWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        MeetingReservationSimpleDTO dto = ((GetMeetingReservationSimpleInfoByTimeUnitRestResponse) response).getResponse();
        // No reservation in the cell means the schedule on screen is out of date, so the popup
        // closes and asks for a reload.
        if (dto == null) {
            isRefresh = true;
            dismiss();
            return true;
        }
        mTvSubject.setText(dto.getSubject());
        mTvSponsor.setText(dto.getSponsorName());
        mTvStatus.setText(dto.getShowStatus());
        // The time is replaced only when date, begin and end are all present; if, for example, the
        // end time is null, the cell's own span stays.
        if (dto.getMeetingDate() != null && dto.getExpectBeginTime() != null && dto.getExpectEndTime() != null) {
            mTvTime.setText(DateHelper.getMyMeetingDate(dto.getMeetingDate(), dto.getExpectBeginTime(), dto.getExpectEndTime()));
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The status label shows the error text instead, and the other labels keep whatever they
        // were inflated with.
        mTvStatus.setText(errorDescription);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    public interface OnDismissListener {
        void onDismiss(boolean isRefresh);
    }
}

/*
 * Builds a full-screen popup from view_oa_meeting_room_notice that shows a room's name as its
 * title and its bulletin as its body, and closes it from the close button. The constructor
 * inflates and fills the view and sets up the PopupWindow. show, isShowing and dismiss only
 * forward to that window, so the constructor must run before them. mParent must be attached to a
 * window when show is called.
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
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.MeetingRoomDetailInfoDTO;

/**
 * Centered popup with a meeting room's notice (bulletin); the close button or a tap outside
 * closes it.
 */
public class OAMeetingRoomNoticePopupWindow {
    public Activity activity;
    public View mParent;
    public View mRoot;
    public PopupWindow mPopupWindow;

    public OAMeetingRoomNoticePopupWindow(Activity activity, View parent, MeetingRoomDetailInfoDTO dto) {
        this.activity = activity;
        this.mParent = parent;
        mRoot = LayoutInflater.from(activity).inflate(R.layout.view_oa_meeting_room_notice, null);
        TextView title = mRoot.findViewById(R.id.tv_oa_meeting_room_notice_title);
        TextView content = mRoot.findViewById(R.id.tv_oa_meeting_room_notice_content);
        // A null dto leaves both texts blank instead of throwing, so the popup can still be shown
        // and closed.
        title.setText(dto == null ? "" : dto.getName());
        content.setText(dto == null || dto.getBulletin() == null ? "" : dto.getBulletin());
        mRoot.findViewById(R.id.tv_oa_meeting_room_notice_close).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                dismiss();
            }
        });

        mPopupWindow = new PopupWindow(mRoot, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The background is transparent. With outside touch and focus enabled, a tap outside the
        // window or the back key dismisses it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    public void show() {
        mPopupWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}

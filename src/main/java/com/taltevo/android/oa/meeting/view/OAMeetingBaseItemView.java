/*
 * Abstract base for meeting detail item views. Subclasses build their View lazily in getView, then
 * fill it from a list of meeting attachments in bindData, using the context kept from
 * construction.
 */
package com.taltevo.android.oa.meeting.view;

import android.content.Context;
import android.view.View;

import com.taltevo.rest.meeting.MeetingAttachmentDTO;

import java.util.List;

public abstract class OAMeetingBaseItemView {

    public static final String TAG = OAMeetingBaseItemView.class.getSimpleName();
    public Context mContext;
    public View mView;

    public OAMeetingBaseItemView(Context context){
        mContext = context;
    }

    public abstract void bindData(List<MeetingAttachmentDTO> list, boolean showView);


    /**
     * 返回View
     */
    public abstract View getView();
}

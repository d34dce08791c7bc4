/*
 * Shows an open/closed button for a free-stuff post and lets its creator switch the status.
 * bindView parses the embedded JSON into dto, sets isOwner by comparing the post's creator uid
 * with the local uid, and styles the button through updateUI. A tap by the owner sends an
 * UpdateFreeStuffRequest asking for the opposite status, tagged REST_ON or REST_OFF. The class is
 * its own callback: onRestComplete uses that tag to store the new status in dto, restyle the
 * button and show a toast, while onRestStateChanged shows and hides the handler's progress
 * indicator.
 */
package com.taltevo.android.forum.display.embed;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.UpdateFreeStuffRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.FreeStuffCommand;
import com.taltevo.rest.forum.FreeStuffDTO;
import com.taltevo.rest.forum.FreeStuffStatus;

public class FreeStuff extends PostView implements RestCallback {

    public FreeStuffDTO dto;
    /**
     * Stays false until a bind with parseable JSON sets it; while false, taps send no request.
     */
    public boolean isOwner = false;
    public TextView tvOnoff;
    public static final int REST_ON = 1;
    public static final int REST_OFF = 2;

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_onoff:
                    if (!isOwner) {
                        return;
                    }

                    if (dto == null) {
                        return;
                    }

                    // The current status picks the request: OPEN asks to close and CLOSE asks to
                    // reopen, while any other status sends nothing.
                    byte status = dto.getStatus();
                    switch (FreeStuffStatus.fromCode(status)) {
                        case OPEN: // 点击关闭
                            update(false);
                            break;
                        case CLOSE: // 点击开启
                            update(true);
                            break;
                    }
                    break;
            }
        }
    };

    public FreeStuff(android.app.Activity context, PostHandler handler, byte option) {
        super(context, handler, option);
    }

    /**
     * 请求修改接口
     * @param isOn
     */
    private void update(boolean isOn) {
        // The command carries the post id and the target status code; the current dto is not
        // changed here.
        FreeStuffCommand command = new FreeStuffCommand();
        command.setId(post.getPostDTO().getId());
        if (isOn) {
            command.setStatus(FreeStuffStatus.OPEN.getCode());
        } else {
            command.setStatus(FreeStuffStatus.CLOSE.getCode());
        }

        // The request id records which status was asked for, so onRestComplete can apply it; the
        // button changes only after the call completes, not on tap.
        UpdateFreeStuffRequest request = new UpdateFreeStuffRequest(context, command, post);
        if(isOn){
            request.setId(REST_ON);
        }else{
            request.setId(REST_OFF);
        }

        request.setRestCallback(this);
        handler.call(request.call());
    }

    /**
     * Styles the button from status and ownership. An owner gets the button_rec_green_light
     * background with deal_close, unselected, for OPEN, or deal_reopen, selected, for CLOSE.
     * Others get a flat colour background with deal_in_progress or deal_done. Any other status
     * leaves the button unchanged.
     */
    private void updateUI(byte status) {
        switch (FreeStuffStatus.fromCode(status)){
            case OPEN:
                if (isOwner) {
                    tvOnoff.setText(context.getString(R.string.deal_close));
                    tvOnoff.setBackgroundResource(R.drawable.button_rec_green_light);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_theme));
                    tvOnoff.setSelected(false);
                } else {
                    tvOnoff.setText(context.getString(R.string.deal_in_progress));
                    tvOnoff.setBackgroundResource(R.color.bg_deal_in_progress);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                }
                break;
            case CLOSE:
                if (isOwner) {
                    tvOnoff.setText(context.getString(R.string.deal_reopen));
                    tvOnoff.setBackgroundResource(R.drawable.button_rec_green_light);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                    tvOnoff.setSelected(true);
                } else {
                    tvOnoff.setText(context.getString(R.string.deal_done));
                    tvOnoff.setBackgroundResource(R.color.bg_deal_done);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
                }
                break;
        }
    }

    @Override
    public void bindView() {
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), FreeStuffDTO.class);
        // Without parseable JSON, binding stops before isOwner and the button are updated, so both
        // keep their earlier values.
        if(dto == null)
            return;

        // Worked out again on every bind from the uid stored in local preferences.
        isOwner = (post.getPostDTO().getCreatorUid() == LocalPreferences.getUid(context));
        updateUI(dto.getStatus());
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_onoff, null);
        tvOnoff = (TextView) view.findViewById(R.id.tv_onoff);
        tvOnoff.setOnClickListener(mMildClickListener);
        return view;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The request id set in update decides the new status; dto is updated too, so the next tap
        // asks for the opposite change.
        switch (request.getId()) {
            case REST_ON:
                dto.setStatus(FreeStuffStatus.OPEN.getCode());
                updateUI(FreeStuffStatus.OPEN.getCode());

                ToastManager.showToastShort(context, context.getString(R.string.deal_opened));
                break;
            case REST_OFF:
                dto.setStatus(FreeStuffStatus.CLOSE.getCode());
                updateUI(FreeStuffStatus.CLOSE.getCode());

                ToastManager.showToastShort(context, context.getString(R.string.deal_closed));
                break;
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator; QUIT and DONE both hide it.
        switch(state){
            case RUNNING:
                handler.progressShow();
                break;
            case QUIT:
            case DONE:
                handler.progressHide();
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Returns false without touching dto or the button, so after a failed call the old status
        // stays on screen.
        return false;
    }
}

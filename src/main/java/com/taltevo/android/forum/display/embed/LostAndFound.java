/*
 * Shows and toggles the open or closed state of a post's embedded lost-and-found item using one
 * button. bindView parses the embedded JSON into a LostAndFoundDTO, treats the viewer as owner
 * when the post's creator uid equals the locally stored uid, and then calls updateUI to style the
 * button from status and ownership. Only an owner's click acts: it sends an
 * UpdateLostAndFoundRequest for the opposite status, with the progress indicator following the
 * request state. On completion, the request id decides which status is written to the dto, drawn
 * and announced in a toast.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.forum.UpdateLostAndFoundRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.LostAndFoundCommand;
import com.taltevo.rest.forum.LostAndFoundDTO;
import com.taltevo.rest.forum.LostAndFoundStatus;

public class LostAndFound extends PostView implements RestCallback {

    /**
     * This is recomputed on every bind before updateUI runs, since both updateUI and the click
     * handler branch on it.
     */
    public boolean isOwner = false;
    public LostAndFoundDTO dto;
    public TextView tvOnoff;
    /**
     * These request ids let onRestComplete tell a reopen from a close, because this view is the
     * callback for both.
     */
    public final static int REST_ON = 1;
    public final static int REST_OFF = 2;

    public LostAndFound(Activity activity, PostHandler phandler, byte flag) {
        super(activity, phandler, flag);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_onoff, null);
        tvOnoff = (TextView) view.findViewById(R.id.tv_onoff);
        tvOnoff.setOnClickListener(mMildClickListener);
        return view;
    }

    @Override
    public void bindView() {
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LostAndFoundDTO.class);
        if(dto == null){
            return;
        }
        isOwner = post.getPostDTO().getCreatorUid() == LocalPreferences.getUid(context);
        updateUI(dto.getStatus());
    }

    /**
     * The text and colors depend on both status and ownership. Only the owner branches set the
     * selected state: false while open and true while closed.
     */
    private void updateUI(byte status){
        switch (LostAndFoundStatus.fromCode(status)){
            case OPEN:
                if(isOwner) {
                    tvOnoff.setText(context.getString(R.string.deal_closed));
                    tvOnoff.setBackgroundResource(R.drawable.button_rec_green_light);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_theme));
                    tvOnoff.setSelected(false);
                }else{
                    tvOnoff.setText(context.getString(R.string.deal_in_progress));
                    tvOnoff.setBackgroundResource(R.color.bg_deal_in_progress);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                }
                break;
            case CLOSE:
                if(isOwner) {
                    tvOnoff.setText(context.getString(R.string.deal_reopen));
                    tvOnoff.setBackgroundResource(R.drawable.button_rec_green_light);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                    tvOnoff.setSelected(true);
                }else{
                    tvOnoff.setText(context.getString(R.string.deal_done));
                    tvOnoff.setBackgroundResource(R.color.bg_deal_done);
                    tvOnoff.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
                }
                break;
        }
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.tv_onoff:
                    // Non-owners see a styled label, but their clicks return before the dto is
                    // read.
                    if(!isOwner){
                        return;
                    }
                    if(dto == null){
                        return;
                    }
                    byte status = dto.getStatus();
                    switch (LostAndFoundStatus.fromCode(status)){
                        case OPEN:
                            // Each click asks for the opposite of the current status: OPEN leads
                            // to update(false), which sends CLOSE, and CLOSE leads to
                            // update(true), which sends OPEN.
                            update(false);
                            break;
                        case CLOSE:
                            update(true);
                            break;
                    }
                    break;
            }
        }
    };

    private void update(boolean enable){
        // The dto is left unchanged here and is updated only in onRestComplete, so a request that
        // fails leaves the button as it was.
        LostAndFoundCommand cmd = new LostAndFoundCommand();
        cmd.setId(post.getPostDTO().getId());
        if(enable){
            cmd.setStatus(LostAndFoundStatus.OPEN.getCode());
        }else{
            cmd.setStatus(LostAndFoundStatus.CLOSE.getCode());
        }
        UpdateLostAndFoundRequest request = new UpdateLostAndFoundRequest(context, cmd, post);
        if(enable){
            request.setId(REST_ON);
        }else{
            request.setId(REST_OFF);
        }

        request.setRestCallback(this);
        this.handler.call(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state){
        // RUNNING shows progress. Both DONE and QUIT hide it, so the indicator is cleared whether
        // the request finished or stopped.
        switch (state){
            case RUNNING:
                this.handler.progressShow();
                break;
            case DONE:
            case QUIT:
                this.handler.progressHide();
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The id set in update decides the outcome. For example, a request tagged REST_OFF stores
        // CLOSE in the dto, redraws the button with it and shows the closed toast.
        switch (request.getId()){
            case REST_ON:
                dto.setStatus(LostAndFoundStatus.OPEN.getCode());
                updateUI(LostAndFoundStatus.OPEN.getCode());
                ToastManager.showToastShort(context, context.getString(R.string.deal_opened));
                break;
            case REST_OFF:
                dto.setStatus(LostAndFoundStatus.CLOSE.getCode());
                updateUI(LostAndFoundStatus.CLOSE.getCode());
                ToastManager.showToastShort(context, context.getString(R.string.deal_closed));
                break;
        }
        return true;
    }
}

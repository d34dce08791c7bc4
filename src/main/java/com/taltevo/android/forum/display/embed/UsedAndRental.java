/*
 * Renders the open/closed toggle embedded in a forum post and lets the post's creator flip it.
 * bindView parses the post's embedded JSON into dto, decides ownership by comparing the creator
 * uid with the locally stored uid, and paints the button. A click by the owner sends an update
 * request through the PostHandler. onRestComplete then writes the confirmed status into dto and
 * repaints. The request id carries which direction was asked for, so the callback knows which
 * status to apply. newView has to run before bindView, because updateUI writes to tvOnoff and only
 * newView assigns it.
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
import com.taltevo.android.rest.forum.UpdateUsedAndRentalRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.UsedAndRentalCommand;
import com.taltevo.rest.forum.UsedAndRentalDTO;
import com.taltevo.rest.forum.UsedAndRentalStatus;

public class UsedAndRental extends PostView implements RestCallback {

    public TextView tvOnoff;

    /**
     * Set on each bind where the JSON parses; it gates clicks and chooses between the owner and
     * the viewer styling in updateUI.
     */
    public boolean isOwner = false;

    public UsedAndRentalDTO dto;

    /**
     * Request ids that record the target status, so onRestComplete can tell an open request from a
     * close request.
     */
    public static final int REST_ON = 1;

    public static final int REST_OFF = 2;

    public UsedAndRental(Activity context, PostHandler handler, byte mode) {
        super(context, handler, mode);
    }

    @Override
    public void bindView() {
        // When parsing yields null, bind stops here, and the button keeps whatever text and
        // colours it had before.
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), UsedAndRentalDTO.class);
        if (dto == null) {
            return;
        }

        isOwner = post.getPostDTO().getCreatorUid() == LocalPreferences.getUid(context);
        updateUI(dto.getStatus());
    }

    @Override
    public View newView() {
        View v = View.inflate(context, R.layout.embed_onoff, null);
        tvOnoff = (TextView) v.findViewById(R.id.tv_onoff);
        tvOnoff.setOnClickListener(mMildClickListener);
        return v;
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {

            switch (view.getId()) {
                case R.id.tv_onoff:
                    // Clicks from anyone but the creator fall through and do nothing.
                    if (isOwner) {
                        if (dto == null) {
                            return;
                        }
                        byte status = dto.getStatus();
                        // The request asks for the opposite of the current status: OPEN sends
                        // update(false) to close the deal, and CLOSE sends update(true) to reopen
                        // it.
                        switch (UsedAndRentalStatus.fromCode(status)) {
                            case OPEN:
                                update(false);
                                break;
                            case CLOSE:
                                update(true);
                                break;
                        }
                    }

                    break;
            }
        }
    };

    /**
     * isOpen is the status wanted after the call, not the current one.
     */
    private void update(boolean isOpen) {
        UsedAndRentalCommand cmd = new UsedAndRentalCommand();
        cmd.setId(post.getPostDTO().getId());

        if (isOpen) {
            cmd.setStatus(UsedAndRentalStatus.OPEN.getCode());
        } else {
            cmd.setStatus(UsedAndRentalStatus.CLOSE.getCode());
        }

        RestRequestBase request = new UpdateUsedAndRentalRequest(context, cmd, post);
        if (isOpen) {
            request.setId(REST_ON);
        } else {
            request.setId(REST_OFF);
        }

        request.setRestCallback(this);
        handler.call(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // dto and the button change only after the server reports success, so a failed call leaves
        // both showing the old status.
        switch (request.getId()) {
            case REST_ON:
                dto.setStatus(UsedAndRentalStatus.OPEN.getCode());
                updateUI(UsedAndRentalStatus.OPEN.getCode());
                ToastManager.showToastShort(context, context.getString(R.string.deal_opened));
                break;
            case REST_OFF:
                dto.setStatus(UsedAndRentalStatus.CLOSE.getCode());
                updateUI(UsedAndRentalStatus.CLOSE.getCode());
                ToastManager.showToastShort(context, context.getString(R.string.deal_closed));
                break;
        }

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress is shown while the request runs and hidden on either QUIT or DONE, so it is not
        // left on screen when the request ends without completing.
        switch (state) {
            case RUNNING:
                handler.progressShow();
                break;
            case QUIT:
            case DONE:
                handler.progressHide();
                break;
        }
    }

    /**
     * Four cases: the owner sees an action label ("close" when open, "reopen" when closed), and
     * others see a state label ("in progress" or "done"). Only the owner branches set the selected
     * flag: false when open, true when closed.
     */
    private void updateUI(byte status) {
        switch (UsedAndRentalStatus.fromCode(status)) {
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
}

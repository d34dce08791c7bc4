/*
 * Draws a voice comment as one control whose selected state shows playback. A tap asks the app's
 * shared player to play the bound comment's first attachment, and the player's onStop callback
 * clears the state. The view is built once and rebound for each comment, so the path lives in a
 * field that is read at tap time.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.rest.comment.AttachmentDTO;

import java.util.List;

/**
 * A comment of one voice message: tapping the control plays it.
 */
public class AudioCommentView extends BaseCommentView implements PlayVoice.OnVoiceStatusChanged {

    public TextView tvVoice;
    public String resPath;

    public AudioCommentView(Activity context, int type) {
        super(context, type);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, layoutId(), null);
        tvVoice = (TextView) view.findViewById(R.id.tv_comment_voice);
        tvVoice.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                PlayVoice play = TaltevoApp.getPlayVoice();
                // Selected only if a player exists, a path is bound and play() returns true; in
                // any other case the tap leaves the control unselected.
                tvVoice.setSelected(play != null && !TextUtils.isEmpty(resPath) && play.play(resPath, v, AudioCommentView.this));
            }
        });
        return view;
    }

    /**
     * Subclasses override this to use another layout; it must still contain tv_comment_voice.
     */
    protected int layoutId() {
        return R.layout.comment_view_audio;
    }

    @Override
    public void bindView() {
        List<AttachmentDTO> attachments = wrapper.getCommentDTO().getAttachments();
        // Only the first attachment is played; a null or empty attachment list gives a null path,
        // which keeps taps from playing anything.
        resPath = attachments == null || attachments.isEmpty() ? null : attachments.get(0).getContentUrl();
        // Cleared on every bind, so a reused view does not show the previous comment as playing.
        tvVoice.setSelected(false);
    }

    @Override
    public void onPrepare(int code) {
    }

    @Override
    public void onStop() {
        tvVoice.setSelected(false);
    }
}

/*
 * Shows a voice-control button for a post whose first attachment is audio. bindView takes that
 * attachment's URL, has the PlayVoice from the handler preload it, and sets the click listener. A
 * click starts playback and marks the button selected. PlayVoice later calls onStop, which clears
 * the selection.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.util.List;

/**
 * hold post_item_audio
 */

public class Audio extends PostView implements PlayVoice.OnVoiceStatusChanged {
    public PlayVoice play;
    public String resPath;
    public TextView tvAudio;

    public Audio(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
        // play may be null, and each use of it checks for that before calling.
        this.play = handler.getPlayVoice();
    }

    @Override
    public void bindView() {
        // With no attachments, or when the first attachment is not audio, bindView returns without
        // touching the button.
        if (post.getPostDTO().getAttachments() == null || post.getPostDTO().getAttachments().size() == 0) {
            return;
        }
        List<AttachmentDTO>  attachList =post.getPostDTO().getAttachments();
        if(!attachList.get(0).getContentType().equals(PostContentType.AUDIO.getCode())){
            return;
        }
        resPath = post.getPostDTO().getAttachments().get(0).getContentUrl();
        if (play != null) {
            play.prepareLoad(resPath);
        }
        tvAudio.setVisibility(View.VISIBLE);
        // Reset to unselected because a reused view may still show the playing state of the post
        // bound before.
        tvAudio.setSelected(false);
        tvAudio.setOnClickListener(mMildClickListener);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_audio, null);
        tvAudio = (TextView) view.findViewById(R.id.tv_voice_control);

        return view;
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (play == null) {
                return;
            }

            // The button is selected only when a path exists and play reports success. Passing
            // Audio.this lets PlayVoice call onStop when playback ends.
            if (!TextUtils.isEmpty(resPath) && play.play(resPath, v, Audio.this)) {
                tvAudio.setSelected(true);
            } else {
                tvAudio.setSelected(false);
            }
        }
    };

    @Override
    public void onPrepare(int code) {

    }

    @Override
    public void onStop() {
        tvAudio.setSelected(false);
    }
}

/*
 * Shows a post's text together with a voice-control button for an audio first attachment. bindView
 * sets the text, has the handler's PlayVoice preload the attachment, and sets the click listener.
 * A click plays the audio and selects the button, and the onStop callback clears the selection.
 * The text style depends on inDetail, which is applied only when the view is first built.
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
 * hold post_item_txt_audio
 */

public class TxtAudio extends PostView implements PlayVoice.OnVoiceStatusChanged {
    public PlayVoice play;
    public String resPath;
    public TextView tvPostContent;
    public TextView tvAudio;

    public TxtAudio(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
        // May be null; the click listener checks it, and bindView skips preloading when it is
        // null.
        this.play = handler.getPlayVoice();
    }

    @Override
    public void bindView() {
        // The text is set before the attachment checks, so it shows even when the post has no
        // audio.
        tvPostContent.setText(post.getPostDTO().getContent());
        List<AttachmentDTO> attachList =post.getPostDTO().getAttachments();
        // With no attachments, or when the first is not audio, the button is left untouched.
        if (attachList == null || attachList.size() == 0) {
            return;
        }
        if(!attachList.get(0).getContentType().equals(PostContentType.AUDIO.getCode())){
            return;
        }

        resPath = post.getPostDTO().getAttachments().get(0).getContentUrl();
        if (play != null) {
            play.prepareLoad(resPath);
        }
        tvAudio.setVisibility(View.VISIBLE);
        // Reset because a reused view may still show the playing state of an earlier post.
        tvAudio.setSelected(false);
        tvAudio.setOnClickListener(mMildClickListener);

    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.post_item_txt_audio, null);
        tvPostContent = (TextView) view.findViewById(R.id.tv_post_content);
        tvAudio = (TextView) view.findViewById(R.id.tv_voice_control);

        // Applied once at creation. Since getView caches the view, a later bind with a different
        // inDetail keeps the first style. In a list the text is clamped and ellipsized in a gray
        // normal style; in detail it is unclamped in a larger black style.
        if(!inDetail){
            tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
            tvPostContent.setEllipsize(TextUtils.TruncateAt.END);
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
        }else{
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
        }

        return view;
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (play == null) {
                return;
            }

            // Selected only when a path exists and play reports success; passing TxtAudio.this
            // routes the later onStop back here.
            if (!TextUtils.isEmpty(resPath) && play.play(resPath, v, TxtAudio.this)) {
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
        // Called by PlayVoice when playback stops, so the button returns to its idle look.
        tvAudio.setSelected(false);
    }
}

/*
 * Reuses its parent's voice control and playback, with a layout that adds a text line.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * A comment of text and one voice message.
 */
public class TxtAudioCommentView extends AudioCommentView {

    public TxtAudioCommentView(Activity context, int type) {
        super(context, type);
    }

    @Override
    protected int layoutId() {
        return R.layout.comment_view_txt_audio;
    }

    @Override
    public void bindView() {
        // Super binds the voice path first; the text view is then looked up again on each bind,
        // which relies on view being set before bindView runs.
        super.bindView();
        ((TextView) view.findViewById(R.id.tv_comment_content)).setText(wrapper.getCommentDTO().getContent());
    }
}

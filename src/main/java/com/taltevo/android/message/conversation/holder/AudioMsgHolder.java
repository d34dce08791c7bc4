/*
 * Renders voice-message bubbles, on top of GeneralMsgHolder's shared row with avatar, status icons
 * and click routing. renderContent inflates a left or right audio view into the content area once,
 * caches it as that area's tag, and shows the duration. onContentClick reads the same tag to start
 * playback, so a bubble must be rendered before it can be clicked. Long press and retry both end
 * in resending or deleting by conversation message id.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.messaging.AudioBody;


public class AudioMsgHolder extends GeneralMsgHolder {
    /**
     * Player taken from TaltevoApp; renderContent also uses it to pre-load each bubble's audio.
     */
    public PlayVoice playVoice;
    public AudioMsgHolder(Conversation conversation) {
        super(conversation);

        playVoice = TaltevoApp.getPlayVoice();
    }


    /**
     * Audio views cached as the tag of the content layout, separate from the parent holder's tag
     * on the row view.
     */
    public class ViewHolder {
        public ImageView imageView;
        public TextView duration;

        private ViewHolder() {}
    }

    @Override
    public void onContentClick(GeneralMsg msg, ViewGroup contentLayout) {
        String url = ((AudioBody)msg.body).getUrl();
        ViewHolder holder = (ViewHolder) contentLayout.getTag();

        // Both image arguments are the same bubble icon; the fourth argument is 0 for the user's
        // own messages and 1 for received ones.
        playVoice.play(url, holder.imageView, holder.imageView, msg.myself ? 0 : 1, null);
    }

    @Override
    public boolean onContentLongClick(final GeneralMsg generalMsg, ViewGroup contentLayout) {
        return showResendOrDeleteDialog(generalMsg);
    }

    @Override
    public void onRetryClicked(final GeneralMsg generalMsg) {
        new AlertDialog.Builder(getContext())
            .setTitle("")
            .setMessage(getContext().getString(R.string.msg_retry_confirm))
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton("重发", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getConversation().resendMessage(generalMsg.conversationMessageId);
                }
            }).create().show();
    }

    @Override
    public void renderContent(GeneralMsg msg, ViewGroup contentLayout) {
        ViewHolder holder = (ViewHolder) contentLayout.getTag();
        // No tag means this content area has not been filled yet; its left or right layout is
        // chosen from the first message rendered into it.
        if (null == holder) {
            holder = new ViewHolder();
            View childView;
            if (msg.myself) {
                childView = LayoutInflater.from(contentLayout.getContext()).
                        inflate(R.layout.conversation_msg_holder_item_audio_right, contentLayout, false);
            } else {
                childView = LayoutInflater.from(contentLayout.getContext()).
                        inflate(R.layout.conversation_msg_holder_item_audio_left, contentLayout, false);
            }

            holder.imageView = childView.findViewById(R.id.message_item_content);
            holder.duration = childView.findViewById(R.id.message_item_duration);
            contentLayout.addView(childView);

            contentLayout.setTag(holder);
        }

        AudioBody body = (AudioBody) msg.body;
        playVoice.prepareLoad(body.getUrl());
        // A duration of 12 is shown as 12 followed by a double quote; one that Utils.isNullString
        // reports empty shows nothing.
        String duration = Utils.isNullString(body.getDuration()) ? "" : body.getDuration() + "\"";

        holder.duration.setText(duration);
    }
}

/*
 * Renders text rows as a padded TextView that shows the string form of the body. A long click
 * hands off to showResendOrDeleteDialog, and retry resends the stored row by its id.
 */
package com.taltevo.android.message.conversation.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.utils.DensityUtils;

/**
 * Draws a text message (and the title line of a link message).
 */
public class TextMsgHolder extends GeneralMsgHolder {

    public TextMsgHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    public void onContentClick(GeneralMsg generalMsg, ViewGroup contentLayout) {
    }

    @Override
    public boolean onContentLongClick(GeneralMsg generalMsg, ViewGroup contentLayout) {
        return showResendOrDeleteDialog(generalMsg);
    }

    @Override
    public void onRetryClicked(GeneralMsg generalMsg) {
        getConversation().resendMessage(generalMsg.conversationMessageId);
    }

    @Override
    public void renderContent(GeneralMsg msg, ViewGroup contentLayout) {
        // The TextView is cached in the layout's tag so recycled rows reuse it; the tag must hold
        // only this TextView or null.
        TextView textView = (TextView) contentLayout.getTag();
        if (textView == null) {
            textView = new TextView(contentLayout.getContext());
            int padding = DensityUtils.dp2px(contentLayout.getContext(), 10);
            textView.setPadding(padding, padding, padding, padding);
            contentLayout.addView(textView);
            contentLayout.setTag(textView);
        }
        // A null body shows an empty text instead of "null".
        textView.setText(msg.body == null ? "" : String.valueOf(msg.body));
    }
}

package com.taltevo.android.message.conversation.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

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
    public boolean onContentLongClick(final GeneralMsg generalMsg, ViewGroup contentLayout) {
        // As AudioMsgHolder: resend (only after a failed send) above delete.
        List<OperationItem> operationItems = new ArrayList<>();
        if (generalMsg.state == 2) {
            operationItems.add(new OperationItem(getString(R.string.context_menu_resend), 0));
        }
        operationItems.add(new OperationItem(getString(R.string.context_menu_delete), 2));
        showOperationDialog(operationItems, new OnOperationSelectedListener() {
            @Override
            public void OnOperationSelected(OperationItem operationItem) {
                if (operationItem.operationId == 0 && generalMsg.state == 2) {
                    getConversation().resendMessage(generalMsg.conversationMessageId);
                } else if (operationItem.operationId == 2) {
                    getConversation().deleteMessage(generalMsg.conversationMessageId);
                }
            }
        });
        return true;
    }

    @Override
    public void onRetryClicked(GeneralMsg generalMsg) {
        getConversation().resendMessage(generalMsg.conversationMessageId);
    }

    @Override
    public void renderContent(GeneralMsg msg, ViewGroup contentLayout) {
        TextView textView = (TextView) contentLayout.getTag();
        if (textView == null) {
            textView = new TextView(contentLayout.getContext());
            int padding = DensityUtils.dp2px(contentLayout.getContext(), 10);
            textView.setPadding(padding, padding, padding, padding);
            contentLayout.addView(textView);
            contentLayout.setTag(textView);
        }
        textView.setText(msg.body == null ? "" : String.valueOf(msg.body));
    }
}

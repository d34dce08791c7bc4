/*
 * Renders image rows as a fixed 120dp square thumbnail, loaded from the message body through
 * RequestManager along with the user avatar drawable. Retry resends the stored row by its id,
 * while clicks and long clicks do nothing here.
 */
package com.taltevo.android.message.conversation.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.utils.DensityUtils;

import java.util.List;

/**
 * Draws an image message; the body is the image's url.
 */
public class ImageMsgHolder extends GeneralMsgHolder {

    public List<ConversationMessage> imageMessages;

    public ImageMsgHolder(Conversation conversation) {
        super(conversation);
    }

    /** The image messages of the conversation, for paging through them. */
    public void setImageMessages(List<ConversationMessage> imageMessages) {
        this.imageMessages = imageMessages;
    }

    @Override
    public void onContentClick(GeneralMsg generalMsg, ViewGroup contentLayout) {
    }

    @Override
    public boolean onContentLongClick(GeneralMsg generalMsg, ViewGroup contentLayout) {
        // Returning false leaves the long click unconsumed.
        return false;
    }

    @Override
    public void onRetryClicked(GeneralMsg generalMsg) {
        getConversation().resendMessage(generalMsg.conversationMessageId);
    }

    @Override
    public void renderContent(GeneralMsg msg, ViewGroup contentLayout) {
        // The ImageView is cached in the layout's tag, so a recycled row reuses it instead of
        // adding a second view; the tag must hold only this ImageView or null.
        ImageView imageView = (ImageView) contentLayout.getTag();
        if (imageView == null) {
            imageView = new ImageView(contentLayout.getContext());
            int side = DensityUtils.dp2px(contentLayout.getContext(), 120);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(side, side));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            contentLayout.addView(imageView);
            contentLayout.setTag(imageView);
        }
        // A null body passes a null url rather than the string "null".
        RequestManager.applyPortrait(imageView, R.drawable.user_avatar_icon, msg.body == null ? null : String.valueOf(msg.body));
    }
}

/*
 * Holds what a DividerHolder renders: the text, plus optional background and text color resource
 * ids, where null selects the holder's defaults.
 */
package com.taltevo.android.message.conversation.holder;

public class DividerMsg {
    /**
     * Stays 0 unless the five-argument constructor or the setter sets it; createTime likewise
     * stays null with the shorter constructors.
     */
    public int conversationMessageId;
    public CharSequence text;
    /**
     * Kept as Integer so that null can mean unset; DividerHolder checks for null before using
     * either id.
     */
    public Integer backgroundId;
    public Integer textColor;
    public Long createTime;

    public DividerMsg(CharSequence text) {
        this.text = text;
    }

    public DividerMsg(Integer backgroundId, Integer textColor, CharSequence text) {
        this.backgroundId = backgroundId;
        this.textColor = textColor;
        this.text = text;
    }

    public DividerMsg(int conversationMessageId, Integer backgroundId, Integer textColor, Long createTime, CharSequence text) {
        this.conversationMessageId = conversationMessageId;
        this.backgroundId = backgroundId;
        this.textColor = textColor;
        this.createTime = createTime;
        this.text = text;
    }

    public Integer getBackgroundId() {
        return backgroundId;
    }

    public int getConversationMessageId() {
        return conversationMessageId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public CharSequence getText() {
        return text;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public void setBackgroundId(Integer backgroundId) {
        this.backgroundId = backgroundId;
    }

    public void setConversationMessageId(int conversationMessageId) {
        this.conversationMessageId = conversationMessageId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }
}

/*
 * Row kinds for the conversation list: two non-message rows, plus own and other variants of text,
 * image and audio.
 */
package com.taltevo.android.message.conversation.holder;

/**
 * Kind of a row of a conversation list; the sender's own messages have their own kinds, since
 * their rows are laid out on the other side.
 */
public enum MessageHolderType {
    DIVIDER,
    TIME_HINT,
    SELF_TEXT,
    TEXT,
    SELF_IMAGE,
    IMAGE,
    SELF_AUDIO,
    AUDIO
}

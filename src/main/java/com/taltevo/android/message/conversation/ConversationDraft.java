/*
 * Immutable value holding a conversation's unsent text and when it was saved; MessageSnapshotMaker
 * copies both into the session's snapshot as its edit cache.
 */
package com.taltevo.android.message.conversation;

/**
 * Text typed into a conversation and not yet sent, with the time it was saved.
 */
public class ConversationDraft {

    private final String text;
    private final long time;

    public ConversationDraft(String text, long time) {
        this.text = text;
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }
}

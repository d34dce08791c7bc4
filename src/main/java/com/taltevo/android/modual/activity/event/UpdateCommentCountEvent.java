/*
 * Holds one long count set at construction, readable via field or getter.
 */
package com.taltevo.android.modual.activity.event;

public class UpdateCommentCountEvent {

    public UpdateCommentCountEvent(long count) {
        this.count = count;
    }

    public long count;

    public long getCount() {
        return count;
    }
}

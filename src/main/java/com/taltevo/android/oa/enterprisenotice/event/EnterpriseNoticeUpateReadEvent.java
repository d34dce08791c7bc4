/*
 * Carries the id of the notice that was marked read; the id is set once in the constructor and
 * read by subscribers.
 */
package com.taltevo.android.oa.enterprisenotice.event;

/**
 * Posted when a notice has been marked read, so the notice list shows it read.
 */
public class EnterpriseNoticeUpateReadEvent {
    public long id;

    public EnterpriseNoticeUpateReadEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}

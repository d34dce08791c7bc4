/*
 * Row model of the session list, read and written by MessageSnapshotBuilder; its ordering decides
 * how sessions are listed.
 */
package com.taltevo.android.message.conversation.data;

/**
 * One row of the session list (table_message_snapshot): a session's title, last message, time and
 * unread count. key is the session identifier. Sorted by weight, then newest first.
 */
public class MessageSnapshot implements Comparable<MessageSnapshot> {

    public int _id;
    public String title;
    public String content;
    public int state;
    public String icon;
    public int iconBackground;
    public int unreadCount;
    public long time;
    public int weight;
    public MessageSnapshotType type = MessageSnapshotType.MESSAGE_SESSION;
    public String key;
    public String object;
    public long peerChannelToken;
    public boolean isMute;
    public String messageType;
    public long categoryId;
    public String editCache;
    public long editCacheTime;

    @Override
    public int compareTo(MessageSnapshot another) {
        // Higher weight always ranks first, whatever the times.
        if (weight != another.weight) {
            return weight > another.weight ? -1 : 1;
        }
        // A draft counts as activity: with equal weights, time 100 and editCacheTime 300 give 300,
        // which ranks above another session with time 200.
        long thisTime = Math.max(time, editCacheTime);
        long anotherTime = Math.max(another.time, another.editCacheTime);
        return Long.compare(anotherTime, thisTime);
    }
}

/*
 * Interns path strings: fromString hands out one shared Path per string from a static map, and
 * each Path holds at most one PathObject, which ConversationMessageBuilder uses to reuse in-memory
 * messages.
 */
package com.taltevo.android.message.conversation.data;

import java.util.HashMap;
import java.util.Map;

/**
 * A slash-separated name of an object held in memory ("/ConversationMessage/12"); one Path object
 * per name, so paths compare by identity.
 */
public class Path {

    private static final Map<String, Path> sPaths = new HashMap<>();

    private final String mString;
    private PathObject mObject;

    private Path(String string) {
        mString = string;
    }

    /**
     * Synchronized so that two threads asking for the same string get the same instance.
     */
    public static synchronized Path fromString(String string) {
        Path path = sPaths.get(string);
        if (path == null) {
            path = new Path(string);
            sPaths.put(string, path);
        }
        return path;
    }

    public Path getChild(long id) {
        // For example, "/ConversationMessage" with id 12 gives "/ConversationMessage/12".
        return fromString(mString + "/" + id);
    }

    synchronized PathObject getObject() {
        return mObject;
    }

    synchronized void setObject(PathObject object) {
        mObject = object;
    }

    @Override
    public String toString() {
        return mString;
    }
}

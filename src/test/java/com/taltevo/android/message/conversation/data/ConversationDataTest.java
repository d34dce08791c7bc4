/*
 * Plain JUnit checks of the conversation data types with no Android runtime. They cover how
 * MessageSnapshot instances order under Collections.sort, how BodyType and MessageSnapshotType map
 * codes, and how Path parses and hands out child paths. The snapshot helper sets only the four
 * fields the sort test varies.
 */
package com.taltevo.android.message.conversation.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The plain parts of the conversation data: session list order, body kinds, paths.
 */
public class ConversationDataTest {

    /**
     * editCacheTime holds the draft time that competes with the message time in the ordering.
     */
    private static MessageSnapshot snapshot(String key, int weight, long time, long draftTime) {
        MessageSnapshot snapshot = new MessageSnapshot();
        snapshot.key = key;
        snapshot.weight = weight;
        snapshot.time = time;
        snapshot.editCacheTime = draftTime;
        return snapshot;
    }

    @Test
    public void sessionsSortByWeightThenNewestMessageOrDraft() {
        List<MessageSnapshot> list = new ArrayList<>();
        list.add(snapshot("old", 0, 100, 0));
        list.add(snapshot("draft", 0, 50, 300));
        list.add(snapshot("new", 0, 200, 0));
        list.add(snapshot("top", 1, 10, 0));
        // Weight 1 puts top first despite its oldest time of 10. Among weight 0, draft's draft
        // time 300 beats new's 200 and old's 100, so the later of message and draft time decides,
        // newest first.
        Collections.sort(list);
        assertEquals("top", list.get(0).key);
        assertEquals("draft", list.get(1).key);
        assertEquals("new", list.get(2).key);
        assertEquals("old", list.get(3).key);
    }

    @Test
    public void bodyTypeFromCode() {
        assertSame(BodyType.IMAGE, BodyType.fromCode("IMAGE"));
        // An unknown code and null both map to UNKNOWN rather than throwing or giving null.
        assertSame(BodyType.UNKNOWN, BodyType.fromCode("VIDEO"));
        assertSame(BodyType.UNKNOWN, BodyType.fromCode(null));
    }

    @Test
    public void pathsAreOneObjectPerName() {
        Path root = Path.fromString("/ConversationMessage");
        // assertSame requires that the child built by getChild and the path parsed from the same
        // string are one instance.
        assertSame(root.getChild(7), Path.fromString("/ConversationMessage/7"));
        assertNotSame(root.getChild(7), root.getChild(8));
        assertEquals("/ConversationMessage/7", root.getChild(7).toString());
    }

    @Test
    public void snapshotTypeCodes() {
        assertSame(MessageSnapshotType.MESSAGE_SESSION, MessageSnapshotType.fromCode(1));
        // Unlike BodyType, an unknown code here yields null, so a caller gets no default type.
        assertEquals(null, MessageSnapshotType.fromCode(9));
    }
}

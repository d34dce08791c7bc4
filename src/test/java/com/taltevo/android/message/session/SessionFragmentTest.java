package com.taltevo.android.message.session;

import android.app.Activity;

import com.taltevo.android.group.Screens;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.data.MessageSnapshot;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messages, as "message/index" opens them: a row for each session the message layer stored. */
@RunWith(RobolectricTestRunner.class)
public class SessionFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheSessions() throws Exception {
        server.signIn(9);
        MessageSnapshot snapshot = new MessageSnapshot();
        snapshot.key = "user/21";
        snapshot.title = "老赵";
        snapshot.content = "明天见";
        snapshot.time = System.currentTimeMillis();
        snapshot.messageType = "text";
        ConversationUtils.updateSnapshots(RuntimeEnvironment.getApplication(), snapshot);
        Activity screen = server.open("zl://message/index");

        server.assertShows(screen, "老赵");
        server.assertShows(screen, "明天见");
    }
}

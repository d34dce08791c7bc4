package com.taltevo.android.message.conversation.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.group.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chat with one user, as "conversation/open" opens it: a text typed and sent goes to the server and into the list. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void sendsAText() throws Exception {
        server.signIn(9);
        server.answer("message/sendMessage", "{\"errorCode\":200}");
        Activity screen = server.open("zl://conversation/open?type=5&id=21");

        ((EditText) screen.findViewById(R.id.et_input_content)).setText("明天见");
        screen.findViewById(R.id.btn_input_send).performClick();
        assertTrue(server.requested("/message/sendMessage"));
        server.assertShows(screen, "明天见");
    }
}

package com.taltevo.android.message.conversation.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.group.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A chat with one user, as "conversation/open" opens it: a text typed and sent goes to the server
 * and into the list, on the right as one's own, where a long press offers to delete it. A message
 * session's route ("message/open-session") opens the chat of its sender.
 */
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

        TextView sent = bubble(screen.getWindow().getDecorView(), "明天见");
        assertTrue(server.await(() -> sent.getWidth() > 0));
        int[] location = new int[2];
        sent.getLocationOnScreen(location);
        assertTrue(location[0] > screen.getWindow().getDecorView().getWidth() / 2);
        ((View) sent.getParent()).performLongClick();
        assertTrue(server.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && ScreenRule.texts(dialog.getWindow().getDecorView()).contains("删除"))));
    }

    @Test
    public void opensTheSessionOfARoute() throws Exception {
        server.signIn(9);
        Activity screen = server.open("zl://message/open-session?dstChannel=user&dstChannelId=9&srcChannel=user&srcChannelId=21&senderUid=21");

        assertTrue(screen instanceof ConversationActivity);
    }

    /** The message text shown in the list, not the input box. */
    private static TextView bubble(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = bubble(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Tests the one-to-one chat screen under Robolectric. The first test types and sends a text,
 * asserts the send request went out and the text shows, finds the list's copy of it, waits for
 * layout, and checks it sits right of the window's middle. It then long-presses the bubble and
 * waits for a dialog offering delete. The second and third feed messages straight into the user
 * message layer as if pushed. One then opens the session route and expects the chat; the other
 * stubs session info marking the sender as NOTICE and expects the notice list. bubble walks the
 * view tree for the displayed copy of a text.
 */
package com.taltevo.android.message.conversation.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.group.Screens;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A chat with one user, as "conversation/open" opens it: a text typed and sent goes to the server
 * and into the list, on the right as one's own, where a long press offers to delete it. A message
 * session's route ("message/open-session") opens the chat of its sender, with its messages and
 * input bar; a sender whose session info says it sends notices opens the notice list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void sendsAText() throws Exception {
        server.signIn(9);
        server.answer("message/sendMessage", "{\"errorCode\":200}");
        // The chat is opened by route with id 21. Only sendMessage is stubbed, so the send is the
        // one request this test answers.
        Activity screen = server.open("zl://conversation/open?type=5&id=21");

        ((EditText) screen.findViewById(R.id.et_input_content)).setText("明天见");
        // Sending clears nothing the test relies on; the typed text is later matched in the list,
        // and EditText views are skipped by bubble.
        screen.findViewById(R.id.btn_input_send).performClick();
        assertTrue(server.requested("/message/sendMessage"));
        server.assertShows(screen, "明天见");

        // bubble skips EditText, so the match is the list's copy even if the input box still holds
        // the text.
        TextView sent = bubble(screen.getWindow().getDecorView(), "明天见");
        // Width stays 0 until layout has run, and a location taken before then would say nothing
        // about which side the bubble is on.
        assertTrue(server.await(() -> sent.getWidth() > 0));
        int[] location = new int[2];
        sent.getLocationOnScreen(location);
        // One's own message must start past half the window width; in a 480 px wide window its
        // left edge must exceed 240.
        assertTrue(location[0] > screen.getWindow().getDecorView().getWidth() / 2);
        ((View) sent.getParent()).performLongClick();
        // A dialog may appear only after later main-loop turns, so await polls for any showing
        // dialog whose texts include the delete label.
        assertTrue(server.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && ScreenRule.texts(dialog.getWindow().getDecorView()).contains("删除"))));
    }

    @Test
    public void opensTheSessionOfARoute() throws Exception {
        server.signIn(9);
        // The message enters through onMessage, parsed by Gson from a JSON array. Its channel
        // token 9 is the signed-in user, and senderUid 21 matches the route's srcChannelId and
        // senderUid below.
        TaltevoApp.getUserMessageApp().onMessage(GsonHelper.fromJson("[{\"senderUid\":21,\"channels\":[{\"channelType\":\"user\",\"channelToken\":\"9\"}],"
                + "\"bodyType\":\"TEXT\",\"body\":\"周五聚餐\",\"createTime\":1700000000000}]", new TypeToken<List<MessageDTO>>() {}.getType()));
        // The route names both ends: the destination is user 9, and the source and sender are 21.
        Activity screen = server.open("zl://message/open-session?dstChannel=user&dstChannelId=9&srcChannel=user&srcChannelId=21&senderUid=21");

        assertTrue(screen instanceof ConversationActivity);
        server.assertShows(screen, "周五聚餐");
        // The input box showing confirms a full chat opened, not a read-only view.
        assertTrue(screen.findViewById(R.id.et_input_content).isShown());
    }

    @Test
    public void aNoticeSenderOpensTheNotices() throws Exception {
        server.signIn(9);
        server.answer("user/getMessageSessionInfo", "{\"errorCode\":200,\"response\":{\"name\":\"物业中心\",\"muteFlag\":0,\"messageType\":\"NOTICE\"}}");
        // This message has no createTime, and sender 32 is the one whose session info is stubbed
        // as NOTICE.
        TaltevoApp.getUserMessageApp().onMessage(GsonHelper.fromJson("[{\"senderUid\":32,\"channels\":[{\"channelType\":\"user\",\"channelToken\":\"9\"}],"
                + "\"bodyType\":\"TEXT\",\"body\":\"明天停水\"}]", new TypeToken<List<MessageDTO>>() {}.getType()));
        // Asserting the session-info request first ensures the NOTICE type was fetched before the
        // route is opened.
        assertTrue(server.requested("/user/getMessageSessionInfo"));

        // Same route form as the first test, but with the notice sender's id, it must land on
        // NoticeListActivity rather than the chat.
        assertTrue(server.open("zl://conversation/open?type=5&id=32") instanceof NoticeListActivity);
    }

    /** The message text shown in the list, not the input box. */
    private static TextView bubble(View view, String text) {
        // Depth-first search for a non-editable TextView whose text equals the given text exactly.
        // contentEquals compares against the CharSequence without converting it.
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Children are searched in index order, and the first match in any subtree ends the
        // search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = bubble(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no view in this subtree matches.
        return null;
    }
}

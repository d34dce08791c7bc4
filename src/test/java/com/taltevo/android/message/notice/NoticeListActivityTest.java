/*
 * Checks under Robolectric that the notice list shows a sender's notices. Two messages from sender
 * 32, each with a message-subject in meta, are fed straight into the user message layer. The
 * notice-list route for that sender is then opened. The screen must be a NoticeListActivity and
 * show the first notice's subject and body, and the second notice's body.
 */
package com.taltevo.android.message.notice;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.group.Screens;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The notices of a sender, as "message/notice-list?senderUid=…" opens them: each notice the
 * message layer stored shows under its time, with its subject.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheNotices() throws Exception {
        server.signIn(9);
        // Both notices go from sender 32 to user 9, the signed-in id, 60000 ms apart in
        // createTime. Each carries its subject under the meta key message-subject.
        List<MessageDTO> messages = GsonHelper.fromJson("[{\"senderUid\":32,\"channels\":[{\"channelType\":\"user\",\"channelToken\":\"9\"}],"
                + "\"bodyType\":\"TEXT\",\"body\":\"明天停水\",\"createTime\":1700000000000,\"meta\":{\"message-subject\":\"停水通知\"}},"
                + "{\"senderUid\":32,\"channels\":[{\"channelType\":\"user\",\"channelToken\":\"9\"}],"
                + "\"bodyType\":\"TEXT\",\"body\":\"电梯检修\",\"createTime\":1700000060000,\"meta\":{\"message-subject\":\"检修通知\"}}]", new TypeToken<List<MessageDTO>>() {}.getType());
        // Fed in before the screen opens and with no server stub, so the list can only come from
        // messages the layer stored.
        TaltevoApp.getUserMessageApp().onMessage(messages);
        // senderUid in the route must match the notices' senderUid, 32.
        Activity screen = server.open("zl://message/notice-list?senderUid=32");

        assertTrue(screen instanceof NoticeListActivity);
        // The subject comes from meta, the body from the message body, so both fields of the
        // stored message reach the row.
        server.assertShows(screen, "停水通知");
        server.assertShows(screen, "明天停水");
        server.assertShows(screen, "电梯检修");
    }
}

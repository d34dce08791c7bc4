/*
 * Tests the message index list under Robolectric. Sessions reach it as snapshots written through
 * ConversationUtils or as messages fed to the user message layer. Fetched messages come from
 * stubbed fetchMessages replies, which pull triggers through the fragment's onRefresh once its own
 * load is over. answer and message build those replies. row finds the list row showing a text.
 * awaitAnswered lets a fetch started outside any screen be answered before the account changes.
 * The fetching tests use the distinct user ids 9, 11, 12 and 13.
 */
package com.taltevo.android.message.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.group.Screens;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The messages, as "message/index" opens them: a row for each session the message layer stored;
 * a sender whose session info says it sends notices offers delete on a long press and opens the
 * notice list. A pull-down fetches the user's messages from the server into the list and the chat,
 * once each, also a message without a create time; another account signed in after a sign-out gets
 * its own messages, older ones too, and none of the first account's, not even one answered after
 * the sign-out. A test that fetches signs in a user of its own, as the app keeps each user's fetch
 * anchor while it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheSessions() throws Exception {
        server.signIn(9);
        // A snapshot with a key, title, content, current time and message type is enough for a
        // row.
        MessageSnapshot snapshot = new MessageSnapshot();
        snapshot.key = "user/21";
        snapshot.title = "老赵";
        snapshot.content = "明天见";
        snapshot.time = System.currentTimeMillis();
        snapshot.messageType = "text";
        // Written before the screen opens and with no server stub, so the row can only come from
        // stored snapshots.
        ConversationUtils.updateSnapshots(RuntimeEnvironment.getApplication(), snapshot);
        Activity screen = server.open("zl://message/index");

        server.assertShows(screen, "老赵");
        server.assertShows(screen, "明天见");
    }

    /** The server's reply: a message from the sender to the user, with its create time if not null. */
    private void answer(long sender, long user, String body, Long createTime) throws Exception {
        // Each call replaces what fetchMessages answers with a one-message reply.
        server.answer("message/fetchMessages", "{\"errorCode\":200,\"response\":[" + message(sender, user, body, createTime) + "]}");
    }

    /**
     * Builds one message as JSON text. createTime is omitted entirely when null, never sent as
     * null. The body is inserted unescaped, so it must hold no quote or backslash.
     */
    private static String message(long sender, long user, String body, Long createTime) {
        return "{\"senderUid\":" + sender + ",\"channels\":[{\"channelType\":\"user\",\"channelToken\":\"" + user + "\"}],"
                + "\"bodyType\":\"TEXT\",\"body\":\"" + body + "\"" + (createTime == null ? "" : ",\"createTime\":" + createTime) + "}";
    }

    /** Pulls the list down once the screen's own load is done, and waits until it shows the text. */
    private void pull(Activity screen, String text) throws Exception {
        // Picks the SessionFragment among the activity's fragments; get() throws if the screen has
        // none.
        SessionFragment fragment = (SessionFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SessionFragment).findFirst().get();
        // isRefreshing is read straight off the fragment. Waiting until it is false keeps the pull
        // from starting while the screen's own load is under way.
        assertTrue(server.await(() -> !fragment.isRefreshing));
        // onRefresh is called directly instead of a pull gesture. The assertion after it waits for
        // the fetched text.
        fragment.onRefresh();
        server.assertShows(screen, text);
    }

    @Test
    public void aPullFetchesTheServersMessages() throws Exception {
        server.signIn(9);
        // Receiver 9 matches the signed-in id, so the fetched message belongs to this account.
        answer(21, 9, "周五聚餐", 1700000000000L);
        Activity screen = server.open("zl://message/index");
        pull(screen, "周五聚餐");

        // Taps.tap climbs from the text to the nearest click handler or list row, so the session's
        // row opens its chat.
        Taps.tap(screen, "周五聚餐");
        Activity chat = server.next(screen);
        assertTrue(chat instanceof ConversationActivity);
        server.assertShows(chat, "周五聚餐");
    }

    @Test
    public void aMessageWithoutACreateTimeComesOnce() throws Exception {
        // User 11 is used only in this test, so no other test's fetch state for this user applies.
        server.signIn(11);
        answer(23, 11, "周六爬山", null);
        Activity screen = server.open("zl://message/index");
        pull(screen, "周六爬山");
        // The second reply repeats the undated message alongside a new dated one, so the undated
        // message is delivered by both pulls.
        server.answer("message/fetchMessages", "{\"errorCode\":200,\"response\":[" + message(23, 11, "周六爬山", null) + ","
                + message(24, 11, "下午开会", 1700000000000L) + "]}");
        // Waiting for the new message shows the second fetch has been applied before the count is
        // read.
        pull(screen, "下午开会");

        // An unread count of 1, not 2, shows the repeated undated message was not stored a second
        // time.
        assertEquals("1", ((TextView) row(screen, "周六爬山").findViewById(R.id.tv_unread_count)).getText().toString());
    }

    @Test
    public void anotherAccountGetsItsOwnMessages() throws Exception {
        // Account 12 is only ever the account signed out in the middle of this test.
        server.signIn(12);
        answer(21, 12, "周五聚餐", 1700000000000L);
        pull(server.open("zl://message/index"), "周五聚餐");
        // A later reply for account 12, with a newer createTime, is set up for a fetch made
        // outside any screen.
        answer(21, 12, "周日加班", 1800000000000L);
        // getMessageManual's fetch is answered by the network side while account 12 is still
        // signed in. Its reply waits on the main thread and is handled only after the switch
        // below.
        awaitAnswered(TaltevoApp::getMessageManual);
        // The first account is signed out before the second signs in.
        LocalPreferences.offLine(RuntimeEnvironment.getApplication());
        server.signIn(13);
        // Account 13's message is older than both of account 12's, the case of older messages for
        // a new account.
        answer(22, 13, "旧的通知", 1600000000000L);
        Activity screen = server.open("zl://message/index");
        pull(screen, "旧的通知");

        // No text on the screen may contain either of account 12's bodies, including the one
        // answered before the switch.
        assertFalse(ScreenRule.texts(screen.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("周五聚餐") || t.contains("周日加班")));
    }

    /** Sends the first request that the action queues and waits for the server's answer, whose reply then waits on the main thread. */
    private static void awaitAnswered(Runnable action) throws InterruptedException {
        // sent keeps the first request queued after the listener is added. compareAndSet from null
        // ignores any later ones.
        AtomicReference<Request<?>> sent = new AtomicReference<>();
        CountDownLatch answered = new CountDownLatch(1);
        // The listener goes on the shared queue before the action runs, so the queueing of its
        // request cannot be missed.
        RestRequestManager.getRequestQueue().addRequestEventListener((request, event) -> {
            // QUEUED records the request. NETWORK_DISPATCH_FINISHED for that same request releases
            // the latch; it marks the end of the network part only, while delivery of the response
            // still waits for the main thread.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                sent.compareAndSet(null, request);
            } else if (event == RequestQueue.RequestEvent.REQUEST_NETWORK_DISPATCH_FINISHED && request == sent.get()) {
                answered.countDown();
            }
        });
        // The action runs on the calling thread, and its request is dispatched by the queue's own
        // threads.
        action.run();
        // Fails if no answer came back within ten seconds.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void aNoticeSessionOffersDeleteAndOpensTheNotices() throws Exception {
        server.signIn(9);
        // NOTICE in the stubbed session info makes sender 32 a notice sender. The name in it is
        // what the row title is expected to show.
        server.answer("user/getMessageSessionInfo", "{\"errorCode\":200,\"response\":{\"name\":\"物业中心\",\"muteFlag\":0,\"messageType\":\"NOTICE\"}}");
        List<MessageDTO> messages = GsonHelper.fromJson("[{\"senderUid\":32,\"channels\":[{\"channelType\":\"user\",\"channelToken\":\"9\"}],"
                + "\"bodyType\":\"TEXT\",\"body\":\"明天停水\"}]", new TypeToken<List<MessageDTO>>() {}.getType());
        TaltevoApp.getUserMessageApp().onMessage(messages);
        // The session info must have been asked for before the list opens.
        assertTrue(server.requested("/user/getMessageSessionInfo"));
        Activity screen = server.open("zl://message/index");
        server.assertShows(screen, "物业中心");

        ListView list = screen.findViewById(R.id.fragment_main_note_listview);
        View row = row(screen, "明天停水");
        int position = list.getPositionForView(row);
        // The list's long-click listener is called directly with the row's position and id, as the
        // list would pass them.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        assertTrue(server.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && ScreenRule.texts(dialog.getWindow().getDecorView()).contains("删除"))));

        // Tapping the same row then starts NoticeListActivity rather than a chat.
        Taps.tap(screen, "明天停水");
        assertTrue(server.next(screen) instanceof NoticeListActivity);
    }

    /** The list's row that shows the text. */
    private static View row(Activity screen, String text) {
        // Only the list's current children are scanned, so a row scrolled out of view is not
        // found.
        ListView list = screen.findViewById(R.id.fragment_main_note_listview);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is checked, so the last matching row wins.
            if (ScreenRule.texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                row = list.getChildAt(i);
            }
        }
        // null when no visible row shows the text.
        return row;
    }
}

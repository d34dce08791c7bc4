/*
 * Runs the whole push path on a local WebSocket server and then replays the notification's tap on
 * the main screen. The data start stores the server's URL as the access point, and a kicked
 * PushService connects to it. The frames it sends are recorded for the asserts. The same tap
 * intent is then reused with other message metadata to cover string, numeric and empty action
 * types.
 */
package com.taltevo.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.sdk.message.core.MessagePreference;
import com.taltevo.android.user.account.AccountSteps;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The push channel: PushService connects to the access point the data start saved from the
 * system info, shakes hands, and a "notify" frame makes it fetch the recent messages, whose
 * newest is posted as the message notification; a tap on it opens the message's action over the
 * main screen, as a launchpad item's action opens (a router action opens its route).
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void notifiesTheMessageTheServerPushes() throws Exception {
        // The socket listener runs on the server's thread while the test thread reads the list, so
        // the list must tolerate concurrent adds.
        List<String> frames = new CopyOnWriteArrayList<>();
        MockWebServer push = new MockWebServer();
        push.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                // The notify frame is sent as soon as the client connects; it is what makes the
                // service ask for messages.
                socket.send("{\"name\":\"notify\",\"payload\":\"\"}");
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                // Every frame the client sends is kept in order, so frames.get(0) is the handshake
                // and frames.get(1) the first page request.
                frames.add(text);
                // the first page holds the newest messages and an anchor; the page asked for with it, older ones
                if (text.contains("\"REQUEST\"")) {
                    // The request carries its body as a JSON string, so its quotes arrive escaped;
                    // a request holding anchor 5 asks for the older page.
                    boolean older = text.contains("\\\"anchor\\\":5");
                    // The pages differ only by title, and the first carries anchor 5, so the title
                    // on the posted notification shows which page it came from.
                    socket.send("{\"response\":{\"messages\":[{\"title\":\"" + (older ? "上周通知" : "物业通知") + "\",\"alert\":\"明天停水\",\"extra\":{\"actionType\":\"1\","
                            + "\"actionData\":\"{\\\"url\\\":\\\"http://127.0.0.1:1/notice.html\\\"}\"}}]" + (older ? "" : ",\"anchor\":5") + "}}");
                }
            }
        }));
        push.start();
        // MockWebServer only gives an http URL, so its scheme is swapped to ws before it is stored
        // as the access point.
        String accessPoint = push.url("/push").toString().replace("http://", "ws://");
        server.answer("community/findDefaultCommunity", "{\"errorCode\":200,\"response\":{\"id\":3,\"name\":\"科技园\",\"communityType\":1}}");
        // The access point list holds only this server's address, so the only socket the service
        // can open is to it.
        server.answer("user/systemInfo", "{\"errorCode\":200,\"response\":{\"contentServer\":\"\",\"accessPoints\":[\"" + accessPoint + "\"]}}");
        Context app = RuntimeEnvironment.getApplication();
        AccountSteps.startData(server);
        // The service reads its access point from MessagePreference, so the test waits until the
        // data start has stored it before kicking the service.
        assertTrue(server.await(() -> MessagePreference.getAccessPoints(app).contains(accessPoint)));

        // as ZlPushManager starts it
        Robolectric.buildService(PushService.class, new Intent(app, PushService.class)
                .putExtra(PushService.ACTION_TYPE, PushService.ActionType.kick)).create().startCommand(0, 1);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The notification is posted after the socket round trip, so the test polls until one
        // exists under id 2.
        assertTrue(server.await(() -> shadowOf(notifications).getNotification(2) != null));
        Notification message = shadowOf(notifications).getNotification(2);
        assertEquals("物业通知", message.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("明天停水", message.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The first recorded request is the WebSocket upgrade, sent to the path of the stored
        // access point.
        assertEquals("/push", push.takeRequest().getPath());
        assertTrue(frames.get(0), frames.get(0).contains("\\\"deviceType\\\":\\\"Android\\\""));
        // The second frame is the message request, asking for a page of 8.
        assertTrue(frames.get(1), frames.get(1).contains("\\\"count\\\":8"));

        // Signing in comes before the tap is replayed, so the main screen built from it runs
        // signed in.
        AccountSteps.signIn(server);
        // The saved intent is the one the notification's PendingIntent wraps; building
        // MainActivity with it is the same as tapping the notification.
        Intent tap = shadowOf(message.contentIntent).getSavedIntent();
        Activity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Activity page = server.next(main);
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("http://127.0.0.1:1/notice.html", ((WebViewActivity) page).mUrl);
        // a router action (53) opens its route as a launchpad item's does
        Activity routed = Robolectric.buildActivity(MainActivity.class, new Intent(tap).putExtra(MainActivity.KEY_MESSAGE_META,
                "{\"actionType\":\"53\",\"actionData\":\"{\\\"url\\\":\\\"zl://browser/i?url=http%3A%2F%2F127.0.0.1%3A1%2Frouted.html\\\"}\"}")).setup().get();
        // The route's url parameter is percent-encoded in the action data and reaches the web view
        // decoded.
        assertEquals("http://127.0.0.1:1/routed.html", ((WebViewActivity) server.next(routed)).mUrl);
        // a push whose action type is a JSON number opens it too
        Activity numbered = Robolectric.buildActivity(MainActivity.class, new Intent(tap).putExtra(MainActivity.KEY_MESSAGE_META,
                "{\"actionType\":53,\"actionData\":\"{\\\"url\\\":\\\"zl://browser/i?url=http%3A%2F%2F127.0.0.1%3A1%2Frouted.html\\\"}\"}")).setup().get();
        assertEquals("http://127.0.0.1:1/routed.html", ((WebViewActivity) server.next(numbered)).mUrl);
        // an empty action type is no action: the main screen stays
        Activity plain = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra(MainActivity.KEY_MESSAGE_META, "{\"actionType\":\"\",\"actionData\":\"\"}")).setup().get();
        // No screen is opened from an empty action, so the main screen is still there and not
        // finishing.
        assertFalse(plain.isFinishing());
        // The server is shut down only after every assert has run.
        push.shutdown();
    }
}

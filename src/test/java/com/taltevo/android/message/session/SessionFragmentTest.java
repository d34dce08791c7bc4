package com.taltevo.android.message.session;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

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

/**
 * The messages, as "message/index" opens them: a row for each session the message layer stored;
 * a sender whose session info says it sends notices offers delete on a long press and opens the
 * notice list. A pull-down fetches the user's messages from the server into the list and the chat.
 */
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

    @Test
    public void aPullFetchesTheServersMessages() throws Exception {
        server.signIn(9);
        server.answer("message/fetchMessages", "{\"errorCode\":200,\"response\":[{\"senderUid\":21,\"channels\":[{\"channelType\":\"user\",\"channelToken\":\"9\"}],"
                + "\"bodyType\":\"TEXT\",\"body\":\"周五聚餐\",\"createTime\":1700000000000}]}");
        Activity screen = server.open("zl://message/index");
        SessionFragment fragment = (SessionFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SessionFragment).findFirst().get();
        assertTrue(server.await(() -> !fragment.isRefreshing));
        fragment.onRefresh();
        server.assertShows(screen, "周五聚餐");

        Taps.tap(screen, "周五聚餐");
        Activity chat = server.next(screen);
        assertTrue(chat instanceof ConversationActivity);
        server.assertShows(chat, "周五聚餐");
    }

    @Test
    public void aNoticeSessionOffersDeleteAndOpensTheNotices() throws Exception {
        server.signIn(9);
        server.answer("user/getMessageSessionInfo", "{\"errorCode\":200,\"response\":{\"name\":\"物业中心\",\"muteFlag\":0,\"messageType\":\"NOTICE\"}}");
        List<MessageDTO> messages = GsonHelper.fromJson("[{\"senderUid\":32,\"channels\":[{\"channelType\":\"user\",\"channelToken\":\"9\"}],"
                + "\"bodyType\":\"TEXT\",\"body\":\"明天停水\"}]", new TypeToken<List<MessageDTO>>() {}.getType());
        TaltevoApp.getUserMessageApp().onMessage(messages);
        assertTrue(server.requested("/user/getMessageSessionInfo"));
        Activity screen = server.open("zl://message/index");
        server.assertShows(screen, "物业中心");

        ListView list = screen.findViewById(R.id.fragment_main_note_listview);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ScreenRule.texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains("明天停水"))) {
                row = list.getChildAt(i);
            }
        }
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        assertTrue(server.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && ScreenRule.texts(dialog.getWindow().getDecorView()).contains("删除"))));

        Taps.tap(screen, "明天停水");
        assertTrue(server.next(screen) instanceof NoticeListActivity);
    }
}

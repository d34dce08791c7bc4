/*
 * A read-only conversation screen over one message session's notices. The launchers put a session
 * identifier, a peer id and an optional category into the intent. onCreate resolves the session
 * and builds a Console restricted to that session's stored messages. Paging is driven through the
 * console's MessagePackageProvider: page 1 is requested first, onDataLoad records the page index
 * and whether more remain, and the scroll listener requests the next page when the list settles at
 * its last item. While the screen is open the session is marked active and its messages read.
 * onDestroy clears the active session and refreshes the conversation snapshot.
 */
package com.taltevo.android.message.notice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.MessagePackage;
import com.taltevo.android.message.conversation.MessagePackageProvider;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.notice.adapter.NoticeAdapter;
import com.taltevo.android.sdk.message.core.client.MessageSession;

import java.util.List;

/**
 * The notices a sender (a service or the system) sent the user, newest first; more load when the
 * list is scrolled to its end.
 */
public class NoticeListActivity extends BaseFragmentActivity {

    private static final String KEY_SESSION_ID = "key_session_id";
    private static final String KEY_PEER_ID = "key_peer_id";
    private static final String KEY_CATEGORY_ID = "key_category_id";

    private Console mConsole;
    private NoticeAdapter mAdapter;
    private MessageSession mSession;
    /**
     * Index of the last page delivered by onDataLoad. The scroll listener asks for the page after
     * it.
     */
    private int mPage;
    /**
     * True while the provider reports more pages than have been loaded.
     */
    private boolean mHasMore;

    /** Opens the notices of a session; type is the conversation type of the caller. */
    public static void actionActivity(Context context, String sessionIdentifier, long peerId, int type, Long categoryId) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        intent.putExtra(KEY_SESSION_ID, sessionIdentifier);
        intent.putExtra(KEY_PEER_ID, peerId);
        // A null or zero category adds no extra. onCreate tells that case apart with hasExtra and
        // then hands null to the adapter.
        if (categoryId != null && categoryId != 0) {
            intent.putExtra(KEY_CATEGORY_ID, categoryId);
        }
        context.startActivity(intent);
    }

    /** Opens the notices of the route's sender (senderUid, else srcChannelId). */
    public static void actionActivity(Context context, Bundle extras) {
        long senderUid = extras.getLong("senderUid", 0);
        // senderUid takes precedence. For example, senderUid 0 and srcChannelId 42 give peer 42.
        long peerId = senderUid != 0 ? senderUid : extras.getLong("srcChannelId", 0);
        MessageSession session = TaltevoApp.getUserMessageApp().getMessageSessionManager().getUserToUserSession(peerId, null);
        // A zero category id is turned back into null before the other launcher is called.
        long categoryId = extras.getLong("categoryId", 0);
        actionActivity(context, session.getSessionIdentifier(), peerId, 5, categoryId == 0 ? null : categoryId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        mSession = TaltevoApp.getUserMessageApp().getMessageSession(getIntent().getStringExtra(KEY_SESSION_ID));
        // An unknown session identifier closes the screen before anything is built. mConsole stays
        // null, so onDestroy skips its cleanup.
        if (mSession == null) {
            finish();
            return;
        }
        Long categoryId = getIntent().hasExtra(KEY_CATEGORY_ID) ? getIntent().getLongExtra(KEY_CATEGORY_ID, 0) : null;

        ConversationConfig config = new ConversationConfig();
        config.messageSession = mSession;
        config.readOnly = true;
        // Limits the console to this session's messages, oldest store_sequence first, with _id
        // breaking ties.
        config.selection = "session_identifier='" + mSession.getSessionIdentifier() + "'";
        config.sortOrder = "store_sequence ASC, _id ASC ";
        mConsole = new Console(this, config);
        setTitle(mConsole.getConversation().getTitle());

        mAdapter = new NoticeAdapter(this, categoryId);
        mAdapter.setConsole(mConsole);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Requests the next page only when scrolling has stopped, more pages remain and
                // the last item is visible. For example, after page 2 of 5 has loaded, reaching
                // the bottom requests page 3.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mHasMore
                        && layoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    mConsole.getMessagePackageProvider().setActivePage(mPage + 1);
                }
            }
        });

        final String peer = String.valueOf(getIntent().getLongExtra(KEY_PEER_ID, 0));
        mConsole.getMessagePackageProvider().setOnDataLoadedListener(new MessagePackageProvider.OnDataLoadedListener() {
            @Override
            public void onAssistInfoChanged() {
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDataLoad(int total, int index, MessagePackage[] messages, int unreadIndex, List<ConversationMessage> imageMessages) {
                // For example, total 3 and index 3 give mHasMore false, which stops both further
                // page requests and the adapter's loading footer.
                mPage = index;
                mHasMore = total > index;
                mAdapter.setStopLoadingMore(!mHasMore);
                // The peer id is passed to the adapter as a string.
                mAdapter.setMessagePackageList(messages, peer);
            }
        });
        // The session is made active and all its messages marked read before the first page is
        // requested.
        TaltevoApp.getUserMessageApp().setActiveMessageSession(mSession);
        mConsole.getConversation().setAllMessage2Read();
        // Results arrive through the listener registered above, so that listener has to be in
        // place before this call.
        mConsole.getMessagePackageProvider().setActivePage(1);
    }

    @Override
    public void onDestroy() {
        // Runs only when onCreate got past the session check and built the console.
        if (mConsole != null) {
            TaltevoApp.getUserMessageApp().setActiveMessageSession(null);
            ConversationUtils.conversationUpdateMessageSnapshot(this, mSession);
            mConsole.destroy();
        }
        super.onDestroy();
    }
}

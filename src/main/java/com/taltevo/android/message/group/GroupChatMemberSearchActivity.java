/*
 * Searches a group's cached members by nickname while the user types. onCreate turns the group id
 * into the members-cache api key once, using DeleteGroupMemberActivity.membersApiKey, so the
 * search reads the same rows the sync service wrote. The adapter starts with no cursor. Each edit
 * runs a fresh query and hands the new cursor to the adapter.
 */
package com.taltevo.android.message.group;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.GroupMembersCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.group.adapter.GroupMemberListAdapter;

/**
 * Finds members of a group chat by nickname, in the members cache.
 */
public class GroupChatMemberSearchActivity extends BaseFragmentActivity {

    private static final String KEY_GROUP_ID = "group_id";

    private GroupMemberListAdapter mAdapter;
    /**
     * Set once in onCreate, and every search filters by it.
     */
    private String mApiKey;

    public static void actionActivity(Context context, long groupId) {
        Intent intent = new Intent(context, GroupChatMemberSearchActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_member_search);
        setTitle(R.string.conversation_group_member);
        mApiKey = DeleteGroupMemberActivity.membersApiKey(this, getIntent().getLongExtra(KEY_GROUP_ID, 0));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupMemberListAdapter(this, null, null);
        mAdapter.setHeaderEnable(false);
        mAdapter.setStopLoadingMore(true);
        recyclerView.setAdapter(mAdapter);
        EditText etKeyword = (EditText) findViewById(R.id.et_keyword);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is trimmed, so input made only of spaces counts as empty and clears
                // the list.
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        Cursor cursor = null;
        // An empty keyword runs no query, and the null cursor leaves the list empty. Otherwise
        // "an" becomes "%an%", which matches any nickname containing "an".
        if (!keyword.isEmpty()) {
            cursor = getContentResolver().query(CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, GroupMembersCache.PROJECTION,
                    GroupMembersCache.KEY_API_KEY + " = ? AND " + GroupMembersCache.KEY_MEMBER_NICKNAME + " LIKE ?",
                    new String[]{mApiKey, "%" + keyword + "%"}, "_id");
        }
        // The previous result cursor is handed back through changeCursor on every keystroke.
        mAdapter.changeCursor(cursor);
    }

    @Override
    public void onDestroy() {
        // Detaches the last search cursor before teardown.
        mAdapter.changeCursor(null);
        super.onDestroy();
    }
}

/*
 * Backs a list view with MessageSnapshot objects, replaced as a whole through setMessageSnapshots.
 * getView reuses row views and fills the avatar, title, content, time and unread badge. A pending
 * draft (editCache) takes the place of the last message, and its time competes with the message
 * time.
 */
package com.taltevo.android.message.session;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;

/**
 * The session list: one row a session with its avatar, title, last message (or draft), time and
 * unread count.
 */
public class SessionAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private ArrayList<MessageSnapshot> messageSnapshots = new ArrayList<>();

    public SessionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setMessageSnapshots(ArrayList<MessageSnapshot> messageSnapshots) {
        // Null becomes an empty list, so getCount and getItem never see null. The caller's list is
        // stored as it is, not copied.
        this.messageSnapshots = messageSnapshots == null ? new ArrayList<MessageSnapshot>() : messageSnapshots;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messageSnapshots.size();
    }

    @Override
    public MessageSnapshot getItem(int position) {
        return messageSnapshots.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the snapshot's _id, so ids follow the data rather than the position.
        return getItem(position)._id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are recycled, and every field is set below on each call so no stale value from
        // a previous row remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_session, parent, false);
        }
        MessageSnapshot snapshot = getItem(position);
        CircleImageView avatar = convertView.findViewById(R.id.img_avatar);
        TextView title = convertView.findViewById(R.id.tv_title);
        TextView content = convertView.findViewById(R.id.tv_content);
        TextView time = convertView.findViewById(R.id.tv_time);
        TextView unread = convertView.findViewById(R.id.tv_unread_count);

        RequestManager.applyPortrait(avatar, R.drawable.user_avatar_icon, snapshot.icon);
        title.setText(snapshot.title);
        if (!Utils.isNullString(snapshot.editCache)) {
            // A non-empty draft replaces the last message, with a label in front.
            content.setText("[草稿]" + snapshot.editCache);
        } else {
            content.setText(snapshot.content);
        }
        // Shows whichever is later, the message time or the draft time. For example, message 1000
        // and draft 2000 show 2000, and both 0 leave the time blank.
        long when = Math.max(snapshot.time, snapshot.editCacheTime);
        time.setText(when > 0 ? DateFormat.format("MM-dd HH:mm", when) : "");
        if (snapshot.unreadCount > 0) {
            unread.setVisibility(View.VISIBLE);
            // Counts above 99 are capped, so 150 shows as "99+".
            unread.setText(snapshot.unreadCount > 99 ? "99+" : String.valueOf(snapshot.unreadCount));
        } else {
            unread.setVisibility(View.GONE);
        }
        return convertView;
    }
}

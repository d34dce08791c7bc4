/*
 * Cursor adapter for the bulletin history list: each row reads the cached announcement at its
 * position, wraps it as a Bulletin and binds subject, creation time and creator name through a
 * holder cached in the view's tag. It starts with no cursor, so a cursor must be supplied before
 * it shows rows. View types are delegated to BulletinViewController.
 */
package com.taltevo.android.forum.bulletin;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.taltevo.android.R;
import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.announcement.AnnouncementDTO;

public class BulletinHistoryAdapter extends CursorAdapter {

    public ListView listView;
    public Activity context;
    public LayoutInflater inflater;
    public BulletinHistoryAdapter(Activity context, ListView listView) {
        // No initial cursor and no auto-requery flag; data arrives only through later cursor
        // swaps.
        super(context, null, false);
        this.listView = listView;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // A row is disabled while its item is checked. ListView positions count header views, so
        // the header count is added to the cursor position.
        view.setEnabled(!listView.isItemChecked(cursor.getPosition() + listView.getHeaderViewsCount()));

        Bulletin bulletin = getItem(cursor.getPosition());
        BulletinHolder holder = getHolder(view, this.context);
        holder.bindView(bulletin);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View convertView = inflater.inflate(R.layout.layout_list_item_bulletin_history, parent, false);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Moves the shared cursor, so the id is read from the row at this position.
        mCursor = getCursor();
        mCursor.moveToPosition(position);
        return BulletinCache.getBulletinId(mCursor);
    }

    @Override
    public int getItemViewType(int position) {
        Bulletin bulletin = getItem(position);
        return BulletinViewController.getViewType(bulletin);
    }

    @Override
    public int getViewTypeCount() {
        return BulletinViewController.getViewTypeCount();
    }

    /**
     * Builds a fresh Bulletin from the cursor row on each call, so callers get no cached object.
     */
    @Override
    public Bulletin getItem(int position) {
        mCursor = getCursor();
        mCursor.moveToPosition(position);
        Bulletin bulletin = Bulletin.wrap(BulletinCache.build(mCursor).getAnnouncementDTO());
        return bulletin;
    }

    /**
     * The holder is created on first bind and stored in the tag, so later binds skip findViewById.
     */
    private BulletinHolder getHolder(View view, Activity context) {
        BulletinHolder holder = (BulletinHolder) view.getTag();
        if (holder == null) {
            holder = new BulletinHolder(view, context);
            view.setTag(holder);
        }
        return holder;
    }

    public static class BulletinHolder {
        public TextView tvTitle;
        public TextView tvCreateTime;
        public TextView tvName;

        public Activity context;
        public BulletinHolder(View view,Activity context) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvCreateTime = (TextView) view.findViewById(R.id.tv_time);
            tvName = (TextView) view.findViewById(R.id.tv_name);

            this.context = context;
        }

        public void bindView(Bulletin item) {
            AnnouncementDTO bulletin = item.getAnnouncementDTO();
            tvTitle.setText(bulletin.getSubject());
            // Creation time is passed as epoch milliseconds to the comment-style time formatter.
            tvCreateTime.setText(DateUtils.formatTimeForComment(bulletin.getCreateTime().getTime(), context));
            tvName.setText(bulletin.getCreatorNickName());
        }
    }
}

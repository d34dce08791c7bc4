/*
 * Backs a ListView of bulletins from a cursor. Each row is rebuilt on demand: BulletinCache turns
 * the cursor row into an announcement and Bulletin.wrap turns that into a Bulletin. bindView fills
 * in the title, time and view count itself and hands the content and embed areas to a
 * BulletinViewController. That controller lives in a holder cached in the row view's tag, and view
 * types also come from the controller so that recycled rows match. The adapter starts with no
 * cursor and without auto-requery.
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

public class BulletinAdapter extends CursorAdapter {
    public ListView listView;
    public Activity context;
    public LayoutInflater inflater;

    public BulletinAdapter(Activity context, ListView listView) {
        super(context, null, false);
        this.listView = listView;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // ListView positions include header views, so the cursor position is shifted before the
        // checked lookup. For example, with one header, cursor row 0 is list item 1. A checked row
        // is shown disabled.
        view.setEnabled(!listView.isItemChecked(cursor.getPosition() + listView.getHeaderViewsCount()));

        // getItem moves the cursor to this same position and wraps the row afresh, so the cursor
        // stays on the row being bound.
        Bulletin data = getItem(cursor.getPosition());
        BulletinHolder holder = getHolder(view, this.context);
        holder.bindView(data);

        // The containers are rebuilt only when the controller's bindData returns true. Otherwise
        // the child views already attached to the holder stay in place.
        if (holder.controller.bindData(data)) {
            holder.onContentTypeChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // Moves the shared cursor to the position and reads the id through BulletinCache. Callers
        // that rely on the cursor's current position see it changed afterwards.
        mCursor = getCursor();
        mCursor.moveToPosition(position);
        return BulletinCache.getBulletinId(mCursor);
    }

    @Override
    public int getItemViewType(int position) {
        // Rows with the same type are recycled for one another, so this value must stay below
        // getViewTypeCount.
        return BulletinViewController.getViewType(getItem(position));
    }

    @Override
    public int getViewTypeCount() {
        return BulletinViewController.getViewTypeCount();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Every type inflates the same layout. The type-specific pieces are added later into its
        // content and embed containers.
        return inflater.inflate(R.layout.layout_list_item_bulletin, parent, false);
    }

    @Override
    public Bulletin getItem(int position) {
        mCursor = getCursor();
        mCursor.moveToPosition(position);
        return Bulletin.wrap(BulletinCache.build(mCursor).getAnnouncementDTO());
    }

    /**
     * A holder and its controller are created once for each row view and reused whenever that view
     * is recycled.
     */
    private BulletinHolder getHolder(View view, Activity context) {
        BulletinHolder holder = (BulletinHolder) view.getTag();
        if (null == holder) {
            holder = new BulletinHolder(view, context, this.listView);
            view.setTag(holder);
        }
        return holder;
    }

    public static class BulletinHolder {
        public TextView tvTitle;
        public TextView tvCreateTime;
        public TextView tvViewsCount;
        public ViewGroup contentView;
        public ViewGroup embedView;
        public Activity context;
        public BulletinViewController controller;

        public BulletinHolder(View view, Activity context, ViewGroup parent) {
            controller = new BulletinViewController(context, parent);
            contentView = (ViewGroup) view.findViewById(R.id.layout_content);
            embedView = (ViewGroup) view.findViewById(R.id.layout_embed);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvCreateTime = (TextView) view.findViewById(R.id.tv_time);
            tvViewsCount = (TextView) view.findViewById(R.id.tv_views_count);

            this.context = context;
        }

        /**
         * Null becomes "0" and anything above 1000 becomes "1000+". For example, 1000 shows "1000"
         * and 1001 shows "1000+".
         */
        private String parseCount(Long count) {
            if (null == count) {
                return "0";
            } else if (count > 1000) {
                return "1000+";
            } else {
                return String.valueOf(count);
            }
        }

        public void bindView(Bulletin data) {
            AnnouncementDTO dto = data.getAnnouncementDTO();
            tvTitle.setText(dto.getSubject());
            // The create time is dereferenced directly, so the DTO must carry a non-null create
            // time.
            tvCreateTime.setText(DateUtils.formatTimeForComment(dto.getCreateTime().getTime(), context));
            tvViewsCount.setText(parseCount(dto.getViewCount()));
        }

        /**
         * Both containers are emptied before new children are added, so a recycled row never keeps
         * old views. A container whose controller view is null is set to GONE so it takes no
         * space.
         */
        public void onContentTypeChanged() {
            View contentView = controller.getContentView();
            View embedView = controller.getEmbedView();
            this.contentView.removeAllViews();
            this.embedView.removeAllViews();
            if (null != contentView) {
                this.contentView.addView(contentView);
                this.contentView.setVisibility(View.VISIBLE);
            } else {
                this.contentView.setVisibility(View.GONE);
            }
            if (null != embedView) {
                this.embedView.addView(embedView);
                this.embedView.setVisibility(View.VISIBLE);
            } else {
                this.embedView.setVisibility(View.GONE);
            }
        }

    }
}

/*
 * Shows a list of attachments with a file-type icon and a name on each row. When the adapter is
 * built as deletable, the user can also remove rows in place. The list is shared with whoever
 * passed it in, because deletion removes from that same list object. updateUploadFiles swaps in a
 * new list, and notifyDataSetChanged then redraws. Row views are inflated once and their child
 * views are cached in a ViewHolder tag.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import java.util.List;

public class FileListAdapter extends BaseAdapter {

    public Context mContext;
    /**
     * Fixed at construction. True puts a delete icon with a remove action on each row; false shows
     * a forward arrow, and no click listener is set here.
     */
    public boolean mDeleteable;
    public List<AttachmentDTO> mUploadFiles;

    public FileListAdapter(Context context, List<AttachmentDTO> uploadFiles, boolean deleteable) {
        mContext = context;
        mUploadFiles = uploadFiles;
        mDeleteable = deleteable;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView draws nothing.
        return mUploadFiles == null ? 0 : mUploadFiles.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the inflater does not apply the layout params from
            // the item layout's root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_event_detail_accessory_list_item, null);
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.accessory_list_item_iv);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.accessory_list_item_tv);
            viewHolder.deleteIv = (ImageView) convertView.findViewById(R.id.accessory_list_item_icon_iv);
            viewHolder.divider = convertView.findViewById(R.id.accessory_list_divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AttachmentDTO fileBean = getItem(position);
        String fileName = fileBean.getName();
        // FileUtils picks the icon from the file name.
        viewHolder.iv.setImageResource(FileUtils.getFileImageResourceId(fileName));
        viewHolder.tv.setText(fileName);
        if (mDeleteable) {
            viewHolder.deleteIv.setImageResource(R.drawable.ic_delete_dark);
            // A new listener is set on each bind, replacing the one from the view's earlier
            // position, and it captures this call's position. After a removal,
            // notifyDataSetChanged rebinds every row, so later rows pick up their shifted
            // positions.
            viewHolder.deleteIv.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    mUploadFiles.remove(position);
                    notifyDataSetChanged();

                }
            });

        } else {
            viewHolder.deleteIv.setImageResource(R.drawable.ic_navigation_next);
        }
        // Hides the divider under the last row only: with 3 files, position 2 hides it while
        // positions 0 and 1 show it. Both branches set the visibility because rows are recycled.
        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void updateUploadFiles(List<AttachmentDTO> uploadFiles) {
        mUploadFiles = uploadFiles;
        notifyDataSetChanged();
    }

    @Override
    public AttachmentDTO getItem(int position) {
        // Out-of-range positions and a null list return null instead of throwing.
        if (mUploadFiles != null && position < mUploadFiles.size()) {
            return mUploadFiles.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        public ImageView iv;
        public TextView tv;
        public ImageView deleteIv;
        public View divider;

        /**
         * The constructor is private, so only getView in this adapter creates holders.
         */
        private ViewHolder() {
        }
    }

}

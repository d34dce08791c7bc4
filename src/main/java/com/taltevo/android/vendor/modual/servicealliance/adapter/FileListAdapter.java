/*
 * Lists uploaded file attachments. Each row shows a type icon that FileUtils picks from the file
 * name, the name itself, and a trailing icon that is a delete button or a navigation arrow
 * depending on mDeleteable. A delete removes the entry from the shared list and redraws. The
 * divider is hidden under the last row. updateUploadFiles swaps in a new list and redraws.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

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
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.List;

public class FileListAdapter extends BaseAdapter {

    /**
     * Caches a row's four child views in the row's tag so recycled rows skip findViewById.
     */
    public static class ViewHolder{
        public ImageView iv;
        public TextView tv;
        public ImageView deleteIv;
        public View divider;

        /**
         * The private constructor still lets the enclosing adapter create holders, because an
         * outer class can see its nested class's private members.
         */
        private ViewHolder() {}
    }

    public Context mContext;
    public List<UploadFileInfo> mUploadFiles;
    public boolean mDeleteable;


    public FileListAdapter(Context context, List<UploadFileInfo> uploadFiles, boolean deleteable){
        mContext = context;
        mUploadFiles = uploadFiles;
        mDeleteable = deleteable;
    }

    @Override
    public int getCount(){

        // A null list counts as empty, so no rows are shown.
        return (null == mUploadFiles) ? 0 : mUploadFiles.size();

    }

    @Override
    public UploadFileInfo getItem(int position) {
        // Returns null when no list is set and for positions at or past the end.
        if(null == mUploadFiles || position >= mUploadFiles.size()){
            return null;
        }
        return mUploadFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        View view = convertView;

        if(view == null){
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout_ attributes on the row's root are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_event_detail_accessory_list_item, null);
            holder.iv = (ImageView) view.findViewById(R.id.accessory_list_item_iv);
            holder.tv = (TextView) view.findViewById(R.id.accessory_list_item_tv);
            holder.deleteIv = (ImageView) view.findViewById(R.id.accessory_list_item_icon_iv);
            holder.divider = view.findViewById(R.id.accessory_list_divider);

            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        String fileName = getItem(position).getFileName();
        holder.iv.setImageResource(FileUtils.getFileImageResourceId(fileName));

        holder.tv.setText(fileName);

        if(mDeleteable){
            holder.deleteIv.setImageResource(R.drawable.ic_delete_dark);
            holder.deleteIv.setClickable(true);

        }else {
            holder.deleteIv.setImageResource(R.drawable.ic_navigation_next);
            holder.deleteIv.setClickable(false);

        }

        // The listener captures this call's position and removes from mUploadFiles itself, so any
        // holder of the same list sees the removal. notifyDataSetChanged then rebinds the rows
        // with fresh positions.
        holder.deleteIv.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mUploadFiles.remove(position);
                FileListAdapter.this.notifyDataSetChanged();
            }
        });
        // Clickability is set again here because setOnClickListener makes a view clickable.
        // Without this, the arrow in a read-only list would accept taps and delete rows.
        holder.deleteIv.setClickable(mDeleteable);

        // With three files only position 2 hides its divider. The VISIBLE branch restores the
        // divider on a recycled row that was last at the bottom.
        if(position == getCount() - 1)
        {
            holder.divider.setVisibility(View.GONE);
        } else  {holder.divider.setVisibility(View.VISIBLE);}

        return view;
    }

    /**
     * Stores the given list reference rather than a copy and redraws at once; a null list shows
     * zero rows.
     */
    public void updateUploadFiles(List<UploadFileInfo> files){
        mUploadFiles = files;
        notifyDataSetChanged();
    }

}

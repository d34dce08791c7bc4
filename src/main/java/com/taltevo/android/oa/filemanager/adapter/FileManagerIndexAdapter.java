/*
 * Shows a list of catalog entries followed by one finish footer row in a RecyclerView. The footer
 * exists only when the list is non-empty, and view types come purely from position. Binding stores
 * each entry as the row view's tag, and the click handler reads it back, so a click reports
 * whichever entry was last bound to that recycled view. setDataList only swaps the reference
 * without notifying the RecyclerView.
 */
package com.taltevo.android.oa.filemanager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerFinishHolder;
import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerIndexHolder;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.filemanagement.FileCatalogDTO;

import java.util.List;

public class FileManagerIndexAdapter extends RecyclerView.Adapter {

    public static final String TAG = "FileManagerIndexAdapter";

    public interface OnFileManagerIndexItemClickListener {
        void onFileManagerIndexItemClick(final FileCatalogDTO item);
    }

    /**
     * Held by reference; a null or empty list yields zero rows, so no footer appears either.
     */
    public List<FileCatalogDTO> mFileCatalogDTOList;

    public OnFileManagerIndexItemClickListener mOnFileManagerIndexItemClickListener;

    @Override
    public int getItemCount() {
        int itemCount = 0;

        if (null != mFileCatalogDTOList) {
            itemCount += mFileCatalogDTOList.size();
        }

        // one extra trailing item for the finish footer
        if (itemCount != 0) {
            itemCount += 1;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 1: index item, 2: finish footer
        if (position < getItemCount() - 1) {
            return 1;
        }

        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                // No header precedes the entries, so the adapter position is the list index
                // directly.
                FileCatalogDTO fileCatalogDTO = mFileCatalogDTOList.get(position);

                holder.itemView.setTag(fileCatalogDTO);
                ((FileManagerIndexHolder)holder).bindData(fileCatalogDTO);

                // Only the last entry, the one just above the footer, hides its divider.
                if (position < mFileCatalogDTOList.size() - 1) {
                    ((FileManagerIndexHolder)holder).showDivider(true);
                } else {
                    ((FileManagerIndexHolder)holder).showDivider(false);
                }
                break;
            case 2:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case 1:
                holder = new FileManagerIndexHolder(parent.getContext());

                // The holder is captured once but its tag changes on every rebind, so a click
                // reports the current entry rather than the one present at creation.
                final RecyclerView.ViewHolder indexHolder = holder;
                holder.itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Without a listener, clicks do nothing.
                        if (null != mOnFileManagerIndexItemClickListener) {
                            mOnFileManagerIndexItemClickListener.onFileManagerIndexItemClick((FileCatalogDTO)indexHolder.itemView.getTag());
                        }
                    }
                });
                break;
            default:
                // Any view type other than 1 gets the footer holder, which has no click handler.
                holder = new FileManagerFinishHolder(parent.getContext());
                break;

        }

        return holder;
    }

    public void setDataList(List<FileCatalogDTO> fileCatalogDTOList) {
        mFileCatalogDTOList = fileCatalogDTOList;
    }

    public void setOnFileManagerIndexItemClickListener(OnFileManagerIndexItemClickListener OnFileManagerIndexItemClickListener) {
        mOnFileManagerIndexItemClickListener = OnFileManagerIndexItemClickListener;
    }
}

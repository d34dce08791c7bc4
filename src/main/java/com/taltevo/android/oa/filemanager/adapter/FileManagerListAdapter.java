/*
 * Lays out up to three sections in one RecyclerView, catalog entries, directories and files, each
 * preceded by a header row, then one finish footer. A section whose list is null or empty
 * contributes no rows, and the footer appears only when some section does. getItemViewType walks
 * the sections in that fixed order, subtracting each section's length to classify a position, and
 * onBindViewHolder repeats the same offsets to turn a position into a list index. Every holder
 * gets a click handler reporting its view type and the row's tag. The setters store references
 * without notifying the RecyclerView.
 */
package com.taltevo.android.oa.filemanager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerDirectoryHolder;
import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerFileHolder;
import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerFinishHolder;
import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerIndexHolder;
import com.taltevo.android.oa.filemanager.adapter.holder.FileManagerSectionHolder;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;

import java.util.List;

public class FileManagerListAdapter extends RecyclerView.Adapter {

    public static final String TAG = "FileManagerListAdapter";

    public interface OnFileManagerListItemClickListener {
        void onFileManagerListItemClick(final View view, int viewType, final Object object);
    }

    /**
     * These values serve as view types; row order comes from the section order in getItemViewType,
     * not from the numbers.
     */
    public static final int FILE_MANAGER_SECTION_INDEX = 0x01;
    public static final int FILE_MANAGER_INDEX_ITEM = 0x02;
    public static final int FILE_MANAGER_SECTION_DIRECTORY = 0x03;
    public static final int FILE_MANAGER_DIRECTORY_ITEM = 0x04;
    public static final int FILE_MANAGER_SECTION_FILE = 0x05;
    public static final int FILE_MANAGER_FILE_ITEM = 0x06;
    public static final int FILE_MANAGER_FINISH_ITEM = 0x07;

    /**
     * All three lists are read on every count, type and bind call, so changing one shifts the
     * position math for every later section.
     */
    public List<FileCatalogDTO> mFileCatalogList;
    public List<FileContentDTO> mFileDirectoryList;
    public List<FileContentDTO> mFileFileList;

    public OnFileManagerListItemClickListener mOnFileManagerListItemClickListener;

    @Override
    public int getItemCount() {

        int itemCount = 0;

        if (null != mFileCatalogList && mFileCatalogList.size() > 0) {
            // Each non-empty section adds its items plus one header row.
            itemCount += mFileCatalogList.size() + 1;
        }

        if (null != mFileDirectoryList && mFileDirectoryList.size() > 0) {
            itemCount += mFileDirectoryList.size() + 1;
        }

        if (null != mFileFileList && mFileFileList.size() > 0) {
            itemCount += mFileFileList.size() + 1;
        }

        if (itemCount != 0) {
            // Example: 2 catalogs, no directories and 3 files give 3 + 4 + 1 = 8 rows, the last
            // being the footer.
            itemCount += 1;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {

        if (null != mFileCatalogList && mFileCatalogList.size() > 0) {
            if (position == 0) {
                return FILE_MANAGER_SECTION_INDEX;
            } else {
                // Rows 1 to size are this section's items, so after subtracting the size anything
                // at or below zero is an item. Example: with 3 catalogs, position 3 becomes 0 and
                // is an item, while position 4 becomes 1.
                position = position - mFileCatalogList.size();
                if (position <= 0) {
                    return FILE_MANAGER_INDEX_ITEM;
                } else {
                    // Also removes this section's header, so the next section's header lands at
                    // position 0; position 4 in the example above ends at 0.
                    position -= 1;
                }
            }
        }

        if (null != mFileDirectoryList && mFileDirectoryList.size() > 0) {
            if (position == 0) {
                return FILE_MANAGER_SECTION_DIRECTORY;
            } else {
                position = position - mFileDirectoryList.size();
                if (position <= 0) {
                    return FILE_MANAGER_DIRECTORY_ITEM;
                } else {
                    position -= 1;
                }
            }
        }

        if (null != mFileFileList && mFileFileList.size() > 0) {
            if (position == 0) {
                return FILE_MANAGER_SECTION_FILE;
            } else {
                // No further subtraction here: anything past the last file falls through to the
                // footer.
                position = position - mFileFileList.size();
                if (position <= 0) {
                    return FILE_MANAGER_FILE_ITEM;
                }
            }
        }

        // Also reached when every list is empty, but getItemCount is then 0 so no position is
        // requested.
        return FILE_MANAGER_FINISH_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case FILE_MANAGER_SECTION_INDEX:

                break;
            case FILE_MANAGER_INDEX_ITEM:
                // When present, the catalog section starts at position 0, so position minus one is
                // the list index.
                FileCatalogDTO fileCatalogDTO = mFileCatalogList.get(position-1);

                holder.itemView.setTag(fileCatalogDTO);
                // Position equals the size only for the last catalog, which hides its divider.
                if (position == mFileCatalogList.size()) {
                    ((FileManagerIndexHolder)holder).showDivider(false);
                } else {
                    ((FileManagerIndexHolder)holder).showDivider(true);
                }
                ((FileManagerIndexHolder)holder).bindData(fileCatalogDTO);
                break;
            case FILE_MANAGER_SECTION_DIRECTORY:
                if (holder instanceof FileManagerSectionHolder) {
                    // The directory header gets a 12 dp top margin only when a catalog section
                    // sits above it.
                    if (null != mFileCatalogList && mFileCatalogList.size() > 0) {
                        ((FileManagerSectionHolder) holder).setMargins(0, StaticUtils.dpToPixel(12), 0, 0);
                    } else {
                        ((FileManagerSectionHolder) holder).setMargins(0, 0, 0, 0);
                    }
                }
                break;
            case FILE_MANAGER_DIRECTORY_ITEM:
                // Skip the catalog header and items, then position minus one is the directory
                // index; example: 3 catalogs and position 6 give 6 - 4 = 2, so index 1.
                position = position - (null != mFileCatalogList && mFileCatalogList.size() > 0 ? mFileCatalogList.size() + 1 : 0);
                FileContentDTO fileContentDTO = mFileDirectoryList.get(position-1);

                holder.itemView.setTag(fileContentDTO);
                if (position == mFileDirectoryList.size()) {
                    ((FileManagerDirectoryHolder)holder).showDivider(false);
                } else {
                    ((FileManagerDirectoryHolder)holder).showDivider(true);
                }
                ((FileManagerDirectoryHolder)holder).bindData(fileContentDTO);
                break;
            case FILE_MANAGER_SECTION_FILE:
                if (holder instanceof FileManagerSectionHolder) {
                    // The file header is spaced whenever either earlier section is present.
                    if ((null != mFileCatalogList && mFileCatalogList.size() > 0) || (null != mFileDirectoryList && mFileDirectoryList.size() > 0)) {
                        ((FileManagerSectionHolder) holder).setMargins(0, StaticUtils.dpToPixel(12), 0, 0);
                    } else {
                        ((FileManagerSectionHolder) holder).setMargins(0, 0, 0, 0);
                    }
                }
                break;
            case FILE_MANAGER_FILE_ITEM:
                position = position - (mFileCatalogList != null && mFileCatalogList.size() > 0 ? mFileCatalogList.size() + 1 : 0);
                // Both earlier sections are skipped in the same order getItemViewType uses, so
                // these offsets must stay in step with it.
                position = position - (mFileDirectoryList != null && mFileDirectoryList.size() > 0 ? mFileDirectoryList.size() + 1 : 0);
                FileContentDTO file = mFileFileList.get(position-1);

                holder.itemView.setTag(file);
                if (position == mFileFileList.size()) {
                    ((FileManagerFileHolder)holder).showDivider(false);
                } else {
                    ((FileManagerFileHolder)holder).showDivider(true);
                }
                ((FileManagerFileHolder)holder).bindData(file);
                break;
            case FILE_MANAGER_FINISH_ITEM:
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case FILE_MANAGER_SECTION_INDEX:
                holder = new FileManagerSectionHolder(parent.getContext(), "目录");
                break;
            case FILE_MANAGER_INDEX_ITEM:
                holder = new FileManagerIndexHolder(parent.getContext());
                break;
            case FILE_MANAGER_SECTION_DIRECTORY:
                holder = new FileManagerSectionHolder(parent.getContext(), "文件夹");
                break;
            case FILE_MANAGER_DIRECTORY_ITEM:
                holder = new FileManagerDirectoryHolder(parent.getContext());
                break;
            case FILE_MANAGER_SECTION_FILE:
                holder = new FileManagerSectionHolder(parent.getContext(), "文件");
                break;
            case FILE_MANAGER_FILE_ITEM:
                holder = new FileManagerFileHolder(parent.getContext());
                break;
            case FILE_MANAGER_FINISH_ITEM:
                holder = new FileManagerFinishHolder(parent.getContext());
                break;
            default:
                // Unknown view types fall back to a header holder with a null title.
                holder = new FileManagerSectionHolder(parent.getContext(), null);
                break;

        }

        // Unlike the index adapter, every holder is clickable, headers and footer included; this
        // adapter never sets a tag on those rows, so their clicks pass whatever tag the view
        // carries.
        final RecyclerView.ViewHolder clickedHolder = holder;
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != mOnFileManagerListItemClickListener) {
                    // viewType is the value captured at creation, which stays correct because
                    // RecyclerView only reuses a holder for positions of the same view type.
                    mOnFileManagerListItemClickListener.onFileManagerListItemClick(v, viewType, clickedHolder.itemView.getTag());
                }
            }
        });

        return holder;
    }

    public void setFileCatalogList(List<FileCatalogDTO> fileCatalogList) {
        mFileCatalogList = fileCatalogList;
    }

    public void setFileDirectoryList(List<FileContentDTO> fileDirectoryList) {
        mFileDirectoryList = fileDirectoryList;
    }

    public void setFileFileList(List<FileContentDTO> fileFileList) {
        mFileFileList = fileFileList;
    }

    public void setOnFileManagerListItemClickListener(OnFileManagerListItemClickListener onFileManagerListItemClickListener) {
        mOnFileManagerListItemClickListener = onFileManagerListItemClickListener;
    }
}

/*
 * Shows attachment records as rows in a RecyclerView, followed by one extra footer row holding a
 * loading indicator. getItemCount reserves the last position for the footer and getItemViewType
 * marks it. onCreateViewHolder inflates the layout for each type, and onBindViewHolder either
 * fills a row from the matching list element or shows or hides the footer's indicator from
 * isStopLoadingMore. The adapter reads the list it was given, so element i backs position i.
 * Tapping a row passes the attachment bound last to that holder to
 * FileManagerViewerFragment.openFileByRoute.
 */
package com.taltevo.android.vendor.modual.attachment.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;

public class AttachmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public static final String TAG = AttachmentsAdapter.class.getSimpleName();

    /**
     * getItemViewType returns only these two values, and onCreateViewHolder switches on them.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;

    public Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list object, so later changes to
     * that list appear after a notify call.
     */
    public List<AttachmentDTO> mAttachments = new ArrayList<>();
    /**
     * This flag is only read at bind time, so changing it has no effect until the footer is bound
     * again, which setStopLoadingMore forces.
     */
    public boolean isStopLoadingMore;

    public AttachmentsAdapter(Context context, List<AttachmentDTO> attachments) {
        mContext = context;
        mAttachments = attachments;
    }

    @Override
    public int getItemCount() {
        // Adds one position for the footer. With 3 attachments the count is 4 and position 3 is
        // the footer; an empty list still yields 1, the footer alone.
        return mAttachments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with a count of 4, position 3 gives 3 + 1 == 4.
        if ((position + 1) == getItemCount() ) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, so get(position) is only reached for item positions,
        // which are always below the list size.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(mAttachments.get(position));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder)holder).setVisibility(isStopLoadingMore?View.GONE: View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_item_attachment, parent, false);
                return new ViewHolder(view);
            case TYPE_FOOTER:
                View footerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_load_more, parent, false);
                return new FooterViewHolder(footerView);
            default:
                return null;
        }
    }

    /**
     * Holders are recycled, so the bound attachment is stored here for the click listener to read
     * the current one.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivFileType;
        public TextView tvFileName;
        public TextView tvSize;
        public TextView tvTime;
        public LinearLayout layoutFileInfo;

        public int mAttachmentTypeImageResId;
        public AttachmentDTO activityAttachmentDTO;

        public ViewHolder(View view) {
            super(view);
            ivFileType = (ImageView) view.findViewById(R.id.iv_file_type);
            tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
            tvTime = (TextView) view.findViewById(R.id.tv_file_time);
            tvSize = (TextView) view.findViewById(R.id.tv_file_size);
            layoutFileInfo = (LinearLayout) view.findViewById(R.id.layout_file_info);

            // Field initializers run before the constructor body, so mildClickListener is already
            // assigned here.
            view.setOnClickListener(mildClickListener);

        }

        public void bindData(AttachmentDTO activityAttachmentDTO) {
            this.activityAttachmentDTO = activityAttachmentDTO;

            // The icon is chosen from the file name alone.
            mAttachmentTypeImageResId = AttachmentUtils.getAttachmentTypeImageResId(activityAttachmentDTO.getName());
            ivFileType.setBackgroundResource(mAttachmentTypeImageResId);
            tvFileName.setText(activityAttachmentDTO.getName());

            // Time and size are optional on the record, and each row hides when its value is null.
            if (activityAttachmentDTO.getCreateTime() != null) {
                tvTime.setText(DateUtils.changeDate2String3(activityAttachmentDTO.getCreateTime()));
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }
            if (activityAttachmentDTO.getFileSize() != null) {
                tvSize.setText(FileManagerUtil.formatSize(activityAttachmentDTO.getFileSize()));
                tvSize.setVisibility(View.VISIBLE);
            } else {
                tvSize.setVisibility(View.GONE);
            }

            // The info container collapses only when both time and size are hidden, which leaves
            // just the icon and name.
            layoutFileInfo.setVisibility(tvTime.getVisibility() == View.GONE && tvSize.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Null until bindData has run at least once for this holder.
                if (activityAttachmentDTO != null) {
                    String fileName = activityAttachmentDTO.getName();
                    String filePath = fileName;
                    String url = activityAttachmentDTO.getContentUrl();
                    String uri = activityAttachmentDTO.getContentUri();
                    String downloadDir = null;
                    // A missing size is passed on as 0.
                    long fileSize = activityAttachmentDTO.getFileSize() == null ? 0 : Long.valueOf(activityAttachmentDTO.getFileSize());
                    byte level = (byte) 1;
                    FileManagerViewerFragment.openFileByRoute(mContext, fileName, filePath, url, uri, downloadDir, fileSize, level);
                }
            }
        };
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public View loadingView;

        public FooterViewHolder(View view) {
            super(view);
            loadingView = view.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }

    /**
     * Rebinds every row rather than only the footer, so the footer picks up the new flag on its
     * next bind.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }
}

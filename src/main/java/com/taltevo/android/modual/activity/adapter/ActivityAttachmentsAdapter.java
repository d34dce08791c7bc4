/*
 * Shows an activity's attachments in a RecyclerView, followed by one extra footer row that holds a
 * loading indicator. getItemCount reports one more row than the attachment list, and
 * getItemViewType marks that last position as the footer. onCreateViewHolder picks the layout from
 * that type, and onBindViewHolder picks the holder class to fill. setStopLoadingMore flips the
 * flag that is read when the footer is bound, hiding the indicator once no more pages are
 * expected. Tapping an attachment row opens the file through FileManagerViewerFragment, using the
 * DTO most recently bound to that holder.
 */
package com.taltevo.android.modual.activity.adapter;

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
import com.taltevo.rest.activity.ActivityAttachmentDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class ActivityAttachmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The constructor replaces this initial list with the caller's list object itself. Changes the
     * caller makes to that list therefore appear after a notify call.
     */
    public List<ActivityAttachmentDTO> mAttachments = new ArrayList<>();
    public final static int TYPE_FOOTER = 1;
    public final static int TYPE_ITEM = 0;

    public boolean isStopLoadingMore;
    public Context mContext;

    public ActivityAttachmentsAdapter(Context context, List<ActivityAttachmentDTO> mAttachments) {
        this.mContext = context;
        this.mAttachments = mAttachments;
    }

    @Override
    public int getItemCount() {
        // The extra one reserves the last position for the footer. With an empty list the count is
        // 1, and only the footer is shown.
        return mAttachments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 attachments the count is 4, so position 3 is the footer and positions 0 to 2 are
        // items.
        if(position + 1 == getItemCount()){
            return TYPE_FOOTER;
        }else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item positions index mAttachments directly, which works because the footer is always the
        // last position and never precedes an item.
        if(holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(mAttachments.get(position));
        }else if(holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == TYPE_FOOTER){
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_load_more, viewGroup, false);
            return new FooterViewHolder(itemView);
        }else if(viewType == TYPE_ITEM){
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_attachment, viewGroup, false);
            return new ViewHolder(itemView);
        }
        return null;
    }

    public void setStopLoadingMore(boolean isStopLoadingMore) {
        this.isStopLoadingMore = isStopLoadingMore;
        // A full refresh is used so that the footer is rebound and reads the new flag.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ActivityAttachmentDTO activityAttachmentDTO;
        public int mAttachmentTypeImageResId;

        public TextView tvFileName;
        public TextView tvTime;
        public TextView tvSize;
        public ImageView ivFileType;
        public LinearLayout layoutFileInfo;

        public ViewHolder(View itemView) {
            super(itemView);

            ivFileType = (ImageView) itemView.findViewById(R.id.iv_file_type);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_file_time);
            tvSize = (TextView) itemView.findViewById(R.id.tv_file_size);
            layoutFileInfo = (LinearLayout) itemView.findViewById(R.id.layout_file_info);

            // The listener field is set by its initializer, which runs before this constructor
            // body, so it is not null here.
            itemView.setOnClickListener(mildClickListener);
        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Guards against a tap that arrives before bindData has stored a DTO.
                if (activityAttachmentDTO != null) {
                    // The attachment name is passed for both name arguments. A missing size is
                    // sent as 0.
                    FileManagerViewerFragment.openFileByRoute(ActivityAttachmentsAdapter.this.mContext,
                            activityAttachmentDTO.getName(),
                            activityAttachmentDTO.getName(),
                            activityAttachmentDTO.getContentUrl(),
                            activityAttachmentDTO.getContentUri(),
                            null,
                            activityAttachmentDTO.getFileSize() == null ? 0 : Long.valueOf(activityAttachmentDTO.getFileSize()),
                            (byte) 1);
                }
            }
        };

        public void bindData(ActivityAttachmentDTO activityAttachmentDTO) {
            this.activityAttachmentDTO = activityAttachmentDTO;

            // 附件类型
            mAttachmentTypeImageResId = AttachmentUtils.getAttachmentTypeImageResId(activityAttachmentDTO.getName());
            // The icon resource is chosen from the file name alone, and it is applied as the
            // view's background rather than its image.
            this.ivFileType.setBackgroundResource(mAttachmentTypeImageResId);

            // 附件标题
            this.tvFileName.setText(activityAttachmentDTO.getName());

            // 创建时间
            Timestamp createTime = activityAttachmentDTO.getCreateTime();
            // The time text is hidden entirely when the attachment has no creation time.
            if (createTime != null) {
                tvTime.setText(DateUtils.changeDate2String3(createTime));
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }

            // 文件大小
            if (activityAttachmentDTO.getFileSize() != null) {
                tvSize.setText(FileManagerUtil.formatSize(activityAttachmentDTO.getFileSize().intValue()));
                tvSize.setVisibility(View.VISIBLE);
            } else {
                tvSize.setVisibility(View.GONE);
            }

            // The whole info row collapses only when both time and size are hidden. An attachment
            // with neither value then shows just its icon and name.
            layoutFileInfo.setVisibility((tvTime.getVisibility() == View.GONE && tvSize.getVisibility() == View.GONE ? View.GONE : View.VISIBLE));
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            // Only the inner loading view is toggled, so the footer row itself keeps its place at
            // the end of the list.
            loadingView.setVisibility(visibility);
        }
    }
}

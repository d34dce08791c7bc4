/*
 * Shows an approval's history as one vertical timeline. setLogAndFlowList sorts incoming records
 * by their type byte into action-log entries and flow-step entries, and the list renders every log
 * entry first, then every flow entry. Positions below mLogList.size() map to LogViewHolder, and
 * the rest, shifted down by that size, map to FlowViewHolder. Both holders read the adapter's
 * shared lists and cached colors to choose the ring color, whether the lower connector line shows,
 * and the bottom margin of the row that ends the list; log rows also show an optional remark and
 * an image grid built from the record's attachments.
 */
package com.taltevo.android.vendor.modual.attendanceapproval.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.display.content.Imgs;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.attendanceapproval.AttendanceApprovalDetailActivity;
import com.taltevo.rest.approval.ApprovalLogAndFlowOfRequestDTO;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.news.AttachmentDescriptor;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * 审批详情列表
 */
public class AttendanceApprovalDetailAdapter extends RecyclerView.Adapter {

    public static final String TAG = AttendanceApprovalDetailAdapter.class.getSimpleName();
    /**
     * View type codes returned by getItemViewType; their values equal the type bytes 1 and 2 that
     * setLogAndFlowList sorts on, though that method compares the literals directly.
     */
    public static final int LOG = 1;
    public static final int FLOW = 2;

    public Activity mActivity;
    public Resources mResources;

    /**
     * Log records in arrival order, filled by setLogAndFlowList and always placed before all flow
     * records in the list.
     */
    public List<ApprovalLogAndFlowOfRequestDTO> mLogList = new ArrayList<>();
    /**
     * Colors resolved once in the constructor and reused on every bind: 020 for the highlighted
     * ring, 006 for other rings, 104 and 007 for the first and other flow titles.
     */
    public final int mColor006;
    public final int mColor007;
    public final int mColor104;
    public final int mColor020;
    /**
     * Flow records; a flow row's index here is its adapter position minus mLogList.size().
     */
    public List<ApprovalLogAndFlowOfRequestDTO> mFlowList = new ArrayList<>();

    public AttendanceApprovalDetailAdapter(AttendanceApprovalDetailActivity activity) {
        mActivity = activity;
        mResources = mActivity.getResources();
        mColor006 = mResources.getColor(R.color.sdk_color_006);
        mColor007 = mResources.getColor(R.color.sdk_color_007);
        mColor104 = mResources.getColor(R.color.sdk_color_104);
        mColor020 = mResources.getColor(R.color.sdk_color_020);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Null-guarded sum of both lists; for example, 3 logs and 2 flows give 5 rows.
        count += mLogList == null ? 0 : mLogList.size();
        count += mFlowList == null ? 0 : mFlowList.size();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Logs occupy positions 0 to mLogList.size()-1; with 3 logs, position 3 is the first flow
        // row.
        if (position < mLogList.size()) {
            type = LOG;
        }else {
            type = FLOW;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
        // Recomputes the type from the position, relying on onCreateViewHolder having built the
        // matching holder class for that same type.
        int type = getItemViewType(position1);
        switch (type) {
            case LOG:
                LogViewHolder logViewHolder = (LogViewHolder) holder;
                ApprovalLogAndFlowOfRequestDTO log = mLogList.get(position1);
                logViewHolder.bindLog(log, position1);
                break;
            case FLOW:
                FlowViewHolder flowViewHolder = (FlowViewHolder) holder;
                // Converts the adapter position to an index in mFlowList; with 3 logs, position 4
                // becomes flow index 1, which bindFlow uses for first/last styling.
                int position = position1 - mLogList.size();
                ApprovalLogAndFlowOfRequestDTO flow = mFlowList.get(position);
                flowViewHolder.bindFlow(flow, position);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case LOG:
                View viewLog = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_approval_detail_log, parent, false);
                viewHolder = new LogViewHolder(mActivity, viewLog);
                break;
            case FLOW:
                View viewFlow = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_approval_detail_flow, parent, false);
                viewHolder = new FlowViewHolder(viewFlow);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    /**
     * With clear true both lists are emptied first; with false the records are appended to what is
     * already there. Null or empty input shows a short no-data toast and returns, so after a clear
     * the lists stay empty. Records whose type is neither 1 nor 2 are dropped. The RecyclerView is
     * not notified here, so the caller must refresh it.
     */
    public void setLogAndFlowList(List<ApprovalLogAndFlowOfRequestDTO> dataList, boolean clear) {
        if (clear) {
            mLogList.clear();
            mFlowList.clear();
        }
        int size = dataList == null ? 0 : dataList.size();
        if (size <= 0) {
            ToastManager.showToastShort(mActivity, R.string.punch_non_existent_data);
            return;
        }
        for (int i = 0; i < size; i++) {
            ApprovalLogAndFlowOfRequestDTO approvalLogAndFlowOfRequestDTO = dataList.get(i);
            //1：log（审批动作）；2：flow（审批流程）
            Byte type = approvalLogAndFlowOfRequestDTO.getType();
            if (type == 1) {
                mLogList.add(approvalLogAndFlowOfRequestDTO);
            } else if (type == 2) {
                mFlowList.add(approvalLogAndFlowOfRequestDTO);
            }
        }
    }

    /**
     * Holder for a log row: timestamp, title, optional remark and optional attachment images,
     * drawn around a ring marker between vertical line segments.
     */
    public class LogViewHolder extends RecyclerView.ViewHolder {
        public View mRoot;
        public View mLine1;
        public View mCircleRing;
        public View mLine2;
        public TextView mDate;
        public TextView mTitle;
        public View mLineHorizontal;
        public FrameLayout mFrameImage;
        public TextView mReason;
        /**
         * Image container objects are created lazily on the first bind that has attachments and
         * are then reused for as long as this holder lives.
         */
        public Imgs imgs;
        public GridLayout imgsGridLayout;
        public View imgsView;

        public LogViewHolder(Activity activity, @NonNull View itemView) {
            super(itemView);
            // Assigns the adapter's shared mActivity field, since the holder declares no field of
            // that name.
            mActivity = activity;
            mRoot = itemView;
            mLine1 = mRoot.findViewById(R.id.line_vertical_1);
            mCircleRing = mRoot.findViewById(R.id.circle_ring);
            mLine2 = mRoot.findViewById(R.id.line_vertical_2);
            mDate = (TextView) mRoot.findViewById(R.id.tv_date);
            mTitle = (TextView) mRoot.findViewById(R.id.tv_title);
            mLineHorizontal = mRoot.findViewById(R.id.line_horizontal);
            mReason = (TextView) mRoot.findViewById(R.id.tv_reason);
            mFrameImage = (FrameLayout) mRoot.findViewById(R.id.frame_image);

        }

        /**
         * position is the adapter position, which equals the index in mLogList because logs come
         * first.
         */
        public void bindLog(ApprovalLogAndFlowOfRequestDTO log, int position) {
            String title = log.getTitle();
            Timestamp createTime = log.getCreateTime();
            String remark = log.getRemark();
            List<AttachmentDescriptor> attachmentDTOS = log.getAttachmentList();

            // Expects createTime to be set; the date is shown without year or milliseconds.
            mDate.setText(DateUtils.getTimeWithOutYearAndMillis(createTime.getTime()));
            mTitle.setText(title);
            ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
            MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) layoutParams;
            // A log row ends the timeline only when no flow rows exist: its lower line hides, its
            // ring gets mColor020 and it gains a bottom margin. With 2 logs and 0 flows, position
            // 1 matches; with any flow row present, no log row matches.
            if (getItemCount() == mLogList.size() && position == mLogList.size() - 1) {
                mLine2.setVisibility(View.GONE);
                Drawable drawable = mCircleRing.getBackground();
                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                gradientDrawable.setColor(mColor020);
                marginLayoutParams.setMargins(0, 0, 0, mResources.getDimensionPixelSize(R.dimen.margin_medium));
            } else {
                mLine2.setVisibility(View.VISIBLE);
                Drawable drawable = mCircleRing.getBackground();
                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                gradientDrawable.setColor(mColor006);
                // Every property is reset in this branch because holders are recycled; a row last
                // bound as the final one would otherwise keep its hidden line and margin.
                marginLayoutParams.setMargins(0, 0, 0, 0);
            }
            mRoot.setLayoutParams(marginLayoutParams);
            // Records whether a remark or images follow the title, so the horizontal divider shows
            // only then.
            boolean havaReasonOrImgs = false;
            if (TextUtils.isEmpty(remark)) {
                mReason.setVisibility(View.GONE);
            } else {
                mReason.setText(remark);
                mReason.setVisibility(View.VISIBLE);
                havaReasonOrImgs = true;
            }

            if (attachmentDTOS != null && attachmentDTOS.size() > 0) {
                mFrameImage.setVisibility(View.VISIBLE);
                //图片容器
                if (mFrameImage.getChildCount() == 0) {
                    imgs = new Imgs((Activity) mFrameImage.getContext(), null, (byte) 0);
                    imgsView = imgs.getView();
                    mFrameImage.addView(imgsView);
                    imgsGridLayout = (GridLayout) imgsView.findViewById(R.id.forum_item_gl_images);
                }
                // Wraps the attachments in a Post so the forum Imgs component can render them;
                // only content type, URL and URI are copied per attachment.
                Post post = new Post();
                PostDTO postDTO = new PostDTO();
                List<AttachmentDTO> attachmentDTOList = new ArrayList<>();
                int size = attachmentDTOS == null ? 0 : attachmentDTOS.size();
                for (int i = 0; i < size; i++) {
                    AttachmentDTO attachmentDTO = new AttachmentDTO();
                    AttachmentDescriptor attachmentDescriptor = attachmentDTOS.get(i);
                    attachmentDTO.setContentType(attachmentDescriptor.getContentType());
                    attachmentDTO.setContentUrl(attachmentDescriptor.getContentUrl());
                    attachmentDTO.setContentUri(attachmentDescriptor.getContentUri());
                    attachmentDTOList.add(attachmentDTO);
                }
                postDTO.setAttachments(attachmentDTOList);

                post.setPostDTO(postDTO);
                // Runs before the sizing below, which reads the grid children laid out for these
                // attachments.
                imgs.bindData(post, true);

                // A single image gets the single_image dimensions; two or more get the multi_image
                // dimensions.
                if (size == 1) {
                    View v = imgsGridLayout.getChildAt(0);
                    //设置固定大小
                    ViewGroup.LayoutParams laparam = v.getLayoutParams();
                    int dimensionPixelSize = mResources.getDimensionPixelSize(R.dimen.single_image_width);
                    int dimensionPixelSize1 = mResources.getDimensionPixelSize(R.dimen.single_image_height);
                    // LayoutParams are rewritten only when they differ, so rebinding with the same
                    // size requests no new layout.
                    if (laparam.width != dimensionPixelSize || laparam.height != dimensionPixelSize1) {
                        laparam.width = dimensionPixelSize;
                        laparam.height = dimensionPixelSize1;
                        v.setLayoutParams(laparam);
                    }
                } else if (size != 0) {
                    // Caps the resized cells at nine; for example, 12 attachments resize only the
                    // first 9 grid children.
                    int itemCount = attachmentDTOList.size() < 9 ? attachmentDTOList.size() : 9;
                    int width = mResources.getDimensionPixelSize(R.dimen.multi_image_width);
                    int height = mResources.getDimensionPixelSize(R.dimen.multi_image_height);
                    for (int i = 0; i < itemCount; i++) {
                        View v = imgsGridLayout.getChildAt(i);
                        //设置固定大小
                        ViewGroup.LayoutParams laparam = v.getLayoutParams();
                        if (laparam.width != width || laparam.height != height) {
                            laparam.width = width;
                            laparam.height = height;
                            v.setLayoutParams(laparam);
                        }
                    }
                }
                havaReasonOrImgs = true;
            } else {
                mFrameImage.setVisibility(View.GONE);
            }
            if (havaReasonOrImgs) {
                mLineHorizontal.setVisibility(View.VISIBLE);
            } else {
                mLineHorizontal.setVisibility(View.GONE);
            }
            mDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder for one flow step: a ring marker and a title between vertical line segments.
     */
    public class FlowViewHolder extends RecyclerView.ViewHolder {
        public View mRoot;
        public View mLine1;
        public View mCircleRing;
        public View mLine2;
        public TextView mTvTitle;

        public FlowViewHolder(@NonNull View itemView) {
            super(itemView);
            mRoot = itemView;
            mLine1 = mRoot.findViewById(R.id.line_vertical_1);
            mCircleRing = mRoot.findViewById(R.id.circle_ring);
            mLine2 = mRoot.findViewById(R.id.line_vertical_2);
            mTvTitle = (TextView) mRoot.findViewById(R.id.tv_title);
        }

        /**
         * position is the index within mFlowList, already shifted past the log rows.
         */
        public void bindFlow(ApprovalLogAndFlowOfRequestDTO flow, int position) {
            Drawable drawable = mCircleRing.getBackground();
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            // The first flow step is highlighted with the mColor020 ring and mColor104 title,
            // later steps use mColor006 and mColor007; both branches set colors because holders
            // are recycled.
            if (0 == position) {
                gradientDrawable.setColor(mColor020);
                mTvTitle.setTextColor(mColor104);
            } else {
                gradientDrawable.setColor(mColor006);
                mTvTitle.setTextColor(mColor007);
            }
            String title = flow.getTitle();
            mTvTitle.setText(title);
            ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
            MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) layoutParams;
            // The last flow row ends the timeline, hiding its lower line and adding a medium
            // bottom margin; with 3 flows that is index 2.
            if (position == mFlowList.size() - 1) {
                mLine2.setVisibility(View.GONE);
                marginLayoutParams.setMargins(0, 0, 0, mResources.getDimensionPixelSize(R.dimen.margin_medium));
            } else {
                mLine2.setVisibility(View.VISIBLE);
                marginLayoutParams.setMargins(0, 0, 0, 0);
            }
            mRoot.setLayoutParams(marginLayoutParams);
        }
    }
}

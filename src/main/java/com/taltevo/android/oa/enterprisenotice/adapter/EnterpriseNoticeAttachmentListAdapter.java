/*
 * Feeds a ListView with a notice's attachments followed by one trailing footer row, which is added
 * only when the list has at least one entry. Positions below the list size are view type 1 and use
 * an inflated attachment row whose EnterpriseNoticeAttachmentHolder is kept in the view tag; the
 * extra last position is type 0 and uses the view of an EnterpriseNotieFinishHolder. Clicks on an
 * attachment row go through MildClickListener to the registered listener with the DTO last bound
 * to that row. setAttachmentList only swaps the list reference, so the caller has to refresh the
 * ListView itself.
 */
package com.taltevo.android.oa.enterprisenotice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.android.R;
import com.taltevo.android.oa.enterprisenotice.adapter.holder.EnterpriseNoticeAttachmentHolder;
import com.taltevo.android.oa.enterprisenotice.adapter.holder.EnterpriseNotieFinishHolder;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.notice.EnterpriseNoticeAttachmentDTO;

import java.util.List;

public class EnterpriseNoticeAttachmentListAdapter extends BaseAdapter {

    public static final String TAG = EnterpriseNoticeAttachmentListAdapter.class.getSimpleName();
    /**
     * Backing list; null or empty gives zero rows, so neither attachments nor the footer are
     * shown.
     */
    public List<EnterpriseNoticeAttachmentDTO> mEnterpriseNoticeAttachmentList;
    /**
     * Optional; when null, attachment clicks are ignored.
     */
    public OnEnterpriseNoticeAttachmentListItemClickListener mOnEnterpriseNoticeAttachmentListItemClickListener;

    @Override
    public int getCount() {
        // Size plus one footer row, but only for a non-empty list: 3 attachments give 4 rows,
        // while an empty or null list gives 0.
        int count = 0;
        if (mEnterpriseNoticeAttachmentList != null) {
            count = mEnterpriseNoticeAttachmentList.size() + count;
            if (count != 0) {
                count += 1;
            }
        }
        return count;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is the footer and type 1 an attachment; getItemViewType returns only these two
        // values, which ListView needs to recycle rows by type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // The footer position equals the list size, so it fails this check and stays type 0.
        if (mEnterpriseNoticeAttachmentList != null && position < mEnterpriseNoticeAttachmentList.size()) {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public EnterpriseNoticeAttachmentDTO getItem(int position) {
        EnterpriseNoticeAttachmentDTO mEnterpriseNoticeAttachmentDTO = null;
        // The footer has no DTO, so it yields null.
        if (getItemViewType(position) == 1) {
            mEnterpriseNoticeAttachmentDTO = mEnterpriseNoticeAttachmentList.get(position);
        }
        return mEnterpriseNoticeAttachmentDTO;
    }

    @Override
    public long getItemId(int position) {
        // The footer row reports id 0.
        long itemId = 0;
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            if (mEnterpriseNoticeAttachmentList != null) {
                itemId = mEnterpriseNoticeAttachmentList.get(position).getId();
            }
        }
        return itemId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        // Only fresh views are set up here; a recycled convertView of the same type already
        // carries its holder and click listener.
        if (convertView == null) {
            if (itemViewType == 1) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enterprise_notice_attachment, null);
                final EnterpriseNoticeAttachmentHolder enterpriseNoticeAttachmentHolder = new EnterpriseNoticeAttachmentHolder(convertView);
                convertView.setTag(enterpriseNoticeAttachmentHolder);
                // The listener is attached once per view and reads holder.dto when clicked, so
                // after the view is rebound to another position it reports the new attachment.
                convertView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (mOnEnterpriseNoticeAttachmentListItemClickListener != null) {
                            mOnEnterpriseNoticeAttachmentListItemClickListener.onItemClick(enterpriseNoticeAttachmentHolder.dto);
                        }
                    }
                });
            } else {
                // The footer is neither tagged nor bound, so it is returned as inflated.
                EnterpriseNotieFinishHolder enterpriseNotieFinishHolder = new EnterpriseNotieFinishHolder(parent.getContext());
                convertView = enterpriseNotieFinishHolder.itemView;
            }
        }
        if (itemViewType == 1) {
            EnterpriseNoticeAttachmentHolder enterpriseNoticeAttachmentHolder = (EnterpriseNoticeAttachmentHolder) convertView.getTag();
            EnterpriseNoticeAttachmentDTO dto = mEnterpriseNoticeAttachmentList.get(position);
            enterpriseNoticeAttachmentHolder.dto = dto;
            // getCount() - 2 is the index of the last attachment, so only that row hides its
            // divider: with 3 attachments the count is 4, positions 0 and 1 show it and position 2
            // does not.
            if (position < getCount() - 2) {
                enterpriseNoticeAttachmentHolder.showDivider(true);
            } else {
                enterpriseNoticeAttachmentHolder.showDivider(false);
            }
            enterpriseNoticeAttachmentHolder.bindData(dto);
        }
        return convertView;
    }

    /**
     * Does not call notifyDataSetChanged.
     */
    public void setAttachmentList(List<EnterpriseNoticeAttachmentDTO> mEnterpriseNoticeAttachmentList) {
        this.mEnterpriseNoticeAttachmentList = mEnterpriseNoticeAttachmentList;
    }

    public interface OnEnterpriseNoticeAttachmentListItemClickListener {
        void onItemClick(EnterpriseNoticeAttachmentDTO dto);
    }

    public void setOnEnterpriseNoticeAttachmentListItemClickListener(OnEnterpriseNoticeAttachmentListItemClickListener mOnEnterpriseNoticeAttachmentListItemClickListener) {
        this.mOnEnterpriseNoticeAttachmentListItemClickListener = mOnEnterpriseNoticeAttachmentListItemClickListener;
    }
}

/*
 * Adapts one list of meeting reservations into rows of three kinds: meeting items, an optional
 * button row placed right after the first unFinishSize entries, and one loading footer that is
 * always the last row. Callers fill the upcoming and ongoing meetings with setUnFinishData, then
 * replace or extend the list through setFinishedData and addData, toggle the button row with
 * setBootomViewStatus, and drive the footer with updateStatus. While the button row is shown,
 * every entry after the boundary sits one row below its list index, and getItemCount,
 * getItemViewType and getListPosition all rely on that same shift.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMyMeetingBottomHolder;
import com.taltevo.android.oa.meeting.adapter.holder.OAMyMeetingHolder;
import com.taltevo.rest.meeting.MeetingReservationSimpleDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OAMyMeetingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public final static int SHOW_RECORD_MEETING_BTN = 0;
    public final static int HIDE_RECORD_MEETING_BTN = 1;
    public final static int SHOW_AND_UPDATE_BTN_TEXT = 2;

    /**
     * Any value other than HIDE_RECORD_MEETING_BTN keeps the button row in the list; within this
     * adapter the exact value otherwise only reaches the bottom holder's bindData.
     */
    public int btnStatus = SHOW_RECORD_MEETING_BTN;

    public List<MeetingReservationSimpleDTO> list;
    public OAMyMeetingHolder.OnItemClickListener onItemClickListener;
    public OAMyMeetingBottomHolder.OnLoadingHistoryListener loadingHistoryListener;

    /**
     * Footer state, one of the Status values, read each time the loading row is bound.
     */
    public int status = 0;
    /**
     * Number of leading list entries that are unfinished meetings, which is also the row index of
     * the button row while it is shown.
     */
    public int unFinishSize = 0;

    public final static int COMPLETED = 0;//隐藏视图
    public final static int LOADING = 1;//加载中
    public final static int ERROR = 2;
    public final static int LOADEND = 3;
    public final static int UNLOAD = 4;//隐藏视图

    @IntDef({COMPLETED, LOADING, ERROR, LOADEND, UNLOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    /**
     * Turns an adapter row into a list index by undoing the button row's offset, e.g. with
     * unFinishSize 2 and the button shown, row 3 maps to entry 2; with the button hidden, rows and
     * indices match.
     */
    private int getListPosition(int position) {
        if (btnStatus == HIDE_RECORD_MEETING_BTN) {
            return position;
        } else {
            if (position < unFinishSize) {
                return position;
            } else {
                return position - 1;
            }
        }
    }

    /**
     * 填充即将发生的和正在进行中的会议数据
     * @param data
     */
    public void setUnFinishData(List<MeetingReservationSimpleDTO> data) {
        list = data;
        // A null list gives a boundary of 0, so the button row becomes the first row.
        unFinishSize = (data == null ? 0 : data.size());
        notifyDataSetChanged();
    }

    /**
     * 填充历史会议数据
     * @param data
     */
    public void setFinishedData(List<MeetingReservationSimpleDTO> data) {
        // unFinishSize keeps the value from the last setUnFinishData or setUnFinishSize call.
        list = data;
        notifyDataSetChanged();
    }

    /**
     * 增加更多数据
     * @param data
     */
    public void addData(List<MeetingReservationSimpleDTO> data) {
        // With no list yet the batch becomes the list itself; otherwise it is appended in place,
        // so the list object a caller passed in earlier grows as well.
        if (list == null) {
            setFinishedData(data);
        } else {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<MeetingReservationSimpleDTO> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null) {
            count += list.size();
        }

        // The loading footer is counted even for an empty list, so the count is never below 1.
        count = count + 1;

        // Example: 5 entries with the button shown give 5 + 1 + 1 = 7 rows.
        if (btnStatus != HIDE_RECORD_MEETING_BTN) {
            count += 1;
        }

        return count;
    }

    /**
     * 更新历史会议的显示文本
     * @param status
     */
    public void setBootomViewStatus(int status) {
        // Changing to or from HIDE changes the row count, so the whole list is refreshed here.
        btnStatus = status;
        notifyDataSetChanged();
    }

    public int getBtnStatus() {
        return btnStatus;
    }

    @Override
    public int getItemViewType(int position) {
        int size = list == null ? 0 : list.size();

        // With unFinishSize 2 and 5 entries, rows 0-1 are type 1, row 2 is the button (type 3),
        // rows 3-5 are type 1, and row 6, equal to size + 1, is the footer (type 2).
        if (btnStatus != HIDE_RECORD_MEETING_BTN) {
            if (position < unFinishSize) {
                //正在进行的会议和即将发生的会议
                return 1;
            } else if (position == unFinishSize) {
                //"历史会议"按钮
                return 3;
            } else if (position > size) {
                if (position == size + 1) {
                    //加载状态页脚
                    return 2;
                }
                return 3;
            } else {
                //已经结束的会议
                return 1;
            }
        } else {
            // With the button hidden the footer follows the last entry directly; an empty or null
            // list leaves only the footer at row 0.
            if (list != null && size > 0) {
                //"历史会议"的已结束的会议
                if (position < size) {
                    return 1;
                } else if (position == size) {
                    //加载状态页脚
                    return 2;
                } else {
                    return 3;
                }
            } else {
                if (position == 0) {
                    //没有数据
                    return 2;
                } else {
                    return 3;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMyMeetingHolder) {
            // The offset must be removed before indexing, or entries after the button row would
            // show their neighbour and the last row would index past the list end.
            int listPosition = getListPosition(position);
            MeetingReservationSimpleDTO dto = list.get(listPosition);
            OAMyMeetingHolder itemHolder = (OAMyMeetingHolder)holder;
            itemHolder.bindData(dto);
            // 设置内部view的点击事件
            if (onItemClickListener != null) {
                // A null listener leaves the holder's listener untouched.
                itemHolder.setOnItemClickListener(onItemClickListener);
            }
        } else if (holder instanceof LoadingHolder){
            LoadingHolder itemHolder = (LoadingHolder)holder;
            // COMPLETED and any unrecognised value share the default branch.
            switch (status) {
                case LOADING:
                    itemHolder.loading();
                    break;
                case LOADEND:
                    itemHolder.loadEnd();
                    break;
                case ERROR:
                    itemHolder.error();
                    break;
                case UNLOAD:
                    itemHolder.completedAndHideLoading();
                    break;
                case COMPLETED :
                default:
                    itemHolder.completed();
                    break;
            }
        } else if (holder instanceof OAMyMeetingBottomHolder) {
            OAMyMeetingBottomHolder bottomHolder = (OAMyMeetingBottomHolder) holder;
            bottomHolder.bindData(btnStatus);

            if (loadingHistoryListener != null) {
                bottomHolder.setOnLoadingHistoryLisenter(loadingHistoryListener);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 builds a meeting row, type 2 the loading footer with a transparent background
        // colour, and every other type, including 3, the button row.
        if(viewType == 1){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.oa_my_meeting_item, parent, false);
            return new OAMyMeetingHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_holder_transparent, parent, false);
            return new LoadingHolder(itemView, R.color.bg_transparent);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.oa_my_meeting_bootom_item, parent, false);
            return new OAMyMeetingBottomHolder(itemView);
        }

    }

    public void setOnItemClickListener(OAMyMeetingHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Moves the boundary without notifying, so rows change only at the next notify call.
     */
    public void setUnFinishSize(int unFinishSize) {
        this.unFinishSize = unFinishSize;
    }

    public void setOnLoadingHistoryListener(OAMyMeetingBottomHolder.OnLoadingHistoryListener listener) {
        this.loadingHistoryListener = listener;
    }

    public int getStatus() {
        return status;
    }
    /**
     * 更新页脚状态
     * @param status
     */
    public void updateStatus(@Status int status){
        this.status = status;
        // The footer is the last row in both layouts, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }
}

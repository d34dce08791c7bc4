/*
 * Shows one day's punch log entries as a timeline, choosing a row layout from each entry's
 * PunchType. On-duty and off-duty entries use one layout, overtime entries another, and go-out
 * entries a third. Null entries and other types become hidden rows. A null or empty list shows a
 * single empty-state row instead. Day-wide values such as date, status and route are gathered in
 * one PunchNewViewParameter, which only NewViewHolder receives. setGetPunchDayStatusResponse loads
 * the logs and redraws, while the other setters only change the parameter and take effect on the
 * next bind.
 */
package com.taltevo.android.oa.punch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.ViewHolder;
import com.taltevo.android.oa.punch.adapter.holder.EmptyViewHolder;
import com.taltevo.android.oa.punch.adapter.holder.NewViewHolder;
import com.taltevo.android.oa.punch.adapter.holder.OvertimeViewHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchOutViewHolder;
import com.taltevo.android.oa.punch.bean.PunchNewViewParameter;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchType;

import java.util.List;

public class PunchRecordAdapter extends RecyclerView.Adapter {

    /**
     * OTHER_TYPE covers null entries, null or unmapped punch codes, and punch types not listed
     * here.
     */
    public final static int OTHER_TYPE = -1;
    /**
     * Used only when the list is null or empty, and then only for the single row getItemCount
     * reports.
     */
    public final static int EMPTY_VIEW_TYPE = 0;
    public final static int NEW_LONG_VIEW_TYPE = 1;
    public final static int OVERTIME_LONG_VIEW_TYPE = 2;
    public final static int PUNCH_OUT_VIEW_TYPE = 3;

    /**
     * Taken by reference from the response, so list positions are adapter positions.
     */
    public List<PunchLogDTO> mPunchLogs;
    /**
     * Created in the constructor, so the setters below never meet a null parameter object.
     */
    public PunchNewViewParameter mPunchNewViewParameter;



    public PunchRecordAdapter() {
        mPunchNewViewParameter = new PunchNewViewParameter();
    }

    
    @Override
    public int getItemViewType(int position) {

        PunchLogDTO item = null;
        // The empty check comes first because getItemCount reports one row for an empty list, and
        // indexing it would fail.
        if (mPunchLogs == null
                || mPunchLogs.isEmpty()) {
            return EMPTY_VIEW_TYPE;
        } else {
            item = mPunchLogs.get(position);
        }

        if (item == null) {
            return OTHER_TYPE;
        }

        PunchType punchType =null;
        Byte punchClockTypeCode = item.getPunchType();

        // A null code skips the lookup. Like a code for which fromCode returns null, it ends as
        // OTHER_TYPE.
        if(punchClockTypeCode!=null)
            punchType = PunchType.fromCode(punchClockTypeCode);
        if(punchType==null){
            return OTHER_TYPE;
        }
        // On and off duty share one layout, the two overtime types share another, and go-out has
        // its own.
        if(punchType.equals(PunchType.ON_DUTY)||punchType.equals((PunchType.OFF_DUTY))){
            return NEW_LONG_VIEW_TYPE;
        }else if(punchType.equals((PunchType.OVERTIME_ON_DUTY))||punchType.equals((PunchType.OVERTIME_OFF_DUTY))){
            return OVERTIME_LONG_VIEW_TYPE;
        }else if(punchType.equals((PunchType.GO_OUT))){
            return PUNCH_OUT_VIEW_TYPE;
        }

        return OTHER_TYPE;
    }
    
   
    

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == EMPTY_VIEW_TYPE) {
            View  view = LayoutInflater.from(context).inflate(R.layout.list_item_punch_day_log_empty, parent, false);
            viewHolder = new EmptyViewHolder(view);
        }else if(viewType == NEW_LONG_VIEW_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_punch_day_log_new, parent, false);
            viewHolder = new NewViewHolder(view);
        }else if(viewType == OVERTIME_LONG_VIEW_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_punch_day_log_overtime, parent, false);
            viewHolder = new OvertimeViewHolder(view);
        }else if(viewType == PUNCH_OUT_VIEW_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_punch_out_log, parent, false);
            viewHolder = new PunchOutViewHolder(view);
        }else {
            // A bare View set to GONE takes no layout space, so entries of other types leave no
            // visible gap.
            View v = new View(context);
            v.setVisibility(View.GONE);
            viewHolder = ViewHolder.createViewHolder(context, v);
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every non-empty row indexes the list directly, which is valid because the empty row
        // exists only when the list has no entries.
        if(holder instanceof EmptyViewHolder){
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.setEmptyText("无打卡记录");
        } else {
            PunchLogDTO item = mPunchLogs.get(position);
            // Both flags are measured over the whole list, not per type. With 3 logs, position 0
            // is the start, position 2 is the end and position 1 is neither. A single log is both.
            boolean isStart = (position == 0);
            boolean isEnd = (position == mPunchLogs.size()-1);
            if(holder instanceof NewViewHolder){
                NewViewHolder newViewHolder = (NewViewHolder) holder;
                // Only this row type receives the shared parameter object and the start flag.
                newViewHolder.bindData(item,mPunchNewViewParameter,isStart);
                newViewHolder.setLine(isStart,isEnd);

            }else if(holder instanceof OvertimeViewHolder){
                OvertimeViewHolder newViewHolder = (OvertimeViewHolder) holder;
                newViewHolder.bindData(item);
                newViewHolder.setLine(isStart,isEnd);

            }else if(holder instanceof PunchOutViewHolder){
                PunchOutViewHolder punchOutViewHolder = (PunchOutViewHolder) holder;
                punchOutViewHolder.bindData(item);
                punchOutViewHolder.setLine(isStart,isEnd);
                // Only go-out rows get the click listener.
                punchOutViewHolder.setOnItemClickListener(listener);

            }
        }
    }

  
    /**
     * Reports 1 for a null or empty list so the empty-state row can appear.
     */
    @Override
    public int getItemCount() {
        if (mPunchLogs == null || mPunchLogs.isEmpty()) {
            return 1;
        }
        return mPunchLogs.size();
    }
    
    
    
    /**
     * A null response is ignored and the previous logs stay. Otherwise the logs are replaced, the
     * punch type, exception status and display text are copied into the shared parameter, and
     * every row is redrawn.
     */
    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse popupInfoResponse) {
        if (popupInfoResponse == null) {
            return;
        }
        Byte punchType = popupInfoResponse.getPunchType();
        Byte punchStatus = popupInfoResponse.getExceptionStatus();//打卡状态
        String display = popupInfoResponse.getStatusDisplay();
        List<PunchLogDTO> punchLogs = popupInfoResponse.getAllPunchLogs();
        mPunchLogs = punchLogs;
        mPunchNewViewParameter.setPunchClockTypeCode(punchType);
        mPunchNewViewParameter.setPunchClockStatus(punchStatus);
        mPunchNewViewParameter.setPunchClockStatusDisplay(display);
        notifyDataSetChanged();
    }

    /**
     * This and the setters below only update the shared parameter without notifying. Their values
     * reach rows on the next bind, for example the full redraw triggered by
     * setGetPunchDayStatusResponse.
     */
    public void setPunchClockDate(Long punchDate){
        mPunchNewViewParameter.setPunchDate(punchDate);
    }
    public Long getPunchClockDate(){
       return mPunchNewViewParameter.getPunchDate();
    }


    public void setPunchClockIntervalNo(Integer intervalNo) {
        mPunchNewViewParameter.setPunchClockIntervalNo(intervalNo);
    }


    public void setSourceId(Long sourceId) {
        mPunchNewViewParameter.setSourceId(sourceId);
    }


    public void setIsMySelf(boolean myself) {
        mPunchNewViewParameter.setMyself(myself);
    }

    public void setFormFlag(String formOriginId) {
        mPunchNewViewParameter.setFormFlag(formOriginId);
    }

    public void setApprovalRoute(String approvalRoute) {
        mPunchNewViewParameter.setApprovalRoute(approvalRoute);
    }
    
    public void setAbnormalStatus(Byte abnormalStatus){
        mPunchNewViewParameter.setAbnormalStatus(abnormalStatus);
    }


    /**
     * Read at bind time and given only to go-out rows.
     */
    public OnItemClickListener listener;



    public void setOnItemClickLisener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(PunchLogDTO item);
    }

    public void setQueryDate(Long queryDate) {
        mPunchNewViewParameter.setQueryDate(queryDate);
    }
}

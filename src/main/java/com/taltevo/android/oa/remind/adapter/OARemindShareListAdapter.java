/*
 * Shows two reminder lists in one RecyclerView: the to-do rows first, then a single toggle header
 * row, then the done rows. getItemCount, getItemViewType and onBindViewHolder each work out this
 * same layout from the two lists and the isHide flag, so a change to one must be matched in the
 * others. Tapping the header flips isHide and redraws everything, which collapses or restores the
 * done section. The list setters, adders and clear methods never notify the view, so callers must
 * refresh it themselves after changing data.
 */
package com.taltevo.android.oa.remind.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.holder.OARemindHandleHolder;
import com.taltevo.android.oa.remind.holder.OARemindShareHolder;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

public class OARemindShareListAdapter extends RecyclerView.Adapter {

    public final static int ITEM_VIEW_TYPE_TODO = 1;
    public final static int ITEM_VIEW_TYPE_HANDLE = 2;
    public final static int ITEM_VIEW_TYPE_DONE = 3;

    public List<OARemindBean> mRemindTodoList;
    public List<OARemindBean> mRemindDoneList;

    /**
     * When true, the header row stays but the done rows are left out of the count.
     */
    public boolean isHide = false;

    public OnItemClickListenr mOnItemClickListenr;

    @Override
    public int getItemCount() {

        // Example: 3 to-do and 2 done items give 3 + 1 header + 2 = 6 rows, or 4 rows when hidden;
        // with no done items the header is dropped and only the 3 to-do rows count.
        if(mRemindTodoList != null && mRemindTodoList.size()>0){
            if(mRemindDoneList != null && mRemindDoneList.size() > 0){

                int doneSize = mRemindTodoList.size();
                doneSize += 1;
                if(isHide){
                    return doneSize;
                }
                doneSize += mRemindDoneList.size();

                return doneSize;
            }
            return mRemindTodoList.size();
        }else if(mRemindDoneList != null && mRemindDoneList.size() > 0){
            int doneSize = 1;
            if(isHide){
                return doneSize;
            }

            doneSize += mRemindDoneList.size();
            return doneSize;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        if(mRemindTodoList != null && mRemindTodoList.size() > 0){
            // Example with 3 to-do items: positions 0 to 2 are to-do rows, 3 is the header and 4
            // onward are done rows.
            if(mRemindDoneList == null){
                return ITEM_VIEW_TYPE_TODO;
            }else if(mRemindTodoList.size() > position){
                return ITEM_VIEW_TYPE_TODO;
            }else if(mRemindTodoList.size() == position){
                return ITEM_VIEW_TYPE_HANDLE;
            }
            return ITEM_VIEW_TYPE_DONE;
        }else if(mRemindDoneList != null && mRemindDoneList.size() > 0){
            if(position <= 0){
                return ITEM_VIEW_TYPE_HANDLE;
            }else{
                return ITEM_VIEW_TYPE_DONE;
            }
        }

        // Reached only when both lists are empty, where getItemCount reports no rows at all.
        return ITEM_VIEW_TYPE_TODO;

    }

    public boolean isEmpty(){

        boolean todo =  mRemindTodoList == null || mRemindTodoList.size() <= 0;

        boolean done =  mRemindDoneList == null || mRemindDoneList.size() <= 0;

        return todo && done;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows are not bound here; their shown or hidden state lives in the holder and its
        // click handler.
        if(getItemViewType(position) == ITEM_VIEW_TYPE_TODO){
            ((OARemindShareHolder)holder).bindData(mRemindTodoList.get(position));
        }else if(getItemViewType(position) == ITEM_VIEW_TYPE_DONE){
            // Subtracting the to-do count and then one for the header gives the done index: with 3
            // to-do items, position 4 becomes 4 - 3 - 1 = 0, and with no to-do items, position 1
            // becomes 0.
            int doneSize = mRemindTodoList != null && mRemindTodoList.size() > 0 ? position - mRemindTodoList.size() : position;
            ((OARemindShareHolder)holder).bindData(mRemindDoneList.get(doneSize - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // To-do and done rows share one holder type, and its click handler reads
        // mOnItemClickListenr at click time, so a listener set after the holders exist still
        // applies.
        if(ITEM_VIEW_TYPE_TODO == viewType || ITEM_VIEW_TYPE_DONE == viewType){
            final OARemindShareHolder holder = new OARemindShareHolder(parent.getContext());

            holder.setOnItemClickListener(new OARemindShareHolder.OnItemClickListener() {
                @Override
                public void onItemClick(OARemindBean bean) {
                    if(mOnItemClickListenr != null){
                        mOnItemClickListenr.onItemClick(bean);
                    }
                }
            });

            return holder;
        }else{
            final OARemindHandleHolder oaRemindHandleHolder = new OARemindHandleHolder(parent.getContext());
            oaRemindHandleHolder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The holder's own shown state decides which way to toggle, and isHide is kept
                    // in step with it before the full redraw.
                    if(oaRemindHandleHolder.isShow()){
                        isHide = true;
                        oaRemindHandleHolder.hide();
                        notifyDataSetChanged();
                    }else{
                        isHide = false;
                        oaRemindHandleHolder.show();
                        notifyDataSetChanged();
                    }
                }
            });

            return oaRemindHandleHolder;
        }
    }

    public void setTodoList(List<OARemindBean> list){
        mRemindTodoList = list;
    }

    public void clearTodoList(){
        mRemindTodoList = null;
    }

    public void setDoneList(List<OARemindBean> list){
        mRemindDoneList = list;
    }

    /**
     * Appends to the done list, creating it on first use; a null argument changes nothing. After
     * setDoneList the stored list is the caller's own list object, so this appends into it.
     */
    public void addDoneList(List<OARemindBean> list){
        if(list == null){
            return;
        }
        if(mRemindDoneList == null){
            mRemindDoneList = new ArrayList<OARemindBean>();
        }
        mRemindDoneList.addAll(list);
    }

    /**
     * Same rules as addDoneList, applied to the to-do section.
     */
    public void addTodoList(List<OARemindBean> list){
        if(list == null){
            return;
        }
        if(mRemindTodoList == null){
            mRemindTodoList = new ArrayList<OARemindBean>();
        }
        mRemindTodoList.addAll(list);
    }

    public void clearDoneList(){
        mRemindDoneList = null;
    }

    public void sort(){
    }

    public void setOnItemClickListener(OnItemClickListenr onItemClickListenr){
        mOnItemClickListenr = onItemClickListenr;
    }

    public interface OnItemClickListenr{
        void onItemClick(OARemindBean bean);
    }

}

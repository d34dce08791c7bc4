/*
 * Keeps four lists: own and shared, each split into undone and done. It shows one pair of them,
 * chosen by mListType. A position runs through the undone list first and then on into the done
 * list, so done rows always follow undone ones. None of the setters calls a notify method, so the
 * caller must refresh the adapter after changing data. Clicks from either holder are passed on
 * with the current list type, so the listener knows which pair was showing.
 */
package com.taltevo.android.oa.remind.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.holder.OARemindSelfHolder;
import com.taltevo.android.oa.remind.holder.OARemindShareHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results of reminds, and the schedule home's own reminds. List type 0 shows the user's
 * own reminds (undone, then the done ones page by page); any other type shows the reminds a
 * colleague shares, in the same order.
 */
public class OARemindSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    /**
     * 0 selects the own lists and OARemindSelfHolder; every other value selects the shared lists
     * and OARemindShareHolder.
     */
    public byte mListType;
    public List<OARemindBean> mSelfUndoList = new ArrayList<>();
    public List<OARemindBean> mSelfDoneList = new ArrayList<>();
    public List<OARemindBean> mShareUndoList = new ArrayList<>();
    public List<OARemindBean> mShareDoneList = new ArrayList<>();
    public OnItemClickListener mListener;
    public OARemindSelfHolder.OnRemindStatusChangeListener mOnRemindStatusChangeListener;

    public OARemindSearchListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null type counts as 0, the own reminds.
     */
    public void setListType(Byte listType) {
        this.mListType = listType == null ? 0 : listType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnRemindStatusChangeListener(OARemindSelfHolder.OnRemindStatusChangeListener listener) {
        this.mOnRemindStatusChangeListener = listener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * show here; null just empties it.
     */
    public void setSelfRemindUndoList(List<OARemindBean> list) {
        mSelfUndoList.clear();
        if (list != null) {
            mSelfUndoList.addAll(list);
        }
    }

    /**
     * Each call appends a page of done reminds; call clearSelfRemindDoneList first to start again
     * from the first page.
     */
    public void addSelfRemindDoneList(List<OARemindBean> list) {
        if (list != null) {
            mSelfDoneList.addAll(list);
        }
    }

    public void clearSelfRemindDoneList() {
        mSelfDoneList.clear();
    }

    /**
     * Same rules as setSelfRemindUndoList, for the shared pair.
     */
    public void setShareRemnidUndoList(List<OARemindBean> list) {
        mShareUndoList.clear();
        if (list != null) {
            mShareUndoList.addAll(list);
        }
    }

    public void addShareRemindDoneList(List<OARemindBean> list) {
        if (list != null) {
            mShareDoneList.addAll(list);
        }
    }

    public void clearShareRemindDoneList() {
        mShareDoneList.clear();
    }

    /**
     * Both emptiness checks ignore mListType, so either can be asked whichever pair is showing.
     */
    public boolean isSelfEmpty() {
        return mSelfUndoList.isEmpty() && mSelfDoneList.isEmpty();
    }

    public boolean isShareEmpty() {
        return mShareUndoList.isEmpty() && mShareDoneList.isEmpty();
    }

    /**
     * Example: with 3 undone and 5 done, position 2 is undone.get(2) and position 4 is
     * done.get(1); a position past the sum throws from List.get.
     */
    private OARemindBean getItem(int position) {
        List<OARemindBean> undo = mListType == 0 ? mSelfUndoList : mShareUndoList;
        List<OARemindBean> done = mListType == 0 ? mSelfDoneList : mShareDoneList;
        return position < undo.size() ? undo.get(position) : done.get(position - undo.size());
    }

    @Override
    public int getItemCount() {
        return mListType == 0 ? mSelfUndoList.size() + mSelfDoneList.size()
                : mShareUndoList.size() + mShareDoneList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mListType == 0) {
            OARemindSelfHolder holder = new OARemindSelfHolder(parent.getContext());
            // The lambda reads mListener and mListType when the click happens, not when the holder
            // is made, so later setter calls still take effect.
            holder.setOnItemClickListener(data -> {
                if (mListener != null) {
                    mListener.onItemClick(data, mListType);
                }
            });
            // Only own rows get the status change listener.
            holder.setOnRemindStatusChangeListener(mOnRemindStatusChangeListener);
            return holder;
        }
        OARemindShareHolder holder = new OARemindShareHolder(parent.getContext());
        holder.setOnItemClickListener(bean -> {
            if (mListener != null) {
                mListener.onItemClick(bean, mListType);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OARemindBean bean = getItem(position);
        // Only the last row hides its divider; with 3 undone and 2 done, that is position 4.
        boolean last = position == getItemCount() - 1;
        // The holder's class, not mListType, picks the cast, so binding follows whichever holder
        // onCreateViewHolder made.
        if (holder instanceof OARemindSelfHolder) {
            ((OARemindSelfHolder) holder).bindData(bean);
            ((OARemindSelfHolder) holder).showDivider(!last);
        } else {
            ((OARemindShareHolder) holder).bindData(bean);
            ((OARemindShareHolder) holder).showDivider(!last);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(OARemindBean remindBean, byte listType);
    }
}

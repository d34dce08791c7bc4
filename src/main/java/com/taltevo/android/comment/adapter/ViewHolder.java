/*
 * A general RecyclerView holder that caches findViewById lookups by id, built either by inflating
 * a layout or around an existing view. HeaderAndFooterWrapper uses the second form for its header
 * and footer rows.
 */
package com.taltevo.android.comment.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> mViews;
    public View mConvertView;
    public Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId){
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(context, itemView);
        return holder;
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        ViewHolder holder = new ViewHolder(context, itemView);
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Looks an id up once in the row view and keeps the result in mViews; a missing id stores
     * null, so it is searched again on the next call. The cast to T is unchecked, so a wrong type
     * fails with ClassCastException at the caller.
     */
    public <T extends View> T getView(int viewId){
        View view = mViews.get(viewId);
        if(view == null){
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}

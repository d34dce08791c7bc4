/*
 * Builds a RecyclerView row holder and passes it, as its item view, whatever the static inflate
 * method returns for the given context.
 */
package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OARemindLoadingHolder extends RecyclerView.ViewHolder {

    public OARemindLoadingHolder(Context context){
        super(inflate(context));
    }
    public static View inflate(Context context){
        return null;
    }
}

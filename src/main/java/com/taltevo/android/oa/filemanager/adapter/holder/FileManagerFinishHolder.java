/*
 * Holder for the fixed end row under a file manager list; it only inflates its layout and binds no
 * data, so the adapter just creates it.
 */
package com.taltevo.android.oa.filemanager.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;

/**
 * The closing row under a file manager list.
 */
public class FileManagerFinishHolder extends RecyclerView.ViewHolder {

    public FileManagerFinishHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_filemanager_finish, null));
    }
}

/*
 * The holder inflates its own section layout, sets the title text, and hides the title view when
 * the title is null. setMargins then gives the item full-width, wrap-content layout params with
 * the margins asked for.
 */
package com.taltevo.android.oa.filemanager.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;

/**
 * A section title (catalogs, folders, files) in a file manager list; a null title shows none.
 */
public class FileManagerSectionHolder extends RecyclerView.ViewHolder {

    public TextView mTvSection;

    public FileManagerSectionHolder(Context context, String title) {
        // Inflated with no parent, so the layout root's own layout params are not applied;
        // setMargins supplies them.
        super(LayoutInflater.from(context).inflate(R.layout.item_filemanager_section, null));
        mTvSection = itemView.findViewById(R.id.tv_filemanager_section);
        mTvSection.setText(title);
        // A null title hides the text with GONE, so the row takes no height beyond its layout's
        // own padding.
        mTvSection.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public void setMargins(int left, int top, int right, int bottom) {
        // The width matches the parent and the height wraps the content; each call replaces the
        // item's layout params entirely.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(params));
    }
}

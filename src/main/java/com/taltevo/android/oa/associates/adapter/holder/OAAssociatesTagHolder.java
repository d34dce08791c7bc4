/*
 * Binds one editable tag row. bindData stores the tag and puts its name in the field. The text
 * watcher writes typed changes back into that same tag object and posts it on the default
 * EventBus, and the delete icon hands the tag to the delete listener. The holder keeps no copy, so
 * edits land on the object the page passed in.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.event.OAAssociatesTagStatus;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * A tag being managed: its name can be edited in place (each edit is posted so the page records
 * it) and the tag deleted.
 */
public class OAAssociatesTagHolder extends RecyclerView.ViewHolder {

    public interface OnDeleteListener {
        void onDelete(OAAssociatesTagStatus tagStatus);
    }

    public EditText mEtName;
    public ImageView mIvDelete;
    public OAAssociatesTagStatus mTagStatus;
    public OnDeleteListener mListener;

    public OAAssociatesTagHolder(@NonNull View itemView) {
        super(itemView);
        mEtName = itemView.findViewById(R.id.et_oa_associates_tag_name);
        mIvDelete = itemView.findViewById(R.id.iv_oa_associates_tag_delete);
        mIvDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onDelete(mTagStatus);
                }
            }
        });
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three guards apply. There must be a tag bound. The field must have focus, which
                // fails when bindData's setText fires the watcher on an idle row. The text must
                // differ from the stored name, which stops the echo when setText runs on a focused
                // row. Only a real user edit passes all three.
                if (mTagStatus != null && mEtName.hasFocus() && !s.toString().equals(mTagStatus.getName())) {
                    mTagStatus.setName(s.toString());
                    // The same object is posted on every change. Because OAAssociatesTagStatus
                    // compares by identity, each post refers to this one row's entry.
                    EventBus.getDefault().post(mTagStatus);
                }
            }
        });
    }

    public void bindData(OAAssociatesTagStatus tagStatus) {
        mTagStatus = tagStatus;
        mEtName.setText(tagStatus.getName());
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        mListener = listener;
    }

    /**
     * The field needs focus for typing to count as an edit, because the watcher's focus guard
     * drops changes made without it.
     */
    public void requestFocus() {
        mEtName.requestFocus();
    }
}

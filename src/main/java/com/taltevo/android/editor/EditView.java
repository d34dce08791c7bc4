/*
 * Defines the base of every form field. Each subclass builds its own view, validates, and saves or
 * restores drafts. This class keeps the tag name and its hash, a visibility flag, and the
 * onRequest handler used to start other screens. Results come back through onActivityResult from
 * OnRequestListener.
 */
package com.taltevo.android.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.base.OnRequest;

public abstract class EditView implements OnRequest.OnRequestListener {
    public String tagName;
    public int tagCode;
    public int id;//唯一标识
    public OnRequest onRequest;

    public abstract boolean checkValid();

    public String getString() {
        return "";
    }

    public EditView(String tagName) {
        // A null tag becomes NO_ID, so tagCode is always a real hash, and all fields with null
        // tags share the same code.
        this.tagName = tagName == null ? "NO_ID" : tagName;
        this.tagCode = this.tagName.hashCode();
    }

    public int getTagCode() {
        return tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean visibility = true;

    /**
     * Only stores the flag; subclasses apply it to their views.
     */
    public void setVisibility(boolean visible) {
        this.visibility = visible;
    }

    public abstract View getView(LayoutInflater inflater, ViewGroup container);

    public abstract void saveDraft(String prefix, SparseArray<String> map);

    public abstract void useDraft(String prefix, SparseArray<String> map);

    public void setOnEditViewRequest(OnRequest onRequest) {
        this.onRequest = onRequest;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {

    }

    public void onInterrupt() {
    }

    public View getHeaderView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View getFooterView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void setTitleSize(int length) {}

    //获取标题的长度
    public int getTitleSize() {
        return 0;
    }

    //判断该输入框是否有有效的输入内容
    public boolean isEmpty() {
        // Fields that hold no input count as empty by default.
        return true;
    }

    /**
     * Without a handler from setOnEditViewRequest, the intent is silently dropped.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (null != onRequest) {
            onRequest.onRequest(this, intent, requestCode);
        }
    }

    //Show the tip
    public void showDialogTip(Context context, String content) {
        // The single button only closes the dialog, and a tap outside closes it too.
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(content)
                .setPositiveButton("我知道了", null).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}

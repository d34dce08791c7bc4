package com.taltevo.android.oa.filemanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Shows a document that the file manager opened. It asks its listener for the file on
 * {@link #show()}; plain text is shown as it is, other kinds of document by their name, since
 * no document reader engine is built in. The listener hears the reader's progress codes:
 * 5045 loading, 12 shown, 19 failed.
 */
public class SuperFileView extends FrameLayout {

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView superFileView);

        void onCallBackAction(Integer action, Object object, Object object2);
    }

    public static final int ACTION_LOADING = 5045;
    public static final int ACTION_SHOWN = 12;
    public static final int ACTION_FAILED = 19;

    private OnGetFilePathListener mOnGetFilePathListener;
    private final TextView mTextView;

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scrollView = new ScrollView(context);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.START);
        scrollView.addView(mTextView);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        mOnGetFilePathListener = listener;
    }

    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        callBack(ACTION_LOADING);
        if (file == null || !file.exists()) {
            mTextView.setText("");
            callBack(ACTION_FAILED);
            return;
        }
        if (!file.getName().toLowerCase().endsWith(".txt")) {
            mTextView.setText(file.getName());
            callBack(ACTION_SHOWN);
            return;
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            mTextView.setText(file.getName());
            callBack(ACTION_FAILED);
            return;
        }
        mTextView.setText(text);
        callBack(ACTION_SHOWN);
    }

    private void callBack(int action) {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onCallBackAction(action, null, null);
        }
    }

    public void onStopDisplay() {
        mTextView.setText("");
    }
}

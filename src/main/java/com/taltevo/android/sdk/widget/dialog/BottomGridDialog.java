/*
 * Shows a bottom sheet of one or more rows, each a titled, horizontally scrolling RecyclerView of
 * entries fed by ImgtxtAdapter, with a cancel button beneath them. The constructors that take data
 * build everything at once from mData. Each adapter gets the listener reference at build time. The
 * cancel button reads the listener field when clicked, reports CODE_CANCEL and then dismisses. A
 * private helper announces share results through a local broadcast.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.adapter.ImgtxtAdapter;
import com.taltevo.android.sdk.widget.dialog.model.Column;

import java.util.ArrayList;

public class BottomGridDialog extends Dialog {

    public ArrayList<Column> mData;

    /**
     * Sent to the listener when the cancel button is pressed.
     */
    public static final int CODE_CANCEL = -100;

    public BottomGridItemClickListener mBottomGridItemClickListener;

    public interface BottomGridItemClickListener {
        void onClick(int code);
    }

    /**
     * Only creates the dialog; no window setup or content is built, because initDialog is private.
     */
    public BottomGridDialog(Context context) {
        super(context);
    }

    /**
     * 构造方法
     */
    public BottomGridDialog(Context context, ArrayList<Column> data) {
        super(context);
        mData = data;
        initDialog(context);
    }

    public BottomGridDialog(Context context, ArrayList<Column> data, BottomGridItemClickListener bottomGridItemClickListener) {
        super(context);
        mData = data;
        mBottomGridItemClickListener = bottomGridItemClickListener;
        initDialog(context);
    }

    /**
     * 初始化Dialog
     *
     * @param context Dialog最终处于Context
     */
    private void initDialog(Context context) {
        // Bottom gravity and cancel on outside touch are set first. The no-title feature is
        // requested before setContentView, as Android requires.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wl);
        this.setCanceledOnTouchOutside(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setWindowAnimations(R.style.bottom_dialog_anim);
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_bottom_grid, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A minimum width far beyond any screen makes the sheet take the full width the window
        // allows.
        root.setMinimumWidth(10000);
        setContentView(root);

        LinearLayout layout = (LinearLayout) root.findViewById(R.id.layout_content);
        TextView mButton = (TextView) root.findViewById(R.id.btn_share_cancel);
        // Null or empty data leaves the sheet with only the cancel button.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                LinearLayout root_column = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_bottom_grid_column, null, false);
                // The listener is handed over here, so a listener set later through
                // setmBottomGridItemClickListener reaches only the cancel button.
                ImgtxtAdapter adapter = new ImgtxtAdapter(this, mData.get(i).getItems(), mBottomGridItemClickListener);
                RecyclerView bottomPannelRecyclerView = (RecyclerView) root_column.findViewById(R.id.recycler_view);
                TextView tv = (TextView) root_column.findViewById(R.id.tv_title);
                bottomPannelRecyclerView.setAdapter(adapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                bottomPannelRecyclerView.setLayoutManager(linearLayoutManager);
                // The title view is hidden for an empty title; otherwise it shows the column's
                // title.
                if (TextUtils.isEmpty(mData.get(i).getTitle())) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setText(mData.get(i).getTitle());
                    tv.setVisibility(View.VISIBLE);
                }
                layout.addView(root_column);
                // Dividers go between rows only: three columns give two dividers and none after
                // the last.
                if (i != mData.size() - 1) {
                    View view = View.inflate(getContext(), R.layout.divider, null);
                    layout.addView(view);
                }
            }
        }

        mButton.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mBottomGridItemClickListener != null) {
                    mBottomGridItemClickListener.onClick(CODE_CANCEL);
                }
                dismiss();
            }
        });
    }

    public ArrayList<Column> getmData() {
        return mData;
    }

    public void setmBottomGridItemClickListener(BottomGridItemClickListener bottomGridItemClickListener) {
        this.mBottomGridItemClickListener = bottomGridItemClickListener;
    }

    /**
     * Stores the list without rebuilding the views that are already built.
     */
    public void setmData(ArrayList<Column> mData) {
        this.mData = mData;
    }

    /**
     * Sends EH_LOCAL_ACTION_WX_SHARE through LocalBroadcastManager with the result, platform and
     * way as extras, so only receivers inside this app process get it.
     */
    private void shareNotifier(int shareResult, String platform, int shareWay) {
        Intent mIntent = new Intent(EHAction.EH_LOCAL_ACTION_WX_SHARE);
        mIntent.putExtra("share_id_key", shareResult);
        mIntent.putExtra("key_channel", platform);
        mIntent.putExtra("share_status_key", shareWay);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(mIntent);
    }
}

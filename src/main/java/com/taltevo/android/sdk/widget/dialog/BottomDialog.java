/*
 * Shows a bottom-anchored action sheet with one tappable row per BottomDialogItem, each preceded
 * by a divider, and a bold cancel row at the end. The constructor sets up the window and builds
 * the rows at once, so the items list must be non-null when passed in. Every row carries its item
 * as a view tag, and a click hands that tag to the listener, if one is set, and then dismisses.
 * The message title appears only when a rebuild happens after setMessage, or when setMessage
 * itself fills the already-built title view.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;

public class BottomDialog extends Dialog {

    /**
     * Used to build the item that tags the cancel row, so a listener receives an item for cancel
     * just as it does for ordinary rows.
     */
    public static final int INDEX_CANCEL = 65536;

    public final Context mContext;
    public String mMsg;
    public ArrayList<BottomDialogItem> mItems;
    public OnBottomDialogClickListener mListener;

    public BottomDialog(Context context, ArrayList<BottomDialogItem> items) {
        super(context);
        this.mItems = items;
        this.mContext = context;
        init();
    }

    public BottomDialog(Context context, ArrayList<BottomDialogItem> items, OnBottomDialogClickListener listener) {
        this(context, items);
        this.mListener = listener;
    }

    /**
     * The no-title feature is requested before createView calls setContentView, the order Android
     * requires for window features. A touch outside the dialog cancels it.
     */
    private void init() {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wl);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        createView();
    }

    /**
     * Each call inflates a fresh layout and replaces the content, so nothing from an earlier build
     * survives. Two items give divider, row, divider, row, and then the cancel row 10dp lower.
     */
    private void createView() {
        ViewGroup dialogView = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_bottom_list, null, false);
        dialogView.setMinimumWidth(10000); // 设置允许的最小宽度
        setContentView(dialogView);

        // mMsg is still null while the constructor runs, so this branch only takes effect when
        // updateItems rebuilds the view.
        if (!Utils.isNullString(mMsg)) {
            TextView tvMsg = (TextView) dialogView.findViewById(R.id.title_msg);
            tvMsg.setText(mMsg);
            tvMsg.setVisibility(View.VISIBLE);
        }

        LinearLayout layout = (LinearLayout) dialogView.findViewById(R.id.item_layout);
        int itemLen = mItems.size();
        for (int i = 0; i < itemLen; i++) {
            addDividerLine(layout); // divider line
            BottomDialogItem item = mItems.get(i);
            TextView tv = addButton(layout);
            // Style 2 is grayed and disabled, so it never receives a click. Style 1 uses the color
            // resource, and any other value falls back to the dark gray.
            switch (item.style) {
                case 2:
                    tv.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Gray_Dark_Normal);
                    tv.setEnabled(false);  // special style , disable click
                    break;
                case 1:
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_016));
                    break;
                default:
                    tv.setTextColor(Color.parseColor("#494949"));
                    break;
            }
            // A string resource id wins over the title. With neither set, the row keeps whatever
            // text the layout gives it.
            if (item.textId != 0) {
                tv.setText(item.textId);
            } else if (!TextUtils.isEmpty(item.title)) {
                tv.setText(item.title);
            }
            tv.setTag(item);
        }
        addCancelButton(layout);
    }

    private void addDividerLine(LinearLayout layout) {
        View view = View.inflate(getContext(), R.layout.divider, null);
        layout.addView(view);
    }

    private TextView addButton(LinearLayout layout) {
        TextView tv = (TextView) View.inflate(getContext(), R.layout.dialog_bottom_button, null);
        tv.setOnClickListener(mOnClickListener);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row gets a fixed 54dp height, which replaces the WRAP_CONTENT passed above.
        params.height = StaticUtils.dpToPixel(54);
        layout.addView(tv, params);
        return tv;
    }

    private TextView addCancelButton(LinearLayout layout) {
        TextView tv = (TextView) View.inflate(getContext(), R.layout.dialog_bottom_button, null);
        tv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        tv.setText("取消");
        tv.setOnClickListener(mOnClickListener);
        tv.setTag(new BottomDialogItem(INDEX_CANCEL, "取消", 0));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin =  StaticUtils.dpToPixel(10);
        params.height = StaticUtils.dpToPixel(54);
        layout.addView(tv, params);
        return tv;
    }

    public MildClickListener mOnClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (v.getTag() != null && mListener != null) {
                BottomDialogItem item = (BottomDialogItem) v.getTag();
                mListener.onClick(item);
            }
            dismiss();
        }
    };

    public void updateItems() {
        createView();
    }

    /**
     * Resolves the id through mContext and then handles the text like the String form.
     */
    public void setMessage(@StringRes int msgId) {
        setMessage(mContext.getResources().getString(msgId));
    }

    /**
     * findViewById works here because the constructor has already set the content. A text that
     * Utils.isNullString rejects is still stored, but the title view is left as it was.
     */
    public void setMessage(String msg) {
        mMsg = msg;
        if (!Utils.isNullString(mMsg)) {
            TextView tvMsg = (TextView) findViewById(R.id.title_msg);
            tvMsg.setText(mMsg);
            tvMsg.setVisibility(View.VISIBLE);
        }
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        mListener = listener;
    }

    public interface OnBottomDialogClickListener {
        void onClick(BottomDialogItem item);
    }
}

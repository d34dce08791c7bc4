/*
 * Shows one shared loading dialog at a time, kept in a static field, in one of two states: a
 * progress bar with a loading message, or an image with a success message. Each show call first
 * cancels any dialog it already holds, then inflates a new layout, sets the state, builds a styled
 * Dialog, shows it and returns it. cancelDialogForLoading closes it and drops the reference so the
 * next call starts from nothing.
 */
package com.taltevo.android.oa.salary.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;

public class MyProgressDialog {
    /**
     * The dialog this helper currently owns; null when none has been shown or after
     * cancelDialogForLoading.
     */
    public static Dialog mLoadingDialog = null;
    public static final int LOADING = 0;
    public static final int LOADING_SUC = 1;

    /**
     * 关闭加载的layoutfile
     * */
    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        // Cleared even when the dialog was not showing, so no old dialog or its context is held on
        // to.
        mLoadingDialog = null;
    }

    public static Dialog showDialogForLoading(Context context, int status) {
        // The short form gives a dialog that the back key can cancel.
        return showDialogForLoading(context, status, true);
    }

    public static Dialog showDialogForLoading(Context context, int status, boolean cancelable) {

        // A new dialog replaces the old one instead of stacking on top of it.
        cancelDialogForLoading();

        View loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);// 得到加载view
        TextView textView = (TextView) loadingView.findViewById(R.id.id_tv_loading_dialog_text);// 提示文字
        ProgressBar progressBar = (ProgressBar) loadingView.findViewById(R.id.progress_bar);
        ImageView ivImage = (ImageView) loadingView.findViewById(R.id.iv_image);

        // A status other than LOADING or LOADING_SUC leaves the layout's own visibility and text
        // as inflated.
        switch (status) {

            case LOADING:
                progressBar.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.INVISIBLE);
                textView.setText(R.string.salary_confirm_loading);
                break;

            case LOADING_SUC:
                progressBar.setVisibility(View.INVISIBLE);
                ivImage.setVisibility(View.VISIBLE);
                textView.setText(R.string.salary_confirm_suc);
                break;
        }

        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);// 创建自定义样式dialog
        mLoadingDialog.setCancelable(cancelable);// 可以用“返回键”取消
        // The success state can always be dismissed by touching outside it: LOADING_SUC with
        // cancelable false still gives true here, while LOADING follows cancelable.
        mLoadingDialog.setCanceledOnTouchOutside(status==LOADING_SUC?true:cancelable);
        mLoadingDialog.setContentView(loadingView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        mLoadingDialog.show();

        return mLoadingDialog;
    }
}

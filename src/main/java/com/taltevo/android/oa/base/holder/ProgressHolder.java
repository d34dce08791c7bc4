/*
 * Drives a list item that shows a progress spinner, an image-and-text message panel with an
 * optional action button, or a separate content view, according to one int progress code. Public
 * methods such as bindData, loading and error first store the image, description and button text
 * through configurate. They then call update, which records the code in mProgress and toggles
 * visibility for that state. The button's click handler reads mProgress and forwards to the
 * matching Callback method, so the callback that runs depends on the last state applied.
 */
package com.taltevo.android.oa.base.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class ProgressHolder extends RecyclerView.ViewHolder {

    /** 图片为空 */
    public static final int IMG_NULL = 0;
    /** 图片为默认值 */
    public static final int IMG_DEFAULT = -1;

    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int LOADING_SUCCESS = 2;
    public static final int LOADING_SUCCESS_BUT_EMPTY = 3;
    public static final int ERROR = 4;
    public static final int NETWORK_BLOCKED = 5;

    public final View mContainer;
    public final ProgressBar mProgressBar;
    public final LinearLayout mLayoutDesc;
    public final ImageView mImg;
    public final TextView mTvDesc;
    public final Button mBtnNavigator;

    /**
     * This view is optional and sits outside the message panel. update shows it in the idle and
     * success states and hides it otherwise, and every toggle checks it for null.
     */
    public View mContentView;
    public Callback mActionCallback;

    /**
     * The value is IMG_DEFAULT, IMG_NULL or a drawable resource ID. display maps the first two to
     * the state's default image or to no image.
     */
    public int mImgResId;
    public String mDesc;
    public String mNavigatorDesc;
    public int mProgress = IDLE;

    public interface Callback {
        /** 空操作回调 */
        void todoAfterEmpty();
        /** 错误操作回调 */
        void todoAfterError();
        /** 网络阻塞操作回调 */
        void todoAfterNetworkBlocked();
    }

    public ProgressHolder(View itemView, Callback actionCallback) {
        super(itemView);
        mContainer = itemView.findViewById(R.id.layout_loading);
        mProgressBar = itemView.findViewById(R.id.progressbar);
        mLayoutDesc = itemView.findViewById(R.id.layout_desc);
        mImg = itemView.findViewById(R.id.img);
        mTvDesc = itemView.findViewById(R.id.tv_desc);
        mBtnNavigator = itemView.findViewById(R.id.btn_navigator);

        // This starts the holder idle, with the loading container hidden.
        update(IDLE);

        mActionCallback = actionCallback;
        mBtnNavigator.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Only the three message states have an action. A click in the idle, loading or
                // success state does nothing, and a null callback is skipped.
                switch (mProgress) {
                    case NETWORK_BLOCKED:
                        if (null != mActionCallback)
                            mActionCallback.todoAfterNetworkBlocked();
                        break;
                    case ERROR:
                        if (null != mActionCallback)
                            mActionCallback.todoAfterError();
                        break;
                    case LOADING_SUCCESS_BUT_EMPTY:
                        if (null != mActionCallback)
                            mActionCallback.todoAfterEmpty();
                        break;
                    default:
                }
            }
        });
    }

    public void bindData(int progress) {
        switch (progress) {
            case ProgressHolder.NETWORK_BLOCKED:
                // This case takes its description from a string resource and passes null button
                // text, so display hides the navigator button for this state.
                networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, itemView.getContext().getString(R.string.no_network_dialog), null);
                break;
            case ERROR:
                error();
                break;
            case LOADING:
                loading();
                break;
            case LOADING_SUCCESS_BUT_EMPTY:
                loadingSuccessButEmpty();
                break;
            case LOADING_SUCCESS:
                loadingSuccess();
                break;
            // Codes outside the five handled ones, including IDLE, leave both the views and
            // mProgress unchanged.
            default:
        }
    }

    /** 等待加载 */
    public void loading() {
        update(LOADING);
    }

    /** 加载成功 */
    public void loadingSuccess() {
        update(LOADING_SUCCESS);
    }

    /** 加载成功，但是没有更多更多数据  */
    public void loadingSuccessButEmpty() {
        // Passing IMG_DEFAULT lets update pick the empty-state drawable through display.
        configurate(IMG_DEFAULT, "暂时还没有动态", null)
                .update(LOADING_SUCCESS_BUT_EMPTY);
    }

    /** 加载失败 */
    public void error() {
        configurate(IMG_DEFAULT, "服务器发生错误，请稍后重试", null)
                .update(ERROR);
    }

    /** 当前网络不可用  */
    public void networkblocked() {
        // Of the no-argument presets, only this one supplies button text, so it is the only one
        // that makes the navigator button visible.
        configurate(IMG_DEFAULT, "网络连接异常，请检查你的网络环境", "再试一次")
                .update(NETWORK_BLOCKED);
    }

    public void networkblocked(int imgResId, String desc, String navigatorDesc) {
        configurate(imgResId, desc, navigatorDesc)
                .update(NETWORK_BLOCKED);
    }

    public void error(int imgResId, String desc, String navigatorDesc) {
        configurate(imgResId, desc, navigatorDesc)
                .update(ERROR);
    }

    public void loadingSuccessButEmpty(int imgResId, String desc, String navigatorDesc) {
        configurate(imgResId, desc, navigatorDesc)
                .update(LOADING_SUCCESS_BUT_EMPTY);
    }

    private void onIdle() {
        mContainer.setVisibility(View.GONE);
        if (null != mContentView)
            mContentView.setVisibility(View.VISIBLE);
    }

    private void onLoading() {
        mLayoutDesc.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.VISIBLE);
        if (null != mContentView)
            mContentView.setVisibility(View.GONE);
    }

    private void onLoadingSuccess() {
        mContainer.setVisibility(View.GONE);
        if (null != mContentView)
            mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * This only stores the values, and nothing changes on screen until update runs display, so
     * every call is chained with update.
     */
    private ProgressHolder configurate(int imgResId, String desc, String navigatorDesc) {
        mImgResId = imgResId;
        mDesc = desc;
        mNavigatorDesc = navigatorDesc;
        return this;
    }

    /**
     * Example: error() sets mImgResId to IMG_DEFAULT (-1), so the first branch draws the error
     * drawable that update passes in. A caller passing IMG_NULL (0) hides the image instead. A
     * null description or null button text hides that view rather than showing empty text.
     */
    private void display(int defaultImgResId) {
        mLayoutDesc.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        if (null != mContentView)
            mContentView.setVisibility(View.GONE);

        if (IMG_DEFAULT == mImgResId){
            mImg.setBackgroundResource(defaultImgResId);
            mImg.setVisibility(View.VISIBLE);
        } else if (IMG_NULL == mImgResId) {
            mImg.setVisibility(View.GONE);
        } else {
            mImg.setBackgroundResource(mImgResId);
            mImg.setVisibility(View.VISIBLE);
        }

        if (null == mDesc) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(mDesc);
            mTvDesc.setVisibility(View.VISIBLE);
        }

        if (null == mNavigatorDesc) {
            mBtnNavigator.setVisibility(View.GONE);
        } else {
            mBtnNavigator.setText(mNavigatorDesc);
            mBtnNavigator.setVisibility(View.VISIBLE);
        }
    }

    @UiThread
    private void update(int progress) {
        // mProgress is written before the switch, so the button handler sees the new code even
        // when it falls to the idle branch.
        mProgress = progress;
        switch (mProgress) {
            case LOADING:
                onLoading();
                break;
            case LOADING_SUCCESS:
                onLoadingSuccess();
                break;
            case LOADING_SUCCESS_BUT_EMPTY:
                display(R.drawable.uikit_blankpage_empty_icon);
                break;
            // 服务器炸了，数据加载不出来，可以点击重新加载
            case ERROR:
                display(R.drawable.uikit_blankpage_error_interface_icon);
                break;
            // 手机自身网络限制带来数据加载不出来
            case NETWORK_BLOCKED:
                display(R.drawable.uikit_blankpage_no_wifi_icon);
                break;
            case IDLE:
            // Unknown codes are treated as idle here, whereas bindData ignores them.
            default:
                onIdle();
                break;
        }
    }
}

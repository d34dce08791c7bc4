/*
 * Hosts one launch-pad card whose body is a pluggable content view chosen by the router URI in the
 * item group's instance config. bindView converts that config and asks the mapping singleton for a
 * matching content view. It then inserts the view into the content frame and records its natural
 * height. Later the content view calls back through onViewUpdate to animate the frame to its new
 * height. Title callbacks hide or show the card or open the routed module, and updateData and
 * onDestroy are passed on to the content view.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.BaseContentView;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.CardExtension;
import com.taltevo.rest.module.AccessControlType;

public class CardExtensionView extends LaunchPadBaseView implements BaseContentView.OnContentViewListener, LaunchPadTitleViewController.OnClickListener {
    /**
     * Frame that holds the content view; the onViewUpdate animation sets its layout height
     * directly.
     */
    public FrameLayout mLayoutContent;

    public CardExtension mConfig;
    public BaseContentView mBaseContentView;
    public View mContentView;

    /**
     * Last height applied to the content frame, in pixels, and the start value of the next resize
     * animation.
     */
    public int mContentViewHeight;

    public CardExtensionView(FragmentActivity activity, Handler handler, RequestHandler requestHandler) {
        super(activity, handler, requestHandler);
    }

    @Override
    public View newView() {
        this.mView = this.mLayoutInflater.inflate(R.layout.launchpad_card_extension_view, null);
        mLayoutContent = (FrameLayout) mView.findViewById(R.id.layout_content);
        return this.mView;
    }

    @Override
    public void bindView() {
        // With no item group nothing is bound and the title is not configured either.
        if (mItemGroup == null) {
            updateStatus(4);
            return;
        }

        updateStatus(1);
        if (mItemGroup.getInstanceConfig() != null) {
            try {
                // Round-trips the untyped instance config through JSON to get a typed
                // CardExtension; on failure mConfig keeps its earlier value, which is null on the
                // first bind.
                mConfig = GsonHelper.fromJson(
                        GsonHelper.toJson(mItemGroup.getInstanceConfig()),
                        CardExtension.class
                );
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        if (mConfig != null) {
            // The config's router URI selects the content view class; null comes back when
            // reflective construction of that class fails.
            mBaseContentView = CardExtensionViewMapping.getInstance().getViewByStyle(mContext, mConfig.getRouter());
            if (mBaseContentView != null) {
                updateStatus(2);
                try {
                    mBaseContentView.setLayoutId(mLayoutId);
                    mBaseContentView.setItemGroup(mItemGroup);
                    mBaseContentView.setCardExtension(mConfig);
                    // Registering this card as listener lets the content view trigger onViewUpdate
                    // after it reloads.
                    mBaseContentView.setOnContentViewListener(this);
                    mContentView = mBaseContentView.getView();
                    mLayoutContent.addView(mContentView);
                    // A 0,0 measure spec is UNSPECIFIED, so the height read here is the content's
                    // natural height, not limited by the frame.
                    mContentView.measure(0, 0);
                    mContentViewHeight = mContentView.getMeasuredHeight();
                    // 如果实现了上面方法，则配置背景颜色
                    if (mBaseContentView.getContentBackgroundColor() != null) {
                        setContentBackgroundColor(mBaseContentView.getContentBackgroundColor());
                        mRoot.setBackgroundColor(mBaseContentView.getContentBackgroundColor());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onException();
                }
            } else {
                onException();
            }
        }
        // The title is configured even when no content view was created, as long as an item group
        // exists.
        configAndShowTitleView(this);
    }

    @Override
    public void onDestroy() {
        if (mBaseContentView != null) {
            // Lets the content view release its own resources before the base teardown runs.
            mBaseContentView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void cancelUpdateData() {
        super.cancelUpdateData();
    }

    @Override
    public void updateData() {
        if (mBaseContentView != null) {
            // Refreshing is delegated to the content view; with none bound the card goes into the
            // exception state instead.
            mBaseContentView.refresh();
        } else {
            onException();
        }
    }

    /**
     * 抛异常后，不显示 lpcardview
     */
    private void onException() {
        updateStatus(3);
    }

    /**
     * 标题部分，点击隐藏事件
     */
    @Override
    public void onViewHided() {
        hide();
    }

    /**
     * 标题部分，点击查看更多
     */
    @Override
    public void onViewMoreClicked() {
        if (mConfig != null) {
            // Opens the module behind the same router URI, with the logged-on access level.
            ModuleDispatchingController.forward(mContext, AccessControlType.LOGON.getCode(), mConfig.getRouter());
        }
    }

    /**
     * 标题部分，view show 事件
     */
    @Override
    public void onViewShowed() {
        show();
    }

    /**
     * 内容部分，点击刷新事件
     */
    @Override
    public void onViewUpdate() {
        // Re-measures the natural height and animates the frame from the last applied height to it
        // over 300 ms; e.g. going from 200 to 350 px sets each height in between as frames pass.
        mContentView.measure(0, 0);
        int newHeight = mContentView.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(mContentViewHeight, newHeight);
        animator.setDuration(300);
        animator.setRepeatCount(0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int currentValue = (int) animator.getAnimatedValue();
                ELog.e(CardExtensionView.class.getSimpleName(), "currentValue");
                mLayoutContent.getLayoutParams().height = currentValue;
                mLayoutContent.requestLayout();
                // Storing each frame's value means an update arriving mid-animation starts from
                // the current height, not from the old target.
                mContentViewHeight = currentValue;
            }
        });
        animator.start();
    }
}

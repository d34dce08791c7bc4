/*
 * Keeps one process-wide instance that owns a single GuideIndicate. Callers get it with
 * getInstance, add views with addView, then call show or showWithListener. show saves true through
 * SharedPreferenceManager.saveGuideConfig, and checkShow reads that same flag with getGuideConfig.
 * destroy drops the GuideIndicate, so the next addView starts a new one.
 */
package com.taltevo.android.vendor.modual.guide;

import android.content.Context;
import android.view.View;

import com.taltevo.android.manager.SharedPreferenceManager;

public class GuideIndicateManager {

    public static GuideIndicateManager instance = null;
    public static Context mContext;
    public GuideIndicate mGuideIndicate;

    /**
     * Every call replaces the shared mContext. addView uses whichever context was passed last, and
     * that context must be an Activity.
     */
    public static GuideIndicateManager getInstance(Context context) {
        if (instance == null) {
            instance = new GuideIndicateManager();
        }
        mContext = context;
        return instance;
    }


    /**
     * 是否已经显示过
     */
    private boolean isShowed() {
        return SharedPreferenceManager.getGuideConfig(mContext);
    }

    /**
     * 添加高亮的view
     * @param view
     * @param radius              扣除圆形的半径
     * @param needIndicate        是否需要指引
     * @param indicate            指引的方向
     * @param describe            描述
     */
    public GuideIndicateManager addView(View view, int radius, int cutWidth, boolean needIndicate, int indicate, String describe) {
        if (mGuideIndicate == null) {
            mGuideIndicate = new GuideIndicate(mContext);
        }
        // Elements accumulate in the same GuideIndicate until destroy() is called.
        ElementBean elementBean = new ElementBean(view, radius, cutWidth, needIndicate, indicate, describe);
        mGuideIndicate.addHighLightView(elementBean);
        return this;
    }

    public boolean checkShow(Context context) {
        // Returns true only when GuideConst.maskFlag is 0 and the stored guide flag is false.
        return GuideConst.maskFlag == 0 && !SharedPreferenceManager.getGuideConfig(context);
    }

    public void destroy() {
        if (mGuideIndicate != null) {
            mGuideIndicate = null;
        }
    }

    /**
     * 显示引导
     */
    public void show() {
        if (mGuideIndicate != null) {
            mGuideIndicate.show();
            // The flag is saved whenever a GuideIndicate exists, whether or not its show()
            // actually attached the overlay.
            SharedPreferenceManager.saveGuideConfig(mContext, true);
        }
    }

    public void showWithListener(GuideIndicate.OnGuideChangedListener listener) {
        // Requires an earlier addView call, because mGuideIndicate is used here without a null
        // check.
        mGuideIndicate.setOnGuideChangedListener(listener);
        show();
    }

}

/*
 * Builds the punch statistics summary: it inflates the layout, finds the progress view and three
 * text views, and makes the percentage text follow the progress view's change callback. showView
 * makes the view visible and clamps its inputs before showing the two counts and passing the
 * percentage to the progress view as its maximum angle.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * @Description : 考勤员首页考勤统计转圈圈
 */
public class OAPunchPercentageView {

    public Context context;
    public OAPunchStatisticsProgressView mPercentage;// 百分比
    public TextView mTvPecentage;// 百分比对应数值
    public TextView mTvHasToNum;// 已打卡
    public TextView mTvShouldToNum;// 应打卡
    public final View mView;

    public OAPunchPercentageView(Context context) {
        this.context = context;
        this.mView = LayoutInflater.from(context).inflate(R.layout.view_oa_punch_percentage, null);
        initialize();
    }

    private void initialize(){
        initView();
        initListener();
        intData();
    }

    private void intData() {
    }

    private void initView() {
        mPercentage = (OAPunchStatisticsProgressView) mView.findViewById(R.id.pv_oa_punch_statistics);
        mTvPecentage = (TextView) mView.findViewById(R.id.tv_percentage);
        mTvHasToNum = (TextView) mView.findViewById(R.id.tv_has_to_num);
        mTvShouldToNum = (TextView) mView.findViewById(R.id.tv_should_to_num);
    }

    /**
     * @Description : 转条转动监听，同步百分比显示
     */
    private void initListener() {
        // The percentage text is updated only through this callback and is never set directly by
        // showView.
        mPercentage.setOnChangedListener(new OAPunchStatisticsProgressView.OnChangedListener() {
            @Override
            public void onChanged(int pecent) {
                mTvPecentage.setText(String.valueOf(pecent));
            }
        });

    }

    public View getView() {
        return mView;
    }

    /**
     * hasToNum  已打卡人数
     * shouldToNum 应打卡人数
     * pecentage 转圈圈百分比
     * **/
    public void showView(int hasToNum, int shouldToNum, int pecentage){
        mView.setVisibility(View.VISIBLE);
        // A target of zero or less resets both counts to 0. For example, showView(5, 0, 40) shows
        // 0 and 0. Otherwise only a negative punched count is raised to 0.
        if (shouldToNum<=0){
            hasToNum = 0;
            shouldToNum = 0;
        }else {
            if (hasToNum<0)hasToNum=0;
        }
        mTvHasToNum.setText(String.valueOf(hasToNum));
        mTvShouldToNum.setText(String.valueOf(shouldToNum));
        // An out-of-range value becomes 0, not the nearest bound. For example, 150 is turned into
        // 0 and not 100.
        if (pecentage<0||pecentage>100){
            pecentage = 0;
        }
        mPercentage.setMaxAngle(pecentage);
    }
}

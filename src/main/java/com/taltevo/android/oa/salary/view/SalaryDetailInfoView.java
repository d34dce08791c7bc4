/*
 * Builds the list of salary items for a pay period. For each entry it creates a
 * PaySlipKeyValueView with the group name as key and the salary value as value, and adds it to a
 * container inflated from a layout, with a thin line between rows. bindData creates the container
 * through getView when needed and clears the old rows first, so calling it again replaces the list
 * instead of adding to it.
 */
package com.taltevo.android.oa.salary.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.android.vendor.modual.workflow.view.PictureView;
import com.taltevo.rest.salary.SalaryPeriodEmployeeEntityDTO;

import java.util.List;

public class SalaryDetailInfoView {

    public static final String TAG = "SalaryDetailInfoView";
    public Context mContext;
    public PictureView mPictureView;
    public LinearLayout mContainer;

    public SalaryDetailInfoView(Context context) {
        this.mContext = context;
    }

    /**
     * Converts dp to pixels for the current display; the int cast drops the fraction.
     */
    private int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private int sp2px(Context context, int sp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Divider one pixel tall and full width, indented 16dp from the left.
     */
    private View line() {
        View view = new View(mContext);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layoutParams.leftMargin = dp2px(mContext, 16);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public void bindData (List<SalaryPeriodEmployeeEntityDTO> salaryPeriodEmployeeEntityDTOList) {

        // getView creates mContainer on first use, so bindData works even if the caller never
        // asked for the view.
        if(null == mContainer){
            getView();
        }

        // A null list leaves the current rows in place, while an empty list clears them and adds
        // nothing.
        if (null == salaryPeriodEmployeeEntityDTOList) {
            return;
        }

        mContainer.removeAllViews();

        if (null != mPictureView) {
            mPictureView.clearData();
        }

        for (int i = 0; i < salaryPeriodEmployeeEntityDTOList.size(); i++) {

            SalaryPeriodEmployeeEntityDTO salaryPeriodEmployeeEntityDTO = salaryPeriodEmployeeEntityDTOList.get(i);

            PaySlipKeyValueView paySlipKeyValueView = new PaySlipKeyValueView(mContext);
            BaseItemView.KeyValue keyValue = new BaseItemView.KeyValue();
            keyValue.setKey(salaryPeriodEmployeeEntityDTO.getGroupEntityName());
            keyValue.setValue(salaryPeriodEmployeeEntityDTO.getSalaryValue());
            keyValue.setType(BaseItemView.KeyValueType.KEY_VALUE);

            // getView must come before bindData because it sets up the key and value text views
            // that bindData writes to.
            View view = paySlipKeyValueView.getView(); // initialize View
            paySlipKeyValueView.bindData(keyValue); // attach data
            if (!(mContainer.indexOfChild(view) >= 0)) {
                mContainer.addView(view);
                // No line follows the last row; three entries give row, line, row, line, row.
                if (i != salaryPeriodEmployeeEntityDTOList.size() - 1) {
                    mContainer.addView(line());
                }
            }
        }
    }

    public View getView() {
        if (null == mContainer) {
            mContainer = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.view_salary_detail_info, null);
        }
        return mContainer;
    }

}

/*
 * Shows a contract's pricing clauses in a form as tappable rows, one per charging item, with
 * dividers between them. createView parses the customObject JSON inside the field value into a
 * ContractDetailDTO and builds the rows through getItemViews. Tapping a row opens
 * ContractPriceRuleActivity for that item. mTitleView is left pointing at the last row's title,
 * and the width and emptiness methods rely on it, so they only reflect rows once createView has
 * built at least one.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.property.activity.ContractPriceRuleActivity;
import com.taltevo.android.vendor.modual.workflow.model.GeneralFormFieldCustomValueDTO;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contract.ContractDetailDTO;
import com.taltevo.rest.contract.chargingitem.ContractChargingItemDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HContractPriceRulesViewerComponent extends BaseComponent {
    /**
     * Reassigned for every row built, so after createView it holds the last row's title, or null
     * when no row was made.
     */
    public TextView mTitleView;

    public HContractPriceRulesViewerComponent(Context context, FormLayoutController controller, GeneralFormFieldDTO formFieldDTO) {
        super(context, controller, formFieldDTO);
    }

    /**
     * 分割线
     * @param contentLayout
     */
    private void addLine(ViewGroup contentLayout) {
        // Inflating against contentLayout without attaching gives the divider LinearLayout params,
        // which the cast below relies on; it is attached first so its margins can then be edited.
        View line = mLayoutInflator.inflate(R.layout.divider, contentLayout, false);
        contentLayout.addView(line);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        // The same margin_xl dimension insets the divider on both sides.
        int paddingLeft = (int) mContext.getResources().getDimension(R.dimen.margin_xl);
        layoutParams.leftMargin = paddingLeft;
        layoutParams.rightMargin = paddingLeft;
        line.setLayoutParams(layoutParams);
    }

    private List<View> getItemViews(final ViewGroup contentLayout, List<ContractChargingItemDTO> chargingItems) {

        List<View> views = new ArrayList<>();
        for (int i = 0; i < chargingItems.size(); i++) {
            final ContractChargingItemDTO dto = chargingItems.get(i);
            // A missing item name shows as "无".
            String itemName = dto.getChargingItemName() == null ? "无" : dto.getChargingItemName();//计价条款名称

            View itemView = mLayoutInflator.inflate(R.layout.component_viewer_contract_arrow, contentLayout, false);
            mTitleView = (TextView) itemView.findViewById(R.id.tv_cost_take_mode_title);
            // A final local is captured because the click handler must read this row's title,
            // while mTitleView is overwritten by later rows.
            final TextView tvTitle = mTitleView;
            TextView tvValue = (TextView) itemView.findViewById(R.id.tv_cost_take_mode_value);
            // Titles are numbered from 1, so the third item reads 计价条款3.
            mTitleView.setText(String.format("计价条款%1$d", i+1));
            tvValue.setText(itemName);

            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    String title = tvTitle.getText().toString().trim();
                    // The row's visible title and its charging item are passed to the detail
                    // screen.
                    ContractPriceRuleActivity.actionActivity(mContext, title, dto);
                }
            });
            views.add(itemView);
        }

        return views;
    }

    @Override
    public View createView() {
        LinearLayout contentLayout = (LinearLayout) mLayoutInflator.inflate(R.layout.form_component_contract_price_rules, null, false);

        // Stays hidden when parsing fails, the DTO is null or there are no charging items.
        contentLayout.setVisibility(View.GONE);
        try {
            GeneralFormFieldCustomValueDTO valueDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), GeneralFormFieldCustomValueDTO.class);
            String customObject = valueDTO.getCustomObject();
            ContractDetailDTO priceRuleDTO = GsonHelper.fromJson(customObject, ContractDetailDTO.class);

            if(priceRuleDTO != null){
                List<ContractChargingItemDTO> chargingItems = priceRuleDTO.getChargingItems();
                if(CollectionUtils.isNotEmpty(chargingItems)){
                    List<View> views = getItemViews(contentLayout, chargingItems);
                    for (int i = 0; i < views.size(); i++) {
                        contentLayout.addView(views.get(i));
                        // Dividers go only between rows, so three items give row, line, row, line,
                        // row.
                        if(i != views.size() - 1){
                            addLine(contentLayout);
                        }
                    }
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed; the hidden layout is still returned.
            e.printStackTrace();
        }
        return contentLayout;
    }

    @Override
    public int getTitleViewWidth() {
        // Only the last row's title is measured; with no rows the base width is used.
        if (mTitleView != null) {
            mTitleView.measure(0, 0);
            return mTitleView.getMeasuredWidth();
        }
        return super.getTitleViewWidth();
    }

    @Override
    public boolean isContentEmpty() {
        // No row built means nothing to show; otherwise the base class decides.
        if (mTitleView == null) {
            return true;
        }
        return super.isContentEmpty();
    }

    @Override
    public void updateTitleViewWidth(int maxWidth) {
        super.updateTitleViewWidth(maxWidth);
        // Only the last row's title is widened; earlier titles keep their own widths.
        if (mTitleView != null)
            mTitleView.setWidth(maxWidth);
    }
}

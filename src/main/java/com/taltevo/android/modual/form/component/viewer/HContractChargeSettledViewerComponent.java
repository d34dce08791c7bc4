/*
 * Shows a read-only contract settlement summary inside a form: the denunciation reason, handler
 * and time, the amounts due, received and owed, and the fee-collection mode. createView parses the
 * field's JSON value and fills four generic rows plus the fee-mode row. It also collects the
 * charging items that the fee-mode row opens in a list screen when tapped. The parsed
 * DurationParamDTO is shared state: while it is null, isContentEmpty reports empty and the whole
 * view stays hidden. The title-width methods read views that createView assigns, so they must run
 * after it.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.property.activity.ContractListActivity;
import com.taltevo.android.vendor.modual.property.model.ContractItem;
import com.taltevo.android.vendor.modual.workflow.model.GeneralFormFieldCustomValueDTO;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contract.DurationParamDTO;
import com.taltevo.rest.contract.chargingitem.ChargingItemVariables;
import com.taltevo.rest.contract.contractFlow.ChargeSettledFormContractDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 收费清算
 */

public class HContractChargeSettledViewerComponent extends BaseComponent {
    /**
     * Row showing the fee-collection mode; its title is the one measured and widened for column
     * alignment.
     */
    public TextView mTvCostTakeModeTitle;
    public TextView mTvCostTakeModeValue;
    public LinearLayout mllCostTakeMode;

    /**
     * Ids of the four included rows; createView fills titleViews and valueViews in this order, so
     * indexes 0 to 3 map to reason, handler, time and settlement.
     */
    public int[] layoutIds = {R.id.layout_component_1, R.id.layout_component_2, R.id.layout_component_3, R.id.layout_component_4};
    public TextView[] titleViews = new TextView[layoutIds.length];
    public TextView[] valueViews = new TextView[layoutIds.length];
    /**
     * true:按计费周期
     */
    public boolean isPeriod;

    /**
     * 清算模式详情对应的参数
     */
    public DurationParamDTO durationParamDTO;
    /**
     * 计费条款信息，
     */
    public List<ContractItem> contractItemList = new ArrayList<>();

    public HContractChargeSettledViewerComponent(Context context, FormLayoutController controller, GeneralFormFieldDTO formFieldDTO) {
        super(context, controller, formFieldDTO);
    }

    @Override
    public View createView() {
        View view = mLayoutInflator.inflate(R.layout.form_component_contract_charge_settled, null, false);
        mllCostTakeMode = (LinearLayout) view.findViewById(R.id.ll_cost_take_mode);

        mTvCostTakeModeTitle = (TextView) view.findViewById(R.id.tv_cost_take_mode_title);
        mTvCostTakeModeValue = (TextView) view.findViewById(R.id.tv_cost_take_mode_value);

        // The list is read at click time, so it includes the items added further down even though
        // the listener is set first; it stays empty if parsing fails.
        mllCostTakeMode.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ContractListActivity.actionActivity(mContext, "费用收取周期", contractItemList);
            }
        });

        for (int i = 0; i < layoutIds.length; i++) {
            View item = view.findViewById(layoutIds[i]);
            TextView tvTitle = (TextView) item.findViewById(R.id.tv_title);
            TextView tvValue = (TextView) item.findViewById(R.id.tv_value);
            // Values may span several lines, since the settlement row holds three lines of
            // amounts.
            tvValue.setSingleLine(false);

            titleViews[i] = tvTitle;
            valueViews[i] = tvValue;
        }

        // Hidden until parsing succeeds; any exception below, or a null duration parameter, leaves
        // it hidden.
        view.setVisibility(View.GONE);
        try {
            // The field value is JSON wrapping two more JSON strings: fieldValue holds the
            // contract's denunciation data and customObject holds the settlement amounts and
            // charging periods.
            GeneralFormFieldCustomValueDTO customValueDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), GeneralFormFieldCustomValueDTO.class);
            String fieldValue = customValueDTO.getFieldValue();
            String customObject = customValueDTO.getCustomObject();

            ChargeSettledFormContractDTO formContractDTO = GsonHelper.fromJson(fieldValue, ChargeSettledFormContractDTO.class);
            durationParamDTO = GsonHelper.fromJson(customObject, DurationParamDTO.class);
            if(durationParamDTO != null){
                Byte costModel = formContractDTO.getCostGenerationMethod();
                String name = formContractDTO.getDenunciationName();//约退经办人
                String reason = formContractDTO.getDenunciationReason();//约退原因
                Timestamp denunciationTime = formContractDTO.getDenunciationTime();//约退时间
                formContractDTO.getDenunciationUid();

                // Only an explicit 0 selects billing-period mode; null or any other value, such as
                // 1, means actual-day mode, which picks the ByDay amounts and end times below.
                isPeriod = costModel != null && Byte.compare(costModel, (byte) 0) == 0;//费用抽取方式为0时为按计费周期

                List<ChargingItemVariables> chargingItemVariables = durationParamDTO.getChargingPaymentTypeVariables();
                BigDecimal arrearsRentByDay = durationParamDTO.getArrearsRentByDay();//欠费租金（按天）
                BigDecimal arrearsRentByPeriod = durationParamDTO.getArrearsRentByPeriod();//欠费租金（按周期）
                BigDecimal amountReceivableByPeriod = durationParamDTO.getAmountReceivableByPeriod();//应收总额（按周期算）
                BigDecimal amountReceivableByDay = durationParamDTO.getAmountReceivableByDay();//应收总额（按天算）
                BigDecimal amountReceived = durationParamDTO.getAmountReceived();//已收总额

                if(CollectionUtils.isNotEmpty(chargingItemVariables)){
                    for (ChargingItemVariables itemVariables : chargingItemVariables) {
                        // Each item becomes its name plus a "start~end" range, so start S with
                        // period end E gives "S~E"; the end time follows the chosen mode.
                        String time = isPeriod ? itemVariables.getEndTimeByPeriod() : itemVariables.getEndTimeByDay();
                        String startTime = itemVariables.getStartTime();
                        String itemName = itemVariables.getChargingItemName();
                        contractItemList.add(new ContractItem(itemName, startTime + "~" + time));
                    }
                }

                // Missing amounts are shown as 0 rather than left blank.
                String rentByDay = arrearsRentByDay == null ? String.valueOf(0) : arrearsRentByDay.toString();
                String rentByPeriod = arrearsRentByPeriod == null ? String.valueOf(0) : arrearsRentByPeriod.toString();
                String receivableByDay = amountReceivableByDay == null ? String.valueOf(0) : amountReceivableByDay.toString();
                String receivableByPeriod = amountReceivableByPeriod == null ? String.valueOf(0) : amountReceivableByPeriod.toString();
                String receivedNum = amountReceived == null ? String.valueOf(0) : amountReceived.toString();
                titleViews[0].setText("约退原因");
                valueViews[0].setText(TextUtils.isEmpty(reason)? "无" : reason);

                titleViews[1].setText("约退经办人");
                valueViews[1].setText(TextUtils.isEmpty(name)? "无" : name);

                titleViews[2].setText("约退时间");
                // A null or non-positive timestamp counts as unset and shows "无"; otherwise its
                // millisecond value is wrapped in a java.sql.Date for DateUtils to format.
                valueViews[2].setText(denunciationTime == null || denunciationTime.getTime() <= 0 ? "无" : DateUtils.changeDate2String1(new Date(denunciationTime.getTime())));

                titleViews[3].setText("费用清算");
                String itemValue;
                String model;
                // Example: in period mode with receivable 1200, received 800 and period arrears
                // 400, the value reads three lines, 应收总额：￥1200, 已收总额：￥800 and 欠费总额：￥400; the
                // received total is the same in both modes.
                if (isPeriod) {
                    itemValue = String.format("应收总额：￥%1$s\n已收总额：￥%2$s\n欠费总额：￥%3$s", receivableByPeriod, receivedNum, rentByPeriod);
                    model = "按计费周期";
                } else {
                    itemValue = String.format("应收总额：￥%1$s\n已收总额：￥%2$s\n欠费总额：￥%3$s", receivableByDay, receivedNum, rentByDay);
                    model = "按实际天数";
                }
                valueViews[3].setText(itemValue);

                mTvCostTakeModeTitle.setText("费用收取方式");
                mTvCostTakeModeValue.setText(model);

                // Shown only after every row has been filled.
                view.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Parse and data errors are logged and swallowed, so the caller still gets the hidden
            // view.
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public int getTitleViewWidth() {
        // Measuring with 0 specs (unspecified) gives the title's natural text width; this field is
        // null until createView has run.
        mTvCostTakeModeTitle.measure(0, 0);
        return mTvCostTakeModeTitle.getMeasuredWidth();
    }

    @Override
    public boolean isContentEmpty() {
        // Empty means the duration parameter was never parsed, the same condition that keeps the
        // view hidden.
        return durationParamDTO == null;
    }

    @Override
    public void updateTitleViewWidth(int maxWidth) {
        super.updateTitleViewWidth(maxWidth);
        // Besides the base alignment, the fee-mode title gets the shared width so its value lines
        // up with the other form rows.
        mTvCostTakeModeTitle.setWidth(maxWidth);
    }
}

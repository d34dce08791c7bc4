/*
 * Shows one contract charging item as a stack of read-only cards in a LinearLayout: one pricing
 * card, then one card per rent adjustment, then one per rent-free period. The item arrives as JSON
 * in an intent extra written by actionActivity. onCreate parses the extra into dto, looks up the
 * inflater and container, and only then builds the cards, since every card builder uses both. Each
 * card's rows share tv_title and tv_value ids inside layout_component_N sub-views, and missing
 * values fall back to the text 无.
 */
package com.taltevo.android.vendor.modual.property.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.asset.PaymentVariable;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.rest.contract.chargingitem.AdjustType;
import com.taltevo.rest.contract.chargingitem.ChangeMethod;
import com.taltevo.rest.contract.chargingitem.ChargingVariablesDTO;
import com.taltevo.rest.contract.chargingitem.ContractChargingChangeDTO;
import com.taltevo.rest.contract.chargingitem.ContractChargingItemDTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ContractPriceRuleActivity extends BaseFragmentActivity {

    /**
     * Intent extra key for the JSON form of the charging item; parseArgument reads it back under
     * the same key.
     */
    public static final String CONTRACT_CHARGING_ITEM_DTO = "ContractChargingItemDTO";

    /**
     * Serialises the DTO with GsonHelper so it can travel as a string extra; the screen title goes
     * in a separate displayName extra.
     */
    public static void actionActivity(Context context, String displayName,
                                      ContractChargingItemDTO contractChargingItemDTO) {
        Intent intent = new Intent(context, ContractPriceRuleActivity.class);
        intent.putExtra("displayName", displayName);
        intent.putExtra(CONTRACT_CHARGING_ITEM_DTO, GsonHelper.toJson(contractChargingItemDTO));
        context.startActivity(intent);
    }

    /**
     * Set in initView and used by every card builder to inflate card layouts.
     */
    public LayoutInflater layoutInflater;

    /**
     * Parent that receives each card in the order the builders add them.
     */
    public LinearLayout mllContainer;

    /**
     * Charging item parsed from the intent; it stays null when the extra is missing or fails to
     * parse.
     */
    public ContractChargingItemDTO dto;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_price_rule);

        // Parsing must come first so that dto is set. initView must run before updateUI because
        // the card builders dereference layoutInflater and mllContainer.
        parseArgument();

        initView();

        updateUI(dto);
    }

    private void parseArgument() {
        Intent intent = getIntent();
        String displayName = intent.getStringExtra("displayName");
        String contractChargingItemDtoJson = intent.getStringExtra(CONTRACT_CHARGING_ITEM_DTO);
        if (displayName != null) {
            setTitle(displayName);
        }
        // A parse exception is caught without action, which leaves dto null so that updateUI adds
        // no cards.
        if (!TextUtils.isEmpty(contractChargingItemDtoJson)) {
            try {
                dto = GsonHelper.fromJson(contractChargingItemDtoJson, ContractChargingItemDTO.class);
            } catch (Exception e) {

            }
        }
    }

    private void initView() {
        layoutInflater = LayoutInflater.from(this);
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
    }

    private void updateUI(ContractChargingItemDTO contractChargingItemDTO) {
        // With no parsed item nothing is added, and the container keeps only what its layout
        // declares.
        if (contractChargingItemDTO == null) {
            return;
        }
        // 计费
        initCostItemView(contractChargingItemDTO);

        // 调租
        initAdjustView(contractChargingItemDTO);

        // 免租
        initFreeView(contractChargingItemDTO);
    }

    /**
     * Builds the single pricing card with four title/value rows: item name, charging variables,
     * date range and applied assets. A missing name shows 无. The variable and asset strings come
     * from getPaymentVariableList and getPropertyNames, which already return 无 when they have
     * nothing to show.
     */
    private void initCostItemView(ContractChargingItemDTO rule) {
        String chargingItemName = rule.getChargingItemName() == null ? "无" : rule.getChargingItemName();        // 费项名称
        String chargingVariables = rule.getChargingVariables();             // 计费方式
        Long expiredTime = rule.getChargingExpiredTime();
        Long startTime = rule.getChargingStartTime();
        String propertyNames = getPropertyNames(rule.getApartments());

        String methodStr = getPaymentVariableList(chargingVariables);
        String time = "无";
        // The range is shown only when both ends exist; each end is formatted by
        // DateUtils.changeDate2String1 and the two are joined with ~. One missing end leaves 无.
        if (startTime != null && expiredTime != null) {
            time = DateUtils.changeDate2String1(new Date(startTime)) + "~" + DateUtils.changeDate2String1(new Date(expiredTime));
        }
        // Inflating against the container with attachToRoot false gives the card the container's
        // layout params without attaching it, and the addView at the end attaches it once.
        View convertView = layoutInflater.inflate(R.layout.layout_contract_price_rule_item, mllContainer, false);

        TextView ruleTitle = convertView.findViewById(R.id.tv_title);

        View feeNameView = convertView.findViewById(R.id.layout_component_1);
        TextView nameTitle = feeNameView.findViewById(R.id.tv_title);
        TextView nameTv = feeNameView.findViewById(R.id.tv_value);
        // Values may span several lines because the variable and asset lists are joined with
        // newlines.
        nameTv.setSingleLine(false);

        View calculateMethodView = convertView.findViewById(R.id.layout_component_2);
        TextView methodTitle = calculateMethodView.findViewById(R.id.tv_title);
        TextView methodTv = calculateMethodView.findViewById(R.id.tv_value);
        methodTv.setSingleLine(false);

        View datePicker = convertView.findViewById(R.id.layout_component_3);
        TextView dateTitle = datePicker.findViewById(R.id.tv_title);
        TextView timeTv = datePicker.findViewById(R.id.tv_value);
        timeTv.setSingleLine(false);

        View propertyPicker = convertView.findViewById(R.id.layout_component_4);
        TextView propertyTitle = propertyPicker.findViewById(R.id.tv_title);
        TextView propertyTv = propertyPicker.findViewById(R.id.tv_value);
        propertyTv.setSingleLine(false);

        ruleTitle.setText("计价条款");
        nameTitle.setText("费项名称");
        nameTv.setText(chargingItemName);
        methodTitle.setText("计费方式");
        methodTv.setText(methodStr);
        dateTitle.setText("起止日期");
        timeTv.setText(time);
        propertyTitle.setText("应用资产");
        propertyTv.setText(propertyNames);

        mllContainer.addView(convertView);
    }

    /**
     * Adds one card per non-null entry in the item's adjusts list, in list order; nothing is added
     * when the list is null or empty.
     */
    private void initAdjustView(ContractChargingItemDTO contractChargingItemDTO) {
        List<ContractChargingChangeDTO> adjusts = contractChargingItemDTO.getAdjusts();
        if (CollectionUtils.isEmpty(adjusts)) {
            return;
        }
        // The number after the title appears only when the list has more than one entry. That
        // count includes null entries, and the number follows the list index, so a skipped null
        // still uses up a number: for entries a, null, b the cards are numbered 1 and 3.
        boolean onlyOne = adjusts.size() == 1;
        for (int i = 0; i < adjusts.size(); i++) {
            ContractChargingChangeDTO adjust = adjusts.get(i);
            if (adjust == null) {
                continue;
            }
            Byte changeMethod = adjust.getChangeMethod();
            Byte adjustType = adjust.getAdjustType();
            BigDecimal changeRange = adjust.getChangeRange();
            Integer changePeriod = adjust.getChangePeriod();
            Byte periodUnit = adjust.getPeriodUnit();
            // A period unit of 1 selects the month wording in the interval text; any other value,
            // null included, selects the year wording.
            boolean unitIsMonth = periodUnit != null && periodUnit == (byte) 1;
            Long changeStartTime = adjust.getChangeStartTime();
            Long changeExpiredTime = adjust.getChangeExpiredTime();
            // A null range is displayed as 0.
            String changeRangeStr = changeRange == null ? String.valueOf(0) : changeRange.toString();

            // When fromStatus yields null for the method or type code, the card falls back to
            // INCREASE_BY_AMOUNT and TIME_PERIODS_ADJUST so every row still has text.
            ChangeMethod changeMethodEnum = ChangeMethod.fromStatus(changeMethod);
            if (changeMethodEnum == null) {
                changeMethodEnum = ChangeMethod.INCREASE_BY_AMOUNT;
            }
            AdjustType adjustTypeEnum = AdjustType.fromStatus(adjustType);
            if (adjustTypeEnum == null) {
                adjustTypeEnum = AdjustType.TIME_PERIODS_ADJUST;
            }
            // The date range uses the same rule as the pricing card: both ends must be present,
            // otherwise 无 is shown.
            String time = "无";
            if (changeStartTime != null && changeExpiredTime != null) {
                String startTime = DateUtils.changeDate2String1(new Date(changeStartTime));
                String endTime = DateUtils.changeDate2String1(new Date(changeExpiredTime));
                time = startTime + "~" + endTime;
            }

            // Adjust cards list the assets of the parent charging item rather than of the
            // adjustment itself, whereas rent-free cards use each entry's own assets.
            String propertyNames = getPropertyNames(contractChargingItemDTO.getApartments());

            View convertView = layoutInflater.inflate(R.layout.layout_contract_adjust_rule_item, mllContainer, false);

            TextView ruleTitle = convertView.findViewById(R.id.tv_title);

            View changeTypeView = convertView.findViewById(R.id.layout_component_1);
            TextView typeTitle = changeTypeView.findViewById(R.id.tv_title);
            TextView typeTv = changeTypeView.findViewById(R.id.tv_value);
            typeTv.setSingleLine(false);

            View periodView = convertView.findViewById(R.id.layout_component_2);
            TextView periodTitle = periodView.findViewById(R.id.tv_title);
            TextView periodTv = periodView.findViewById(R.id.tv_value);
            periodTv.setSingleLine(false);

            View rangeView = convertView.findViewById(R.id.layout_component_3);
            TextView rangeTitle = rangeView.findViewById(R.id.tv_title);
            TextView rangeTv = rangeView.findViewById(R.id.tv_value);
            rangeTv.setSingleLine(false);

            View dateView = convertView.findViewById(R.id.layout_component_4);
            TextView dateTitle = dateView.findViewById(R.id.tv_title);
            TextView dateTv = dateView.findViewById(R.id.tv_value);
            dateTv.setSingleLine(false);

            View propertyView = convertView.findViewById(R.id.layout_component_5);
            TextView propertyTitle = propertyView.findViewById(R.id.tv_title);
            TextView propertyTv = propertyView.findViewById(R.id.tv_value);
            propertyTv.setSingleLine(false);

            ruleTitle.setText("调租条款" + (onlyOne ? "" : (i + 1)));

            typeTitle.setText("调整类型");
            typeTv.setText(changeMethodEnum.getDescription());

            String typeStr;
            // Only the interval type shows the period number. A period of 3 gives 每3个月 when the
            // unit is months and 每3年 otherwise; every other type shows its enum description.
            if (AdjustType.INTERVAL_PERIOD_ADJUST.equals(adjustTypeEnum)) {
                typeStr = String.format(unitIsMonth ? "每%1$d个月" : "每%1$d年", changePeriod);
            } else {
                typeStr = adjustTypeEnum.getDescription();
            }
            periodTitle.setText("调整周期");
            periodTv.setText(typeStr);

            rangeTitle.setText("调整幅度");
            // Fixed-amount methods prefix the range with ￥ and all others append %, so a range of
            // 5.00 reads ￥5.00 for INCREASE_BY_AMOUNT or DECREASE_BY_AMOUNT and 5.00% for any
            // other method.
            rangeTv.setText(ChangeMethod.INCREASE_BY_AMOUNT.equals(changeMethodEnum) || ChangeMethod.DECREASE_BY_AMOUNT.equals(changeMethodEnum) ? "￥" + changeRangeStr : changeRangeStr + "%");

            dateTitle.setText("起止时间");
            dateTv.setText(time);

            propertyTitle.setText("应用资产");
            propertyTv.setText(propertyNames);

            mllContainer.addView(convertView);
        }
    }

    /**
     * Adds one card per entry in the frees list, showing the duration in days, the date range and
     * that entry's own assets; nothing is added for a null or empty list.
     */
    private void initFreeView(ContractChargingItemDTO contractChargingItemDTO) {
        List<ContractChargingChangeDTO> frees = contractChargingItemDTO.getFrees();
        if (CollectionUtils.isEmpty(frees)) {
            return;
        }
        int size = frees.size();
        // As with adjust cards, the numeric suffix appears only when there is more than one entry,
        // so two entries are titled 免租条款1 and 免租条款2, while a single entry is titled 免租条款.
        boolean onlyOne = size == 1;
        for (int i = 0; i < frees.size(); i++) {
            ContractChargingChangeDTO free = frees.get(i);
            Long changeStartTime = free.getChangeStartTime();
            Long changeExpiredTime = free.getChangeExpiredTime();
            List<BuildingApartmentDTO> apartments = free.getApartments();
            // A null duration is displayed as 0.
            Integer changeDurationDays = free.getChangeDurationDays() == null ? 0 : free.getChangeDurationDays();

            // The date range is shown only when both ends are present, otherwise 无.
            String time = "无";
            if (changeStartTime != null && changeExpiredTime != null) {
                String startTime = DateUtils.changeDate2String1(new Date(changeStartTime));
                String endTime = DateUtils.changeDate2String1(new Date(changeExpiredTime));
                time = startTime + "~" + endTime;
            }

            String propertyNames = getPropertyNames(apartments);

            View convertView = layoutInflater.inflate(R.layout.layout_contract_free_rule_item, mllContainer, false);

            TextView ruleTitle = convertView.findViewById(R.id.tv_title);

            View durationView = convertView.findViewById(R.id.layout_component_1);
            TextView durationTitle = durationView.findViewById(R.id.tv_title);
            TextView durationTv = durationView.findViewById(R.id.tv_value);
            durationTv.setSingleLine(false);

            View dateView = convertView.findViewById(R.id.layout_component_2);
            TextView dateTitle = dateView.findViewById(R.id.tv_title);
            TextView dateTv = dateView.findViewById(R.id.tv_value);
            dateTv.setSingleLine(false);

            View propertyView = convertView.findViewById(R.id.layout_component_3);
            TextView propertyTitle = propertyView.findViewById(R.id.tv_title);
            TextView propertyTv = propertyView.findViewById(R.id.tv_value);
            propertyTv.setSingleLine(false);

            ruleTitle.setText("免租条款" + (onlyOne ? "" : (i + 1)));

            durationTitle.setText("免租天数");
            durationTv.setText(String.valueOf(changeDurationDays));

            dateTitle.setText("起止日期");
            dateTv.setText(time);

            propertyTitle.setText("应用资产");
            propertyTv.setText(propertyNames);

            mllContainer.addView(convertView);
        }
    }

    /**
     * Parses the JSON charging-variable string into ChargingVariablesDTO and joins each usable
     * variable as name：value, one per line. Entries lacking a name or a value are skipped, so
     * variables A=2.50, B=null and C=10 give A：2.50 and C：10 on two lines. A null or empty input,
     * or a list with no usable entries, gives 无.
     */
    private String getPaymentVariableList(String chargingVariables) {
        StringBuilder result = new StringBuilder();
        List<PaymentVariable> variables = null;
        if (!TextUtils.isEmpty(chargingVariables)) {
            ChargingVariablesDTO dto = GsonHelper.fromJson(chargingVariables, ChargingVariablesDTO.class);
            variables = dto.getChargingVariables();
        }
        if (CollectionUtils.isNotEmpty(variables)) {
            for (int j = 0; j < variables.size(); j++) {
                PaymentVariable variable = variables.get(j);
                String variableName = variable.getVariableName();
                BigDecimal variableValue = variable.getVariableValue();
                if (TextUtils.isEmpty(variableName) || variableValue == null) {
                    continue;
                }
                // A newline goes in only before the second and later written entries, so the text
                // has no leading break and no break after its last entry.
                if (!TextUtils.isEmpty(result.toString())) {
                    result.append("\n");
                }
                result.append(variableName + "：" + variableValue.toString());
            }
        }
        String methodStr = TextUtils.isEmpty(result.toString()) ? "无" : result.toString();
        return methodStr;
    }

    /**
     * Joins each apartment as building-apartment, one per line, and returns 无 when the list is
     * null or empty or no entry yields any text.
     */
    private String getPropertyNames(List<BuildingApartmentDTO> apartments) {
        StringBuilder propertyNames = new StringBuilder();
        if (CollectionUtils.isNotEmpty(apartments)) {
            for (int i = 0; i < apartments.size(); i++) {
                BuildingApartmentDTO dto = apartments.get(i);
                String buildingName = dto.getBuildingName();
                String apartmentName = dto.getApartmentName();
                String propertyName = "";
                // An entry missing either name contributes an empty string. Because the newline is
                // added only once some text exists, empty entries before the first named one add
                // nothing.
                if (!TextUtils.isEmpty(buildingName) && !TextUtils.isEmpty(apartmentName)) {
                    propertyName = buildingName + "-" + apartmentName;
                }
                if (!TextUtils.isEmpty(propertyNames.toString())) {
                    propertyNames.append("\n");
                }
                propertyNames.append(propertyName);
            }
        }
        return TextUtils.isEmpty(propertyNames.toString()) ? "无" : propertyNames.toString();
    }
}

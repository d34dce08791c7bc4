/*
 * List row for one monthly payslip. The constructor inflates the row layout and keeps its section
 * header, title, date and divider views. bindData fills the title from the salary period and the
 * date line from the record's creation time.
 */
package com.taltevo.android.oa.salary.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.view.BaseView;
import com.taltevo.android.oa.salary.utils.SalaryDateUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.salary.MonthPayslipDetailDTO;

public class PaySlipItemView extends BaseView {
    public final TextView mDateView;
    public TextView titleView;

    public PaySlipItemView(Context context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.list_item_pay_slip, null);
        mTvSection = (TextView) mView.findViewById(R.id.include_section);
        titleView = (TextView) mView.findViewById(R.id.tv_pay_slip_title);
        mDateView = (TextView) mView.findViewById(R.id.tv_date);
        divider = mView.findViewById(R.id.divider);
    }

    public void bindData(MonthPayslipDetailDTO monthPayslipDetailDTO) {
        String month = monthPayslipDetailDTO.getSalaryPeriod();
        // SalaryDateUtils turns the period string into a month label, and the title is that label
        // followed by the payslip string resource.
        String limitMonth = SalaryDateUtils.getMonthStr(month);
        // The creation time is converted from a long to a Date, formatted, and shown after the
        // issue-date label.
        String dateStr = "发放日期：" + DateUtils.changeDate2String1(DateUtils.changLong2Date(monthPayslipDetailDTO.getCreateTime()));
        titleView.setText(limitMonth + mView.getContext().getString(R.string.pay_slip));
        mDateView.setText(dateStr);
    }
}

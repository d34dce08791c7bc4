/*
 * Takes the month from the fifth and sixth digits after every non-digit is dropped.
 */
package com.taltevo.android.oa.salary.utils;

/**
 * Salary periods ("yyyyMM", e.g. "201903") as the payslip list names them.
 */
public class SalaryDateUtils {

    /** "201903" gives "3月"; text that is not a period is returned as it is. */
    public static String getMonthStr(String period) {
        if (period == null) {
            return "";
        }
        // So "2019-03" also works: it becomes "201903" and gives 3月, while "2019-3" keeps only 5
        // digits and is returned unchanged.
        String digits = period.replaceAll("[^0-9]", "");
        if (digits.length() < 6) {
            return period;
        }
        return Integer.parseInt(digits.substring(4, 6)) + "月";
    }
}

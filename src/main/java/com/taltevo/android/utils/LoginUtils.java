/*
 * Shared checks and formatting for phone sign-in forms. Region codes get a leading "+" and fall
 * back to 86 when missing. Each check method reads an EditText, shows a short toast naming the
 * first problem found and returns false, or returns true when the input passes. checkForgotPasswd
 * builds on checkPassword, so its length rule and toast come first.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.utils.manager.ToastManager;

/**
 * Phone region and input checks shared by sign-up, password and profile screens. The region
 * defaults to China (+86) when none was picked.
 */
public class LoginUtils {

    public static final int CHINA_REGION_CODE = 86;

    /**
     * The region picker shows only where foreign phones are allowed; the plain phone icon stands in
     * its place otherwise.
     */
    public static void configRegionPickerVisible(View regionLayout, View phoneIcon, boolean supportForeignPhone) {
        if (regionLayout != null) {
            regionLayout.setVisibility(supportForeignPhone ? View.VISIBLE : View.GONE);
        }
        if (phoneIcon != null) {
            phoneIcon.setVisibility(supportForeignPhone ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * True for the China region as the region text shows it ("+86", "86"), or for no region.
     */
    public static boolean isChinaRegion(String regionText) {
        if (TextUtils.isEmpty(regionText)) {
            return true;
        }
        String code = regionText.trim();
        if (code.startsWith("+")) {
            code = code.substring(1);
        }
        // Compares the text after an optional leading "+" with "86", so "+86" and " 86 " pass but
        // "086" does not.
        return String.valueOf(CHINA_REGION_CODE).equals(code);
    }

    public static Integer getRegionCode(Integer code) {
        return code == null ? CHINA_REGION_CODE : code;
    }

    /**
     * The region as shown beside a phone: the region code text, or "+" and the numeric code.
     */
    public static String getRegionCodeDisplay(String regionCode, Integer code) {
        if (!TextUtils.isEmpty(regionCode)) {
            // A given region text wins over the numeric code: "852" becomes "+852", and with both
            // empty the result is "+86".
            return regionCode.startsWith("+") ? regionCode : "+" + regionCode;
        }
        return "+" + getRegionCode(code);
    }

    /**
     * Without foreign-phone support the bare number comes back; otherwise region "852" and phone
     * "12345678" give "+852 12345678".
     */
    public static String getPhoneWithRegionCode(String regionCode, Integer code, String phone, boolean supportForeignPhone) {
        if (!supportForeignPhone) {
            return phone;
        }
        return getRegionCodeDisplay(regionCode, code) + " " + phone;
    }

    public static boolean checkPhone(EditText etPhone, Context context) {
        // Surrounding spaces are trimmed before the empty and format checks, so a space-only entry
        // counts as empty.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastManager.showToastShort(context, R.string.sign_up_no_phone);
            return false;
        }
        if (!ValidatorUtil.isPhoneNumber(phone)) {
            ToastManager.showToastShort(context, R.string.toast_sign_in_correct_phone);
            return false;
        }
        return true;
    }

    public static boolean checkPassword(EditText etPassword, Context context, int minLength, int maxLength) {
        // The password is not trimmed, so spaces count toward its length.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastManager.showToastShort(context, R.string.account_password_hint);
            return false;
        }
        // Both bounds are inclusive: with 6 and 16, lengths 6 through 16 pass.
        if (password.length() < minLength || password.length() > maxLength) {
            ToastManager.showToastShort(context, R.string.toast_sign_in_password_error);
            return false;
        }
        return true;
    }

    public static boolean checkForgotPasswd(Context context, EditText etPassword, EditText etPasswordConfirm, int minLength, int maxLength) {
        if (!checkPassword(etPassword, context, minLength, maxLength)) {
            return false;
        }
        // Compared untrimmed and case-sensitively, and only after the first field passed its own
        // check, so at most one toast shows.
        if (!etPassword.getText().toString().equals(etPasswordConfirm.getText().toString())) {
            ToastManager.showToastShort(context, R.string.toast_sign_in_passwd_unconherence);
            return false;
        }
        return true;
    }
}

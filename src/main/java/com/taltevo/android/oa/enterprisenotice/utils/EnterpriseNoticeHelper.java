/*
 * Thin watermark wrapper: both overloads end in ContactHelper.setWaterMarkText with the text, the
 * target view and two colors.
 */
package com.taltevo.android.oa.enterprisenotice.utils;

import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.contacts.ContactHelper;

public class EnterpriseNoticeHelper {

    public static final String TAG = EnterpriseNoticeHelper.class.getSimpleName();
	
	
	public static void setWaterMarkText(String strWaterMark,View view) {
		
		// Text and mark colors default to the SDK white and 003 color resources, read through the
		// view's context, so view must not be null here.
		setWaterMarkText(strWaterMark,view,view.getContext().getResources().getColor(R.color.sdk_color_white),view.getContext().getResources().getColor(R.color.sdk_color_003));
		
	}
	
	public static void setWaterMarkText(String strWaterMark,View view,int textColor,int markColor) {
		ContactHelper.setWaterMarkText(strWaterMark,view,textColor,markColor);
	}
	
	
}

/*
 * Inflates the item_filemanager_finish layout and keeps it as itemView, which the attachment
 * adapter uses unchanged as its footer row.
 */
package com.taltevo.android.oa.enterprisenotice.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.R;

public class EnterpriseNotieFinishHolder {

	/**
	 * The tag string is kept as written and is not derived from the class name.
	 */
	public static final String TAG = "FileManagerFinishHolder";
	public View itemView;

	public EnterpriseNotieFinishHolder(Context context) {
		itemView = inflateView(context);
	}

	public static View inflateView(Context context) {
		return LayoutInflater.from(context).inflate(R.layout.item_filemanager_finish, null);
	}
}

/*
 * Adds a divider line to the form, with or without horizontal margins as chosen by
 * isSupportMargin. It takes no input, so it always passes validation and keeps no draft.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;

/**
 * 竖分隔线
 */
public class EditVerticalDivider extends EditView {
	/**
	 * 是否支持横向的间距
	 */
	public boolean isSupportMargin = false;

	public EditVerticalDivider(String tagName) {
		super(tagName);
	}

	public EditVerticalDivider(String tagName, boolean isSupportMargin){
		super(tagName);
		this.isSupportMargin = isSupportMargin;
	}

	@Override
	public View getView(LayoutInflater inflater, ViewGroup container) {
		if(isSupportMargin){
			// The divider goes straight into the container and null is returned, so nothing is
			// cached and each call appends another divider.
			container.addView(LayoutInflater.from(container.getContext()).inflate(R.layout.divider_with_margin_xl,null,false));
		}else{
			container.addView(LayoutInflater.from(container.getContext()).inflate(R.layout.divider,null,false));
		}
		return null;
	}

	@Override
	public boolean checkValid() {
		return true;
	}

	@Override
	public void saveDraft(String prefix, SparseArray<String> map) {
	}

	@Override
	public void useDraft(String prefix, SparseArray<String> map) {
	}

	
}

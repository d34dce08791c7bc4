/*
 * Shows a moment's tag name and hides the row when the moment has no tag.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.enterprisemoment.MomentDTO;

public class AssociatesTagView extends AssociatesBaseView {

    public TextView mTvTagName;

    public AssociatesTagView(Activity activity) {
        super(activity);
    }

    @Override
    public void parseArgument() {
    }

    @Override
    public View initView() {
        mView = LayoutInflater.from(mActivity).inflate(R.layout.view_associates_tag, null);
        mTvTagName = mView.findViewById(R.id.tv_tag_name);
        return mView;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void binData(MomentDTO dto) {
        // A null tag becomes an empty string, so null and empty both hide the row.
        String tag = dto.getTagName() == null ? "" : dto.getTagName();
        if (!TextUtils.isEmpty(tag)) {
            mTvTagName.setText(tag);
            showView();
        } else {
            hideView();
        }
    }
}

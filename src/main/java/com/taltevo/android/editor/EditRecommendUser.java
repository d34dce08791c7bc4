/*
 * Shows a row for recommenders. The constructor gathers every recommended user from the attachment
 * configs of the recommend-user type. Tapping the inflated row serializes that list to JSON and
 * opens RecommenderActivity with it. The draft methods do nothing.
 */
package com.taltevo.android.editor;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.resourcereservation.activity.RecommenderActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.RentalRecommendUser;
import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.rest.rentalv2.admin.AttachmentType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class EditRecommendUser extends EditView {

    public TextView mTvRecommendName;
    public View mView;
    public Context context;
    public List<RentalRecommendUser> recommendUsers = new ArrayList<>();

    public EditRecommendUser(Context context, String key, List<AttachmentConfigDTO> attachmentConfigDTOS) {
        super(key);
        this.context = context;
        for(AttachmentConfigDTO dto : attachmentConfigDTOS){
            // Configs of other types, or with a null or empty user list, add nothing. Each config
            // must have a non-null attachment type, because equals is called on it.
            if(dto.getAttachmentType().equals(AttachmentType.RECOMMEND_USER.getCode()) && CollectionUtils.isNotEmpty(dto.getRecommendUsers())){
                recommendUsers.addAll(dto.getRecommendUsers());
            }
        }
    }

    @Override
    public boolean checkValid() {
        return false;
    }

    @Override
    public void saveDraft(String prefix, SparseArray<String> draft) {

    }

    @Override
    public void useDraft(String prefix, SparseArray<String> draft) {

    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if(mView == null){
            mView = inflater.inflate(R.layout.layout_editor_recommend_user, container, false);
            mTvRecommendName = (TextView) mView.findViewById(R.id.tv_recommend_name);
            mView.setOnClickListener(mMildClickListener);
        }
        return mView;
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The list is serialized at tap time, so users added after construction are included.
            String json = GsonHelper.toJson(recommendUsers);
            RecommenderActivity.actionActivity(context, json);
        }
    };

    public void setText(String text) {
        // Writes to the name view created by getView, so getView must run first.
        mTvRecommendName.setText(text);
    }
}

/*
 * Renders a moment's author row, with the creator's avatar and name, and keeps the creator's ids
 * so that tapping the avatar can open that person's contact page. The base class's getView builds
 * the row and wires the avatar listener. binData then refreshes the name, the avatar and the
 * editable flag for each moment. The listener reads those fields at tap time, so it always uses
 * the most recently bound moment.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.enterprisemoment.MomentDTO;

public class AssociatesAuthorView extends AssociatesBaseView {

    public CircleImageView mCivPic;
    public TextView mTvName;
    /**
     * Read once, when the view is constructed; binding a moment does not change it.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public boolean isEditAble = false;
    public Long mCreatorUid;
    public Long mCreatorDetailId;

    public AssociatesAuthorView(Activity activity) {
        super(activity);
    }

    @Override
    public void parseArgument() {
    }

    @Override
    public View initView() {
        mView = LayoutInflater.from(mActivity).inflate(R.layout.view_associates_author, null);
        mTvName = mView.findViewById(R.id.tv_name);
        mCivPic = mView.findViewById(R.id.civ_pic);
        return mView;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mCivPic.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The contact page opens only when the last bound moment set isEditAble; otherwise
                // the tap does nothing.
                if (isEditAble) {
                    //跳转
                    ContactInfoFragment.newInstance(mActivity, mCreatorUid, mCreatorDetailId, null, true, mOrganizationId);
                }
            }
        });
    }

    @Override
    public void binData(MomentDTO dto) {
        // A null avatar URL or name becomes an empty string, so the text view and
        // RequestManager.applyPortrait never receive null.
        String headUrl = dto.getCreatorAvatarUrl() == null ? "" : dto.getCreatorAvatarUrl();
        String name = dto.getCreatorName() == null ? "" : dto.getCreatorName();
        // The flag is true only when getEditAble() returns exactly (byte) 1; both null and any
        // other value give false.
        isEditAble = dto.getEditAble() == null ? false : dto.getEditAble() == (byte) 1 ? true : false;
        mCreatorUid = dto.getCreatorUid();
        mCreatorDetailId = dto.getCreatorDetailId();

        mTvName.setText(name);
        RequestManager.applyPortrait(mCivPic, R.drawable.user_avatar_icon, headUrl);
    }
}

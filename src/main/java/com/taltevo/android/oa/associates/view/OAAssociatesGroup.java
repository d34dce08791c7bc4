/*
 * Builds one moment card by stacking six section views in a fixed order: author, content,
 * pictures, location, tag, operations. It then binds a MomentDTO to each section. getView creates
 * the sections and the container once and returns the same container afterwards. bindData builds
 * it on first use and gives the content and operation sections their extra arguments. notification
 * rebinds only through each section's binData.
 */
package com.taltevo.android.oa.associates.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.util.ArrayList;
import java.util.List;

public class OAAssociatesGroup {

    public BaseFragmentActivity mActivity;
    public List<AssociatesBaseView> list;
    public ViewGroup mContainer;
    public RecyclerView.RecycledViewPool recycledViewPool;
    public AssociatesOperationView.OnOperationListener listener;

    public OAAssociatesGroup(BaseFragmentActivity activity) {
        this.mActivity = activity;
    }

    public OAAssociatesGroup(BaseFragmentActivity activity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mActivity = activity;
        this.recycledViewPool = recycledViewPool;
    }

    /**
     * Builds a full-width divider one pixel high in the sdk_color_107 colour, meant for a
     * LinearLayout parent.
     */
    private View line() {
        View view = new View(mActivity);
        view.setBackgroundColor(mActivity.getResources().getColor(R.color.sdk_color_107));
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    /**
     * Builds an empty full-width spacer of the given height in dp.
     */
    private View gapLine(int dp) {
        View view = new View(mActivity);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mActivity, dp)));
        return view;
    }

    /**
     * The listener is handed to the operation section only while getView builds it, so it must be
     * set before the first getView or bindData call to take effect.
     */
    public void setOnOperationListener(AssociatesOperationView.OnOperationListener l) {
        this.listener = l;
    }

    public View getView() {
        // Later calls return the cached container, so the sections are created, initialised and
        // added only once.
        if (mContainer != null) return mContainer;
        mContainer = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.oa_associates_group,null);

        if (list != null) return mContainer;

        list = new ArrayList<>();

        AssociatesAuthorView authorView = new AssociatesAuthorView(mActivity);
        list.add(authorView);

        AssociatesContentView contentView = new AssociatesContentView(mActivity);
        list.add(contentView);

        AssociatesPictureView pictureView = new AssociatesPictureView(mActivity, recycledViewPool);
        list.add(pictureView);

        AssociatesLocationView locationView = new AssociatesLocationView(mActivity);
        list.add(locationView);

        AssociatesTagView tagView = new AssociatesTagView(mActivity);
        list.add(tagView);

        AssociatesOperationView operationView = new AssociatesOperationView(mActivity);
        operationView.setOnOperationListener(listener);
        list.add(operationView);

        // Each section's getView runs its initialisation hooks, and the sections are added to the
        // container in the order the list was filled.
        for (AssociatesBaseView view : list) {
            mContainer.addView(view.getView());
        }
        return mContainer;
    }

    /**
     * Does nothing before getView has run. Because it calls plain binData, the content section,
     * whose binData is empty, keeps its current text.
     */
    public void notification(MomentDTO dto) {
        if (list == null || list.isEmpty() || mContainer == null) return;
        for(AssociatesBaseView view:list){
            view.binData(dto);
        }
    }

    public void bindData(MomentDTO dto, String spaceName, boolean isCommunitySpace, long organizationId) {
        bindData(dto, spaceName, isCommunitySpace, organizationId, false);
    }

    public void bindData(MomentDTO dto, String spaceName, boolean isCommunitySpace, long organizationId, boolean resetPadding) {
        if (mContainer == null) {
            getView();
        }

        // A null moment still leaves the container built, but no section is bound.
        if (dto == null) return;

        // Sections that need more than the moment are bound through their own overloads:
        // operations get the space name, the community-space flag and the organisation id, and
        // content gets the space name.
        for(AssociatesBaseView view:list){
            if (view instanceof AssociatesOperationView){
                ((AssociatesOperationView) view).bindData(dto,spaceName,isCommunitySpace,organizationId);
            }else if (view instanceof AssociatesPictureView){
                view.binData(dto);
            }else if (view instanceof AssociatesContentView){
                ((AssociatesContentView) view).bindData(dto,spaceName);
            }else {
                view.binData(dto);
            }
        }

    }
}

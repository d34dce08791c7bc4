/*
 * Loads an organization's moment tags so the user can add, rename and delete them, then saves all
 * changes in one batch. ListTagsRequest fills OAAssociatesTagManagerAdapter under a UiProgress.
 * Adapter callbacks and the @Subscribe handler record each change in mAddList, mEditList or
 * mDeleteList and enable the save menu item. Saving first rejects duplicate non-empty names, then
 * sends the three lists in one EditTagsRequest; on success the returned tags go as JSON under
 * "momentTagList" into a RESULT_OK intent and the activity finishes. The request ids route each
 * failure either to a full-screen retry page for the list load or to a toast for the save.
 */
package com.taltevo.android.oa.associates.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.associates.adapter.OAAssociatesTagManagerAdapter;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesTagBootomHolder;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesTagHolder;
import com.taltevo.android.oa.associates.event.OAAssociatesTagStatus;
import com.taltevo.android.oa.associates.rest.EditTagsRequest;
import com.taltevo.android.oa.associates.rest.ListTagsRequest;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.EditTagsCommand;
import com.taltevo.rest.enterprisemoment.EditTagsRestResponse;
import com.taltevo.rest.enterprisemoment.ListTagsCommand;
import com.taltevo.rest.enterprisemoment.ListTagsResponse;
import com.taltevo.rest.enterprisemoment.ListTagsRestResponse;
import com.taltevo.rest.enterprisemoment.MomentTagDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 标签管理
 */
public class OAAssociatesTagManageActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    public RecyclerView mRvList;
    public OAAssociatesTagManagerAdapter mAdapter;
    public UiProgress mProgress;
    public FrameLayout mFlContainer;

    /**
     * Set on each request so onRestError and onRestStateChanged can tell a failed list load from a
     * failed save.
     */
    public static final int LIST_TAG_REQEUST = 1;
    public static final int EDIT_TAGS_COMMAND = 2;

    /**
     * Pending changes for the save request; entries are found with indexOf, which relies on
     * OAAssociatesTagStatus equality.
     */
    public List<OAAssociatesTagStatus> mAddList = new ArrayList<>();
    public List<OAAssociatesTagStatus> mEditList = new ArrayList<>();
    public List<OAAssociatesTagStatus> mDeleteList = new ArrayList<>();

    /**
     * Read in onPrepareOptionsMenu, so the save item starts disabled and is enabled by the first
     * add, delete or rename.
     */
    public boolean isEnable;

    public long mAppId;
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * 移动端标签管理
     */
    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId, long appId) {
        // The caller receives the saved tags in onActivityResult under the "momentTagList" extra,
        // as a JSON array.
        Intent intent = new Intent(activity, OAAssociatesTagManageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", organizationId);
        bundle.putLong("appId", appId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_assocaites_tag_manage);
        initialze();
    }

    /**
     * Same order constraint as elsewhere: the adapter must exist before listeners are attached to
     * it, and the request runs last.
     */
    private void initialze() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        mAdapter.setOnBottomItemClickListener(new OAAssociatesTagBootomHolder.OnItemClickListener() {
            @Override
            public void onItemClick() {
                //list中新加
                OAAssociatesTagStatus oaAssociatesTagStatus = new OAAssociatesTagStatus();
                // The same object goes into mAddList and the adapter, so a later rename event for
                // it is matched in mAddList and it is sent as an add, not an update.
                mAddList.add(oaAssociatesTagStatus);
                mAdapter.addNewData(oaAssociatesTagStatus);
            }
        });


        mAdapter.setOnDeletItemClickListener(new OAAssociatesTagHolder.OnDeleteListener() {
            @Override
            public void onDelete(OAAssociatesTagStatus tagStatus) {
                //点击了删除按钮

                SoftInputUtils.hideSoftInputFromWindow(OAAssociatesTagManageActivity.this);

                //若新加的列表中有要删除的数据，则直接删除，不必添加到删除列表中
                int addInt = mAddList.indexOf(tagStatus);
                // A tag that was added on this screen and never saved is dropped from mAddList, so
                // the server never sees it; any other tag is queued for deletion.
                if (addInt > -1) {
                    mAddList.remove(tagStatus);
                } else {
                    mDeleteList.add(tagStatus);
                }

                //list中删除此数据
                mAdapter.removeData(tagStatus);
                updateMenuUI();
            }
        });


    }

    private void initView() {
        mFlContainer = findViewById(R.id.fl_container);
        mRvList = findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OAAssociatesTagManagerAdapter();
        mRvList.setAdapter(mAdapter);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mRvList);
    }

    private void initData() {
        // Only the first load shows the loading state; retries from the error or no-network page
        // call listTagsRequest directly.
        mProgress.loading();
        listTagsRequest();
    }


    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mAppId = bundle.getLong("appId", mAppId);
        }
    }

    private void listTagsRequest() {
        ListTagsCommand command = new ListTagsCommand();
        command.setOrganizationId(mOrganizationId);
        command.setTagOnlyFlag((byte) 1);
        ListTagsRequest listTagsRequest = new ListTagsRequest(this, command);
        listTagsRequest.setId(LIST_TAG_REQEUST);
        listTagsRequest.setRestCallback(this);
        executeRequest(listTagsRequest.call());
    }


    private void editTagsRequest() {
        EditTagsCommand editTagsCommand = new EditTagsCommand();

        // Each pending list becomes DTOs that carry only name and id; an empty list gives an empty
        // DTO list.
        List<MomentTagDTO> addTags = getMomentTagByList(mAddList);
        List<MomentTagDTO> upTags = getMomentTagByList(mEditList);
        List<MomentTagDTO> delTags = getMomentTagByList(mDeleteList);

        editTagsCommand.setAddTags(addTags);
        editTagsCommand.setUpdateTags(upTags);
        editTagsCommand.setDeleteTags(delTags);
        editTagsCommand.setAppId(mAppId);
        editTagsCommand.setOrganizationId(mOrganizationId);
        EditTagsRequest editTagsRequest = new EditTagsRequest(this, editTagsCommand);
        editTagsRequest.setId(EDIT_TAGS_COMMAND);
        editTagsRequest.setRestCallback(this);
        executeRequest(editTagsRequest.call());

    }

    @Nullable
    private List<MomentTagDTO> getMomentTagByList(List<OAAssociatesTagStatus> list) {

        // A null list gives null rather than an empty list.
        if (null == list) {
            return null;
        }

        List<MomentTagDTO> momentTagDTOS = new ArrayList<>();
        for (OAAssociatesTagStatus tagDTO : list) {
            MomentTagDTO tag = new MomentTagDTO();
            tag.setName(tagDTO.getName());
            tag.setId(tagDTO.getId());
            momentTagDTOS.add(tag);
        }

        return momentTagDTOS;
    }

    @Nullable
    private List<OAAssociatesTagStatus> getOAAssociatesTagStatusByList(List<MomentTagDTO> list) {
        if (null == list) {
            return null;
        }
        List<OAAssociatesTagStatus> temp = new ArrayList<>();
        for (MomentTagDTO momentTagDTO : list) {
            OAAssociatesTagStatus tag = new OAAssociatesTagStatus();
            tag.setName(momentTagDTO.getName());
            tag.setId(momentTagDTO.getId());
            temp.add(tag);
        }
        return temp;
    }

    private void loadingSuccess() {
        mProgress.loadingSuccess();
    }

    private void loadingSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty();
    }

    public void error(String error) {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, error, "再试一次");

    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.no_network_dialog), "再试一次");
    }

    @Override
    public void todoAfterError() {
        listTagsRequest();

    }

    @Override
    public void todoAfterNetworkBlocked() {
        listTagsRequest();

    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof ListTagsRestResponse) {//获取到了tags
            ListTagsRestResponse listTagsRestResponse = (ListTagsRestResponse) response;
            ListTagsResponse listTagsResponse = listTagsRestResponse.getResponse();
            List<MomentTagDTO> tagDTOS = listTagsResponse.getTags();
            mAdapter.setData(getOAAssociatesTagStatusByList(tagDTOS));
            loadingSuccess();

        } else if (response instanceof EditTagsRestResponse) {//关闭此页面
            EditTagsRestResponse editTagsRestResponse = (EditTagsRestResponse) response;
            ListTagsResponse listTagsResponse = editTagsRestResponse.getResponse();
            List<MomentTagDTO> momentTagDTOS = listTagsResponse.getTags();
            // Without this default, Gson would write the string "null" instead of "[]" into the
            // result.
            List<MomentTagDTO> tagList = momentTagDTOS == null ? new ArrayList<MomentTagDTO>() : momentTagDTOS;//如果 返回数组为null，则默认为空集合

            //返回标签list
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The extra key must match what the launching screen reads back from the result
            // intent.
            bundle.putString("momentTagList", GsonHelper.newGson().toJson(tagList));
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            hideProgress();
            ToastManager.show(this, "保存成功");
            finish();

        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // A failed list load shows a retry page that calls listTagsRequest again. A failed save
        // only closes the progress dialog and shows a toast, keeping the pending lists so the user
        // can save again.
        if (request.getId() == LIST_TAG_REQEUST) {
            error(errorDescription);
        } else if (request.getId() == EDIT_TAGS_COMMAND) {//关闭进度条，展示toast
            hideProgress();
            ToastManager.show(this, errorDescription);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // A dropped connection follows the same list-versus-save split as onRestError.
                if (request.getId() == LIST_TAG_REQEUST) {
                    netwrokBlock();
                } else if (request.getId() == EDIT_TAGS_COMMAND) {//关闭进度条，展示toast
                    hideProgress();
                    ToastManager.show(this, R.string.net_error_wait_retry);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_associates_tag_manage, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem save = menu.findItem(R.id.menu_action_save);
        // Runs again after each invalidateOptionsMenu call in updateMenuUI, so the item follows
        // isEnable.
        save.setEnabled(isEnable);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_action_save) {
            toUpdateTag();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void updateMenuUI() {
        //修改了则启用保存按钮
        isEnable = true;
        invalidateOptionsMenu();
    }

    /**
     * 修改tag
     */
    private void toUpdateTag() {
        mRvList.requestFocus();
        SmileyUtils.hideSoftInput(this, mRvList);


        //对标签名称是否重复进行校验
        if (hasSimpleTagName()) {
            ToastManager.show(this, "标签不能重名");
        } else {
            showProgress("保存中");
            editTagsRequest();
        }


    }

    /**
     * 判断是否有标签重名
     * @return  true:有重名
     */
    private boolean hasSimpleTagName(){
        //对adapter中的所有数据进行校验
        List<OAAssociatesTagStatus> contentList = mAdapter.getDataList();
        // Compares every pair (i, j) with j greater than i, case-sensitive, skipping empty names.
        // For example, names "A", "", "A" return true at i=0 and j=2, while "A", "a" or "", ""
        // return false.
        if (contentList != null){
            for (int i = 0; i < contentList.size(); i++) {
                String currentTag = contentList.get(i).getName();
                for (int j = i+1; j < contentList.size(); j++) {
                    String nextTag = contentList.get(j).getName();
                    if (!TextUtils.isEmpty(currentTag) && !TextUtils.isEmpty(nextTag) && currentTag.equals(nextTag)){//空名称不参与比较
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 标签名称被编辑后，更新对应的新增或编辑列表
     */
    @Subscribe
    public void getOAAssociatesTagStatus(OAAssociatesTagStatus tagStatus) {

        // A renamed tag that is still in mAddList only gets its new name, since it will be sent as
        // an add. An existing tag enters mEditList the first time it is renamed, and later renames
        // update that entry, so each tag appears in mEditList at most once.
        int addInt = mAddList.indexOf(tagStatus);
        int editInt = mEditList.indexOf(tagStatus);

        String changeName = tagStatus.getName();


        if (addInt != -1) {//更新addlist中tag对应的name
            mAddList.get(addInt).setName(changeName);
        } else if (editInt == -1) {//新加编辑列表中的数据
            mEditList.add(tagStatus);
        } else {//更新editList中tag对应的name
            mEditList.get(editInt).setName(changeName);
        }
        // Any rename enables the save item, even when the name is changed back.
        updateMenuUI();
    }
}

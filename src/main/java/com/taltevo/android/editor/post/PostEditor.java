/*
 * Builds a post form from an ordered list of EditView widgets, inflates their header, body and
 * footer views into a parent, and reads the entered values back by tag name for the subject,
 * content, tags, images, attachments and visible scope. Subject and content come from templates
 * whose ${name} placeholders are filled with the string of the matching view. Inflating the body
 * layout starts a REST chain through mPostHandler: an admin check, then a fetch of the topic send
 * scopes, whether the check succeeds or fails. The scope response is cached and decides whether
 * the scope sub-menu and the all-scope checkbox are shown. The two scope views are looked up
 * lazily and reused by several getters, so a PostHandler must be set before inflateSubLayout is
 * called.
 */
package com.taltevo.android.editor.post;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.base.OnRequest;
import com.taltevo.android.cache.TopicSendScopeCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditCheckBox;
import com.taltevo.android.editor.EditNewImage;
import com.taltevo.android.editor.EditNewTag;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.editor.EditTag;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.CheckForumModuleAppAdminRequest;
import com.taltevo.android.rest.scope.GetTopicSentScopesRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.CheckForumModuleAppAdminRestResponse;
import com.taltevo.rest.forum.CheckModuleAppAdminCommand;
import com.taltevo.rest.ui.forum.ForumGetTopicSentScopesRestResponse;
import com.taltevo.rest.ui.forum.GetTopicSentScopeCommand;
import com.taltevo.rest.ui.forum.TopicScopeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;

public class PostEditor implements RestCallback {

    /**
     * Request ids that onRestComplete and onRestError switch on to tell the two chained calls
     * apart.
     */
    public final static int REST_GET_POST_SCOPE = 1;
    public final static int REST_CHECK_ADMIN = 2;

    /**
     * tag name
     */
    public final static String TAG_FILE = "category_file";
    public final static String TAG_IMAGES = "images";
    /**
     * Non-greedy and without whitespace, so "${a}${b}" gives two separate matches instead of one
     * spanning both.
     */
    public static final String TAG_NAME_PATTERN = "\\$\\{\\S+?\\}";
    public static final String TAG_CATEGORY_CONSTANT = "category_constant";
    public static final String TAG_ATTACHMENTS = "attachments";
    public static final String TAG_LINK = "link";
    public static final String TAG_VISIBLE_SCOPE = "visible_scope";
    public static final String TAG = "tag";
    public final static String NEW_TAG  = "new_tag";
    public static final String TAG_ALL_SCOPE_VISIBLE = "all_scope_visible";
    /**
     * 正则表达式
     */
    public static final Pattern PATTERNS = Pattern.compile(PostEditor.TAG_NAME_PATTERN);

    /**
     * EditView
     */
    public ArrayList<EditView> editViews = new ArrayList<>();
    /**
     * Template with ${tagName} placeholders; while null, getSubject returns null (contentFormat
     * does the same for getContent).
     */
    public String titleFormat;
    public String contentFormat;
    /**
     * Used only by the getScopeId fallback, where a positive defaultForumId takes precedence over
     * this value.
     */
    public long targetForumId = 0;
    public long defaultForumId = 0;
    public long contentCategoryId = 0;
    public String tag;
    public EditSubMenu scopeSubMenu;
    public EditCheckBox allScopeVisibleCheckBox;
    /**
     * Set only from a successful admin-check response; stays false when the check errors or
     * returns no body.
     */
    public boolean isAdmin;
    public long forumEntryId;
    public Byte forumModuleType;

    public PostHandler mPostHandler;

    public PostEditor addEditView(EditView editView) {
        editViews.add(editView);
        return this;
    }

    public void setTag(String tag){
        this.tag = tag;
    }

    public Long getEmbedAppId() {
        return null;
    }

    public String getEmbedJson() {
        return null;
    }

    public String getVoteContent() {
        return "";
    }

    /**
     * Asks whether the user administers the module given by forumEntryId and forumModuleType; the
     * reply comes back to onRestComplete under REST_CHECK_ADMIN.
     */
    private void checkAdminReq() {
        CheckModuleAppAdminCommand cmd = new CheckModuleAppAdminCommand();
        cmd.setCategoryId(forumEntryId);
        cmd.setModuleType(forumModuleType);
        CheckForumModuleAppAdminRequest request = new CheckForumModuleAppAdminRequest(ModuleApplication.getContext(), cmd);
        request.setId(REST_CHECK_ADMIN);
        request.setRestCallback(this);
        mPostHandler.call(request.call());
    }

    /**
     * 是否含有发送给所有范围的功能【功能上不是所有，逐层向上找，找到为止，保持对pc与服务端API的兼容】
     *
     * @param topicScopeDTOs 可发送到的列表
     */
    private void initDefaultSendScope(List<TopicScopeDTO> topicScopeDTOs) {
        // Resolved lazily and kept; if either view is not in the form there is nothing to
        // configure, so the method returns early.
        if (scopeSubMenu == null) {
            scopeSubMenu = (EditSubMenu) findEditViewByTagName(TAG_VISIBLE_SCOPE);
        }
        if (allScopeVisibleCheckBox == null){
            allScopeVisibleCheckBox = (EditCheckBox) findEditViewByTagName(TAG_ALL_SCOPE_VISIBLE);
        }
        if(scopeSubMenu == null || allScopeVisibleCheckBox == null){
            return;
        }
        /*@formatter:off*/
        TopicScopeDTO leafDTO = null;
        List<TopicScopeDTO> list = new ArrayList<>();
        // Finds the first entry whose leafFlag is 0, then collects only the later entries whose
        // parentId equals its id, and stops looking. For example [A(id 1, leaf 0), B(parent 1),
        // C(parent 2), D(parent 1)] yields [B, D]; entries before A are never examined.
        for (int i = 0, size = topicScopeDTOs.size(); i < size; i++) {
            TopicScopeDTO topicScopeDTO = topicScopeDTOs.get(i);
            if (topicScopeDTO.getLeafFlag() != null && topicScopeDTO.getLeafFlag() == 0) {
                leafDTO = topicScopeDTO;
                // 收集第一个非叶子节点之后的直接子版块
                for (int j = i + 1; j < size; j++) {
                    TopicScopeDTO tempDTO = topicScopeDTOs.get(j);
                    if (tempDTO.getParentId().longValue() == leafDTO.getId().longValue()) {
                        list.add(tempDTO);
                    }
                }
                break;
            }
        }
        /*@formatter:on*/

        // 没有子版块时都隐藏
        if (CollectionUtils.isEmpty(list)) {
            allScopeVisibleCheckBox.getView().setVisibility(View.GONE);
            scopeSubMenu.getView().setVisibility(View.GONE);
        } else {

            // For an admin the first child's forumId is stored as the all-scope target and the
            // checkbox is pre-checked; the checkbox is shown only when there are two or more
            // children, and the sub-menu stays hidden in every case.
            if(isAdmin){
                allScopeVisibleForumId = list.get(0).getForumId();
                allScopeVisibleCheckBox.setChecked(true);
                if(list.size() > 1){
                    // 有多个版块，提供"发送到所有范围"checkbox选择框
                    allScopeVisibleCheckBox.getView().setVisibility(View.VISIBLE);
                    scopeSubMenu.getView().setVisibility(View.GONE);
                } else{
                    allScopeVisibleCheckBox.getView().setVisibility(View.GONE);
                    scopeSubMenu.getView().setVisibility(View.GONE);
                }
            } else{
                // For a non-admin both views are hidden, but the sub-menu still gets a current
                // scope, so getScopeId and the region getters report it.
                allScopeVisibleCheckBox.getView().setVisibility(View.GONE);
                scopeSubMenu.getView().setVisibility(View.GONE);

                TopicScopeDTO scopeDTO = null;
                if (list.size() > 0) {
                    scopeDTO = findCurTopicScopeDTO(list);
                    scopeSubMenu.setCurrentScope(scopeDTO.getForumId(), scopeDTO.getName(), scopeDTO.getVisibleRegionId(), scopeDTO.getVisibleRegionType(), false);
                }
            }
        }
    }

    /**
     * Returns the first entry whose visible region id matches the current community id, otherwise
     * the first entry; the list must not be empty or get(0) throws.
     */
    private TopicScopeDTO findCurTopicScopeDTO(List<TopicScopeDTO> topicScopeDTOList){
        for(TopicScopeDTO tempDTO : topicScopeDTOList){
            if(tempDTO.getVisibleRegionId() != null && tempDTO.getVisibleRegionId() == CommunityHelper.getCommunityId()){
                return tempDTO;
            }
        }
        return topicScopeDTOList.get(0);
    }

    /**
     * Requests send scopes of type "discovery" for the current scene token; the reply is handled
     * under REST_GET_POST_SCOPE.
     */
    private void getTopicSendScopes() {
        GetTopicSentScopeCommand cmd = new GetTopicSentScopeCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setScopeType("discovery");
        GetTopicSentScopesRequest request = new GetTopicSentScopesRequest(ModuleApplication.getContext(), cmd);
        request.setId(REST_GET_POST_SCOPE);
        request.setRestCallback(this);
        mPostHandler.call(request.call());
    }

    /**
     * Each view gets the request callback before its header is built; views that return no header
     * are skipped.
     */
    public void inflateHeaderLayout(OnRequest onRequest, LayoutInflater inflater, ViewGroup parent) {
        for (EditView editView : editViews) {
            editView.setOnEditViewRequest(onRequest);
            View view = editView.getHeaderView(inflater, parent);
            if (view != null) {
                parent.addView(view);
            }
        }
    }

    /**
     * Same pattern as the header pass, using each view's footer.
     */
    public void inflateFooterLayout(OnRequest onRequest, LayoutInflater inflater, ViewGroup parent) {
        for (EditView editView : editViews) {
            editView.setOnEditViewRequest(onRequest);
            View view = editView.getFooterView(inflater, parent);
            if (view != null) {
                parent.addView(view);
            }
        }
    }

    /**
     * Same pattern for the main view of each EditView.
     */
    public void inflateSubLayout(OnRequest onRequest, LayoutInflater inflater, ViewGroup parent) {
        for (EditView editView : editViews) {
            editView.setOnEditViewRequest(onRequest);
            View view = editView.getView(inflater, parent);
            if (view != null) {
                parent.addView(view);
            }
        }

        // Every body inflation starts the admin check and then the scope fetch, so calling this
        // twice sends both requests twice.
        checkAdminReq();
    }

    /**
     * Returns null when there is no "images" view or it is not an EditNewImage.
     */
    public List<AttachmentDTO> getImages() {

        EditView editView = findEditViewByTagName(TAG_IMAGES);
        if (editView != null) {
            if (editView instanceof EditNewImage) {
                return ((EditNewImage) editView).getImages();
            }
        }
        return null;
    }

    public String getSubject() {
        return titleFormat != null ? format(titleFormat) : null;
    }

    public String getContent() {
        return contentFormat != null ? format(contentFormat) : null;
    }

    public void setPostHandler(PostHandler postHandler) {
        mPostHandler = postHandler;
    }
    /**
     * Destroys every view and empties the list, so later lookups by tag name return null.
     */
    public void destroy(){
        for (EditView editView : editViews) {
            editView.destroy();
        }
        editViews.clear();
    }

    public void setForumEntryId(long forumEntryId) {
        this.forumEntryId = forumEntryId;
    }

    public void setForumModuleType(Byte forumModuleType) {
        this.forumModuleType = forumModuleType;
    }

    public void setTargetForum(long targetForumId) {
        this.targetForumId = targetForumId;
    }

    public void setDefaultForum(long defaultForum) {
        this.defaultForumId = defaultForum;
    }

    public void setContentCategory(long contentCategoryId) {
        this.contentCategoryId = contentCategoryId;
    }


    /**
     * Passes the interrupt on to every view in list order.
     */
    public void interrupt() {
        for (EditView editView : editViews) {
            editView.onInterrupt();
        }
    }

    // get attachments from editAttachment
    public ArrayList<AttachmentDTO> getAttachments() {
        EditView editView = findEditViewByTagName(TAG_ATTACHMENTS);
        if (editView != null) {
            if (editView instanceof EditAttachments) {
                return ((EditAttachments) editView).getAttachments();
            }
        }
        return null;
    }

    /**
     * Holds the forumId of the first child scope; it is set only in the admin branch of
     * initDefaultSendScope and stays 0 otherwise.
     */
    public long allScopeVisibleForumId;
    public long getAllScopeVisibleForumId(){
        return allScopeVisibleForumId;
    }

    /**
     * True only when the checkbox exists, the admin check succeeded and the box is checked; a
     * non-admin never sends to all scopes, even if the box is checked.
     */
    public boolean isSendAllScopeVisible(){
        if (allScopeVisibleCheckBox == null){
            allScopeVisibleCheckBox = (EditCheckBox) findEditViewByTagName(TAG_ALL_SCOPE_VISIBLE);
        }
        return allScopeVisibleCheckBox != null && isAdmin && allScopeVisibleCheckBox.isChecked();
    }

    /**
     * Uses the sub-menu's scope when the form has one; otherwise, for example, defaultForumId 0
     * and targetForumId 5 gives 5.
     */
    public long getScopeId() {
        if (scopeSubMenu == null) {
            scopeSubMenu = (EditSubMenu) findEditViewByTagName(TAG_VISIBLE_SCOPE);
        }
        if (scopeSubMenu != null) {
            return scopeSubMenu.getScopeId();
        }
        return defaultForumId > 0 ? defaultForumId : targetForumId;
    }

    /**
     * Returns a new empty list rather than null when there is no scope sub-menu.
     */
    public List<Long> getSelectVisibleRegionIdList() {
        if (scopeSubMenu == null) {
            scopeSubMenu = (EditSubMenu) findEditViewByTagName(TAG_VISIBLE_SCOPE);
        }
        if (scopeSubMenu != null) {
            return scopeSubMenu.getSelectVisibleRegionIdList();
        }
        return new ArrayList<>();
    }

    /**
     * Without a scope sub-menu the region type is 0, and getVisibleRegionId below likewise returns
     * 0.
     */
    public byte getVisibleRegionType() {
        if (scopeSubMenu == null) {
            scopeSubMenu = (EditSubMenu) findEditViewByTagName(TAG_VISIBLE_SCOPE);
        }
        if(scopeSubMenu != null) {
            return scopeSubMenu.getVisibleRegionType();
        }
        return (byte) 0;
    }

    public long getVisibleRegionId() {
        if (scopeSubMenu == null) {
            scopeSubMenu = (EditSubMenu) findEditViewByTagName(TAG_VISIBLE_SCOPE);
        }
        if(scopeSubMenu != null) {
            return scopeSubMenu.getVisibleRegionId();
        }
        return 0;
    }

    public Byte getForumModuleType() {
        return forumModuleType;
    }

    public long getForumEntryId() {
        return forumEntryId;
    }

    public long getContentCategory() {
        return contentCategoryId;
    }

    /**
     * Sources are tried in order: a "tag" view that is an EditSubMenu, the same view as an
     * EditTag, a "new_tag" EditNewTag, then the tag set through setTag; if none applies the result
     * is an empty string, never null.
     */
    public String getTags() {
        String tag = "";
        EditView viewTag = findEditViewByTagName(TAG);
        EditView viewNewTag = findEditViewByTagName(NEW_TAG);
        if (viewTag != null && viewTag instanceof EditSubMenu) {
            EditSubMenu editSubMenu = (EditSubMenu) viewTag;
            tag = editSubMenu.getTags();
        }else if(viewTag != null && viewTag instanceof EditTag){
            EditTag editTag = (EditTag)viewTag;
            tag = editTag.getTag();
        }else if(viewNewTag != null && viewNewTag instanceof EditNewTag){
            EditNewTag editNewTag = (EditNewTag)viewNewTag;
            tag = editNewTag.getTag();
        }else if(!TextUtils.isEmpty(this.tag)){
            tag = this.tag;
        }
        return tag;
    }

    /**
     * Stops at the first view that fails, so later views are not validated; an empty form counts
     * as valid.
     */
    public boolean checkValid() {
        for (EditView editView : editViews) {
            if (!editView.checkValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each view picks its own values out of the draft map.
     */
    public void useDraft(String id, SparseArray<String> keyValues) {
        for (EditView editView : editViews) {
            editView.useDraft(id, keyValues);
        }
    }

    // If attachment need compress
    public boolean isAttachmentsCompress(String requestUrl, AttachmentDTO attachment) {
        EditView editView = findEditViewByTagName(requestUrl);
        if (editView != null) {
            if (editView instanceof EditAttachments) {
                return ((EditAttachments) editView).isNeedCompress(attachment);
            } else if (editView instanceof EditNewImage) {
                return ((EditNewImage) editView).isNeedCompress(attachment);
            }
        }
        return false;
    }

    /**
     * format tags in text:${$title:image}-> content
     */
    private String format(String text) {
        Matcher matcher = PATTERNS.matcher(text);
        String result = null;
        while (matcher.find()) {
            int start = matcher.start(); // ${
            int end = matcher.end(); // }
            if (start != -1 && end != -1) {
                // ${title:image}
                start = start + 2; // title:image}
                end = end - 1; //  title:image
                String tagName = text.substring(start, end); // title:image
                EditView editView = findEditViewByTagName(tagName);
                if (editView != null) {
                    if (result == null) {
                        // quoteReplacement makes any $ or \ in user text appear literally instead
                        // of being read as group references.
                        result = text.replaceAll("\\$\\{" + tagName + "\\}", Matcher.quoteReplacement(editView.getString()));
                    } else {
                        result = result.replaceAll("\\$\\{" + tagName + "\\}", Matcher.quoteReplacement(editView.getString()));
                    }
                }
            }
        }
        if (result != null) {
            text = result;
        }
        return text;
    }

    /**
     * find edit view by tag name:title:image
     */
    public EditView findEditViewByTagName(final String tagName) {
        // A view matches when its getTagCode equals the String hashCode of tagName, and the first
        // match in list order is returned. tagName must not be null.
        int tagCode = tagName.hashCode();
        for (EditView view : editViews) {
            if (tagCode == view.getTagCode()) {
                return view;
            }
        }
        return null;
    }

    /**
     * State changes are ignored; only completion and error are handled.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_CHECK_ADMIN: {
                CheckForumModuleAppAdminRestResponse adminRestResponse = (CheckForumModuleAppAdminRestResponse) response;
                if (adminRestResponse != null && adminRestResponse.getResponse() != null) {
                    // isAdmin becomes true only when the flag decodes to TrueOrFalseFlag.TRUE; the
                    // scope fetch follows either way.
                    isAdmin = TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(adminRestResponse.getResponse().getFlag());
                }
                getTopicSendScopes();
            }
            break;
            case REST_GET_POST_SCOPE: {
                ForumGetTopicSentScopesRestResponse sentScopesRestResponse = (ForumGetTopicSentScopesRestResponse) response;

                List<TopicScopeDTO> topicScopeDTOList = sentScopesRestResponse.getResponse();
                // An empty or missing scope list leaves the cache and the current view visibility
                // untouched.
                if (topicScopeDTOList != null && topicScopeDTOList.size() > 0) {
                    TopicSendScopeCache.updateAll(ModuleApplication.getContext(), topicScopeDTOList);
                    initDefaultSendScope(topicScopeDTOList);
                }
            }
            break;
            default:
                break;
        }
        return true;
    }

    /**
     * A failed admin check still goes on to fetch scopes, with isAdmin left as it was; a failed
     * scope fetch is ignored.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_CHECK_ADMIN: {
                getTopicSendScopes();
            }
            break;
        }
        return true;
    }

    public void removeEditView(EditView editView) {
        editViews.remove(editView);
    }
}

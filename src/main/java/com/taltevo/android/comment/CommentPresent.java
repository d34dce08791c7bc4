/*
 * Drives a comment list screen: it loads pages of comments, posts new text or single-image
 * comments, and deletes or resends them, pushing each change to the ICommentView. An outgoing
 * comment is inserted at the top of mCommentDTOWrappers as a placeholder with a negative local id.
 * That id travels through the upload request and the add-comment request, so the upload and REST
 * callbacks can find the placeholder again. REST replies come back through onRestComplete,
 * onRestError or onRestStateChanged and are dispatched on the request id set by
 * CommentRequestManager: 1000 for listing, 1001 for adding and 1002 for deleting. setOwnToken must
 * be called first, or loadCommentList does nothing.
 */
package com.taltevo.android.comment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.comment.request.AddCommentRequest;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.AddCommentRestResponse;
import com.taltevo.rest.comment.AttachmentDTO;
import com.taltevo.rest.comment.AttachmentDescriptor;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.comment.DeleteCommonCommentCommand;
import com.taltevo.rest.comment.ListCommentsCommand;
import com.taltevo.rest.comment.ListCommentsRestResponse;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class CommentPresent implements ICommentPresent, CommentRequestCode, RestCallback, UploadRestCallback, OnItemLongClickListener, OnItemClickListener {

    public BaseFragmentActivity mContext;
    public ICommentView mView;            //视图层接口
    public String mOwnToken;
    /**
     * The comment being replied to. onItemClick sets it when another user's comment is tapped, and
     * it is sent as the parent id of each new comment until clearParentComment resets it.
     */
    public Long mParentCommentId;
    /**
     * Nick name used to build the reply prefix in sendText.
     */
    public String mParentCommentName;
    /**
     * Total shown in the view. Each page load replaces it with the server count; each successful
     * add raises it by one and each delete lowers it by one, never below zero.
     */
    public long mCommentCount;
    /**
     * Backing list for the view, handed out by getList, with local inserts at index 0. Changes
     * here are followed by mView.notifyDataSetChanged so the view redraws.
     */
    public List<CommentDTOWrapper> mCommentDTOWrappers = new ArrayList<>();
    /**
     * Cursor for the next page. When it is null the next load fetches the first page, and its
     * reply clears the list. It is set from the response's next anchor, so it becomes null again
     * after the last page.
     */
    public Long mPageAnchor = null;
    /**
     * Target type passed to the report action on long press; it stays topic unless setTargetType
     * changes it.
     */
    public Byte mTargetType = ReportConstant.TARGET_TYPE_TOPIC;

    public CommentPresent(BaseFragmentActivity context, ICommentView view){
        this.mContext = context;
        this.mView = view;
    }


    @Override
    public void setOwnToken(String token) {
        mOwnToken = token;
    }

    @Override
    public void setTargetType(Byte type) {
        mTargetType = type;
    }

    @Override
    public void clearParentComment() {
        mParentCommentId = null;
        mParentCommentName = null;
    }

    @Override
    public void clearPageAnchor() {
        // Resetting the anchor turns the next loadCommentList into a refresh, because its reply
        // clears the list before adding.
        mPageAnchor = null;
    }

    @Override
    public List<CommentDTOWrapper> getList() {
        return mCommentDTOWrappers;
    }

    @Override
    public Long getParentCommentId() {
        return mParentCommentId;
    }


    @Override
    public void loadCommentList() {
        // Without an owner token no request is made and the loading state is left unchanged.
        if (TextUtils.isEmpty(mOwnToken)){
            return;
        }
        mView.setLoading(true);
        // Fetches 10 comments after mPageAnchor; the reply arrives in onRestComplete under id
        // 1000.
        CommentRequestManager.listCommentsRequest(mContext, mOwnToken, mPageAnchor, 10, this);
    }

    @Override
    public void sendText(String text, List<Image> urlPaths) {
        String proTitle = "";
        // The reply prefix built from the parent's name is prepended to the text both in the
        // placeholder and in the request, so it is sent as part of the content.
        if (!TextUtils.isEmpty(mParentCommentName)){
            proTitle = mContext.getString(R.string.forum_comment_reply_to, mParentCommentName);
        }

        //图文混排：目前只考虑单张图片的情况
        if (urlPaths.size() > 0){
            // Only the first image is used. Its local path becomes the attachment's content URL,
            // so the placeholder can show it and a resend can upload it again.
            List<AttachmentDTO> attachments = new ArrayList<>();
            AttachmentDTO dto = new AttachmentDTO();
            dto.setContentType(ContentType.IMAGE.getCode());
            dto.setContentUrl(urlPaths.get(0).urlPath);
            attachments.add(dto);
            CommentDTOWrapper wrapper = CommentUtils.createSendCache(mContext,mOwnToken,mParentCommentId,proTitle+text,ContentType.IMAGE.getCode(),attachments);
            // Negates the wrapper's identity hash to get a local id; for example, hash 12345 gives
            // -12345. This int becomes the placeholder's comment id, the upload request id and
            // later the add request's local id, which ties all callbacks to this one item.
            int itemId = -1 * System.identityHashCode(wrapper);
            wrapper.getCommentDTO().setId((long)itemId);
            // Inserted at the top before any network call, so the comment shows at once.
            mCommentDTOWrappers.add(0,wrapper);

            //上传图片并请求评论
            Image image = new Image(attachments.get(0).getContentUrl());
            // No add-comment request is sent here; onUploadComplete sends it once the image has a
            // server URI.
            upload(ContentType.IMAGE.getCode(), image, itemId);
            mView.notifyDataSetChanged();
        }else if (!TextUtils.isEmpty(text)){
            CommentDTOWrapper wrapper = CommentUtils.createSendCache(mContext,mOwnToken,mParentCommentId,proTitle+text,ContentType.TEXT.getCode(),null);
            int itemId = -1 * System.identityHashCode(wrapper);
            wrapper.getCommentDTO().setId((long)itemId);
            mCommentDTOWrappers.add(0,wrapper);
            // A text-only comment skips the upload and is posted at once. Its attachments are
            // null, so the callbacks leave the progress message alone.
            CommentRequestManager.addCommentRequest(mContext,mOwnToken,mParentCommentId,proTitle+text,ContentType.TEXT.getCode(),null,(long)itemId,this);
            mView.notifyDataSetChanged();
        }
        // Runs even when neither text nor image was given, so the input is reset in that case too.
        mView.showEmptyView(false);
        mView.inputReset();
    }

    /**
     * 获取对应的ID的list item Object
     * @param id
     * @return
     */
    private CommentDTOWrapper findWrapperItemById(long id){

        // Linear scan that returns the first match. It returns null when the placeholder is gone,
        // for example after it was deleted from the resend dialog.
        for (CommentDTOWrapper wrapper : mCommentDTOWrappers){
            if (wrapper.getCommentDTO().getId() == id){
                return wrapper;
            }
        }
        return null;
    }

    /**
     * 更新状态为发送失败
     * @param localId
     */
    private void updateSendFailItem(long localId){

        // Marks only the first match. If no item has this id, nothing changes and the view is not
        // refreshed.
        for (CommentDTOWrapper wrapper : mCommentDTOWrappers){
            if (wrapper.getCommentDTO().getId() == localId){
                wrapper.setSendStatus(CommentDTOWrapper.SendStatus.FAIL);
                mView.notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMsg) {
        int id = request.getId();
        switch (id){
            // A failed list load only stops the loading and refresh indicators. The anchor and
            // list stay as they were, so a retry loads the same page.
            case 1000:
                mView.setLoading(false);
                mView.setRefreshing(false);
                break;
            case 1001:
                if (!(request instanceof AddCommentRequest))
                    break;
                // Server error code 10000 gets a dialog about improper words. Any other failure
                // shows the server message, or a generic send-failed text when that message is
                // empty.
                if (request.getErrCode() == 10000){
                    //敏感词提示
                    new AlertDialog.Builder(mContext)
                            .setMessage(R.string.content_contains_improper_words)
                            .setPositiveButton(R.string.forum_know, null)
                            .create()
                            .show();
                }else{
                    ToastManager.show(mContext, Utils.isNullString(errorMsg) ? mContext.getString(R.string.send_failed) : errorMsg);
                }
                // A non-null attachment list marks an image comment whose upload opened the
                // progress message, so only then is it dismissed.
                if (((AddCommentRequest) request).getCommand().getAttachments() != null){
                    mView.dismissProgress();
                }
                // The placeholder is marked failed so that tapping it offers a resend. Only this
                // branch returns true; list and delete failures return false.
                updateSendFailItem(((AddCommentRequest) request).getLocalId());
                return true;
            case 1002:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        switch (id){
            case 1000:
                mView.setRefreshing(false);
                mView.setLoading(false);
                // The anchor inside the command that was sent, not the current field, decides
                // whether this reply starts a fresh list.
                ListCommentsCommand cmd = (ListCommentsCommand)request.getCommand();
                //首次加载或刷新时清理数据源，重新加载
                if (cmd.getPageAnchor() == null){
                    mCommentDTOWrappers.clear();
                }

                ListCommentsRestResponse resp = ((ListCommentsRestResponse)response);
                mPageAnchor = resp.getResponse().getNextPageAnchor();
                List<CommentDTO> commentDtos = resp.getResponse().getCommentDtos();
                if (null != commentDtos && commentDtos.size() > 0){
                    for (CommentDTO commentDTO : commentDtos){
                        mCommentDTOWrappers.add(CommentUtils.wrap(commentDTO));
                    }
                }

                // A missing server count is treated as 0.
                mCommentCount = (resp.getResponse().getCommentCount() != null ? resp.getResponse().getCommentCount().longValue() : 0);

                // More pages exist only while the server returns a next anchor.
                mView.setHasMore((mPageAnchor != null));
                mView.updateCommentCount(mCommentCount);
                mView.notifyDataSetChanged();
                break;
            case 1001:
                if (!(request instanceof AddCommentRequest))
                    break;
                AddCommentRequest addCommentRequest = (AddCommentRequest)request;
                if (addCommentRequest.getCommand().getAttachments() != null){
                    ToastManager.show(mContext, "已发送");
                    mView.dismissProgress();
                }
                //清理本地缓存的待发送item
                for (CommentDTOWrapper wrapper : mCommentDTOWrappers){
                    // Matches the placeholder by the local id carried on the request. The loop
                    // breaks right after the removal, so the for-each does not step on to the
                    // changed list.
                    if (wrapper.getCommentDTO().getId().longValue() == addCommentRequest.getLocalId()){
                        mCommentDTOWrappers.remove(wrapper);
                        break;
                    }
                }

                //本地加一条缓存数据
                AddCommentRestResponse addResponse = (AddCommentRestResponse) response;
                CommentDTO sendDto = addResponse.getResponse();
                // The creation time shown is the device's current time.
                sendDto.setCreateTime(Timestamp.valueOf(DateUtils.getCurrentTime()));
                // The server's copy takes the placeholder's place at the top, so the comment
                // appears only once in the list.
                mCommentDTOWrappers.add(0,CommentUtils.wrap(sendDto));
                mView.notifyDataSetChanged();

                //更新评论总数
                mCommentCount = mCommentCount + 1;
                mView.updateCommentCount(mCommentCount);
                break;
            case 1002:
                // The deleted comment is found by the id in the delete command, because a delete
                // request carries no local id.
                long itemId = ((DeleteCommonCommentCommand)request.getCommand()).getId();
                for (CommentDTOWrapper removeItem : mCommentDTOWrappers){
                    if (removeItem.getCommentDTO().getId().longValue() == itemId){
                        mCommentDTOWrappers.remove(removeItem);
                        break;
                    }
                }
                mView.notifyDataSetChanged();

                // Keeps the shown count from going negative when it is already 0.
                if (mCommentCount <= 0){
                    mView.updateCommentCount(0);
                }else {
                    mCommentCount = mCommentCount - 1;
                    mView.updateCommentCount(mCommentCount);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Every state change stops the pull-to-refresh indicator.
        mView.setRefreshing(false);
        switch (state){
            case DONE:
                if (request.getId() == 1000){
                    mView.setLoading(false);
                }
                break;
            case QUIT:
                if (request.getId() == 1000){
                    mView.setLoading(false);
                }else if (request.getId() == 1001){
                    // A QUIT on an add request marks its placeholder failed, the same as an error
                    // reply.
                    updateSendFailItem(((AddCommentRequest) request).getLocalId());
                }
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response does nothing, and the placeholder is left as it is.
        if (response != null){
            // The upload's request id is the negative local id set in upload, so this finds the
            // placeholder.
            CommentDTOWrapper removeItem = findWrapperItemById(request.getId());
            if (removeItem == null)
                return;
            if (removeItem.getCommentDTO().getAttachments() != null && removeItem.getCommentDTO().getAttachments().size() > 0){
                UploadedUri uploadedUri = response.getResponse();
                AttachmentDescriptor targetDescriptor = new AttachmentDescriptor();
                // The content type is copied from the placeholder's first attachment and paired
                // with the uploaded URI, so the request carries the server address instead of the
                // local path.
                targetDescriptor.setContentType(removeItem.getCommentDTO().getAttachments().get(0).getContentType());
                targetDescriptor.setContentUri(uploadedUri.getUri());

                List<AttachmentDescriptor> attachments = new ArrayList<>();
                attachments.add(targetDescriptor);

                // Passes the placeholder's id as the local id, so the 1001 callbacks find this
                // same item again.
                CommentRequestManager.addCommentRequest(mContext,mOwnToken,removeItem.getCommentDTO().getParentCommentId(),removeItem.getCommentDTO().getContent(),removeItem.getCommentDTO().getContentType(),attachments,removeItem.getCommentDTO().getId(),this);
            }
        }

    }

    @Override
    public void onUploadFailed(UploadRequest request, String errorMsg) {
        ToastManager.show(mContext, mContext.getString(R.string.send_failed));
        mView.dismissProgress();
        // The upload request id is the placeholder's local id, so that item is marked failed.
        updateSendFailItem(request.getId());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. Request code 1002 carries a list of images under
        // the "files" extra. Code 1001 reads no intent data and asks the view for the picture path
        // instead.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1002:
                    if (data != null) {
                        List<Image> images = data.getParcelableArrayListExtra("files");
                        mView.showPreviewImg(images);
                    }
                    break;
                case 1001:
                    String path = mView.getCameraPicturePath();
                    List<Image> imgUrlPaths = new ArrayList<>();
                    imgUrlPaths.add(new Image(path));
                    mView.showPreviewImg(imgUrlPaths);
                    break;
            }
        }
    }

    @Override
    public void upload(String contentType, Image uploadImg, int itemId) {
        // The path and compression flag come from the Image, and the item id becomes the request
        // id so the upload callbacks can find the placeholder. The progress message shown after
        // the call is dismissed in onUploadFailed, or in onRestError or onRestComplete of the add
        // request that follows.
        UploadRequest uploadRequest = new UploadRequest(mContext, uploadImg.urlPath, this);
        uploadRequest.setNeedCompress(uploadImg.needCompress);
        uploadRequest.setId(itemId);
        uploadRequest.call();
        mView.showProgressMsg("发送中");
    }

    @Override
    public void onItemLongClick(int position, CommentDTOWrapper data) {
        // AccessController.verify must pass before anything happens, and a null item is ignored.
        if (!AccessController.verify(mContext, Access.AUTH)){
            return;
        }

        if (data != null)
            CommentUtils.reportComment(mContext, data, mTargetType);
    }

    @Override
    public OnItemLongClickListener getItemLongClickListener() {
        return this;
    }

    @Override
    public OnItemClickListener getItemClickListener() {
        return this;
    }

    @Override
    public void onItemClick(int position, CommentDTOWrapper data) {
        if (!AccessController.verify(mContext, Access.AUTH)){
            return;
        }

        // Tapping another user's comment makes it the reply target. Tapping one's own comment
        // either offers a resend for a failed send or starts a delete.
        if (data.getCommentDTO().getCreatorUid().longValue() != LocalPreferences.getUid(mContext)){
            mParentCommentId = data.getCommentDTO().getId();
            mParentCommentName= data.getCommentDTO().getCreatorNickName();
            mView.focusReplyComment("回复"+data.getCommentDTO().getCreatorNickName()+":");
        }else{
            if (data.getSendStatus() == CommentDTOWrapper.SendStatus.FAIL){
                resendComment(data);
            }else{
                // Passes this presenter as the REST callback for the delete.
                CommentUtils.deleteComment(mContext, data.getCommentDTO().getId(), mOwnToken, this);
            }
        }
    }

    private void resendComment(CommentDTOWrapper data){
        ArrayList<BottomDialogItem> bottomDialogItems = new ArrayList<>();
        // Dialog item id 0 resends and id 1 deletes; the click handler below branches on these
        // ids.
        bottomDialogItems.add(new BottomDialogItem(0, R.string.context_menu_resend, 0));
        bottomDialogItems.add(new BottomDialogItem(1, R.string.button_delete, 1));
        BottomDialog bottomDialog = new BottomDialog(mContext, bottomDialogItems, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                int id = item.id;
                if (id == 0){
                    // A resend keeps the same id, so the callbacks find the same item. Image
                    // comments upload the stored attachment again; text comments are posted at
                    // once.
                    data.setSendStatus(CommentDTOWrapper.SendStatus.PROCESSING);
                    if (data.getCommentDTO().getAttachments() != null && data.getCommentDTO().getAttachments().size() > 0){
                        Image image = new Image(data.getCommentDTO().getAttachments().get(0).getContentUrl());
                        // The int conversion gives back the original value, because local ids are
                        // created from ints in sendText.
                        upload(data.getCommentDTO().getAttachments().get(0).getContentType(),image,data.getCommentDTO().getId().intValue());
                    }else{
                        CommentRequestManager.addCommentRequest(mContext,mOwnToken,data.getCommentDTO().getParentCommentId(),data.getCommentDTO().getContent(),data.getCommentDTO().getContentType(),null,data.getCommentDTO().getId(),CommentPresent.this);
                    }
                }else if (id == 1){
                    // Removes only the local copy; no delete request is sent.
                    mCommentDTOWrappers.remove(data);
                }
                mView.notifyDataSetChanged();
            }
        });
        bottomDialog.show();
    }

}

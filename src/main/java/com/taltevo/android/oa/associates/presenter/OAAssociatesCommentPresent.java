/*
 * Presents a paged comment list and handles posting, replying, resending, deleting and reporting
 * comments, acting as the callback for the REST and upload requests it starts. All shared state
 * lives in mCommentDTOWrappers, which the view redraws after each notifyDataSetChanged. A new
 * comment is first inserted at the top as a local placeholder with a local id. Image comments
 * upload the picture first, and onUploadComplete then posts the comment under that same id.
 * onRestComplete and onRestError dispatch on request ids 1000 (list), 1001 (add) and 1002
 * (delete), either replacing the placeholder with the server's comment or marking it failed.
 * setOwnToken must be called before loadCommentList does anything.
 */
package com.taltevo.android.oa.associates.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.CommentRequestCode;
import com.taltevo.android.comment.CommentRequestManager;
import com.taltevo.android.comment.CommentUtils;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.comment.OnItemClickListener;
import com.taltevo.android.comment.OnItemLongClickListener;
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

// OA 评论相关

public class OAAssociatesCommentPresent implements ICommentPresent, CommentRequestCode, RestCallback, UploadRestCallback, OnItemLongClickListener,OnItemClickListener {


    /**
     * Host activity; it supplies strings and dialogs, and is the context passed to every request
     * started here.
     */
    public BaseFragmentActivity mContext;
    /**
     * Token passed with each list, add and delete request; while it is empty, loadCommentList
     * returns without loading.
     */
    public String mOwnToken;

    public ICommentView mView;

    /**
     * Rows shown by the view: new local and server-confirmed comments go in at index 0, and later
     * pages are appended at the end. Placeholders and real comments share this list and are
     * matched by their DTO id.
     */
    public List<CommentDTOWrapper> mCommentDTOWrappers = new ArrayList<>();
    /**
     * Reply target chosen in onItemClick; sendText passes it as the parent id and builds the reply
     * prefix from mParentCommentName. clearParentComment resets both fields, while sendText leaves
     * them set.
     */
    public Long mParentCommentId;
    public String mParentCommentName;
    /**
     * Placeholder built by the last sendText call, or null if that call sent nothing; exposed
     * through getCacheDto.
     */
    public CommentDTOWrapper sendCache;
    /**
     * Total shown by the view; each list response replaces it, and each successful add or delete
     * shifts it by one.
     */
    public long mCommentCount;
    /**
     * Paging cursor; null asks for the first page, which makes the list handler clear the current
     * rows.
     */
    public Long mPageAnchor = null;

    /**
     * Target type handed to the report flow on a long click.
     */
    public Byte mTargetType = ReportConstant.TARGET_TYPE_TOPIC;

    /**
     * Optional observer, told when a local placeholder is replaced by the server's comment.
     */
    public OnUpdateCommentListener listener;

    public OAAssociatesCommentPresent(BaseFragmentActivity context, ICommentView view) {
        this.mContext = context;
        this.mView = view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, so a cancelled camera or preview screen leaves the
        // view unchanged.
        if (resultCode == mContext.RESULT_OK) {
            switch (requestCode) {
                // 拍照返回
                case 1001:
                    // The camera path is wrapped as a one-image list so the preview takes the same
                    // input as the gallery result.
                    String cameraPicturePath = mView.getCameraPicturePath();
                    List<Image> vector = new ArrayList<Image>();
                    vector.add(new Image(cameraPicturePath));
                    mView.showPreviewImg(vector);
                    break;

                //预览返回的数据
                case 1002:
                    // The preview screen returns its images under the "files" extra; a result
                    // without an intent is ignored.
                    if (data != null) {
                        List<Image> datas = data.getParcelableArrayListExtra("files");
                        mView.showPreviewImg(datas);
                    }
                    break;
            }
        }
    }

    @Override
    public void clearPageAnchor() {
        mPageAnchor = null;
    }

    @Override
    public void clearParentComment() {
        mParentCommentId = null;
        mParentCommentName = null;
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
    public void setOwnToken(String ownToken) {
        mOwnToken = ownToken;
    }

    @Override
    public void setTargetType(Byte targetType) {
        mTargetType = targetType;
    }

    @Override
    public void loadCommentList() {

        // Without a token no request is sent and the loading indicator is never turned on.
        if (TextUtils.isEmpty(mOwnToken)) {
            return;
        }

        mView.setLoading(true);
        // Asks for 10 comments starting at mPageAnchor. The 1000 branches of the callbacks read a
        // ListCommentsCommand, switch loading off and store the next anchor.
        CommentRequestManager.listCommentsRequest(mContext, mOwnToken, mPageAnchor, 10, this);
    }

    @Override
    public OnItemClickListener getItemClickListener() {
        return this;
    }

    @Override
    public OnItemLongClickListener getItemLongClickListener() {
        return this;
    }

    @Override
    public void sendText(String text, List<Image> photoList) {
        // Cleared first so that getCacheDto never returns an earlier placeholder when this call
        // sends nothing.
        sendCache = null;
        String replayCommentName = "";

        // When replying, the localized reply prefix is prepended and becomes part of the stored
        // content itself.
        if (!TextUtils.isEmpty(mParentCommentName)) {
            replayCommentName = mContext.getString(R.string.forum_comment_reply_to, mParentCommentName);
        }

        // A photo takes precedence: only the first image is sent, with the typed text as its
        // content, and any further images are dropped. photoList must not be null.
        if (photoList.size() > 0) {
            List<AttachmentDTO> attachments = new ArrayList<>();
            AttachmentDTO attachmentDTO = new AttachmentDTO();
            attachmentDTO.setContentType(ContentType.IMAGE.getCode());
            // Until the upload finishes, the attachment holds the local image path; resendComment
            // relies on this to upload the same file again.
            attachmentDTO.setContentUrl(photoList.get(0).urlPath);
            attachments.add(attachmentDTO);
            sendCache = CommentUtils.createSendCache(mContext, mOwnToken, mParentCommentId, replayCommentName + text, ContentType.IMAGE.getCode(), attachments);
            // The negated identity hash (12345 becomes -12345) serves as the placeholder's id, the
            // upload request id and the add request's local id, so every callback can find this
            // row again.
            int localId = System.identityHashCode(sendCache) * -1;
            sendCache.getCommentDTO().setId((long) localId);
            mCommentDTOWrappers.add(0, sendCache);
            // The comment itself is posted later, from onUploadComplete, once the image has a
            // server URI.
            upload(ContentType.IMAGE.getCode(), photoList.get(0), localId);
            mView.notifyDataSetChanged();
        } else if (!TextUtils.isEmpty(text)) {

            sendCache = CommentUtils.createSendCache(mContext, mOwnToken, mParentCommentId, replayCommentName + text, ContentType.TEXT.getCode(), null);
            int localId = System.identityHashCode(sendCache) * -1;
            sendCache.getCommentDTO().setId((long) localId);
            mCommentDTOWrappers.add(0, sendCache);
            // Text comments are posted at once, carrying the placeholder's local id so the
            // response can replace it.
            CommentRequestManager.addCommentRequest(mContext, mOwnToken, mParentCommentId, replayCommentName + text, ContentType.TEXT.getCode(), null, (long) localId, this);
            mView.notifyDataSetChanged();
        }
        // These run even when nothing was sent, so empty input still hides the empty view and
        // resets the input box.
        mView.showEmptyView(false);
        mView.inputReset();
    }


    @Override
    public void upload(String contentType, Image image, int id) {
        // The request id carries the placeholder's local id, which onUploadComplete and
        // onUploadFailed read back to find the row.
        UploadRequest uploadRequest = new UploadRequest(mContext, image.urlPath, this);
        uploadRequest.setNeedCompress(image.needCompress);
        uploadRequest.setId(id);
        uploadRequest.call();
        // The progress message stays up until the upload fails or the add request that follows
        // completes or errors.
        mView.showProgressMsg("发送中");
    }


    /**
     * 评论列表的回复
     * 回复评论
     */
    @Override
    public void onItemClick(int position, CommentDTOWrapper item) {

        // Replying, resending and deleting all require an authenticated user; the method does
        // nothing when verify returns false.
        if (!AccessController.verify(mContext, Access.AUTH)) {
            return;
        }

        // Comparing the creator with the stored user id splits the click: another user's comment
        // becomes the reply target, while one's own comment is resent or deleted.
        if (item.getCommentDTO().getCreatorUid().longValue() != LocalPreferences.getUid(mContext)) {
            mParentCommentId = item.getCommentDTO().getId();
            mParentCommentName = item.getCommentDTO().getCreatorNickName();

            // Only the input hint uses this literal prefix; the content actually sent uses the
            // forum_comment_reply_to string.
            mView.focusReplyComment("回复" + item.getCommentDTO().getCreatorNickName() + ":");
        } else {
            //点击自己的回复删除 操作 重新发送 操作
            if (item.getSendStatus() == CommentDTOWrapper.SendStatus.FAIL) {
                // A failed placeholder never reached the server, so it is offered for resend or
                // local removal instead of a delete request.
                resendComment(item);
            } else {
                // Deletion is confirmed in onRestComplete's 1002 branch, which removes the row by
                // the id in the delete command.
                CommentUtils.deleteComment(mContext, item.getCommentDTO().getId(), mOwnToken, this);
            }
        }
    }

    @Override
    public void onItemLongClick(int position, CommentDTOWrapper item) {

        // Reporting likewise requires an authenticated user.
        if (!AccessController.verify(mContext, Access.AUTH)) {
            return;
        }


        if (item != null) {
            CommentUtils.reportComment(mContext, item, mTargetType);
        }
    }


    //重新发送评论 或 删除本地的回复
    private void resendComment(final CommentDTOWrapper item) {

        // Dialog item ids 0 and 1 match the switch cases in the click handler below.
        ArrayList<BottomDialogItem> items = new ArrayList<>();
        items.add(new BottomDialogItem(0, R.string.context_menu_resend, 0));
        items.add(new BottomDialogItem(1, R.string.button_delete, 1));
        final BottomDialog dlg = new BottomDialog(mContext, items, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item2) {
                switch (item2.id) {
                    case 0:
                        //重新发送评论
                        item.setSendStatus(CommentDTOWrapper.SendStatus.PROCESSING);
                        // Status is set to processing before the retry so the row stops showing as
                        // failed. Comments with attachments re-upload from the stored local path;
                        // others re-post their text under the original local id.
                        if (null != item.getCommentDTO().getAttachments() && item.getCommentDTO().getAttachments().size() > 0) {
                            Image image = new Image(item.getCommentDTO().getAttachments().get(0).getContentUrl());
                            // The local id was created from an int, so intValue returns it
                            // unchanged and the upload callbacks find the same row.
                            upload(item.getCommentDTO().getAttachments().get(0).getContentType(), image, item.getCommentDTO().getId().intValue());
                        } else {
                            CommentRequestManager.addCommentRequest(mContext, mOwnToken,
                                    item.getCommentDTO().getParentCommentId(), item.getCommentDTO().getContent(), item.getCommentDTO()
                                            .getContentType(), null, item.getCommentDTO().getId(), OAAssociatesCommentPresent.this);
                        }
                        break;
                    case 1:
                        //删除评论
                        mCommentDTOWrappers.remove(item);
                        break;
                }

                // Runs for both choices, so the changed status or the removed row is redrawn.
                mView.notifyDataSetChanged();
            }
        });
        dlg.show();
    }


    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response is ignored, leaving the placeholder in its processing state.
        if (response != null) {
            // If the placeholder was deleted locally during the upload, no row is found and no
            // comment is posted.
            CommentDTOWrapper wrapper = findWrapperItemById(request.getId());

            if (wrapper != null && wrapper.getCommentDTO().getAttachments() != null &&
                    wrapper.getCommentDTO().getAttachments().size() > 0) {
                UploadedUri uploadedUri = response.getResponse();

                AttachmentDescriptor descriptor = new AttachmentDescriptor();
                // The descriptor copies the placeholder's attachment type and uses the server URI
                // in place of the local path.
                descriptor.setContentType(wrapper.getCommentDTO().getAttachments().get(0).getContentType());
                descriptor.setContentUri(uploadedUri.getUri());
                List<AttachmentDescriptor> attachments = new ArrayList<>();
                attachments.add(descriptor);

                CommentRequestManager.addCommentRequest(mContext, mOwnToken,
                        wrapper.getCommentDTO().getParentCommentId(), wrapper.getCommentDTO().getContent(), wrapper.getCommentDTO()
                                .getContentType(), attachments, wrapper.getCommentDTO().getId(), this);
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String descript) {

        // A failed upload marks the placeholder failed, so clicking it later opens the resend
        // dialog.
        ToastManager.show(mContext, mContext.getString(R.string.send_failed));
        mView.dismissProgress();
        updateSendFailItem(request.getId());
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {

        // Only ids 1001 and 1000 are handled. True is returned only for an add request, which
        // reports the error as handled here.
        switch (request.getId()) {

            case 1001:
                if(request instanceof AddCommentRequest){
                    // 不当词汇拦截
                    if(request.getErrCode() == 10000){
                        new AlertDialog.Builder(mContext)
                                .setMessage(R.string.content_contains_improper_words)
                                .setPositiveButton(R.string.forum_know, null)
                                .create().show();
                    } else {
                        ToastManager.show(mContext, (Utils.isNullString(errorDescription)
                                ? mContext.getString(R.string.send_failed) : errorDescription));
                    }
                    // Image comments showed the "sending" progress at upload start, so it is
                    // dismissed here as well.
                    if (((AddCommentRequest) request).getCommand().getAttachments() != null) {
                        mView.dismissProgress();
                    }
                    // The row is found by the request's local id, the same id given to the
                    // placeholder in sendText.
                    updateSendFailItem(((AddCommentRequest) request).getLocalId());
                    return true;
                }
                break;
            case 1000:
                // A failed list load only stops the indicators; the current rows and page anchor
                // stay as they were.
                mView.setLoading(false);
                mView.setRefreshing(false);
                break;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Default id; only the delete branch sets it.
        long commentId = 0;

        switch (request.getId()) {
            case 1001://发送一条评论
                if (request instanceof AddCommentRequest) {
                    AddCommentRequest addRequest = (AddCommentRequest) request;
                    // Non-null attachments mark an image comment, whose progress message was shown
                    // in upload.
                    if (addRequest.getCommand().getAttachments() != null) {
                        ToastManager.show(mContext, "已发送");
                        mView.dismissProgress();
                    }
                }
                else {
                    // A 1001 request of any other type ends here without touching the list.
                    break;
                }
                AddCommentRequest in = (AddCommentRequest)request;

                //删除本地发送的评论
                for (CommentDTOWrapper w : mCommentDTOWrappers) {
                    // The placeholder is found by its local id and removed before the server copy
                    // is added, so the comment appears only once.
                    if (w.getCommentDTO().getId().longValue() == in.getLocalId()) {
                        mCommentDTOWrappers.remove(w);
                        break;
                    }
                }
                AddCommentRestResponse res = (AddCommentRestResponse) response;
                CommentDTO dto = res.getResponse();
                // The server's creation time is overwritten with the device's current time.
                dto.setCreateTime(Timestamp.valueOf(DateUtils.getCurrentTime()));
                //插入上传图片成功后评论返回给服务器的评论列表,
                mCommentDTOWrappers.add(0, CommentUtils.wrap(dto));

                mView.notifyDataSetChanged();
                // The count rises by one (7 becomes 8) without reloading the list.
                mView.updateCommentCount(++mCommentCount);

                if (null != listener) {
                    // The listener receives both the old local id and the server's DTO.
                    listener.onUpdateComment(in.getLocalId(), dto);
                }

                break;

            case 1002://删除评论
                // The deleted id is read back from the request's command, because the delete
                // response is not used.
                DeleteCommonCommentCommand deleteCmd = (DeleteCommonCommentCommand) request.getCommand();
                commentId = deleteCmd.getId();
                for (CommentDTOWrapper w : mCommentDTOWrappers) {
                    if (w.getCommentDTO().getId() == commentId) {
                        mCommentDTOWrappers.remove(w);
                        break;
                    }
                }

                mView.notifyDataSetChanged();
                // The count is clamped at zero: 0 stays 0, and 3 becomes 2.
                if (mCommentCount <= 0) {
                    mView.updateCommentCount(0);
                } else {
                    mView.updateCommentCount(--mCommentCount);
                }
                break;

            case 1000:
                mView.setRefreshing(false);
                mView.setLoading(false);

                ListCommentsCommand cmd = (ListCommentsCommand) request.getCommand();
                //下拉刷新，清空列表
                if (cmd.getPageAnchor() == null) {
                    mCommentDTOWrappers.clear();
                }
                // The next anchor is kept for the following loadCommentList call. For example, a
                // first page returns an anchor, the next call passes it back, and a null anchor
                // ends paging through setHasMore(false).
                ListCommentsRestResponse resCommentList = (ListCommentsRestResponse) response;
                mPageAnchor = resCommentList.getResponse().getNextPageAnchor();
                List<CommentDTO> commentList = resCommentList.getResponse().getCommentDtos();

                if (commentList != null && commentList.size() > 0) {
                    for (CommentDTO dto1 : commentList) {
                        mCommentDTOWrappers.add(CommentUtils.wrap(dto1));
                    }
                }

                // Each page replaces the count with the server's figure, and a missing count is
                // treated as 0.
                mCommentCount = resCommentList.getResponse().getCommentCount() == null ? 0 : resCommentList.getResponse().getCommentCount();
                mView.setHasMore(mPageAnchor != null);
                mView.updateCommentCount(mCommentCount);
                mView.notifyDataSetChanged();
                break;
        }
        // Every success path returns false.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Refreshing stops on every state change, whatever the request or state.
        mView.setRefreshing(false);

        switch (restState) {

            case DONE:
                switch (request.getId()) {
                    case 1000:
                        mView.setLoading(false);
                        break;
                }
                break;

            case QUIT:
                switch (request.getId()) {
                    case 1000:
                        mView.setLoading(false);
                        break;
                    case 1001:
                        // The cast expects any request with id 1001 reaching here to be an
                        // AddCommentRequest; a quit add marks its placeholder failed.
                        updateSendFailItem(((AddCommentRequest) request).getLocalId());
                        break;
                }
                break;
        }
    }


    /**
     * Marks the first row whose id matches as failed and redraws only when one is found; an
     * unknown id changes nothing.
     */
    private void updateSendFailItem(long id) {
        for (CommentDTOWrapper w : mCommentDTOWrappers) {
            if (w.getCommentDTO().getId() == id) {
                w.setSendStatus(CommentDTOWrapper.SendStatus.FAIL);
                mView.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Linear search by DTO id; returns null once the row is gone.
     */
    private CommentDTOWrapper findWrapperItemById(long id) {
        for (CommentDTOWrapper w : mCommentDTOWrappers) {
            if (w.getCommentDTO().getId() == id) {
                return w;
            }
        }
        return null;
    }

    /**
     * Returns the DTO of the last placeholder, or null before any send or when the last sendText
     * sent nothing.
     */
    public CommentDTO getCacheDto() {
        return sendCache == null ? null : sendCache.getCommentDTO();
    }

    public void setOnUpdateCommentListener(OnUpdateCommentListener listener) {
        this.listener = listener;
    }


    /**
     * Invoked once per successful add response, after the list has been updated.
     */
    public interface OnUpdateCommentListener {
        public void onUpdateComment(long localId, CommentDTO dto);
    }

    /**
     * Plain accessors that read and overwrite the reply target directly, without the checks made
     * in onItemClick.
     */
    public Long getmParentCommentId() {
        return mParentCommentId;
    }

    public void setmParentCommentId(Long mParentCommentId) {
        this.mParentCommentId = mParentCommentId;
    }

    public String getmParentCommentName() {
        return mParentCommentName;
    }

    public void setmParentCommentName(String mParentCommentName) {
        this.mParentCommentName = mParentCommentName;
    }
}

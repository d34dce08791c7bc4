/*
 * Builds the list, add and delete comment commands and wraps each in its request. Each request
 * gets a fixed id (1000 list, 1001 add, 1002 delete) and the given callback, then goes to the
 * activity's executeRequest. Callbacks switch on these ids to tell replies apart.
 */
package com.taltevo.android.comment;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.comment.request.AddCommentRequest;
import com.taltevo.android.comment.request.DeleteCommentRequest;
import com.taltevo.android.comment.request.ListCommentsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.rest.comment.AddCommentCommand;
import com.taltevo.rest.comment.AttachmentDescriptor;
import com.taltevo.rest.comment.DeleteCommonCommentCommand;
import com.taltevo.rest.comment.ListCommentsCommand;

import java.util.List;

public class CommentRequestManager implements CommentRequestCode{

    public static void listCommentsRequest(BaseFragmentActivity context, String ownerToken, Long pageAnchor, Integer pageSize, RestCallback callback){
        ListCommentsCommand cmd = new ListCommentsCommand();
        cmd.setOwnerToken(ownerToken);
        cmd.setPageAnchor(pageAnchor);
        cmd.setPageSize(pageSize);
        ListCommentsRequest request = new ListCommentsRequest(context,cmd);
        request.setId(1000);
        request.setRestCallback(callback);
        context.executeRequest(request.call());
    }

    /**
     * localId travels on the request, not in the command, so the callback can find the local
     * placeholder. This request is started with customCall rather than call.
     */
    public static void addCommentRequest(BaseFragmentActivity context, String ownerToken, Long parentCommentId, String content, String contentType, List<AttachmentDescriptor> attachments,Long localId, RestCallback callback){
        AddCommentCommand cmd = new AddCommentCommand();
        cmd.setOwnerToken(ownerToken);
        cmd.setParentCommentId(parentCommentId);
        cmd.setContent(content);
        cmd.setContentType(contentType);
        cmd.setAttachments(attachments);
        AddCommentRequest request = new AddCommentRequest(context,cmd,localId);
        request.setId(1001);
        request.setRestCallback(callback);
        context.executeRequest(request.customCall());
    }

    public static void deleteCommentRequest(BaseFragmentActivity context, Long commentId, String ownerToken, RestCallback callback){
        DeleteCommonCommentCommand cmd = new DeleteCommonCommentCommand();
        cmd.setId(commentId);
        cmd.setOwnerToken(ownerToken);
        DeleteCommentRequest request = new DeleteCommentRequest(context,cmd);
        request.setRestCallback(callback);
        request.setId(1002);
        context.executeRequest(request.call());
    }

}

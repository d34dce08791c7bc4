/*
 * Builds and classifies comment wrappers, and shows the small dialogs for deleting and reporting a
 * comment. createSendCache and wrap both put a CommentDTO into a CommentDTOWrapper and stamp it
 * with the code from getCommentViewType. CommentViewController later uses that code to pick the
 * view class. createSendCache also fills in the current user's details and marks the wrapper as
 * still sending. deleteComment and reportComment only show a dialog and hand the chosen action to
 * CommentRequestManager or ReportActivity.
 */
package com.taltevo.android.comment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.rest.comment.AttachmentDTO;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.comment.ContentType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论相关工具类
 */
public class CommentUtils {

    /**
     * 创建 即发前缓存
     */
    public static CommentDTOWrapper createSendCache(
            Context context,
            String ownerToken,
            Long parentCommentId,
            String content,
            String contentType,
            List<AttachmentDTO> attachments){
        // Builds a local copy of a comment the user is posting, so it can be listed before the
        // server replies; the caller supplies the owner token, optional parent id, text, content
        // type and attachments.
        CommentDTO commentDTO = new CommentDTO();
        commentDTO.setOwnerToken(ownerToken);
        commentDTO.setParentCommentId(parentCommentId);
        commentDTO.setContent(content);
        commentDTO.setContentType(contentType);
        commentDTO.setAttachments(attachments);

        // 用户缓存的内容
        commentDTO.setCreatorAvatarUrl(UserCacheSupport.get(context).getAvatarUrl());
        commentDTO.setCreatorNickName(UserCacheSupport.get(context).getNickName());
        // DateUtils.getCurrentTime must return text in the JDBC timestamp format (yyyy-mm-dd
        // hh:mm:ss), otherwise Timestamp.valueOf throws IllegalArgumentException.
        commentDTO.setCreateTime(Timestamp.valueOf(DateUtils.getCurrentTime()));
        // The local uid is stored as creator, so CommentViewHolder opens the user's own profile
        // editor rather than a user page when this row's avatar is tapped.
        commentDTO.setCreatorUid(LocalPreferences.getUid(context));

        // The PROCESSING status set next makes CommentViewHolder ignore taps and long presses on
        // this row until the caller changes the status.
        CommentDTOWrapper wrapper = new CommentDTOWrapper(commentDTO);
        // 设置即刻状态
        wrapper.setSendStatus(CommentDTOWrapper.SendStatus.PROCESSING);
        // The view type must be set here because CommentViewController picks the row body from the
        // wrapper's type, not from the DTO.
        wrapper.setCommentViewType(getCommentViewType(commentDTO));
        return wrapper;
    }

    /**
     * Shows a bottom dialog with a single delete entry; only choosing the entry with id 0 sends
     * the delete request for the given id and owner token, and its result goes to restCallback.
     */
    public static void deleteComment(
            final BaseFragmentActivity activity,
            final Long id,
            final String ownToken,
            final RestCallback restCallback){

        ArrayList<BottomDialogItem> items = new ArrayList<>();
        items.add(new BottomDialogItem(0, R.string.delete_comment, 1));
        BottomDialog bottomDialog = new BottomDialog(activity, items, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem bottomDialogItem) {
                if(bottomDialogItem.id == 0){
                    CommentRequestManager.deleteCommentRequest(activity, id, ownToken, restCallback);
                }
            }
        });
        bottomDialog.show();
    }

    /**
     * Maps a comment to a CommentViewType code from whether its trimmed text is empty and from the
     * content type of its first attachment only. Blank text with no attachments gives NONE, and
     * text with none gives TXT. Blank text with one IMAGE gives IMG, and text with one IMAGE gives
     * TXT_IMG. Two IMAGE attachments give UNSUPPORT either way. AUDIO gives AUDIO or TXT_AUDIO
     * whatever the count, and a TEXT attachment gives NONE.
     */
    public static int getCommentViewType(CommentDTO commentDTO){
        // Null content counts as empty, and so does whitespace-only text such as "  " once
        // trimmed.
        boolean isEmpty = TextUtils.isEmpty(commentDTO.getContent() == null ? "" : commentDTO.getContent().trim());
        int viewTypeCode;

        List<AttachmentDTO> attachmentDTOs = commentDTO.getAttachments();
        if(attachmentDTOs == null || attachmentDTOs.size() == 0){
            viewTypeCode = isEmpty ? CommentViewType.NONE.getCode() : CommentViewType.TXT.getCode();
        }else{
            AttachmentDTO attachmentDTO = attachmentDTOs.get(0);
            String tmp = attachmentDTO.getContentType();
            int attachmentSize = attachmentDTOs.size();
            // A content type that ContentType.fromCode maps to null is UNSUPPORT, as is any mapped
            // type other than TEXT, IMAGE and AUDIO.
            if(ContentType.fromCode(tmp) != null){
                switch (ContentType.fromCode(tmp)){
                    case TEXT:
                        viewTypeCode = CommentViewType.NONE.getCode();
                        break;
                    case IMAGE:
                        if(isEmpty){
                            if(attachmentSize == 1){
                                viewTypeCode = CommentViewType.IMG.getCode();
                            }else{
                                viewTypeCode = CommentViewType.UNSUPPORT.getCode();
                            }
                        }else{
                            if(attachmentSize == 1){
                                viewTypeCode = CommentViewType.TXT_IMG.getCode();
                            }else{
                                viewTypeCode = CommentViewType.UNSUPPORT.getCode();
                            }
                        }
                        break;
                    case AUDIO:
                        if(isEmpty){
                            viewTypeCode = CommentViewType.AUDIO.getCode();
                        }else{
                            viewTypeCode = CommentViewType.TXT_AUDIO.getCode();
                        }
                        break;
                    default:
                        viewTypeCode = CommentViewType.UNSUPPORT.getCode();
                        break;
                }
            }else{
                viewTypeCode = CommentViewType.UNSUPPORT.getCode();
            }
        }

        return viewTypeCode;
    }

    /**
     * Does nothing for a null wrapper; otherwise shows a dialog with one report item, and tapping
     * it opens ReportActivity as a report of targetType for this comment's id and owner token. The
     * comment id must be non-null, since longValue is called on it.
     */
    public static void reportComment(final Activity context, final CommentDTOWrapper wrapper, final Byte targetType) {
        if (wrapper == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_more)
                .setItems(new String[]{context.getString(R.string.menu_report)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ReportActivity.actionActivity(context, ReportConstant.FEEDBACK_TYPE_REPORT, targetType, wrapper.getCommentDTO().getId().longValue(), wrapper.getCommentDTO().getOwnerToken(), null);
                    }
                })
                .create()
                .show();
    }

    /**
     * 创建评论数据
     */
    public static CommentDTOWrapper wrap(CommentDTO commentDTO) {
        // Null gives null; unlike createSendCache, no send status or user fields are set here,
        // only the view type.
        if (commentDTO == null)
            return null;
        CommentDTOWrapper wrapper = new CommentDTOWrapper(commentDTO);
        wrapper.setCommentViewType(getCommentViewType(commentDTO));
        return wrapper;
    }
}

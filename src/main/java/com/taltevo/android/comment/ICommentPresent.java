/*
 * Declares the presenter side of a comment screen: owner and target setters, clears of the reply
 * target and paging anchor, paging, sending and uploading, and the list plus the tap and
 * long-press listeners that a list adapter needs.
 */
package com.taltevo.android.comment;

import android.content.Intent;

import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.gallery.module.Image;

import java.util.List;

/**
 * The presenter of a comment list: loads pages of comments of one owner token, sends, uploads and
 * answers taps on comments.
 */
public interface ICommentPresent {
    void setOwnToken(String token);

    void setTargetType(Byte type);

    void clearParentComment();

    void clearPageAnchor();

    List<CommentDTOWrapper> getList();

    /**
     * Returns a boxed Long, so it may be null; callers must check it before unboxing.
     */
    Long getParentCommentId();

    void loadCommentList();

    void sendText(String text, List<Image> urlPaths);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void upload(String contentType, Image uploadImg, int itemId);

    OnItemLongClickListener getItemLongClickListener();

    OnItemClickListener getItemClickListener();
}

/*
 * Lists each kind of comment body with its numeric code and the BaseCommentView subclass that
 * draws it. CommentUtils stores the code on wrappers, and CommentViewController turns it back into
 * a view class.
 */
package com.taltevo.android.comment;

import com.taltevo.android.comment.view.AudioCommentView;
import com.taltevo.android.comment.view.BaseCommentView;
import com.taltevo.android.comment.view.ImgCommentView;
import com.taltevo.android.comment.view.TxtAudioCommentView;
import com.taltevo.android.comment.view.TxtCommentView;
import com.taltevo.android.comment.view.TxtImgCommentView;
import com.taltevo.android.comment.view.UnSupportCommentView;

public enum CommentViewType {

    /**
     * NONE has no view class, so no body view is created for it; codes must stay unique because
     * fromCode returns the first match.
     */
    NONE(0, null), TXT(1, TxtCommentView.class), IMG(2, ImgCommentView.class),
    AUDIO(3, AudioCommentView.class), TXT_IMG(4, TxtImgCommentView.class),
    TXT_AUDIO(5, TxtAudioCommentView.class), UNSUPPORT(6, UnSupportCommentView.class);

    public int code;
    public Class<? extends BaseCommentView> clazz;

    CommentViewType(int code, Class<? extends BaseCommentView> clazz){
        this.code = code;
        this.clazz = clazz;
    }

    /**
     * Linear search over the values; a code with no match, such as 9, gives UNSUPPORT rather than
     * null.
     */
    public static CommentViewType fromCode(int code){
        CommentViewType[] types = CommentViewType.values();
        for (CommentViewType commentViewType : types) {
            if(code == commentViewType.getCode()){
                return commentViewType;
            }
        }
        return CommentViewType.UNSUPPORT;
    }

    public Class<? extends BaseCommentView> getClazz(){
        return clazz;
    }

    public int getCode(){
        return code;
    }
}

/*
 * Keeps one comment body view per list row and rebuilds it only when the row's view type changes.
 * bindCommentView compares the current view's type with the wrapper's; when they differ it creates
 * a new view by reflection from the CommentViewType class, then binds the data. The caller reads
 * the view through getCommentView and must re-attach it whenever bindCommentView returns true.
 */
package com.taltevo.android.comment;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.comment.view.BaseCommentView;
import com.taltevo.android.comment.view.EmptyCommentView;

import java.lang.reflect.Constructor;

/**
 * 评论区域，按评论类型创建并绑定对应的视图
 */
public class CommentViewController {

    public Activity activity;
    /**
     * Null before the first bind and whenever the last bound wrapper had type NONE.
     */
    public BaseCommentView commentView;

    public CommentViewController(Activity activity){
        this.activity = activity;

    }

    /**
     * 创建评论视图
     */
    private BaseCommentView createCommentView(int type){

        // NONE 类型不需要视图
        if(type == CommentViewType.NONE.getCode()){
            return null;
        }

        // fromCode falls back to UNSUPPORT, so an unknown code still yields a class. Each view
        // class needs a public (Activity, int) constructor; otherwise the exception is printed and
        // an EmptyCommentView of the same type is used.
        Class clazz = CommentViewType.fromCode(type).getClazz();

        BaseCommentView commentView = null;
        if(clazz != null){
            try {
                Constructor constructor = clazz.getConstructor(Activity.class, int.class);
                commentView = (BaseCommentView) constructor.newInstance(activity, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(commentView == null){
            commentView = new EmptyCommentView(activity, type);
        }

        return commentView;
    }

    /**
     * 绑定数据，视图重新创建时返回 true
     */
    public boolean bindCommentView(CommentDTOWrapper wrapper){

        if(wrapper == null){
            return false;
        }

        boolean isChanged = false;
        // 为空 或者 Type 不同时重新绘制
        if(commentView == null || commentView.getType() != wrapper.getCommentViewType()){
            // With type NONE the new view is null, so every later bind of a NONE wrapper again
            // reports a change and the holder clears its content area again.
            isChanged = true;
            commentView = createCommentView(wrapper.getCommentViewType());
        }

        // 绑定数据
        if(commentView != null){
            commentView.bindData(wrapper);
        }

        return isChanged;
    }

    /**
     * 获取视图
     */
    public View getCommentView(){

        if(commentView == null){
            return null;
        }else{
            return commentView.getView();
        }
    }

}

/*
 * Binds one comment row: avatar, nickname, time or failure label, and a body view chosen by
 * comment type through a CommentViewController that lives as long as the holder. bindData stores
 * the wrapper and position that the listeners read later, so taps act on the row's latest item.
 * Taps on the row are ignored while a comment is sending. Long presses are ignored both while
 * sending and after a failed send. Tapping the name or avatar opens the poster's profile.
 */
package com.taltevo.android.comment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.comment.CommentViewController;
import com.taltevo.android.comment.OnItemClickListener;
import com.taltevo.android.comment.OnItemLongClickListener;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public LinearLayout contentView;
    public TextView tvDisplayName;
    public TextView tvDisplayTime;
    public TextView tvDisplayFail;
    public CircleImageView imgAvatar;

    public Activity context;

    /**
     * One controller per holder, so a recycled holder keeps its body view when the next comment
     * has the same type.
     */
    public CommentViewController controller;
    public CommentDTOWrapper commentDTOWrapper;
    /**
     * Adapter position at the last bind, passed back to the item listeners.
     */
    public int position;

    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Root taps go to onItemClickListener, while name and avatar taps open a profile.
            if(v.getId() == R.id.root_view){
                // 处于发送状态时,不响应点击处理
                if(commentDTOWrapper.getSendStatus() == CommentDTOWrapper.SendStatus.PROCESSING){
                    return;
                }
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(position, commentDTOWrapper);
                }

            }else if(v.getId() == R.id.tv_display_name || v.getId() == R.id.img_avatar){
                // The profile opens only when AccessController.verify accepts Access.AUTH for this
                // activity.
                if (AccessController.verify(context, Access.AUTH)) {
                    long visitorUid = LocalPreferences.getUid(context);
                    long targetUid = commentDTOWrapper.getCommentDTO().getCreatorUid();
                    // A tap on one's own comment opens the editor for one's own profile; anyone
                    // else's comment opens UserInfoActivity for the creator uid.
                    if (visitorUid == targetUid) {
                        MyProfileEditorActivity.actionActivity(context);
                    } else {
                        UserInfoActivity.actionActivity(context, commentDTOWrapper.getCommentDTO().getCreatorUid());
                    }
                }
            }
        }
    };

    public View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // 正在发送或者发送失败的取消长按事件
            if(commentDTOWrapper.getSendStatus() == CommentDTOWrapper.SendStatus.PROCESSING
                    || commentDTOWrapper.getSendStatus() == CommentDTOWrapper.SendStatus.FAIL){
                // Returning false leaves the long press unconsumed.
                return false;
            }
            if(onItemLongClickListener != null){
                onItemLongClickListener.onItemLongClick(position, commentDTOWrapper);
                // The event is consumed only when a listener handled it; with no listener, the
                // method falls through to false.
                return true;
            }
            return false;

        }
    };

    public CommentViewHolder(Activity activity, View view){
        super(view);

        this.context = activity;
        // The controller keeps the activity because body views are constructed with it.
        controller = new CommentViewController(context);

        rootView = view.findViewById(R.id.root_view);
        contentView = (LinearLayout) view.findViewById(R.id.layout_content);
        tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
        tvDisplayTime = (TextView) view.findViewById(R.id.tv_display_time);
        tvDisplayFail = (TextView) view.findViewById(R.id.tv_display_fail);
        imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
        imgAvatar.setConfig(new NetworkImageView.Config(1));

        // Root, name and avatar share one click listener that tells them apart by view id; only
        // the root gets the long-press listener.
        rootView.setOnClickListener(mildClickListener);
        rootView.setOnLongClickListener(onLongClickListener);
        tvDisplayName.setOnClickListener(mildClickListener);
        imgAvatar.setOnClickListener(mildClickListener);
    }

    /**
     * 创建 ViewHolder
     */
    public static CommentViewHolder createViewHolder(Activity context, ViewGroup parent, int layoutId){

        // Inflated with attachToRoot false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        CommentViewHolder holder = new CommentViewHolder(context, itemView);
        return holder;
    }

    private void onCommentTypeChange(){
        View view = controller.getCommentView();
        // 先移除所有的 View 在添加
        contentView.removeAllViews();
        // A null body view (type NONE) hides the content area with GONE, which also removes its
        // space from the layout.
        if(view != null){
            contentView.addView(view);
            contentView.setVisibility(View.VISIBLE);
        }else{
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定数据
     */
    public void bindData(int position, CommentDTOWrapper commentDTOWrapper){
        // A null wrapper leaves the row showing whatever was bound before.
        if(commentDTOWrapper == null)
            return;
        this.position = position;
        this.commentDTOWrapper = commentDTOWrapper;

        RequestManager.applyPortrait(imgAvatar, R.drawable.default_avatar_person, commentDTOWrapper.getCommentDTO().getCreatorAvatarUrl());
        tvDisplayName.setText(commentDTOWrapper.getCommentDTO().getCreatorNickName());

        // IDLE and PROCESSING show the creation time; FAIL and any other status show the failure
        // label instead and hide the time.
        switch (commentDTOWrapper.getSendStatus()){
            case IDLE:
            case PROCESSING:
                tvDisplayFail.setVisibility(View.GONE);
                tvDisplayTime.setVisibility(View.VISIBLE);
                // getTime gives epoch milliseconds from the comment's create Timestamp.
                tvDisplayTime.setText(DateUtils.formatTimeForComment(commentDTOWrapper.getCommentDTO().getCreateTime().getTime(), this.context));
                break;
            case FAIL:
            default:
                tvDisplayFail.setVisibility(View.VISIBLE);
                tvDisplayTime.setVisibility(View.GONE);
                break;
        }

        // 如果评论类型改变，重新绑定布局
        if(controller.bindCommentView(commentDTOWrapper)){
            onCommentTypeChange();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener){
        this.onItemLongClickListener = onItemLongClickListener;
    }
}

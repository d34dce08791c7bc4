/*
 * Renders the action area under one feed moment (date, visibility scope, delete button, like and
 * comment counts, inline comments) and carries out like, unlike, comment and delete actions.
 * bindData stores the moment, fills the header, then updateCommentUI draws the count bar and
 * comment rows from that same dto. Taps go through mildClickListener to the action popup, the
 * delete dialog or a detail event, and the popup's onDismiss position picks like, unlike or
 * comment input. REST replies return to onRestComplete, onRestError and onRestStateChanged, told
 * apart by request id, and update the shared dto, the cache and the bar. bindData relies on
 * initView, initData and parseArgument having run, since it uses the presenter, colours and user
 * id they set.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAAssociatesCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.comment.CommentRequestManager;
import com.taltevo.android.comment.ICommentPresent;
import com.taltevo.android.comment.ICommentView;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.associates.activity.OAAssocaitesLikeActivity;
import com.taltevo.android.oa.associates.dialog.OAAssociatesForumInputDialog;
import com.taltevo.android.oa.associates.event.OAAssociateToDetailEvent;
import com.taltevo.android.oa.associates.event.OAAssociatesMomentEvent;
import com.taltevo.android.oa.associates.presenter.OAAssociatesCommentPresent;
import com.taltevo.android.oa.associates.rest.DeleteMomentRequest;
import com.taltevo.android.oa.associates.rest.LikeMomentRequest;
import com.taltevo.android.oa.associates.rest.UnlikeMomentRequest;
import com.taltevo.android.oa.associates.utils.OAAssociatesStringUtils;
import com.taltevo.android.oa.associates.view.listener.CustomLinkMovementMethod;
import com.taltevo.android.oa.base.utils.OADateUtils;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.enterprisemoment.DeleteMomentCommand;
import com.taltevo.rest.enterprisemoment.LikeMomentCommand;
import com.taltevo.rest.enterprisemoment.MomentDTO;
import com.taltevo.rest.enterprisemoment.MomentScopeDTO;
import com.taltevo.rest.enterprisemoment.UnlikeMomentCommand;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态的点赞、评论、删除操作控件
 */
public class AssociatesOperationView extends AssociatesBaseView implements OAAssociatesOperationPopupWindow.OnDismissListener,
        RestCallback, ICommentView, OAAssociatesCommentPresent.OnUpdateCommentListener {
    /**
     * Request ids set on each outgoing request so the shared RestCallback methods can tell like,
     * unlike and delete replies apart in their switch statements.
     */
    public static final int LIKE_MOMENT = 0x01;
    public static final int UNLIKE_MOMENT = 0x02;
    public static final int DELETE_MOMENT_REQUEST = 0x03;

    /**
     * Set by bindData and sent only in the delete command.
     */
    public long mAppId;
    /**
     * Read once when the view is created and used in every command and when opening contact or
     * like-list screens; bindData reads the org id again separately to compare it with the
     * moment's scope.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public OAAssociatesOperationPopupWindow mPopupWindow;
    /**
     * Created on first use by showCommentInput and reused afterwards; inputReset uses it without
     * creating it, so it expects the dialog to exist already.
     */
    public OAAssociatesForumInputDialog mForumInputDialog;
    public InputMethodManager mInputMethodManager;

    public ImageView mIvAddComment;
    public TextView mTvDelete, mTvDate, mTvVisiableName;
    public LinearLayout mllCommentContainer, mllComment;
    public TextView mTvCommentListNum, mTvLookMore;
    public View mMoreDivide, mCommentDividw;

    /**
     * Moment id taken from the dto in bindData, 0 when the dto has none; sent in like, unlike and
     * delete commands.
     */
    public Long mId;
    public Long userInfoId;
    public String ownerToken;
    /**
     * A non-empty key turns on in-view behaviour (requests, count bar, cache updates); an empty
     * key hides the comment area and hands like, comment and delete actions to listener instead.
     */
    public String apiKey;
    public boolean isAdmin;
    /**
     * Refreshed from the dto's likeFlag before the popup opens and on each bar update; onDismiss
     * uses it to choose between like and unlike.
     */
    public boolean isLiked;
    /**
     * True when the moment has more than 30 comments; the popup's comment action then posts a
     * detail event instead of opening inline input, and the look-more link is shown.
     */
    public boolean isShouldToDetail;
    /**
     * Mirrors the dto's editAble value being 1; it gates the add button, the delete button and the
     * whole comment container.
     */
    public boolean isEditAble;

    /**
     * Colours and the 2dp gap in pixels are filled by initData and used by the count bar and the
     * name spans.
     */
    public int mColor099;
    public int mColor104;
    public int mColor008;
    public int m2Px;
    public OnOperationListener listener;
    public MomentDTO dto;
    public ICommentPresent mCommentPresent;

    public AssociatesOperationView(Activity activity) {
        super(activity);
    }

    /**
     * Receives the popup position the user chose. With a key, position 1 toggles the like by
     * request and position 2 either posts a detail event with code 2 or opens the comment input;
     * other positions do nothing. Without a key, every position goes to listener as is.
     */
    @Override
    public void onDismiss(int position) {
        if (!TextUtils.isEmpty(apiKey)) {
            switch (position) {
                //点赞
                case 1:
                    if (isLiked) {
                        unLikeMomentRequest();
                    } else {
                        likeMomentRequest();
                    }
                    break;
                case 2:
                    if (isShouldToDetail) {
                        EventBus.getDefault().post(new OAAssociateToDetailEvent(dto,2));
                    }else {
                        showCommentInput();
                    }
                    break;
                default:
                    break;
            }
        } else {
            if (listener != null) {
                listener.onOperation(position);
            }
        }
    }

    /**
     * Callback for hosts running without an apiKey: onOperation receives the raw popup position
     * and onDeleteMoment receives the moment after the user confirms deletion.
     */
    public interface OnOperationListener {
        void onOperation(int id);

        void onDeleteMoment(MomentDTO dto);
    }

    /**
     * One click handler shared by the look-more text, the add button and the delete text,
     * dispatched by view id.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_look_more) {
                EventBus.getDefault().post(new OAAssociateToDetailEvent(dto,1));
            } else if (v.getId() == R.id.iv_add_comment) {
                showOperationPopupWindow();
            } else if (v.getId() == R.id.tv_delete) {
                showDeleteDialog();
            }
        }
    };

    /**
     * Spans for the comment number and its label; both open the detail screen with code 1. They
     * only receive taps because updateCommentLikeBar sets LinkMovementMethod on the text view.
     */
    public ClickableSpan mCommentSpan1 = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new OAAssociateToDetailEvent(dto,1));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    };

    /**
     * Same action as the number span, but it also forces the label colour to mColor008 when drawn.
     */
    public ClickableSpan mCommentSpan2 = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new OAAssociateToDetailEvent(dto,1));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(mColor008);
        }
    };

    /**
     * Both parts of the like count open the like-list screen for this moment, passing 0 when the
     * moment has no id.
     */
    public ClickableSpan mLikeSpan1 = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            Long momentID = dto.getId() == null ? 0L : dto.getId();
            OAAssocaitesLikeActivity.actionActivity(mActivity, momentID, mOrganizationId);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    };

    public ClickableSpan mLikeSpan2 = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            Long momentID = dto.getId() == null ? 0L : dto.getId();
            OAAssocaitesLikeActivity.actionActivity(mActivity, momentID, mOrganizationId);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(mColor008);
        }
    };

    // RestCallback
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Count and flag are read before the switch, so each branch compares against the dto state
        // at the moment the reply arrives. A null count reads as 0, and likeFlag counts as liked
        // only when it equals 1.
        Integer num = dto.getLikeCount() == null ? 0 : dto.getLikeCount();
        boolean isLike = dto.getLikeFlag() == null || dto.getLikeFlag() != 1 ? false : true;
        switch (request.getId()) {
            case LIKE_MOMENT:
                // The update runs only when the flag is not already set, so a repeated like reply
                // cannot raise the count twice. For example, count 4 unliked becomes 5 liked, then
                // the cache and the bar refresh.
                if (!isLike) {
                    dto.setLikeFlag((byte) 1);
                    dto.setLikeCount(num + 1);
                    OAAssociatesCache.update(mActivity, dto, apiKey);
                    updateCommentLikeBar();
                }
                break;
            case UNLIKE_MOMENT:
                // Mirror of the like branch: count 5 liked becomes 4 unliked, and nothing changes
                // if the moment is already unliked.
                if (isLike) {
                    dto.setLikeFlag((byte) 0);
                    dto.setLikeCount(num - 1);
                    OAAssociatesCache.update(mActivity, dto, apiKey);
                    updateCommentLikeBar();
                }
                break;
            case DELETE_MOMENT_REQUEST:
                ToastManager.showToastShort(mActivity,"删除成功");
                hideProgress();
                // Event code 1 with the moment is posted for removal elsewhere; here the view only
                // shows the toast and hides progress.
                EventBus.getDefault().post(new OAAssociatesMomentEvent(1, dto));
                break;
            default:
                break;
        }
        return true;

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Only delete failures are handled; like and unlike errors leave the dto and bar
        // unchanged. Error code 10002 takes the same path as a successful delete, and any other
        // code shows the server's message.
        switch (request.getId()) {
            case DELETE_MOMENT_REQUEST:
                if(10002 == errorCode){
                    ToastManager.showToastShort(mActivity, "删除成功");
                    hideProgress();
                    EventBus.getDefault().post(new OAAssociatesMomentEvent(1, dto));
                }else {
                    ToastManager.showToastShort(mActivity, errorMessage);
                    hideProgress();
                }
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // When a request reaches the QUIT state, only the delete request reacts, showing the retry
        // text and closing the progress so it does not stay on screen.
        switch (restState) {
            case QUIT:
                switch (request.getId()) {
                    case DELETE_MOMENT_REQUEST:
                        ToastManager.showToastShort(mActivity, R.string.net_error_wait_retry);
                        hideProgress();
                        break;
                }
                break;
            default:
                break;
        }
    }


    // ICommentView
    @Override
    public void focusReplyComment(CharSequence record) {
        // Opens the input dialog (creating it if needed), replaces its text with the given record,
        // clears preview images and toggles the soft keyboard.
        showCommentInput();
        mForumInputDialog.clearInput(record.toString());
        mForumInputDialog.clearPreviewImg();
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void inputReset() {
        // Closes the dialog, puts the hint text back and clears the presenter's parent comment, so
        // the next comment targets the moment rather than a reply.
        mForumInputDialog.dismiss();
        mForumInputDialog.clearInput(mActivity.getString(R.string.write_comment_hint));
        mCommentPresent.clearParentComment();
    }

    @Override
    public void binData(MomentDTO postDto) {

    }

    // 不需要处理此逻辑
    @Override
    public void notifyDataSetChanged() {

    }

    //不关需要处理此逻辑
    @Override
    public String getCameraPicturePath() {
        return null;
    }

    // 不需要处理此逻辑
    @Override
    public void showEmptyView(boolean isShow) {

    }

    // 不需要处理此逻辑
    @Override
    public void updateCommentCount(long count) {

    }

    @Override
    public void showPreviewImg(List<Image> list) {

    }

    @Override
    public void setHasMore(boolean hasMore) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    /**
     * 当更新评论是执行
     *
     * @param commentId 评论id
     * @param commentDto 当前评论
     */
    @Override
    public void onUpdateComment(long commentId, CommentDTO commentDto) {
        // Without a key no comment rows or cache entries were made, so the update is ignored.
        if (TextUtils.isEmpty(apiKey)) {
            return;
        }

        List<CommentDTO> commentDTOs = dto.getComments();
        if (null != commentDTOs && !commentDTOs.isEmpty()) {
            // Finds the first comment whose id matches, reading a null id as 0, and puts the new
            // dto into the same slot to keep list order. Inside the loop the local dto hides the
            // field; after it, dto is the moment again. If nothing matches, the rows and cache are
            // still refreshed.
            int findeIndex = -1;
            for (int i = 0; i < commentDTOs.size(); i++) {
                CommentDTO dto = commentDTOs.get(i);
                long entityId = dto.getId() == null ? 0 : dto.getId();
                if (entityId == commentId) {
                    findeIndex = i;
                    break;
                }
            }
            if (findeIndex > -1) {
                commentDTOs.remove(findeIndex);
                commentDTOs.add(findeIndex, commentDto);
            }
        }
        updateCommentItem();
        OAAssociatesCache.update(mActivity, dto, apiKey);
    }

    @Override
    public View initView() {
        // Inflated without a parent; the caller attaches the returned view.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.view_associates_operation, null);
        mTvDate = mView.findViewById(R.id.tv_date);
        mTvVisiableName = mView.findViewById(R.id.tv_visiable_name);
        mTvDelete = mView.findViewById(R.id.tv_delete);
        mIvAddComment = mView.findViewById(R.id.iv_add_comment);
        mllCommentContainer = mView.findViewById(R.id.ll_comment_container);
        mTvCommentListNum = mView.findViewById(R.id.tv_comment_like_num);
        mllComment = mView.findViewById(R.id.ll_comment);
        mMoreDivide = mView.findViewById(R.id.fl_more_divide);
        mCommentDividw = mView.findViewById(R.id.fl_comment_divide);
        mTvLookMore = mView.findViewById(R.id.tv_look_more);


        // mutate gives this drawable its own state, so tinting it with the theme colour does not
        // recolour other users of the same resource.
        Drawable drawable = mView.getResources().getDrawable(R.drawable.colleague_circle_list_interactive_btn).mutate();
        TintUtils.tintDrawable(drawable, ContextCompat.getColor(mView.getContext(), R.color.theme));
        mIvAddComment.setImageDrawable(drawable);
        // The presenter gets this view as its ICommentView; the cast requires the activity to be a
        // BaseFragmentActivity, and initListener and bindData both use the presenter.
        mCommentPresent = new OAAssociatesCommentPresent((BaseFragmentActivity) mActivity, this);
        return mView;
    }

    @Override
    public void initListener() {
        // All three clickable views share mildClickListener; the presenter cast lets
        // onUpdateComment receive edited comments.
        mIvAddComment.setOnClickListener(mildClickListener);
        mTvDelete.setOnClickListener(mildClickListener);
        mTvLookMore.setOnClickListener(mildClickListener);
        ((OAAssociatesCommentPresent) mCommentPresent).setOnUpdateCommentListener(this);
    }

    @Override
    public void initData() {
        // Colours for names, numbers and labels, plus 2dp in pixels for the gap between a count
        // and its label.
        mColor104 = ContextCompat.getColor(mActivity, R.color.sdk_color_104);
        mColor008 = ContextCompat.getColor(mActivity, R.color.sdk_color_008);
        mColor099 = ContextCompat.getColor(mActivity, R.color.sdk_color_099);
        m2Px = DensityUtils.dp2px(mActivity, 2);
    }

    @Override
    public void parseArgument() {
        // The current user's id, when cached, is compared with the creator uid in bindData to
        // decide whether delete is shown.
        mInputMethodManager = (InputMethodManager) ModuleApplication.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        UserInfo userInfo = UserCacheSupport.get(mActivity);
        if (userInfo != null) {
            userInfoId = userInfo.getId();
        }
    }

    public void setOnOperationListener(OnOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Each call sets text, visibility and width again from the given dto and ends by redrawing the
     * comment area.
     */
    public void bindData(MomentDTO dto, String apiKey, boolean isAdmin, long appId) {
        this.apiKey = apiKey;
        this.isAdmin = isAdmin;
        this.mAppId = appId;
        // Width is reset to wrap_content on each bind.
        ViewGroup.LayoutParams params = mTvVisiableName.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvVisiableName.setLayoutParams(params);
        this.dto = dto;
        mId = dto.getId() == null ? 0 : dto.getId();
        this.ownerToken = dto.getOwnerToken() == null ? "" : dto.getOwnerToken();
        String time = OADateUtils.formatTime(dto.getCreateTime() == null ? System.currentTimeMillis() : dto.getCreateTime());
        mTvDate.setText(time);
        boolean isEquals = false;
        // Delete shows only for editable moments where the user is an admin or the creator; since
        // && binds tighter than ||, isAdmin alone satisfies the second part.
        boolean isAdminCreator = isAdmin || userInfoId != null && dto.getCreatorUid() != null && userInfoId.equals(dto.getCreatorUid());
        isEditAble = dto.getEditAble() != null && dto.getEditAble() == 1;
        mTvDelete.setVisibility(isEditAble && isAdminCreator ? View.VISIBLE : View.GONE);
        mIvAddComment.setVisibility(isEditAble ? View.VISIBLE : View.GONE);
        String visiableName = "";
        // The scope name shows only when the first scope points somewhere other than the current
        // org. With no scopes, visiableId stays the org id and the empty name is hidden; a scope
        // with a null source id becomes 0 and so is shown.
        Long orgId = WorkbenchHelper.getOrgId();
        Long visiableId = orgId;
        List<MomentScopeDTO> scopeDTOList = dto.getScopes();
        if (scopeDTOList != null && scopeDTOList.size() > 0) {
            MomentScopeDTO momentScopeDTO = scopeDTOList.get(0);
            visiableName = momentScopeDTO.getSourceName() == null ? "" : momentScopeDTO.getSourceName();
            visiableId = momentScopeDTO.getSourceId() == null ? 0 : momentScopeDTO.getSourceId();
        }
        isEquals = visiableId != null && visiableId.equals(orgId);
        mTvVisiableName.setText(visiableName == null ? "" : visiableName);
        mTvVisiableName.setVisibility(isEquals ? View.GONE : View.VISIBLE);
        // The owner token goes to the presenter before any comment is sent.
        mCommentPresent.setOwnToken(ownerToken);

        // More than 30 comments turns on detail mode: 31 gives true, 30 gives false.
        int totalComment = dto.getCommentCount() == null ? 0 : dto.getCommentCount();
        isShouldToDetail = Integer.valueOf(totalComment) > 30;
        updateCommentUI();
    }

    /**
     * 刷新评论布局
     */
    final void updateCommentUI() {
        //不可编辑时不显示评论
        if (!isEditAble) {
            // Non-editable moments hide the whole container; editable ones with a key redraw bar
            // and rows; editable ones without a key also hide it.
            mllCommentContainer.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(apiKey)) {
            updateCommentLikeBar();
            updateCommentItem();
        } else {
            mllCommentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 修改评论、点赞样式
     */
    private void updateCommentLikeBar() {
        // isLiked is refreshed before the key check, so it stays current even when the bar is not
        // drawn.
        boolean isLiked = dto.getLikeFlag() == null || dto.getLikeFlag() != 1 ? false : true;
        this.isLiked = isLiked;
        if (TextUtils.isEmpty(apiKey)) {
            return;
        }

        Integer commentCount = dto.getCommentCount() == null ? 0 : dto.getCommentCount();
        Integer likeCount = dto.getLikeCount() == null ? 0 : dto.getLikeCount();

        // The look-more link and its divider appear only in detail mode.
        mTvLookMore.setVisibility(isShouldToDetail ? View.VISIBLE : View.GONE);
        mMoreDivide.setVisibility(isShouldToDetail ? View.VISIBLE : View.GONE);

        // Builds text such as "3 条评论 · 5 人赞": each number is bold in mColor099, then a 2dp gap and
        // a label in mColor008, each piece with its own span. The dot appears only when both
        // counts are positive; with both at zero the text is empty and the container hidden.
        SpanUtils spanUtils = new SpanUtils();
        if (commentCount > 0) {
            spanUtils.append(String.valueOf(commentCount)).setForegroundColor(mColor099).setBold().setClickSpan(mCommentSpan1)
                    .appendSpace(m2Px,0).append("条评论").setForegroundColor(mColor008).setClickSpan(mCommentSpan2);
        }
        if (commentCount > 0 && likeCount > 0) {
            spanUtils.append(" · ");
        }
        if (likeCount > 0) {
            spanUtils.append(String.valueOf(likeCount)).setForegroundColor(mColor099).setBold().setClickSpan(mLikeSpan1)
                    .appendSpace(m2Px,0).append("人赞").setForegroundColor(mColor008).setClickSpan(mLikeSpan2);
        }
        mTvCommentListNum.setText(spanUtils.create());
        mllCommentContainer.setVisibility(commentCount > 0 || likeCount > 0 ? View.VISIBLE : View.GONE);
        // LinkMovementMethod lets the spans receive taps, and the transparent highlight avoids a
        // coloured block on press.
        mTvCommentListNum.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCommentListNum.setHighlightColor(Color.TRANSPARENT);
    }


    /**
     * 修改单个评论条目
     */
    private void updateCommentItem() {
        // A null list is treated as empty. Rows are removed before rebuilding, so repeated binds
        // do not stack duplicates.
        List<CommentDTO> commentDTOs = dto.getComments() == null ? new ArrayList<>() : dto.getComments();
        boolean hasComment = commentDTOs.size() > 0;
        mllComment.removeAllViews();
        mllComment.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        mCommentDividw.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        if (hasComment) {
            addCommentView(mllComment, commentDTOs);
        }
    }

    /**
     * 添加评论列表（处理点击事件）
     *
     * @param layout      根布局
     * @param commentDTOS 评论列表数据
     */
    private void addCommentView(LinearLayout layout, List<CommentDTO> commentDTOS) {
        // Builds one row per comment in list order; each row's spans capture that comment's ids,
        // with null ids read as 0.
        if (commentDTOS == null) {
            return;
        }
        layout.removeAllViews();
        for (CommentDTO commentDTO : commentDTOS) {
            String creatorName = commentDTO.getCreatorNickName() == null ? "" : commentDTO.getCreatorNickName();
            String content = commentDTO.getContent() == null ? "" : commentDTO.getContent();
            Long replyUserId = commentDTO.getReplyToUserId() == null ? 0 : commentDTO.getReplyToUserId();
            Long parentCommentId = commentDTO.getParentCommentId() == null ? 0 : commentDTO.getParentCommentId();
            String replyUserName = "";
            Long creatorId = commentDTO.getCreatorUid() == null ? 0 : commentDTO.getCreatorUid();
            Long commentId = commentDTO.getId() == null ? 0 : commentDTO.getId();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.oa_associates_comment_item, null);
            TextView tvContent = view.findViewById(R.id.tv_content);
            // 名字点击
            final ClickableSpan nameSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ContactInfoFragment.newInstance(mActivity, creatorId, null, null, true, mOrganizationId);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(mColor104);
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                }
            };
            // 回复名字点击
            final ClickableSpan replyNameSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Only a positive reply user id opens a contact page; a missing id, read as 0,
                    // does nothing.
                    if(replyUserId != null && replyUserId > 0L){
                        ContactInfoFragment.newInstance(mActivity, replyUserId, null, null, true, mOrganizationId);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(mColor104);
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                }
            };

            /**
             * 首先判断是否为回复信息，如果是则解析回复信息的人名和所回复的内容
             * 以应对不同展示样式（即 回复 xxx 样式的展示）
             */
            if (parentCommentId != null && parentCommentId > 0L) {
                // Reply text is split on the ASCII colon. For "回复AB:hi", array[0] is "回复AB",
                // parseContent is everything after the first colon ("hi", later colons kept), and
                // parseReplyName drops the first two characters to give "AB".
                String[] array = content.split(":");
                String parseContent = null;
                String parseReplyName = null;
                if (array.length > 1 && array[0].length() >= 2) {
                    replyUserName = array[0];
                    int index = replyUserName.length() + 1;
                    parseContent = content.substring(index);
                    parseReplyName = replyUserName.substring(2).trim();
                }
                // Fallback when there is no colon, the prefix is shorter than two characters, or
                // either part is empty: the creator name is prepended with no separator and only
                // the name is clickable.
                if (TextUtils.isEmpty(parseContent) || TextUtils.isEmpty(parseReplyName)) {
                    content = creatorName + content;
                    int commentNameLength = creatorName.length();
                    SpannableString spannableString = OAAssociatesStringUtils.transferred(mActivity, content);
                    spannableString.setSpan(nameSpan, 0, commentNameLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvContent.setText(spannableString);
                } else {
                    // With creator "CD" the text becomes "CD回复AB：hi"; the name span covers 0 to 2
                    // and the reply span covers 4 to 7, which includes the full-width colon.
                    // Offsets are computed on the plain content string.
                    String str = "回复";
                    parseReplyName += "：";
                    content = creatorName + str + parseReplyName + parseContent;

                    int commentNameLength = creatorName.length();
                    int replyUserNameLength = parseReplyName.length();

                    int index = commentNameLength + str.length();
                    SpannableString spannableString = OAAssociatesStringUtils.transferred(mActivity, content);
                    spannableString.setSpan(nameSpan, 0, commentNameLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(replyNameSpan, index, replyUserNameLength + index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvContent.setText(spannableString);
                }
            } else {
                // A top-level comment reads "name：text"; the span length adds 1, so for "CD" it
                // covers 0 to 3 including the colon.
                content = creatorName + "：" + content;
                int commentNameLength = creatorName.length() + 1;
                SpannableString spannableString = OAAssociatesStringUtils.transferred(mActivity, content);
                spannableString.setSpan(nameSpan, 0, commentNameLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvContent.setText(spannableString);
            }

            // 列表整体点击事件 点击自己的评论允许删除
            CustomLinkMovementMethod customLinkMovementMethod = new CustomLinkMovementMethod();
            customLinkMovementMethod.setOnTextClickListener(() -> {
                if (creatorId != LocalPreferences.getUid(mActivity)) {
                    showCommentInput();
                    String creatorRealName = commentDTO.getCreatorNickName() == null ? "" : commentDTO.getCreatorNickName();
                    ((OAAssociatesCommentPresent) mCommentPresent).setmParentCommentId(commentId);
                    ((OAAssociatesCommentPresent) mCommentPresent).setmParentCommentName(creatorRealName);
                    mForumInputDialog.clearInput("回复" + creatorRealName + "：");
                    mForumInputDialog.clearPreviewImg();
                    mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(0, R.string.delete_comment, 1));
                    new BottomDialog(mActivity, items, new BottomDialog.OnBottomDialogClickListener() {
                        @Override
                        public void onClick(BottomDialogItem item) {
                            if (item.id == 0) {
                                // Besides sending the delete request, the cache entry is removed
                                // and the comment is dropped from commentDTOS, which is the dto's
                                // own list since rows are only built when it is non-empty. The
                                // count then drops by one (3 becomes 2) before the redraw.
                                CommentRequestManager.deleteCommentRequest(((BaseFragmentActivity) mActivity), commentId, ownerToken, null);
                                OAAssociatesCache.delete(mActivity, commentId);
                                commentDTOS.remove(commentDTO);
                                int dcommentCount = dto.getCommentCount() == null ? 0 : dto.getCommentCount();
                                dto.setCommentCount(dcommentCount - 1);
                                updateCommentUI();
                            }
                        }
                    }).show();
                }
            });
            tvContent.setMovementMethod(customLinkMovementMethod);
            tvContent.setHighlightColor(Color.TRANSPARENT);
            layout.addView(view);
        }
    }

    /**
     * 删除动态弹窗
     */
    private void showDeleteDialog() {
        // Confirming sends the delete request when a key is set and otherwise hands the moment to
        // listener; cancelling only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("确定删除此动态吗？");
        builder.setCancelable(true);
        builder.setPositiveButton("确认删除", (dialog, which) -> {
            dialog.dismiss();
            if (!TextUtils.isEmpty(apiKey)) {
                deleteMomentRequest();
            } else {
                if (listener != null) {
                    listener.onDeleteMoment(dto);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 显示操作弹窗，
     * 点赞和评论
     */
    private void showOperationPopupWindow() {
        // The popup is attached to this view's parent and anchored above the add button; its
        // checked state shows the current like, and its dismissal comes back through onDismiss.
        isLiked = dto.getLikeFlag() == null || dto.getLikeFlag() != 1 ? false : true;
        mPopupWindow = new OAAssociatesOperationPopupWindow(mActivity, (ViewGroup) mView.getParent());
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setChecked(isLiked);
        mPopupWindow.showAsDropTop(mIvAddComment);
    }

    /**
     * 删除动态
     */
    private void deleteMomentRequest() {
        // This progress is hidden by the delete branches of onRestComplete, onRestError and
        // onRestStateChanged.
        showProgress("删除中");
        DeleteMomentCommand command = new DeleteMomentCommand();
        command.setAppId(mAppId);
        command.setMomentId(mId);
        command.setOrganizationId(mOrganizationId);
        DeleteMomentRequest request = new DeleteMomentRequest(mActivity, command);
        request.setId(DELETE_MOMENT_REQUEST);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 喜欢某一条动态
     */
    private void likeMomentRequest() {
        // No progress is shown and the dto changes only when onRestComplete sees LIKE_MOMENT, so a
        // failed like leaves the bar as it was.
        LikeMomentCommand command = new LikeMomentCommand();
        command.setOrganizationId(mOrganizationId);
        command.setEnterpriseMomentId(mId);
        LikeMomentRequest request = new LikeMomentRequest(mActivity, command);
        request.setId(LIKE_MOMENT);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 取消喜欢某一条动态
     */
    private void unLikeMomentRequest() {
        // Same flow as liking, tagged UNLIKE_MOMENT so the reply lowers the count.
        UnlikeMomentCommand command = new UnlikeMomentCommand();
        command.setOrganizationId(mOrganizationId);
        command.setEnterpriseMomentId(mId);
        UnlikeMomentRequest request = new UnlikeMomentRequest(mActivity, command);
        request.setId(UNLIKE_MOMENT);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void showCommentInput() {
        // The dialog and its listeners are built once; later calls only show it and the keyboard.
        if (mForumInputDialog == null) {
            mForumInputDialog = new OAAssociatesForumInputDialog((BaseFragmentActivity) mActivity, mView);
            mForumInputDialog.setOnForumInputListener(new OAAssociatesForumInputDialog.OnForumInputListener() {
                @Override
                public void sendRecord(String path, int duration) {
                    // Audio is uploaded through the presenter as AUDIO content; unlike text, the
                    // dto and rows are not updated here.
                    mForumInputDialog.dismiss();
                    mCommentPresent.upload(ContentType.AUDIO.getCode(), new Image(path), 0);

                }

                @Override
                public void sendText(String text) {
                    if (!TextUtils.isEmpty(text)) {
                        // Empty text is ignored. After handing text and images to the presenter,
                        // its cached comment is shown at once under the name "我", the count rises
                        // by one, and the cache and rows refresh.
                        mCommentPresent.sendText(text, mForumInputDialog.getImages());
                        // When the dto has no list, the comment goes into a new list that is then
                        // stored back into the dto.
                        List<CommentDTO> comments = dto.getComments() == null ? new ArrayList<>() : dto.getComments();
                        CommentDTO commentDTO = ((OAAssociatesCommentPresent) mCommentPresent).getCacheDto();
                        commentDTO.setCreatorNickName("我");
                        comments = comments == null ? new ArrayList<>() : comments;
                        comments.add(commentDTO);
                        dto.setComments(comments);
                        int commentCount = dto.getCommentCount() == null ? 0 : dto.getCommentCount();
                        dto.setCommentCount(commentCount + 1);
                        OAAssociatesCache.update(mActivity, dto, apiKey);
                        updateCommentUI();
                    }
                }
            });
            // Closing with no text resets the hint, images and reply target; text still in the box
            // is kept for the next opening.
            mForumInputDialog.setOnDismissListener((dialog) -> {
                if (TextUtils.isEmpty(mForumInputDialog.getTextContent())) {
                    mForumInputDialog.clearInput(mActivity.getString(R.string.write_comment_hint));
                    mForumInputDialog.clearPreviewImg();
                    mCommentPresent.clearParentComment();
                }
            });
        }
        mForumInputDialog.show();
        mForumInputDialog.showKeyBoard();
    }

    /**
     * Progress helpers act only when the activity is a BaseFragmentActivity and otherwise do
     * nothing.
     */
    public void showProgress(String s) {
        if (mActivity == null || !(mActivity instanceof BaseFragmentActivity))
            return;

        ((BaseFragmentActivity) mActivity).showProgress(s);
    }

    private void hideProgress() {
        if (mActivity == null || !(mActivity instanceof BaseFragmentActivity))
            return;

        ((BaseFragmentActivity) mActivity).hideProgress();
    }

    @Override
    public void showProgressMsg(String msg) {
        // The message argument is not passed on; the activity's default progress is shown.
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).showProgress();
        }
    }

    @Override
    public void dismissProgress() {
        // Closes whatever progress the activity is showing, including one opened by showProgress.
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).hideProgress();
        }
    }
}

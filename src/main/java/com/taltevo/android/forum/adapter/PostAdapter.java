/*
 * Binds forum posts from a database cursor into list rows. Each row's views are wrapped once in a
 * PostHolder stored as the view's tag. bindView rebuilds a Post from the current cursor row
 * through PostCache and fills the header, counters and tag. A PostViewController then rebuilds the
 * content and embed areas, but only when it reports a change. Clicks on the avatar, name and like
 * go through the holder's listener to profile screens or the PostHandler, behind an auth check.
 * Delete and target flags are set on the adapter and copied into each holder when it is created.
 */
package com.taltevo.android.forum.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.CursorAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.PostViewController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.forum.InteractFlag;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.PostLikeFlag;

public class PostAdapter extends CursorAdapter {

    /**
     * These labels are resolved once, when the class loads, from the application context, so that
     * context must already exist before the adapter is first touched.
     */
    public static final String sLike = ModuleApplication.getContext().getString(R.string.post_like);
    public static final String sComment = ModuleApplication.getContext().getString(R.string.post_comment);
    public static final String sForward = ModuleApplication.getContext().getString(R.string.post_flag_transport);
    public static final String sRecommend = ModuleApplication.getContext().getString(R.string.post_flag_recommand);
    public static final String sHot = ModuleApplication.getContext().getString(R.string.post_flag_hot);
    public PostHandler handler;
    public long uid;
    public long defaultForumId;
    public ListView listView;
    public LayoutInflater inflater;
    public Activity context;
    /**
     * This field is static and shared by every instance, so setCommunity overwrites it for all
     * adapters at once.
     */
    public static String sCommunity = CommunityHelper.getCommunityName();


    public static final String sOfficial = ModuleApplication.getContext().getString(R.string.post_flag_official);


    public PostAdapter(Activity context, PostHandler _handler, ListView listView) {
        // Starts with no cursor and without auto-requery; rows appear only once a cursor is
        // changed or swapped in through the CursorAdapter API.
        super(context, null, false);
        this.listView = listView;
        this.handler = _handler;
        this.context = context;
        defaultForumId = ForumHelper.getDefaultForumId();
        this.inflater = LayoutInflater.from(context);
        // The uid is read once here and passed to each new holder; the click listener rereads it
        // at click time instead.
        uid = LocalPreferences.getUid(context);
    }

    /**
     * Caches one row's views and the Post currently shown in it, and is reused whenever the
     * ListView recycles the row.
     */
    public static class PostHolder {
        public PostViewController controller;
        public RelativeLayout rltRoot;
        public LinearLayout lltContainer;
        public CircleImageView imgAvatar;
        public RelativeLayout layoutDisplayName;
        public TextView tvDisplayName;
        public TextView tvCompany;
        public TextView tvCreateTime;
        public TextView tvLike;
        public TextView tvComment;
        public TextView tvBrowser;
        public TextView tvEnroll;
        public TextView tvTag;
        public ImageView ivRecommend;
        public ViewGroup contentView;
        public ViewGroup embedView;
        public LottieAnimationView lottieLike;

        public Drawable mDrawableLink;
        public Drawable mDrawableNull;

        public long uid;
        public long defaultForumId;

        public Activity context;
        public Post post;
        public PostHandler handler;
        //set from adapter
        public boolean noDelete = false;
        public boolean noTargetDisplay = false;
        public boolean deleteAccess = false;
        public View viewDivider;
        public View mViewFunction;

        public PostHolder(View root, Activity context,
                          PostHandler handler, long uid, long defaultForumId) {

            // Each holder owns its own controller, which supplies the content and embed views for
            // that row.
            this.controller = new PostViewController(context, handler);
            this.lltContainer = (LinearLayout) root.findViewById(R.id.llt_post_item_container);
            this.contentView = (ViewGroup) root.findViewById(R.id.layout_content);
            this.embedView = (ViewGroup) root.findViewById(R.id.layout_embed);
            this.imgAvatar = (CircleImageView) root.findViewById(R.id.img_post_avatar);
            this.layoutDisplayName = root.findViewById(R.id.layout_post_display_name);
            this.tvDisplayName = (TextView) root.findViewById(R.id.tv_post_display_name);
            this.tvCompany = (TextView) root.findViewById(R.id.tv_post_company);
            this.tvCreateTime = (TextView) root.findViewById(R.id.tv_post_creat_time);
            this.tvLike = (TextView) root.findViewById(R.id.tv_post_like);
            this.tvComment = (TextView) root.findViewById(R.id.tv_post_comment);
            this.tvBrowser = root.findViewById(R.id.tv_post_browse);
            this.tvTag = root.findViewById(R.id.tv_tag);
            this.tvEnroll = root.findViewById(R.id.tv_post_enroll);
            this.ivRecommend = root.findViewById(R.id.iv_detail_recommend);
            this.mViewFunction = root.findViewById(R.id.layout_function);
            this.lottieLike = root.findViewById(R.id.lottie_post_like);
            this.viewDivider = root.findViewById(R.id.view_post_item_divider);

            // The listener fields are initialised before this constructor body runs, even though
            // they are declared below, so they are non-null here.
            this.imgAvatar.setOnClickListener(mildClickListener);
            this.tvDisplayName.setOnClickListener(mildClickListener);
            this.tvLike.setOnClickListener(mildClickListener);
            lottieLike.addAnimatorListener(animatorListener);

            this.uid = uid;
            this.defaultForumId = defaultForumId;
            this.context = context;
            this.handler = handler;

            this.imgAvatar.setConfig(new NetworkImageView.Config(1));
            // The blank drawable gets the like icon's bounds so the like text keeps its position
            // while the icon is swapped out during the animation.
            mDrawableNull = new BitmapDrawable();
            mDrawableLink = context.getResources().getDrawable(R.drawable.selector_like_post);
            mDrawableLink.setBounds(0, 0, mDrawableLink.getMinimumWidth(), mDrawableLink.getMinimumHeight());
            mDrawableNull.setBounds(0, 0, mDrawableLink.getMinimumWidth(), mDrawableLink.getMinimumHeight());
        }

        /**
         * Swaps the like text's left icon for the blank one while the animation plays and puts it
         * back at the end; cancel and repeat change nothing.
         */
        public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                lottieLike.setVisibility(View.VISIBLE);
                tvLike.setCompoundDrawables(mDrawableNull, null, null, null);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                lottieLike.setVisibility(View.INVISIBLE);
                tvLike.setCompoundDrawables(mDrawableLink, null, null, null);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };

        /**
         * Called only when the holder is first created, so later changes to the adapter's flags do
         * not reach holders already attached to rows.
         */
        public void configs(boolean noTargetDisplay, boolean noDelete, boolean deleteAccess) {
            this.noDelete = noDelete;
            this.noTargetDisplay = noTargetDisplay;
            this.deleteAccess = deleteAccess;
        }

        /**
         * Fills every header and counter field of the row from the post's DTO. Each branch sets
         * both the visible and the gone state because the row may be recycled from another post.
         */
        public void bindView(Post post) {
            this.post = post;

            PostDTO postDTO = post.getPostDTO();
            RequestManager.applyPortrait(this.imgAvatar, R.drawable.user_avatar_icon, postDTO.getCreatorAvatarUrl());

            String tag = postDTO.getTag();
            if (Utils.isNullString(tag)) {
                tvTag.setVisibility(View.GONE);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(tag);
            }

            // A null stick flag counts as not stuck.
            if (postDTO.getStickFlag() != null && postDTO.getStickFlag() == TrueOrFalseFlag.TRUE.getCode()) {
                ivRecommend.setVisibility(View.VISIBLE);
            }else {
                ivRecommend.setVisibility(View.GONE);
            }
            tvDisplayName.setText(postDTO.getCreatorNickName());

            // When the creator's org is shown, the time gets a prefix: a 20-character org name
            // yields "... " before the time, and a 10-character one a single space. Otherwise the
            // prefix stays empty and the company text is cleared.
            String prefix = "";
            Byte showCreatorOrgFlag = postDTO.getShowCreatorOrgFlag();
            if (showCreatorOrgFlag != null && postDTO.getShowCreatorOrgFlag() == TrueOrFalseFlag.TRUE.getCode() && !Utils.isNullString(postDTO.getCurrentOrgName())) {
                this.tvCompany.setText(post.getPostDTO().getCurrentOrgName());
                if (post.getPostDTO().getCurrentOrgName().length() > 16) {
                    prefix = "...";
                }
                prefix += " ";
            }else {
                this.tvCompany.setText("");
            }

            String createTime = prefix + DateUtils.formatTimeForComment(postDTO.getCreateTime().getTime(), this.context);
            this.tvCreateTime.setText(createTime);
            // Zero likes shows the like label instead of a number.
            if (postDTO.getLikeCount() == 0) {
                this.tvLike.setText(sLike);
            } else {
                this.tvLike.setText(parseCount(postDTO.getLikeCount()));
            }
            // Selected state and color follow the like flag: NONE is unselected and gray, and any
            // other code is selected.
            if (postDTO.getLikeFlag() == PostLikeFlag.NONE.getCode()) {
                this.tvLike.setSelected(false);
                this.tvLike.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_gray_dark));
            } else {
                this.tvLike.setSelected(true);
                this.tvLike.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_016));
            }

            tvBrowser.setText("浏览 " + parseCount(postDTO.getViewCount()));
            int spacingXlarge = context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
            int spacingMedium = context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_medium);
            // Embed type 2 is laid out as an activity. The enroll count is read from the embedded
            // JSON, and a null count shows as 0. The browse, like and comment counters are hidden,
            // and padding moves from the container to the name and function rows.
            if (this.post.getEmbedViewType() == 2){
                tvEnroll.setVisibility(View.VISIBLE);
                ActivityDTO activityDTO = GsonHelper.fromJson(postDTO.getEmbeddedJson(), ActivityDTO.class);
                int count = 0;
                if (activityDTO.getEnrollUserCount() != null) {
                    count = activityDTO.getEnrollUserCount().intValue();
                }
                tvEnroll.setText(count + "人报名");

                tvBrowser.setVisibility(View.GONE);
                tvLike.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);

                lltContainer.setPadding(0, spacingXlarge, 0, spacingXlarge);
                layoutDisplayName.setPadding(spacingXlarge, 0, spacingXlarge, spacingMedium);
                mViewFunction.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_small), spacingXlarge, 0);
            }else {
                tvEnroll.setVisibility(View.GONE);

                tvBrowser.setVisibility(View.VISIBLE);
                // While the like animation runs, the like text's visibility is left untouched.
                if (!lottieLike.isAnimating()){
                    tvLike.setVisibility(View.VISIBLE);
                }
                // This VISIBLE is overridden a few steps later by the interact flag: comments show
                // only when it maps to SUPPORT.
                tvComment.setVisibility(View.VISIBLE);

                lltContainer.setPadding(spacingXlarge, spacingXlarge, spacingXlarge, spacingXlarge);
                layoutDisplayName.setPadding(0, 0, 0, spacingMedium);
                mViewFunction.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_small), 0, 0);

                //判断是否开启评论
                tvComment.setVisibility(InteractFlag.fromCode(postDTO.getInteractFlag()) == InteractFlag.SUPPORT ? View.VISIBLE : View.GONE);
            }

            // The comment count follows the same label-for-zero rule as likes.
            if (postDTO.getChildCount() == 0) {
                this.tvComment.setText(sComment);
            } else {
                this.tvComment.setText(parseCount(postDTO.getChildCount()));
            }
        }

        /**
         * Null gives "0" and anything above 1000 gives "1000+", so 1000 prints as is while 1001
         * prints as 1000+.
         */
        private String parseCount(Long count) {
            if (null == count) {
                return "0";
            }
            if (count > 1000) {
                return "1000+";
            }
            return String.valueOf(count);
        }

        /**
         * Clears both containers and re-adds the controller's current views, hiding a container
         * when the controller has no view for it.
         */
        public void onContentTypeChanged() {
            View v_content = controller.getContentView();
            View v_embed = controller.getEmbedView();
            this.contentView.removeAllViews();
            this.embedView.removeAllViews();
            if (null != v_content) {
                this.contentView.addView(v_content);
                this.contentView.setVisibility(View.VISIBLE);
            } else {
                this.contentView.setVisibility(View.GONE);
            }
            if (null != v_embed) {
                this.embedView.addView(v_embed);
                this.embedView.setVisibility(View.VISIBLE);
            } else {
                this.embedView.setVisibility(View.GONE);
            }
        }

        /**
         * Ignores clicks unless the auth check passes, then dispatches on the clicked view's id;
         * each handled id returns, so only one action runs.
         */
        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!AccessController.verify(context, Access.AUTH)) {
                    return;
                }
                if (v.getId() == R.id.img_post_avatar || v.getId() == R.id.tv_post_display_name) {
                    // Compares the stored uid with the creator at click time: if they are equal it
                    // opens the user's own profile editor, otherwise the creator's info page.
                    long context_uid = LocalPreferences.getUid(context);
                    long post_uid = post.getPostDTO().getCreatorUid();
                    boolean myself = (context_uid == post_uid);
                    if (myself) {
                        MyProfileEditorActivity.actionActivity(context);
                    } else {
                        UserInfoActivity.actionActivity(context, post.getPostDTO().getCreatorUid());
                    }
                    return;
                }
                if (v.getId() == R.id.tv_post_delete) {
                    handler.delete(post);
                    return;
                }
                if (v.getId() == R.id.tv_post_like) {
                    // If the post is not yet liked, sends a like and plays the animation; if it is
                    // already liked, cancels the like with no animation.
                    if (post.getPostDTO().getLikeFlag() == PostLikeFlag.NONE.getCode()) {
                        handler.like(post);
                        lottieLike.setVisibility(View.VISIBLE);
                        lottieLike.playAnimation();
                    } else {
                        handler.cancelLike(post);
                    }
                    return;
                }
            }
        };
    }


    /**
     * Returns the holder cached in the row's tag, creating, configuring and attaching one on the
     * first bind of that view.
     */
    private PostHolder getHolder(View root, Activity context, PostHandler handler) {
        PostHolder holder = (PostHolder) root.getTag();
        if (null == holder) {
            holder = new PostHolder(root, context, handler, uid, defaultForumId);
            holder.configs(this.noTargetDisplay, this.noDelete, this.deleteAccess);
            root.setTag(holder);
        }
        return holder;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // ListView check positions count header rows, so the cursor row is shifted by the header
        // count: with two headers, cursor row 3 is list position 5. A checked row is disabled.
        int position = listView.getHeaderViewsCount();
        int count = cursor.getPosition();
        boolean selected = listView.isItemChecked(count + position);
        view.setEnabled(!selected);
        // Rebuilds a Post from the row; getItem moves the cursor to its own current position, so
        // the cursor stays on this row.
        Post post = getItem(cursor.getPosition());
        if (null != post) {
            PostHolder holder = getHolder(view, this.context, handler);
            holder.bindView(post);
            // The content and embed areas are rebuilt only when the controller reports that
            // binding changed them.
            if (holder.controller.bindData(post)) {
                holder.onContentTypeChanged();
            }
        }
    }

    /**
     * Returns 0 when there is no open cursor; otherwise moves the cursor to the row and returns
     * that row's post id.
     */
    @Override
    public long getItemId(int position) {
        Cursor c = getCursor();
        if (null == c || c.isClosed()) {
            return 0;
        }
        c.moveToPosition(position);
        return PostCache.getPostId(c);
    }

    /**
     * Builds a new Post from the row on each call, or returns null when there is no open cursor.
     */
    @Override
    public Post getItem(int position) {
        Cursor c = getCursor();
        if (null == c || c.isClosed()) {
            return null;
        }
        c.moveToPosition(position);
        return PostCache.build(c);
    }

    /**
     * Each call builds a Post just to pick the controller's view type for it.
     */
    @Override
    public int getItemViewType(int position) {
        return PostViewController.getViewType(getItem(position));
    }

    @Override
    public int getViewTypeCount() {
        return PostViewController.getViewTypeCount();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Every view type inflates the same layout; the type only keeps recycled rows of different
        // kinds apart.
        return inflater.inflate(R.layout.post_item, parent, false);
    }

    /**
     * Like the other flag setters, this affects only holders created afterwards.
     */
    public void noDelete(boolean no) {
        this.noDelete = no;
    }

    public void noTargetDisplay(boolean no) {
        this.noTargetDisplay = no;
    }

    public void setCommunity(String name) {
        PostAdapter.sCommunity = name;
    }

    /**
     * These defaults are copied into each new holder through configs.
     */
    public boolean noDelete = false;
    public boolean noTargetDisplay = false;
    public boolean deleteAccess = false;

    public void setDeleteAccess(boolean access) {
        this.deleteAccess = access;
    }

}

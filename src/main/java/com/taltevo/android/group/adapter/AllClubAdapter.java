/*
 * Renders a paged list of clubs in a RecyclerView, with an optional search header in slot 0 and a
 * loading footer in the last slot. Item rows show a club's avatar, name, member count, approval
 * icon and join button. Tapping a row opens the club detail. Tapping join opens the detail for a
 * joined club, opens a join-request screen for a club that needs verification, and otherwise sends
 * a join request. The request's id carries the data index, so onRestComplete can mark that club
 * active, redraw its row, raise the joined count and post a RefreshClubEvent. Positions depend on
 * mStyle, so it has to be set before rows are bound.
 */
package com.taltevo.android.group.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.group.SearchClubActivity;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.IndicatorView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllClubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RestCallback {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * These style values are instance constants; the setter receives one of them and it decides
     * whether a header row exists.
     */
    public final int STYLE_NO_SEARCH = 0;
    public final int STYLE_WITH_SEARCH = 1;
    public Activity mActivity;
    public Context mContext;
    public List<GroupDTO> mGroupDTOs;
    /**
     * Starts as true, so the footer spinner stays hidden until paging is switched on.
     */
    public boolean isStopLoadingMore = true;
    public ClubType clubType;
    /**
     * Defaults to 0, which equals STYLE_NO_SEARCH, so there is no header unless setStyle is
     * called.
     */
    public int mStyle;

    /**
     * The empty list built first is replaced by the caller's list, so the adapter reads the
     * caller's list directly and sees its changes after a notify call.
     */
    public AllClubAdapter(Activity activity, Context context, List<GroupDTO> groupDTOs, ClubType clubType) {
        this.mGroupDTOs = new ArrayList<>();
        this.mActivity = activity;
        this.mContext = context;
        this.mGroupDTOs = groupDTOs;
        this.clubType = clubType;
    }

    /**
     * The id is a data index, not an adapter position. onRestComplete reads it back to find the
     * club.
     */
    private void requestToJoin(final Context context, final Long groupId, String requestText, int id) {
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(groupId);

        // The text is set on the command only when Utils.isNullString rejects it. The join button
        // always passes an empty string.
        if (!Utils.isNullString(requestText)) {
            cmd.setRequestText(requestText);
        }

        final RestRequestBase request = new RequestToJoinRequest(context, cmd);
        request.setId(id);
        // This adapter is the callback, so onRestComplete hides the progress shown below.
        // onRestError hides it as well.
        request.setRestCallback(this);
        // Progress is shown only for a BaseFragmentActivity host. Both callbacks repeat the same
        // check, so showing and hiding stay paired.
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).showProgress();
        }
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown viewType returns null. getItemViewType produces only the three declared
        // types.
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_frame, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_all_club, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // With a search header, adapter position 3 maps to data index 2. Without this shift
            // the header slot would consume the first club.
            if (mStyle == STYLE_WITH_SEARCH) {
                position -= 1;
            }
            GroupDTO groupDTO = mGroupDTOs.get(position);
            ViewHolder mHolder = ((ViewHolder) holder);
            // The tags store the data index, so the click listeners find the club without
            // reapplying the header offset.
            mHolder.mContainer.setTag(position);
            mHolder.mJoin.setTag(position);
            RequestManager.applyPortrait(mHolder.mLogo, groupDTO.getAvatarUrl());
            if(!TextUtils.isEmpty(groupDTO.getName())) {
                // The trimmed name is parsed as HTML, so any tags in it render as styling rather
                // than as literal text.
                mHolder.mName.setText(Html.fromHtml(groupDTO.getName().trim()));
            } else {
                mHolder.mName.setText("");
            }
            // The join button's look is reset in both branches because recycled holders keep the
            // previous row's styling.
            if (ClubHelper.isJoined(groupDTO)) {
                mHolder.mJoin.setBackgroundResource(R.drawable.shape_rounded_rectangle_transparent_with_stroke);
                mHolder.mJoin.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
                mHolder.mJoin.setText("√  已加入");
            } else {
                mHolder.mJoin.setBackgroundResource(R.drawable.sdk_selector_circle_theme);
                mHolder.mJoin.setTextColor(mContext.getResources().getColor(R.color.text_color));
                mHolder.mJoin.setText("+  加入");
            }

            // The member unit comes from the adapter's clubType, not from the club's own type.
            // Without a count, the line is removed from the layout.
            if (groupDTO.getMemberCount() != null) {
                mHolder.mCount.setText("已加入" + groupDTO.getMemberCount() + ClubHelper.getMemberUnit(clubType));
                mHolder.mCount.setVisibility(View.VISIBLE);
            } else {
                mHolder.mCount.setVisibility(View.GONE);
            }

            // The icon is shown only when the join policy code equals NEED_APPROVE.
            if (groupDTO.getJoinPolicy() == GroupJoinPolicy.NEED_APPROVE.getCode()) {
                mHolder.mImgJoinPolicy.setVisibility(View.VISIBLE);
            } else {
                mHolder.mImgJoinPolicy.setVisibility(View.GONE);
            }

            // Only the last club hides its divider. INVISIBLE keeps the divider's space, so the
            // row height does not change.
            if (position == (mGroupDTOs.size() - 1)) {
                mHolder.mDivider.setVisibility(View.INVISIBLE);
            } else {
                mHolder.mDivider.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Example: 5 clubs give 6 slots without search and 7 with search. An empty list still has 1 or
     * 2 slots, for the footer and the header.
     */
    @Override
    public int getItemCount() {
        //分页加载时，底部一条必须占用一个位置
        if (mStyle == STYLE_NO_SEARCH) {
            return mGroupDTOs.size() + 1;
        }
        return mGroupDTOs.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test runs first. With search and no clubs, position 0 is the header and
        // position 1 is the footer. Without search and no clubs, position 0 is the footer.
        if (mStyle == STYLE_WITH_SEARCH && position == 0) {
            return TYPE_HEADER;
        } else if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;

    }

    /**
     * The whole list is redrawn so the footer picks up the new flag. Passing true hides the
     * spinner.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restResponseBase) {
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).hideProgress();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).hideProgress();
        }
        // This is the data index stored by requestToJoin, not an adapter position.
        int position = request.getId();
        final GroupDTO groupDTO = mGroupDTOs.get(position);
        // This local shadows the field and uses the club's own type. The joined count and the
        // event are therefore keyed by that club's type.
        final ClubType clubType = ClubType.fromCode(groupDTO.getClubType());
        // Clubs that need verification are left unchanged here. The click handler sends those
        // clubs to a request screen instead.
        if (!ClubHelper.isNeedVerify(groupDTO)) {
            groupDTO.setMemberStatus(GroupMemberStatus.ACTIVE.getCode());
            // The header offset is added back to turn the data index into the adapter position to
            // redraw.
            notifyItemChanged(mStyle == STYLE_WITH_SEARCH ? position + 1 : position);
            // The per-type joined count is raised locally by one rather than fetched again.
            ClubHelper.setJoinedCount(clubType, ClubHelper.getJoinedCount(clubType) + 1);
            EventBus.getDefault().post(new RefreshClubEvent(clubType, false));
            ToastManager.show(mActivity, "加入成功");
        }
        return false;
    }

    /**
     * Does not notify. Changing the style after rows are bound leaves positions shifted until the
     * next full refresh.
     */
    public void setStyle(int style) {
        mStyle = style;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public IndicatorView progressBar;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.loading_view);
        }

        /**
         * Changes only the loading indicator's visibility, not the footer row's view.
         */
        public void setVisibility(int visibility) {
            progressBar.setVisibility(visibility);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mLayoutSearch;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mLayoutSearch = itemView.findViewById(R.id.layout_search);
            // The search screen gets the adapter's clubType code, so clubType must be non-null
            // when the header is clicked.
            mLayoutSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 搜索
                    SearchClubActivity.actionActivity(mContext, 1, null, clubType.getCode());
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mContainer;
        public NetworkImageView mLogo;
        public TextView mName;
        public TextView mCount;
        public TextView mJoin;
        public ImageView mImgJoinPolicy;
        public View mDivider;

        /**
         * Listeners are attached once per holder. They read the position from the view tag set at
         * bind time, so a recycled holder acts on its current club.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            mContainer = itemView.findViewById(R.id.container);
            mLogo = itemView.findViewById(R.id.logo);
            mLogo.setConfig(new NetworkImageView.Config(1));
            mName = itemView.findViewById(R.id.name);
            mCount = itemView.findViewById(R.id.count);
            mImgJoinPolicy = itemView.findViewById(R.id.img_join_policy);
            mJoin = itemView.findViewById(R.id.join);
            mDivider = itemView.findViewById(R.id.divider);
            mContainer.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    int position = (int) view.getTag();
                    GroupDTO temp = mGroupDTOs.get(position);
                    ClubDetailActivity.actionActivity(mContext, temp.getId());
                }
            });

            mJoin.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // When the AUTH check fails, nothing more happens on this click.
                    if (!AccessController.verify(mActivity, Access.AUTH)) {
                        return;
                    }
                    int position = (int) view.getTag();
                    GroupDTO temp = mGroupDTOs.get(position);
                    // The order matters: joined clubs go to their detail, clubs needing
                    // verification go to the request screen, and only the rest are joined
                    // directly.
                    if (ClubHelper.isJoined(temp)) {//已加入
                        ClubDetailActivity.actionActivity(mContext, temp.getId());
                        return;
                    }
                    if (ClubHelper.isNeedVerify(temp)) {
                        ClubHelper.actionJoinClubRequestActivity(mContext, ClubType.fromCode(temp.getClubType()), temp.getId());
                        return;
                    }
                    // The text is empty and the position is the data index. The response is
                    // handled by this adapter's onRestComplete.
                    requestToJoin(view.getContext(), temp.getId(), "", position);
                }
            });
        }
    }
}

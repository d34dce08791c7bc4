/*
 * Shows a group's members in a RecyclerView, with a search header row first and a load-more footer
 * row last, and section titles, ordinary member rows and enterprise-representative rows in
 * between. It also turns taps on rows into actions that depend on roles. getItemViewType maps each
 * adapter position to the backing MemberItem list through getCurPosition, and onCreateViewHolder
 * and onBindViewHolder then pick the matching holder. Taps go to clickItem, which compares the
 * viewer role and transfer mode set by setParams with the tapped member's role, then opens a
 * profile, a bottom action sheet or a transfer confirmation. Actions send REST requests with this
 * adapter as the callback, and onRestComplete routes each result by request id to EventBus events
 * so that other screens refresh or close.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.SearchClubActivity;
import com.taltevo.android.group.event.FinishClubEvent;
import com.taltevo.android.group.event.FinishMemberEvent;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.event.RefreshClubMemberEvent;
import com.taltevo.android.group.model.MemberItem;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.InviteToBeAdminRequest;
import com.taltevo.android.rest.group.RevokeAdminRoleRequest;
import com.taltevo.android.rest.group.RevokeGroupMemberRequest;
import com.taltevo.android.rest.group.TransferCreatorPrivilegeRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.InviteToBeAdminCommand;
import com.taltevo.rest.group.RevokeAdminRoleCommand;
import com.taltevo.rest.group.RevokeGroupMemberCommand;
import com.taltevo.rest.group.TransferCreatorPrivilegeCommand;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements RestCallback itself, so every request it sends reports back to onRestComplete or
 * onRestError. The context must be a BaseFragmentActivity, because each request helper and both
 * result callbacks cast to it to show or hide progress.
 */
public class MemberRecyclerAdapter extends RecyclerView.Adapter implements RestCallback {

    /**
     * Ids of the bottom sheet entries built in createBottomDialog. Its listener switches on these
     * values, so each must stay distinct.
     */
    public final int INDEX_CANCEL_ADMIN = 1;
    public final int INDEX_SEE_HOMEPAGE = 2;
    public final int INDEX_REMOVE_USER = 3;
    public final int INDEX_SETTING_ADMIN = 4;

    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * Controls whether the header row shows its search box. The header row itself is always
     * counted as a row.
     */
    public boolean isShowHeaderView;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM_GROUP = 1;
    public static final int TYPE_ITEM_CHILD_NORMAL = 2;
    public static final int TYPE_ITEM_CHILD_GUILD = 3;
    public static final int TYPE_FOOTER = 4;
    /**
     * When true, the footer's loading view is hidden. The value is read at bind time, so a change
     * shows only after the footer is rebound.
     */
    public boolean isStopLoadingMore;


    /**
     * Club type passed to the search screen and carried in every EventBus event posted after a
     * request.
     */
    public ClubType type;

    /**
     * The constructor replaces this with the caller's list reference, so changes the caller makes
     * to that list are seen here once the adapter is notified.
     */
    public ArrayList<MemberItem> items = new ArrayList<>();

    /**
     * These three fields are set through setParams. clickItem reads isTransfer and appRole at tap
     * time, while the header reads all three at bind time.
     */
    public boolean isTransfer;
    public Long groupId;
    public Long appRole;

    public MemberRecyclerAdapter(Context context, ArrayList<MemberItem> items, ClubType type) {
        mContext = context;
        this.items = items;
        this.mInflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // Adds one row each for the header and the footer, so an empty list still gives 2 rows.
        // For example, 3 items give 5 positions: 0 is the header, 4 is the footer, and 1 to 3 map
        // to items 0 to 2.
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer positions are checked first because they have no backing item;
        // getCurPosition(0) would give -1.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else if (items.get(getCurPosition(position)).type == 2) {
            if (items.get(getCurPosition(position)).groupMemberDTO == null ||
                    items.get(getCurPosition(position)).groupMemberDTO.getMemberRole() == null ||
                    items.get(getCurPosition(position)).groupMemberDTO.getMemberRole() != 4) {
                return TYPE_ITEM_CHILD_GUILD;
            }
            return TYPE_ITEM_CHILD_NORMAL;
        } else if (items.get(getCurPosition(position)).type == 1) {
            return TYPE_ITEM_CHILD_NORMAL;
        } else {
            return TYPE_ITEM_GROUP;
        }
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, which onCreateViewHolder chose from the same view type, so
        // each item row reaches the binder that matches its layout.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindView(groupId, appRole, isTransfer, isShowHeaderView);
        } else if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).bindView(items.get(getCurPosition(position)), position);
        } else if (holder instanceof GuildViewHolder) {
            ((GuildViewHolder) holder).bindView(items.get(getCurPosition(position)), position);
        } else if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).bindView(items.get(getCurPosition(position)));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the five types that getItemViewType returns are handled; any other value leaves h
        // null.
        RecyclerView.ViewHolder h = null;
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = mInflater.inflate(R.layout.layout_search_frame, parent, false);
                h = new HeaderViewHolder(view);
                break;
            case TYPE_ITEM_GROUP:
                view = mInflater.inflate(R.layout.layout_list_club_member_group, parent, false);
                h = new GroupViewHolder(view);
                break;
            case TYPE_ITEM_CHILD_NORMAL:
                view = mInflater.inflate(R.layout.simple_list_item, parent, false);
                h = new NormalViewHolder(view);
                break;
            case TYPE_ITEM_CHILD_GUILD:
                view = mInflater.inflate(R.layout.layout_list_club_member_guild, parent, false);
                h = new GuildViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = mInflater.inflate(R.layout.recycler_load_more, parent, false);
                h = new FooterViewHolder(view);
                break;
            default:
                break;
        }
        return h;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public View layoutSearch;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            layoutSearch = itemView.findViewById(R.id.layout_search);
        }

        /**
         * The arguments are copied from adapter fields at bind time, so a later setParams call
         * takes effect only after the header is rebound.
         */
        public void bindView(final Long groupId, final Long appRole, final boolean isTransfer, boolean isShowHeaderView) {
            if (isShowHeaderView) {
                layoutSearch.setVisibility(View.VISIBLE);
                layoutSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // putLong takes a primitive, so groupId and appRole must be non-null by
                        // the time the search box is tapped, or unboxing throws.
                        bundle.putLong("group_id", groupId);
                        bundle.putLong("member_role", appRole);
                        bundle.putBoolean("is_transfer", isTransfer);
                        SearchClubActivity.actionActivity(mContext, 2, bundle, type.getCode());
                    }
                });
            } else {
                layoutSearch.setVisibility(View.GONE);
            }
        }
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvSectionName;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mTvSectionName = (TextView) itemView.findViewById(R.id.tv_section_name);

        }

        public void bindView(MemberItem item) {
            mTvSectionName.setText(item.text);
        }
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvName;
        public CircleImageView mAvatar;
        public View mDivider;

        public NormalViewHolder(View itemView) {
            super(itemView);

            mTvName = (TextView) itemView.findViewById(R.id.name);
            mAvatar = (CircleImageView) itemView.findViewById(R.id.avater);
            mDivider = itemView.findViewById(R.id.divider);
        }

        public void bindView(final MemberItem item, final int position) {
            // A row without a member DTO keeps whatever text, avatar and listener its recycled
            // view last had.
            if (item == null || item.groupMemberDTO == null) {
                return;
            }

            mTvName.setText(item.groupMemberDTO.getMemberNickName());


            RequestManager.applyPortrait(mAvatar, R.drawable.user_avatar_icon, item.groupMemberDTO.getMemberAvatarUrl());

            // Hides the divider when the next row is a section title. For example, an item at
            // position 3 followed by a section title at 4 shows no divider, while the footer after
            // the last item leaves it visible.
            int nextPosition = position + 1;
            if (nextPosition < getItemCount()) {
                if (MemberRecyclerAdapter.this.getItemViewType(nextPosition) == TYPE_ITEM_GROUP) {
                    mDivider.setVisibility(View.GONE);
                } else {
                    mDivider.setVisibility(View.VISIBLE);
                }
            } else {
                mDivider.setVisibility(View.GONE);
            }

            // The listener captures the position from bind time and converts it to an item index
            // only when clicked.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    clickItem(getCurPosition(position));
                }
            });
        }

    }

    public class GuildViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvCompany;
        public CircleImageView mAvatar;
        public View mDivider;

        public GuildViewHolder(View itemView) {
            super(itemView);

            mTvCompany = (TextView) itemView.findViewById(R.id.tv_company);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mAvatar = (CircleImageView) itemView.findViewById(R.id.avater);
            mDivider = itemView.findViewById(R.id.divider);

        }

        public void bindView(final MemberItem item, final int position) {
            // Also requires the guild apply DTO, since the name, organization and avatar all come
            // from it.
            if (item == null || item.groupMemberDTO == null || item.groupMemberDTO.getGuildApplyDTO() == null) {
                return;
            }

            mTvName.setText("企业代表：" + item.groupMemberDTO.getGuildApplyDTO().getName());

            if (item.groupMemberDTO != null && item.groupMemberDTO.getGuildApplyDTO() != null) {
                mTvCompany.setText(item.groupMemberDTO.getGuildApplyDTO().getOrganizationName());
            }
            RequestManager.applyPortrait(mAvatar, R.drawable.user_avatar_icon, item.groupMemberDTO.getGuildApplyDTO().getAvatarUrl());

            int nextPosition = position + 1;
            if (nextPosition < getItemCount()) {
                if (MemberRecyclerAdapter.this.getItemViewType(nextPosition) == TYPE_ITEM_GROUP) {
                    mDivider.setVisibility(View.GONE);
                } else {
                    mDivider.setVisibility(View.VISIBLE);
                }
            } else {
                mDivider.setVisibility(View.GONE);
            }

            // Uses the same bind-time position capture as NormalViewHolder.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    clickItem(getCurPosition(position));
                }
            });
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public View loadingView;

        public FooterViewHolder(View view) {
            super(view);
            loadingView = view.findViewById(R.id.loading_view);
        }

        public void setVisibility(int isVisibility) {
            loadingView.setVisibility(isVisibility);
        }
    }

    /**
     * Does not notify the adapter; the footer picks up the new value the next time it is bound.
     */
    public void setStopLoadingMore(boolean isStopLoadingMore) {
        this.isStopLoadingMore = isStopLoadingMore;
    }

    /**
     * In transfer mode, any tapped member can become the new creator after confirmation. Otherwise
     * the outcome depends on appRole and the member's role. Nothing happens when the DTO, its role
     * or appRole is null, or when the pair of roles is not listed below.
     */
    private void clickItem(int position) {
        final MemberItem item = items.get(position);

        if (!isTransfer) {
            if (item.groupMemberDTO != null && item.groupMemberDTO.getMemberRole() != null) {
                if (this.appRole != null) {
                    // For viewer role 4, tapping a role-4 member opens the profile editor, and
                    // tapping role 5 or 7 opens the action sheet with the admin toggle.
                    if (this.appRole == 4) {
                        if (item.groupMemberDTO.getMemberRole() == 4) {
                            //me
                            MyProfileEditorActivity.actionActivity(mContext);
                        } else if (item.groupMemberDTO.getMemberRole() == 5 || item.groupMemberDTO.getMemberRole() == 7) {
                            createBottomDialog(this.appRole, item.groupMemberDTO);
                        }
                    } else if (this.appRole == 5) {
                        if (item.groupMemberDTO.getMemberRole() == 4) {
                            UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                        } else if (item.groupMemberDTO.getMemberRole() == 5) {
                            if (item.groupMemberDTO.getMemberId() != LocalPreferences.getUid(mContext)) {
                                UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                            } else {
                                MyProfileEditorActivity.actionActivity(mContext);
                            }
                        } else if (item.groupMemberDTO.getMemberRole() == 7) {
                            createBottomDialog(this.appRole, item.groupMemberDTO);
                        }
                    }  else if (this.appRole == 7) {
                        if (item.groupMemberDTO.getMemberRole() == 4) {
                            UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                        } else if (item.groupMemberDTO.getMemberRole() == 5) {
                            UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                        } else if (item.groupMemberDTO.getMemberRole() == 7) {
                            if (item.groupMemberDTO.getMemberId() != LocalPreferences.getUid(mContext)) {
                                UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                            } else {
                                MyProfileEditorActivity.actionActivity(mContext);
                            }
                        }
                    }
                }
            }
        } else {
            // The cancel button has no listener, so it only closes the dialog. Only the positive
            // button sends the transfer request, using the tapped member's group id and member id.
            new AlertDialog.Builder(mContext)
                    .setTitle("确定转让？")
                    .setMessage("转让后创建者身份被转移")
                    .setNegativeButton("取消",null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            transferCreatorPrivilege(item.groupMemberDTO.getGroupId(), item.groupMemberDTO.getMemberId());
                        }
                    })
                    .create()
                    .show();
        }
    }

    // Adapter position 0 is the header, so list items are shifted by one
    private int getCurPosition(int position) {
        return position - 1;
    }

    /**
     * Only viewer role 4 gets an admin toggle: a role-5 member gets the cancel-admin entry and a
     * role-7 member gets the set-admin entry. The homepage and remove entries are always added, so
     * a role-5 viewer sees just those two.
     */
    private void createBottomDialog(Long appRole, final GroupMemberDTO groupMemberDTO) {
        if (appRole == null || groupMemberDTO == null) {
            return;
        }

        // This local list shadows the adapter's items field inside this method.
        ArrayList<BottomDialogItem> items = new ArrayList<>();
        if (appRole == 4) {
            if (groupMemberDTO.getMemberRole() == 5) {
                items.add(new BottomDialogItem(INDEX_CANCEL_ADMIN, "取消管理员"));
            } else if (groupMemberDTO.getMemberRole() == 7) {
                items.add(new BottomDialogItem(INDEX_SETTING_ADMIN, "设置管理员"));
            }
        }

        items.add(new BottomDialogItem(INDEX_SEE_HOMEPAGE, "查看主页"));
        items.add(new BottomDialogItem(INDEX_REMOVE_USER, "移除成员", 1));

        BottomDialog bottomDialog = new BottomDialog(mContext, items, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                switch (item.id) {
                    case INDEX_CANCEL_ADMIN:
                        // Each admin or remove action passes an empty string as the reason or
                        // invitation text.
                        revokeAdminRole(groupMemberDTO.getGroupId(), groupMemberDTO.getMemberId(), "");
                        break;
                    case INDEX_SEE_HOMEPAGE:
                        UserInfoActivity.actionActivity(mContext, groupMemberDTO.getMemberId());
                        break;
                    case INDEX_SETTING_ADMIN:
                        inviteToBeAdmin(groupMemberDTO.getGroupId(), groupMemberDTO.getMemberId(), "");
                        break;
                    case INDEX_REMOVE_USER:
                        revokeMember(groupMemberDTO.getGroupId(), groupMemberDTO.getMemberId(), "");
                        break;
                }
            }
        });
        bottomDialog.show();
    }


    /**
     * Each request helper shows progress, builds its command, tags the request with a fixed id
     * that onRestComplete switches on, and passes it to RestRequestManager with this adapter. The
     * ids are 111 for remove, 112 for revoke admin, 113 for invite admin and 115 for transfer.
     */
    private void inviteToBeAdmin(Long groupId, Long userId, String invitationText) {
        ((BaseFragmentActivity) mContext).showProgress("操作中...");
        InviteToBeAdminCommand cmd = new InviteToBeAdminCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(userId);
        cmd.setInvitationText(invitationText);
        InviteToBeAdminRequest request = new InviteToBeAdminRequest(mContext, cmd);
        // This id must match the case in onRestComplete, or the success toast and refresh event
        // are not posted.
        request.setId(113);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void revokeAdminRole(Long groupId, Long userId, String revokeText) {
        ((BaseFragmentActivity) mContext).showProgress("操作中...");
        RevokeAdminRoleCommand cmd = new RevokeAdminRoleCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(userId);
        cmd.setRevokeText(revokeText);
        RevokeAdminRoleRequest request = new RevokeAdminRoleRequest(mContext, cmd);
        request.setId(112);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void revokeMember(Long groupId, Long userId, String revokeText) {
        ((BaseFragmentActivity) mContext).showProgress("操作中...");
        RevokeGroupMemberCommand cmd = new RevokeGroupMemberCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(userId);
        cmd.setRevokeText(revokeText);
        RevokeGroupMemberRequest request = new RevokeGroupMemberRequest(mContext, cmd);
        request.setId(111);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void transferCreatorPrivilege(Long groupId, Long userId) {
        ((BaseFragmentActivity) mContext).showProgress("操作中...");
        TransferCreatorPrivilegeCommand cmd = new TransferCreatorPrivilegeCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(userId);
        TransferCreatorPrivilegeRequest request = new TransferCreatorPrivilegeRequest(mContext, cmd);
        // Id 115 leads to the closing events in onRestComplete instead of a list refresh.
        request.setId(115);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        ((BaseFragmentActivity) mContext).hideProgress();
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ((BaseFragmentActivity) mContext).hideProgress();

        // Ids not listed here still hide progress but post nothing. A removal refreshes both the
        // member list and the club data, while admin changes refresh only the member list.
        switch (request.getId()) {
            case 111:
                EventBus.getDefault().post(new RefreshClubMemberEvent(type));
                ToastManager.show(mContext, "移除成功！");
                EventBus.getDefault().post(new RefreshClubEvent(type));
                break;
            case 112:
            case 113:
                EventBus.getDefault().post(new RefreshClubMemberEvent(type));
                ToastManager.show(mContext, "操作成功！");
                break;
            case 115:
                // A creator transfer shows no toast. It posts events that finish the club and
                // member screens and refresh the club, each tagged with the club type.
                EventBus.getDefault().post(new FinishClubEvent(type));

                EventBus.getDefault().post(new RefreshClubEvent(type));
                EventBus.getDefault().post(new FinishMemberEvent(type));
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }


    /**
     * The parameter order is isTransfer, appRole, groupId. No refresh is triggered, so the header
     * picks up the new values only after it is rebound.
     */
    public void setParams(boolean isTransfer, Long appRole, Long groupId) {
        this.isTransfer = isTransfer;
        this.groupId = groupId;
        this.appRole = appRole;
    }


    /**
     * Like setStopLoadingMore, this only stores the flag; the header reads it on its next bind.
     */
    public void setShowHeaderView(boolean isShowHeaderView) {
        this.isShowHeaderView = isShowHeaderView;
    }
}

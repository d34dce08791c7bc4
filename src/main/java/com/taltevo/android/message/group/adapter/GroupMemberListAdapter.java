/*
 * A RecyclerView adapter that lists group members from a database cursor, with an optional header
 * row (search, add and delete actions), the member rows, and a loading footer that is always the
 * last row. Header clicks are passed to the caller's Handler as message codes 0, 1 and 2. Member
 * rows either toggle a shared selection list (checkable mode) or open a profile screen. The
 * setters for the header, the delete action and the footer state call notifyDataSetChanged, so
 * every visible row rebinds with the new flags.
 */
package com.taltevo.android.message.group.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.GroupMembersCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.vendor.main.adapter.CursorRecyclerAdapter;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.ArrayList;

public class GroupMemberListAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * These fields are public and read directly by the inner holders, which capture the enclosing
     * adapter, so changes made through the setters below reach existing holders on their next
     * bind.
     */
    public LayoutInflater mInflater;
    public Context mContext;
    public Handler mHeaderHandler;
    /**
     * Hides the footer's loading view and also decides whether the last member row shows its
     * full-width divider.
     */
    public boolean isStopLoadingMore ;
    public boolean mHeaderEnable = true;
    public boolean mCheckable = false;
    public boolean mDeleteMemberEnable = false;
    public OnCheckChangeListener mOnCheckChangeListener;

    /**
     * Holds member ids ticked in checkable mode; bindView reads it to restore checkmarks on
     * recycled holders, and only clearSelected empties it.
     */
    public ArrayList<Long> mSelectedMemberIds = new ArrayList<>();

    public GroupMemberListAdapter(Context context, Handler headerHandler, Cursor cursor) {
        this(context, headerHandler, cursor, false);
    }

    public GroupMemberListAdapter(Context context, Handler headerHandler, Cursor cursor, boolean checkable) {
        super(cursor);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mHeaderHandler = headerHandler;
        mCheckable = checkable;
    }

    public void clearSelected(){
        mSelectedMemberIds.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // The header takes position 0 only while enabled, and the footer is always the final
        // position; with the header disabled and an empty cursor, the single item at position 0 is
        // the footer.
        if (position == 0 && mHeaderEnable) {
            return TYPE_HEADER;
        } else if(position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Cursor rows plus one for the header when enabled plus one for the footer; for example 3
        // rows with the header gives 5 items: 0 header, 1 to 3 members, 4 footer.
        int count = ((getCursor() == null) ? 0 : getCursor().getCount());
        if (mHeaderEnable)
            count += 1;
        count += 1;
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER: {
                View itemView = mInflater.inflate(R.layout.recycler_load_more, parent, false);
                return new FooterViewHolder(itemView);
            }
            case TYPE_HEADER: {
                View itemView = mInflater.inflate(R.layout.layout_header_group_members, parent, false);
                return new HeaderViewHolder(itemView);
            }
            case TYPE_ITEM: {
                View itemView = mInflater.inflate(R.layout.recycler_item_group_chat_member, parent, false);
                return new ViewHolder(itemView);
            }
            default:
                break;
        }
        // getItemViewType only produces the three types above, so this return is reached only for
        // other view types.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setDeleteMemberEnable();
        }else if(holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }else {
            // Converts the adapter position to a cursor row index; with the header on, adapter
            // position 1 becomes row 0.
            if (mHeaderEnable) {
                position -= 1;
            }

            // The base class receives the cursor-relative index rather than the adapter position.
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolderCursor(RecyclerView.ViewHolder holder, final Cursor cursor) {
        GroupMemberDTO memberDTO = null;
        if(holder instanceof HeaderViewHolder){
            ((HeaderViewHolder) holder).setDeleteMemberEnable();
        }

        if (holder instanceof ViewHolder) {
            // The DTO is built from the cursor's current row, and cursor.getPosition() becomes the
            // row index stored in the holder and used for the last-row divider checks.
            memberDTO = GroupMembersCache.build(cursor);
            ((ViewHolder) holder).bindView(cursor.getPosition(), memberDTO);
        }else if(holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    public interface OnCheckChangeListener {
        void onCheckChange(int position, boolean isChecked);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.mOnCheckChangeListener = listener;
    }

    public ArrayList<Long> getSelectedMembers(){
        // Returns the adapter's own list, so later ticks and clearSelected calls change what the
        // caller holds.
        return mSelectedMemberIds;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView mIvAvatar;
        public TextView mTvName;
        public TextView mTvAdminFlag;
        public CheckedTextView mIvCheck;
        public View mDividerWithMargin;
        public View mDivider;
        /**
         * Cursor row index from bindView, not the adapter position; it is what the check listener
         * receives.
         */
        public int mPosition;
        public GroupMemberDTO mGroupMemberDTO;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(mildClickListener);
            mIvCheck = (CheckedTextView) itemView.findViewById(R.id.iv_check);
            mIvAvatar = (CircleImageView) itemView.findViewById(R.id.avatar);
            mIvAvatar.setConfig(new NetworkImageView.Config(1));
            mTvName = (TextView) itemView.findViewById(R.id.name);
            mTvAdminFlag = (TextView) itemView.findViewById(R.id.tv_admin_flag);
            // Checkbox visibility is fixed when the holder is created, so changing mCheckable
            // afterwards does not affect existing holders.
            mIvCheck.setVisibility(mCheckable ? View.VISIBLE : View.GONE);
            mDividerWithMargin = itemView.findViewById(R.id.divider_margin_xl);
            mDivider = itemView.findViewById(R.id.divider);
        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Without a bound DTO a tap does nothing; otherwise the checkbox is flipped first
                // and the selection list follows its new state.
                if (mCheckable) {
                    if (mGroupMemberDTO == null) {
                        return;
                    }
                    // 切换选中状态
                    mIvCheck.setChecked(!mIvCheck.isChecked());
                    if (mIvCheck.isChecked()) {
                        mSelectedMemberIds.add(mGroupMemberDTO.getMemberId());
                    } else {
                        // getMemberId is used as a Long here, so this calls remove(Object) and
                        // drops the first equal id rather than removing by index.
                        mSelectedMemberIds.remove(mGroupMemberDTO.getMemberId());
                    }
                    if (mOnCheckChangeListener != null) {
                        mOnCheckChangeListener.onCheckChange(mPosition, mIvCheck.isChecked());
                    }
                } else {
                    if(mGroupMemberDTO != null && mGroupMemberDTO.getMemberId() != null) {
                        // Tapping your own row (id equal to the stored uid) opens the profile
                        // editor; any other member opens their user info screen.
                        if(mGroupMemberDTO.getMemberId().longValue() == LocalPreferences.getUid(mContext)) {
                            MyProfileEditorActivity.actionActivity(mContext);
                        }else {
                            UserInfoActivity.actionActivity(mContext, mGroupMemberDTO.getMemberId());
                        }
                    }
                }
            }
        };

        public void bindView(int position, GroupMemberDTO dto) {
            mPosition = position;
            mGroupMemberDTO = dto;
            // With no DTO only the name is cleared before returning.
            if(dto == null) {
                mTvName.setText("");
                return;
            }

            RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, dto.getMemberAvatarUrl());

            mTvName.setText(dto.getMemberNickName());
            // Checked state is recomputed from the selection list on every bind, so a recycled
            // holder does not keep another member's checkmark.
            mIvCheck.setChecked(mSelectedMemberIds.contains(dto.getMemberId()));

            Long memberRole = dto.getMemberRole();
            // The admin label shows for role values 4 or 5, the same values the fragment checks to
            // enable member deletion.
            mTvAdminFlag.setVisibility(memberRole != null
                    && (memberRole.longValue() == 4L
                        || memberRole.longValue() == 5L) ? View.VISIBLE : View.GONE);

            // With 3 rows, row 2 is last: its inset divider is hidden, and the full divider shows
            // on it only while loading more is not stopped; every other row shows only the inset
            // divider.
            mDividerWithMargin.setVisibility(position == getCursor().getCount() -1 ? View.GONE : View.VISIBLE);
            mDivider.setVisibility(isStopLoadingMore || position != getCursor().getCount() -1 ? View.GONE : View.VISIBLE);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public View itemView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            setDeleteMemberEnable();
            initListeners();
        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // handleMessage is called directly rather than posted, so the handler's code runs
                // at once on the click's thread; the what codes 0, 1 and 2 match the fragment's
                // search, add and delete message ids.
                Message message = new Message();
                if(v.getId() == R.id.layout_search) {
                    if(mHeaderHandler != null) {
                        message.what = 0;
                        mHeaderHandler.handleMessage(message);
                    }
                }else if(v.getId() == R.id.layout_add) {
                    if(mHeaderHandler != null) {
                        message.what = 1;
                        mHeaderHandler.handleMessage(message);
                    }
                }else if(v.getId() == R.id.layout_delete) {
                    if(mHeaderHandler != null) {
                        message.what = 2;
                        mHeaderHandler.handleMessage(message);
                    }
                }
            }
        };

        private void initListeners() {
            itemView.findViewById(R.id.layout_search).setOnClickListener(mildClickListener);
            itemView.findViewById(R.id.layout_add).setOnClickListener(mildClickListener);
            itemView.findViewById(R.id.layout_delete).setOnClickListener(mildClickListener);
        }

        /**
         * Called from the constructor and from both bind paths, so a new mDeleteMemberEnable value
         * shows once notifyDataSetChanged rebinds the header.
         */
        public void setDeleteMemberEnable() {
            itemView.findViewById(R.id.divider).setVisibility(mDeleteMemberEnable ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.layout_delete).setVisibility(mDeleteMemberEnable ? View.VISIBLE : View.GONE);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }

    public void setDeleteMemberEnable(boolean enabled) {
        mDeleteMemberEnable = enabled;
        notifyDataSetChanged();
    }

    public void setHeaderEnable(boolean enable) {
        mHeaderEnable = enable;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore(){
        return isStopLoadingMore;
    }

    public void setStopLoadingMore(boolean enabled){
        isStopLoadingMore = enabled;
        notifyDataSetChanged();
    }

}

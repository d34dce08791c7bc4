/*
 * Lists group chats from mNcList. Each row shows a SessionAvatarView, the group's name or alias, a
 * member count with the "人" suffix, a divider and a category label. The name comes from the
 * group's name-empty flag, and an unknown code is treated as NO_EMPTY. The label text comes from
 * GroupChatUtils.getGroupCategory and is hidden when null. Otherwise its background and text color
 * are chosen from the group discriminator, and for GROUP from the discussion group type.
 */
package com.taltevo.android.contacts.groups.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.message.SessionAvatarView;
import com.taltevo.android.message.group.GroupChatUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.group.discussion_group.DiscussionGroupType;

import java.util.ArrayList;

public class NCListAdapter extends BaseAdapter{
	
	public Context mContext;
	public LayoutInflater mInflater;
	/**
	 * Replaced by the constructor's list, which is held by reference.
	 */
	public ArrayList<GroupDTO> mNcList = new ArrayList<GroupDTO>();

	public NCListAdapter(Context ctx, ArrayList<GroupDTO> ncList) {
		this.mContext = ctx;
		this.mNcList = ncList;
		this.mInflater = LayoutInflater.from(ctx);
	}

	public class Holder {
		public FrameLayout layoutAvatar;
		public SessionAvatarView avatarView;
		public TextView tvName;
		public TextView tvMemberCount;
        public TextView tvCategory;
		public View divider;

		public Holder(View convertView) {
			layoutAvatar = convertView.findViewById(R.id.layout_avatar);
			avatarView = new SessionAvatarView(convertView.getContext(), layoutAvatar);
			layoutAvatar.addView(avatarView.getView());

			tvName = convertView.findViewById(R.id.tv_name);
            tvCategory = convertView.findViewById(R.id.tv_category);
			tvMemberCount = (TextView) convertView.findViewById(R.id.tv_member_count);
			divider = convertView.findViewById(R.id.divider);
		}
	}
	
	/**
	 * Creates the holder only once per row view. Building a second Holder would add a second
	 * avatar view into layout_avatar.
	 */
	public Holder getHolder(View convertView) {
		Holder holder = (Holder) convertView.getTag();
		if (holder == null) {
			holder = new Holder(convertView);
			convertView.setTag(holder);
		}
		return holder;
	}
	
	@Override
	public int getCount() {
		return mNcList.size();
	}

	@Override
	public GroupDTO getItem(int i) {
		return mNcList.get(i);
	}

	@Override
	public long getItemId(int i) {
		GroupDTO item = getItem(i);
		return null != item && null != item.getId() ? item.getId() : 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		if (view == null) {
			view = mInflater.inflate(R.layout.list_item_nc, viewgroup, false);
		}
		final Holder holder = getHolder(view);
		GroupDTO nc = getItem(position);

		holder.avatarView.setAvatarUrl(nc);
		// Cleared first so that a recycled row never keeps the previous group's name.
		holder.tvName.setText("");

		// Groups flagged EMPTY show their alias, and all other groups show their name.
		GroupNameEmptyFlag groupNameEmptyFlag = GroupNameEmptyFlag.fromCode(nc.getIsNameEmptyBefore());
		if(null == groupNameEmptyFlag){
			groupNameEmptyFlag = GroupNameEmptyFlag.NO_EMPTY;
		}
		switch (groupNameEmptyFlag){
			case EMPTY:
				holder.tvName.setText(nc.getAlias());
				break;
			case NO_EMPTY:
			default:
				holder.tvName.setText(nc.getName());
				break;
		}

		// A null member count shows as "0人", and 12 shows as "12人".
		final String count = (nc.getMemberCount() == null) ? "0" : (nc.getMemberCount() + "");
		holder.tvMemberCount.setText(count + "人");
		// The last row hides its divider, and every other row shows it.
		holder.divider.setVisibility(position == getCount()-1 ? View.GONE : View.VISIBLE);

		String category = GroupChatUtils.getGroupCategory(nc);
		holder.tvCategory.setText(category);
		// The label is hidden when Utils.isNullString reports the category as null.
		if (Utils.isNullString(category)) {
			holder.tvCategory.setVisibility(View.GONE);
		} else {
			holder.tvCategory.setVisibility(View.VISIBLE);
			GroupDiscriminator groupDiscriminator = GroupDiscriminator.fromCode(nc.getDiscriminator());
			// An unknown discriminator returns with the label visible and keeps whatever
			// background and color the view already had. A discriminator with no case here does
			// the same.
			if (null == groupDiscriminator) {
				return view;
			}
			switch (groupDiscriminator) {
				case GROUP:
					// A GROUP is styled by its discussion group type. A null or unrecognized type
					// hides the label.
					if (nc.getDiscussionGroupType() == null) {
						holder.tvCategory.setVisibility(View.GONE);
						break;
					}
					DiscussionGroupType discussionGroupType = DiscussionGroupType.fromCode(nc.getDiscussionGroupType());
					if (null == discussionGroupType) {
						holder.tvCategory.setVisibility(View.GONE);
						break;
					}
					switch (discussionGroupType) {
						case FAMILY_DISCUSSION_GROUP:
							holder.tvCategory.setBackgroundResource(R.drawable.bg_familychat_category);
							holder.tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_016));
							break;
						case ORGANIZATION_DISCUSSION_GROUP:
							holder.tvCategory.setBackgroundResource(R.drawable.bg_companychat_category);
							holder.tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_099));
							break;
						default:
							holder.tvCategory.setVisibility(View.GONE);
							break;
					}
					break;
				case FAMILY:
					holder.tvCategory.setBackgroundResource(R.drawable.bg_familychat_category);
					holder.tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_016));
					break;
				case ENTERPRISE:
					holder.tvCategory.setBackgroundResource(R.drawable.bg_companychat_category);
					holder.tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_099));
					break;
			}
		}

		return view;
	}

}

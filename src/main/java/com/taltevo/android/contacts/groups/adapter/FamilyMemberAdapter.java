/*
 * Lists family members, one row per FamilyMemberDTO in memberArray, showing avatar, name and
 * phone. Each ViewHolder keeps the phone and avatar URL it last bound, and its click listener uses
 * them: the avatar opens AlbumPreviewActivity with the URL, and the call icon dials the phone
 * through DeviceUtils.call. The call area is hidden on the row whose member uid equals the uid
 * read from LocalPreferences when the adapter was built. Row dividers are indented except on the
 * last row.
 */
package com.taltevo.android.contacts.groups.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.family.FamilyMemberDTO;

import java.util.ArrayList;

public class FamilyMemberAdapter extends BaseAdapter{
	
	public Context mContext;
    public LayoutInflater mInflater = null;
    public Resources mResource;
    /**
     * Held by reference, not copied, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    public ArrayList<FamilyMemberDTO> memberArray;
    /**
     * Current user's uid, read once in the constructor. setData compares it to each member uid.
     */
    public long mUid;
    
	public FamilyMemberAdapter(Context context, ArrayList<FamilyMemberDTO> array) {
		super();
        mContext = context;
        this.memberArray = array;
        mInflater = LayoutInflater.from(context);
        mResource = context.getResources();
        mUid = LocalPreferences.getUid(context);
	}

	@Override
	public int getCount() {
		return memberArray.size();
	}

	@Override
	public FamilyMemberDTO getItem(int i) {
		return memberArray.get(i);
	}

	@Override
	public long getItemId(int i) {
		FamilyMemberDTO item = getItem(i);
		// Members without an id report 0.
		return null != item && null != item.getId() ? item.getId() : 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(com.taltevo.android.R.layout.list_item_family_member, viewgroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        
        FamilyMemberDTO item = memberArray.get(i);
        holder.setData(item, i);
        
        return view;
	}
	
	/**
	 * A non-static inner class, so it can reach mContext, mUid and getCount from the adapter.
	 */
	public class ViewHolder {

		public NetworkImageView imgAvatar;
		public TextView tvName;
		public TextView tvPhone;
		public LinearLayout layoutCall;
		public ImageView imgPhone;
		public View divider;
		/**
		 * Refreshed on every setData so that a recycled row's listener acts on the member it
		 * currently shows.
		 */
		public String phone = null;
		public String avatarUrl = null;
		public FrameLayout.LayoutParams params;
		public int marginLeft = 0;

		public ViewHolder(View convertView) {
			imgAvatar = (NetworkImageView) convertView.findViewById(R.id.contacts_listview_item_portrait);
			tvName = (TextView) convertView.findViewById(R.id.contacts_listview_item_name);
			tvPhone = (TextView) convertView.findViewById(R.id.contacts_listview_item_phone_number);
			imgPhone = (ImageView) convertView.findViewById(R.id.contacts_listview_item_ibtn_call);
			layoutCall = (LinearLayout)convertView.findViewById(R.id.contacts_listview_item_ll_call);
			divider = convertView.findViewById(R.id.divider);
			setListener();
		}

		private void setListener() {
			imgAvatar.setOnClickListener(mMildClickListener);
			imgPhone.setOnClickListener(mMildClickListener);
		}

		/**
		 * One listener serves both the avatar and the call icon, and it tells them apart by view
		 * id.
		 */
		public MildClickListener mMildClickListener = new MildClickListener() {

			@Override
			public void onMildClick(View v) {
				if (v.getId() == R.id.contacts_listview_item_portrait) {
					AlbumPreviewActivity.activeActivity(mContext, avatarUrl);
				} else if (v.getId() == R.id.contacts_listview_item_ibtn_call) {
					DeviceUtils.call(mContext, phone);
				}
			}
		};
		
		public void setData(FamilyMemberDTO item, int i) {
			this.phone = item.getCellPhone();
			this.avatarUrl = item.getMemberAvatarUrl();
			RequestManager.applyPortrait(imgAvatar, R.drawable.default_avatar_person, avatarUrl);
			this.tvName.setText(item.getMemberName());
			this.tvPhone.setText(phone);
			long memberUid = item.getMemberUid();
			long userId = mUid;
			// Hides the call area on the user's own row, so it offers no call to oneself.
			this.layoutCall.setVisibility(memberUid == userId ? View.GONE : View.VISIBLE);
			
			// This cast requires the divider's parent in list_item_family_member to be a
			// FrameLayout.
			this.params = (FrameLayout.LayoutParams) this.divider.getLayoutParams();
			// The last row (i == getCount() - 1) gets a 0 left margin so its divider spans the
			// full width. Other rows are indented by sdk_spacing_medium.
			this.marginLeft = i == getCount()-1 ? 0 : (int) mContext.getResources().getDimension(R.dimen.sdk_spacing_medium);
			this.params.setMargins(this.marginLeft, 0, 0, 0);
			this.divider.setLayoutParams(this.params);
		}
	}
}

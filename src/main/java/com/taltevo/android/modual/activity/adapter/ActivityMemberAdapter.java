/*
 * Lists activity members in a ListView and, for admins, shows each member's status or confirm and
 * reject controls. getView inflates a row or reuses one, and getHolder caches a Holder in the
 * view's tag. bindView decides what the right-hand area shows. It combines the member's creator,
 * confirm, check-in and pay flags with four adapter-wide switches set by setAccess. Clicks on
 * confirm, reject and phone go to the handler passed to the constructor, together with the member
 * last bound to that row. setAccess only stores the switches, so rows drawn earlier keep their old
 * state until the list redraws them.
 */
package com.taltevo.android.modual.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.activity.ActivityMemberDTO;
import com.taltevo.rest.activity.ActivityRosterPayFlag;

import java.util.ArrayList;
import java.util.List;

public class ActivityMemberAdapter extends BaseAdapter {
	
	public List<ActivityMemberDTO> memberDTOs = new ArrayList<ActivityMemberDTO>();
	public boolean adminAccess = false;
	public boolean needCheckin = false;
	public boolean needConfirm = false;
	public boolean isCharge = false;
	public LayoutInflater mInflater;
	public ActivityEnrollDetailFragment.ActivityMemberHandler handler;
	public Context context;
	/**
	 * These static strings are resolved once, when the class is first loaded, from the application
	 * context. That context must therefore be available before this adapter is first used.
	 */
	public static String sCheckedin = ModuleApplication.getContext().getString(R.string.activity_checked_in);
	public static String sUncheckin = ModuleApplication.getContext().getString(R.string.activity_uncheck_in);
	public static String sPay = ModuleApplication.getContext().getString(R.string.activity_pay);
	public static String sUnPay = ModuleApplication.getContext().getString(R.string.activity_unpay);
	public static String sConfirmed = ModuleApplication.getContext().getString(R.string.activity_confirmed);
	/**
	 * Color 104 marks unpaid and unchecked states. Color 007 marks checked-in, paid and confirmed
	 * states.
	 */
	public int color_104 = ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_104);
	public int color_007 = ModuleApplication.getContext().getResources().getColor(R.color.sdk_color_007);
	public ActivityMemberAdapter(Context context, List<ActivityMemberDTO> memberDTOs, ActivityEnrollDetailFragment.ActivityMemberHandler handler) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.memberDTOs = memberDTOs;
		this.handler = handler;
	}
	
	@Override
	public int getCount() {
		return memberDTOs.size();
	}

	@Override
	public ActivityMemberDTO getItem(int position) {
		return memberDTOs.get(position);
	}

	@Override
	public long getItemId(int position) {
		ActivityMemberDTO memberDTO = getItem(position);
		// A null member or a member with a null id yields an id of 0.
		if (memberDTO == null || memberDTO.getId() == null) {
			return 0l;
		}
		return memberDTO.getId().longValue();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_activity_member, parent, false);
		}

		ActivityMemberDTO memberDTO = getItem(position);
		
		// The handler is attached only when a Holder is first created for a view. Reused views
		// keep that same Holder.
		Holder holder = getHolder(convertView, handler);
		holder.bindView(memberDTO);
		
		return convertView;
	}
	
	public Holder getHolder(View convertView, ActivityEnrollDetailFragment.ActivityMemberHandler handler) {
		// A recycled row already carries its Holder in the tag, so its child views are looked up
		// only once per row.
		Holder holder = (Holder) convertView.getTag();
		if (holder == null) {
			holder = new Holder(convertView, handler);
			convertView.setTag(holder);
		}
		return holder;
	}
	
	public class Holder {
		public CircleImageView imgAvatar;
		public TextView tvDisplayName;
		public LinearLayout layoutAdminOption;
		public TextView tvConfirm;
		public TextView tvReject;
		public View layoutRight;
		public View layoutUserFlag;
		public TextView tvUserFlag;
		public ImageButton phoneIv;
		
		public ActivityEnrollDetailFragment.ActivityMemberHandler handler;
		public ActivityMemberDTO memberDTO = null;
		
		public Holder(View convertView, ActivityEnrollDetailFragment.ActivityMemberHandler handler) {
			imgAvatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
			imgAvatar.setConfig(new NetworkImageView.Config(1));
			tvDisplayName = (TextView) convertView.findViewById(R.id.tv_display_name);
			tvUserFlag = (TextView) convertView.findViewById(R.id.tv_user_flag);
			layoutAdminOption = (LinearLayout) convertView.findViewById(R.id.layout_admin_options);
			tvConfirm = (TextView) convertView.findViewById(R.id.tv_confirm);
			tvReject = (TextView) convertView.findViewById(R.id.tv_reject);
			layoutRight = convertView.findViewById(R.id.layout_right);
			layoutUserFlag = convertView.findViewById(R.id.layout_user_flag);
			phoneIv = (ImageButton) convertView.findViewById(R.id.phone_iv);

			this.handler = handler;
			tvConfirm.setOnClickListener(onClickListener);
			tvReject.setOnClickListener(onClickListener);
			// The listener field is initialized before this constructor body runs, so all three
			// views get a non-null listener.
			phoneIv.setOnClickListener(onClickListener);
		}
		
		public MildClickListener onClickListener = new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				// The branch is chosen by the clicked view's id. The member passed is the one from
				// the most recent bindView on this row.
				if (v.getId() == R.id.tv_confirm) {
					handler.confirm(memberDTO);
				} else if (v.getId() == R.id.tv_reject) {
					handler.reject(memberDTO);
				} else if (v.getId() == R.id.phone_iv) {
					handler.callPhone(memberDTO);
				}
			}
		};
		
		public void bindView(ActivityMemberDTO memberDTO) {
			this.memberDTO = memberDTO;

			RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, memberDTO.getUserAvatar());
			// When Utils.isNullString reports the name as missing, the fixed placeholder text is
			// shown instead.
			tvDisplayName.setText(Utils.isNullString(memberDTO.getUserName()) ? "匿名用户" : memberDTO.getUserName());

			// check is creator
			if (memberDTO.getCreatorFlag() != null && 1 == memberDTO.getCreatorFlag()) {
				// A creator flag of 1 hides the whole right-hand area, whatever the admin switches
				// are.
				layoutRight.setVisibility(View.GONE);
			} else {

				if (adminAccess) {
					layoutRight.setVisibility(View.VISIBLE);
					// getConfirmFlag() is checked for null before it is compared to an int, so a
					// null confirm flag does not fail on unboxing.
					if (needConfirm && memberDTO.getConfirmFlag() != null && memberDTO.getConfirmFlag() == 0) {
						// A member awaiting confirmation, with flag 0 and needConfirm on, gets the
						// confirm and reject buttons instead of a status label.
						layoutAdminOption.setVisibility(View.VISIBLE);
						layoutUserFlag.setVisibility(View.GONE);
					} else {
						layoutAdminOption.setVisibility(View.GONE);
						layoutUserFlag.setVisibility(View.VISIBLE);

						// Labels are chosen in this priority order: check-in plus charge, check-in
						// only, charge only, and finally the confirmation label.
						if (needCheckin && (isCharge)) {
							// When both switches are on, an unpaid member shows the unpaid label
							// before check-in is considered at all.
							if (ActivityRosterPayFlag.UNPAY.equals(ActivityRosterPayFlag.fromCode(memberDTO.getPayFlag()))) {
								tvUserFlag.setText(sUnPay);
								tvUserFlag.setTextColor(color_104);
							} else {
								if (memberDTO.getCheckinFlag() != null) {
									if (memberDTO.getCheckinFlag() == 1) {
										tvUserFlag.setText(sCheckedin);
										tvUserFlag.setTextColor(color_007);
									} else if (memberDTO.getCheckinFlag() == 0) {
										tvUserFlag.setText(sUncheckin);
										tvUserFlag.setTextColor(color_104);
									}

								} else {
									tvUserFlag.setText("");
								}
							}
						} else if (needCheckin) {
								// Here any check-in value other than 1 counts as not checked in.
								// In the combined branch above, only 0 does.
								if (memberDTO.getCheckinFlag() != null) {
									if (memberDTO.getCheckinFlag() == 1) {
										tvUserFlag.setText(sCheckedin);
										tvUserFlag.setTextColor(color_007);
									} else {
										tvUserFlag.setText(sUncheckin);
										tvUserFlag.setTextColor(color_104);
									}

								} else {
									tvUserFlag.setText("");
								}

						} else if (isCharge) {
							// Any pay code that does not map to UNPAY shows the paid label.
							if (ActivityRosterPayFlag.UNPAY.equals(ActivityRosterPayFlag.fromCode(memberDTO.getPayFlag()))) {
								tvUserFlag.setText(sUnPay);
								tvUserFlag.setTextColor(color_104);
							} else {
								tvUserFlag.setText(sPay);
								tvUserFlag.setTextColor(color_007);
							}
						} else {
								// In this fallback, the confirmed label is set only when the
								// confirm flag is 1.
								if (memberDTO.getConfirmFlag() != null) {
									if (memberDTO.getConfirmFlag() == 1) {
										tvUserFlag.setText(sConfirmed);
										tvUserFlag.setTextColor(color_007);
									}
								} else {
									tvUserFlag.setText("");
								}
						}

					}
				} else {
					// Non-admins never see the right-hand area.
					layoutRight.setVisibility(View.GONE);
				}
			}
		}
	}
	public void setAccess(boolean access, boolean needCheckin, boolean needConfirm, boolean isCharge) {
		this.adminAccess = access;
		this.needCheckin = needCheckin;
		this.needConfirm = needConfirm;
		this.isCharge = isCharge;
	}
}

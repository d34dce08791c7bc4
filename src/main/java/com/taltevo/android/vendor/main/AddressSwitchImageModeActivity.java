/*
 * Shows the user's addresses and cached communities as one tappable list, and switches the app's
 * current address or community to the row the user taps. onCreate fills addressCategories from
 * AddressCache and CommunityCache and hands that same list to AddressImageModeAdapter. It then
 * registers a ChangeNotifier on the address and community cache URIs. When either cache changes,
 * onContentDirty refills the list in place and notifies the adapter, so the adapter must keep
 * holding this list instance. The observer lives from setListener until onDestroy unregisters it,
 * and finish plays a slide-down exit that mirrors the slide-up entry in actionActivity.
 */
package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.adapter.AddressImageModeAdapter;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.CommunityType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AddressSwitchImageModeActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener{

	/**
	 * Shared by the adapter and the click handler, which maps a list position straight to an entry
	 * here; in this class it is only cleared and refilled, never replaced.
	 */
	public List<AddressCategory> addressCategories = new ArrayList<>();

	public Toolbar toolbar;
	public ListView listView;
	public ChangeNotifier observer;
	public AddressImageModeAdapter adapter;

	public static void actionActivity(Context context) {
		Intent intent = new Intent(context, AddressSwitchImageModeActivity.class);
		context.startActivity(intent);
		// The transition override applies only when the caller is an Activity; other contexts skip
		// it.
		if (context instanceof  Activity) {
			((Activity) context).overridePendingTransition(R.anim.dialog_bottom_in,R.anim.activity_open_exit);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_switch_image_mode);

		// Runs before the adapter is built so the adapter's first layout already has the rows.
		initAddressList();
		initToolbar();

		listView = (ListView)findViewById(R.id.list_view);
		adapter = new AddressImageModeAdapter(this, addressCategories);
		listView.setAdapter(adapter);

		// Needs listView to be assigned above, because it attaches the item click listener to it.
		setListener();

	}

	/**
	 * Builds the rows in two groups. First it adds one row per address and community pair from
	 * each cached address. Then it adds one row for each cached community not already covered,
	 * sorted by communityCategoryComparator. With no cached addresses, the first group is a single
	 * selected row for the current community.
	 */
	private void initAddressList() {
		List<Long> communityIds = new ArrayList<>();
		addressCategories.clear();

		List<AddressModel> addressModels = AddressCache.getAll(this);
		Long defaultCommunityId = CommunityHelper.getCommunityId();
		Long defaultAddressId =  AddressHelper.getAddressId();
		if (CollectionUtils.isNotEmpty(addressModels)) {
			AddressCategory addressCategory;
			for (AddressModel addressModel: addressModels) {
				// Each address stores its communities as JSON, and every community yields its own
				// row, so an address in two communities appears twice.
				List<CommunityInfoDTO> communities = GsonHelper.fromJson(addressModel.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>(){}.getType());
				for (CommunityInfoDTO community: communities) {
					addressCategory = new AddressCategory();
					addressCategory.setCommunity(false);
					addressCategory.setAddressModel(addressModel);
					addressCategory.setCommunityId(community.getId());
					addressCategory.setTitleName(TextUtils.isEmpty(community.getAliasName()) ? community.getName() : community.getAliasName());
					addressCategory.setCommunityType(community.getCommunityType().byteValue());
					addressCategories.add(addressCategory);
					communityIds.add(community.getId());
				}
			}

			// Starts at 0, so the first row gets a title unless its community id is 0.
			long tempCommunityId = 0;
			for (AddressCategory category: addressCategories) {
				// A header shows only when the community differs from the previous row: ids 5, 5,
				// 7 give titles on, off, on. Rows follow address order, so one community under
				// non-adjacent addresses gets a title each time.
				category.setShowTitle(category.getCommunityId() != tempCommunityId);
				// A row is selected only when both the current community and the current address
				// match it.
				category.setSelected(defaultCommunityId != null && defaultCommunityId.equals(category.getCommunityId()) && defaultAddressId.equals(category.getAddressModel().getId()));
				tempCommunityId = category.getCommunityId();
			}
		} else {
			AddressCategory addressCategory = new AddressCategory();
			addressCategory.setCommunity(true);
			addressCategory.setCommunityModel(CommunityHelper.getCurrent());
			addressCategory.setCommunityId(CommunityHelper.getCommunityId() == null ? 0 : CommunityHelper.getCommunityId());
			addressCategory.setSelected(true);
			addressCategories.add(addressCategory);
			// Recorded so the loop below does not add the current community again as a second row.
			communityIds.add(defaultCommunityId);
		}

		List<CommunityModel> localAllCommunites = CommunityCache.getAllCommunities(this);
		AddressCategory categnewory;
		if (localAllCommunites != null && localAllCommunites.size() != 0) {
			List<AddressCategory> categories = new ArrayList<>();
			for (CommunityModel communities : localAllCommunites) {

				if (communities == null) {
					continue;
				}

				// Skip communities already listed with the addresses above
				if (communities.getId() != null && communityIds.contains(communities.getId())) {
					continue;
				}

				categnewory = new AddressCategory();
				categnewory.setCommunity(true);
				categnewory.setCommunityId(communities.getId());
				categnewory.setCommunityModel(communities);
				// A community row is selected when it is the current community, and the sort below
				// then moves it to the top.
				categnewory.setSelected(communities.getId().equals(defaultCommunityId));
				categories.add(categnewory);
			}

			// Collections.sort is stable, so rows that the comparator ties keep their cache order.
			Collections.sort(categories, communityCategoryComparator);
			addressCategories.addAll(categories);
		}
	}

	//私有地址
	public Comparator<AddressCategory> myAddressComparator = new Comparator<AddressCategory>() {
		@Override
		public int compare(AddressCategory o1, AddressCategory o2) {
			if (o1.getCommunityType() == o2.getCommunityType()) {
				if (o1.getCommunityId() != o2.getCommunityId()) {
					return o1.getCommunityId() >= o2.getCommunityId() ? 1 : -1;
				} else {
					if (o1.getAddressModel().getId() > o2.getAddressModel().getId()) {
						return 1;
					} else if (o1.getAddressModel().getId() < o2.getAddressModel().getId()){
						return -1;
					} else {
						return 0;
					}
				}
			} else {
				if (o1.getCommunityType() == CommunityType.RESIDENTIAL.getCode()) {
					return 1;
				} else if (o1.getCommunityType() == CommunityType.COMMERCIAL.getCode()){
					return -1;
				} else {
					return 0;
				}
			}
		}
	};

	//最近园区
	public Comparator<AddressCategory> communityCategoryComparator = new Comparator<AddressCategory>() {
		@Override
		public int compare(AddressCategory o1, AddressCategory o2) {

			//当前园区在列表顶部
			if(o1.isSelected()) {
				return -1;
			}
			if(o2.isSelected()) {
				return 1;
			}

			//最近在列表上方
			if(o1.isMostNear()) {
				return -1;
			}
			if(o2.isMostNear()) {
				return 1;
			}

			return 0;
		}
	};

	private void initToolbar(){
		toolbar = findViewById(R.id.tool_bar);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		toolbar.setNavigationIcon(R.drawable.uikit_navigator_close_btn_selector);
	}

	private void setListener() {
		// Watches both cache URIs with onContentDirty as the callback; onDestroy unregisters it.
		observer = new ChangeNotifier(this, new Uri[]{CacheProvider.CacheUri.ADDRESS, CacheProvider.CacheUri.COMMUNITY}, this).register();

		listView.setOnItemClickListener(new OnMildItemClickListener() {
			@Override
			public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
				AddressCategory category = addressCategories.get(position);


				if (category == null) {
					return;
				}

				// Choosing a bare community first clears the current workbench and address, then
				// sets the community and lets CommunityHelper update the address.
				if (category.isCommunity()) {
					//修改号码包id与地址id
					WorkbenchHelper.setCurrent(null);
					AddressHelper.setCurrent((AddressModel) null);
					CommunityHelper.setCurrentAndUpdateAddress(AddressSwitchImageModeActivity.this, category.getCommunityModel());
				} else {
					WorkbenchHelper.setCurrent(category.getAddressModel());
					boolean success = AddressHelper.setCurrent(category.getAddressModel());
					// The second argument is true exactly when the address could not be made
					// current.
					CommunityHelper.setCurrent(category.getCommunityId(), !success);
				}

				// Closes the picker after either kind of switch; the finish override below adds
				// the exit animation.
				finish();
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		// Has to follow super.finish so the slide-down transition replaces the default close
		// transition.
		overridePendingTransition(R.anim.activity_close_enter,R.anim.dialog_bottom_out);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(observer != null) {
			observer.unregister();
			observer = null;
		}
	}

	@Override
	public void onContentDirty(Uri uri) {
		// Refilling the same list keeps the adapter's reference valid, which notifyDataSetChanged
		// relies on.
		if (uri.equals(CacheProvider.CacheUri.ADDRESS) || uri.equals(CacheProvider.CacheUri.COMMUNITY)) {
			// The backing list is rebuilt and the adapter is notified.
			initAddressList();
			adapter.notifyDataSetChanged();
		}
	}
}

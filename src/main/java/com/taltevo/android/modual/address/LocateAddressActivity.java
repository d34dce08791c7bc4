/*
 * Shows a map for picking or viewing one address, and posts the chosen Address on EventBus when
 * the confirm menu item is tapped. onCreate parses the Intent extras into mAddress and
 * mIsOnlyRead, then runs initViews, initListener and initData in that order, because the listeners
 * need the views and MapHelper before initData starts locating. Location, reverse-geocode and
 * POI-search results come back through locateResult and the listeners set on MapHelper, and each
 * of them updates the shared mAddress and the info panel. A search mode swaps the search bar for a
 * paged list of POI results, with mPoiMsgList, mPageNum and mCurrentSearchKeyword shared between
 * search, showPoiMsgList and the adapter. In read-only mode the search UI, map taps and name
 * editing are not wired up, and a back icon replaces the toolbar.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.sdk.map.GeoResultListener;
import com.taltevo.android.sdk.map.GeoResultMsg;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.map.MyMapView;
import com.taltevo.android.sdk.map.PoiMsg;
import com.taltevo.android.sdk.map.PoiResultMsg;
import com.taltevo.android.sdk.map.PoiSearchResultListener;
import com.taltevo.android.sdk.map.ReverseGeoResultMsg;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class LocateAddressActivity extends BaseFragmentActivity implements LocateResultListener {

	public static final String TAG = "LocateAddressActivity";

	/**
	 * Extra keys written by buildBundle and actionActivity and read back in parseArgument.
	 */
	public static final String KEY_CITY = "key_city";
	public static final String KEY_NAME = "key_name";
	public static final String KEY_LATITUDE = "key_latitude";
	public static final String KEY_LONGITUDE = "key_longitude";
	public static final String KEY_ONLY_READ = "key_only_read";

	public static void actionActivity(Activity activity, Bundle bundle) {
		actionActivity(activity, bundle, true);
	}

	/**
	 * Does nothing when either argument is null. Otherwise it writes isOnlyRead into the given
	 * bundle itself, so the caller's Bundle gains that key, and then attaches the bundle as
	 * extras.
	 */
	public static void actionActivity(Activity activity, Bundle bundle, boolean isOnlyRead) {
		if (null == activity || null == bundle) {
			return;
		}
		Intent intent = new Intent(activity, LocateAddressActivity.class);
		bundle.putBoolean(KEY_ONLY_READ, isOnlyRead);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Deprecated
	public static Bundle buildBundle(String city, String name) {
		return buildBundle(city, name, null, null);
	}

	public static Bundle buildBundle(String name, Double latitude, Double longitude) {
		return buildBundle(null, name, latitude, longitude);
	}

	/**
	 * Only non-null arguments are stored, so parseArgument falls back to "" for missing strings
	 * and 0 for missing coordinates.
	 */
	public static Bundle buildBundle(String city, String name, Double latitude, Double longitude) {
		Bundle bundle = new Bundle();
		if (null != city) {
			bundle.putString(KEY_CITY, city);
		}
		if (null != name) {
			bundle.putString(KEY_NAME, name);
		}
		if (null != latitude) {
			bundle.putDouble(KEY_LATITUDE, latitude);
		}
		if (null != longitude) {
			bundle.putDouble(KEY_LONGITUDE, longitude);
		}
		return bundle;
	}

	/**
	 * mActivity is assigned first because initViews uses it for the LoadingFooter and the status
	 * bar height. A missing coordinate becomes 0, and initLocate treats the address as having no
	 * preset point only when both latitude and longitude are 0. Without extras the no-arg Address
	 * is used and mIsOnlyRead stays false.
	 */
	private void parseArgument() {
		this.mActivity = this;
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			this.mAddress = new Address(bundle.getString(KEY_CITY, ""), bundle.getString(KEY_NAME, ""), "", bundle.getDouble(KEY_LATITUDE, 0), bundle.getDouble(KEY_LONGITUDE, 0));
			this.mIsOnlyRead = bundle.getBoolean(KEY_ONLY_READ, false);
		} else {
			this.mAddress = new Address();
		}
	}

	/**
	 * Needs the views found by initViews. In read-only mode the toolbar is never installed as the
	 * support action bar, so only the non-read-only path gets the up button.
	 */
	private void initSupportActionBar() {
		if (mIsOnlyRead) {
			mLinearSearchContainer.setVisibility(View.GONE);
		} else {
			setSupportActionBar(this.mToolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
		}

		// Expanding the SearchView shows its query field at once, and clearFocus keeps the
		// keyboard from opening on start.
		this.mSvSearchView.setIconified(false);
		this.mSvSearchView.setQueryHint("搜索");
		this.mSvSearchView.clearFocus();
		// The SearchView's inner text field is fetched by its AppCompat id, so initListener can
		// handle the keyboard search action and text changes on it directly.
		this.mEtSearchKeyword = (EditText) this.mSvSearchView.findViewById(R.id.search_src_text);
		this.mEtSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		this.mEtSearchKeyword.setTextSize(16);
		this.mEtSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));
	}

	private void initViews() {
		this.mLinearSearchContainer = (LinearLayout) findViewById(R.id.linear_search_container);
		this.mToolbar = (Toolbar) findViewById(R.id.tb_toolbar);
		this.mSvSearchView = (SearchView) findViewById(R.id.sv_searchview);
		this.mLinearContainer = (LinearLayout) findViewById(R.id.linear_container);
		this.mFrameSearchBar = (FrameLayout) findViewById(R.id.frame_search_bar);
		this.mRelativeOnblur = (RelativeLayout) findViewById(R.id.relative_onblur);
		this.mTvSearchStart = (TextView) findViewById(R.id.tv_search_start);
		this.mFrameContent = (FrameLayout) findViewById(R.id.frame_content);
		this.mMyMapView = (MyMapView) findViewById(R.id.my_map_view);
		// The map view, the map object and the relocate button come from the MyMapView wrapper,
		// not from the layout.
		this.mMapView = this.mMyMapView.getMapView();
		this.mBaiduMap = this.mMyMapView.getMap();
		this.mBtnRelocate = this.mMyMapView.getRelocateBtn();
		this.mListView = (ListView) findViewById(R.id.list_view);
		this.mTvWithoutResult = (TextView) findViewById(R.id.tv_without_result);
		this.mIvBack = (ImageView) findViewById(R.id.iv_back);
		this.mRelativeAddressInfo = (LinearLayout) findViewById(R.id.relative_address_info);
		this.mTvAddressInfoName = (TextView) findViewById(R.id.tv_address_info_name);
		this.mTvAddressInfoDetail = (TextView) findViewById(R.id.tv_address_info_detail);
		this.mLoadingFooter = new LoadingFooter(this.mActivity);

		if (mIsOnlyRead) {
			mFrameSearchBar.setVisibility(View.GONE);
			mIvBack.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvBack.getLayoutParams();
			// The status bar is made translucent in onCreate for read-only mode, so the back
			// icon's top margin is 8dp plus the status bar height to keep it below the bar.
			int dp8 = StaticUtils.dpToPixel(8);
			layoutParams.setMargins(dp8, dp8 + DensityUtils.getStatusBarHeight(mActivity), 0, 0);
			mIvBack.setLayoutParams(layoutParams);
			// Removes the edit icon. showAddressInfo only puts it back when the screen is not
			// read-only.
			this.mTvAddressInfoName.setCompoundDrawables(null, null, null, null);
		}

		initSupportActionBar();
	}

	/**
	 * Locating starts only when the network is connected. When offline, only a toast is shown and
	 * initLocate is never called.
	 */
	private void initData() {
		this.mLoadingFooter.setTheEndHint("已经到底了");
		this.mMapView.showZoomControls(false);
		this.mListView.setAdapter(this.mAdapter);

		// 检查网络是否连通
		if (!NetHelper.isNetworkConnected(this.mActivity)) {
			ToastManager.show(this.mActivity, "请检查您的网络是否正常");
		}
		// 检测系统的定位服务是否打开，没有打开提示打开，否则直接定位
		else if (!((LocationManager) getSystemService(LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			new AlertDialog.Builder(this.mActivity).setTitle("定位服务未开启").setMessage("请在系统里设置").setNegativeButton("暂不", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Declining the dialog still starts locating.
					initLocate();
				}
			}).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Opening settings leaves this screen without calling initLocate, so this
					// branch makes no location request.
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException ex) {
						// Fall back to the general settings activity
						intent.setAction(Settings.ACTION_SETTINGS);
						// If neither settings screen can be opened, the failure is ignored.
						try {
							startActivity(intent);
						} catch (Exception e) {
						}
					}
				}
			}).create().show();
		} else {
			initLocate();
		}
	}

	private void initListener() {
		this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While the result list is shown, navigation closes the search. Otherwise it
				// closes the screen.
				if (mListView.getVisibility() == View.VISIBLE) {
					hideListView();
				} else {
					hideInputWindow();
					finish();
				}
			}
		});

		// MapHelper is created here, so initLocate in initData depends on initListener having run
		// first. The lifecycle callbacks null-check it.
		this.mMapHelper = new MapHelper(ModuleApplication.getContext());

		this.mBtnRelocate.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				mMapHelper.locateOnMap(mMyMapView, mActivity);
			}
		});

		this.mRelativeAddressInfo.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				// Redraws the marker at the current address and centres the map on it.
				mMapHelper.addInfoWindowOnMap(mMyMapView, mAddress.getLatitude(), mAddress.getLongitude(), true);

				MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(mAddress.getLatitude(), mAddress.getLongitude()));
				mBaiduMap.animateMapStatus(mapStatusUpdate);
			}
		});

		this.mMapHelper.setGeoResultListener(new GeoResultListener() {
			@Override
			public void geoResult(GeoResultMsg msg) {

			}

			@Override
			public void reverseGeoResult(ReverseGeoResultMsg msg) {
				hideProgress();
				// mIsInitialized is true only for the first reverse geocode after initLocate found
				// a preset coordinate. That result only fills in the street address and marks the
				// preset point. The flag is then cleared, so later results from map taps take the
				// else branch.
				if (mIsInitialized) {
					mAddress.setAddress(null == msg ? "" : msg.getAddress());
					markAddress(mAddress);
					mIsInitialized = false;
				} else {
					if (null != msg) {
						ReverseGeoResultMsg.AddressComponent addressComponent = msg.getAddressComponent();
						mAddress.setCityName(addressComponent.city);
						// A name set by a POI tap is kept. A plain map tap cleared the name, so
						// the street name is used instead.
						if (TextUtils.isEmpty(mAddress.getName())) {
							mAddress.setName(addressComponent.street);
						}
						mAddress.setAddress(msg.getAddress());
						mAddress.setLatitude(msg.getLatitude());
						mAddress.setLongitude(msg.getLongitude());
						showAddressInfo(mAddress);
					}
				}
			}

			@Override
			public void emptyResult() {
				// An empty result clears the search list and its no-result state.
				showPoiMsgList(null);
			}
		});

		// Search results, map taps, opening the search list and name editing are wired only when
		// editing is allowed.
		if (!mIsOnlyRead) {
			this.mMapHelper.setPoiSearchResultListener(new PoiSearchResultListener() {
				@Override
				public void poiSearchResult(PoiResultMsg msg) {
					showPoiMsgList(msg);
				}
			});

			this.mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
				@Override
				public void onMapClick(LatLng latLng) {
					// 添加锚点图层
					if (null != mMapHelper) {
						mMapHelper.addInfoWindowOnMap(mMyMapView, latLng.latitude, latLng.longitude, true);
						// Clearing the name lets reverseGeoResult fill it with the street name.
						mAddress.setName("");
						// 发起反地理编码检索
						mMapHelper.reverseGeoCode(latLng.latitude, latLng.longitude);
						// The marker now differs from the located position, so relocating is
						// enabled.
						mMyMapView.setRelocateEnable(true);
					}
				}

				@Override
				public void onMapPoiClick(MapPoi mapPoi) {
					if (null != mMapHelper && null != mapPoi) {
						LatLng latLng = mapPoi.getPosition();
						// 更新地图
						mMapHelper.addInfoWindowOnMap(mMyMapView, latLng.latitude, latLng.longitude, true);
						// The POI's name is set before geocoding, and reverseGeoResult does not
						// overwrite a non-empty name.
						mAddress.setName(mapPoi.getName());
						// 发起反地理编码检索
						mMapHelper.reverseGeoCode(latLng.latitude, latLng.longitude);
						mMyMapView.setRelocateEnable(true);
					}
				}
			});

			this.mRelativeOnblur.setOnClickListener(new MildClickListener() {
				@Override
				public void onMildClick(View v) {
					showListView();
				}
			});

			this.mTvAddressInfoName.setOnClickListener(new MildClickListener() {
				@Override
				public void onMildClick(View v) {
					// 地址编辑
					String title = getString(R.string.map_dialog_address_edit);
					new ZlInputDialog(LocateAddressActivity.this).setTitle(title).setHint(title).setContent(mAddress.getName()).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.button_confirm, new ZlInputDialog.OnButtonClickListener() {
						@Override
						public void onClick(ZlInputDialog dialog, int which) {
							// Only the name changes. The address and coordinates stay as they
							// were.
							mAddress.setName(dialog.getContent());
							mTvAddressInfoName.setText(dialog.getContent());
						}
					}).show();
				}
			});
		} else {
			mIvBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
		}

		this.mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				// Compares the map centre with the last device fix from locateResult, each
				// formatted to four decimals. For example, 39.91231 and 39.91234 both give
				// "39.9123", so the relocate button is disabled. Before any fix arrives, the
				// reference point is 0,0.
				LatLng latLng = mapStatus.bound.getCenter();
				DecimalFormat nf = new DecimalFormat("#.0000");
				// 保留精确到小数点后4位，约11米的精度，足以。
				if (nf.format(latLng.latitude).equals(nf.format(mLatitude)) && nf.format(latLng.longitude).equals(nf.format(mLongitude))) {
					mMyMapView.setRelocateEnable(false);
				} else {
					mMyMapView.setRelocateEnable(true);
				}
			}
		});

		this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The last row is the loading footer at index mPoiMsgList.size(), and it has no
				// PoiMsg, so taps on it are ignored.
				if (position >= mPoiMsgList.size()) {
					return;
				}
				PoiMsg poiMsg = (PoiMsg) mAdapter.getItem(position);

				String cityName = poiMsg.getCity();
				String name = poiMsg.getName();
				String address = poiMsg.getAddress();
				double latitude = poiMsg.getLatitude();
				double longitude = poiMsg.getLongitude();

				mAddress.setCityName(cityName);
				mAddress.setName(name);
				mAddress.setAddress(address);
				mAddress.setLatitude(latitude);
				mAddress.setLongitude(longitude);
				showAddressInfo(mAddress);

				mMapHelper.addInfoWindowOnMap(mMyMapView, latitude, longitude, true);
				MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
				mBaiduMap.animateMapStatus(mapStatusUpdate);

				// showAddressInfo above did not show the panel because the list was still visible.
				// hideListView shows the panel and clears the results.
				hideListView();
			}
		});

		this.mEtSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					hideSoftInputFromWindow();
					// search() reads the raw field text again as the keyword, so this trimmed
					// value serves only for the emptiness check.
					mCurrentSearchKeyword = mEtSearchKeyword.getText().toString().trim();
					if (Utils.isNullString(mCurrentSearchKeyword)) {
						ToastManager.showToastShort(LocateAddressActivity.this, "请输入搜索内容");
						// Returning false leaves the empty-keyword action to the editor's default
						// handling.
						return false;
					}
					mSvSearchView.clearFocus();
					search();
					return true;
				}
				return false;
			}
		});

		this.mEtSearchKeyword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the field, including the clear done by hideListView, starts no search.
				if (0 == s.length()) {
					return;
				}
				// While a request is pending, typing starts no new search. showPoiMsgList later
				// compares the field with mCurrentSearchKeyword and runs search again if they
				// differ, so the latest text still gets searched.
				if (!isSearching) {
					synchronized (this) {
						search();
					}
				}
			}
		});
	}

	/**
	 * The order matters: the listeners need the views, and initData needs the MapHelper created in
	 * initListener.
	 */
	private void initialize() {
		this.initViews();
		this.initListener();
		this.initData();
	}

	/**
	 * Starts a fresh search for page 1 in the address's city. isSearching blocks text-change
	 * searches until showPoiMsgList clears it. The list is emptied and the footer is set to Idle
	 * so that later pages can load.
	 */
	private void search() {
		isSearching = true;
		this.mCurrentSearchKeyword = this.mEtSearchKeyword.getText().toString();
		this.mPageNum = 1;
		this.mLoadingFooter.setState(LoadingFooter.State.Idle);
		this.mPoiMsgList.clear();
		this.mAdapter.notifyDataSetChanged();
		mMapHelper.poiSearchInCity(this.mAddress.getCityName(), this.mCurrentSearchKeyword, this.mPageNum);
	}

	/**
	 * A null msg means no results. A non-null msg is used only if the field still holds the
	 * keyword it was searched for.
	 */
	private synchronized void showPoiMsgList(PoiResultMsg msg) {
		// 网络加载结果
		if (null != msg) {
			mTvWithoutResult.setVisibility(View.GONE);
			// 检测输入框的关键字与网络请求返回的关键字是否一致，不一致需要重新请求
			if (this.mEtSearchKeyword.getText().toString().equals(this.mCurrentSearchKeyword)) {
				List<PoiMsg> poiMsgList = msg.getPoiInfoList();
				mListView.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_white));
				if (null != poiMsgList && poiMsgList.size() > 0) {
					// mPageNum advances only when a page had items, so the footer's next request
					// asks for the following page.
					++this.mPageNum;
					this.mPoiMsgList.addAll(poiMsgList);
					this.mLoadingFooter.setState(LoadingFooter.State.Idle);
				} else {
					if (mPoiMsgList.size() <= 0) {
						// An empty first page goes through the null branch to show the no-result
						// state. With no items, getCount is 0, so the TheEnd footer is not drawn.
						showPoiMsgList(null);
					}
					this.mLoadingFooter.setState(LoadingFooter.State.TheEnd);
				}
				this.mAdapter.notifyDataSetChanged();
			} else {
				// The field changed while the request was in flight, so the current text is
				// searched from page 1.
				search();
			}

		} else {
			// 没有结果
			if (this.mListView.getVisibility() == View.VISIBLE) {
				// The no-result text appears only while the list is open, so an empty result that
				// arrives while the map is shown only clears the list.
				mTvWithoutResult.setVisibility(View.VISIBLE);
			}
			this.mPoiMsgList.clear();
			this.mAdapter.notifyDataSetChanged();
			mListView.setBackgroundColor(getResources().getColor(R.color.sdk_color_003));
		}
		isSearching = false;
	}

	/**
	 * Called from the first reverse-geocode result of a preset coordinate. It draws the marker,
	 * centres the map, sets scale 15 and fills the info panel.
	 */
	private void markAddress(Address address) {
		mMapHelper.addInfoWindowOnMap(mMyMapView, address.getLatitude(), address.getLongitude(), true);
		
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
		mBaiduMap.animateMapStatus(mapStatusUpdate);
		mMapHelper.setMapScale(mMyMapView, 15);

		this.showAddressInfo(address);
	}

	private void showAddressInfo(Address address) {
		// The panel is filled only when both name and address are non-empty. Otherwise it is
		// hidden and its text cleared, so, for example, a location fix with an empty POI name
		// leaves the panel hidden.
		if (null != address && !TextUtils.isEmpty(address.getName()) && !TextUtils.isEmpty(address.getAddress())) {
			mTvAddressInfoName.setText(address.getName());
			mTvAddressInfoDetail.setText(address.getAddress());
			// The panel stays hidden while the search list is up, and hideListView makes it
			// visible.
			if (mListView.getVisibility() != View.VISIBLE) {
				mRelativeAddressInfo.setVisibility(View.VISIBLE);
			}
			if (!mIsOnlyRead) {
				Drawable drawable = getResources().getDrawable(R.drawable.edit_orage);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				this.mTvAddressInfoName.setCompoundDrawables(null, null, drawable, null);
			}
		} else {
			mRelativeAddressInfo.setVisibility(View.GONE);
			mTvAddressInfoName.setText("");
			mTvAddressInfoDetail.setText("");
		}
	}

	/**
	 * Search mode hides the confirm item, so no address can be confirmed while results are listed.
	 * mConfirm is null until the options menu has been created.
	 */
	private void showListView() {
		this.mSvSearchView.onActionViewExpanded();
		this.mSvSearchView.setVisibility(View.VISIBLE);
		if (null != this.mConfirm) {
			this.mConfirm.setVisible(false);
		}
		this.mFrameSearchBar.setVisibility(View.GONE);
		this.mListView.setVisibility(View.VISIBLE);
		this.mListView.setBackgroundColor(getResources().getColor(R.color.bg_half_transparent));
		this.mRelativeAddressInfo.setVisibility(View.GONE);
		this.mEtSearchKeyword.requestFocus();

		showInputWindow();
	}

	private void showInputWindow() {
		// 显示键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(this.mEtSearchKeyword, InputMethodManager.SHOW_FORCED);
	}

	private void hideListView() {
		// Clearing the results and the field ends search mode. Setting empty text fires
		// afterTextChanged, which returns early for length 0.
		this.mPoiMsgList.clear();
		this.mAdapter.notifyDataSetChanged();
		this.mRelativeAddressInfo.setVisibility(View.VISIBLE);
		this.mListView.setVisibility(View.GONE);
		this.mFrameSearchBar.setVisibility(View.VISIBLE);
		this.mSvSearchView.setVisibility(View.GONE);
		if (null != this.mConfirm) {
			this.mConfirm.setVisible(true);
		}
		mTvWithoutResult.setVisibility(View.GONE);
		mEtSearchKeyword.setText("");
		hideInputWindow();
	}

	private void hideInputWindow() {
		InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(this.mEtSearchKeyword.getWindowToken(), 0);
	}

	@Override
	public boolean onOptionsItemMildSelected(MenuItem item) {
		// Posts mAddress on the default EventBus and closes the screen. Every item, this one
		// included, is also passed to the base class.
		int id = item.getItemId();
		if (id == R.id.menu_locate_address_ok) {
			//传递
			EventBus.getDefault().post(mAddress);
			finish();
		}
		return super.onOptionsItemMildSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(R.menu.menu_locate_address, menu);
		// mConfirm is kept so that showListView and hideListView can toggle it. Its first
		// visibility matches whether the list is open when the menu is built.
		this.mConfirm = menu.findItem(R.id.menu_locate_address_ok);
		if (this.mListView.getVisibility() == View.VISIBLE) {
			this.mConfirm.setVisible(false);
		} else {
			this.mConfirm.setVisible(true);
		}

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Chooses the path locateResult takes. A preset coordinate, where either value is non-zero
	 * (for example lat 0, lng 116.4), sets mIsInitialized, and the preset point is reverse
	 * geocoded instead of using the fix. The progress shown here is hidden by locateResult or
	 * reverseGeoResult.
	 */
	public void initLocate() {
		showProgress("正在定位");
		if (0 == mAddress.getLatitude() && 0 == mAddress.getLongitude()) {
			mIsInitialized = false;
		} else {
			mIsInitialized = true;
		}
		mMapHelper.locateOnMap(mMyMapView, mActivity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parseArgument();
		// parseArgument must run first because it sets mIsOnlyRead. The translucent status bar is
		// requested before the layout is set.
		if (mIsOnlyRead && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_locate_address);
		this.initialize();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (null != this.mMapHelper) {
			this.mMapHelper.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (null != this.mMapHelper) {
			this.mMapHelper.onResume();
		}
	}

	@Override
	public void onStop() {
		// MapHelper is paused again on stop, before the base class stops.
		if (null != this.mMapHelper) {
			this.mMapHelper.onPause();
		}
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Map resources are released before the base class is destroyed.
		if (null != this.mMapHelper) {
			this.mMapHelper.release();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// An open result list is closed first, and back leaves the screen only after that.
		if (mListView.getVisibility() == View.VISIBLE) {
			hideListView();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void locateResult(LocationMsg msg) {

		int locateType = msg.getLocateType();
		hideProgress();
		// Only GPS (61), network (161) and offline (66) results are usable
		if (locateType != 61 && locateType != 161 && locateType != 66) {
			ToastManager.show(mActivity, "暂时无法取得定位,请稍后重试");
			return;
		}
		// With a preset coordinate, the device fix serves only as the relocate reference. The
		// preset point is reverse geocoded, and reverseGeoResult then marks it.
		if (mIsInitialized) {
			mMapHelper.reverseGeoCode(mAddress.getLatitude(), mAddress.getLongitude());
		} else if (null != msg && !mIsOnlyRead) {
			mAddress.setCityName(msg.getCity());
			mAddress.setName(msg.getPoiName());
			mAddress.setAddress(msg.getAddress());
			mAddress.setLatitude(msg.getLatitude());
			mAddress.setLongitude(msg.getLongitude());
			// Clearing the map removes earlier markers before the new one is drawn.
			mBaiduMap.clear();
			this.mMapHelper.addInfoWindowOnMap(this.mMyMapView, this.mAddress.getLatitude(), this.mAddress.getLongitude(), true);
			this.showAddressInfo(this.mAddress);
		}
		mMyMapView.setRelocateEnable(false);
		// Stored as the reference point that onMapStatusChangeFinish compares the map centre
		// against.
		mLatitude = msg.getLatitude();
		mLongitude = msg.getLongitude();
	}

	public LocateAddressActivity mActivity;
	public Address mAddress;
	public boolean mIsOnlyRead;
	/**
	 * True from initLocate with a preset coordinate until the first reverse-geocode result uses it
	 * up.
	 */
	public boolean mIsInitialized;
	/**
	 * Last device fix, 0 until locateResult runs.
	 */
	public double mLatitude;
	public double mLongitude;

	public LinearLayout mLinearSearchContainer;
	public Toolbar mToolbar;
	public SearchView mSvSearchView;
	public EditText mEtSearchKeyword;
	public LinearLayout mLinearContainer;
	public FrameLayout mFrameSearchBar;
	public RelativeLayout mRelativeOnblur;
	public FrameLayout mFrameContent;

	public MapView mMapView;
	public BaiduMap mBaiduMap;
	public Button mBtnRelocate;
	public MyMapView mMyMapView;

	public LoadingFooter mLoadingFooter;
	public ListView mListView;
	public ImageView mIvBack;
	public TextView mTvSearchStart;
	public LinearLayout mRelativeAddressInfo;
	public TextView mTvAddressInfoName;
	public TextView mTvAddressInfoDetail;
	public MenuItem mConfirm;
	public TextView mTvWithoutResult;

	public String mCurrentSearchKeyword;
	public MapHelper mMapHelper;
	/**
	 * Holds the results of every loaded page for the current keyword. search, hideListView and
	 * empty results clear it.
	 */
	public List<PoiMsg> mPoiMsgList = new ArrayList<PoiMsg>();
	/**
	 * Next page to request. search resets it to 1, and each non-empty page increments it.
	 */
	public int mPageNum = 1;

	/**
	 * Set by search and cleared at the end of showPoiMsgList. While true, text changes start no
	 * search.
	 */
	public boolean isSearching;

	/**
	 * Rows are the loaded POIs plus one footer row at the end. With no POIs there are no rows and
	 * no footer. For example, 10 results give a count of 11, with position 10 as the footer.
	 */
	public BaseAdapter mAdapter = new BaseAdapter() {

		@Override
		public int getCount() {
			int itemCount = mPoiMsgList.size();
			if (itemCount <= 0) {
				return 0;
			} else {
				return itemCount + 1;
			}
		}

		@Override
		public PoiMsg getItem(int position) {
			return mPoiMsgList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Only the last position is the footer, with view type 1.
			if (position >= getCount() - 1) {
				return 1;
			} else {
				return 0;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (null == convertView) {
				if (getItemViewType(position) == 0) {
					convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_locate_address, null);
					viewHolder = new ViewHolder(convertView);
					convertView.setTag(viewHolder);
				} else {
					// The footer row reuses the one LoadingFooter view, which carries no
					// ViewHolder tag.
					convertView = mLoadingFooter.getView();
				}
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Binding the footer triggers paging. When the footer is drawn while Idle, it switches
			// to Loading and requests mPageNum, so each Idle state yields at most one request.
			if (getItemViewType(position) == 0) {
				viewHolder.bindData(getItem(position), mCurrentSearchKeyword);
			} else {
				if (mLoadingFooter.getState().equals(LoadingFooter.State.Idle)) {
					mLoadingFooter.setState(LoadingFooter.State.Loading);
					// Later pages use poiSearch around the address coordinates, while search()
					// uses poiSearchInCity for page 1.
					mMapHelper.poiSearch(mAddress.getLatitude(), mAddress.getLongitude(), mCurrentSearchKeyword, mPageNum);
				}
			}

			return convertView;
		}

		public void setLoadingFooterState(LoadingFooter.State state) {
			mLoadingFooter.setState(state);
		}
	};

	/**
	 * Holds the name and detail text views of one item_locate_address row.
	 */
	public static class ViewHolder {

		public View mRoot;
		public TextView mTvAddressName, mTvAddressDetail;

		public ViewHolder(View root) {
			mRoot = root;
			mTvAddressName = (TextView) mRoot.findViewById(R.id.tv_address_name);
			mTvAddressDetail = (TextView) mRoot.findViewById(R.id.tv_address_detail);
		}

		/**
		 * Each occurrence of the keyword in the name and the address is wrapped in a coloured font
		 * tag and rendered by Html.fromHtml. For example, the keyword "park" turns "City park"
		 * into "City <font ...>park</font>". quoteReplacement stops a $ or backslash in the
		 * keyword from being read as a group reference.
		 */
		public void bindData(PoiMsg poiMsg, String filterKey) {
			// Highlight the keyword literally, not as a regular expression
			String pattern = Pattern.quote(filterKey);
			String replacement = Matcher.quoteReplacement("<font color=\"#f58f3e\">" + filterKey + "</font>");
			String name = poiMsg.getName();
			mTvAddressName.setText(Html.fromHtml(name.replaceAll(pattern, replacement)));
			String address = poiMsg.getAddress();
			mTvAddressDetail.setText(Html.fromHtml(address.replaceAll(pattern, replacement)));
		}
	}

}

/*
 * Shows an organization's moment feed in a list under a collapsing header, pulling one page of
 * PAGE_SIZE moments at a time and drawing the banner image in the header. The feed is first filled
 * from OAAssociatesCache. ListMomentsRequest then replaces the cache on a first page or adds to it
 * on later pages. Paging is driven by mNextPageAnchor: null means the next request fetches the
 * first page. All three requests report back through the RestCallback methods, which branch on
 * request id or response type. On startup the admin check runs first and its reply triggers the
 * banner request. EventBus subscribers and activity results for the edit (10001) and tag filter
 * (10003) screens patch the list in place or reload it.
 */
package com.taltevo.android.oa.associates.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.bean.Parameter;
import com.taltevo.android.base.navigationbar.AppBarLayoutHelper;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.OAAssociatesCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.associates.adapter.OAAssociatesMainAdapter;
import com.taltevo.android.oa.associates.event.OAAssociateToDetailEvent;
import com.taltevo.android.oa.associates.event.OAAssociatesMomentEvent;
import com.taltevo.android.oa.associates.rest.CheckAdminRequest;
import com.taltevo.android.oa.associates.rest.GetBannerRequest;
import com.taltevo.android.oa.associates.rest.ListMomentsRequest;
import com.taltevo.android.oa.associates.utils.OAAssociateUtils;
import com.taltevo.android.oa.base.holder.ProgressHolder;
import com.taltevo.android.oa.base.utils.OAViewUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.CheckAdminCommand;
import com.taltevo.rest.enterprisemoment.CheckAdminResponse;
import com.taltevo.rest.enterprisemoment.CheckAdminRestResponse;
import com.taltevo.rest.enterprisemoment.GetBannerCommand;
import com.taltevo.rest.enterprisemoment.GetBannerRestResponse;
import com.taltevo.rest.enterprisemoment.ListMomentsCommand;
import com.taltevo.rest.enterprisemoment.ListMomentsResponse;
import com.taltevo.rest.enterprisemoment.ListMomentsRestResponse;
import com.taltevo.rest.enterprisemoment.MomentDTO;
import com.taltevo.rest.enterprisemoment.MomentTagDTO;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The route's long params appId and organizationId and string param displayName use the same keys
 * that parseArgument reads from the extras.
 */
@Router(value = {"moments/index"}, longParams = {"appId", "organizationId"}, stringParams = "displayName")
public class OAAssociatesMainActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, RestCallback, ProgressHolder.Callback {
	// Ids set on each request so onRestError and onRestStateChanged can tell which call a callback
	// belongs to.
	public static final int LIST_MOMENTS_REQEUST = 1;
	public static final int CHECK_ADMIN_REQUEST = 2;
	public static final int GET_BANNER_REQUEST = 3;
	public static final int PAGE_SIZE = 10;

	// Falls back to the workbench organization; parseArgument replaces it only when the intent
	// extras carry organizationId.
	public long mOrganizationId = WorkbenchHelper.getOrgId();
	// Key for this organization and app in OAAssociatesCache; it is computed once in
	// parseArgument, so every cache read and write on this screen uses the same key.
	public String mApiKey;
	// Tag picked on the filter screen; stays null until a filter result arrives.
	public MomentTagDTO mSelectedTag;
	//从上个页面获取
	public long mAppId;
	// Tag sent with each list request; 0 when no tag is chosen or the chosen tag has no id.
	public long mTagId;
	public BaseToolbar mBaseToolbar;
	public SwipeRefreshLayout mSwipeRefreshLayout;
	public RecyclerView mRvList;
	public LinearLayout mllTitleContainer;
	public TextView mTvTagName;
	public ImageView mIvMainAdd;
	public OAAssociatesMainAdapter mAdapter;
	public LinearLayoutManager linearLayoutManager;
	// Anchor returned by the last page; null before the first load, after a refresh or filter
	// change, and after the last page.
	public Long mNextPageAnchor;
	// Set from the CheckAdmin reply; onPrepareOptionsMenu uses it and it is passed to the detail
	// screen.
	public boolean isAdmin;
	// True only while the app bar is fully collapsed; it controls the toolbar title and the edit
	// menu item.
	public boolean isShowEdit;
	// Title last computed by updateTagUI; the offset listener reuses it as the collapsed toolbar
	// title.
	public String tagStr;
	//头图相关
	public LinearLayout mllHeadContainer;
	public LinearLayout mllHeadParent;
	public AppBarLayout appBarLayout;
	public CollapsingToolbarLayout collapsingToolbarLayout;
	//判断页面是否可见（处理eventbus引起的部分问题）
	public boolean isResume;
	//点击事件
	public MildClickListener mildClickListener;

	{
		// Built in an instance initializer, so it already exists when initListener attaches it to
		// the tag name and add button.
		mildClickListener = new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				if (v.getId() == R.id.tv_tag_name) {
					// Request code 10003 comes back to onActivityResult as a tag filter result.
					OAAssociatesFilterActivity.actionActivityForResult(OAAssociatesMainActivity.this, 10003, mOrganizationId , mTagId);
				} else if (v.getId() == R.id.iv_oa_associates_main_add) {
					// Request code 10001 returns the new moment as JSON, which onActivityResult
					// inserts at the top.
					OAAssocaitesEditDynamicActivity.actionActivityForResult(OAAssociatesMainActivity.this, 10001, mOrganizationId, mAppId);
				}
			}
		};
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initialize, because initView looks up every view by id.
		setContentView(R.layout.activity_oa_associates_main);

		initialize();
	}

	//打开activity
	public static void actionActivity(Context context, long organizationId,  long appId) {
		// Uses the same extra keys that parseArgument reads.
		Intent intent = new Intent(context, OAAssociatesMainActivity.class);
		Bundle bundle = new Bundle();
		bundle.putLong("organizationId",organizationId);
		bundle.putLong("appId",appId);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	private void initialize() {
		// Arguments are parsed first so the adapter and the requests see mAppId and
		// mOrganizationId. initView must run before initListener, because it creates mBaseToolbar
		// and mAdapter. initData runs last, once the adapter exists.
		parseArgument();
		initView();
		initListener();
		initData();
	}

	private void parseArgument() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mAppId = bundle.getLong("appId", 0L);
			mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
			// A missing bundle leaves mAppId at 0 and mOrganizationId at the workbench default.
			bundle.getString("displayName", "");

		}
		mApiKey = OAAssociateUtils.getListMomentsApiKey(this, mOrganizationId, mAppId);
	}

	private void initView() {
		// Runs first because it creates mBaseToolbar, which initListener and the offset listener
		// depend on.
		initCollapsingToolbar();
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_oa_associates_main);
		mRvList = (RecyclerView) findViewById(R.id.rv_oa_associates_main);
		mllTitleContainer = (LinearLayout)findViewById(R.id.ll_title_container);
		mTvTagName = (TextView) findViewById(R.id.tv_tag_name);
		mIvMainAdd = (ImageView) findViewById(R.id.iv_oa_associates_main_add);
		// The same layered, tinted drawable is used for the toolbar menu's edit item.
		mIvMainAdd.setImageDrawable(getEditDrawable());

		mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
		mSwipeRefreshLayout.setOnRefreshListener(this);

		linearLayoutManager = new LinearLayoutManager(this);
		mRvList.setLayoutManager(linearLayoutManager);
		// Change animations are turned off so items updated through setData or status changes
		// redraw in place without the default cross-fade.
		mRvList.setHasFixedSize(true);
		((SimpleItemAnimator)mRvList.getItemAnimator()).setSupportsChangeAnimations(false);
		mRvList.setItemViewCacheSize(10);
		mAdapter = new OAAssociatesMainAdapter(this, this);
		mRvList.setAdapter(mAdapter);
		mAdapter.setAppId(mAppId);
		mAdapter.setApiKey(OAAssociateUtils.getListMomentsApiKey(this, mOrganizationId, mAppId));
		// Shows the default title, since mSelectedTag is still null at this point.
		updateTagUI();
	}

	//初始化头布局
	private void initCollapsingToolbar() {
		mllHeadParent = (LinearLayout) findViewById(R.id.ll_head_parent_container);
		mllHeadContainer = (LinearLayout) findViewById(R.id.ll_head_container);
		appBarLayout = (AppBarLayout) findViewById(R.id.abl_oa_associates_main);
		collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.ctl_oa_associates_main);
		initToolbar();
		// The helper links the toolbar, header container and app bar, and reports offset changes
		// to the listener below.
		AppBarLayoutHelper appBarLayoutHelper = new AppBarLayoutHelper(mBaseToolbar.getToolbar(), mllHeadParent, appBarLayout);
		appBarLayoutHelper.addOnOffsetChangedListener(new AppBarLayoutHelper.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				//根据偏移量改变SwipeRefreshLayout状态
				int totalScrollRange = appBarLayout.getTotalScrollRange();
				//获取到偏移信息的事件
				if (verticalOffset >= 0) {
					// Pull-to-refresh is enabled only while the app bar is fully expanded (offset
					// 0), so a downward drag first expands the header.
					mSwipeRefreshLayout.setEnabled(true);
				} else {
					//未处于刷新状态
					if(!mSwipeRefreshLayout.isRefreshing()){
						// A refresh that is already running keeps the layout enabled, so its
						// spinner is not cut off mid-load.
						mSwipeRefreshLayout.setEnabled(false);
					}
				}

				//切换编辑icon区域
				if (Math.abs(verticalOffset) == totalScrollRange) {//完全缩放
					// The isShowEdit guard applies the collapsed-title change once per transition
					// instead of on every offset event.
					if (!isShowEdit){
						isShowEdit = true;
						String title = "同事圈";
						mBaseToolbar.setTitle(TextUtils.isEmpty(tagStr)?title : tagStr);
						mBaseToolbar.setDropDownBox(true);
						mBaseToolbar.setTitleClickable(true);
						// Rebuilds the menu so onPrepareOptionsMenu can show or hide the edit item
						// to match isShowEdit.
						invalidateOptionsMenu();
					}
				} else {//没缩放或部分缩放
					if (isShowEdit){
						mBaseToolbar.setTitle("");
						mBaseToolbar.setDropDownBox(false);
						mBaseToolbar.setTitleClickable(false);
						isShowEdit = false;
						invalidateOptionsMenu();
					}
				}

				//设置渐变伸缩效果
				float alpha = 0f;
				// Alpha fades linearly with offset. For example, an offset of half of SHOW_LIMIT
				// gives 1 - 0.5 = 0.5. At or past SHOW_LIMIT the header is fully transparent.
				if (Math.abs(verticalOffset) >= AppBarLayoutHelper.SHOW_LIMIT) {//完全显示或完全透明
					alpha = 1f - 1;
				} else {
					//alpha越来越小
					alpha =  (float) (1f - (Math.abs(verticalOffset) / (double) AppBarLayoutHelper.SHOW_LIMIT));
				}
				mllHeadParent.setAlpha(alpha);
			}
		});
		// Must run after initToolbar, because it shifts the toolbar view by the status bar height.
		initStatusBackground();
		// Toolbar样式设置
		collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.sdk_color_008));
		// This solid colour stays until updateHeadImg replaces both the background and the scrim
		// with the banner.
		collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.sdk_color_008));

	}

	//全透沉浸
	private void initStatusBackground() {
		// The status bar is made translucent, so content is drawn under it.
		StatusBarCompat.translucentStatusBar(this, true);

		//调整toolbar高度匹配手机系统状态栏高度
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			int statusHeight = DensityUtils.getStatusBarHeight(this);
			// A top margin equal to the status bar height keeps the toolbar from sitting under the
			// translucent status bar.
			OAViewUtils.setMargins(mBaseToolbar.getToolbar(), 0, statusHeight, 0 , 0);
		}
	}

	//初始化toolbar
	private void initToolbar() {
		// The toolbar is inflated into the collapsing layout, so it scrolls with the header.
		mBaseToolbar = new BaseToolbar(this);
		mBaseToolbar.getView(collapsingToolbarLayout);

		Parameter parameter = new Parameter();
		parameter.setType(1);
		// A transparent background lets the header image show through while the bar is expanded.
		parameter.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
		parameter.setDropDownBox(false);
		mBaseToolbar.setParameter(parameter);
		mBaseToolbar.setTitleClickable(false);
	}

	private void initData() {
		// Cached moments are shown at once, and the network requests below then refresh them.
		List<MomentDTO> cachedDtos = getCachedDtos();
		if (cachedDtos != null && !cachedDtos.isEmpty()) {
			mRvList.scrollToPosition(0);
			loadingSuccess();
			mAdapter.setData(cachedDtos);
		} else {
			// With nothing cached, the full-page progress state is shown until the first reply
			// arrives.
			mAdapter.updateProgressStatus(1);
		}
		// Both requests run in parallel; the banner request is only started from the CheckAdmin
		// reply in onRestComplete.
		listMomentsRequest();
		checkAdminRequest();
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initListener() {
		// Status 2 is the value set when loading a later page fails; tapping the footer in that
		// state retries the same anchor.
		mAdapter.setOnErrorClickListener(status -> {
			if (status == 2) {
				mAdapter.updateStatus(1);
				listMomentsRequest();
			}
		});
		// The adapter's entry opens the message record screen with true, while the menu item
		// passes false.
		mAdapter.setOnMsgRecordListenter(() -> toRecordMsgActivity(true));
		mTvTagName.setOnClickListener(mildClickListener);
		mIvMainAdd.setOnClickListener(mildClickListener);

		mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// Updated in onScrolled so the idle-state check knows whether the last adapter item is
			// on screen.
			public int lastVisibleItem;
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Loads the next page only after scrolling stops on the final item and the status
				// is 0. Status 0 is set only when the server returned a next anchor. Status 3
				// after the last page therefore stops a reload from the top.
				if(newState == RecyclerView.SCROLL_STATE_IDLE
						&& lastVisibleItem == (mAdapter.getItemCount() - 1)
						&& mAdapter.getStatus() == 0
						&& !mSwipeRefreshLayout.isRefreshing()
				){
					listMomentsRequest();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
			}
		});
		mBaseToolbar.getToolbar().setOnClickListener(new View.OnClickListener() {
			// Timestamp of the previous toolbar tap; 0 means no earlier tap.
			public long lastTimes = 0;
			@Override
			public void onClick(View view) {
				long times = System.currentTimeMillis();
				toDoubleClickOnTop(lastTimes, times);
				lastTimes = times;
			}
		});
		mBaseToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
			@Override
			public void onBackClick() {
				finish();
			}

			@Override
			public void onTitleClick(String title) {
				OAAssociatesFilterActivity.actionActivityForResult(OAAssociatesMainActivity.this, 10003, mOrganizationId , mTagId);
			}
		});
	}

	/**
	 * 点击ToolBar两次事件
	 */
	private void toDoubleClickOnTop(long lastTime, long nowTime) {
		// Two taps within 500 ms count as a double tap. For example, taps at 1000 and 1400 ms
		// differ by 400, so the list scrolls to the top. The first tap is ignored because lastTime
		// is 0.
		if (lastTime > 0 && Math.abs(nowTime - lastTime) < 500) {
			mRvList.smoothScrollToPosition(0);
			// The app bar is expanded after a 300 ms delay, letting the smooth scroll start first.
			appBarLayout.postDelayed(() -> appBarLayout.setExpanded(true), 300);
		}
	}

	//===========网络请求========

	//逻辑: 先发checkAdmin请求,拿到isAdmin, 然后再发getBanner请求
	private void checkAdminRequest() {
		// Its reply sets isAdmin and then starts getBannerRequest, so the banner is always fetched
		// after the admin check.
		CheckAdminCommand command = new CheckAdminCommand();
		command.setAppId(mAppId);
		command.setOrganizationId(mOrganizationId);
		CheckAdminRequest request = new CheckAdminRequest(this, command);
		request.setRestCallback(this);
		request.setId(CHECK_ADMIN_REQUEST);
		executeRequest(request.call());
	}

	private void getBannerRequest() {
		GetBannerCommand cmd = new GetBannerCommand();
		cmd.setOrganizationId(mOrganizationId);
		GetBannerRequest req = new GetBannerRequest(this, cmd);
		req.setId(GET_BANNER_REQUEST);
		req.setRestCallback(this);
		executeRequest(req.call());
	}

	private void listMomentsRequest() {
		// Status 1 is set before every page request, which keeps the scroll listener's status-0
		// check from firing a duplicate load.
		mAdapter.updateStatus(1);
		ListMomentsCommand cmd = new ListMomentsCommand();
		cmd.setOrganizationId(mOrganizationId);
		cmd.setAppId(mAppId);
		cmd.setTagId(mTagId);
		cmd.setPageSize(PAGE_SIZE);
		// A null anchor asks for the first page; onRestComplete uses that same null to decide
		// between replacing and appending.
		cmd.setPageAnchor(mNextPageAnchor);
		ListMomentsRequest request = new ListMomentsRequest(this, cmd);
		request.setRestCallback(this);
		request.setId(LIST_MOMENTS_REQEUST);
		executeRequest(request.call());
	}

	// The four end states share one pattern: set the adapter's progress state, re-enable
	// pull-to-refresh (the collapse may have disabled it), and stop any spinner. loadingSuccess,
	// loadingSuccessButEmpty, error and netwrokBlock pass 2, 3, 4 and 5.
	private void loadingSuccess() {
		mAdapter.updateProgressStatus(2);
		mSwipeRefreshLayout.setEnabled(true);
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	private void loadingSuccessButEmpty() {
		mAdapter.updateProgressStatus(3);
		mSwipeRefreshLayout.setEnabled(true);
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	private void error() {
		mAdapter.updateProgressStatus(4);
		mSwipeRefreshLayout.setEnabled(true);
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void todoAfterError() {
		// Both retry hooks restart from the first page through onRefresh.
		onRefresh();
	}

	@Override
	public void todoAfterNetworkBlocked() {
		onRefresh();
	}

	@Override
	public void todoAfterEmpty() {

	}

	public void netwrokBlock() {
		mAdapter.updateProgressStatus(5);
		mSwipeRefreshLayout.setEnabled(true);
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	private List<MomentDTO> getCachedDtos() {
		// Reads under mApiKey, the same key that onRestComplete writes to.
		List<MomentDTO> cachedDtos = OAAssociatesCache.queryAll(this, mApiKey);
		return cachedDtos;
	}

	/**
	 * 初始化toolBar编辑按钮
	 */
	public Drawable getEditDrawable() {
		// Both drawables are mutated so the tint applies only to this copy and not to other users
		// of the same resources.
		Drawable background = getResources().getDrawable(R.drawable.colleague_circle_edit_bg_btn).mutate();
		Drawable editIcon = getResources().getDrawable(R.drawable.colleague_circle_edit_btn).mutate();
		int colorTheme = getResources().getColor(R.color.sdk_color_theme);
		TintUtils.tintDrawable(editIcon, colorTheme);
		return new LayerDrawable(new Drawable[]{background, editIcon});
	}

	@Override
	public void onRefresh() {
		// Clearing the anchor makes the reply replace the list and cache. The full-page progress
		// state is shown only when the list is empty, so existing items stay visible during a
		// refresh.
		mNextPageAnchor = null;
		if (mAdapter.getDataCount() == 0) {
			mAdapter.updateProgressStatus(1);
		}
		listMomentsRequest();
	}

	@Override
	public boolean onRestError(RestRequestBase request, int i, String s) {
		if (request.getId() == LIST_MOMENTS_REQEUST) {
			// The anchor has not moved yet, so it still describes the failed request. A failed
			// first load with nothing shown gets the full error state, while other failures keep
			// the list and show a toast.
			if (mNextPageAnchor == null && mAdapter.getDataCount() == 0) {
				error();
			} else {
				ToastManager.showToastShort(OAAssociatesMainActivity.this, s);
				loadingSuccess();
				if (mNextPageAnchor != null) {
					// Only a failed next-page load sets status 2, which lets the footer click
					// listener retry it.
					mAdapter.updateStatus(2);
				}
			}
		}

		return true;
	}

	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponseBase) {
		if (restResponseBase instanceof ListMomentsRestResponse) {
			ListMomentsResponse response = ((ListMomentsRestResponse) restResponseBase).getResponse();
			List<MomentDTO> dtoList = response.getMoments();
			Long nextPageAnchor = response.getNextPageAnchor();
			// A missing new-message count is treated as 0.
			int msgCount = response.getNewMessageCount() == null ? 0 : response.getNewMessageCount();

			// The message count and a full cache replace apply only to a first-page reply; later
			// pages are appended to the cache under the same key.
			if (mNextPageAnchor == null) {
				mAdapter.setMsgCount(msgCount);
				OAAssociatesCache.updateAll(this, mApiKey, dtoList);
			} else {
				OAAssociatesCache.incrementUpdate(this, mApiKey, dtoList);
			}

			if (dtoList != null && !dtoList.isEmpty()) {
				// A first page scrolls to the top and replaces the adapter data, while a later
				// page is appended.
				if (mNextPageAnchor == null) {
					mRvList.scrollToPosition(0);
					loadingSuccess();
					mAdapter.setData(dtoList);
				} else {
					mAdapter.addData(dtoList);
				}
			} else {
				if(mNextPageAnchor != null){
					loadingSuccess();
				}else{
					// An empty first page clears the list and shows the empty state. An empty
					// later page just ends the loading.
					loadingSuccessButEmpty();
					mAdapter.setData(null);
				}
			}

			// The anchor is advanced only after the checks above have used the old value. A null
			// anchor sets status 3, which ends paging. Any other value sets status 0, which allows
			// the next scroll-triggered load.
			mNextPageAnchor = nextPageAnchor;
			if (mNextPageAnchor == null) {
				mAdapter.updateStatus(3);
			} else {
				mAdapter.updateStatus(0);
			}
		} else if (restResponseBase instanceof CheckAdminRestResponse) {
			CheckAdminResponse response = ((CheckAdminRestResponse) restResponseBase).getResponse();
			// Only an explicit value of 1 means admin; null or any other value leaves isAdmin
			// false.
			isAdmin = response.getIsAdmin() != null && response.getIsAdmin() == 1;
			mAdapter.setIsAdmin(isAdmin);
			getBannerRequest();
			// Rebuilds the menu so the admin-only tag management item appears or hides.
			invalidateOptionsMenu();
		} else if (restResponseBase instanceof GetBannerRestResponse) {
			// The returned URL goes straight to Glide for the header image.
			updateHeadImg(((GetBannerRestResponse) restResponseBase).getResponse().getBannerUrl());
		}

		return true;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
		switch (request.getId()) {
			case LIST_MOMENTS_REQEUST:
				switch (restState) {
					case QUIT:
						if (mNextPageAnchor == null && mAdapter.getDataCount() == 0) {
							netwrokBlock();
						}else{
							ToastManager.showToastShort(OAAssociatesMainActivity.this, R.string.no_network_dialog);
							loadingSuccess();
							if (mNextPageAnchor != null) {
								mAdapter.updateStatus(2);
							}
						}

						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
	}

	//更新顶部背景图
	private void updateHeadImg(String url) {
		// The image is requested at the header's current pixel size.
		int width = collapsingToolbarLayout.getWidth();
		int height = collapsingToolbarLayout.getHeight();
		Glide.with(this)
				.asBitmap()
				.load(url)
				.apply(new RequestOptions()
						.override(width, height)
						.priority(Priority.IMMEDIATE)
						.dontAnimate()
						.dontTransform()
						.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
				.into(new Target<Bitmap>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onStop() {
					}

					@Override
					public void onDestroy() {
					}

					@Override
					public void onLoadStarted(@Nullable Drawable placeholder) {
					}

					@Override
					public void onLoadFailed(@Nullable Drawable errorDrawable) {
					}

					@Override
					public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
						if (resource != null) {
							// Two separate mutated drawables are built from one bitmap so the
							// background and the collapsed scrim do not share drawable state.
							BitmapDrawable bd = (BitmapDrawable) new BitmapDrawable(resource).mutate();
							BitmapDrawable bd2 = (BitmapDrawable) new BitmapDrawable(resource).mutate();

							//设置背景图
							collapsingToolbarLayout.setBackgroundDrawable(bd);
							//设置内容填充
							collapsingToolbarLayout.setContentScrim(bd2);
						}
					}

					@Override
					public void onLoadCleared(@Nullable Drawable placeholder) {
					}

					@Override
					public void getSize(@NonNull SizeReadyCallback cb) {
					}

					@Override
					public void removeCallback(@NonNull SizeReadyCallback cb) {
					}

					@Override
					public void setRequest(@Nullable Request request) {
					}

					@Nullable
					@Override
					public Request getRequest() {
						return null;
					}
				});
	}

	public int changeAlpha(int color, float fraction){
		//计算出透明的成分
		int newColor = (int) (Color.alpha(color) * fraction);
		return Color.argb(newColor,Color.red(color),Color.green(color),Color.blue(color));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results change nothing, including the call to super.
		if(resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case 10001:
				if (data != null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						String momentDtoJson = bundle.getString("momentDto");
						if (!TextUtils.isEmpty(momentDtoJson)) {
							// A null tag on the new moment, or a null selected tag or id, is
							// treated as 0 before the comparison.
							MomentDTO dto = GsonHelper.newGson().fromJson(momentDtoJson, MomentDTO.class);
							Long tagId = 0L;
							if (dto.getTagId() == null) {
								tagId = 0L;
							} else {
								tagId = dto.getTagId();
							}
							Long checkedTagId = 0L;
							if (mSelectedTag == null || mSelectedTag.getId() == null) {
								checkedTagId = 0L;
							} else {
								checkedTagId = mSelectedTag.getId();
							}
							// The new moment is inserted only when no tag filter is active (0 or
							// -1) or its tag matches the filter. For example, a filter of 5 and a
							// moment tagged 7 leaves the list unchanged.
							if (checkedTagId == -1 || checkedTagId == 0L || (tagId.equals(checkedTagId))) {
								List<MomentDTO> momentDTOS;
								if (mAdapter.getList() == null) {
									momentDTOS = new ArrayList<MomentDTO>();
								} else {
									momentDTOS = mAdapter.getList();
								}
								if (momentDTOS.isEmpty()) {
									// When the list was empty, the empty or progress state is
									// replaced with the list before inserting.
									loadingSuccess();
								}
								momentDTOS.add(0, dto);
								mAdapter.setData(momentDTOS);
								// The 300 ms delay lets the new data be laid out before scrolling
								// to the inserted item.
								mRvList.postDelayed(new Runnable() {
									@Override
									public void run() {
										mRvList.smoothScrollToPosition(0);
									}
								}, 300);
							}
						} else {
							// Without moment JSON, the feed reloads from the first page instead.
							onRefresh();
						}
					} else {
						onRefresh();
					}
				}
				break;
			case 10003:
				//从TagFilter进来
				if (data != null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						String tagDtoJson = bundle.getString("moment_tag_dto");
						if (!TextUtils.isEmpty(tagDtoJson)) {
							// A result without tag JSON leaves the current filter and list
							// unchanged.
							mSelectedTag = GsonHelper.newGson().fromJson(tagDtoJson, MomentTagDTO.class);
							if (mSelectedTag != null) {
								mTagId = mSelectedTag.getId() == null ? 0 : mSelectedTag.getId();
							} else {
								mTagId = 0;
							}
							updateTagUI();
							// A new filter always restarts paging from the first page with the
							// full progress state.
							mNextPageAnchor = null;
							mAdapter.updateProgressStatus(1);
							listMomentsRequest();
						}
					}
				}
				break;

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void updateTagUI() {
		// Posted so the container has been laid out and has a real width before the text is
		// measured.
		mTvTagName.post(new Runnable() {
			@Override
			public void run() {
				String title = "同事圈";
				if (mSelectedTag == null || mSelectedTag.getId() == null || mSelectedTag.getId() == 0){
					tagStr = title;
				}else{
					tagStr = !TextUtils.isEmpty(mSelectedTag.getName())? mSelectedTag.getName():title;
				}
				// The size is reset to 25 before measuring, because measureText uses the paint's
				// current size. For example, a 25sp title measuring 400px in a 300px container
				// drops to 20sp.
				mTvTagName.setTextSize(25);
				mTvTagName.setText(tagStr);
				if (isShowEdit){
					mBaseToolbar.setTitle(tagStr);
				}
				TextPaint textPaint = mTvTagName.getPaint();
				int containerWidth = mllTitleContainer.getWidth();
				if (textPaint.measureText(tagStr) > containerWidth){
					mTvTagName.setTextSize(20);
				}else{
					mTvTagName.setTextSize(25);//最终恢复为其原本大小25sp
				}

				mTvTagName.setMaxLines(2);
				mTvTagName.setEllipsize(TextUtils.TruncateAt.END);
			}
		});
	}

	//点击节点 查看同事圈动态详情
	@Subscribe
	public void getOAAssociateToDetailEvent (OAAssociateToDetailEvent event){
		// Only the screen in the foreground opens the detail view; isResume is cleared in onPause.
		if (isResume){
			MomentDTO dto = event.getDto();
			int mainLisPosition= event.getFlag();
			OAAssociatesDetailActivity.actionActivity(this, dto.getId(), mOrganizationId,isAdmin, mAppId, mainLisPosition);
		}

	}

	@Subscribe
	public void getOAAssociatesMomentEvent(OAAssociatesMomentEvent event){
		int flag = event.getFlag();
		MomentDTO momentDto = event.getDto();
		// Flag 1 removes the single moment, flag 0 reloads the feed, and any other flag is
		// ignored.
		if (flag == 1){//删除单条动态
			deleteMomentDto(momentDto);
		}else if (flag == 0){
			onRefresh();
		}
	}

	private void deleteMomentDto(MomentDTO dto) {
		List<MomentDTO> momentDTOS = mAdapter.getList();
		//删除缓存
		OAAssociatesCache.delete(this, dto.getId());

		//更新列表
		if (momentDTOS != null && !momentDTOS.isEmpty()) {
			// The moment is deleted from the cache even when it is not found in the visible list.
			// Deleting the last item switches to the empty state.
			int index = OAAssociateUtils.indexOf(momentDTOS, dto);
			if (index != -1) {
				momentDTOS.remove(index);
				mAdapter.removePosition(index);
				if(momentDTOS.isEmpty()) {
					loadingSuccessButEmpty();
				}
			}
		}
	}

	private void toRecordMsgActivity(boolean isAdmin){
		OAAssociatesRecordMsgActivity.actionActivity(this, mOrganizationId, isAdmin, mAppId);
		// The new-message count is cleared as soon as the record screen is opened.
		mAdapter.setMsgCount(0);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu){
		if (menu != null) {
			// Calls the menu's setOptionalIconsVisible(true) by reflection, only when the class's
			// simple name is MenuBuilder, so overflow items also show their icons. Any reflection
			// failure is only printed.
			if(menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")){
				try {
					Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
					m.setAccessible(true);
					m.invoke(menu, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return super.onMenuOpened(featureId, menu);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.menu_tag_manage);
		MenuItem msgItem = menu.findItem(R.id.menu_msg_list);
		MenuItem editItem = menu.findItem(R.id.menu_edit);
		// The edit item shows only while the header is collapsed, which fits with the floating add
		// button being on the header.
		editItem.setVisible(isShowEdit);
		Drawable drawable = getEditDrawable();
		editItem.setIcon(drawable);
		// Admins get the tag management item and the message item in the overflow, using the
		// management icon. Other users get no tag item, and the message item is always on the bar.
		if (isAdmin){
			item.setVisible(true);
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			msgItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
			msgItem.setIcon(R.drawable.colleague_circle_management_message_icon);
		}else {
			item.setVisible(false);
			msgItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			msgItem.setIcon(R.drawable.colleague_circle_message_btn);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		// Item visibility is set later in onPrepareOptionsMenu, which invalidateOptionsMenu
		// re-runs.
		inflater.inflate(R.menu.menu_oa_associates_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemMildSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_msg_list){
			// The tag management result (10002) has no case in onActivityResult.
			toRecordMsgActivity(false);
			return true;
		} else if ( item.getItemId() == R.id.menu_tag_manage) {
			OAAssociatesTagManageActivity.actionActivityForResult(this, 10002, mOrganizationId , mAppId);
			return true;
		} else if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		} else if (item.getItemId() == R.id.menu_edit) {
			OAAssocaitesEditDynamicActivity.actionActivityForResult(this, 10001, mOrganizationId, mAppId);
			return true;
		} else {
			return super.onOptionsItemMildSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set after super.onResume, and cleared in onPause before super, so events arriving in the
		// background do not open the detail screen.
		isResume = true;

	}

	@Override
	public void onPause() {
		isResume = false;
		super.onPause();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}
}

/*
 * Shows a pull-to-refresh, paged list of official activities for the current scene, optionally
 * narrowed to one category. The list rows come from a CursorLoader over the activity cache URI,
 * filtered by the api key of the same list command that is sent to the server. The REST callbacks
 * only drive the refresh spinner, the empty and error pages and the load-more flag. After each
 * list reply or list error a privilege check runs, and its answer shows or hides the create
 * button. onViewCreated sets up views, listeners, loader and notifier in that order before the
 * first fetch, and onDestroyView releases the notifier and the EventBus subscription.
 */
package com.taltevo.android.modual.activity.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.activity.AddUserFavoriteRequest;
import com.taltevo.android.rest.activity.ListOfficialActivitiesBySceneRequest;
import com.taltevo.android.rest.org.CheckOfficalPrivilegeBySceneRequest;
import com.taltevo.android.rest.user.CancelFavoriteRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.adapter.ActivityAdapter;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.common.OfficialActivityActionData;
import com.taltevo.rest.forum.ForumModuleType;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneCommand;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneRestResponse;
import com.taltevo.rest.organization.CheckOfficalPrivilegeResponse;
import com.taltevo.rest.organization.OfficialFlag;
import com.taltevo.rest.ui.activity.ListOfficialActivitiesBySceneCommand;
import com.taltevo.rest.ui.user.ActivityLocationScope;
import com.taltevo.rest.user.AddUserFavoriteCommand;
import com.taltevo.rest.user.CancelUserFavoriteCommand;
import com.taltevo.rest.user.UserFavoriteTargetType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfficialActivitesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RestCallback, ChangeNotifier.ContentListener,
        LoaderManager.LoaderCallbacks<Cursor>, ActivityAdapter.OnItemLongClickListener, ActivityAdapter.OnFavClickListener, ActivityAdapter.OnCancelFavClickListener,
        StandardMainFragment.OnCurrentPageListener, UiProgress.Callback{
	/**
	 * Request ids; onRestComplete, onRestError and onRestStateChanged switch on these to tell the
	 * list, favorite, unfavorite and privilege replies apart.
	 */
	public static final int REST_ID_LIST_OFFICIAL_ACTIVITIES = 999;
	public final static int USE_FAV_REQUEST_ID = 1000;
	public final static int CANCEL_FAV_REQUEST_ID = 1001;
	public static final int REST_ID_ACCESS_CHECK = 1002;
	public ActivityAdapter mAdapter;
	public SwipeRefreshLayout mSwipeRefreshLayout;
	public RecyclerView mRecyclerView;
	public ChangeNotifier mChangeNotifier;
	public FrameLayout mFrameRoot;
	/**
	 * Sent as the page anchor of the list command and also built into the loader's api key; null
	 * asks for the first page, and after a list reply setStopLoadingMore reads whether it is null.
	 */
	public Long mPageAnchor;//锚点  用于分页逻辑
	public UiProgress mProgress;
	/**
	 * Scope code sent with every list request and used to build the loader's api key; it starts as
	 * NEARBY.
	 */
	public int mScope = ActivityLocationScope.NEARBY.getCode();//范围
	public static final String KEY_INDEX = "key_index";
	public static final String KEY_CATEGORY_ID = "key_category_id";
	public static final String KEY_PARAM = "param";
	/**
	 * Stays true unless the arguments set it false; when true, the root view is padded below the
	 * status bar and action bar.
	 */
	public boolean mIndex = true;

	public LinearLayoutManager mLinearLayoutManager;

	/**
	 * Builds an embedded instance: KEY_INDEX false skips the top padding, and parseArguments later
	 * parses the param string as JSON for a category id.
	 */
	public static Fragment newInstance(String param) {
		Fragment fragment = new OfficialActivitesFragment();
		Bundle args = new Bundle();
		args.putBoolean(KEY_INDEX, false);
		args.putString(KEY_PARAM, param);
		fragment.setArguments(args);
		return fragment;
	}

	public FloatingActionButton mFab;//浮动按钮

	/**
	 * Adapter position of the last visible row, updated on every scroll so that the idle-state
	 * check can tell when the end of the list is reached.
	 */
	public int lastVisibleItem;

	//用于分类
	public Long mCategoryId = null;
	/**
	 * Posts the delayed show or hide of the create button after the privilege check.
	 */
	public Handler mHandler;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_official_activities, container, false);
		parseArguments();
		// Only an index instance pads its content; on KitKat and later the padding is the status
		// bar height plus the action bar height.
		if(mIndex){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				contentView.setPadding(0, DensityUtils.getStatusBarHeight(getActivity())+getSupportActionBar().getHeight(),0,0);
			}else if(getSupportActionBar() != null){
				contentView.setPadding(0, getSupportActionBar().getHeight(),0,0);
			}
		}
		setTitle(mActionBarTitle);

		// The isRegistered check stops a recreated view from registering twice; onDestroyView
		// unregisters.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		return contentView;
	}

	//事件
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNewPostEvent(NewPostEvent event) {
		// Any new post event reloads the first page, showing the spinner first if the layout
		// already exists.
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(true);
		}
		onRefresh();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
		initListeners();
		initData();
		loadDataFromRemote();
	}

	private void initViews() {
		mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

		mProgress = new UiProgress(getContext(), this);
		mProgress.attach(mFrameRoot, mSwipeRefreshLayout);
		mProgress.loading();

		mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		mLinearLayoutManager = new LinearLayoutManager(getContext());
		mRecyclerView.setLayoutManager(mLinearLayoutManager);
		mRecyclerView.setHasFixedSize(true);

		mFab = (FloatingActionButton) findViewById(R.id.fab);
		mFab.hide(false);
	}

	private void initListeners() {
		mSwipeRefreshLayout.setOnRefreshListener(this);

		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Loads the next page once scrolling stops with the last adapter item visible;
				// with 20 items, a last visible position of 19 triggers the request.
				if (newState == RecyclerView.SCROLL_STATE_IDLE
						&& lastVisibleItem + 1 == mAdapter.getItemCount()) {
					loadDataFromRemote();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
			}
		});

		mFab.setOnClickListener(mMildClickListener);
		// Inside MainActivity, a tap on the current tab comes back through onCurrentPageClick.
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).getMainFragment().registOnCurrentPageListener(this, this);
		}
	}

	private void initData() {
		mHandler = new Handler();
		mAdapter = new ActivityAdapter(getActivity(), null);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnItemLongClickListener(this);
		mAdapter.setOnFavClickListener(this);
		mAdapter.setOnCancelFavClickListener(this);
		// The observer switches the progress view to content whenever the cursor brings more than
		// one item.
		mAdapter.registerAdapterDataObserver(mAdapterDataObserver);

		// Loader 0 reads the cached rows, and the notifier restarts it whenever the activity cache
		// URI is marked dirty.
		getLoaderManager().initLoader(0, null, this);
		mChangeNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.ACTIVITY}, this).register();
	}

	private void parseArguments() {
		Bundle args = getArguments();
		if (args != null) {
			// Missing arguments leave mIndex true and mCategoryId null. getLong returns 0 when the
			// key is absent, so a bundle without a category gives 0L, which the command builders
			// treat the same as null.
			mIndex = args.getBoolean(KEY_INDEX, true);
			mActionBarTitle = args.getString("displayName", getString(R.string.main_tab_activities));
			mCategoryId = args.getLong(KEY_CATEGORY_ID);

			String param = args.getString(KEY_PARAM);
			// A non-empty param replaces the category. In non-debuggable builds a param that
			// parses to null keeps the earlier value; in debuggable builds the result is used
			// unchecked, so a null result would throw a NullPointerException.
			if(!TextUtils.isEmpty(param)) {
				if (!StaticUtils.isDebuggable()) {
					OfficialActivityActionData officialActivityActionData = GsonHelper.fromJson(param, OfficialActivityActionData.class);
					if(officialActivityActionData != null){
						mCategoryId = officialActivityActionData.getCategoryId();
					}
				} else {
					OfficialActivityActionData officialActivityActionData = GsonHelper.fromJson(param, OfficialActivityActionData.class);
					mCategoryId = officialActivityActionData.getCategoryId();
				}
			}
		}
	}

	/**
	 * Puts only the category argument in the bundle; with null data no arguments are set. Because
	 * KEY_INDEX is never put, mIndex stays true and the view is padded.
	 */
	public static OfficialActivitesFragment newInstance(OfficialActivityActionData data) {
		OfficialActivitesFragment fragment = new OfficialActivitesFragment();
		if(data != null) {
			Bundle args = new Bundle();
			if (data.getCategoryId() != null) {
				args.putLong(KEY_CATEGORY_ID, data.getCategoryId());
			}
			fragment.setArguments(args);
		}
		return fragment;
	}

	/**
	 * Opens this fragment as its own screen through FragmentLaunch, with the given title, an
	 * optional category and no top padding.
	 */
	public static void actionActivity(Context context, String displayName, Long category) {
		Bundle args = new Bundle();
		args.putString("displayName", displayName);
		args.putBoolean(KEY_INDEX, false);
		if (category != null) {
			args.putLong(KEY_CATEGORY_ID, category);
		}
		FragmentLaunch.launch(context, OfficialActivitesFragment.class.getName(), args);
	}

	private void loadFirstPageFromRemote() {
		// Clearing the anchor first makes both the request and the loader's api key describe the
		// first page.
		mPageAnchor = null;
		loadDataFromRemote();
	}

	private void loadDataFromRemote() {
		ListOfficialActivities();
	}

	//查询官方活动
	private void ListOfficialActivities(){
		ListOfficialActivitiesBySceneCommand cmd = new ListOfficialActivitiesBySceneCommand();
		cmd.setSceneToken(SceneHelper.getToken());
		cmd.setPageAnchor(mPageAnchor);
		cmd.setTag(null);
		cmd.setScope((byte) mScope);
		// A category of null or 0 is left off the command, so in both cases no category is sent.
		if(mCategoryId != null && 0 != mCategoryId){
			cmd.setCategoryId(mCategoryId);
		}

		ListOfficialActivitiesBySceneRequest request = new ListOfficialActivitiesBySceneRequest(getActivity(), cmd);
		request.setId(REST_ID_LIST_OFFICIAL_ACTIVITIES);
		request.setRestCallback(this);
		executeRequest(request.call());
	}

	private void cancelUserFavorite(Context context, Long targetId, String targetType) {
		CancelUserFavoriteCommand cmd = new CancelUserFavoriteCommand();
		cmd.setTargetId(targetId);
		cmd.setTargetType(targetType);
		CancelFavoriteRequest request = new CancelFavoriteRequest(context, cmd, null);
		request.setId(CANCEL_FAV_REQUEST_ID);
		request.setRestCallback(this);
		executeRequest(request.call());
	}

	/**
	 * Favorites by the item's post id and passes the item to the request, while cancelUserFavorite
	 * passes null there.
	 */
	private void userFavorite(Context context, ActivityDTO data, String targetType) {
		AddUserFavoriteCommand cmd = new AddUserFavoriteCommand();
		cmd.setTargetId(data.getPostId());
		cmd.setTargetType(targetType);
		AddUserFavoriteRequest request = new AddUserFavoriteRequest(context, cmd, data);
		request.setId(USE_FAV_REQUEST_ID);
		request.setRestCallback(this);
		executeRequest(request.call());
	}

	/**
	 * 判断是否有创建活动的权限
	 */
	private void accessCheck() {
		// Skipped when logged out, so the button keeps its current state: hidden since initViews
		// unless an earlier check showed it.
		if(!LocalPreferences.isLoggedIn(getActivity())) return;
		CheckOfficalPrivilegeBySceneCommand cmd = new CheckOfficalPrivilegeBySceneCommand();
		cmd.setSceneToken(SceneHelper.getToken());
		if(mCategoryId != null && 0 != mCategoryId){
			cmd.setCategoryId(mCategoryId);
		}

		CheckOfficalPrivilegeBySceneRequest request = new CheckOfficalPrivilegeBySceneRequest(getActivity(), cmd);
		request.setId(REST_ID_ACCESS_CHECK);
		request.setRestCallback(this);
		executeRequest(request.call());
	}

	@Override
	public void onRefresh() {
		loadFirstPageFromRemote();
	}

	@Override
	public void onItemLongClick(int position, ActivityDTO item) {
		ActivityDetailActivity.actionActivity(getContext(), GsonHelper.toJson(item));
	}

	@Override
	public void onFavClickListener(int position, ActivityDTO item) {
		// Guests stop here: when AccessController.verify returns false, no favorite request is
		// sent.
		if (!AccessController.verify(getActivity(), Access.AUTH)) {
			// 游客不走此流程
			return;
		}
		String targetType = UserFavoriteTargetType.ACTIVITY.getCode();
		userFavorite(getContext(), item, targetType);
	}

	@Override
	public void onCancelFavClickListener(int position, ActivityDTO item) {
		if (!AccessController.verify(getActivity(), Access.AUTH)) {
			// 游客不走此流程
			return;
		}
		cancelUserFavorite(getContext(), item.getPostId(), UserFavoriteTargetType.ACTIVITY.getCode());
	}

	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		switch (request.getId()) {
			case REST_ID_LIST_OFFICIAL_ACTIVITIES:
				// An empty reply clears the cursor and shows the empty page; otherwise the rows
				// arrive through the loader. The load-more flag is then set from whether the
				// anchor is null, and the privilege check follows.
				mSwipeRefreshLayout.setRefreshing(false);
				if (((ListOfficialActivitiesBySceneRequest) request).isEmpty()) {
					mAdapter.swapCursor(null);
					emptyCheck();
				}
				mAdapter.setStopLoadingMore(null == mPageAnchor); //是否停止加载更多
				mProgress.loadingSuccess();

				accessCheck();
				break;
			case USE_FAV_REQUEST_ID:
			case CANCEL_FAV_REQUEST_ID:
				// After a favorite change the loader is made sure to exist and the first page is
				// fetched again.
				getLoaderManager().initLoader(0, null, this);
				mPageAnchor = null;
				loadDataFromRemote();
				break;

			case REST_ID_ACCESS_CHECK:
				CheckOfficalPrivilegeResponse checkOfficalPrivilegeResponse = ((CheckOfficalPrivilegeBySceneRestResponse) response).getResponse();
				// Creating is allowed only when the reply carries an official flag equal to the
				// YES code; a missing response or flag counts as no.
				boolean canCreate = checkOfficalPrivilegeResponse != null && checkOfficalPrivilegeResponse.getOfficialFlag() != null
						&& OfficialFlag.YES.getCode() == checkOfficalPrivilegeResponse.getOfficialFlag();

				if (canCreate) {
					// The 300 ms delay runs after this callback returns, so the activity is
					// checked again before the button is touched.
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (getActivity() != null && !getActivity().isFinishing() ) {
								mFab.show(true);
								mFab.setShowAnimation(AnimationUtils.loadAnimation(OfficialActivitesFragment.this.getActivity(), R.anim.show_from_bottom));
							}
						}
					}, 300);
				} else {
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (getActivity() != null && !getActivity().isFinishing() ) {
								mFab.hide(false);
							}
						}
					}, 300);
				}
				break;
		}
		return true;
	}

	@Override
	public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
		// The spinner stops for every failed request. A failed list request still runs the
		// privilege check, and with one item or fewer it shows the empty page and returns true;
		// every other case returns false.
		mSwipeRefreshLayout.setRefreshing(false);
		switch (request.getId()) {
			case REST_ID_LIST_OFFICIAL_ACTIVITIES:
				accessCheck();
				if (mAdapter.getItemCount() <= 1) {
					mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无活动", null);
					return true;
				}
				break;
		}
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		switch (request.getId()) {
			case REST_ID_LIST_OFFICIAL_ACTIVITIES:
				switch (state) {
					case DONE:
						mSwipeRefreshLayout.setRefreshing(false);
						break;

					// QUIT shows the network-blocked page only when the list has no content, so
					// rows already on screen stay visible.
					case QUIT:
						if (mAdapter.getItemCount() <= 1) {
							mProgress.networkblocked();
						} else {
							mProgress.loadingSuccess();
						}
						mSwipeRefreshLayout.setRefreshing(false);
						break;
				}
				break;
		}
	}

	@Override
	public void onContentDirty(Uri uri) {
		// The == comparison only matches when the notifier passes back the same Uri instance it
		// was given. The loader is restarted only while the fragment is added.
		if (uri == CacheProvider.CacheUri.ACTIVITY) {
			if (isAdded()) {
				getLoaderManager().restartLoader(0, null, this);
			}
		}
	}

	@Override
	public Loader onCreateLoader(int i, Bundle bundle) {
		// Rows are matched by the api key of a list command built from the current scope, category
		// and anchor, so a change to any of these selects a different cache slice after the next
		// restart.
		String selection = "api_key = '" + generateApiKey(mScope) + "'";
		return new CursorLoader(getContext(), CacheProvider.CacheUri.ACTIVITY, ActivityCache.PROJECTION, selection, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		mAdapter.swapCursor(cursor);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		mAdapter.swapCursor(null);
	}

	@Override
	public void onDestroyView() {
		// Releases both registrations made while the view was built, so a destroyed view gets no
		// more cache or post events.
		if (mChangeNotifier != null) {
			mChangeNotifier.unregister();
		}
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Override
	public void onCurrentPageClick() {
		// The top counts as visible when item 0 is fully shown and laid out. A tap then refreshes
		// unless the progress state is 1 (loading); otherwise it scrolls to the top, provided any
		// rows are laid out.
		final boolean isTopVisible = null != mLinearLayoutManager && mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && mLinearLayoutManager.findViewByPosition(0) != null;
		if (isTopVisible) {
			// 1: 加载中
			if (mProgress.getProgress() != 1) {
				mSwipeRefreshLayout.setRefreshing(true);
				loadDataFromRemote();
			}
		} else {
			if (null != mLinearLayoutManager && mLinearLayoutManager.getChildCount() > 0) {
				mRecyclerView.smoothScrollToPosition(0);
			}
		}
	}

	//有数据时显示内容
	public RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			if (OfficialActivitesFragment.this.isAdded()) {
				// More than one item counts as content, matching the empty rule in emptyCheck and
				// the error handlers.
				if (mAdapter.getItemCount() > 1) {
					mProgress.loadingSuccess();
				}
			}
		}
	};

	/**
	 * 点击浮动按钮创建活动
	 */
	public MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View view) {
			switch (view.getId()) {
				case R.id.fab:
					if (!AccessController.verify(getActivity(), Access.AUTH)) {
						// 游客不走此流程
						return;
					}
					// Guests stop at the auth check; other users open the create screen with
					// same-city scope and the current category, which may be null or 0.
					AddActivityActivity.actionActivity(getContext(), ActivityLocationScope.SAME_CITY.getCode(), true, mCategoryId, ForumModuleType.ACTIVITY.getCode());
					break;
			}
		}
	};

	/**
	 * 根据数据量显示空布局或内容
	 */
	private void emptyCheck() {
		// Ignored once the fragment is detached; otherwise one item or fewer shows the empty page.
		if (OfficialActivitesFragment.this.isAdded()) {
			if (mAdapter.getItemCount() <= 1) {
				mProgress.loadingSuccessButEmpty();
			} else {
				mProgress.loadingSuccess();
			}
		}
	}

	/**
	 * 生成请求的api key
	 */
	private String generateApiKey(int scope) {
		// Builds the same command as ListOfficialActivities, but with the given scope, only to
		// read the request's api key; no request is sent here. The two builders must stay in step,
		// or the loader filters on a key unlike the one the list request uses.
		ListOfficialActivitiesBySceneCommand cmd = new ListOfficialActivitiesBySceneCommand();
		cmd.setSceneToken(SceneHelper.getToken());
		cmd.setPageAnchor(mPageAnchor);
		cmd.setTag(null);
		cmd.setScope((byte) scope);
		if(mCategoryId != null && 0 != mCategoryId){
			cmd.setCategoryId(mCategoryId);
		}

		ListOfficialActivitiesBySceneRequest request = new ListOfficialActivitiesBySceneRequest(getActivity(), cmd);
		return request.getApiKey();
	}

	@Override
	public void todoAfterEmpty() {

	}

	@Override
	public void todoAfterNetworkBlocked() {
		// Retrying from the network-blocked or error page restarts from the first page.
		loadFirstPageFromRemote();
	}

	@Override
	public void todoAfterError() {
		loadFirstPageFromRemote();
	}
}

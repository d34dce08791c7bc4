/*
 * Drives a contacts screen that subclasses render. The constructor reads bundle arguments,
 * registers with the action bar, and asks the server whether the user is a contact admin; however
 * that request ends, initData runs. initData picks the family or enterprise branch from the scene
 * type: the enterprise branch loads the organization tree and then the contacts, the family branch
 * loads only the contacts, and both fetch watermark info. Contact lists reach subclasses through
 * the abstract updateContactWidget overloads, from ContactCache reads, keyword searches, or as an
 * empty map on an empty response. Tapping the title opens a popup department picker built from the
 * tree; picking a leaf switches mCurrentOrganizationId and reloads the contacts.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.ContactsUtil;
import com.taltevo.android.contacts.rest.CheckContactAdminRequest;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.contact.GetContactTopDepartmentRequest;
import com.taltevo.android.rest.contact.ListAllTreeOrganizationsRequest;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.GetContactTopDepartmentCommand;
import com.taltevo.rest.organization.GetContactTopDepartmentRestResponse;
import com.taltevo.rest.organization.ListAllTreeOrganizationsCommand;
import com.taltevo.rest.organization.ListAllTreeOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationTreeDTO;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.CheckContactAdminResponse;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.ListContactBySceneRespose;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.SceneDTO;
import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;
import com.taltevo.rest.ui.user.UserListContactsBySceneRestResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the view (loadView) and the list rendering (both updateContactWidget
 * overloads). Requests that use this object as their callback are told apart in onRestComplete by
 * the ids SECTION, TOP_DEPARTMENT and CONTACTS.
 */
public abstract class ContactsView implements ContactWidget.OnItemListener,
		RestCallback, ContactHelper.LoadContactListListener, ContactsActionBar.OnTitleClickListener,
		SectionSelectView.RefreshSectionListener<OrganizationTreeDTO>, ContactsActionBar.OnKeywordChangeListener {

	/**
	 * Request id for the organization tree request, handled in the SECTION branch of
	 * onRestComplete.
	 */
	public static final int SECTION = 1;

	/**
	 * Request id for the top-department request; its response stores the department and re-runs
	 * initData.
	 */
	public static final int TOP_DEPARTMENT = 2;

	/**
	 * Request id for the contacts-by-scene request; only its empty case is rendered here.
	 */
	public static final int CONTACTS = 3;

	/**
	 * Created lazily by getView through loadView; getCurrentContactRealInfo also passes it to the
	 * watermark helper.
	 */
	public View mView;

	/**
	 * Organization tree, from the LocalPreferences cache or the SECTION response; null until one
	 * of them yields a value. collapse and expand act only when it has more than one child tree.
	 */
	public OrganizationTreeDTO mTreeDTO;

	/**
	 * Created on the first title click that is not in family mode, together with mPopupWindow.
	 */
	public SectionSelectView<OrganizationTreeDTO> mSectionSelectView;

	public Activity mActivity;

	public PopupWindow mPopupWindow;

	public Bundle mBundle;

	public ContactsActionBar mContactsActionBar;

	public String mSceneType;

	public String mSceneToken;

	public String mScene;

	/**
	 * Built with the no-argument constructor, so it binds to the looper of the thread that
	 * constructs this object; background tasks post UI work through it.
	 */
	public Handler mHandler = new Handler();

	/**
	 * Organization used for the admin check, the tree, the top department and the watermark info.
	 * parseArgument replaces it only with a bundle id greater than 0.
	 */
	public Long mOrganizationId = WorkbenchHelper.getOrgId();

	public static final String TAG = ContactsView.class.getSimpleName();

	/**
	 * Set by checkContactAdmin, with 0 when the server returns no flag. It stays null when the
	 * response body is null or the request fails.
	 */
	public Byte mIsAdmin;

	/**
	 * Set only by initData from the scene type. True skips the department tree and disables the
	 * title picker.
	 */
	public boolean mIsFamily = false;

	/**
	 * Latest search text; search results for any other keyword are dropped when they arrive.
	 */
	public String mKeyword = "";

	public boolean mIsIndex = false;

	/**
	 * Read with Bundle.getByte, which yields 0 when the key is absent. It is part of both the
	 * contacts request and the cache key.
	 */
	public Byte mIsSignedup;

	/**
	 * Organization whose contacts are listed and whose cache key generateApiKey builds. It changes
	 * on bundle input, on the top-department response and on a department pick.
	 */
	public Long mCurrentOrganizationId = WorkbenchHelper.getOrgId();
	
	/**
	 * Organization id to name, filled while classification walks the tree. refresh reads it for
	 * the title and the search hint.
	 */
	public Map<Long, String> mOrganizationNameList = new HashMap<Long, String>();

	public RequestCompleteListener mRequestCompleteListener;

	/**
	 * Name from the bundle organization. updateActionBarTitle prefers it over the tree's own name.
	 */
	public String mCurrentOrganizationName;

	/**
	 * Defaults to true when the bundle lacks the key.
	 */
	public boolean mNeedWaterMask;

	public OrganizationDTO mOrganizationDTO;

	public SceneContactV2DTO mSceneContactV2DTO;

	public String mWaterMask;

	public Fragment mFragment;

	/**
	 * Set once classification has cleared and refilled the picker, so later title clicks skip
	 * rebuilding it.
	 */
	private boolean mSectionBuilt = false;

	/**
	 * The order matters. The action bar must be set before any request can reach initData, and
	 * parseArgument must run before checkContactAdmin so the admin check uses the bundle's
	 * organization id.
	 */
	public ContactsView(Fragment fragment, ContactsActionBar actionBar,
			Bundle bundle) {
		mActivity = fragment.getActivity();
		mFragment = fragment;
		mBundle = bundle;
		setSupportActionBar(actionBar);
		parseArgument();
		initListener();
		checkContactAdmin();
	}

	private void initListener() {
	}

	/**
	 * Asks the server whether the user is a contact admin for mOrganizationId. Success, error and
	 * QUIT each call initData, so the screen loads even when the check fails.
	 */
	private void checkContactAdmin() {
		CheckContactAdminCommand cmd = new CheckContactAdminCommand();
		cmd.setOrganizationId(mOrganizationId);
		CheckContactAdminRequest request = new CheckContactAdminRequest(
				ModuleApplication.getContext(), cmd);
		request.setRestCallback(new RestCallback() {

			@Override
			public boolean onRestComplete(RestRequestBase request,
					RestResponseBase response) {
				// Detaching the callback stops later events of this same request from reaching
				// this handler.
				request.setRestCallback(null);
				UserCheckContactAdminRestResponse resto = ((UserCheckContactAdminRestResponse) response);
				CheckContactAdminResponse res = resto.getResponse();
				if (res != null) {
					mIsAdmin = res.getIsAdmin();
					if (mIsAdmin == null) {
						mIsAdmin = 0;
					}
				}
				initData();
				return true;
			}

			@Override
			public boolean onRestError(RestRequestBase request, int errorCode,
					String errorDescription) {
				request.setRestCallback(null);
				initData();
				return false;
			}

			@Override
			public void onRestStateChanged(RestRequestBase request,
					RestRequestBase.RestState state) {
				switch (state) {
				case QUIT:
					request.setRestCallback(null);
					initData();
					break;
				default:
					break;
				}
			}
		});
		// Unlike the other requests, this one is registered under the object itself rather than
		// its toString().
		RestRequestManager.addRequest(request.call(), this);
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

	}

	public boolean onBackPressed() {
		return false;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public abstract void updateContactWidget(List<Contact> contacts);

	public abstract void updateContactWidget(Map<String, List<Contact>> dataMap);

	public void AddRequestCompleteListener(
			RequestCompleteListener requestCompleteListener) {

		this.mRequestCompleteListener = requestCompleteListener;
	}

	// 根据维度设置权限显示内容；
	public abstract void updateContactViewType();

	/**
	 * 通过{@link ListContactsBySceneRequest}接口请求联系人数据
	 * 
	 */
	public void listContactsByScene() {

		// Builds the request for the current organization and sign-up flag. In a background task
		// that holds the lock on this object, it shows cached contacts when offline and then
		// always posts the network request. A non-empty CONTACTS response is not rendered in this
		// class; the list refreshes when updateUI re-reads the cache, for example through
		// onContentDirty.
		ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
		cmd.setOrganizationId(mCurrentOrganizationId);
		cmd.setIsSignedup(mIsSignedup);
		final ListContactsBySceneRequest request = new ListContactsBySceneRequest(
				ModuleApplication.getContext(), cmd);
		request.setId(CONTACTS);
		request.setRestCallback(this);

		ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(
				mActivity) {
			@Override
			public Object doInBackground(Object target, Object... params) {
				// Locking on this object serializes the cache read with updateUI's background
				// read.
				synchronized (ContactsView.this) {
					final String apiKey = request.getApiKey();
					// 断网后读取数据库数据
					if (!NetHelper.isNetworkConnected(mActivity)) {
						final Map<String, List<Contact>> dataMap = ContactCache
								.getDataMap(mActivity, apiKey);
						mHandler.post(new Runnable() {

							@Override
							public void run() {
								// 读取成功就更新Contact列表,否则仍无网络时显示空列表
								if (dataMap != null && dataMap.size() > 0) {
									// Offline with a non-empty cache shows the cached map. An
									// empty or missing cache shows an empty list only if the
									// device is still offline when the runnable runs.
									loadFromLocal(dataMap);
								} else if (!NetHelper
										.isNetworkConnected(mActivity)) {
									loadFromLocal(new HashMap<String, List<Contact>>());
								}
							}
						});
					}

					// Posted even after the offline branch, so a cached list can later be replaced
					// by network results.
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							// 加载网络数据
							loadFromNetWord(request);
						}
					});
				}
				return null;
			}
		});

	}

	/**
	 * Fetches the user's contact info for mOrganizationId. When a watermark is needed and the
	 * response body is present, the derived text is stored in mWaterMask and applied to mView.
	 * Errors and state changes are ignored.
	 */
	public void getCurrentContactRealInfo() {
		GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
		cmd.setOrganizationId(mOrganizationId);
		GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(
				ModuleApplication.getContext(), cmd);
		request.setRestCallback(new RestCallback() {

			@Override
			public void onRestStateChanged(RestRequestBase request,
					RestRequestBase.RestState state) {

			}

			@Override
			public boolean onRestError(RestRequestBase request, int errorCode,
					String errorDescription) {
				return false;
			}

			@Override
			public boolean onRestComplete(RestRequestBase request,
					RestResponseBase response) {
				UserGetRelevantContactInfoRestResponse result = (UserGetRelevantContactInfoRestResponse) response;
				mSceneContactV2DTO = result.getResponse();
				if (mNeedWaterMask && mSceneContactV2DTO != null) {
					mWaterMask = ContactHelper
							.parseWaterMarkText(mSceneContactV2DTO);
					ContactHelper.setWaterMarkText(mWaterMask, mView);
				}
				return false;
			}
		});
		RestRequestManager.addRequest(request.call(), this.toString());
	}

	/**
	 * An empty keyword resets mKeyword and reloads the full cached list. Otherwise the cache is
	 * searched on a new thread. Example: typing "ab" then "abc" starts two searches; if the "ab"
	 * search finishes last, the check at 344 discards its results because mKeyword is now "abc".
	 */
	private void search(final String keyword) {
		if (Utils.isNullString(keyword)) {
			// 加载当前ID下的联系人列表
			mKeyword = "";
			updateUI();
			return;
		}

		synchronized (mKeyword) {
			mKeyword = keyword;
		}

		new Thread() {
			public void run() {
				super.run();
				final List<Contact> contactReuslt = ContactCache
						.searchContact(mActivity, generateApiKey(), keyword);

				// A null search result leaves the list as it is.
				if (contactReuslt != null) {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!keyword.equals(mKeyword)) {
								return;
							}
							updateContactWidget(contactReuslt);
						}
					});
				}
			}
		}.start();
	}

	/**
	 * 监听数据变化，统一刷新
	 */
	public void onContentDirty(Uri selfChange) {
		updateUI();
	}

	/**
	 * 更新数据 Activity 未结束时从缓存刷新联系人列表
	 */
	public void updateUI() {

		// Skips work once the activity is finishing. Otherwise the cache map for the current API
		// key is read off the UI thread and handed to the subclass through mHandler.
		if (mActivity.isFinishing()) {
			return;
		}
		ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(
				mActivity) {
			@Override
			public Object doInBackground(Object target, Object... params) {
				synchronized (ContactsView.this) {
					final Map<String, List<Contact>> dataMap = ContactCache
							.getDataMap(mActivity, generateApiKey());
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							updateContactWidget(dataMap);
						}
					});
				}
				return null;
			}
		});

	}

	public abstract View loadView();

	/**
	 * Builds the view once; later calls return the same instance.
	 */
	public View getView() {

		if (mView == null) {
			mView = loadView();
		}

		return mView;
	}

	/**
	 * Re-runs initData when focus returns, unless the activity is finishing.
	 */
	public void onStateChange(boolean isFocuse) {
		if (isFocuse && !mActivity.isFinishing()) {
			initData();
		}
	}

	/**
	 * Token and type from the bundle take precedence; SceneHelper fills only what is still null.
	 * An unknown type code leaves mIsFamily unchanged, so with the default false it takes the
	 * enterprise path.
	 */
	public void initData() {

		if (mSceneToken == null) {
			mSceneToken = SceneHelper.getToken();
		}

		if (mSceneType == null) {
			mSceneType = SceneHelper.getSceneType();
		}

		// 判断使用哪个维度的dto
		SceneType enumSceneType = SceneType.fromCode(mSceneType);
		if (enumSceneType != null) {
			switch (enumSceneType) {
			case PARK_TOURIST:
			case PM_ADMIN:
			case ENTERPRISE:
			case ENTERPRISE_NOAUTH:
				mIsFamily = false;
				break;
			case FAMILY:
			case DEFAULT:
				mIsFamily = true;
				break;
			default:
				break;
			}
		}

		if (!mIsFamily) {
			loadDepartmentData();
		} else {
			listContactsByScene();
			// Family mode has no department picker, so the title arrow is switched to its no-arrow
			// state.
			mContactsActionBar.nonewardArrow();
		}
		
		getCurrentContactRealInfo();
	}

	/**
	 * The tree is requested only while mTreeDTO is null, so repeated initData calls reuse a loaded
	 * tree but still reload the contacts.
	 */
	private void loadDepartmentData() {
		mContactsActionBar.setQueryHint(mActivity
				.getString(R.string.enterprise_contact_search));

		if (mTreeDTO == null && !mIsFamily) {
			listAllTreeOrganizations();
		}

		listContactsByScene();
	}

	public void setSupportActionBar(ContactsActionBar supportActionBar) {
		mContactsActionBar = supportActionBar;

		mContactsActionBar.setOnTitleClickListener(this);
		mContactsActionBar.setOnKeywordChangeLisetener(this);
	}

	/**
	 * Example: a bundle "organizationId" of 0, or a missing one, keeps the WorkbenchHelper id.
	 * JSON under "key_organization" overrides only the current id and name, not mOrganizationId;
	 * if the parsed id is null, the code falls back to WorkbenchHelper again. JSON under
	 * "key_scene" supplies the scene token and type.
	 */
	public void parseArgument() {
		if (mBundle == null) {
			return;
		}
		long organizationId = mBundle.getLong("organizationId", 0);
		mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
		mCurrentOrganizationId = mOrganizationId;
		String organizationString = mBundle
				.getString("key_organization");
		if (!TextUtils.isEmpty(organizationString)) {
			mOrganizationDTO = GsonHelper.fromJson(organizationString,
					OrganizationDTO.class);
			if (mOrganizationDTO != null) {
				mCurrentOrganizationId = mOrganizationDTO.getId();
				mCurrentOrganizationName = mOrganizationDTO.getName();

			}
		}
		if (mCurrentOrganizationId == null) {
			mCurrentOrganizationId = WorkbenchHelper.getOrgId();
		}

		mScene = mBundle.getString("key_scene");
		if (!TextUtils.isEmpty(mScene)) {
			SceneDTO scene = GsonHelper.fromJson(mScene, SceneDTO.class);
			if (scene != null) {
				mSceneToken = scene.getSceneToken();
				mSceneType = scene.getSceneType();
			}
		}
		mIsIndex = mBundle.getBoolean("key_index", false);

		mIsSignedup = mBundle.getByte("key_is_signed");
		mNeedWaterMask = mBundle.getBoolean("key_need_watermaster", true);
	}

	/**
	 * Loads the cached tree first, under the request's API key plus the user id, which is the same
	 * key the SECTION response saves to. The request is skipped only when the device is offline
	 * and the cached tree has more than one child. Otherwise it is sent while mTreeDTO keeps the
	 * cached value until the response arrives.
	 */
	public void listAllTreeOrganizations() {
		ListAllTreeOrganizationsCommand cmd = new ListAllTreeOrganizationsCommand();
		cmd.setOrganizationId(mOrganizationId);
		ListAllTreeOrganizationsRequest request = new ListAllTreeOrganizationsRequest(
				ModuleApplication.getContext(), cmd);
		request.setId(SECTION);
		request.setRestCallback(this);

		// 读取缓存
		mTreeDTO = GsonHelper.fromJson(
				LocalPreferences.getString(
						mActivity,
						request.getApiKey() + LocalPreferences.getUid(mActivity),
						""), OrganizationTreeDTO.class);

		// 无网且缓存有数据时直接使用缓存，否则请求网络
		if (!NetHelper.isNetworkConnected(mActivity)
				&& mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO
						.getTrees().size() > 1) {
			updateActionBarTitle();
			return;
		}
		RestRequestManager.addRequest(request.call(), this.toString());
	}

	/**
	 * Uses the same cache pattern as the tree. Offline with a cached department, it adopts that
	 * department's id and loads department data directly. Otherwise the TOP_DEPARTMENT response
	 * stores the department and calls initData.
	 */
	public void getContactTopDepartment() {
		GetContactTopDepartmentCommand cmd = new GetContactTopDepartmentCommand();
		cmd.setOrganizationId(mOrganizationId);
		GetContactTopDepartmentRequest request = new GetContactTopDepartmentRequest(
				ModuleApplication.getContext(), cmd);
		request.setId(TOP_DEPARTMENT);
		request.setRestCallback(this);
		mOrganizationDTO = GsonHelper.fromJson(LocalPreferences
				.getString(mActivity,
						request.getApiKey() + LocalPreferences.getUid(mActivity),
						""), OrganizationDTO.class);
		if (!NetHelper.isNetworkConnected(mActivity) && mOrganizationDTO != null) {
			mCurrentOrganizationId = mOrganizationDTO.getId();
			loadDepartmentData();
		} else {
			RestRequestManager.addRequest(request.call(), this.toString());
		}
	}

	/**
	 * Requires mTreeDTO to be non-null whenever mCurrentOrganizationName is empty; both callers
	 * check this before calling it.
	 */
	private void updateActionBarTitle() {
		String name = "";
		if (!TextUtils.isEmpty(mCurrentOrganizationName)) {
			name = mCurrentOrganizationName;
		} else {
			if (!Utils.isNullString(mTreeDTO.getOrganizationName())) {
				name = mTreeDTO.getOrganizationName();
			}
		}
		mContactsActionBar.downwardArrow();
		mContactsActionBar.setTitle(name);
	}

	@Override
	public boolean onRestComplete(RestRequestBase request,
			RestResponseBase response) {
		
		request.setRestCallback(null);
		// Only the CONTACTS, SECTION and TOP_DEPARTMENT ids are handled; the listener hears of
		// each after the class's own handling.
		switch (request.getId()) {
		case CONTACTS:
			UserListContactsBySceneRestResponse result = (UserListContactsBySceneRestResponse) response;
			ListContactBySceneRespose resoto = result.getResponse();

			// A missing or empty contact list clears the widget; non-empty data is left to the
			// cache-driven refresh.
			if (resoto == null || resoto.getContacts() == null
					|| resoto.getContacts().size() <= 0) {
				updateContactWidget(new HashMap<String, List<Contact>>());
			}

			if (mRequestCompleteListener != null) {
				mRequestCompleteListener.onRequestComplete(CONTACTS);
			}
			
			break;
		case SECTION:
			ListAllTreeOrganizationsRestResponse repsonse = (ListAllTreeOrganizationsRestResponse) response;
			mTreeDTO = repsonse.getResponse();
			// A tree with one or no child is neither cached nor used for the title, matching the
			// guard in collapse and expand.
			if (mTreeDTO != null && mTreeDTO.getTrees() != null
					&& mTreeDTO.getTrees().size() > 1) {

				// 存储地址列表信息
				LocalPreferences.saveString(
						mActivity,
						request.getApiKey() + LocalPreferences.getUid(mActivity),
						GsonHelper.toJson(mTreeDTO));
				updateActionBarTitle();
			}
			if (mRequestCompleteListener != null) {
				mRequestCompleteListener.onRequestComplete(SECTION);
			}
			
			break;
		case TOP_DEPARTMENT:
			GetContactTopDepartmentRestResponse resp = (GetContactTopDepartmentRestResponse) response;
			mOrganizationDTO = resp.getResponse();
			if (mOrganizationDTO != null) {
				LocalPreferences.saveString(
						mActivity,
						request.getApiKey() + LocalPreferences.getUid(mActivity),
						GsonHelper.toJson(mOrganizationDTO));
				mCurrentOrganizationId = mOrganizationDTO.getId();
			}
			// Re-runs initData so the contacts load for the new mCurrentOrganizationId.
			initData();
			if (mRequestCompleteListener != null) {
				mRequestCompleteListener.onRequestComplete(TOP_DEPARTMENT);
			}
			
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Fills the picker with one list per tree level along path, a slash-separated id path.
	 * Example: root path "/10" gives start 1; target "/10/20/30" splits into three segments. At
	 * i=1 and i=2 the children whose ids are 20 and 30 are selected and descended into. At i=3
	 * there is nothing to match, so 30's children are added unselected and the walk stops.
	 */
	private void classification(String path) {

		if (path == null || path.length() < 1) {
			path = "/*";
		}

		// Without a tree nothing can be built, so it shows a short toast, requests the tree and
		// returns.
		if (mTreeDTO == null) {
			ToastManager.showToastShort(mActivity, "数据正在加载中...");
			listAllTreeOrganizations();
			return;
		}

		mSectionSelectView.clear();
		mSectionBuilt = true;

		if (mTreeDTO != null) {
			List<OrganizationTreeDTO> trees = mTreeDTO.getTrees();
			mOrganizationNameList.put(mTreeDTO.getOrganizationId(), mTreeDTO.getOrganizationName());
			
			String tpPath = mTreeDTO.getPath();
			if (TextUtils.isEmpty(tpPath)) {
				return;
			}
			// Both paths are assumed to begin with "/", which substring(1) drops before splitting.
			int start = tpPath.substring(1, tpPath.length()).trim().split("/").length;

			String[] splitPaths = path.substring(1, path.length()).trim()
					.split("/");

			int maxLength = splitPaths.length;

			// When the target is the root itself, the walk starts one level earlier, so at least
			// one level is added.
			if (start == maxLength) {
				start--;
			}

			for (int i = start; trees != null && i <= maxLength; i++) {
				int length = trees.size();
				// A level with one or no entries ends the walk, so single-child branches get no
				// list.
				if (length <= 1) {
					break;
				}
				for (int j = 0; j < length; j++) {
					OrganizationTreeDTO dto = trees.get(j);
					if (!mOrganizationNameList.containsKey(dto.getOrganizationId())) {
						mOrganizationNameList.put(dto.getOrganizationId(), dto.getOrganizationName());
					}
					SectionList sectionList = ContactsUtil
							.createSectionListRank1(mActivity);
					// A matching child records its position, adds this level and descends into its
					// children.
					if (i < maxLength
							&& splitPaths[i].equals(dto.getOrganizationId()
									.toString())) {
						sectionList.currentSelectedPosition = j;
						sectionList.dtoList = trees;
						mSectionSelectView.addSectionList(sectionList);
						trees = dto.getTrees();
						break;
					} else if (j == length - 1) {

						sectionList.dtoList = trees;

						mSectionSelectView.addSectionList(sectionList);
						trees = null;
					}
				}
			}
		}

		mSectionSelectView.updateUI();
	}

	/**
	 * 加载缓存
	 * 
	 * @param dataMap
	 */
	public void loadFromLocal(final Map<String, List<Contact>> dataMap) {
		updateContactWidget(dataMap);
	}

	/**
	 * 从网络加载数据
	 * 
	 * @param request
	 */
	public void loadFromNetWord(RestRequestBase request) {
		RestRequestManager.addRequest(request.call(), this.toString());
	}

	@Override
	public boolean onRestError(RestRequestBase request, int errorCode,
			String errorDescription) {
		// Detaches the callback; returning false leaves error handling to the request layer.
		request.setRestCallback(null);
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		switch (state) {
		case QUIT:
			request.setRestCallback(null);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns false in family mode so the click is not treated as handled. On the first click it
	 * builds the picker and the popup, sized to the full display width and the display height
	 * minus the status bar and action bar, and fills the levels from mOrganizationDTO's path.
	 * Later clicks toggle it. If the tree is still missing, it requests the tree and returns
	 * without expanding.
	 */
	@Override
	public boolean onTitleClick() {
		if (mIsFamily) {
			return false;
		}
		InputMethodManager imm = (InputMethodManager) mActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (null != imm) {
			imm.hideSoftInputFromWindow(
					mActivity.getWindow().getDecorView().getWindowToken(), 0);
		}
		if (mSectionSelectView == null) {
			mSectionSelectView = new SectionSelectView<OrganizationTreeDTO>(
					mActivity);
			mSectionSelectView.setRefreshSectionListener(this);
			RelativeLayout relativeLayout = new RelativeLayout(mActivity);

			relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(
					StaticUtils.getDisplayWidth(), StaticUtils
							.getDisplayHeight()
							- DensityUtils.getStatusBarHeight(mActivity)
							- mContactsActionBar.getSupportActionBar()
									.getHeight()));
			relativeLayout.addView(mSectionSelectView.getRecyclerView());
			mPopupWindow = new PopupWindow(relativeLayout,
					StaticUtils.getDisplayWidth(),
					StaticUtils.getDisplayHeight()
							- DensityUtils.getStatusBarHeight(mActivity)
							- mContactsActionBar.getSupportActionBar()
									.getHeight(), true);

			mPopupWindow.setTouchable(true);
			mPopupWindow.setOutsideTouchable(true);
			// A background drawable is set, along with outside touch, so touches outside can
			// dismiss the popup, which then runs collapse.
			mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));

			mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					collapse();
				}
			});

			relativeLayout.setBackgroundColor(mActivity.getResources()
					.getColor(R.color.bg_half_transparent));

			relativeLayout.setOnClickListener(new MildClickListener() {

				@Override
				public void onMildClick(View v) {
					collapse();
				}
			});

			String path = mOrganizationDTO == null ? "" : mOrganizationDTO
					.getPath();
			classification(path);
		}

		if (mSectionSelectView.isExpand()) {
			collapse();
		} else {

			if (mTreeDTO == null) {
				listAllTreeOrganizations();
				return true;
			}

			if (!mSectionBuilt) {
				classification(mOrganizationDTO == null ? "" : mOrganizationDTO
						.getPath());
			}

			expand();
		}
		return true;
	}

	/**
	 * Does nothing unless the tree has more than one child, which is the same condition under
	 * which the picker can have levels.
	 */
	public void collapse() {
		if (mTreeDTO == null || mTreeDTO.getTrees() == null
				|| mTreeDTO.getTrees().size() <= 1) {
			return;
		}
		mSectionSelectView.collapse();
		mPopupWindow.dismiss();
		mContactsActionBar.downwardArrow();
	}

	public void expand() {
		if (mTreeDTO == null || mTreeDTO.getTrees() == null
				|| mTreeDTO.getTrees().size() <= 1) {
			return;
		}
		mSectionSelectView.expand();
		// The popup drops down below the action bar's custom view, and the title arrow points up
		// while it is open.
		mPopupWindow.showAsDropDown(mContactsActionBar.getSupportActionBar()
				.getCustomView());
		mContactsActionBar.upwardArrow();
	}

	@Override
	public void refresh(OrganizationTreeDTO dto, OrganizationTreeDTO lastDto) {
		String path = dto.getPath();
		classification(path);
		mCurrentOrganizationId = dto.getOrganizationId();

		if (dto.getTrees() == null || dto.getTrees().size() <= 1) {

			listContactsByScene();
			mContactsActionBar.setTitle(mOrganizationNameList.get(mCurrentOrganizationId));
			mContactsActionBar.setKeyword("");
			collapse();

			SectionList sectionList = mSectionSelectView.getItem(0);
			// A picked entry with no child list resets the first level's selection to its first
			// entry.
			if (dto.getTrees() == null) {
				sectionList.currentSelectedPosition = 0;
			}
			mSectionSelectView.updateUI();
		}

		Long organizationId = dto.getOrganizationId();
		if (path != null && organizationId != null) {
			// A path that begins with the picked id marks a top-level organization, for example id
			// 10 with path "/10", so the general enterprise hint is used.
			if (path.startsWith("/" + organizationId)) {
				mContactsActionBar.setQueryHint(mActivity
						.getString(R.string.enterprise_contact_search));
			} else {
				// For the entry with this fixed label, the hint uses the name stored in the map
				// for its id rather than the label itself.
				if ("全部".equals(dto.getOrganizationName())) {
					mContactsActionBar.setQueryHint(String.format(mActivity
							.getString(R.string.enterprise_contact_search_on_department), mOrganizationNameList.get(dto.getOrganizationId())));
				} else {
					mContactsActionBar.setQueryHint(String.format(mActivity
							.getString(R.string.enterprise_contact_search_on_department),
							dto.getOrganizationName()));
				}
			}
		}
	}

	/**
	 * Builds the same command as listContactsByScene, so the cache key matches the one that
	 * request uses. If mCurrentOrganizationId or mIsSignedup changes, both keys change together.
	 */
	public String generateApiKey() {
		ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
		cmd.setOrganizationId(mCurrentOrganizationId);
		cmd.setIsSignedup(mIsSignedup);
		ListContactsBySceneRequest request = new ListContactsBySceneRequest(
				ModuleApplication.getContext(), cmd);
		return request.getApiKey();
	}

	/**
	 * Receives SECTION, TOP_DEPARTMENT or CONTACTS after each success. There is one slot, replaced
	 * on each AddRequestCompleteListener call.
	 */
	public static interface RequestCompleteListener {
		public void onRequestComplete(int requestId);
	}

	@Override
	public void beforeKeywordChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onKeywordChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public void afterKeywordChanged(Editable s) {
		// A null Editable counts as empty, which restores the full list.
		String keyword = null != s ? s.toString() : "";
		search(keyword);

	}
}

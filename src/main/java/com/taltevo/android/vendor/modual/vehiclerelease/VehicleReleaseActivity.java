/*
 * Builds a screen where the user picks a parking lot and files a vehicle-release request made of a
 * plate number, an expected visit date and a note. Loading runs as a chain of requests. loadData
 * asks for the user's projects, and onRequestComplete settles on one project, either directly, by
 * a community match or through a selector dialog. It then requests that project's lots, selects
 * one and checks release authority for it, while UiProgress shows loading, empty or error states.
 * All network traffic goes through the anonymous VehicleHandler, whose completion, error and state
 * callbacks each switch on the same request ids 1, 2, 4 and 6.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.support.selector.SelectorDialog;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.task.activity.TaskManageActivity;
import com.taltevo.android.vendor.modual.vehiclerelease.adapter.ParkPopupAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ProjectDTO;
import com.taltevo.rest.community.ListCommunitiesByOrgIdAndAppIdResponse;
import com.taltevo.rest.community.ListCommunitiesByOrgIdAndAppIdRestResponse;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.parking.ListParkingLotsRestResponse;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingOwnerType;
import com.taltevo.rest.parking.clearance.CheckAuthorityResponse;
import com.taltevo.rest.parking.clearance.CheckAuthorityRestResponse;
import com.taltevo.rest.parking.clearance.ParkingClearanceConst;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 车辆放行
 */
@Router(longParams = {"organizationId", "appId"}, stringParams = {"displayName"}, value = {"vehiclerelease/create", "vehicle-release/index"})
public class VehicleReleaseActivity extends BaseFragmentActivity implements UiProgress.Callback{
	public final String TAG = VehicleReleaseActivity.class.getSimpleName();

	public TextView mTvTitle;

	public LayoutInflater mInflater;
	public FrameLayout mRootContainer;
	public LinearLayout mContentContainer;
	public FrameLayout layoutRecord;
	public UiProgress mProgress;

	public TextView tvCarAreaPrefix;
	public TextView tvCarAreaCode;
	public EditText etCarNo;
	public LinearLayout layoutVisitTime;
	public TextView tvVisitTime;
	public EditText etNote;
	public TextView tvLeftnum;
	public SubmitButton submitButton;

	public PopupWindow mPopupWindow;
	public ParkPopupAdapter mParkPopupAdapter;
	// Replaced wholesale by the lot-list response in case 2, so it can become null; every reader
	// goes through CollectionUtils.isNotEmpty, which accepts null.
	public List<ParkingLotDTO> parkingLotDTOs = new ArrayList<>();

	// The currently selected lot, null until a lot list arrives; submit, the record link, the
	// popup highlight and updatePlateNumber all read it.
	public ParkingLotDTO parkingLotDTO;

	// Preferences key for the id of the last chosen lot; a stored 0 (the read default) means
	// nothing was saved.
	public static final String PREF_KEY_LOT_PREFERENCE = "parking_lot";

	// 路由参数
	public long organizationId;
	public long appId;

	// 当前小区ID，标准版为空
	public Long mCurrentCommunityId;



	// Day-only pattern, used for the default visit time, for parsing picked dates and for
	// truncating today to midnight in chooseVisitTime.
	public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	// The fallback title is stored back into mActionBarTitle so the empty-state branches can show
	// it later. initView runs before loadData so mProgress and the form views exist before any
	// request callback can touch them.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_release);
		if(!Utils.isNullString(mActionBarTitle)) {
			setTitle(mActionBarTitle);
		}else {
			mActionBarTitle= "车辆放行";
			setTitle(mActionBarTitle);
		}
		initActionbar();
		initView();
		loadData();
	}

	// All extras are copied as given; loadData reads organizationId and appId with getLongExtra,
	// so they must be put as longs or they read as 0.
	public static void actionActivity(Context context, Bundle mBundle) {
		Intent i = new Intent(context, VehicleReleaseActivity.class);
		i.putExtras(mBundle);
		context.startActivity(i);
	}

	// One listener shared by the title, the form controls, submit and the record link, dispatching
	// on the clicked view's id.
	public MildClickListener mMildClickListener = new MildClickListener() {

		@Override
		public void onMildClick(View view) {
			if(view.getId() == R.id.text_title) {
				// The popup is only created once a non-empty lot list has arrived, so tapping the
				// title before then does nothing.
				if(mPopupWindow != null && !mPopupWindow.isShowing()) {
					Rect rect = new Rect();
					getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
					int statusBarHeight = rect.top;
					// Places the popup just under the toolbar, overlapping it slightly; for
					// example a 72 px status bar, a 168 px action bar and an 8 px tiny spacing
					// give a top offset of 72 + 168 - 8 = 232 px.
					int top = statusBarHeight + getSupportActionBar().getHeight() - getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny);
					// Highlights the selected lot only when indexOf finds it in the current list.
					if (CollectionUtils.isNotEmpty(parkingLotDTOs) && parkingLotDTOs.indexOf(parkingLotDTO) != -1) {
						mParkPopupAdapter.setHighlight(parkingLotDTOs.indexOf(parkingLotDTO));
					}
					mPopupWindow.showAtLocation(mTvTitle, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, top);
				}
			}else if(view.getId() == R.id.tv_car_area_prefix) {//汉字
				showGridDialog(tvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
			}else if(view.getId() == R.id.tv_car_area_code) {//字母
				showGridDialog(tvCarAreaCode, getResources().getStringArray(R.array.alphabet_items));
			}else if(view.getId() == R.id.layout_time) {
				chooseVisitTime();
			}else if(view.getId() == R.id.btn_submit) {
				submit();
			}else if(view.getId() == R.id.recharge_record_container){
				Bundle mBundle = new Bundle();
				mBundle.putByte("searchType", FlowCaseSearchType.APPLIER.getCode());
				mBundle.putByte("caseStatus", (byte) -1);
				mBundle.putLong("moduleId", ParkingClearanceConst.MODULE_ID);
				mBundle.putLong("ownerId", parkingLotDTO == null ? 0 : parkingLotDTO.getId());
				// Opens the release-record list in TaskManageActivity for the workbench
				// organization, under the personal-center location.
				TaskManageActivity.actionActivity(VehicleReleaseActivity.this, WorkbenchHelper.getOrgId(), FlowCaseLocationType.PERSONAL_CENTER, "放行记录");
			}
		}
	};

	// The date picker opens on today's date; the chosen value only reaches the screen through
	// tvVisitTime's text.
	private void chooseVisitTime() {
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// DatePicker months are zero-based, hence the +1; the resulting text is parsed
				// with sdf, so formater_yyyy_mm_dd has to yield yyyy-MM-dd text.
				String dateStr = VehicleReleaseActivity.this.getString(R.string.formater_yyyy_mm_dd, String.valueOf(year), PunchUtils.formatTime(monthOfYear+1), PunchUtils.formatTime(dayOfMonth));
				try {
					Date date = sdf.parse(dateStr);
					// 只比较日期，允许选择当天
					Date today = sdf.parse(sdf.format(new Date()));
					// An earlier date only raises a toast, and the field keeps its previous value.
					if (date.before(today)){
						ToastManager.showToastShort(VehicleReleaseActivity.this, "预计时间不能小于当前时间");
						return;
					}
				}catch (Exception e){
					e.toString();
				}

				if(!TextUtils.isEmpty(dateStr)) {
					tvVisitTime.setText(dateStr);
				}

			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	// The built-in title, custom view and home icon are hidden so only the centered mTvTitle
	// shows, which doubles as the lot chooser; the up arrow stays enabled.
	private void initActionbar() {
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		//title
		if (!Utils.isNullString(mActionBarTitle)) {
			mToolbar.setTitle(mActionBarTitle);
		}
		//---------------中间---------------
		mTvTitle = (TextView) findViewById(R.id.text_title);
		mTvTitle.setOnClickListener(mMildClickListener);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowCustomEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setElevation(0);
		}

	}
	// Builds the popup and its adapter only on the first call; later calls with another list leave
	// the existing adapter and its data unchanged.
	private void initPopupWindow(final List<ParkingLotDTO> parkingLotDTOs) {
		if (mPopupWindow == null) {
			// 弹出PopupWindow显示停车场列表
			if (mInflater == null) {
				mInflater = LayoutInflater.from(this);
			}
			View convertView = mInflater.inflate(R.layout.group_list, null);
			ListView listView = (ListView) convertView.findViewById(R.id.lv_group);
			mParkPopupAdapter = new ParkPopupAdapter(parkingLotDTOs);
			listView.setAdapter(mParkPopupAdapter);
			// A focusable popup with outside touch enabled and a transparent background closes
			// when the user taps outside it.
			mPopupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
			mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Selecting a lot saves its id so case 2 preselects it on the next load. The
					// handler recenters the title, reruns the authority check for the new lot and
					// refills the plate fields.
					parkingLotDTO = (ParkingLotDTO) parent.getItemAtPosition(position);
					Preferences.saveLong(VehicleReleaseActivity.this, PREF_KEY_LOT_PREFERENCE, parkingLotDTO.getId());
					mTvTitle.setText(parkingLotDTO.getName());
					Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.CENTER);
					mTvTitle.setLayoutParams(layoutParams);
					mTvTitle.setVisibility(View.VISIBLE);
					// 检查权限
					mHandler.checkAuthority(organizationId, parkingLotDTO.getId(), parkingLotDTO.getOwnerId());
					if (mPopupWindow != null) {
						mPopupWindow.dismiss();
					}
					updatePlateNumber();

				}
			});

		}
	}
	// Binds the form, wires each clickable view to mMildClickListener, installs the input limits
	// and puts UiProgress into its loading state until the first response decides what to show.
	private void initView() {
		mRootContainer = (FrameLayout) findViewById(R.id.root_container);
		mContentContainer = (LinearLayout) findViewById(R.id.content_container);

		tvCarAreaPrefix = (TextView) findViewById(R.id.tv_car_area_prefix);
		tvCarAreaCode = (TextView) findViewById(R.id.tv_car_area_code);
		etCarNo = (EditText) findViewById(R.id.et_car_no);
		layoutVisitTime = (LinearLayout) findViewById(R.id.layout_time);
		tvVisitTime = (TextView) findViewById(R.id.tv_visittime);
		etNote = (EditText) findViewById(R.id.et_note);
		tvLeftnum = (TextView) findViewById(R.id.tv_leftnum);
		submitButton = (SubmitButton) findViewById(R.id.btn_submit);
		layoutRecord = (FrameLayout) findViewById(R.id.recharge_record_container);


		layoutVisitTime.setOnClickListener(mMildClickListener);
		layoutRecord.setOnClickListener(mMildClickListener);
		submitButton.setOnClickListener(mMildClickListener);
		tvCarAreaPrefix.setOnClickListener(mMildClickListener);
		tvCarAreaCode.setOnClickListener(mMildClickListener);

		// The filter rejects the whole insertion, returning "" instead of null, when the existing
		// text plus the new text exceeds 16 as counted by ValidatorUtil.getCharacterCount. It does
		// the same when any inserted character is not a letter, a digit, '_' or '-'.
		// Character.isLetterOrDigit also counts Chinese characters as letters. For example, 15
		// counted characters plus one more gives 16 and is kept, while two more would give 17 and
		// be dropped.
		etCarNo.setFilters(new InputFilter[]{new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
									   Spanned dest, int dstart, int dend) {
				if(ValidatorUtil.getCharacterCount(dest.toString()) + ValidatorUtil.getCharacterCount(source.toString()) > 16) {
					ToastManager.showToastShort(VehicleReleaseActivity.this, "最多输入16字符");
					return "";
				}
				for (int i = start; i < end; i ++) {
					if (!Character.isLetterOrDigit(source.charAt(i)) 
							&& !Character.toString(source.charAt(i)).equals("_") && !Character.toString(source.charAt(i)).equals("-")) {
						ToastManager.showToastShort(VehicleReleaseActivity.this, "只能输入数字、字母和中文");
						return "";
					}
				}
				return null;
			}
		}});

		//预计到访时间默认为当前时间
		tvVisitTime.setText(sdf.format(new Date()));

		// The note is capped at 200, and the watcher below refreshes the remaining-count label
		// after every edit.
		ValidatorUtil.lengthFilter(this, etNote, 200, "最多输入200字符");
		etNote.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Passes the current count and the fixed limit to the template, for example "35"
				// and "200".
				tvLeftnum.setText(getString(R.string.formater_text_limit, String.valueOf(ValidatorUtil.getCharacterCount(s.toString())), "200"));
			}
		});

		mProgress = new UiProgress(this, this);
		mProgress.attach(mRootContainer, mContentContainer, 8);
		mProgress.loading();
	}


	// Returns true only when orgId equals the project id of some entry; a null orgId, which
	// loadData sets for the standard app, or an empty list always gives false.
	private boolean isManagerMyself(Long orgId, List<ProjectDTO> dtos) {
		if (CollectionUtils.isNotEmpty(dtos) && orgId != null) {
			for (ProjectDTO dto : dtos) {
				if (orgId.equals(dto.getProjectId())) {
					return true;
				}
			}
		}
		return false;
	}

	// Missing route extras read as 0. The standard app has no current community, so its id stays
	// null, and the chain starts with the project-list request handled in case 6.
	private void loadData() {
		Intent intent = getIntent();
		organizationId = intent.getLongExtra("organizationId", 0);
		appId = intent.getLongExtra("appId", 0);
		if (ContextHelper.isStandardApp()) {
			mCurrentCommunityId = null;
		} else {
			mCurrentCommunityId = CommunityHelper.getCommunityId();
		}
		mHandler.listCommunitiesByOrgIdRes(organizationId, appId);
	}



	// Single dispatcher for successful responses from mHandler, keyed by request id; ids 2, 4 and
	// 6 drive the loading chain and id 1 follows a submit.
	private void onRequestComplete(RestRequestBase request, RestResponseBase result) {
		byte status = 0;
		switch (request.getId()) {
			case 1:
				// 创建放行申请
				Bundle mBundle = new Bundle();
				mBundle.putByte("searchType", FlowCaseSearchType.APPLIER.getCode());
				mBundle.putByte("caseStatus", (byte) -1);
				mBundle.putLong("moduleId", ParkingClearanceConst.MODULE_ID);
				mBundle.putLong("ownerId", parkingLotDTO == null ? 0 : parkingLotDTO.getId());
				// After a successful submit the user is taken to the release-record list.
				TaskManageActivity.actionActivity(VehicleReleaseActivity.this, WorkbenchHelper.getOrgId(), FlowCaseLocationType.PERSONAL_CENTER, "放行记录");
				break;
			case 4:
				// 检查放行权限
				CheckAuthorityResponse response = ((CheckAuthorityRestResponse) result).getResponse();
				if (response != null) {
					// A null status counts as 0, so only an explicit 1 reveals the form; any other
					// value shows the no-authority empty state. A null response leaves the
					// progress view unchanged.
					status = response.getStatus() != null ? response.getStatus() : 0;
					if (status == 1) {
						mProgress.loadingSuccess();
					} else {
						mProgress.loadingSuccessButEmpty(-1, "你暂无此停车场放行权限，请联系管理员", null);
					}
				}
				break;
			case 6:
				// 项目列表
				ListCommunitiesByOrgIdAndAppIdResponse communitiesResponse = ((ListCommunitiesByOrgIdAndAppIdRestResponse) result).getResponse();
				List<ProjectDTO> dtos = null;
				if (communitiesResponse != null) {
					dtos = communitiesResponse.getDtos();
				}
				if (CollectionUtils.isNotEmpty(dtos)) {
					// With several projects, the current community is used directly when it is
					// among them, and otherwise the user is asked. With exactly one project, its
					// lots are requested without asking.
					if (dtos.size() > 1) {
						// 是否是管理员
						if (isManagerMyself(mCurrentCommunityId, dtos)) {
							mHandler.listParkingLots(ParkingOwnerType.COMMUNITY.getCode(), mCurrentCommunityId);
						} else {
							showProjectSelectDialog(dtos);
						}
					} else {
						mHandler.listParkingLots(ParkingOwnerType.COMMUNITY.getCode(), dtos.get(0).getProjectId());
					}
				} else {
					// 没有管理的项目
					mTvTitle.setVisibility(View.VISIBLE);
					mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
					mTvTitle.setText(mActionBarTitle);
					Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.LEFT);
					mTvTitle.setLayoutParams(layoutParams);
					mProgress.loadingSuccessButEmpty(-1, "你暂无停车场管理权限", null);
				}
				break;
			case 2:
				// 停车场列表
				parkingLotDTOs = ((ListParkingLotsRestResponse) result).getResponse();
				if (CollectionUtils.isNotEmpty(parkingLotDTOs)) {
					initPopupWindow(parkingLotDTOs);
					// A saved id is honored only if that lot is still in the list; the loop
					// variable shadows the field. For example, if the saved id is 42 and no lot
					// has id 42, nothing matches. The field then stays null unless a lot was
					// selected earlier, and in that case the first lot is taken.
					long lotId = Preferences.getLong(this, PREF_KEY_LOT_PREFERENCE, 0L);
					if (lotId != 0L) {
						for (ParkingLotDTO parkingLotDTO : parkingLotDTOs) {
							if (parkingLotDTO.getId() == lotId) {
								this.parkingLotDTO = parkingLotDTO;
								mTvTitle.setText(this.parkingLotDTO.getName());
								Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.CENTER);
								mTvTitle.setLayoutParams(layoutParams);
								mTvTitle.setVisibility(View.VISIBLE);
								// 检查权限
								mHandler.checkAuthority(organizationId, this.parkingLotDTO.getId(), this.parkingLotDTO.getOwnerId());
								break;
							}
						}
						if (parkingLotDTO == null) {
							this.parkingLotDTO = parkingLotDTOs.get(0);
							mTvTitle.setText(this.parkingLotDTO.getName());
							Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.CENTER);
							mTvTitle.setLayoutParams(layoutParams);
							mTvTitle.setVisibility(View.VISIBLE);
							// 检查权限
							mHandler.checkAuthority(organizationId, parkingLotDTO.getId(), parkingLotDTO.getOwnerId());
						}
					} else {
						this.parkingLotDTO = parkingLotDTOs.get(0);
						mTvTitle.setText(this.parkingLotDTO.getName());
						Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.CENTER);
						mTvTitle.setLayoutParams(layoutParams);
						mTvTitle.setVisibility(View.VISIBLE);
						// 检查权限
						mHandler.checkAuthority(organizationId, parkingLotDTO.getId(), parkingLotDTO.getOwnerId());
					}
					// Runs after any lot was chosen, so the province and city fallback in
					// updatePlateNumber can use it.
					updatePlateNumber();
				} else {
					// No lots for the project: same plain title as the no-project case, with a
					// message specific to lots.
					mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
					mTvTitle.setText(mActionBarTitle);
					Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.LEFT);
					mTvTitle.setLayoutParams(layoutParams);
					mTvTitle.setVisibility(View.VISIBLE);
					mProgress.loadingSuccessButEmpty(-1, "暂无停车场可进行放行申请", null);
				}
				break;

		}
	}

	/**
	 * 弹出选择项目框
	 */
	private void showProjectSelectDialog(final List<ProjectDTO> dtos) {
		List<SelectorDialog.Data> list = new ArrayList<>();
		for (ProjectDTO projectDTO : dtos) {
			SelectorDialog.Data<ProjectDTO> data = new SelectorDialog.Data<>();
			data.id = projectDTO.getProjectId();
			data.name = projectDTO.getProjectName();
			data.dataObject = projectDTO;
			list.add(data);
		}
		new SelectorDialog<>(this,"请选择项目", list, new SelectorDialog.OnItemSelectListener<SelectorDialog.Data>() {
			@Override
			public void onItemSelect(int selectedIndex, SelectorDialog.Data data) {
				// 选择了项目
				ProjectDTO project = (ProjectDTO) data.dataObject;
				mHandler.listParkingLots(ParkingOwnerType.COMMUNITY.getCode(), project.getProjectId());
			}
		}, new SelectorDialog.OnCancelSelectListener() {
			@Override
			public void onCancel() {
				// 取消
				finish();
			}
		}).show();
	}

	// Clears the plate body and note each time the screen returns to the foreground, for example
	// coming back from the record list opened after a submit.
	@Override
	public void onResume() {
		super.onResume();
		if (etCarNo != null) {
			etCarNo.setText("");
		}

		if (etNote != null) {
			etNote.setText("");
		}
	}

	// Shows a bottom-anchored dialog with a grid of choices, and a tap writes the chosen item into
	// the given TextView. The minimum width of 10000 makes the grid take the full dialog width,
	// and each column is an eighth of the screen width, for example 1080 / 8 = 135 px.
	private void showGridDialog(TextView textview, final String[] items) {
		final Dialog dlg = new Dialog(this, R.style.DataSheet);
		GridView griviewprefix = (GridView) mInflater.inflate(R.layout.dialog_car_prefix, null);
		griviewprefix.setMinimumWidth(10000);
		griviewprefix.setColumnWidth(getResources().getDisplayMetrics().widthPixels / 8);
		griviewprefix.setOnItemClickListener(new OnMildItemClickListener() {

			@Override
			public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
				textview.setText(items[position]);
				dlg.dismiss();
			}
		});

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.grid_item_car_prefix, items);
		griviewprefix.setAdapter(adapter);
		Window window = dlg.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.y = -1000; // 新位置Y坐标
		lp.gravity = Gravity.BOTTOM;

		dlg.onWindowAttributesChanged(lp);
		dlg.setCanceledOnTouchOutside(true);
		dlg.setContentView(griviewprefix);
		dlg.show();
	}

	// Both the plate body and the note must be non-empty, and each failure shows a toast before
	// anything is sent.
	private void submit() {
		String carPlateNo = etCarNo.getText().toString().trim();
		if(TextUtils.isEmpty(carPlateNo)) {
			ToastManager.showToastShort(this, "车牌号不能为空");
			return;
		}

		// The plate is the prefix, the letter and the typed body joined, for example "粤" + "B" +
		// "12345" gives "粤B12345".
		String carPlateNumber = tvCarAreaPrefix.getText().toString() + tvCarAreaCode.getText().toString() + carPlateNo;
		String note = etNote.getText().toString().trim();
		if(TextUtils.isEmpty(note)) {
			ToastManager.showToastShort(this, "请描述来访信息");
			return;
		}

		showProgress();

		// The visit time is sent as epoch milliseconds of the date shown in tvVisitTime.
		Date visitTime = DateUtils.changeStringToDate(tvVisitTime.getText().toString());

		mHandler.createNewTask(parkingLotDTO == null ? 0 : parkingLotDTO.getId(), parkingLotDTO.getOwnerId(), carPlateNumber, visitTime.getTime(), note, organizationId);
	}

	// A saved plate is split into its first character, its second character and the rest. For
	// example, "粤B12345" gives "粤", "B" and "12345", so a saved value needs at least two
	// characters. With no saved plate, the selected lot's province and city are used when both are
	// set, and otherwise the fixed defaults.
	private void updatePlateNumber() {
		String plateNum = LocalPreferences.getString(VehicleReleaseActivity.this, "pref_key_plate_number", "");
		if (!TextUtils.isEmpty(plateNum)) {
			tvCarAreaPrefix.setText(plateNum.substring(0, 1));
			tvCarAreaCode.setText(plateNum.substring(1, 2));
			etCarNo.setText(plateNum.substring(2));
		}else{
			if (parkingLotDTO != null && !Utils.isNullString(parkingLotDTO.getProvince()) && !Utils.isNullString(parkingLotDTO.getCity())){
				tvCarAreaPrefix.setText(parkingLotDTO.getProvince());
				tvCarAreaCode.setText(parkingLotDTO.getCity());
			}else{
				tvCarAreaPrefix.setText("粤");
				tvCarAreaCode.setText("B");
			}
		}
	}

	// Runs each request through the activity's executeRequest and routes every result back into
	// this activity. The progress hooks are left empty, so UiProgress, the progress dialog and the
	// submit button state are driven from the callbacks below.
	public VehicleHandler mHandler = new VehicleHandler(VehicleReleaseActivity.this) {
			@Override
			public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
			}

			@Override
			public void progressShow() {
			}

			@Override
			public void call(Request request) {
				VehicleReleaseActivity.this.executeRequest(request);
			}

			@Override
			public void cancel(Request request) {
				request.cancel();
			}

			@Override
			public void progressHide() {
			}

			@Override
			public void onComplete(final RestRequestBase request, final RestResponseBase response) {
				VehicleReleaseActivity.this.onRequestComplete(request, response);
			}

			@Override
			public boolean onError(final RestRequestBase request, final int errorCode,
								   final String errorMsg) {
				// On failure, a submit puts the button back in state 1, a lot-list failure shows
				// the error view, and an authority check failing with code 505 shows the
				// no-authority empty state.
				switch (request.getId()) {
					case 1:
						VehicleReleaseActivity.this.hideProgress();
						submitButton.updateState(1);
						break;
					case 2:
						mProgress.error();
						break;
					case 4:
						// 无此停车场放行权限
						if (errorCode == 505) {
							mProgress.loadingSuccessButEmpty(-1, "你暂无此停车场放行权限，请联系管理员", null);
						}
						break;
					default:
						break;
				}
				return false;
			}

			@Override
			public void onStateChanged(final RestRequestBase request, final RestRequestBase.RestState state) {
				// For a submit, RUNNING shows a progress dialog and sets the button to state 2,
				// while QUIT and DONE hide it again and restore state 1. QUIT on any loading
				// request (2, 4 or 6) shows the error view, and DONE on the project request sets
				// an empty state with a blank message.
				switch (state) {
					case RUNNING:
						switch (request.getId()) {
							case 1:
								VehicleReleaseActivity.this.showProgress("正在操作...");
								submitButton.updateState(2);
								break;
						}
						break;
					case QUIT:
						switch (request.getId()) {
							case 2:
								mProgress.error();
								break;
							case 6:
								mProgress.error();
								break;
							case 4:
								mProgress.error();
								break;
							case 1:
								VehicleReleaseActivity.this.hideProgress();
								submitButton.updateState(1);
								break;
						}
						break;
					case DONE:
						switch (request.getId()) {
							case 1:
								VehicleReleaseActivity.this.hideProgress();
								submitButton.updateState(1);
								break;
							case 6:
								mProgress.loadingSuccessButEmpty(0, "", null);
								break;
						}
						break;
				}
			}
		};


	// Retry hooks for the UiProgress empty, error and network-blocked states; each one calls
	// selectProject with the route's organization and app ids.
	@Override
	public void todoAfterEmpty() {
		mHandler.selectProject(organizationId, appId);
	}

	@Override
	public void todoAfterError() {
		mHandler.selectProject(organizationId, appId);
	}

	@Override
	public void todoAfterNetworkBlocked() {
		mHandler.selectProject(organizationId, appId);
	}
}

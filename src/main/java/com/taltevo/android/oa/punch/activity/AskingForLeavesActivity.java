/*
 * Lets the user file an absence (leave) approval request. On creation it fetches the absence
 * approval categories for the current scene and shows them as selectable tags. The user picks a
 * start and an end through a date dialog followed by a time dialog, types a reason and can add
 * attachments. On submit the input is checked, then the create request is sent at once or, when
 * attachments exist, only after every upload has completed. A successful create sets RESULT_OK,
 * opens the returned flow case URL through Router and finishes. Attachment editor requests for
 * other activities are held in onRequestListener, gated on storage, camera and audio permissions.
 */
package com.taltevo.android.oa.punch.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.punch.widget.HorizontalTagGroupView;
import com.taltevo.android.rest.approval.CreateApprovalRequestBySceneRequest;
import com.taltevo.android.rest.approval.ListApprovalCategoryBySceneRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalCategoryDTO;
import com.taltevo.rest.approval.ApprovalType;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneCommand;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneResponse;
import com.taltevo.rest.approval.ListApprovalCategoryBySceneCommand;
import com.taltevo.rest.approval.ListApprovalCategoryBySceneResponse;
import com.taltevo.rest.approval.TimeRange;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.news.AttachmentDescriptor;
import com.taltevo.rest.ui.approval.ApprovalCreateApprovalRequestBySceneRestResponse;
import com.taltevo.rest.ui.approval.ApprovalListApprovalCategoryBySceneRestResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The activity is its own callback for REST requests, tag selection, uploads, attachment editor
 * requests and permission results, so every response comes back to the methods below.
 */
public class AskingForLeavesActivity extends BaseFragmentActivity implements RestCallback, HorizontalTagGroupView.OnTagListener, UploadRestCallback, OnRequest, com.taltevo.android.utils.PermissionUtils.PermissionListener {

	/**
	 * Captured once at construction and never updated, so both pickers open at the date and time
	 * the screen was created, not the current moment.
	 */
	public Calendar calendar = Calendar.getInstance();

	public HorizontalTagGroupView mHorizontalTagGroupView;
	public View mDivider1;
	public TextView mTvStartTime;
	public TextView mTvEndTime;
	public EditText mEditText;
	public TextView mTvInputLimit;
	public FrameLayout mLayoutAttachments;

	/**
	 * Null until the user completes both dialogs, which is what onSubmit checks. The value is the
	 * formatted date plus " HH:mm:00", so it carries seconds that the displayed text omits.
	 */
	public String mStartTime;
	public String mEndTime;
	public String mReason;
	
	public EditAttachments mEditAttachments;

	/**
	 * Epoch milliseconds parsed in onSubmit and kept in fields because createAbsenceRequestByScene
	 * may run later, after the last upload finishes.
	 */
	public long mStartTimeLong;
	public long mEndTimeLong;
	/**
	 * Stays null when no categories arrive, and is then sent as null in the create command.
	 */
	public Long mCategoryId = null;

	public List<HorizontalTagGroupView.Tag> mTags = new ArrayList<>();

	/**
	 * These ids route responses in onRestComplete and onRestError to the request that produced
	 * them.
	 */
	public static final int REST_ID_LIST_APPROVAL_CATEGORY = 1;
	public static final int REST_ID_CREATE_ABSENCE_REQUEST = 2;

	/**
	 * The caller receives RESULT_OK only after the create request succeeds.
	 */
	public static void actionActivityForResult(Activity activity, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, AskingForLeavesActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_asking_for_leaves);
		initViews();
		initListeners();
		// The category request goes last because its response writes into the tag view that
		// initViews must already have found.
		listApprovalCategory();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_submit, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemMildSelected(MenuItem item) {
		if(item.getItemId() == R.id.menu_action_submit) {
			onSubmit();
			return true;
		}
		return super.onOptionsItemMildSelected(item);
	}

	private void initViews() {
		mHorizontalTagGroupView = findViewById(R.id.horizontal_tag_group_view);
		mDivider1 = findViewById(R.id.divider1);
		// The tag row and its divider stay hidden until onListApprovalCategoryResponse has at
		// least one category to show.
		mHorizontalTagGroupView.setVisibility(View.GONE);
		mDivider1.setVisibility(View.GONE);
		mTvStartTime = (TextView) findViewById(R.id.tv_start_time);
		mTvEndTime = (TextView) findViewById(R.id.tv_end_time);
		mEditText = (EditText) findViewById(R.id.et_edit_text);
		mTvInputLimit = (TextView) findViewById(R.id.tv_input_limit);
		mLayoutAttachments = findViewById(R.id.layout_attachment);

		mHorizontalTagGroupView.setTags(mTags);
		mHorizontalTagGroupView.setOnTagListener(this);
		
		final LayoutInflater inflater = LayoutInflater.from(this);
		// The attachment editor has audio turned off and routes its activity launches through
		// onRequest. Its view is padded by 6dp, converted to pixels, on every side.
		mEditAttachments = new EditAttachments("", false);
		mEditAttachments.setAudioEnable(false);
		mEditAttachments.setOnEditViewRequest(this);
		View view = mEditAttachments.getView(inflater, mLayoutAttachments);
		int padding = DensityUtils.dp2px(this, 6);
		view.setPadding(padding, padding, padding, padding);
		mLayoutAttachments.addView(view);
	}

	private void initListeners() {
		findViewById(R.id.start_time_container).setOnClickListener(mMildClickListener);
		findViewById(R.id.end_time_container).setOnClickListener(mMildClickListener);
		mEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows the current length against 50. Typing "hello" passes "5" and "50" to the
				// format resource.
				mTvInputLimit.setText(getString(R.string.formater_text_limit, String.valueOf(s.toString().length()), String.valueOf(50)));
			}
		});
	}


	/**
	 * As an instance field initializer this runs at construction, so the listener already exists
	 * when initListeners attaches it in onCreate.
	 */
	public MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			if (v.getId() == R.id.start_time_container) {
				selectStartTime();
			} else if (v.getId() == R.id.end_time_container) {
				selectEndTime();
			}
		}
	};

	/**
	 * The date callback opens the time dialog, and only the time callback writes mTvEndTime and
	 * mEndTime. Cancelling the time dialog leaves the earlier value untouched. DatePicker months
	 * are zero-based, so the code adds 1: a monthOfYear of 0 is formatted from 1.
	 */
	private void selectEndTime() {
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
				// The time dialog opens only when the date picker view still reports itself as
				// shown at callback time.
				if (view.isShown()) {
					//选完日期接着选时间
					new TimePickerDialog(AskingForLeavesActivity.this, new TimePickerDialog.OnTimeSetListener() {

						@Override
						public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
							String date = getString(R.string.formater_yyyy_mm_dd, String.valueOf(year), PunchUtils.formatTime(monthOfYear + 1), PunchUtils.formatTime(dayOfMonth));
							mTvEndTime.setText(date + " " + PunchUtils.formatTime(hourOfDay) + ":" + PunchUtils.formatTime(minute));
							mEndTime = date + " " + PunchUtils.formatTime(hourOfDay) + ":" + PunchUtils.formatTime(minute) + ":00";
						}
					}, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
				}
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
	}

	/**
	 * Does the same as selectEndTime but writes mTvStartTime and mStartTime.
	 */
	private void selectStartTime() {
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
				if (view.isShown()) {
					//选完日期接着选时间
					new TimePickerDialog(AskingForLeavesActivity.this, new TimePickerDialog.OnTimeSetListener() {

						@Override
						public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
							String date = getString(R.string.formater_yyyy_mm_dd, String.valueOf(year), PunchUtils.formatTime(monthOfYear + 1), PunchUtils.formatTime(dayOfMonth));
							mTvStartTime.setText(date + " " + PunchUtils.formatTime(hourOfDay) + ":" + PunchUtils.formatTime(minute));
							mStartTime = date + " " + PunchUtils.formatTime(hourOfDay) + ":" + PunchUtils.formatTime(minute) + ":00";
						}
					}, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
				}
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
	}

	/**
	 * The checks run in this order: both times set, start strictly before end (equal times are
	 * rejected), then a non-empty reason. attachTransaction returns true when uploads were
	 * started. In that case the create request is deferred to onUploadComplete.
	 */
	private void onSubmit() {
		if (Utils.isNullString(mStartTime) || Utils.isNullString(mEndTime)) {
			ToastManager.show(this, R.string.punch_leave_time_empty);
			return;
		}
		mStartTimeLong = DateUtils.changeString2DateDetail(mStartTime).getTime();
		mEndTimeLong = DateUtils.changeString2DateDetail(mEndTime).getTime();
		if (mStartTimeLong >= mEndTimeLong) {
			ToastManager.show(this, R.string.punch_leave_time_error);
			return;
		}
		mReason = mEditText.getText().toString();
		if (Utils.isNullString(mReason)) {
			ToastManager.show(this, R.string.punch_leave_reason_empty);
			return;
		}
		if (!attachTransaction()) {
			createAbsenceRequestByScene();
		}
	}

	/**
	 * Asks for categories of the absence approval type within the current scene token. The
	 * response arrives in onRestComplete under id 1.
	 */
	private void listApprovalCategory() {
		ListApprovalCategoryBySceneCommand cmd = new ListApprovalCategoryBySceneCommand();
		cmd.setApprovalType(ApprovalType.ABSENCE.getCode());
		cmd.setSceneToken(SceneHelper.getToken());
		ListApprovalCategoryBySceneRequest request = new ListApprovalCategoryBySceneRequest(this, cmd);
		request.setRestCallback(this);
		request.setId(REST_ID_LIST_APPROVAL_CATEGORY);
		executeRequest(request.call());
	}

	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
		switch (request.getId()) {
			case REST_ID_LIST_APPROVAL_CATEGORY:
				onListApprovalCategoryResponse(response);
				break;
			case REST_ID_CREATE_ABSENCE_REQUEST:
				// The result is set before finish regardless of whether the response body is null.
				// The flow case URL is opened only when a body exists.
				setResult(Activity.RESULT_OK);
				CreateApprovalRequestBySceneResponse result = ((ApprovalCreateApprovalRequestBySceneRestResponse) response).getResponse();
				if (result != null) {
					Router.open(this, result.getFlowCaseUrl());
				}
				finish();
				break;
		}
		return true;
	}

	/**
	 * Each non-null category becomes a tag of id, name and its JSON form, and the first tag is
	 * checked each time one is added. With categories id 7 and id 9, mCategoryId ends as 7 until
	 * the user taps the second tag, which sets it to 9 through onTagCheckedChanged.
	 */
	private void onListApprovalCategoryResponse(RestResponseBase response) {
		ListApprovalCategoryBySceneResponse result = ((ApprovalListApprovalCategoryBySceneRestResponse) response).getResponse();
		if (result != null) {
			List<ApprovalCategoryDTO> contents = result.getCategoryList();
			if (contents != null && contents.size() > 0) {
				for (ApprovalCategoryDTO dto : contents) {
					if (dto != null) {
						mTags.add(new HorizontalTagGroupView.Tag(dto.getId(), dto.getCategoryName(), GsonHelper.toJson(dto)));
						mHorizontalTagGroupView.setTags(mTags);
						mHorizontalTagGroupView.checkTag(0);
						HorizontalTagGroupView.Tag tag = null;
						if (mTags != null && mTags.size() != 0) {
							tag = mTags.get(0);
						}
						mCategoryId = tag == null ? null : tag.getId();
					}
				}
				mHorizontalTagGroupView.setVisibility(View.VISIBLE);
				mDivider1.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public boolean onRestError(RestRequestBase request, int errorCode, String message) {
		// Only a 506 on the create request gets its own message and returns true. Every other
		// error returns false.
		if (request.getId() == REST_ID_CREATE_ABSENCE_REQUEST && errorCode == 506) {
			ToastManager.show(this, R.string.punch_unset_approval_rule);
			return true;
		}
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		// The progress indicator follows the request state: RUNNING shows it, and both QUIT and
		// DONE hide it.
		switch (state) {
			case QUIT:
			case DONE:
				hideProgress();
				break;
			case RUNNING:
				showProgress();
				break;
		}
	}

	@Override
	public void onTagCustomClick() {

	}

	@Override
	public void onTagCheckedChanged(HorizontalTagGroupView.Tag tag) {
		// The category chosen here is what createAbsenceRequestByScene sends.
		mCategoryId = tag.getId();
	}

	/**
	 * Sends a single time range built from the parsed millis, plus the uploaded descriptors. The
	 * descriptor list is empty when there were no attachments, because attachTransaction clears it
	 * first.
	 */
	private void createAbsenceRequestByScene() {
		CreateApprovalRequestBySceneCommand cmd = new CreateApprovalRequestBySceneCommand();
		cmd.setSceneToken(SceneHelper.getToken());
		cmd.setApprovalType(ApprovalType.ABSENCE.getCode());
		cmd.setCategoryId(mCategoryId);
		cmd.setReason(mReason);
		List<TimeRange> timeRanges = new ArrayList<>();
		TimeRange timeRange = new TimeRange();
		timeRange.setFromTime(mStartTimeLong);
		timeRange.setEndTime(mEndTimeLong);
		timeRanges.add(timeRange);
		cmd.setTimeRangeList(timeRanges);
		cmd.setAttachmentList(attachments);
		cmd.setContentJson(null);
		CreateApprovalRequestBySceneRequest request = new CreateApprovalRequestBySceneRequest(this, cmd);
		request.setRestCallback(this);
		request.setId(REST_ID_CREATE_ABSENCE_REQUEST);
		executeRequest(request.call());
	}

	/**
	 * attacmentCount holds the uploads still pending. attachMap maps each upload's request id back
	 * to its source attachment, so the completion handler can recover the content type.
	 * attachments collects the uploaded descriptors for the create command.
	 */
	public volatile int attacmentCount = 0;
	public HashMap<Integer, AttachmentDTO> attachMap = new HashMap<>();
	public List<AttachmentDescriptor> attachments = new ArrayList<>();
	/**
	 * 附件上传
	 */
	private boolean attachTransaction() {
		ArrayList<AttachmentDTO> attachmentList = mEditAttachments.getAttachments();
		// Clearing happens before the early return, so descriptors from an earlier submit are
		// never resent.
		attachments.clear();
		if (null == attachmentList || attachmentList.size() == 0) {
			return false;
		}
		showProgress(getString(R.string.uploading));
		// The count is set before any upload starts, so a completion can reach zero only after all
		// uploads are counted.
		this.attacmentCount = attachmentList.size();
		attachMap.clear();

		for (AttachmentDTO attachment : attachmentList) {

			// Each upload gets the hash of a random UUID as its id, which is the key completions
			// are matched against in attachMap.
			int requestId = UUID.randomUUID().hashCode();
			attachMap.put(requestId, attachment);

			UploadRequest uploadRequest = new UploadRequest(this, attachment.getContentUri(), this);
			uploadRequest.setId(requestId);
			uploadRequest.call();
		}

		return true;
	}

	@Override
	public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
		if (null == response) {
			hideProgress();
			return ;
		}
		if (null == this.attachMap || !this.attachMap.containsKey(request.getId())) {
			return ;
		}
		synchronized (this) {
			this.attacmentCount --;
		}

		AttachmentDescriptor attachment = new AttachmentDescriptor();
		attachment.setContentType(attachMap.get(request.getId()).getContentType());
		attachment.setContentUri(response.getResponse().getUri());
		attachment.setContentUrl(response.getResponse().getUri());

		this.attachments.add(attachment);

		if (this.attacmentCount == 0) {
			createAbsenceRequestByScene();
		}
	}

	@Override
	public void onUploadFailed(UploadRequest request, String response) {
		hideProgress();
		this.attachMap.clear();
		this.attachments.clear();
		this.attacmentCount = 0;

		ToastManager.show(this, R.string.upload_failed);
	}

	/**
	 * Holds the listener for the one pending editor request. It is cleared after a result is
	 * delivered.
	 */
	public OnRequestListener onRequestListener;

	@Override
	public void onRequest(OnRequestListener onRequestListener, Intent intent, int requestCode) {
		this.onRequestListener = onRequestListener;

		// When any of the storage, camera or audio permissions is missing, four permissions are
		// requested with request code 1 and the intent is not started in this branch.
		if (!PermissionUtils.hasPermissionForStorage(this) || !PermissionUtils.hasPermissionForCamera(this) || !PermissionUtils.hasPermissionForAudio(this)) {
			PermissionUtils.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
							android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO},
					1);
		} else {
			this.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// PermissionUtils returns true when it consumed the result, in which case the superclass
		// is not called.
		if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
			return ;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results return early and leave onRequestListener in place. OK results are
		// forwarded exactly once and then the listener is cleared.
		if (resultCode != RESULT_OK) {
			return;
		}

		if (null != this.onRequestListener) {
			this.onRequestListener.onActivityResult(requestCode, resultCode ,data);
			this.onRequestListener = null;
		}
	}

	@Override
	public void onPermissionGranted(int requestCode) {

	}

	@Override
	public void onPermissionDenied(int requestCode) {

	}
}

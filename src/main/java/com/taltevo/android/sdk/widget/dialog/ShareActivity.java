/*
 * Shares either a forum post, given as JSON, or a caller-supplied web item to WeChat, to an in-app
 * contacts screen or through the system text share sheet, depending on an integer action type,
 * then closes itself. A static launcher packs the data into intent extras. onCreate registers a
 * local receiver for the WeChat callback and parses the extras, and the first onResume routes the
 * resulting Item by action type. For WeChat, share builds a webpage, image or text message, first
 * loading a remote thumbnail through Glide when an image URL exists. The WeChat result arrives as
 * a local broadcast, which the receiver turns into a status sent both on the EventBus and as a
 * second local broadcast before the activity finishes.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taltevo.android.R;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostEmbedViewType;
import com.taltevo.android.sdk.thirdparty.WXApi;
import com.taltevo.android.sdk.widget.dialog.model.ShareEvent;
import com.taltevo.android.sdk.widget.multiimagechooser.Util;
import com.taltevo.android.utils.BitmapUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.link.LinkDTO;
import com.taltevo.rest.poll.PollShowResultResponse;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Untitled activity whose state is filled once from its launch extras. Its window content finishes
 * it on any touch.
 */
public class ShareActivity extends BaseFragmentActivity {

	public static final String TAG = ShareActivity.class.getSimpleName();

	/**
	 * Background colour drawn behind every WeChat thumbnail by
	 * BitmapUtils.drawBitmapWithBackground.
	 */
	public final int SHARE_ICON_BACKGROUND = Color.parseColor("#f7f7f7");
	/**
	 * Request code for both the contacts screen and the system share sheet; onActivityResult
	 * finishes this activity for any result carrying it.
	 */
	public final int REQUEST_CODE_FINISH = 1;
	public static final String KEY_ACTION_TYPE = "key_action_type";
	public static final String KEY_POST_JSON = "key_post_item";

	/**
	 * Extras keys for the outgoing EH_LOCAL_ACTION_WX_SHARE broadcast built in shareNotifier,
	 * separate from the launch keys.
	 */
	public static final String KEY_ID = "share_id_key";
	public static final String KEY_STATUS = "share_status_key";

	public static final String KEY_TITLE = "key_title";
	public static final String KEY_SUBCONTENT = "key_subcontent";
	public static final String KEY_CONTENT_URL = "key_content_url";
	public static final String KEY_IMG_URL = "key_img_url";
	public static final String KEY_CHANNEL = "key_channel";

	/**
	 * Status values passed to shareNotifier, chosen by the receiver from the WeChat error code.
	 */
	public static final int STATUS_CODE_SUCCESS = 0;
	public static final int STATUS_CODE_ERROR= -1;
	public static final int STATUS_CODE_CANCEL= -3;

	/**
	 * 1 shares to the WeChat timeline, 2 to a WeChat chat, 5 opens ShareToContactsActivity, and
	 * any other value uses the system text share sheet.
	 */
	public int mActionType;
	public String postJson;
	/**
	 * Set on the first onResume so that returning from WeChat, the contacts screen or the share
	 * sheet does not start a second share.
	 */
	public boolean isRun = false;
	public Item mItem;
	public boolean isWeb = false;
	/**
	 * id and channel are read only in web mode; for post shares they stay 0 and null when
	 * shareNotifier reports them.
	 */
	public int id;
	public String channel;
	public static final String KEY_IS_WEB = "key_is_web";

	/**
	 * THUMB_SIZE is the thumbnail side in pixels; IMAGE_SIZE is the thumbnail byte limit, 32 *
	 * 1024 = 32768 bytes.
	 */
	public static final int THUMB_SIZE = 150;
	public static final int IMAGE_SIZE = 32 * 1024;

	/**
	 * Listens only for EH_LOCAL_ACTION_WX_CALLBACK, delivered through LocalBroadcastManager while
	 * the activity is between onCreate and onDestroy.
	 */
	public BroadcastReceiver mWXShareReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(null != intent && !TextUtils.isEmpty(intent.getAction())){
				if(intent.getAction().equals(EHAction.EH_LOCAL_ACTION_WX_CALLBACK)){
					// WeChat response error code
					int code = intent.getIntExtra("_wxapi_baseresp_errcode", -2);
					// Codes other than -4, -2 and 0 send no notification, but the activity still
					// finishes below.
					switch (code){
						case -4:
							shareNotifier(id, channel, ShareActivity.STATUS_CODE_ERROR);
							ToastManager.show(ShareActivity.this, "分享失败");
							break;
						case -2:
							shareNotifier(id, channel, ShareActivity.STATUS_CODE_CANCEL);
							break;
						case 0:
							shareNotifier(id, channel, ShareActivity.STATUS_CODE_SUCCESS);
							break;
					}
					finish();
				}
			}
		}
	};

	/**
	 * Starts a post share: only the action type and post JSON are passed, so isWeb defaults to
	 * false and doPostShare handles it.
	 */
	public static void action(Context context, int actionType, String postJson){
		Intent intent = new Intent(context, ShareActivity.class);

		Bundle params = new Bundle();
		params.putInt(KEY_ACTION_TYPE, actionType);
		params.putString(KEY_POST_JSON, postJson);

		intent.putExtras(params);
		context.startActivity(intent);
	}

    /**
     * Starts a web share with every Item field given directly; id and channel are echoed back in
     * the result broadcast.
     */
    public static void action(Context context,boolean isWeb, int id,int actionType, String channel, String title, String subcontent, String contentUrl,String imgUrl){
		Intent intent = new Intent(context, ShareActivity.class);

 		Bundle params = new Bundle();
 		params.putBoolean(KEY_IS_WEB, isWeb);
 		params.putInt(KEY_ID, id);
		params.putInt(KEY_ACTION_TYPE, actionType);
		params.putString(KEY_CHANNEL, channel);
		params.putString(KEY_TITLE, title);
		params.putString(KEY_SUBCONTENT,subcontent);
		params.putString(KEY_CONTENT_URL,contentUrl);
		params.putString(KEY_IMG_URL,imgUrl);

		intent.putExtras(params);
		context.startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before content is added to the window, so it runs
		// before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
 		// Registered before anything can launch WeChat, so the callback cannot arrive before the
 		// receiver exists.
 		LocalBroadcastManager.getInstance(this).registerReceiver(mWXShareReceiver, new IntentFilter(EHAction.EH_LOCAL_ACTION_WX_CALLBACK));
		parseArgument();
		initViews();
  	}
	
	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate; without it the receiver would outlive the
		// activity.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mWXShareReceiver);
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == REQUEST_CODE_FINISH){
			finish();
		}
	}

	/**
	 * Assumes the launch intent has extras, as both action methods supply. Item fields are filled
	 * here only in web mode; post mode builds its Item later from postJson.
	 */
	private void parseArgument(){
		Bundle params = getIntent().getExtras();
		mActionType = params.getInt(KEY_ACTION_TYPE, 0);
		postJson = params.getString(KEY_POST_JSON);
		isWeb = params.getBoolean(KEY_IS_WEB,false);

		if(isWeb){
			mItem = new Item();
			id = params.getInt(KEY_ID, 0);
			mItem.title = params.getString(KEY_TITLE);
			mItem.subContent = params.getString(KEY_SUBCONTENT);

			// Caps the description at 1024 characters; for example, a 1500-character text keeps
			// its first 1024.
			if(!TextUtils.isEmpty(mItem.subContent) && mItem.subContent.length() > 1024){
				mItem.subContent = mItem.subContent.substring(0, 1024);
			}

			mItem.contentUrl = params.getString(KEY_CONTENT_URL);
			mItem.imgUrl = params.getString(KEY_IMG_URL);
			channel = params.getString(KEY_CHANNEL);
		}
	}

	/**
	 * Any touch on the root content view dismisses the activity.
	 */
	private void initViews(){
		View view = findViewById(android.R.id.content);
		if(null != view)
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					finish();
					return true;
				}
			});
	}

	@Override
	public void onResume() {
		super.onResume();
		if(isRun){
			return;
		}
		isRun = true;

		// Web mode always has mItem from parseArgument; otherwise the post JSON path is used.
		if(isWeb && null !=  mItem){
			switch (mActionType){
				case 1:
				case 2:
					share(mItem, mActionType);
					break;
				case 5:
					ShareToContactsActivity.actionActivityForResult(this, REQUEST_CODE_FINISH, mItem);
					break;
				default:
					// The text is built from a string resource that takes the flavor name, the
					// title and the URL.
					String shareContent = getShareContent(mItem.title, mItem.contentUrl);
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, shareContent);
					startActivityForResult(intent, REQUEST_CODE_FINISH);
					break;
			}
		}else{
			doPostShare(mActionType);
		}
	}
	
	private void doPostShare(int actionType){
		// With no post JSON, there is nothing to share, so the activity closes at once.
		if(null == postJson){
			finish();
			return;
		}

		switch (actionType) {
			case 1:
				case 2:
				// Action types 1 and 2 both go to share, which picks the WeChat scene from the
				// type.
				share(getItem(postJson), actionType);
					break;
				case 5:
					ShareToContactsActivity.actionActivityForResult(this, REQUEST_CODE_FINISH, getItem(postJson));
					break;
				default:
					Item item = getItem(postJson);

					String shareContent = getShareContent(item.title, item.contentUrl);
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, shareContent);
					startActivityForResult(intent, REQUEST_CODE_FINISH);
					break;
		}
		
	}

	/**
	 * Converts post JSON into an Item. If parsing gives no post or no DTO, every field stays null.
	 * Empty descriptions and image URLs are filled from the embedded poll or link data where
	 * available.
	 */
	private Item getItem(String postJson){
		Item item = new Item();
		Post post = GsonHelper.fromJson(postJson, Post.class);
		if(null != post && null != post.getPostDTO()){
			item.title = post.getPostDTO().getSubject();
			item.subContent = post.getPostDTO().getContent();
			item.contentUrl = post.getPostDTO().getShareUrl();

			// The poster attachment, when present, supplies the image URL before any
			// embed-specific fallback.
			AttachmentDTO attachmentDTO = Post.getPoster(post.getPostDTO());
			if(null != attachmentDTO){
				item.imgUrl = attachmentDTO.getContentUrl();
			}

			// Each embed type fills only the fields that are still empty, so post content and
			// poster images take precedence.
			switch (PostEmbedViewType.fromCode(post.getEmbedViewType())) {
				case NONE:
					if(TextUtils.isEmpty(item.subContent)){
						// Falls back to a creator and creation-time line, with the time formatted
						// by DateUtils.formatTimeForComment.
						item.subContent = "发布人："+ post.getPostDTO().getCreatorNickName() + "，发布时间："+ DateUtils.formatTimeForComment(post.getPostDTO().getCreateTime().getTime(),this);
					}
					break;
				case POLL:
					PollShowResultResponse pollShowResultResponse = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PollShowResultResponse.class);
					// Poll fallbacks apply only when the embedded JSON parses into a poll with at
					// least one item.
					if(null != pollShowResultResponse && null != pollShowResultResponse.getPoll() && CollectionUtils.isNotEmpty(pollShowResultResponse.getItems())){
						if(TextUtils.isEmpty(item.subContent)){
							String stopDate = pollShowResultResponse.getPoll().getStopTime();
							Date stopData = DateUtils.changeString2DateDetail(stopDate);
							// Stays empty if the stop time cannot be parsed, leaving the label
							// with no time after it.
							String formatTime = "";
							if(null != stopData){
								SimpleDateFormat format = null;
								// A stop time in the current year omits the year, giving for
								// example 03-05 14:30; any other year is printed as yyyy-MM-dd
								// HH:mm.
								if(DateUtils.isSameYear(stopData, Calendar.getInstance().getTime())){
									format = new SimpleDateFormat("MM-dd HH:mm");
								} else{
									format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
								}
								formatTime = format.format(stopData);
							}
							item.subContent = "投票截止："+ formatTime;
						}
						if(TextUtils.isEmpty(item.imgUrl)){
							// Uses the first poll item's cover as the image.
							item.imgUrl = pollShowResultResponse.getItems().get(0).getCoverUrl();
						}
					}
					break;
				case LINK:
					if(TextUtils.isEmpty(item.subContent)){
						item.subContent = "发布人："+ post.getPostDTO().getCreatorNickName() + "，发布时间："+ DateUtils.formatTimeForComment(post.getPostDTO().getCreateTime().getTime(),this);
					}
					if(TextUtils.isEmpty(item.imgUrl)){
						// The link DTO is parsed only when no image URL was found yet.
						LinkDTO linkDTO = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
						if(null != linkDTO){
							item.imgUrl = linkDTO.getCoverUri();
						}
					}
					break;
				default:
					break;
			}


			// Applies the same 1024-character cap as web mode, after the fallbacks have run.
			if(!TextUtils.isEmpty(item.subContent) && item.subContent.length() > 1024){
				item.subContent = item.subContent.substring(0, 1024);
			}
		}
		return item;
	}

	private String getShareContent(String subject, String url){
	    return getString(R.string.dialog_share_item_content, getString(R.string.flavor_vi),subject,url);
	}

	/**
	 * Sends the Item to WeChat in the scene picked by actionType. A content URL makes it a webpage
	 * message, otherwise an image URL makes it an image message, otherwise it is plain text.
	 * Remote images are sent from Glide callbacks, so sendReq may run after this method returns.
	 */
	private void share(Item item, final int actionType){
		ELog.d(TAG, "share, item = " + item.toString());
		final IWXAPI api = WXApi.getInstance(this);
		// Stops with a toast and finishes when the API is unavailable, WeChat is not installed, or
		// its supported API level is below the SDK's MIN_SDK_INT.
		if(null == api || !api.isWXAppInstalled() || api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT){
			ToastManager.show(this, "您没有安装微信");
			finish();
			return;
		}

		// Action type 1 selects the timeline; every other value reaching here, in practice 2,
		// selects a one-to-one chat.
		final int scene = actionType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

		if(!Utils.isNullString(item.contentUrl)) {
			if (!Utils.isNullString(item.imgUrl)) {
				// Loads a 150x150 center-cropped bitmap, caching source data on disk but skipping
				// the memory cache.
				Glide.with(this)
						.asBitmap()
						.load(item.imgUrl)
						.apply(new RequestOptions()
								.override(THUMB_SIZE, THUMB_SIZE)
								.centerCrop()
								.diskCacheStrategy(DiskCacheStrategy.DATA)
								.skipMemoryCache(true)
								.dontAnimate())
						.into(new Target<Bitmap>() {
							@Override
							public void onLoadStarted(@Nullable Drawable placeholder) {

							}

							@Override
							public void onLoadFailed(@Nullable Drawable errorDrawable) {
								// 初始化一个WXWebpageObject，填写url
								WXWebpageObject webPage = new WXWebpageObject();
								// If the image fails to load, the webpage is still sent, just
								// without a thumbnail.
								webPage.webpageUrl = item.contentUrl;
								WXMediaMessage msg = new WXMediaMessage(webPage);
								msg.title = item.title;
								if (!TextUtils.isEmpty(item.subContent) && item.subContent.length() > 1024) {
									msg.description = item.subContent.substring(0, 1024);
								} else {
									msg.description = item.subContent;
								}

								SendMessageToWX.Req req = new SendMessageToWX.Req();
								req.transaction = buildTransaction("webpage");
								req.message = msg;
								req.scene = scene;
								api.sendReq(req);
							}

							@Override
							public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
								WXWebpageObject webPage = new WXWebpageObject();
								webPage.webpageUrl = item.contentUrl;
								WXMediaMessage msg = new WXMediaMessage(webPage);

								msg.title = item.title;
								if (!TextUtils.isEmpty(item.subContent) && item.subContent.length() > 1024) {
									msg.description = item.subContent.substring(0, 1024);
								} else {
									msg.description = item.subContent;
								}
								// The loaded bitmap is drawn over the light background colour
								// before it is encoded as the thumbnail.
								Bitmap thumbBmp = BitmapUtils.drawBitmapWithBackground(resource, SHARE_ICON_BACKGROUND);
								msg.thumbData = Util.bmpToByteArray(thumbBmp, false);

								// When the encoded thumbnail exceeds 32768 bytes, it is re-encoded
								// through Util.compressImage with that limit.
								if (msg.thumbData.length > IMAGE_SIZE) {
									msg.thumbData = Util.compressImage(thumbBmp, IMAGE_SIZE, false);
								}

								SendMessageToWX.Req req = new SendMessageToWX.Req();
								req.transaction = buildTransaction("webpage");
								req.message = msg;
								req.scene = scene;
								api.sendReq(req);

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
								// The Target keeps no Request, and its lifecycle and size
								// callbacks do nothing.
								return null;
							}

							@Override
							public void onStart() {

							}

							@Override
							public void onStop() {

							}

							@Override
							public void onDestroy() {

							}
						});
			} else {
				// 初始化一个WXWebpageObject，填写url
				WXWebpageObject webPage = new WXWebpageObject();
				webPage.webpageUrl = item.contentUrl;
				WXMediaMessage msg = new WXMediaMessage(webPage);
				msg.title = item.title;
				if (!TextUtils.isEmpty(item.subContent) && item.subContent.length() > 1024) {
					msg.description = item.subContent.substring(0, 1024);
				} else {
					msg.description = item.subContent;
				}

				// With a page URL but no image URL, the app launcher icon, scaled to 150x150,
				// becomes the thumbnail.
				Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
				thumbBmp = BitmapUtils.drawBitmapWithBackground(thumbBmp, SHARE_ICON_BACKGROUND);
				msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("webpage");
				req.message = msg;
				req.scene = scene;
				api.sendReq(req);
			}

		}else{
			if(!Utils.isNullString(item.imgUrl)){

				// Image-only share: the bitmap loaded at thumbnail size is both the shared image
				// and the thumbnail.
				Glide.with(this)
						.asBitmap()
						.load(item.imgUrl)
						.apply(new RequestOptions()
								.fitCenter()
								.override(THUMB_SIZE, THUMB_SIZE)
								.centerCrop()
								.diskCacheStrategy(DiskCacheStrategy.DATA)
								.skipMemoryCache(true)
								.dontAnimate()
								.dontTransform())
						.into(new Target<Bitmap>() {
							@Override
							public void onLoadStarted(@Nullable Drawable placeholder) {

							}

							@Override
							public void onLoadFailed(@Nullable Drawable errorDrawable) {
							}

							@Override
							public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
								Bitmap thumbBmp = BitmapUtils.drawBitmapWithBackground(resource, SHARE_ICON_BACKGROUND);

								// The shared image object is built from the background-composited
								// bitmap, not from the original file.
								WXImageObject imgObj = new WXImageObject(thumbBmp);

								WXMediaMessage msg = new WXMediaMessage();
								msg.title = item.title;
								msg.description = item.subContent;
								msg.mediaObject = imgObj;
								msg.thumbData = Util.bmpToByteArray(thumbBmp, false);

								if (msg.thumbData.length > IMAGE_SIZE) {
									msg.thumbData = Util.compressImage(thumbBmp, IMAGE_SIZE, false);
								}

								SendMessageToWX.Req req = new SendMessageToWX.Req();
								req.transaction = buildTransaction("img");
								req.message = msg;
								req.scene = scene;
								api.sendReq(req);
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

							@Override
							public void onStart() {

							}

							@Override
							public void onStop() {

							}

							@Override
							public void onDestroy() {

							}
						});
			}else{
				// 初始化一个WXTextObject对象
				WXTextObject textObj = new WXTextObject();
				textObj.text = item.title;

				// 用WXTextObject对象初始化一个WXMediaMessage对象
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = textObj;
				msg.description = item.subContent;

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("Text");
				req.message = msg;
				req.scene = scene;
				api.sendReq(req);
			}
		}
	}

	/**
	 * Builds a transaction tag by appending the current millisecond time to the type, for example
	 * "webpage" followed by the current millisecond time; a null type gives the time alone.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * Reports a share result in two ways: a ShareEvent on the default EventBus, and a local
	 * broadcast that echoes the launch id and channel with the status.
	 */
	private void shareNotifier(int id,String channel, int status){
		EventBus.getDefault().post(new ShareEvent(status));

		Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WX_SHARE);
		intent.putExtra(KEY_ID, id);
		intent.putExtra(KEY_CHANNEL, channel);
		intent.putExtra(KEY_STATUS, status);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	/**
	 * Plain holder for the four fields a share needs; null fields follow the branch rules in
	 * share.
	 */
	public class Item{
		public String title;
		public String subContent;
		public String contentUrl;
		public String imgUrl;

		@Override
		public String toString() {
			return "Item{" +
					"title='" + title + '\'' +
					", subContent='" + subContent + '\'' +
					", contentUrl='" + contentUrl + '\'' +
					", imgUrl='" + imgUrl + '\'' +
					'}';
		}
	}
}

/*
 * Shows one enterprise notice in detail. The screen takes the notice id, organisation, show type
 * and flags from the launch extras. If the local cache holds a copy with body content, that copy
 * is shown at once; either way it then requests the notice from the server and the current user's
 * contact info. Each notice result passes through parseResponse, which either fills the views
 * through showContent(dto) or puts an error page on the UiProgress. The no-argument showContent
 * then swaps the placeholder frame for the content and refreshes the share menu. The watermark
 * needs two inputs: the notice's secret flag and the contact info saved in LocalPreferences.
 * updateWaterText is called after either one arrives, so the two responses may come back in any
 * order.
 */
package com.taltevo.android.oa.enterprisenotice.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAEnterpriseNoticeCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.enterprisenotice.adapter.EnterpriseNoticeAttachmentListAdapter;
import com.taltevo.android.oa.enterprisenotice.event.EnterpriseNoticeUpateReadEvent;
import com.taltevo.android.oa.enterprisenotice.rest.GetCurrentUserContactSimpleInfoRequest;
import com.taltevo.android.oa.enterprisenotice.rest.GetEnterpriseNoticeDetailRequest;
import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeHelper;
import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeUtil;
import com.taltevo.android.oa.enterprisenotice.widget.EnterpriseNoticeDetailScrollView;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.filemanager.widget.X5WebView;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.sdk.widget.dialog.ShareBottomDialog;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.notice.EnterpriseNoticeAttachmentDTO;
import com.taltevo.rest.notice.EnterpriseNoticeContentType;
import com.taltevo.rest.notice.EnterpriseNoticeDTO;
import com.taltevo.rest.notice.EnterpriseNoticeSecretFlag;
import com.taltevo.rest.notice.EnterpriseNoticeShowType;
import com.taltevo.rest.notice.EnterpriseNoticeStatus;
import com.taltevo.rest.notice.GetCurrentUserContactInfoCommand;
import com.taltevo.rest.notice.GetCurrentUserContactSimpleInfoRestResponse;
import com.taltevo.rest.notice.GetEnterpriseNoticeCommand;
import com.taltevo.rest.notice.GetEnterpriseNoticeDetailRestResponse;
import com.taltevo.rest.notice.UserContactSimpleInfoDTO;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the callback for the notice detail request and for the UiProgress retry buttons; the
 * contact info request has its own anonymous callback.
 */
public class EnterpriseNoticeDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    public static final String TAG = "EnterpriseNoticeDetailActivity";

    /**
     * Shared formatter used by showContent for the creation date: a four-digit year, then the
     * month and day as two digits each, separated by hyphens.
     */
    public static final SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Starts as the workbench organisation and is replaced in parseArgument only when the extras
     * carry "organizationId".
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
	public long mEnterpriseNoticeId;
	/**
	 * A value of 1 requests the PREVIEW show type and skips the status check; any other value,
	 * including the default 0, requests SHOW and applies the status check.
	 */
	public byte mShowType;
	public String mTitle;
	
	public UiProgress mProgress;
	
	public FrameLayout mFlEnterpriseNoticeOffical;
    public FrameLayout mFlEnterpriseNoticeContainer;  //公告内容区域
	public EnterpriseNoticeDetailScrollView mEndnsvEnterpriseNoticeContent;

	public LinearLayout mLlEnterpriseNoticeHeaderContent;
	public TextView mTvEnterpriseNoticeTitle;   //公告标题
	public TextView mTvEnterpriseNoticeTime;   //公告时间
	public TextView mTvEnterpriseNoticePublisher;  //公告发布人
	public TextView mTvEnterpriseNoticeAttachmentCount;   //公告附件总数
    public TextView mTvEnterpriseNoticeContent;    //公告内容
    public X5WebView mWebView;   //富文本

	public Toolbar mTbEnterpriseNoticeToolbar;  //toolbar
	public TextView mTvEnterpriseNoticeToolbarTitle;  //toolbar文字

	public LinearLayout mLlEnterpriseNoticeListContent;
	public View mTvEnterpriseNoticeAttachmentGap;   //公告附件总数分隔线
	public TextView mTvEnterpriseNoticeAttachmentTitle;  //公告附件title
	public NoScrollListView mNslvEnterpriseNoticeAttachments;   //公告附件lt
	public EnterpriseNoticeAttachmentListAdapter mEnterpriseNoticeAttachmentListAdapter;   //公告附件lt adapter
	
	public LinearLayout mllAllNotice;
	public ImageView mIvAllNotice;
	public TextView mTvAllNotice;

	public boolean isShowWaterText; //是否显示企业公告水印
    public boolean isShowMenu;
	/**
	 * Stays false until the no-argument showContent runs, so until then onPrepareOptionsMenu
	 * leaves the share item as it was inflated.
	 */
	public boolean isNeedInvalidate; //是否需要刷新menu
	public boolean isShowListEntry; //是否显示面包屑入口

    public boolean isUnread; // 是否未读

    /**
     * The notice currently on screen. Null means nothing is displayed yet, which decides whether
     * the REST callbacks show an error page and whether sharing does anything.
     */
    public EnterpriseNoticeDTO dto;

    /**
     * Per-organisation key passed to every cache query and update for notices.
     */
    public String apiKey; // 企业公告 hash key

	/**
	 * The router fills the bundle with these keys; showListEntry travels as a long, not a boolean.
	 */
	@Router(value = "enterprise-bulletin/detail", longParams = {"bulletinId", "organizationId", "showListEntry"}, byteParams = "showType", stringParams = "bulletinTitle")
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EnterpriseNoticeDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

	/**
	 * This overload never puts "showType", so parseArgument falls back to 0 and the notice is
	 * requested in SHOW mode with the status check applied.
	 */
	public static void actionActivity(Context context, long enterpriseNoticeId, long organizationId, String topic, long showListEntry) {
		Intent intent = new Intent(context, EnterpriseNoticeDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putLong("organizationId", organizationId);
		bundle.putLong("bulletinId", enterpriseNoticeId);
		bundle.putString("bulletinTitle", topic);
        bundle.putLong("showListEntry", showListEntry);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The order matters: initViews creates the attachment adapter that initListener registers
		// on, and initData uses the views, the listeners and the apiKey computed in parseArgument.
		setContentView(R.layout.activity_enterprise_notice_detail);
		parseArgument();
		initViews();
		initListener();
		initData();
	}

	private void parseArgument() {
		Bundle bundle = getIntent().getExtras();
		// Without extras, the id stays 0 and apiKey stays unset, yet initData still queries the
		// cache and sends both requests.
		if(bundle == null) {
			return;
		}
		mEnterpriseNoticeId = bundle.getLong("bulletinId");
		mShowType = bundle.getByte("showType", (byte)0);
		mTitle = bundle.getString("bulletinTitle", "");
		mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
		// Only an exact 1 shows the all-notices entry; for example 0 or 2 hides it.
		isShowListEntry = bundle.getLong("showListEntry", 0) == 1;
		// Neither actionActivity overload puts "is_unread", so only callers that set it cause a
		// read event after loading.
		isUnread = bundle.getBoolean("is_unread", false);

        apiKey = EnterpriseNoticeUtil.getEnterpriseNoticeApiKey(this, mOrganizationId);
	}

	private void initViews() {
		mFlEnterpriseNoticeOffical = (FrameLayout) findViewById(R.id.fl_enterprise_notice_official);
        mFlEnterpriseNoticeContainer = (FrameLayout) findViewById(R.id.frame_enterprise_notice_container);
        mEndnsvEnterpriseNoticeContent = (EnterpriseNoticeDetailScrollView) findViewById(R.id.endsv_enterprise_notice_content);

		mLlEnterpriseNoticeHeaderContent = (LinearLayout) findViewById(R.id.linear_enterprise_notice_header_content);
		mTvEnterpriseNoticeTitle = (TextView) findViewById(R.id.tv_enterprise_notice_title);
		mTvEnterpriseNoticeTime = (TextView) findViewById(R.id.tv_enterprise_notice_time);
		mTvEnterpriseNoticePublisher = (TextView) findViewById(R.id.tv_enterprise_notice_publisher);
		mTvEnterpriseNoticeAttachmentCount = (TextView) findViewById(R.id.tv_enterprise_notice_attachment_count);
		mTvEnterpriseNoticeContent = (TextView) findViewById(R.id.tv_enterprise_notice_content);
        mWebView = (X5WebView) findViewById(R.id.web_view);
        // Installs the WebView client before showContent can load any rich text.
        initWebView();

		mTbEnterpriseNoticeToolbar = (Toolbar) findViewById(R.id.tb_enterprise_notice_toolbar);
		mTvEnterpriseNoticeToolbarTitle = (TextView) findViewById(R.id.tv_enterprise_notice_toolbar_title);
		mTvEnterpriseNoticeAttachmentGap = findViewById(R.id.tv_enterprise_notice_attachment_gap);
		mTvEnterpriseNoticeAttachmentTitle = (TextView) findViewById(R.id.tv_enterprise_notice_attachment_title);
		mLlEnterpriseNoticeListContent = (LinearLayout) findViewById(R.id.linear_enterprise_notice_list_content);
		mNslvEnterpriseNoticeAttachments = (NoScrollListView) findViewById(R.id.nslv_enterprise_notice_attachments);
		mEnterpriseNoticeAttachmentListAdapter = new EnterpriseNoticeAttachmentListAdapter();
		mNslvEnterpriseNoticeAttachments.setAdapter(mEnterpriseNoticeAttachmentListAdapter);

		mllAllNotice = (LinearLayout) findViewById(R.id.ll_all_notice);
		mIvAllNotice = (ImageView) findViewById(R.id.iv_all_notice);
		mTvAllNotice = (TextView) findViewById(R.id.tv_all_notice);
		// mutate() keeps the tint from changing other users of the same drawable resource.
		Drawable tempDrawable = getResources().getDrawable(R.drawable.official_announcement_detail_all_icon).mutate();
        TintUtils.tintDrawable(tempDrawable, ContextCompat.getColor(this, R.color.sdk_color_theme));
		mIvAllNotice.setImageDrawable(tempDrawable);

		mProgress = new UiProgress(this, this);
		// UiProgress switches between the container and the scroll view; loadingSuccess right away
		// keeps the loading page hidden until initData decides whether it is needed.
		mProgress.attach(mFlEnterpriseNoticeContainer, mEndnsvEnterpriseNoticeContent);
        mProgress.loadingSuccess();

		initToolbar();
	}

	private void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Unspecified specs with size 0 let the WebView measure to its full content height
                // once the page has loaded, so the enclosing scroll view can cover the whole body.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                //获取自适应屏幕后的WebView高度
                mWebView.measure(w, h);
            }
        });

    }

	private void initToolbar() {
		setSupportActionBar(mTbEnterpriseNoticeToolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDefaultDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		// The title is turned off because a separate TextView in the toolbar shows it.
		actionBar.setDisplayShowTitleEnabled(false);
	}
	private void initData() {
		mllAllNotice.setVisibility(isShowListEntry ? View.VISIBLE : View.GONE);
		// Serialising the cached record and parsing it back turns whatever type the cache returns
		// into an EnterpriseNoticeDTO.
		dto = GsonHelper.fromJson(GsonHelper.toJson(OAEnterpriseNoticeCache.query(EnterpriseNoticeDetailActivity.this, mEnterpriseNoticeId, apiKey)), EnterpriseNoticeDTO.class);
		// A cached copy counts only if its content is non-empty; otherwise dto is reset to null,
		// so the detail request shows the loading page and failures show an error page.
		if(null != dto && !TextUtils.isEmpty(dto.getContent())) {
		    mFlEnterpriseNoticeOffical.setVisibility(View.GONE);
            mFlEnterpriseNoticeContainer.setVisibility(View.VISIBLE);
            parseResponse(dto);
        } else {
            dto = null;
        }
		// Both requests are sent even on a cache hit, so the server copy replaces the cached view
		// when it arrives.
		getEnterpriseNoticeDetail();
		getCurrentUserContactSimpleInfo();
	}

	/**
	 * 初始化附件、滚动及所有公告入口的监听
	 */
	private void initListener() {
		// The lambda parameter named dto is the clicked attachment, not the notice field. A null
		// size is passed as 0.
		mEnterpriseNoticeAttachmentListAdapter.setOnEnterpriseNoticeAttachmentListItemClickListener(dto -> {
			FileManagerViewerFragment.openFileByRoute(this, dto.getName(),
					dto.getName(), dto.getContentUrl(),
					dto.getContentUri(), dto.getIconUrl(),
					dto.getSize() == null ? 0L : (long) dto.getSize().intValue(), (byte) 0);
		});
		mTvEnterpriseNoticeAttachmentCount.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
                // Scrolls to the header content height minus the attachment list height; for
                // example, a header of 2000 px and a list of 600 px scrolls to y = 1400.
                int filesHeight = mLlEnterpriseNoticeListContent.getHeight();
                int scrollY = mLlEnterpriseNoticeHeaderContent.getHeight() - filesHeight;
                mEndnsvEnterpriseNoticeContent.smoothScrollTo(0, scrollY);
			}
		});
		mEndnsvEnterpriseNoticeContent.addOnScrollChangedListener(new EnterpriseNoticeDetailScrollView.OnScrollChangedListener() {
			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
			    // The toolbar title appears once the scroll offset reaches the title view's
			    // height; with a 120 px title, t = 119 hides it and t = 120 shows it.
			    if (mTvEnterpriseNoticeTitle.getMeasuredHeight() <= t) {
			        mTvEnterpriseNoticeToolbarTitle.setVisibility(View.VISIBLE);
                } else {
                    mTvEnterpriseNoticeToolbarTitle.setVisibility(View.GONE);
                }
			}
		});
		mllAllNotice.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				EnterpriseNoticeMainActivity.actionActivity(EnterpriseNoticeDetailActivity.this, mOrganizationId);
				// Finishing this screen means back navigation from the list does not return to
				// this detail.
				finish();
			}
		});
	}

	private void getEnterpriseNoticeDetail() {
	    // The loading page appears only when nothing is on screen; with a cached copy the refresh
	    // runs silently.
	    if(null == dto) {
            mProgress.loading();
        }
		GetEnterpriseNoticeCommand cmd = new GetEnterpriseNoticeCommand();
		cmd.setOrganizationId(mOrganizationId);
		cmd.setId(mEnterpriseNoticeId);
        if (mShowType == 1) {
            cmd.setShowType(EnterpriseNoticeShowType.PREVIEW.getCode());
        } else {
            cmd.setShowType(EnterpriseNoticeShowType.SHOW.getCode());
        }
		GetEnterpriseNoticeDetailRequest request = new GetEnterpriseNoticeDetailRequest(this, cmd);
		request.setRestCallback(this);
		executeRequest(request.call());
	}

    private void getCurrentUserContactSimpleInfo() {
        GetCurrentUserContactInfoCommand cmd = new GetCurrentUserContactInfoCommand();
        cmd.setOrganizationId(mOrganizationId);
        // Built with the application context rather than the activity.
        GetCurrentUserContactSimpleInfoRequest request = new GetCurrentUserContactSimpleInfoRequest(ModuleApplication.getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                // Detaches this callback as soon as a result arrives, on success, error or QUIT
                // alike.
                restRequestBase.setRestCallback(null);
                GetCurrentUserContactSimpleInfoRestResponse response = (GetCurrentUserContactSimpleInfoRestResponse) restResponseBase;
                UserContactSimpleInfoDTO dto = response.getResponse();
                if (dto != null) {
                    // The key is the literal prefix, then the organisation id, then the user id;
                    // for example, organisation 10 and user 7 give the prefix followed by "107".
                    // updateWaterText reads the same key.
                    LocalPreferences.saveString(EnterpriseNoticeDetailActivity.this,
                            "getCurrentUserContactSimpleInfo"+mOrganizationId+ UserCacheSupport.get(EnterpriseNoticeDetailActivity.this).getId(),
                            GsonHelper.toJson(dto));
                    // Applies the watermark now in case the notice, with its secret flag, was
                    // already displayed.
                    EnterpriseNoticeDetailActivity.this.updateWaterText();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                restRequestBase.setRestCallback(null);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState state) {
                switch (state) {
                    case DONE:
                        break;

                    case RUNNING:
                        break;

                    case QUIT:
                        restRequestBase.setRestCallback(null);
                        break;
                }
            }
        });
        executeRequest(request.call());
    }
	
	private void parseResponse(EnterpriseNoticeDTO dto) {
		// A null status is treated as 0 before it is passed to fromCode.
		byte status = dto.getStatus() == null ? (byte)0 : dto.getStatus();
        // Preview mode shows the content whatever its status.
        if (mShowType == 1) {
            mProgress.loadingSuccess();
            showContent(dto);
        } else {
            // ACTIVE shows the content, INACTIVE shows the withdrawn error page, and every other
            // status shows the deleted error page.
            switch (EnterpriseNoticeStatus.fromCode(status)) {
                case ACTIVE:
                    mProgress.loadingSuccess();
                    showContent(dto);
                    break;
                case INACTIVE:
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "此公告已被撤回，无法查看", null);
                    break;
                default:
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "此公告已被删除，无法查看", null);
            }
        }
        // Runs in every branch, so the placeholder is swapped and the menu refreshed even when an
        // error page is shown.
        showContent();
	}
	
	private void showContent(EnterpriseNoticeDTO dto) {
		// The toolbar title is hidden on each fill; the scroll listener shows it again once the
		// big title scrolls past.
		mTvEnterpriseNoticeToolbarTitle.setVisibility(View.GONE);
		mTvEnterpriseNoticeToolbarTitle.setText(dto.getTitle() == null ? "" : dto.getTitle());
        mTvEnterpriseNoticeTitle.setText(dto.getTitle() == null ? "" : dto.getTitle());
		String publisher = dto.getPublisher();
		if(!Utils.isNullString(publisher)) {
			mTvEnterpriseNoticePublisher.setText(publisher);
			mTvEnterpriseNoticePublisher.setVisibility(View.VISIBLE);
		} else {
			mTvEnterpriseNoticePublisher.setVisibility(View.GONE);
		}
		Date createTime = dto.getCreateTime();
		if(createTime != null) {
			mTvEnterpriseNoticeTime.setText(YYYY_MM_DD.format(new Date(createTime.getTime())));
			mTvEnterpriseNoticeTime.setVisibility(View.VISIBLE);
		} else {
			mTvEnterpriseNoticeTime.setVisibility(View.GONE);
		}

		String text = dto.getContent() == null ? "" : dto.getContent();

        // A null or unknown content type falls back to plain text.
        EnterpriseNoticeContentType contentType = EnterpriseNoticeContentType.fromCode(dto.getContentType());
        if (contentType == null) {
            contentType = EnterpriseNoticeContentType.TEXT;
        }
        // Rich text goes to the WebView, and the placeholder is hidden directly here as well as in
        // the delayed swap.
        if (contentType.equals(EnterpriseNoticeContentType.RICH_TEXT)) {
            mTvEnterpriseNoticeContent.setVisibility(View.GONE);
            mFlEnterpriseNoticeContainer.setVisibility(View.VISIBLE);
            mFlEnterpriseNoticeOffical.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            setWebViewByContent(text);
        } else {
            mTvEnterpriseNoticeContent.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            mTvEnterpriseNoticeContent.setText(text == null ? "" : text);
        }

		List<EnterpriseNoticeAttachmentDTO> attachments = dto.getAttachments();
		// A null or empty list hides the count, the separator and the list section.
		if(attachments != null && attachments.size() > 0) {
			mTvEnterpriseNoticeAttachmentCount.setVisibility(View.VISIBLE);
			mTvEnterpriseNoticeAttachmentCount.setText(String.valueOf(attachments.size()));
			mTvEnterpriseNoticeAttachmentTitle.setText("附件（" + attachments.size() + "）");
			mTvEnterpriseNoticeAttachmentGap.setVisibility(View.VISIBLE);
			mLlEnterpriseNoticeListContent.setVisibility(View.VISIBLE);
		} else {
			mTvEnterpriseNoticeAttachmentCount.setVisibility(View.GONE);
			mTvEnterpriseNoticeAttachmentGap.setVisibility(View.GONE);
			mLlEnterpriseNoticeListContent.setVisibility(View.GONE);
		}
		// The adapter receives the list even when it is null or empty, which keeps it in step with
		// the notice shown.
		mEnterpriseNoticeAttachmentListAdapter.setAttachmentList(attachments);
		mEnterpriseNoticeAttachmentListAdapter.notifyDataSetChanged();

        Byte secretFlag = dto.getSecretFlag(); //是否需要加水印
        // A watermark is shown when a flag is present and differs from PUBLIC; a null flag means
        // no watermark. The share item is hidden exactly when a watermark is shown.
        isShowWaterText = secretFlag != null && secretFlag != EnterpriseNoticeSecretFlag.PUBLIC.getCode();
        isShowMenu = !isShowWaterText;
        // This may run before the contact info request returns; it then uses whatever an earlier
        // visit saved under the same key.
        updateWaterText();
	}

    /**
     * 设置富文本内容
     */
    private void setWebViewByContent(String content) {
        // Empty content leaves the WebView unchanged.
        if (!Utils.isNullString(content)) {
            String htmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<!DOCTYPE html>" +
                    "<html>" +
                    "<head>" +
                    "<meta charset=\"utf-8\">" +
                    "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />" +
                    "</head>" +
                    "<body>";
            // The script runs after the body, setting every image to full width with automatic
            // height so images fit the viewport.
            String htmlFooter = "</body>" +
                    "<script>" +
                    "(function(){" +
                    "var allImage = document.getElementsByTagName('img');" +
                    "var length = allImage.length;" +
                    "for(var i=0;i<length;i++){" +
                    "var img = allImage[i];" +
                    "img.style.width = '100%';" +
                    "img.style.height = 'auto';" +
                    "}" +
                    "})()" +
                    "</script>" +
                    "</html>";

            String html = htmlHeader + content + htmlFooter;
            // With a null base URL, only the inline HTML is loaded.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            mWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
        }
    }

    private void updateWaterText() {
		if(isShowWaterText) {
            // Reads the JSON saved by the contact info request. If nothing parses to a DTO, the
            // current watermark is left unchanged.
            UserContactSimpleInfoDTO userSimpleInfoDTO = GsonHelper.fromJson(LocalPreferences.getString(this, "getCurrentUserContactSimpleInfo" + mOrganizationId+UserCacheSupport.get(this).getId(), ""), UserContactSimpleInfoDTO.class);
            if (userSimpleInfoDTO != null) {
                String text = EnterpriseNoticeUtil.parseWaterMarkText(userSimpleInfoDTO.getContactName(), userSimpleInfoDTO.getContactToken());
                EnterpriseNoticeHelper.setWaterMarkText(text, mLlEnterpriseNoticeHeaderContent);
            }
        } else {
            // An empty text clears any watermark set by an earlier fill.
            EnterpriseNoticeHelper.setWaterMarkText("", mLlEnterpriseNoticeHeaderContent);
        }
	}

	private void showDefaultTitle() {
		// Falls back to the title from the launch extras only when the notice supplied none.
		if(Utils.isNullString(mTvEnterpriseNoticeToolbarTitle.getText().toString()) && !Utils.isNullString(mTitle)) {
			mTvEnterpriseNoticeToolbarTitle.setText(mTitle);
		}
        // For progress states 4 and 5, the toolbar title is forced visible regardless of the
        // scroll position.
        if(mProgress.getProgress() == 4 || mProgress.getProgress() == 5) {
			mTvEnterpriseNoticeToolbarTitle.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_notice_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_action_share) {
			showShareDialog();
			return true;
		} else {
        	return super.onOptionsItemMildSelected(item);
		}
    }

	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Before the first swap, the share item keeps its inflated visibility; afterwards it
        // follows isShowMenu.
        if (isNeedInvalidate) {
            MenuItem menuItem = menu.findItem(R.id.menu_action_share);
            menuItem.setVisible(isShowMenu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    private void showShareDialog() {
		// Nothing can be shared until a notice has been loaded.
		if (dto == null) {
			return;
		}
		String title = dto.getTitle();
		String summary = dto.getSummary();
		String webShareUrl = dto.getWebShareUrl();

		// Missing fields become empty strings, so the dialog never receives null here.
		if(Utils.isNullString(title)) {
			title = "";
		}
		if(Utils.isNullString(summary)) {
			summary = "";
		}
		if(Utils.isNullString(webShareUrl)) {
			webShareUrl = "";
		}
		// The dialog id is the hash code of a random UUID.
		ShareBottomDialog.newInstance(UUID.randomUUID().hashCode(), "", title, summary, webShareUrl, "").show(getSupportFragmentManager(), "share");
	}
	
	@Override
	public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
	    // The loading page is cleared first; a null payload then replaces it with an error page
	    // below.
	    mProgress.loadingSuccess();
		GetEnterpriseNoticeDetailRestResponse enterpriseNoticeDetailResponse = (GetEnterpriseNoticeDetailRestResponse) response;
		dto = enterpriseNoticeDetailResponse.getResponse();
		// The cache is updated with the server result before the null check runs.
		OAEnterpriseNoticeCache.update(EnterpriseNoticeDetailActivity.this, EnterpriseNoticeUtil.toMyEnterpriseNoticeDto(dto), apiKey);
		if (null == dto) {
            mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
            showContent();
        } else {
            parseResponse(dto);
            // The flag is cleared, so the read event is posted once per activity instance.
            if(isUnread) {
                isUnread = false;
                EventBus.getDefault().post(new EnterpriseNoticeUpateReadEvent(mEnterpriseNoticeId));
            }
        }
		return true;
	}

	@Override
	public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // When a notice is already on screen, a failed refresh keeps it and only clears the
        // progress state.
        if(null == dto) {
            mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, message, "重试");
            showContent();
        } else {
            mProgress.loadingSuccess();
        }
		return true;
	}

	@Override
	public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		switch (state) {
		case DONE:
			break;
		case RUNNING:
			break;
		case QUIT:
		    // On QUIT, the network-blocked page appears only when nothing is on screen.
		    if(null == dto) {
                mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                showContent();
            } else {
                mProgress.loadingSuccess();
            }
			break;
		}
	}

    private void showContent() {
        // A visible placeholder means this is the first display: after 1000 ms, the content
        // replaces it with a 500 ms fade. When the cache path has already hidden the placeholder,
        // only the menu is refreshed.
        if (mFlEnterpriseNoticeOffical.getVisibility() == View.VISIBLE) {
            mFlEnterpriseNoticeOffical.postDelayed(() -> {
                isNeedInvalidate = true;
                mFlEnterpriseNoticeContainer.setVisibility(View.VISIBLE);
                mFlEnterpriseNoticeOffical.setVisibility(View.GONE);

                //执行渐变动画
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(500);
                mFlEnterpriseNoticeContainer.startAnimation(animation);

                // Runs after the swap so the fallback title and the visibility rule apply to the
                // final state.
                showDefaultTitle();
                invalidateOptionsMenu();
            }, 1000);
        } else {
            isNeedInvalidate = true;
            invalidateOptionsMenu();
        }
    }

	@Override
	public void todoAfterEmpty() {
        // Each retry button reissues the detail request only; the contact info request is not
        // repeated.
        getEnterpriseNoticeDetail();
	}

	@Override
	public void todoAfterNetworkBlocked() {
        getEnterpriseNoticeDetail();
	}

	@Override
	public void todoAfterError() {
        getEnterpriseNoticeDetail();
	}
	
}

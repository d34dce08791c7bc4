/*
 * Runs a search screen for workflow cases. It reads the search type, source type, module, owner
 * type and organization from the launch extras and builds a custom toolbar with a search box. It
 * then asks the server for the service types that match the current search type. Returned service
 * types and locally cached past keywords each appear as tappable tags. Tapping a tag, or
 * submitting a non-empty keyword, opens SearchFlowCaseResultActivity with the current search type,
 * service type, source type and module id. Cache work runs in async tasks that report back to the
 * UI thread through mHandler messages, and the keyword history is reloaded on every resume.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.WorkflowSearchCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.workflow.rest.ListFlowServiceTypesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowServiceTypeDTO;
import com.taltevo.rest.flow.ListFlowServiceTypeResponse;
import com.taltevo.rest.flow.ListFlowServiceTypesRestResponse;
import com.taltevo.rest.flow.SearchFlowCaseCommand;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 工作流搜索
 */
public class SearchFlowCaseActivity extends BaseFragmentActivity implements RestCallback {
    public static final String TAG = "SearchFlowCaseActivity";

    /**
     * Read with getByte, so callers must put a byte value; parseArguments falls back to 0 when the
     * key is absent.
     */
    public static final String EXTRA_SEARCH_TYPE = "searchType";//FlowCaseSearchType区分自己的申请、待办or已办

    public static final String EXTRA_SOURCE_TYPE = "sourceType";

    public static final String EXTRA_MODULE_ID = "module_id";

    public static final String EXTRA_OWNER_TYPE = "ownerType";

    public static final String EXTRA_ORGANIZATION_ID = "organization_id";

    /**
     * initView shows the search-type selector only for this value. Any other source type, such as
     * TYPE_SOURCE_MY_APPLY, hides the selector, so the search type stays fixed at the launch
     * value.
     */
    public static final int TYPE_SOURCE_NORMAL = 0;

    public static final int TYPE_SOURCE_MY_APPLY = 1;

    /**
     * Holds a FlowCaseSearchType code. The popup radio group changes it, and both the service-type
     * request and every launch of the result screen read it.
     */
    public byte mSearchType;

    public int mSourceType;

    public long mModuleId;

    public String mOwnerType;

    /**
     * Set from WorkbenchHelper when the activity is constructed and kept as the fallback when the
     * organization extra is missing. A value of 0 keeps the organization out of the service-type
     * request.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * Name of the service-type tag tapped last. onResume clears it, so after coming back from
     * results, keyword searches pass null until a tag is tapped again.
     */
    public String mServiceType;

    public View toolbarCustomView;

    public ImageView mTypeArrow;

    public TextView mType;

    public TagFlowLayout mTypeFlowLayout;

    /**
     * Service types from the last non-empty response; tag positions in mTypeFlowLayout index into
     * this list.
     */
    public List<FlowServiceTypeDTO> mTypes;

    public TextView mTvServiceType;

    public EditText mEditSearch;

    public TagFlowLayout mHistoryFlowLayout;

    public LinearLayout mLayoutTitleHistory;

    public ImageView mDeleteHistory;

    public View lineBottom;


    /**
     * Filled by loadCacheKeyword inside an async task and read by the history tag adapter; null
     * before the first load.
     */
    public List<String> keywords ;


    public PopupWindow mPopupWindow;
    /**
     * Message codes that background tasks send to mHandler, so that visibility and adapter changes
     * happen on the thread that created the handler.
     */
    public final int MSG_SHOW_HISTORY = 1;
    public final int MSG_HIDE_HISTORY = 2;
    /**
     * Built during construction, so the handler binds to the activity's main looper and its
     * callback runs there. Returning false also passes each message on to the Handler's own
     * handleMessage.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg != null){
                switch (msg.what){
                    case MSG_SHOW_HISTORY:
                        mLayoutTitleHistory.setVisibility(View.VISIBLE);
                        mHistoryFlowLayout.setVisibility(View.VISIBLE);
                        // A new adapter over the current keywords list is built each time history
                        // is shown, so the tags reflect the most recent loadCacheKeyword result.
                        mHistoryFlowLayout.setAdapter(new TagAdapter<String>(keywords){

                            @Override
                            public void onSelected(int position, View view) {
                                super.onSelected(position, view);
                                String keyword = keywords.get(position);
                                // History tags search with a null service type, unlike the search
                                // box, which passes mServiceType.
                                SearchFlowCaseResultActivity.actionActivity(SearchFlowCaseActivity.this, keyword, mSearchType,null,mSourceType,mModuleId);
                            }

                            @Override
                            public void unSelected(int position, View view) {
                                super.unSelected(position, view);
                            }

                            @Override
                            public View getView(FlowLayout parent, int position, String t) {
                                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tagflow_workflow_search, mTypeFlowLayout, false);
                                tv.setText(t);
                                return tv;
                            }
                        });
                        break;
                    case MSG_HIDE_HISTORY:
                        mLayoutTitleHistory.setVisibility(View.GONE);
                        mHistoryFlowLayout.setVisibility(View.GONE);
                        break;
                }
            }
            return false;
        }
    });

    /**
     * Packs typed extras for the Bundle overload. The owner type is not set here, so
     * parseArguments yields an empty string and loadServiceType leaves the owner type out.
     */
    public static void actionActivity(Context context, byte searchType, int sourceType, long moduleId, long organizationId) {
        Bundle bundle = new Bundle();
        bundle.putByte(EXTRA_SEARCH_TYPE, searchType);
        bundle.putInt(EXTRA_SOURCE_TYPE, sourceType);
        bundle.putLong(EXTRA_MODULE_ID, moduleId);
        bundle.putLong(EXTRA_ORGANIZATION_ID, organizationId);
        actionActivity(context, bundle);
    }

    /**
     * The Router annotation declares the type of each extra. The method casts context to Activity
     * for the slide-in transition, so a non-Activity context throws ClassCastException after the
     * start.
     */
    @Router(value = "workflow/search", byteParams = EXTRA_SEARCH_TYPE, intParams = EXTRA_SOURCE_TYPE,
            longParams = {EXTRA_MODULE_ID,EXTRA_ORGANIZATION_ID}, stringParams = EXTRA_OWNER_TYPE)
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SearchFlowCaseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.activity_open_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task_search);

        // Static reference to the most recently created instance.
        instance = this;

        // The order matters. parseArguments must run first because initView reads mSourceType.
        // initView must precede initData because initData writes mType and the request callback
        // updates the views it looks up.
        parseArguments();
        initView();
        initData();
    }

    /**
     * 加载服务组
     */
    private void loadServiceType() {
        // Builds the request from the current mSearchType and the user id in the cache. Zero ids
        // and an empty owner type are left unset rather than sent; for example, organization 0
        // with module 42 sends only the module id 42.
        SearchFlowCaseCommand command = new SearchFlowCaseCommand();
        command.setUserId(UserCacheSupport.get(this).getId());
        command.setFlowCaseSearchType(mSearchType);
        if (!(0 == mOrganizationId)) {
            command.setOrganizationId(mOrganizationId);
        }
        if (0 != mModuleId) {
            command.setModuleId(mModuleId);
        }
        if (!TextUtils.isEmpty(mOwnerType)){
            command.setOwnerType(mOwnerType);
        }
        ListFlowServiceTypesRequest request = new ListFlowServiceTypesRequest(this, command);
        // The response arrives in this activity's onRestComplete or onRestError.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The popup is built once, on first use, and reused afterwards. Its radio buttons are
     * preselected from mSearchType only at build time, after which the RadioGroup keeps the last
     * choice.
     */
    private void showPopup() {
        if (mPopupWindow == null) {
            LinearLayout rootView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_search_flow_case_select, null);
            RadioGroup radioGroup = (RadioGroup) rootView.findViewById(R.id.radiogroup);
            final RadioButton todoRb = (RadioButton) rootView.findViewById(R.id.rb_todo);
            final RadioButton doneRb = (RadioButton) rootView.findViewById(R.id.rb_done);
            final RadioButton supervisorRb = (RadioButton) rootView.findViewById(R.id.rb_supervisor);
            // Only these three search types preselect a radio button.
            switch (FlowCaseSearchType.fromCode(mSearchType)) {
                case TODO_LIST:
                    todoRb.setChecked(true);
                    break;
                case DONE_LIST:
                    doneRb.setChecked(true);
                    break;
                case SUPERVISOR:
                    supervisorRb.setChecked(true);
                    break;
            }
            // A new choice updates the label and mSearchType and requests service types for the
            // new type. The service-type section stays hidden until onRestComplete finds a
            // non-empty list, and the popup then closes.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (todoRb.getId() == checkedId) {
                        mType.setText("待办任务");
                        mSearchType = FlowCaseSearchType.TODO_LIST.getCode();
                    } else if (doneRb.getId() == checkedId) {
                        mType.setText("已办任务");
                        mSearchType = FlowCaseSearchType.DONE_LIST.getCode();
                    }else if (supervisorRb.getId() == checkedId){
                        mType.setText("我的督办");
                        mSearchType = FlowCaseSearchType.SUPERVISOR.getCode();
                    }
                    loadServiceType();
                    mTvServiceType.setVisibility(View.GONE);
                    mTypeFlowLayout.setVisibility(View.GONE);
                    mPopupWindow.dismiss();
                }
            });
            // The popup is one third of the display width and wraps its height. It is focusable,
            // and the transparent background with outside touch enabled lets a tap outside close
            // it.
            mPopupWindow = new PopupWindow(rootView, DensityUtils.displayWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        // This check stops a second show while the popup is already open. It drops below
        // lineBottom, shifted 10 pixels left.
        if (!mPopupWindow.isShowing()){
            mPopupWindow.showAsDropDown(lineBottom, -10, 0);
        }
    }

    /**
     * The label switch mirrors the one in the popup listener, so both must list the same search
     * types.
     */
    private void initData() {
        loadServiceType() ;
        switch (FlowCaseSearchType.fromCode(mSearchType)){
            case TODO_LIST:
                mType.setText("待办任务");
                break;
            case DONE_LIST:
                mType.setText("已办任务");
                break;
            case SUPERVISOR:
                mType.setText("我的督办");
            break;
        }
    }

    /**
     * Without any extras the field defaults stay: search type 0, source type 0 (normal), module 0,
     * owner type null. loadServiceType treats a null owner type and an empty one alike through
     * TextUtils.isEmpty.
     */
    private void parseArguments() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mSearchType = extras.getByte(EXTRA_SEARCH_TYPE, (byte) 0);
            mSourceType = extras.getInt(EXTRA_SOURCE_TYPE, 0);
            mModuleId = extras.getLong(EXTRA_MODULE_ID, 0);
            mOwnerType = extras.getString(EXTRA_OWNER_TYPE,"");
            mOrganizationId = extras.getLong(EXTRA_ORGANIZATION_ID, mOrganizationId);
        }
    }

    private void initView() {
        // Must run first, because it creates toolbarCustomView, which the lookups below rely on.
        initSearchBar();
        mTypeArrow = (ImageView) toolbarCustomView.findViewById(R.id.img_arrow);
        mType = (TextView) toolbarCustomView.findViewById(R.id.tv_type);
        lineBottom = toolbarCustomView.findViewById(R.id.line_bootom);
        mTvServiceType = findViewById(R.id.tv_service_type);
        mTypeFlowLayout = findViewById(R.id.flowlayout_type);
        mHistoryFlowLayout = findViewById(R.id.flowlayout_history);
        mLayoutTitleHistory = findViewById(R.id.layout_title_history);
        mDeleteHistory = findViewById(R.id.img_delete);
        mType.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                showPopup();
            }
        });
        // Clears the keyword cache inside an async task, then hides the history section through
        // the handler rather than touching views from that task.
        mDeleteHistory.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object,Object,Object,Object>(this) {
                    @Override
                    public Object doInBackground(Object host, Object... params) {
                        WorkflowSearchCache.deleteAllItems(SearchFlowCaseActivity.this);
                        mHandler.sendEmptyMessage(MSG_HIDE_HISTORY);
                        return null;
                    }
                });
            }
        });
        // Applies the TYPE_SOURCE_NORMAL rule: the type label and its arrow show only for normal
        // searches.
        if (mSourceType == TYPE_SOURCE_NORMAL) {
            mTypeArrow.setVisibility(View.VISIBLE);
            mType.setVisibility(View.VISIBLE);
        }else {
            mTypeArrow.setVisibility(View.GONE);
            mType.setVisibility(View.GONE);
        }
    }

    private void initSearchBar() {
        FrameLayout layoutToolbar = (FrameLayout) findViewById(R.id.layout_toolbar);
        BaseToolbar toolbar = new BaseToolbar(this);
        toolbar.getView(layoutToolbar);
        toolbar.setShowDivide(true);
        toolbarCustomView = LayoutInflater.from(this).inflate(R.layout.layout_my_task_search_header, layoutToolbar, false);
        toolbar.setCustomView(toolbarCustomView);
        SearchView searchView = (SearchView) toolbarCustomView.findViewById(R.id.searchView);
        // search_plate and search_src_text are AppCompat SearchView child ids. The plate is made
        // transparent, and the inner EditText is taken so key actions can be handled here.
        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(ContextCompat.getColor(SearchFlowCaseActivity.this, R.color.bg_transparent));
        // Together with setIconified(false), this keeps the search box expanded instead of
        // collapsed to an icon.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.setQueryHint("搜索");
        mEditSearch = (EditText) searchView.findViewById(R.id.search_src_text);
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. The keyboard is hidden first, then
                // a blank keyword shows a toast and returns false, leaving the event unhandled; a
                // launched search returns true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getCurrentFocus() != null) { // 软键盘
                        InputMethodManager imm = (InputMethodManager) mEditSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    final String keyword = mEditSearch.getText().toString().trim();
                    if (Utils.isNullString(keyword)) {
                        ToastManager.showToastShort(SearchFlowCaseActivity.this, "请输入搜索内容");
                        return false;
                    }
                    SearchFlowCaseResultActivity.actionActivity(SearchFlowCaseActivity.this, keyword, mSearchType,mServiceType,mSourceType,mModuleId);
                    // The keyword is cached after the result screen is launched; cacheKeyword
                    // skips keywords already stored.
                    cacheKeyword(keyword);
                    return true;
                }
                return false;
            }
        });

        // Repeats the editor-action logic for the toolbar search button, so any change to one path
        // needs the same change in the other.
        toolbarCustomView.findViewById(R.id.btn_search).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (getCurrentFocus() != null) { // 软键盘
                    InputMethodManager imm = (InputMethodManager) mEditSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                final String keyword = mEditSearch.getText().toString().trim();
                if (Utils.isNullString(keyword)) {
                    ToastManager.showToastShort(SearchFlowCaseActivity.this, "请输入搜索内容");
                    return;
                }
                SearchFlowCaseResultActivity.actionActivity(SearchFlowCaseActivity.this, keyword, mSearchType,mServiceType,mSourceType,mModuleId);
                cacheKeyword(keyword);
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes this callback only receives ListFlowServiceTypesRestResponse. A null
        // response or an empty list falls through to hiding the section and returns false.
        ListFlowServiceTypeResponse serviceTypeResponse = ((ListFlowServiceTypesRestResponse) response).getResponse();
        if (serviceTypeResponse != null) {
            //加载成功
            mTypes = serviceTypeResponse.getServiceTypes();
            if (CollectionUtils.isNotEmpty(mTypes)){
                mTvServiceType.setVisibility(View.VISIBLE);
                mTypeFlowLayout.setVisibility(View.VISIBLE);
                mTypeFlowLayout.setAdapter(new TagAdapter<FlowServiceTypeDTO>(mTypes){

                    @Override
                    public void onSelected(int position, View view) {
                        super.onSelected(position, view);
                        // Stores the tapped service name and searches at once with the current box
                        // text. That text may be empty here, because this path has no blank check
                        // and caches no keyword.
                        mServiceType = mTypes.get(position).getServiceName();
                        String keyword = mEditSearch.getText().toString().trim() ;
                        SearchFlowCaseResultActivity.actionActivity(SearchFlowCaseActivity.this, keyword, mSearchType,mServiceType,mSourceType,mModuleId);
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);
                    }

                    @Override
                    public View getView(FlowLayout parent, int position, FlowServiceTypeDTO t) {
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tagflow_workflow_search, mTypeFlowLayout, false);
                        tv.setText(t.getServiceName());
                        return tv;
                    }
                });
                return true;
            }
        }
        mTvServiceType.setVisibility(View.GONE);
        mTypeFlowLayout.setVisibility(View.GONE);
        return false;
    }

    /**
     * Errors leave the service-type section as it was.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    public static SearchFlowCaseActivity instance;

    /**
     * Runs after onCreate and again on each return to this screen, so history removed or added
     * elsewhere is picked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCacheKeyword();
        mServiceType = null ;

    }



    /**
     * Empty keywords are ignored. Otherwise the keyword is added only when the cache is empty or
     * lacks it; for example, with the cache holding "trip", "trip" is skipped and "leave" is added
     * through incrementUpdate.
     */
    private void cacheKeyword(final String keyword){
        if (TextUtils.isEmpty(keyword)) {
            return ;
        }
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {
            @Override
            public Object doInBackground(Object host, Object... params) {
                List<String> items = WorkflowSearchCache.getAllItems(SearchFlowCaseActivity.this);
                if (null != items && items.size() > 0) {
                    if (!items.contains(keyword)) {
                        WorkflowSearchCache.incrementUpdate(SearchFlowCaseActivity.this, keyword);
                    }
                } else {
                    WorkflowSearchCache.incrementUpdate(SearchFlowCaseActivity.this, keyword);
                }
                return null;
            }
        });
    }

    /**
     * Reads all cached keywords inside an async task and sends MSG_SHOW_HISTORY when there is at
     * least one, otherwise MSG_HIDE_HISTORY, so the history section is shown or hidden on the
     * handler's thread.
     */
    private void loadCacheKeyword(){
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object,Object,Object,Object>(this) {
            @Override
            public Object doInBackground(Object host, Object... params) {
                keywords = WorkflowSearchCache.getAllItems(SearchFlowCaseActivity.this);
                if (keywords != null && keywords.size() != 0){
                    mHandler.sendEmptyMessage(MSG_SHOW_HISTORY);
                }else {
                    mHandler.sendEmptyMessage(MSG_HIDE_HISTORY);
                }
                return null;
            }
        });
    }
}

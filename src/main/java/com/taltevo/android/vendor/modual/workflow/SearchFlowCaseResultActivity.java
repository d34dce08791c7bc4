/*
 * Shows search results for workflow tasks: a search box in the toolbar sits above a TaskFragment
 * that holds the list. onCreate reads the launch extras (keyword, search type, service type,
 * source type, module id) into fields before any view is built, because the search bar and the
 * fragment arguments both read them. Each new query, whether from the keyboard's search action or
 * from a type picked in the drop-down popup, is packed into a Bundle and handed to the same
 * fragment through setRequestCondition; the fragment is never replaced. Results delivered to the
 * activity are forwarded to the fragment.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.user.UserInfo;

public class SearchFlowCaseResultActivity extends BaseFragmentActivity {

    public static final String EXTRA_SEARCHTYPE = "search_type";
    public static final String EXTRA_KEYWORD = "keyword";
    public static final String EXTRA_SERVICE_TYPE = "service_type";
    public static final String EXTRA_SOURCE_TYPE = "source_type";
    public static final String EXTRA_MODULE_ID = "module_id";

    /**
     * Holds the byte code of a FlowCaseSearchType. It starts as the launch extra and is
     * overwritten when a type is picked in the popup, so every later query uses the picked type.
     */
    public byte mSearchType;

    public String mServiceType;
    public String mKeyword;
    /**
     * A value of 0 shows the type label and arrow in the toolbar, and any other value hides them.
     * The router entry always passes 1.
     */
    public int mSourceType;

    /**
     * Sent to the fragment only in the arguments it is created with in initView.
     */
    public long mModuleId;

    public SearchView mSearchView;
    public EditText mEditSearch;
    public TextView mType;
    public ImageView mTypeArrow;
    public View toolbarCustomView;
    public View lineBottom;
    /**
     * Built on the first tap of the type label and reused afterwards, so the radio listener is
     * attached only once.
     */
    public PopupWindow mPopupWindow;

    /**
     * Found by the tag "TaskFragment" or created in initView. Later queries reach it through
     * setRequestCondition.
     */
    public TaskFragment mTaskFragment;

    /**
     * The context must be an Activity: it is cast after startActivity to apply the open
     * transition, and any other context throws ClassCastException.
     */
    public static void actionActivity(Context context, String keyword, byte searchType, String serviceType, int sourceType, long moduleId){
        Intent intent = new Intent(context, SearchFlowCaseResultActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_SEARCHTYPE, searchType);
        intent.putExtra(EXTRA_SERVICE_TYPE, serviceType);
        intent.putExtra(EXTRA_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_MODULE_ID, moduleId);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
    }

    // 路由入口, source_type 固定为 1
    @Router(value = "workflow/search-result", stringParams = {"serviceType"}, byteParams = {"flowCaseSearchType"}, longParams = {"moduleId"})
    public static void actionActivity(Context context, Bundle params){
        // No keyword arrives through the router, so the search box starts with no text and no
        // keyword hint. A missing flowCaseSearchType or moduleId falls back to 0.
        Intent intent = new Intent(context, SearchFlowCaseResultActivity.class);
        intent.putExtra(EXTRA_KEYWORD, "");
        intent.putExtra(EXTRA_SEARCHTYPE, params.getByte("flowCaseSearchType", (byte) 0));
        intent.putExtra(EXTRA_SERVICE_TYPE, params.getString("serviceType"));
        intent.putExtra(EXTRA_SOURCE_TYPE, 1);
        intent.putExtra(EXTRA_MODULE_ID, params.getLong("moduleId", 0));
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment's own requests return through this activity, so results are passed on to
        // it. The call is skipped while the fragment reference is still unset.
        if (mTaskFragment != null) {
            mTaskFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_flow_case_result);
        // This order matters because initView reads the fields that parseArguments sets. Reversing
        // the two calls would build the toolbar and the fragment arguments from defaults.
        parseArguments();
        initView();
    }

    private void initSearchBar() {
        FrameLayout layout = findViewById(R.id.layout_toolbar);
        BaseToolbar baseToolbar = new BaseToolbar(this);
        baseToolbar.getView(layout);
        baseToolbar.setShowDivide(true);

        toolbarCustomView = LayoutInflater.from(this).inflate(R.layout.layout_my_task_search_result_header, layout, false);
        baseToolbar.setCustomView(toolbarCustomView);

        mSearchView = toolbarCustomView.findViewById(R.id.searchView);
        View searchPlate = mSearchView.findViewById(R.id.search_plate);
        Drawable searchDrawable = searchPlate.getBackground();
        searchDrawable.setColorFilter(0xFFC8C7CC, PorterDuff.Mode.MULTIPLY);
        // Replaces the search plate's background with transparent so the plate shows no background
        // of its own.
        searchPlate.setBackgroundColor(Color.TRANSPARENT);

        // Expands the SearchView and keeps it un-iconified, so the text field is visible at once
        // instead of a search icon.
        mSearchView.onActionViewExpanded();
        mSearchView.setIconified(false);
        mSearchView.setQueryHint("搜索");
        mEditSearch = (EditText) mSearchView.findViewById(R.id.search_src_text);
        // A passed keyword pre-fills the box with the cursor at its end, so the user can keep
        // typing after it.
        if (!TextUtils.isEmpty(mKeyword)){
            mEditSearch.setText(mKeyword);
            mEditSearch.setSelection(mKeyword.length());
        }

        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Handles only the keyboard's search action. The keyboard is hidden first, then the
        // trimmed text becomes the new searchKeyword for the fragment.
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) mEditSearch
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                String keyword = mEditSearch.getText().toString().trim();
                // If Utils.isNullString treats the trimmed text as empty, a toast asks for input
                // and false is returned, so the action is not consumed and no search is sent.
                if (Utils.isNullString(keyword)) {
                    ToastManager.showToastShort(SearchFlowCaseResultActivity.this, "请输入搜索内容");
                    return false;
                }

                Bundle args = new Bundle();
                args.putByte("searchType", mSearchType);
                args.putString("serviceType", mServiceType);
                args.putString("searchKeyword", keyword);
                UserInfo privateInfo = UserCacheSupport.get(this);
                // userId is added only when a cached user exists. Without one, the request carries
                // no userId.
                if (null != privateInfo) {
                    args.putLong("userId", privateInfo.getId());
                }
                mTaskFragment.setRequestCondition(args);

                return true;
            }
            return false;
        });

        // Both callbacks return false so SearchView keeps its default handling. Clearing the text
        // also clears the keyword hint set in initView, so an empty box shows no stale keyword.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (TextUtils.isEmpty(s)){
                    mEditSearch.setHint("");
                }
                return false;
            }
        });

        // Also finishes the activity held in SearchFlowCaseActivity.instance when it is non-null,
        // so cancel closes both search screens together.
        toolbarCustomView.findViewById(R.id.btn_cancel).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Activity activity = SearchFlowCaseActivity.instance;
                if (activity != null){
                    activity.finish();
                }
                finish();
            }
        });
    }

    private void initView() {
        // Must run first, because toolbarCustomView, which the lookups below use, is inflated in
        // initSearchBar.
        initSearchBar();

        mType = (TextView) toolbarCustomView.findViewById(R.id.tv_type);
        mTypeArrow = (ImageView) toolbarCustomView.findViewById(R.id.img_arrow);
        lineBottom = toolbarCustomView.findViewById(R.id.line_bootom);

        if (!TextUtils.isEmpty(mKeyword)){
            mEditSearch.setHint(mKeyword);
        }

        Bundle args = new Bundle();
        args.putByte("searchType", mSearchType);
        args.putString("serviceType", mServiceType);
        args.putString("searchKeyword", mKeyword);
        args.putLong("moduleId", mModuleId);
        UserInfo privateInfo = UserCacheSupport.get(this);
        // Here the id is checked for null as well before it is unboxed into putLong.
        if (null != privateInfo && privateInfo.getId() != null) {
            args.putLong("userId", privateInfo.getId());
        }
        // Looking the fragment up by tag lets an activity recreated by the system reuse the
        // restored fragment instead of stacking a second one. In that case the args built above
        // are not used.
        mTaskFragment = (TaskFragment) getSupportFragmentManager().findFragmentByTag("TaskFragment");
        if (mTaskFragment == null) {
            mTaskFragment = TaskFragment.newInstance(args);
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            // commitAllowingStateLoss lets the add go through even if the activity's state has
            // already been saved.
            transaction.add(R.id.container, mTaskFragment, "TaskFragment").show(mTaskFragment).commitAllowingStateLoss();
        }


        mType.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                showPopup();
            }
        });

        // The type selector is shown only for source type 0. For example, a launch through the
        // router passes 1, so the label and arrow are hidden.
        if (mSourceType==0){
            mTypeArrow.setVisibility(View.VISIBLE);
            mType.setVisibility(View.VISIBLE);
        }else{
            mTypeArrow.setVisibility(View.GONE);
            mType.setVisibility(View.GONE);
        }

        // Sets the label to match the current type. Codes outside the three listed cases leave the
        // label as the layout defines it.
        switch (FlowCaseSearchType.fromCode(mSearchType)) {
            case TODO_LIST:
                mType.setText("待办任务");
                break;
            case DONE_LIST:
                mType.setText("已办任务");
                break;
            case SUPERVISOR:
                mType.setText("我的督办");
                break;
            default:
                break;
        }
    }

    /**
     * A missing extra keeps the field's default: 0 for the type, source type and module id, and
     * null for the strings.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSearchType = bundle.getByte(EXTRA_SEARCHTYPE, (byte) 0);
            mKeyword = bundle.getString(EXTRA_KEYWORD);
            mServiceType = bundle.getString(EXTRA_SERVICE_TYPE);
            mSourceType = bundle.getInt(EXTRA_SOURCE_TYPE, 0);
            mModuleId = bundle.getLong(EXTRA_MODULE_ID,0);
        }
    }

    /**
     * Re-runs the query with the box's current text and the current mSearchType. Unlike the
     * keyboard path, an empty box is not rejected: it is sent as "" with no toast.
     */
    private void searchData(){
        String keyword = mEditSearch.getText().toString().trim();
        Bundle args = new Bundle();
        args.putByte("searchType", mSearchType);
        args.putString("serviceType", mServiceType);
        args.putString("searchKeyword", TextUtils.isEmpty(keyword)?"":keyword);
        UserInfo privateInfo = UserCacheSupport.get(this);
        if (null != privateInfo) {
            args.putLong("userId", privateInfo.getId());
        }
        mTaskFragment.setRequestCondition(args);
    }

    private void showPopup() {
        if (mPopupWindow == null) {
            ViewGroup container = (LinearLayout) getLayoutInflater().inflate(
                    R.layout.layout_search_flow_case_select, null);
            RadioGroup radioGroup = container.findViewById(R.id.radiogroup);
            RadioButton rb1 = container.findViewById(R.id.rb_todo);
            RadioButton rb2 = container.findViewById(R.id.rb_done);
            RadioButton rb3 = container.findViewById(R.id.rb_supervisor);
            // The matching button is checked before the listener is attached, so this initial
            // check does not trigger a search.
            switch (FlowCaseSearchType.fromCode(mSearchType)) {
                case TODO_LIST:
                    rb1.setChecked(true);
                    break;
                case DONE_LIST:
                    rb2.setChecked(true);
                    break;
                case SUPERVISOR:
                    rb3.setChecked(true);
                    break;
            }
            // A new choice updates the label and mSearchType, then calls searchData, so the search
            // uses the new type with the current text, and the popup is dismissed.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (rb1.getId() == checkedId) {
                    mType.setText("待办任务");
                    mSearchType = FlowCaseSearchType.TODO_LIST.getCode();
                } else if (rb2.getId() == checkedId) {
                    mType.setText("已办任务");
                    mSearchType = FlowCaseSearchType.DONE_LIST.getCode();
                } else if (rb3.getId() == checkedId) {
                    mType.setText("我的督办");
                    mSearchType = FlowCaseSearchType.SUPERVISOR.getCode();
                }
                searchData();
                mPopupWindow.dismiss();
            });

            // The popup is one third of the display width and focusable, so it takes key and touch
            // input while open.
            mPopupWindow = new PopupWindow(container, DensityUtils.displayWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            // A background drawable is set together with outside touch so that a tap outside the
            // popup dismisses it.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        // Shown below lineBottom, shifted 10 pixels left. A tap while the popup is open does not
        // show it again.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(lineBottom, -10, 0);
        }
    }

}

/*
 * Shows a paged list of buildings or spaces for rent or sale, with a project picker popup, an
 * area/price/house-type filter popup, and a local broadcast that keeps the list in step with edits
 * made elsewhere. Arguments from newInstance are read in onCreate, views are bound in
 * onCreateView, the adapter and loading footer are set up in onViewCreated, and onActivityCreated
 * then builds the request handler and issues the first-page request. Every load calls
 * listBuildingForRent with the same shared filter fields: area and price bounds, page anchor,
 * user, project, category and house type. onRequestComplete clears the list when the request was
 * sent with a null anchor, appends the rows, and stores the next anchor. Scrolling to the end,
 * picking a project, submitting the filter, a network-blocked retry and a removal broadcast each
 * reset or advance that anchor and request again.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.enterprisesettled.BuildingSpaceDetailActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.Constant;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledHandler;
import com.taltevo.android.vendor.modual.enterprisesettled.PublishLeaseInfoActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.RentBuildingAdapter;
import com.taltevo.android.vendor.modual.enterprisesettled.util.EnterpriseUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.techpark.expansion.BriefLeaseProjectDTO;
import com.taltevo.rest.techpark.expansion.BuildingForRentDTO;
import com.taltevo.rest.techpark.expansion.EntryListAllLeaseProjectsRestResponse;
import com.taltevo.rest.techpark.expansion.EntryListForRentsRestResponse;
import com.taltevo.rest.techpark.expansion.HouseResourceType;
import com.taltevo.rest.techpark.expansion.ListBuildingForRentCommand;
import com.taltevo.rest.techpark.expansion.ListBuildingForRentResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 列表界面
 */
public class ListForRentsFragment extends BaseFragment implements
        AbsListView.OnScrollListener, UiProgress.Callback {

    /**
     * Packs every option into the arguments bundle under the keys onCreate reads back. The Byte
     * and Long values go in as Serializable, so a null option reads back as null. rentType is
     * later stored as mActionType.
     */
    public static ListForRentsFragment newInstance(String rentType, Byte rentAmountFlag, Byte isLeaseIssuerFlag,
                                                   Byte areaSearchFlag, Byte hideAddressFlag, String rentAmountUnit,
                                                   Long categoryId, Byte limitCommunityFlag) {
        ListForRentsFragment fragment = new ListForRentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rentType", rentType);
        bundle.putSerializable("rentAmountFlag", rentAmountFlag);
        bundle.putSerializable("isLeaseIssuerFlag", isLeaseIssuerFlag);
        bundle.putSerializable("areaSearchFlag", areaSearchFlag);
        bundle.putSerializable("hideAddressFlag", hideAddressFlag);
        bundle.putString("rentAmountUnit", rentAmountUnit);
        bundle.putSerializable("categoryId", categoryId);
        bundle.putSerializable("limitCommunityFlag", limitCommunityFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ListView mListView;
    public RentBuildingAdapter mAdapter;
    /**
     * Passed to the adapter in initData. Code in this class changes it in place and then calls
     * notifyDataSetChanged so the ListView redraws.
     */
    public List<BuildingForRentDTO> mDTOs = new ArrayList<>();

    public LoadingFooter mLoadingFooter;
    public UiProgress mProgress;
    /**
     * True only while the user's finger drags the list. onScroll returns early otherwise, so
     * scroll callbacks caused by layout or data changes never start a page load.
     */
    public boolean isUserOperation;

    public EnterpriseSettledHandler mHandler;
    /**
     * Cursor for the next page, taken from the last non-empty response. Null asks the server for
     * the first page, and after a last page it also stays null.
     */
    public Long mPageAnchor;
    /**
     * Holds the default only until onCreate overwrites it with the rentType argument. The value is
     * passed to the adapter and to every list request.
     */
    public String mActionType = "1";
    public Byte mRentAmountFlag = TrueOrFalseFlag.FALSE.getCode();
    public Byte mIsLeaseIssuerFlag = TrueOrFalseFlag.FALSE.getCode();//该字段已无用,我发布的废弃后去掉字段
    public Byte mAreaSearchFlag = TrueOrFalseFlag.FALSE.getCode();
    public Byte mHideAddressFlag = TrueOrFalseFlag.FALSE.getCode();// 隐藏列表界面的地址信息
    public Byte mLimitCommunityFlag = TrueOrFalseFlag.TRUE.getCode();//是否限制管理公司   true限制   false所有公司

    public LinearLayout mListContainer;

    public LinearLayout mProjectFilterContainer;
    public LinearLayout mFilterContainer;
    public TextView mTvProject;
    public TextView mTvFilter;
    public View mDivider;
    /**
     * Popup for the project picker. It is built on the first click on the project container and
     * reused after that.
     */
    public PopupWindow mPopupWindow;
    /**
     * Popup for the area, price and type form. It is built on the first click on the filter
     * container and reused after that.
     */
    public PopupWindow mFilterPopupWindow;
    public SectionSelectView mSectionSelectView;

	public ViewStub mViewStub;
    public LinearLayout mPublishLeaseInfoContainer;
    //用于切换布局的根布局
    public FrameLayout mLayoutRoot;

    /**
     * Filter form widgets. They stay null until the filter popup is first built, and the tv_submit
     * branch reads them, which works because that button lives inside the same popup.
     */
    public EditText etMinimumArea;
    public EditText etMaximumArea;
    public EditText etLowestPrice;
    public EditText etHighestPrice;
    public TextView tvAmountUnit;
    public CheckBox cbRent;
    public CheckBox cbSell;

    /**
     * Parsed bounds sent with every list request, where null means no bound. They keep their
     * values after the popup closes, so paging and reloads reuse them.
     */
    public BigDecimal minimumArea;
    public BigDecimal maximumArea;
    public BigDecimal lowestPrice;
    public BigDecimal highestPrice;

    public String mRentAmountUnit = "元/㎡/月";

    /**
     * Options shown by the project picker. When the picker is enabled, this list starts with a
     * "全部" entry, and the projects from the id-11 response are appended after it.
     */
    public List<BriefLeaseProjectDTO> projects = new ArrayList<>();
    /**
     * The picker sets projectId and userId so that at most one of them is non-null at a time.
     */
    public Long projectId = null;
    public Long userId;
    public Long buildingId;
    public Long mCategoryId;

    /**
     * Null before the first submit. After that it is either empty or a JSON array string of house
     * resource codes, built in the submit branch.
     */
    public String houseResourceType;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Handler bound to this fragment. Its callbacks send requests through the fragment and
        // pass every completed response to onRequestComplete.
        mHandler = new EnterpriseSettledHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only the list request, id 10, drives the footer: Loading while it runs, Idle
                // when it is done or quit. onRequestComplete also sets Idle or TheEnd from the
                // next anchor.
                if (request.getId() == 10) {
                    switch (state) {
                        case RUNNING:
                            mLoadingFooter.setState(LoadingFooter.State.Loading);
                            break;
                        case DONE:
                        case QUIT:
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // Clears the progress view for any failed request. A list failure puts the footer
                // in Error, a state onScroll does not exclude, so scrolling to the end again
                // retries. Returns true only for the list request and false for other ids.
                mProgress.loadingSuccess();
                if (request.getId() == 10) {
                    mLoadingFooter.setState(LoadingFooter.State.Error);
                    return true;
                }
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Dispatching on the request id happens in onRequestComplete.
                ListForRentsFragment.this.onRequestComplete(request, response);
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void call(Request request) {
                // Requests built by the handler run through the fragment's executeRequest.
                ListForRentsFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {
            }
        };
        //首次加载列表数据
        mHandler.listBuildingForRent(minimumArea, maximumArea, lowestPrice, highestPrice, mPageAnchor, mActionType, userId, buildingId, projectId, mCategoryId, houseResourceType);

        // With the limit flag TRUE, the project picker is hidden and no projects are fetched. The
        // comparison uses equals, so a null flag takes the else branch.
        if(TrueOrFalseFlag.TRUE.getCode().equals(mLimitCommunityFlag)) {
            mProjectFilterContainer.setVisibility(View.GONE);
        }
        else {
            // "全部" is added before the fetch, so it always sits at position 0, which the picker
            // marks as selected each time it opens.
            BriefLeaseProjectDTO allDTO = new BriefLeaseProjectDTO();
            allDTO.setProjectName("全部");
			projects.add(allDTO);
            // The response comes back as id 11 in onRequestComplete and is appended to projects.
            mHandler.listAllLeaseProjects();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver is registered here and unregistered in onDestroy, so it stays registered
        // for the fragment's whole lifetime, including while its view is destroyed.
        initReceiver();

        //接收从外面传过来的参数
        Bundle bundle  = getArguments();
        // Arguments are required: without newInstance getArguments returns null and this line
        // throws. A missing key yields null, which replaces the field's default, for example
        // mRentAmountUnit.
        mActionType = bundle.getString("rentType");
        mRentAmountFlag = (Byte) bundle.getSerializable("rentAmountFlag");
        mIsLeaseIssuerFlag = (Byte) bundle.getSerializable("isLeaseIssuerFlag");
        mAreaSearchFlag = (Byte) bundle.getSerializable("areaSearchFlag");
        mHideAddressFlag = (Byte) bundle.getSerializable("hideAddressFlag");
        mRentAmountUnit = bundle.getString("rentAmountUnit");
        mCategoryId = (Long) bundle.getSerializable("categoryId");
        mLimitCommunityFlag = (Byte) bundle.getSerializable("limitCommunityFlag");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rents_list, container, false);
        // initViews must run before initListener, because the listeners attach to containers that
        // initViews looks up.
        initViews(view);
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after initViews, so mListView exists. It also runs before onActivityCreated sends
        // the first request, whose state callbacks use mLoadingFooter.
        initData();
    }

    private void initData() {
        mAdapter = new RentBuildingAdapter(mDTOs,mActionType,mRentAmountFlag,mHideAddressFlag);
        mListView.setAdapter(mAdapter);

        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer is added as a non-selectable view. It still counts in the totalItemCount that
        // onScroll checks.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header views, so the click position indexes the adapter
                // directly. The footer is not selectable and so never reaches this listener.
                BuildingForRentDTO dto = mAdapter.getItem(position);
                // The detail screen receives the row as JSON, together with the amount and
                // area-search flags.
                BuildingSpaceDetailActivity.actionActivity(getContext(), GsonHelper.toJson(dto),
                        mRentAmountFlag, mAreaSearchFlag);
            }
        });
    }

    private void initListener() {
        // Both containers share mMildClickListener, which branches on the clicked view's id. The
        // filter popup's tv_submit button is wired to the same listener.
        mProjectFilterContainer.setOnClickListener(mMildClickListener);
        mFilterContainer.setOnClickListener(mMildClickListener);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
        	/**
        	 * 发布租售信息
        	 */
            if (v.getId() == R.id.publish_lease_info_container) {
            	// Opens the publish screen with the amount flag, the area-search flag and the
            	// category.
            	PublishLeaseInfoActivity.actionActivity(getContext(),mRentAmountFlag,mAreaSearchFlag,mCategoryId);
            }else if (v.getId() == R.id.project_filter_container) {
                // collapse and expand both rely on mSectionSelectView and mPopupWindow, which are
                // created only in this block.
                if(mSectionSelectView == null) {

                    mSectionSelectView = new SectionSelectView<>(getActivity());
                    mSectionSelectView.setRefreshSectionListener(mRefreshSectionListener);

                    FrameLayout container = new FrameLayout(getContext());
                    container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(mSectionSelectView.getRecyclerView());

                    int location[] = new int[2];
                    mDivider.getLocationOnScreen(location);
                    // The popup fills the space from below the divider to the bottom of the
                    // display. For example, a display height of 1920 with the divider at y 300 and
                    // 2 px tall gives 1920 − 300 − 2 = 1618.
                    int height = DensityUtils.displayHeight(getContext())-location[1]-mDivider.getHeight();
                    mSectionSelectView.setHeight(height);
                    mSectionSelectView.setIsWrapContent(true);

                    // A width of -1 is MATCH_PARENT. A focusable popup that also allows outside
                    // touches closes on an outside tap or the back key.
                    mPopupWindow = new PopupWindow(container, -1, height, true);
                    mPopupWindow.setTouchable(true);
                    mPopupWindow.setOutsideTouchable(true);
                    mPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
                    mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    mPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
                    // Every dismissal runs collapse, so the picker state and the tv_project arrow
                    // and colour match the closed popup.
                    mPopupWindow.setOnDismissListener(()-> collapse());
                    container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
                    // Tapping the dimmed area around the list closes the picker.
                    container.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View view) {
                            collapse();
                        }
                    });
                }

                // Each open rebuilds the section from the current projects list, so projects that
                // arrive after the first open still appear. The highlight always resets to
                // position 0.
                if(mSectionSelectView.isExpand()) {
                    collapse();
                }else {
                    mSectionSelectView.clear();
                    SectionList sectionList = EnterpriseUtil.createSectionListRank(getActivity());
                    sectionList.dtoList = projects;
                    sectionList.currentSelectedPosition = 0;
                    mSectionSelectView.addSectionList(sectionList);
                    expand();
                }
            }
            else if(v.getId() == R.id.tv_submit){

                // Blank fields become null, meaning no bound. Non-blank text that cannot be
                // parsed as a number is treated as no bound as well.
                String etMinimumAreaStr = etMinimumArea.getText().toString().trim();
                if (Utils.isNullString(etMinimumAreaStr)){
                    minimumArea = null;
                }else{
                    minimumArea = toDecimal(etMinimumAreaStr);
                }

                String etMaximumAreaStr = etMaximumArea.getText().toString().trim();
                if (Utils.isNullString(etMaximumAreaStr)){
                    maximumArea = null;
                }else{
                    maximumArea = toDecimal(etMaximumAreaStr);
                }

                // When only a maximum is given, the minimum field shows "0", but minimumArea stays
                // null for this request.
                if (minimumArea == null && maximumArea != null) {
                    etMinimumArea.setText("0");
                }

                String etLowestPriceStr = etLowestPrice.getText().toString().trim();
                if (Utils.isNullString(etLowestPriceStr)){
                    lowestPrice = null;
                }else{
                    lowestPrice = toDecimal(etLowestPriceStr);
                }

                String etHighestPriceStr = etHighestPrice.getText().toString().trim();
                if(Utils.isNullString(etHighestPriceStr)){
                    highestPrice = null;
                }else{
                    highestPrice = toDecimal(etHighestPriceStr);
                }

                if (lowestPrice == null && highestPrice != null) {
                    etLowestPrice.setText("0");
                }

                // One checked box gives a one-element JSON array with that box's code. Both boxes
                // give a two-element array with the rent code first. Neither box gives an empty
                // string.
                if(cbRent.isChecked() && !cbSell.isChecked()){
                    houseResourceType = "[\""+ HouseResourceType.RENT_HOUSE.getCode()+"\"]";
                }else if(!cbRent.isChecked() && cbSell.isChecked()){
                    houseResourceType = "[\""+ HouseResourceType.SELL_HOUSE.getCode()+"\"]";
                }else if(cbRent.isChecked() && cbSell.isChecked()){
                    houseResourceType = "[\""+ HouseResourceType.RENT_HOUSE.getCode()+"\","+
                                        "\""+ HouseResourceType.SELL_HOUSE.getCode()+"\"]";
                }else{
                    houseResourceType= "";
                }

                // After the popup closes, tv_filter shows the folded arrow and text in the theme
                // colour instead of the grey set when the popup is tapped outside.
                if(mFilterPopupWindow != null && mFilterPopupWindow.isShowing()){
                    mFilterPopupWindow.dismiss();
                }
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
                // mutate gives this drawable its own state, so tinting it does not recolour other
                // users of the same resource.
                drawable.mutate();
                drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
                mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                mTvFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));

                // A new filter replaces the result set. The anchor is reset and the rows are
                // cleared right away, then the first page is requested with the updated fields.
                mPageAnchor =  null;
                mDTOs.clear();
                mAdapter.notifyDataSetChanged();

                mHandler.listBuildingForRent(minimumArea, maximumArea, lowestPrice, highestPrice, mPageAnchor, mActionType, userId, buildingId, projectId, mCategoryId, houseResourceType);

            }else if(v.getId() == R.id.filter_container) {

                /**
                 * PopupWindow
                 */
                if(mFilterPopupWindow == null) {
                    // The form is built once, so its fields keep their text between openings. The
                    // widget fields are assigned only here, so the submit branch always reads
                    // these views.
                    LinearLayout container = new LinearLayout(getContext());
                    container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    View contentView = View.inflate(getContext(), R.layout.popup_project_filter, null);

                    View amount_filter_container = contentView.findViewById(R.id.amount_filter_container);
                    // The price inputs are shown only when mRentAmountFlag is TRUE.
                    amount_filter_container.setVisibility(mRentAmountFlag == TrueOrFalseFlag.TRUE.getCode() ? View.VISIBLE : View.GONE);

                    etMinimumArea = (EditText) contentView.findViewById(R.id.et_minimum_area);
                    etMaximumArea = (EditText) contentView.findViewById(R.id.et_maximum_area);

                    etLowestPrice = (EditText) contentView.findViewById(R.id.et_lowest_price);
                    etHighestPrice = (EditText) contentView.findViewById(R.id.et_highest_price);

                    tvAmountUnit = (TextView) contentView.findViewById(R.id.tv_amount_unit);
                    // The unit label comes from the rentAmountUnit argument.
                    tvAmountUnit.setText(mRentAmountUnit);
                    cbRent = (CheckBox) contentView.findViewById(R.id.cb_rent);
                    cbSell = (CheckBox) contentView.findViewById(R.id.cb_sell);
                    TextView tvReset = (TextView) contentView.findViewById(R.id.tv_reset);
                    TextView tvSubmit = (TextView) contentView.findViewById(R.id.tv_submit);

                    // Typing in the minimum-area field centres its text. The other three watchers
                    // do nothing.
                    etMinimumArea.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            etMinimumArea.setGravity(Gravity.CENTER);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    etMaximumArea.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    etLowestPrice.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    etHighestPrice.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    // Reset clears only the form and houseResourceType. The numeric bounds and the
                    // list stay as they are until submit is pressed.
                    tvReset.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            etMinimumArea.setText("");
                            etMaximumArea.setText("");
                            etLowestPrice.setText("");
                            etHighestPrice.setText("");
                            if(cbRent.isChecked()){
                                cbRent.setChecked(false);
                            }
                            if(cbSell.isChecked()){
                                cbSell.setChecked(false);
                            }
                            houseResourceType = "";
                        }
                    });

                    // Submit reuses the fragment's click listener, which reaches the tv_submit
                    // branch by id.
                    tvSubmit.setOnClickListener(mMildClickListener);

                    container.addView(contentView);
                    int location[] = new int[2];
                    mDivider.getLocationOnScreen(location);
                    // Uses the same height formula as the project popup, ending at the bottom of
                    // the display.
                    int height = DensityUtils.displayHeight(getContext())-location[1]-mDivider.getHeight();

                    mFilterPopupWindow = new PopupWindow(container, -1, height, true);
                    mFilterPopupWindow.setTouchable(true);
                    mFilterPopupWindow.setOutsideTouchable(true);
                    mFilterPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
                    mFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
                    container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
                    // Tapping the dimmed area dismisses the popup and restores the grey folded
                    // arrow and dark gray text.
                    container.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View view) {
                            mFilterPopupWindow.dismiss();
                            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
                            mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            mTvFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_gray_dark));
                        }
                    });
                }

                // The popup opens below the divider only if it is not already showing, and the
                // arrow switches to the unfolded icon tinted in the theme colour.
                if(mFilterPopupWindow != null && !mFilterPopupWindow.isShowing()) {
                    mFilterPopupWindow.showAsDropDown(mDivider);
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey);
                    drawable.mutate();
                    drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
                    mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    mTvFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
                }

                // Set again on every click, replacing the earlier listener. Any dismissal restores
                // the grey folded arrow and dark gray text.
                mFilterPopupWindow.setOnDismissListener(() -> {
                    mFilterPopupWindow.dismiss();
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
                    mTvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    mTvFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_gray_dark));
                });
            }

        }
    };


    /**
     * The picker's choice decides which of projectId and userId narrows the list. The area, price
     * and type filters are kept.
     */
    public SectionSelectView.RefreshSectionListener mRefreshSectionListener = new SectionSelectView.RefreshSectionListener<BriefLeaseProjectDTO>() {
        @Override
        public void refresh(BriefLeaseProjectDTO dto, BriefLeaseProjectDTO oldDTO) {
            collapse();

                // "全部" clears both ids and resets the label to "项目". "我发布的" filters by the cached
                // current user's id. Any other entry filters by its own project id.
                if("全部".equals(dto.getProjectName())){
                    projectId = null;
                    mTvProject.setText("项目");
                    userId = null;
                } else if("我发布的".equals(dto.getProjectName())) {
                    userId = UserCacheSupport.get(getContext()).getId();
                    mTvProject.setText("我发布的");
                    projectId = null;
                } else {
                    projectId = dto.getProjectId();
                    mTvProject.setText(dto.getProjectName());
                    userId = null;
                }

                // Resets the anchor and clears the rows so the first page of the new selection
                // replaces the old list.
                mPageAnchor = null;
                mDTOs.clear();
                mAdapter.notifyDataSetChanged();
                mHandler.listBuildingForRent(minimumArea, maximumArea, lowestPrice, highestPrice, mPageAnchor, mActionType, userId, buildingId, projectId, mCategoryId, houseResourceType);
        }
    };

    /**
     * Closes the picker and restores the grey folded arrow and sdk_color_008 text. It requires the
     * project popup to have been built first.
     */
    public void collapse(){
        mSectionSelectView.collapse();
        mPopupWindow.dismiss();
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        mTvProject.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvProject.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
    }

    /**
     * The counterpart of collapse: it shows the picker below the divider with the unfolded arrow
     * and text in the theme colour.
     */
    public void expand(){
        mSectionSelectView.expand();
        mPopupWindow.showAsDropDown(mDivider);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey);
        drawable.mutate();
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        mTvProject.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvProject.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
    }

    /**
     * Turns non-numeric input into null instead of an exception. For example, "12.5" gives 12.5
     * and "12a" gives null, which means no bound.
     */
    private static BigDecimal toDecimal(String str) {
        try {
            return new BigDecimal(str);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Handles responses by request id: 10 for the rent/sale list, 11 for the project list.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        int what = request.getId();
        switch (what) {
            // 租售列表
            case 10:
                ListBuildingForRentCommand cmd = (ListBuildingForRentCommand) request.getCommand();
                // A null anchor in the sent command marks a first-page response, so old rows are
                // removed before appending. This is how the filter, picker, removal and retry
                // reloads replace the list.
                if(cmd.getPageAnchor() == null) {
                    mDTOs.clear();
                }

                ListBuildingForRentResponse resp = ((EntryListForRentsRestResponse)response).getResponse();
                if(resp != null) {
                    List<BuildingForRentDTO> dtos = resp.getDtos();
                    // The anchor and footer are updated only when the page has rows. An empty page
                    // leaves mPageAnchor unchanged.
                    if(CollectionUtils.isNotEmpty(dtos)) {
                        mDTOs.addAll(dtos);
                        mAdapter.notifyDataSetChanged();

                        // A non-null next anchor sets the footer to Idle so onScroll can fetch
                        // more. A null anchor sets TheEnd, which onScroll skips.
                        mPageAnchor = resp.getNextPageAnchor();
                        if(mPageAnchor != null) {
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        } else {
                            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                        }
                    }
                }

                // The empty view appears only when there is no next anchor and no rows. An example
                // is a first page that returns zero rows.
                if(mPageAnchor == null && mAdapter.getCount() == 0) {
                    mProgress.loadingSuccessButEmpty();
                } else {
                    mProgress.loadingSuccess();
                }

                break;

            // 项目列表
            case 11:
                EntryListAllLeaseProjectsRestResponse projResp = (EntryListAllLeaseProjectsRestResponse)response;
                List<BriefLeaseProjectDTO> projectDTOs = projResp.getResponse();
                if(CollectionUtils.isNotEmpty(projectDTOs)) {
                    // Each id-11 response is appended after the "全部" entry with no check for
                    // duplicates.
                    projects.addAll(projectDTOs);
                }
                break;
        }
    }

    /**
     * 保本信息成功后广播通知，更新列表数据
     */

    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads three extras: the row as JSON, isEdit (default true) and isRemove (default
            // false).
            if(intent.getAction().equals(Constant.EH_LOCAL_ACTION_REFRESH_RENT_LIST)) {
                String json = intent.getStringExtra("json");
                boolean isEdit = intent.getBooleanExtra("isEdit", true);
                boolean isRemove = intent.getBooleanExtra("isRemove",false);
                BuildingForRentDTO buildingForRentDTO = GsonHelper.fromJson(json, BuildingForRentDTO.class);

                // Broadcasts are ignored while the list is empty, so nothing changes until the
                // next load brings rows.
                if(CollectionUtils.isNotEmpty(mDTOs)) {
                    // An edit replaces in place every row whose id equals the incoming id, with no
                    // request. The loop calls getId on each stored row.
                    if(isEdit) {
                        int size = mDTOs.size();
                        for (int i = 0; i < size; i++) {
                            if (mDTOs.get(i).getId().equals(buildingForRentDTO.getId())) {
                                mDTOs.set(i, buildingForRentDTO);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // When neither edit nor removal applies, the row is treated as new.
                        if(isRemove){
                            // A removal clears the anchor and reloads a fresh first page.
                            mPageAnchor = null;
                            mHandler.listBuildingForRent(minimumArea, maximumArea, lowestPrice, highestPrice, mPageAnchor, mActionType, userId, buildingId, projectId, mCategoryId, houseResourceType);
                        }else{
                            // The new row goes to the top without a request, and the page anchor
                            // is left unchanged.
                            mDTOs.add(0,buildingForRentDTO);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    };

    /**
     * 初始化广播
     */
    private void initReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.EH_LOCAL_ACTION_REFRESH_RENT_LIST);
        // Uses LocalBroadcastManager, so only broadcasts sent inside this app process reach the
        // receiver.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    private void initViews(View view) {
        mListView = (ListView) view.findViewById(R.id.list_shots);
        mLayoutRoot = (FrameLayout) view.findViewById(R.id.layout_root);

        mProjectFilterContainer = (LinearLayout) view.findViewById(R.id.project_filter_container);

        mFilterContainer = (LinearLayout) view.findViewById(R.id.filter_container);
        mTvProject = (TextView) view.findViewById(R.id.tv_project);
        mTvFilter = (TextView) view.findViewById(R.id.tv_filter);
        mDivider = view.findViewById(R.id.divider);

        mListContainer = (LinearLayout) view.findViewById(R.id.list_container);

        mViewStub = (ViewStub) view.findViewById(R.id.view_stub);

        // The progress view covers the list in its loading state until a response calls
        // loadingSuccess or loadingSuccessButEmpty.
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mLayoutRoot, mListView);
        mProgress.loading();
    }

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the idle and touch-scroll states change the flag. A fling leaves it true, so
		// momentum after a drag can still load pages.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			isUserOperation = false;
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			isUserOperation = true;
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scroll events that happen while the user is not dragging never trigger a load.
		if(!isUserOperation) {
            return;
        }

		// Skips while a page is loading or after the last page. Both Idle and Error allow a
		// request.
		if(mLoadingFooter.getState() != LoadingFooter.State.Loading
				&& mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
            // Fires when the last visible row reaches the end. For example, 20 rows plus the
            // footer give totalItemCount 21, and firstVisibleItem 15 with 6 visible gives 21 ≥ 21.
            // A total equal to the header and footer count, here 1, means only the footer is
            // present.
            if (firstVisibleItem + visibleItemCount >= totalItemCount
                    && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                    && mAdapter.getCount() > 0) {

                // Sends the stored mPageAnchor, so this asks for the next page with the current
                // filters.
                mHandler.listBuildingForRent(minimumArea, maximumArea, lowestPrice, highestPrice, mPageAnchor, mActionType, userId, buildingId, projectId, mCategoryId, houseResourceType);
            }
        }

	}

    /**
     * Nothing extra happens after the empty state is shown.
     */
    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Nothing extra happens after the error state is shown.
     */
    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // A retry after a network block clears the rows and reloads the first page with the
        // current filters.
        mPageAnchor = null;
        mDTOs.clear();
        mAdapter.notifyDataSetChanged();
        mHandler.listBuildingForRent(minimumArea, maximumArea, lowestPrice, highestPrice, mPageAnchor, mActionType, userId, buildingId, projectId, mCategoryId, houseResourceType);
    }
}

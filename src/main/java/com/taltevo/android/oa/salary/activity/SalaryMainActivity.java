/*
 * Shows the user's payslips for one organization as a year-sectioned list with a floating year
 * label above it. On create, the organization id and title come from intent extras, then views and
 * listeners are set up and a ListUserPayslipsRequest is sent, with this activity as its
 * RestCallback. onRestComplete splits the returned year groups into an ordered key list and a
 * year-to-months map for the adapter. UiProgress shows the loading, success, empty, error or
 * network-blocked state, and each of its retry callbacks sends the same request again. Tapping a
 * row routes to a detail screen with that row's payslip detail id and salary period.
 */
package com.taltevo.android.oa.salary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.salary.adapter.PaySlipListAdapter;
import com.taltevo.android.oa.salary.rest.ListUserPayslipsRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.salary.ListUserPayslipsCommand;
import com.taltevo.rest.salary.ListUserPayslipsRestResponse;
import com.taltevo.rest.salary.MonthPayslipDetailDTO;
import com.taltevo.rest.salary.PayslipYearDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 工资条
 */
public class SalaryMainActivity extends BaseFragmentActivity implements UiProgress.Callback,
        SwipeRefreshLayout.OnRefreshListener, RestCallback {

    public FrameLayout mOaPaySlipContainer;

    public LetterSectionsListView mLetterSectionsListView;
    public SwipeRefreshLayout mSrlOAPayslipRefresh;
    /**
     * Starts as the workbench's current organization id; parseArgument replaces it when the
     * "organizationId" extra is present, before any request reads it.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    public PaySlipListAdapter mAdapter;

    /**
     * The caller's bundle becomes the intent extras; this activity reads only the "organizationId"
     * and "displayName" keys from it.
     */
    public static void actionActivity(Context context, Bundle param) {
        Intent intent = new Intent(context, SalaryMainActivity.class);
        intent.putExtras(param);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_main);
        initialize();
    }

    /**
     * Order matters: parseArgument must run before initData so the first request uses the passed
     * organization id, and initView must run before initListener because the listeners attach to
     * views found there.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }
    }

    private void initView() {
        setSupportHomeButtonFinish(false);

        mOaPaySlipContainer = (FrameLayout) findViewById(R.id.container);
        mSrlOAPayslipRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_oa_payslip_refresh);
        mSrlOAPayslipRefresh.setColorSchemeColors(getResources().getColor(R.color.sdk_color_theme));
        // The pull gesture is turned off here, yet every result handler still calls
        // setRefreshing(false) on this layout.
        mSrlOAPayslipRefresh.setEnabled(false);
        mLetterSectionsListView = (LetterSectionsListView) findViewById(R.id.lslv_oa_payslip_list);
        mTvSection = (TextView) findViewById(R.id.include_section);

        mAdapter = new PaySlipListAdapter(this);
        mLetterSectionsListView.setAdapter(mAdapter);
        // UiProgress is bound to the container and the refresh layout and left in the loading
        // state until one of the rest callbacks moves it to success, empty, error or
        // network-blocked.
        mOAPaySlipProgress = new UiProgress(this, this);
        mOAPaySlipProgress.attach(mOaPaySlipContainer, mSrlOAPayslipRefresh);
        mOAPaySlipProgress.loading();
    }

    private void initListener() {
        mSrlOAPayslipRefresh.setOnRefreshListener(this);

        mLetterSectionsListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are MonthPayslipDetailDTO rows, so the item at the clicked
                // position is cast straight to that type.
                Object object = parent.getItemAtPosition(position);
                MonthPayslipDetailDTO data = (MonthPayslipDetailDTO) object;
                Long id1 = data.getPayslipDetailId();
                String salaryPeriod = data.getSalaryPeriod();

                toSalaryDetailActivity(id1, salaryPeriod);
            }
        });
        mLetterSectionsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // getSection reads the index as a running count of item rows across sections; with
                // sections of 12 and 10 rows, index 12 gives the second year, shown with the
                // localized year suffix appended.
                if (firstVisibleItem >= 0) {
                    String section = mAdapter.getSection(firstVisibleItem) + getString(R.string.year);
                    mTvSection.setVisibility(View.VISIBLE);
                    mTvSection.setText(section);

                } else {
                    mTvSection.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The salary period passed in as the title is sent under the "salaryPeriod" parameter, next to
     * "payslipDetailId", to the payslip detail route.
     */
    private void toSalaryDetailActivity(long id, String title) {
        Router.open(new Route.Builder(this)
                .path("zl://salary/payslip-detail")
                .withParam("payslipDetailId", id)
                .withParam("salaryPeriod", title)
                .build());
    }

    public TextView mTvSection;

    /**
     * A missing or empty "displayName" extra falls back to the pay_slip string as the screen
     * title.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        String title = "";
        if (bundle != null) {
            title = bundle.getString("displayName", "");
        }
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.pay_slip);
        }
        setTitle(title);

        loadPaySlipListData();
    }

    /**
     * Each call builds a new command from the current mOrganizationId, so a retry always asks for
     * the same organization; the results come back through onRestComplete, onRestError or
     * onRestStateChanged.
     */
    private void loadPaySlipListData() {
        ListUserPayslipsCommand cmd = new ListUserPayslipsCommand();
        cmd.setOrganizationId(mOrganizationId);

        ListUserPayslipsRequest request = new ListUserPayslipsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 本地模拟数据
     */
    private void updateLocalData() {
        mOAPaySlipProgress.loading();
        List<PayslipYearDTO> list = new ArrayList<>();
        PayslipYearDTO data;
        List<MonthPayslipDetailDTO> months;
        MonthPayslipDetailDTO month;
        for (int i = 0; i < 3; i++) {
            data = new PayslipYearDTO();
            data.setYear(String.valueOf(2018 + i));

            months = new ArrayList<>();
            for (int j = 0; j < 12; j++) {
                for (int k = 0; k < 3; k++) {
                    month = new MonthPayslipDetailDTO();
                    month.setSalaryPeriod(data.getYear() + FormatUtils.getFormatMonth(j + 1));
                    month.setPayslipDetailId((long) (i + j + k));
                    month.setCreateTime(System.currentTimeMillis() + i * 1000 * 60 * 60 * 24 * 365L + j * 1000 * 60 * 60 * 24 * 30L + k * 1000 * 60 * 60 * 24);
                    months.add(month);
                }

            }
            data.setMonthPayslipDetails(months);

            list.add(data);
        }
        updateAdapterData(list);
        mOAPaySlipProgress.loadingSuccess();
    }

    /**
     * sectionsArray keeps the server's year order and sectionsDict maps each year to its months;
     * if a year appears twice, the map keeps only the later list while the key list holds the year
     * twice, so both sections show the later rows.
     */
    private void updateAdapterData(List<PayslipYearDTO> list) {
        Map<String, List<MonthPayslipDetailDTO>> sectionsDict = new ArrayMap<>();
        List<String> sectionsArray = new ArrayList<>();
        for (PayslipYearDTO data : list) {
            String key = data.getYear();
            sectionsArray.add(key);

            List<MonthPayslipDetailDTO> value = data.getMonthPayslipDetails();
            sectionsDict.put(key, value);
        }
        mAdapter.setData(sectionsDict, sectionsArray);
    }

    private void onBack() {
        finish();
    }

    public UiProgress mOAPaySlipProgress;

    @Override
    public void onRefresh() {
        loadPaySlipListData();
    }

    /**
     * Each outcome handler below sets its UiProgress state and also stops the refresh spinner.
     */
    public void error() {
        mOAPaySlipProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
        mSrlOAPayslipRefresh.setRefreshing(false);
    }

    public void loadSuccess() {
        mOAPaySlipProgress.loadingSuccess();
        mSrlOAPayslipRefresh.setRefreshing(false);
    }

    public void loadSuccessButEmpty() {
        // The empty state gets no retry label (null), unlike the error and network-blocked states.
        mOAPaySlipProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.salary_data_empty), null);
        mSrlOAPayslipRefresh.setRefreshing(false);
    }

    public void netwrokBlock() {
        mOAPaySlipProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.net_error_wait_retry), getString(R.string.retry));
        mSrlOAPayslipRefresh.setRefreshing(false);
    }

    /**
     * All three retry callbacks follow the same steps: show loading again, then send the same
     * request.
     */
    @Override
    public void todoAfterEmpty() {
        mOAPaySlipProgress.loading();
        loadPaySlipListData();
    }

    @Override
    public void todoAfterError() {
        mOAPaySlipProgress.loading();
        loadPaySlipListData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mOAPaySlipProgress.loading();
        loadPaySlipListData();
    }

    /**
     * The toolbar home item is handled here and finishes the activity; any other item goes to the
     * base class.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBack();
                return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        error();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state is handled, and it is shown as network-blocked; every other state
        // change is ignored.
        switch (state) {
            case QUIT:
                netwrokBlock();
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on ListUserPayslipsRequest being the only request this activity sends; a
        // null or empty year list gives the empty state, and otherwise the adapter is filled
        // before success is shown.
        ListUserPayslipsRestResponse _response = (ListUserPayslipsRestResponse) response;
        List<PayslipYearDTO> list = _response.getResponse().getPayslipYears();
        if (list != null && !list.isEmpty()) {
            updateAdapterData(list);
            loadSuccess();
        } else {
            loadSuccessButEmpty();
        }
        return true;
    }

}

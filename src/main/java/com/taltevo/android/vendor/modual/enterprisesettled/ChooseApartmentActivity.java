/*
 * Lets the user pick one apartment (an address) inside a chosen building and hands it back to the
 * caller as JSON. onCreate reads the building and category ids, wires the keyword box and the
 * list, then asks mHandler for the building's apartments. Network results are appended to
 * mApartmentList, which the adapter displays. Typing filters through
 * ApartmentCache.searchApartment, keyed by the handler's API key, and replaces the list each time.
 * Tapping a row writes the item's JSON into the launch intent under "addressDTO_json" and finishes
 * with RESULT_OK.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.ApartmentCache;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.ChooseApartmentAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.techpark.expansion.EntryListLeaseIssuerApartmentsRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 选择房源位置
 */
public class ChooseApartmentActivity extends BaseFragmentActivity {

    public CleanableEditText mEtKeyword;
    public ListView mListView;
    public ChooseApartmentAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; every loader changes this same instance in place and then
     * calls notifyDataSetChanged, so it must never be reassigned.
     */
    public List<AddressDTO> mApartmentList = new ArrayList<>();
    public String mKeyword;
    public InputMethodManager mImm;
    public Long mCategoryId;

    /**
     * 跳转选择房源位置
     *
     * @param buildingId     楼栋id
     */
    public static void actionActivity(Context context, Long buildingId, Long categoryId) {
        Intent intent = new Intent(context, ChooseApartmentActivity.class);
        intent.putExtra("buildingId", buildingId);
        intent.putExtra("categoryId", categoryId);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_apartment);
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both ids arrive as Serializable Long extras and are null if the caller left them out.
        Long buildingId = (Long) getIntent().getSerializableExtra("buildingId");
        mCategoryId = (Long) getIntent().getSerializableExtra("categoryId");
        mEtKeyword = findViewById(R.id.txt_search);
        mEtKeyword.setHint("搜索");
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including deleting back to nothing, so the list re-filters
                // live; a null or empty Editable becomes "".
                mKeyword = !TextUtils.isEmpty(s) ? s.toString() : "";
                loadData(mKeyword);
            }
        });
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Only the keyboard's search action is handled; any other action returns false so
                // default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mImm != null) {
                        mImm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // Trimmed here but not in the watcher, so typing " a " and pressing search
                    // looks up "a".
                    mKeyword = mEtKeyword.getText().toString().trim();
                    // Blank or whitespace-only input shows a toast and returns false, leaving the
                    // list as the watcher last set it.
                    if (Utils.isNullString(mKeyword)) {
                        ToastManager.showToastShort(ChooseApartmentActivity.this, "请输入搜索内容");
                        return false;
                    }
                    loadData(mKeyword);
                    handled = true;
                }
                return handled;
            }
        });
        mListView = findViewById(R.id.list_view);
        // The adapter wraps mApartmentList itself, so later in-place changes show after
        // notifyDataSetChanged.
        mAdapter = new ChooseApartmentAdapter(mApartmentList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object itemAtPosition = parent.getItemAtPosition(position);
                AddressDTO addressDTO = (AddressDTO) itemAtPosition;
                String json = GsonHelper.toJson(addressDTO);
                // Because the launching intent is reused, the result carries buildingId and
                // categoryId as well as addressDTO_json.
                Intent intent = getIntent();
                intent.putExtra("addressDTO_json", json);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The fetch starts after the adapter is attached, so its response has somewhere to appear.
        mHandler.listLeaseIssuerApartments(buildingId, mCategoryId);
    }

    /**
     * Local filter that replaces the list contents with the cache matches; a null or empty match
     * clears the list.
     */
    private void loadData(String mKeyword) {
        List<AddressDTO> list = ApartmentCache.searchApartment(this, mHandler.getApiKey(), mKeyword);
        mApartmentList.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            mApartmentList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Routes requests through the activity's executeRequest and executeCancel; the progress and
     * requestForResult hooks are no-ops here.
     */
    public EnterpriseSettledHandler mHandler = new EnterpriseSettledHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, final Intent intent, final int requestCode) {
        }

        @Override
        public void onStateChanged(RestRequestBase reqeust, RestRequestBase.RestState state) {
            // Only QUIT is acted on; every other state is ignored.
            switch (state) {
                case QUIT: {
                    if (!TaltevoApp.getNetHelper().isConnected()) { // request offline, retrieve data from cache
                        List<AddressDTO> list = ApartmentCache.get(ChooseApartmentActivity.this, mHandler.getApiKey());
                        if (CollectionUtils.isNotEmpty(list)) {
                            // Cached items are appended to whatever is already shown, not swapped
                            // in.
                            mApartmentList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            return false;
        }

        @Override
        public void onComplete(RestRequestBase restRequest, RestResponseBase response) {
            onRequestComplete(restRequest, response);
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on listLeaseIssuerApartments being the only request this activity sends
        // through mHandler.
        EntryListLeaseIssuerApartmentsRestResponse restResponse = (EntryListLeaseIssuerApartmentsRestResponse) response;
        List<AddressDTO> list = restResponse.getResponse();
        // A null or empty list leaves the screen unchanged; otherwise the items are appended after
        // the current contents.
        if (CollectionUtils.isNotEmpty(list)) {
            mApartmentList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}

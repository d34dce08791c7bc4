/*
 * Shows the user's cached addresses in a list and lets them add new ones through a dialog.
 * onCreate builds the views, then the toolbar, registers a ChangeNotifier on the address cache URI
 * and loads the list. Whenever that URI is reported dirty, updateList reloads all addresses from
 * AddressCache and hands them to the adapter. An observer on the adapter switches UiProgress
 * between the list and an empty state, and it shows the add-address bar only when items exist.
 * onResume starts a DataSync run, and onDestroy removes both the observer and the notifier.
 */
package com.taltevo.android.modual.address;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.adapter.AllAddressAdapter;
import com.taltevo.android.modual.address.fragment.AddAddressFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class AllAddressActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener {
    /**
     * Sort order passed to AddressCache.getAll, ordering rows by the type column in descending
     * order.
     */
    public static final String ORDER = "type DESC";

    public FrameLayout layoutToolbar;
    public TextView tvTitle;
    public View statusBarBg;
    public View layoutAddAddress;
    public FrameLayout container;
    public RecyclerView recyclerView;
    public AllAddressAdapter adapter;
    public ChangeNotifier changeNotifier;
    public List<AddressModel> addressModels = new ArrayList<>();
    public UiProgress progress;

    public AllAddressActivity() {

    }

    /**
     * Runs when the adapter reports a full data change; the loading view started in initView stays
     * up until the first such call.
     */
    public RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (adapter.getItemCount() > 0) {
                progress.loadingSuccess();
                layoutAddAddress.setVisibility(View.VISIBLE);
            } else {
                progress.loadingSuccessButEmpty(-1, getString(R.string.address_no_address_tip), getString(R.string.address_add_address));
                layoutAddAddress.setVisibility(View.GONE);
            }

            invalidateOptionsMenu();
        }
    };

    /**
     * Must run after initView, because it uses layoutToolbar and tvTitle, which initView looks up.
     */
    private void initToolbar() {
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(layoutToolbar);
        mBaseToolbar.setShowDivide(false);
        setTitle("");

        // Falls back to the default title string when no action bar title was supplied.
        if (Utils.isNullString(mActionBarTitle)) {
            tvTitle.setText(R.string.address_auth_address);
        } else {
            tvTitle.setText(mActionBarTitle);
        }
    }

    private void initView() {
        layoutToolbar = (FrameLayout) findViewById(R.id.layout_toolbar);

        statusBarBg = findViewById(R.id.status_bar_bg);
        statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        // The status bar is made translucent in onCreate, so this view is sized to the status bar
        // height to fill the space behind it.
        ViewGroup.LayoutParams layoutParams = statusBarBg.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusBarHeight(this);
        statusBarBg.setLayoutParams(layoutParams);

        container = (FrameLayout) findViewById(R.id.container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 3dp above and below and 10dp at both sides, so neighbouring items
                // end up 6dp apart.
                outRect.top = outRect.bottom = StaticUtils.dpToPixel(3);
                outRect.left = outRect.right = StaticUtils.dpToPixel(10);
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        layoutAddAddress = findViewById(R.id.layout_add_address);

        adapter = new AllAddressAdapter(AllAddressActivity.this, addressModels);
        recyclerView.setAdapter(adapter);
        // Registered before the first updateList, so the initial load already drives the list or
        // empty state.
        adapter.registerAdapterDataObserver(adapterDataObserver);

        ImageView ivAdd = (ImageView) findViewById(R.id.iv_add);

        Drawable drawableNormal = ContextCompat.getDrawable(this, R.drawable.certification_address_new_icon);
        Drawable drawableTint = TintUtils.tintDrawable(drawableNormal, ContextCompat.getColor(this, R.color.theme));
        drawableTint.setBounds(0, 0, drawableTint.getMinimumWidth(), drawableTint.getMinimumHeight());
        ivAdd.setImageDrawable(drawableTint);

        findViewById(R.id.layout_add_address).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                AddAddressFragment.showDialog(AllAddressActivity.this);
            }
        });

        progress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterError() {

            }

            @Override
            public void todoAfterEmpty() {
                AddAddressFragment.showDialog(AllAddressActivity.this);
            }

            @Override
            public void todoAfterNetworkBlocked() {

            }
        });
        // Swaps between the recycler view and the progress states inside container; loading()
        // shows the spinner until the observer reports data.
        progress.attach(container, recyclerView);
        progress.setThemeColor(R.color.bg_white);
        progress.loading();
    }

    private void updateList() {
        // Replaces the field with a fresh list from the cache instead of filling the one the
        // adapter was built with, so setAddressModels is what gives the adapter the new data.
        addressModels = AddressCache.getAll(this, ORDER);
        adapter.setAddressModels(addressModels);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Notifications for any other URI are ignored.
        if (uri == CacheProvider.CacheUri.ADDRESS) {
            updateList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarCompat.translucentStatusBar(this, true);
        setContentView(R.layout.activity_all_address);

        initView();
        initToolbar();

        // Registered before the first load, so cache changes during startup still cause a reload.
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this).register();
        updateList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null checks cover the case where onCreate did not get far enough to create these
        // objects.
        if (null != adapter) {
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }

        if (null != changeNotifier) {
            changeNotifier.unregister();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a sync on every resume, not only when the screen is first created.
        DataSync.startService(this, 2);
    }
}

/*
 * Shows a car brand list grouped under initial letters and, on a tap, a series panel for that
 * brand. onCreate builds the list over mItems and asks mHandler for the brands.
 * mHandler.onComplete hands the answer to onRequestComplete, which sorts by initialOf, rebuilds
 * mItems with one header per letter and refreshes the adapter. A tap on an entry row calls
 * showSeries, which swaps in two fragments and shows mSeriesContainer. Back, or a
 * CategoryLoadedEvent flagged empty, hides the panel again. The activity joins AppManager and the
 * default EventBus in onCreate and leaves the bus in onDestroy.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.adapter.BrandAdapter;
import com.taltevo.android.vendor.modual.park.apply.event.CategoryLoadedEvent;
import com.taltevo.android.vendor.modual.park.apply.fragment.CategoryFragment;
import com.taltevo.android.vendor.modual.park.apply.fragment.SubCategoryFragment;
import com.taltevo.android.vendor.modual.park.model.Item;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCarSeriesResponse;
import com.taltevo.rest.parking.ListParkingCarSeriesRestResponse;
import com.taltevo.rest.parking.ParkingCarSerieDTO;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Car brand picker: brands listed under their initial letters. Picking a brand shows its series
 * (CategoryFragment) beside the models of the chosen series (SubCategoryFragment); picking a model
 * posts the brand event and closes the flow. The menu opens AddModelActivity to type them in.
 */
public class BrandActivity extends BaseFragmentActivity {

    /**
     * Rows the adapter shows. The adapter is built over this same list, so onRequestComplete edits
     * it in place and then calls notifyDataSetChanged instead of making a new adapter.
     */
    public ArrayList<Item> mItems = new ArrayList<>();
    public BrandAdapter mAdapter;
    /**
     * Panel holding both fragment containers; its visibility alone decides whether Back closes the
     * panel or the activity.
     */
    public View mSeriesContainer;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, BrandActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_activity_brand);
        // AddModelActivity and SubCategoryFragment close the whole flow through AppManager.
        AppManager.addActivity(this);
        // BaseFragmentActivity.onCreate registers it already; a second register throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mSeriesContainer = findViewById(R.id.series_container);
        ListView listView = (ListView) findViewById(R.id.list_brands);
        mAdapter = new BrandAdapter(this, R.layout.simple_list_item_text1, mItems);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                Item item = mAdapter.getItem(position);
                // Header rows are ignored; only entry rows, which carry a brand id, open the
                // series panel.
                if (item.type == Item.ITEM) {
                    showSeries(item);
                }
            }
        });
        // mHandler is set by a field initializer, so it exists before onCreate runs; the answer
        // comes back through its onComplete.
        mHandler.listParkingCarSeries(null);
    }

    @Override
    public void onDestroy() {
        // Checked like the register call, so destroying never unregisters a subscriber the bus
        // does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_add_model, Menu.NONE, R.string.park_add_model)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_model) {
            AddModelActivity.actionActivity(this);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The first Back only hides the series panel; a second Back, with the panel gone, takes
        // the default path and leaves.
        if (mSeriesContainer.getVisibility() == View.VISIBLE) {
            mSeriesContainer.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    private void showSeries(Item brand) {
        // Both containers are replaced on every tap, so picking another brand discards the old
        // fragments. commitAllowingStateLoss does not throw if the click lands after the state has
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.category_container, CategoryFragment.newInstance(brand.id))
                .replace(R.id.sub_category_container, SubCategoryFragment.newInstance(brand.text))
                .commitAllowingStateLoss();
        mSeriesContainer.setVisibility(View.VISIBLE);
    }

    /**
     * MAIN thread mode lets the handler touch the view directly; an event that is not empty
     * changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryLoadedEvent(CategoryLoadedEvent event) {
        if (event.isEmpty) {
            mSeriesContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts the brands by the pinyin of their names and puts a letter header before each group.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ListParkingCarSeriesResponse seriesResponse = ((ListParkingCarSeriesRestResponse) response).getResponse();
        if (seriesResponse == null || seriesResponse.getCarSeries() == null) {
            return;
        }
        List<ParkingCarSerieDTO> brands = new ArrayList<>(seriesResponse.getCarSeries());
        // Orders by initial letter only, not by full name. Collections.sort is stable, so brands
        // sharing a letter keep the server's order. "#" has a lower character code than "A", so
        // names filed under "#" head the list.
        Collections.sort(brands, new Comparator<ParkingCarSerieDTO>() {
            @Override
            public int compare(ParkingCarSerieDTO a, ParkingCarSerieDTO b) {
                return initialOf(a.getName()).compareTo(initialOf(b.getName()));
            }
        });
        // Cleared first, so a repeated answer replaces the rows instead of appending to them.
        mItems.clear();
        String section = null;
        for (ParkingCarSerieDTO dto : brands) {
            String initial = initialOf(dto.getName());
            // The list is sorted by this same initial, so equal initials are adjacent and each
            // letter gets exactly one header. section starts null, so the first brand always opens
            // a header. Example: initials A, A, B give header A, two entries, header B, one entry.
            if (!initial.equals(section)) {
                section = initial;
                mItems.add(new Item(Item.SECTION, section));
            }
            Item item = new Item(Item.ITEM, dto.getName());
            // Only entry rows get the id; showSeries passes it to CategoryFragment.
            item.id = dto.getId();
            mItems.add(item);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Upper-case initial of a name: the letter itself, or the first pinyin letter of a Chinese
     * character; "#" for anything else.
     */
    private static String initialOf(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        // A character with a Hanyu pinyin reading takes the first letter of its first reading;
        // when nothing comes back, c stays the character itself.
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) {
            c = pinyin[0].charAt(0);
        }
        c = Character.toUpperCase(c);
        // Anything outside A to Z after upper-casing, such as a digit, falls under "#": "9x" gives
        // "#" and "zeta" gives "Z".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /**
     * Routes ParkHandler's callbacks to this activity. Requests run through executeRequest and
     * results go to onRequestComplete. The progress dialog shows only while the request state is
     * RUNNING.
     */
    public ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {
            showProgress();
        }

        @Override
        public void progressHide() {
            hideProgress();
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            if (state == RestRequestBase.RestState.RUNNING) {
                showProgress();
            } else {
                hideProgress();
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int id) {
        }
    };
}

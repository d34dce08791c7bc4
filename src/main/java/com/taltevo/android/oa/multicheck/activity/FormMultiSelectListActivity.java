/*
 * Receives the options and the already chosen values as JSON extras, shows the options' values in
 * a multiple-choice ListView with the chosen ones checked, and on the save action returns the
 * checked values. List positions line up with mItems because the adapter's strings are built from
 * mItems in the same order. The save step relies on this when it maps checked positions back to
 * items.
 */
package com.taltevo.android.oa.multicheck.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks any number of the options of a multi-select form field. The chosen values go back as a
 * JSON string array in the "list" extra.
 */
public class FormMultiSelectListActivity extends BaseFragmentActivity {

    public static class Item {
        public String value;
        public String pinYin;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }
    }

    public ListView mListView;
    public List<Item> mItems;

    public static Intent newIntent(Context context, String title, List<Item> items, List<String> selected) {
        Intent intent = new Intent(context, FormMultiSelectListActivity.class);
        intent.putExtra("displayName", title);
        intent.putExtra("items", GsonHelper.toJson(items));
        intent.putExtra("selected", GsonHelper.toJson(selected));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_multi_select_list);
        // A null items result falls back to an empty list below, and a null selected list leaves
        // every row unchecked.
        mItems = GsonHelper.fromJson(getIntent().getStringExtra("items"), new TypeToken<List<Item>>() {}.getType());
        List<String> selected = GsonHelper.fromJson(getIntent().getStringExtra("selected"), new TypeToken<List<String>>() {}.getType());
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        List<String> values = new ArrayList<>();
        for (Item item : mItems) {
            values.add(item.getValue());
        }
        mListView = findViewById(R.id.lv_form_multi_select);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, values));
        for (int i = 0; i < values.size(); i++) {
            // Checking is by value, so with items A, B and C and selected ["C"], only position 2
            // is checked. Two items with the same value are both checked.
            mListView.setItemChecked(i, selected != null && selected.contains(values.get(i)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save action handled below has to exist in this menu.
        getMenuInflater().inflate(R.menu.menu_oa_approval_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_save) {
            List<String> chosen = new ArrayList<>();
            SparseBooleanArray checked = mListView.getCheckedItemPositions();
            for (int i = 0; i < mItems.size(); i++) {
                // Positions that were never checked are absent from the array and read as false.
                if (checked.get(i)) {
                    chosen.add(mItems.get(i).getValue());
                }
            }
            // For example, checking rows A and C yields the extra ["A","C"], in list order rather
            // than the order in which they were ticked.
            setResult(RESULT_OK, new Intent().putExtra("list", GsonHelper.toJson(chosen)));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

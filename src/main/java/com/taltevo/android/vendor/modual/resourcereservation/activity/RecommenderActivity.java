/*
 * Shows a list of recommender users decoded from a JSON string and returns the one the user taps
 * to the caller. The caller starts it through actionActivity with request code 10. onCreate parses
 * the "json" extra into rentalRecommendUsers and hands that list to RecommenderAdapter. The item
 * click then puts the chosen user's id and user name on the result intent and finishes.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.RecommenderAdapter;
import com.taltevo.rest.rentalv2.RentalRecommendUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>邀请人页面</p>
 */
public class RecommenderActivity extends BaseFragmentActivity {

    public List<RentalRecommendUser> rentalRecommendUsers = new ArrayList<>();
    public RecommenderAdapter mAdapter;
    public ListView mListView;


    /**
     * The context must be an Activity, because it is cast to one to start this screen for a
     * result; the caller should check for request code 10 in its onActivityResult.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, RecommenderActivity.class);
        intent.putExtra("json", json);
        ((Activity)context).startActivityForResult(intent, 10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommender);
        String json = getIntent().getStringExtra("json");

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<RentalRecommendUser> type, so
        // Gson builds a typed list rather than raw maps.
        Type listType = new TypeToken<List<RentalRecommendUser>>() {}.getType();
        rentalRecommendUsers = gson.fromJson(json, listType);


        mListView = (ListView) findViewById(R.id.list);
        mAdapter = new RecommenderAdapter(rentalRecommendUsers);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                RentalRecommendUser user = (RentalRecommendUser)adapterView.getItemAtPosition(position);
                // The launch intent is reused as the result, so the "json" extra travels back
                // along with "id" and "user_name".
                Intent intent = getIntent();
                intent.putExtra("id", user.getId());
                intent.putExtra("user_name", user.getUserName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }
}

package com.taltevo.android.scan.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells how to fetch a business's files on a computer: the steps, then the files with the
 * address each one downloads from. The files come in as BusinessUploadInfo JSON.
 */
public class PcDownloadStepActivity extends BaseFragmentActivity {

    public static final String KEY_JSON_STRING = "jsonString";

    public static void actionActivity(Activity activity, String json) {
        Intent intent = new Intent(activity, PcDownloadStepActivity.class);
        intent.putExtra(KEY_JSON_STRING, json);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_download_step);
        BusinessUploadInfo info = GsonHelper.fromJson(getIntent().getStringExtra(KEY_JSON_STRING), BusinessUploadInfo.class);
        List<String> rows = new ArrayList<>();
        if (info != null) {
            if (!TextUtils.isEmpty(info.getTitle())) {
                setTitle(info.getTitle());
            }
            if (info.getInfos() != null) {
                for (UploadFileInfo file : info.getInfos()) {
                    rows.add(file.getFileName() + "\n" + (file.getUrl() == null ? "" : file.getUrl()));
                }
            }
        }
        ((TextView) findViewById(R.id.tv_hint)).setText(R.string.reserve_pc_download_steps);
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}

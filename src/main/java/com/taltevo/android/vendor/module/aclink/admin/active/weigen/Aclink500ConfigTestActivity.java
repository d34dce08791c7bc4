/*
 * Builds one padded TextView in code. It lists the SN and passage from the extras and, under them,
 * each group name from a JSON list extra, numbered from one through No2Chinese.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.No2Chinese;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

/**
 * Testing a configured 500 controller: the door (SN and passage) and the groups whose codes the
 * tester may show it.
 */
public class Aclink500ConfigTestActivity extends BaseFragmentActivity {
    private static final String KEY_SN = "sn";
    private static final String KEY_DOOR_NO = "doorNo";
    private static final String KEY_GROUPS = "groups";

    /**
     * groups is a JSON array of WeigenGroupQrDTO, parsed only in onCreate.
     */
    public static void actionActivity(Context context, int sn, byte doorNo, String groups) {
        Intent intent = new Intent(context, Aclink500ConfigTestActivity.class);
        intent.putExtra(KEY_SN, sn);
        intent.putExtra(KEY_DOOR_NO, doorNo);
        intent.putExtra(KEY_GROUPS, groups);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("门禁SN号：").append(getIntent().getIntExtra(KEY_SN, 0))
                .append("\n通道：").append(getIntent().getByteExtra(KEY_DOOR_NO, (byte) 0));
        // The TypeToken supplies the full List<WeigenGroupQrDTO> type, so the elements are parsed
        // as that class.
        List<WeigenGroupQrDTO> groups = GsonHelper.fromJson(getIntent().getStringExtra(KEY_GROUPS),
                new TypeToken<List<WeigenGroupQrDTO>>() { }.getType());
        // A null parse result leaves only the SN and passage lines.
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                // Numbering starts at 1: the group at index 0 gets No2Chinese.getCnStr(1).
                text.append("\n分组").append(No2Chinese.getCnStr(i + 1)).append("：").append(groups.get(i).getGroupName());
            }
        }
        TextView view = new TextView(this);
        // 16dp in pixels; a density of 3.0 gives 48px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        setContentView(view);
        setTitle("测试");
    }
}

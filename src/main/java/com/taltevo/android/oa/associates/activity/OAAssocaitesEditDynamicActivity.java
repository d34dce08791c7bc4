/*
 * Screen for composing a moment. Callers start it through actionActivity or
 * actionActivityForResult, which both put the organization and app ids into the intent, and
 * onCreate reads them back. The publish menu item trims the text and refuses empty text with a
 * toast. Otherwise it sends a PublishMomentCommand with this activity as the callback. When the
 * publish response arrives, the activity sets its result and finishes.
 */
package com.taltevo.android.oa.associates.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.associates.rest.PublishMomentRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.PublishMomentCommand;
import com.taltevo.rest.enterprisemoment.PublishMomentRestResponse;

/**
 * Writes and publishes a moment of the associates (colleague) circle. When opened for a result
 * the new moment is handed back as JSON under "momentDto".
 */
public class OAAssocaitesEditDynamicActivity extends BaseFragmentActivity implements RestCallback {

    public EditText mEtContent;
    public long mOrganizationId;
    public long mAppId;

    public static void actionActivity(Context context, long organizationId, long appId) {
        context.startActivity(getIntent(context, organizationId, appId));
    }

    public static void actionActivityForResult(Activity activity, int requestCode, long organizationId, long appId) {
        activity.startActivityForResult(getIntent(activity, organizationId, appId), requestCode);
    }

    /**
     * Being static and taking arguments, this does not override Activity.getIntent(), so the call
     * in onCreate still reaches the activity's own intent.
     */
    private static Intent getIntent(Context context, long organizationId, long appId) {
        Intent intent = new Intent(context, OAAssocaitesEditDynamicActivity.class);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("appId", appId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_edit_dynamic);
        // Missing extras read as 0, and the keys must match the ones written in getIntent.
        mOrganizationId = getIntent().getLongExtra("organizationId", 0);
        mAppId = getIntent().getLongExtra("appId", 0);
        mEtContent = findViewById(R.id.et_oa_associates_edit_content);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_associates_edit_dynamic, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_publish) {
            publish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void publish() {
        // The text is trimmed, so text made only of spaces counts as empty and leading or trailing
        // blanks are never sent.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastManager.show(this, getString(R.string.oa_associates_content_empty));
            return;
        }
        PublishMomentCommand cmd = new PublishMomentCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setAppId(mAppId);
        cmd.setContent(content);
        PublishMomentRequest request = new PublishMomentRequest(this, cmd);
        request.setRestCallback(this);
        // request.call() is handed to the base activity's executeRequest, and the answer comes
        // back through onRestComplete.
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only a publish response ends the screen; any other response is acknowledged with true
        // and otherwise ignored.
        if (response instanceof PublishMomentRestResponse) {
            Intent data = new Intent();
            // The moment from the response is stored as JSON under momentDto. When the screen was
            // started without asking for a result, this result goes unused.
            data.putExtra("momentDto", GsonHelper.toJson(((PublishMomentRestResponse) response).getResponse()));
            setResult(RESULT_OK, data);
            finish();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}

/*
 * Lets a user write and send a text broadcast for one club and shows how many more can be sent
 * today. onCreate binds the views, then loadData reads the group id and asks the server for the
 * remaining count, which onRestComplete writes into the tips text. The send menu item checks the
 * title and content before createBroadcast runs. On success an event is posted and the screen
 * closes, while one error code shows a dialog instead.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.group.NewBroadcastEvent;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.group.CreateBroadcastRequest;
import com.taltevo.android.rest.group.GetRemainBroadcastCountRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.group.BroadcastOwnerType;
import com.taltevo.rest.group.CreateBroadcastCommand;
import com.taltevo.rest.group.GetRemainBroadcastCountCommand;
import com.taltevo.rest.group.GetRemainBroadcastCountResponse;
import com.taltevo.rest.group.GetRemainBroadcastCountRestResponse;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送广播信息
 *
 */
public class SendBroadcastActivity extends BaseFragmentActivity implements RestCallback {

    public static final String TAG = SendBroadcastActivity.class.getSimpleName();
    public TextInputLayout mTextInputLayoutTitle;
    public TextInputLayout mTextInputLayoutContent;
    public TextView mTvTips;

    public Long mGroupId;

    /**
     * groupId is stored as a Serializable extra and read back in loadData.
     */
    public static void actionActivity(Context context, Long groupId) {
        Intent intent = new Intent(context, SendBroadcastActivity.class);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_broadcast);

        // initView must run before loadData, since the count response writes into mTvTips.
        initView();
        initListener();
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_forum_create_new_topic, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The title is checked before the content, so only the first empty field gets an error and
        // nothing is sent. Both are trimmed, so text made only of spaces counts as empty.
        if (itemId == R.id.menu_forum_send) {
            String title = mTextInputLayoutTitle.getEditText().getText().toString().trim();
            String content = mTextInputLayoutContent.getEditText().getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                mTextInputLayoutTitle.setError("请输入广播标题");
                return false;
            }
            if (TextUtils.isEmpty(content)) {
                mTextInputLayoutContent.setError("请输入广播内容");
                return false;
            }
            // The broadcast is owned by the group and sent as plain text with an empty abstract.
            createBroadcast(BroadcastOwnerType.GROUP.getCode(), mGroupId, title, PostContentType.TEXT.getCode(), content, "");
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private static final int REQUEST_CREATE_BROADCAST = 117;
    private static final int REQUEST_GET_COUNT = 118;

    private void createBroadcast(String ownerType, Long ownerId, String title, String contentType,
                                 String content, String contentAbstract) {

        CreateBroadcastCommand cmd = new CreateBroadcastCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setTitle(title);
        cmd.setContentType(contentType);
        cmd.setContent(content);
        cmd.setContentAbstract(contentAbstract);
        // The community id comes from CommunityHelper, not from the caller.
        cmd.setCommunityId(CommunityHelper.getCommunityId());

        // The progress shown here is hidden in both onRestComplete and onRestError.
        showProgress();
        CreateBroadcastRequest createBroadcastRequest = new CreateBroadcastRequest(this, cmd);
        createBroadcastRequest.setId(REQUEST_CREATE_BROADCAST);
        createBroadcastRequest.setRestCallback(this);
        executeRequest(createBroadcastRequest.call());
    }

    private void getRemainBroadcastCount(Integer namespaceId, Long groupId) {
        GetRemainBroadcastCountCommand cmd = new GetRemainBroadcastCountCommand();
        cmd.setNamespaceId(namespaceId);
        cmd.setGroupId(groupId);

        // No progress is shown for this request.
        GetRemainBroadcastCountRequest getRemainBroadcastCountRequest = new GetRemainBroadcastCountRequest(this, cmd);
        getRemainBroadcastCountRequest.setId(REQUEST_GET_COUNT);
        getRemainBroadcastCountRequest.setRestCallback(this);
        executeRequest(getRemainBroadcastCountRequest.call());
    }
    private void initView() {

        mTextInputLayoutTitle = (TextInputLayout) findViewById(R.id.text_input_layout_title);
        mTextInputLayoutContent = (TextInputLayout) findViewById(R.id.text_input_layout_content);
        mTvTips = (TextView) findViewById(R.id.tv_tips);

    }

    private void initListener() {

    }

    private void loadData() {
        // mGroupId is null when the extra is missing. It is used both for the count request here
        // and later when sending.
        mGroupId = (Long) getIntent().getSerializableExtra("group_id");

        getRemainBroadcastCount(TaltevoApp.getBaseConfig().getNamespace(), mGroupId);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        switch (request.getId()) {
            case REQUEST_CREATE_BROADCAST:

                hideProgress();

                // Error code 10000 shows a dialog with the improper-words message and returns
                // true, marking the error as handled. Other errors return false.
                if (10000 == request.getErrCode()) {
                    AlertDialog dialog = new AlertDialog.Builder(SendBroadcastActivity.this)
                            .setMessage(R.string.content_contains_improper_words)
                            .setPositiveButton(R.string.forum_know, null)
                            .create();
                    dialog.show();
                    return true;
                }

                break;
        }
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_CREATE_BROADCAST:
                hideProgress();

                // The event is posted on the default EventBus before the screen closes, so
                // subscribers can react to the new broadcast.
                EventBus.getDefault().post(new NewBroadcastEvent());

                finish();
                break;

            case REQUEST_GET_COUNT:
                GetRemainBroadcastCountRestResponse getRemainBroadcastCountRestResponse = (GetRemainBroadcastCountRestResponse) response;
                GetRemainBroadcastCountResponse getRemainBroadcastCountResponse = getRemainBroadcastCountRestResponse.getResponse();
                // The remaining count goes into the tips sentence exactly as the server returned
                // it.
                mTvTips.setText("今天还可以发送" + getRemainBroadcastCountResponse.getCount() + "条广播信息");
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

}

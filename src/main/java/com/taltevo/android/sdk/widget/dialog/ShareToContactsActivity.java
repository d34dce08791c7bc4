/*
 * Relays a share item to contacts the user picks. actionActivityForResult stores the item in the
 * static mItem and starts this activity, which at once opens ContactsMultiChooseActivity. The
 * result arrives in onActivityResult. On success, a confirmation view shows for two seconds.
 * Meanwhile a pool job sends the item as a link to each picked group or user session, waits, and
 * then snapshots each session.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareToContactsActivity extends BaseFragmentActivity {
    public static final String TAG = "ShareToContactsActivity";
    /**
     * Static so the item carries from actionActivityForResult into the background job. It must be
     * set before this activity starts, and the next launch overwrites it.
     */
    public static ShareActivity.Item mItem;
    public ShareToContactsActivity mActivity;
    public View mSuccess;

    public static void actionActivityForResult(Activity activity, int requestCode, final ShareActivity.Item item) {
        // A null item only shows a toast and starts nothing, so mItem keeps any earlier value.
        if (item == null){
            ToastManager.showToastShort(activity, R.string.load_empty_data);
            return;
        }

        mItem = item;
        Intent intent = new Intent(activity, ShareToContactsActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to_contacts);
        mActivity = this;
        init();

        // onActivityResult does not check the request code, so any returning result is treated as
        // this contact pick.
        ContactsMultiChooseActivity.actionActivityForResult(mActivity, 1, null, ContactsMultiChooseActivity.Type.SHARE.getCode());
    }

    private void init() {
        initView();
        initListener();
        initData();
    }


    private void initView(){
        mSuccess = findViewById(R.id.success);
    }

    private void initListener(){
    }

    private void initData(){
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as RESULT_CANCELED, closes this activity without
        // sending anything.
        if (resultCode != RESULT_OK){
            finish();
        } else {
            mSuccess.setVisibility(View.VISIBLE);
            // The activity finishes after 2000 ms, while the job below runs separately and keeps
            // using mActivity and mItem.
            mSuccess.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
            TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Object>() {

                @Override
                public Object run(ThreadPool.JobContext jc) {
                    // Pool threads may already have a Looper, and Looper.prepare throws when one
                    // exists, hence the check.
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }
                    if (data!=null){
                        // The picker returns an ArrayList of ShareContact keyed by this class's
                        // name. A missing extra gives null, and then nothing is sent.
                        ArrayList<ShareContact> shareContacts = (ArrayList<ShareContact>) data.getSerializableExtra(ShareToContactsActivity.class.getName());
                        if (shareContacts != null){
                            ArrayList<ConversationConfig> configs = new ArrayList<>();
                            for (ShareContact item : shareContacts){
                                // Entries whose id equals the uid stored in LocalPreferences are
                                // skipped.
                                if (item.id == LocalPreferences.getUid(ModuleApplication.getContext())){
                                    continue;
                                }
                                MessageSessionManager manager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
                                MessageSession session = null;
                                // Type 2 opens a group session and type 5 a one-to-one session.
                                // Any other type leaves session null, but a config and Console are
                                // still built and sendLink still runs.
                                switch (item.type){
                                    case 2:
                                        session = manager.getGroupSession(item.id, null);
                                        break;
                                    case 5:
                                        session = manager.getUserToUserSession(item.id, null);
                                        break;
                                }

                                ConversationConfig config = new ConversationConfig();
                                config.title = "";
                                config.messageSession = session;
                                Console console = new Console(mActivity, config);
                                console.getConversation().sendLink(mItem.title, mItem.imgUrl, mItem.subContent, mItem.contentUrl);
                                configs.add(config);
                            }

                            //wait post
                            SystemClock.sleep(5000);

                            for (ConversationConfig config : configs){
                                ConversationUtils.makeMessageSnapshot(ModuleApplication.getContext(), config.messageSession);
                            }
                        }
                    }

                    return null;
                }
            }, null, false);
        }
    }


    /**
     * Serializable so a list of these can travel in an Intent extra. The id is compared with the
     * stored uid, and type picks the session kind: 2 for group, 5 for user.
     */
    public static class ShareContact implements Serializable {
        public long id;
        public int type;
    }
}

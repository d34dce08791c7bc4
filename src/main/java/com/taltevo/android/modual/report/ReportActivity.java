/*
 * Lets a signed-in user report a target by picking a reason from a list, typing a description and
 * submitting both as a FeedbackCommand. The launch methods put the feedback type, target type,
 * target id and the optional param and subject into the intent. onCreate reads these into fields,
 * binds the views, fills the reason list and sets the listeners, in that order. A row click stores
 * the matching content category, and the submit button copies all these fields into the command.
 * The REST callbacks drive the button's state and, on code 200, show a dialog whose button closes
 * the screen.
 */
package com.taltevo.android.modual.report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.rest.user.FeedbackRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.ListInScrollSupporter;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.FeedbackCommand;
import com.taltevo.rest.user.UserInfo;

public class ReportActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_TARGET_TYPE = "target_type";
    public static final String KEY_TARGET_ID = "target_id";
    public static final String KEY_TARGET_PARAM = "targetParam";
    public static final String KEY_SUBJECT = "subject";
    public static final String KEY_FEEDBACK_TYPE = "feedback_type";

    public ListView mListView;
    public CleanableEditText mEditText;
    public SubmitTextView mButton;
    public TextView tvDesc;

    public Byte targetType;
    public long postId;
    public String targetParam;
    public String subject;
    public Byte feedbackType;

    public String[] mReportItem;
    public ReportListAdapter mAdapter;
    public int contentCategory;

    /**
     * Routed entry: the extras must carry target_id as a long and feedback_type and target_type as
     * bytes, the keys parseArgument reads. The context is cast to Activity for the AUTH check, and
     * nothing is started if the check fails.
     */
    @Router(value = "report/detail", longParams = { "target_id" }, byteParams = { "feedback_type","target_type" })
    public static void actionActivity(Context context, Bundle extras){
        if(!AccessController.verify((Activity) context, Access.AUTH)){
            return;
        }
        Intent rdIntent = new Intent(context, ReportActivity.class);
        rdIntent.putExtras(extras);
        context.startActivity(rdIntent);
    }

    /**
     * The direct entries skip the AUTH check that the routed entry makes.
     */
    public static void actionActivity(Context context, Byte feedbackType, Byte targetType, long targetId) {
        Intent rdIntent = new Intent(context, ReportActivity.class);
        rdIntent.putExtra(KEY_FEEDBACK_TYPE, feedbackType);
        rdIntent.putExtra(KEY_TARGET_TYPE, targetType);
        rdIntent.putExtra(KEY_TARGET_ID, targetId);
        context.startActivity(rdIntent);
    }
    /**
     * Also passes the optional target param and subject; submit sends each one only when it is
     * non-empty.
     */
    public static void actionActivity(Context context, Byte feedbackType, Byte targetType, long targetId, String targetParam, String subject) {
        Intent rdIntent = new Intent(context, ReportActivity.class);
        rdIntent.putExtra(KEY_FEEDBACK_TYPE, feedbackType);
        rdIntent.putExtra(KEY_TARGET_TYPE, targetType);
        rdIntent.putExtra(KEY_TARGET_ID, targetId);
        rdIntent.putExtra(KEY_TARGET_PARAM, targetParam);
        rdIntent.putExtra(KEY_SUBJECT, subject);
        context.startActivity(rdIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        
        // Order matters: the fields are read before any use, the views are bound before initData
        // fills mListView, and the listeners come last because the row click reads mReportItem.
        parseArgument();
        initViews();
        initData();
        initListener();
    }

    private void parseArgument(){
        Intent intent = getIntent();
        // Missing extras default to a normal feedback with no target and a target id of 0; an id
        // of 0 is left off the command at submit.
        feedbackType = intent.getByteExtra(KEY_FEEDBACK_TYPE, ReportConstant.FEEDBACK_TYPE_NORMAL);
        targetType = intent.getByteExtra(KEY_TARGET_TYPE, ReportConstant.TARGET_TYPE_NO_TARGET);
        postId = intent.getLongExtra(KEY_TARGET_ID, 0);
        targetParam = intent.getStringExtra(KEY_TARGET_PARAM);
        subject = intent.getStringExtra(KEY_SUBJECT);
    }
    
    private void initViews(){
        mListView = (ListView) findViewById(R.id.report_lv);
        mEditText = (CleanableEditText) findViewById(R.id.report_et_content);
        mButton = (SubmitTextView) findViewById(R.id.report_button_confirm);
        tvDesc = (TextView) findViewById(R.id.textView1);
        tvDesc.setText(getString(R.string.report_notice, getString(R.string.flavor_vi)));
    }
    
    private void initData(){
        // The array's order decides which reason each row position maps to in the row click
        // listener.
        mReportItem = getResources().getStringArray(R.array.report_item);
        mAdapter = new ReportListAdapter(this, mReportItem);
        mListView.setAdapter(mAdapter);
        ListInScrollSupporter.setListViewHeightBasedOnChildren(mListView);
    }

    private void initListener(){
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mButton.setOnClickListener(mMildClickListener);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.report_button_confirm:
                    FeedbackCommand cmd = new FeedbackCommand();
                    cmd.setFeedbackType(feedbackType);
                    // 0 is the no-target default from parseArgument, so no target id is sent for
                    // it.
                    if (postId != 0) {
                        cmd.setTargetId(postId);
                    }
                    cmd.setTargetType(targetType);
                    if (!Utils.isNullString(targetParam)) {
                        cmd.setTargetParam(targetParam);
                    }
                    UserInfo user = UserCacheSupport.get(ReportActivity.this);
                    // The contact is the cached user's first phone; it is omitted when there is no
                    // user or no phone.
                    if (user != null && user.getPhones() != null && user.getPhones().size() > 0) {
                        cmd.setContact(user.getPhones().get(0));
                    }
                    // contentCategory stays 0, CONTENT_CATEGORY_OTHERS, until a row is clicked, so
                    // a submit without a choice reports under others.
                    cmd.setContentCategory((long) contentCategory);
                    if (!Utils.isNullString(subject)) {
                        cmd.setSubject(subject);
                    }
                    // The text is sent as typed, even when empty.
                    cmd.setContent(mEditText.getText().toString());

                    FeedbackRequest request = new FeedbackRequest(ReportActivity.this, cmd);
                    request.setRestCallback(ReportActivity.this);
                    // This activity is the callback, so the button state and the success dialog
                    // are handled by the three methods below.
                    executeRequest(request.call());
                    break;
                default:
                    break;
            }

        }
    };
    
    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Child view i is taken as row i, so this relies on every row being laid out as a
            // child in order; only the clicked row's check icon stays visible.
            for (int i = 0; i < mReportItem.length; i++) {
                View childView = mListView.getChildAt(i);
                ImageView mClick = (ImageView)childView.findViewById(R.id.select_item_iv);
                if(i ==position){
                    mClick.setVisibility(View.VISIBLE);
                }else{
                    mClick.setVisibility(View.INVISIBLE);
                }
            }
            // Rows 0 to 4 map to categories 11 to 15; any later row, such as row 5, falls back to
            // others (0).
            switch (position) {
                case 0:
                    contentCategory = ReportConstant.CONTENT_CATEGORY_SENSITIVE_INFO;
                    break;
                case 1:
                    contentCategory = ReportConstant.CONTENT_CATEGORY_COPYRIGHT;
                    break;
                case 2:
                    contentCategory = ReportConstant.CONTENT_CATEGORY_VIO_POR;
                    break;
                case 3:
                    contentCategory = ReportConstant.CONTENT_CATEGORY_DEFRAUD;
                    break;
                case 4:
                    contentCategory = ReportConstant.CONTENT_CATEGORY_HARASS;
                    break;
                default:
                    contentCategory = ReportConstant.CONTENT_CATEGORY_OTHERS;
                    break;
            }
            
        }
    };

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // State 1 is set on error as well, so the button ends in the same state as after
        // completion.
        mButton.updateState(1);
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mButton.updateState(1);
        // Only a response code of 200 shows the dialog; any other code just resets the button and
        // leaves the screen open.
        if (request != null && response.getErrorCode().intValue() == 200) {
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getString(R.string.report_dialog_content, getString(R.string.flavor_vi)))
                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming the dialog closes the report screen.
                            finish();
                        }
                    }).create();
            dialog.show();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (null == request) {
            return;
        }
        
        // RUNNING sets the button to state 2; DONE and QUIT set it back to 1, the value the other
        // callbacks also set.
        switch (state) {
            case RUNNING:
                mButton.updateState(2);
                break;
            case DONE:
            case QUIT:
                mButton.updateState(1);
                break;
            default:
                break;
        }
    }
}

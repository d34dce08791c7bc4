/*
 * Shows one activity attachment passed in as JSON and lets the user download it into the app's
 * files directory and then open it. onCreate runs parseArguments, initData, initViews and
 * initListeners in that order. The DTO must be parsed before the local File is built from its
 * name, and that File must be set before initViews checks whether it is already on disk. A
 * DownLoadThread does the transfer and reports through listener callbacks that update the shared
 * flags mIsDownloading, mIsDownloadFinish and mIsCanceled, which updateButton turns into the
 * button label. Leaving mid-download asks for confirmation, then interrupts the thread and deletes
 * the partial file before finishing.
 */
package com.taltevo.android.modual.activity.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.modual.activity.DownLoadThread;
import com.taltevo.android.rest.activity.DownloadActivityAttachmentRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityAttachmentDTO;
import com.taltevo.rest.activity.DownloadActivityAttachmentCommand;

import java.io.File;
import java.text.DecimalFormat;

public class ActivityAttachmentInfoActivity extends BaseFragmentActivity {

    /**
     * Intent extra key holding the attachment DTO serialized by GsonHelper.
     */
    public static final String KEY_ACTIVITYATTACHMENT = "activity_attachment";

    //data
    public ActivityAttachmentDTO mActivityAttachmentDTO;

    //download state
    public DownLoadThread mDownLoadThread;
    /**
     * True from onDownloadStart until the finish or error callback. Clicks are ignored while it is
     * set.
     */
    public boolean mIsDownloading;
    /**
     * Set only when mAttachment is non-null and on disk (initViews) or after a finished download,
     * so code that reads it may dereference mAttachment.
     */
    public boolean mIsDownloadFinish;
    /**
     * Set once the user confirms leaving during a download. It silences the failure toast from
     * then on.
     */
    public boolean mIsCanceled;

    /**
     * Created in initData and handed to DownLoadThread. The cancel path also posts its finish back
     * through it.
     */
    public Handler mHandler;

    //views
    public ImageView mIvAttachmentType;
    public TextView mTvAttachmentName;
    public Button mBtnView;

    /**
     * Local copy of the attachment. It is null when the DTO or its name is missing or yields no
     * usable file name.
     */
    public File mAttachment;

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // A click either starts a download when no local copy exists or opens the existing
            // one.
            if (v.getId() == R.id.btn_view) {
                if (mIsDownloading)
                    return;

                if (null == mAttachment || !mAttachment.exists()) {

                    if (null == mActivityAttachmentDTO || Utils.isNullString(mActivityAttachmentDTO.getContentUrl())
                            || null == mAttachment) {
                        ToastManager.show(ActivityAttachmentInfoActivity.this, R.string.invalid_url);
                        return;
                    }
                    // If the DTO had no usable name, mAttachment is null and no download starts.
                    downloadFile();

                } else {
                    viewAttachment();
                }
            }
        }
    };

    /**
     * Serializes the DTO into the intent so the screen can rebuild it in parseArguments.
     */
    public static void actionActivity(Context context, ActivityAttachmentDTO activityAttachmentDTO) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityAttachmentInfoActivity.class);
        intent.putExtra(KEY_ACTIVITYATTACHMENT, GsonHelper.toJson(activityAttachmentDTO));
        context.startActivity(intent);
    }

    /**
     * Reports one download of this attachment to the server. It is called from onDownloadStart, so
     * every started download is counted, including one retried after an error.
     */
    private void addAttachmentDownloadNumToServer() {
        if (null == mActivityAttachmentDTO) {
            return;
        }
        DownloadActivityAttachmentCommand cmd = new DownloadActivityAttachmentCommand();
        cmd.setActivityId(mActivityAttachmentDTO.getActivityId());
        cmd.setAttachmentId(mActivityAttachmentDTO.getId());
        DownloadActivityAttachmentRequest request = new DownloadActivityAttachmentRequest(this, cmd);
        executeRequest(request.call());
    }

    //确认后中断下载、删除未完成的文件并退出
    private void deleteTempFileAndFinish() {
        new AlertDialog.Builder(this).setMessage(R.string.activity_confirm_to_exit_while_downloading)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The interrupt and the file deletion run on a new thread while a progress
                        // indicator shows. finish is posted back through mHandler once they are
                        // done.
                        showProgress();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Set before interrupting so the error callback, if it fires,
                                // skips the failure toast.
                                mIsCanceled = true;
                                interruptDownloadAndDeleteFile();
                                mHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        hideProgress();
                                        finish();
                                    }
                                });
                            }
                        }).start();
                    }
                }).setNegativeButton(R.string.cancel, null).create().show();
    }

    private void downloadFile() {
        // Any earlier thread is interrupted and dropped first, so only the newest download thread
        // is kept.
        if (null != mDownLoadThread) {
            mDownLoadThread.interrupt();
            mDownLoadThread = null;
        }
        // Downloads from the DTO's content URL straight to mAttachment's absolute path. The
        // listener below keeps the flags and the button in step.
        mDownLoadThread = new DownLoadThread(mHandler, mActivityAttachmentDTO.getContentUrl(), mAttachment.getAbsolutePath(),
                new DownLoadThread.FileDownloadListener() {

                    @Override
                    public void onDownloadError() {
                        mIsDownloadFinish = false;
                        mIsDownloading = false;
                        updateButton();
                        if (!mIsCanceled) {
                            ToastManager.show(ActivityAttachmentInfoActivity.this, R.string.download_failed);
                        }
                    }

                    @Override
                    public void onDownloadFinish() {
                        mIsDownloadFinish = true;
                        mIsDownloading = false;
                        updateButton();
                        // Images open in the preview right away and this screen closes. Other
                        // files stay here, and the button now offers to open them in another app.
                        if (AttachmentUtils.isAttachmentImage(mAttachment.getName())) {
                            viewAttachment();
                            finish();
                        }
                    }

                    @Override
                    public void onDownloadStart() {
                        addAttachmentDownloadNumToServer();
                        mIsDownloading = true;
                        mIsDownloadFinish = false;
                        updateButton();
                    }
                });
        mDownLoadThread.start();
    }

    /**
     * Builds the local path from the attachment name inside FileManager's files directory. The
     * Handler is created here because downloadFile and the cancel path both use it.
     */
    private void initData() {
        mHandler = new Handler();
        if (null != mActivityAttachmentDTO && !Utils.isNullString(mActivityAttachmentDTO.getName())) {
            String fileName = attachmentFileName(mActivityAttachmentDTO.getName());
            if (null != fileName) {
                mAttachment = new File(FileManager.getFilesDir(this), fileName);
            }
        }
    }

    /**
     * Keeps only the last path segment of the name, so "docs/report.pdf" becomes "report.pdf" and
     * the file sits directly in the files directory. It returns null when that segment is empty,
     * ".", or "..", e.g. for a name of "/".
     */
    private static String attachmentFileName(String name) {
        String fileName = new File(name).getName();
        if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
            return null;
        }
        return fileName;
    }

    private void initListeners() {
        mBtnView.setOnClickListener(mMildClickListener);
    }

    private void initViews() {
        mIvAttachmentType = (ImageView) findViewById(R.id.iv_attachment_type);
        mTvAttachmentName = (TextView) findViewById(R.id.tv_attachment_name);
        mBtnView = (Button) findViewById(R.id.btn_view);
        if (null != mActivityAttachmentDTO && !Utils.isNullString(mActivityAttachmentDTO.getName())) {
            mTvAttachmentName.setText(mActivityAttachmentDTO.getName());
            mIvAttachmentType.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(mActivityAttachmentDTO.getName()));
        }
        // A file left from an earlier completed download counts as finished, so the button offers
        // to view it instead of downloading again.
        if (null != mAttachment && mAttachment.exists()) {
            mIsDownloadFinish = true;
        }
        updateButton();
    }

    private void interruptDownloadAndDeleteFile() {
        if (null != mDownLoadThread) {
            mDownLoadThread.interrupt();
            mDownLoadThread = null;
        }
        // A finished file is kept so the next visit finds it on disk. Only an incomplete one is
        // deleted.
        if (!mIsDownloadFinish) {
            if (null != mAttachment) {
                mAttachment.delete();
            }
        }
    }

    private void onBack() {
        // Confirmation is needed only while a transfer is in progress. Otherwise the screen just
        // closes.
        if (mIsDownloading && !mIsDownloadFinish) {
            deleteTempFileAndFinish();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_attachments_info);
        parseArguments();
        initData();
        initViews();
        initListeners();
    }

    @Override
    public void onDestroy() {
        // Stops a running download when the screen is destroyed.
        if (null != mDownLoadThread) {
            mDownLoadThread.interrupt();
            mDownLoadThread = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key and the toolbar home button both go through onBack, so both give the same
        // download prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        String activityAttachmentJson = intent.getStringExtra(KEY_ACTIVITYATTACHMENT);
        if (!Utils.isNullString(activityAttachmentJson)) {
            mActivityAttachmentDTO = GsonHelper.fromJson(activityAttachmentJson, ActivityAttachmentDTO.class);
        }
    }

    /**
     * Label priority is finished first, then downloading, then a download label that includes the
     * size when it is known.
     */
    private void updateButton() {
        if (mIsDownloadFinish) {
            if (AttachmentUtils.isAttachmentImage(mAttachment.getName())) {
                mBtnView.setText(R.string.view);
            } else {
                mBtnView.setText(R.string.open_with_other_apps);
            }
        } else if (mIsDownloading) {
            mBtnView.setText(R.string.downloading);
        } else {//文件尺寸单位是B，需要转换为KB。
            float fileSize = 0;
            if (mActivityAttachmentDTO != null && mActivityAttachmentDTO.getFileSize() != null) {
                // getFileSize is in bytes, and dividing by 1024 gives KB. For example, 51200 bytes
                // becomes 50 and the label reads 50K.
                fileSize = (mActivityAttachmentDTO.getFileSize())/1024;
            }
            // A missing or zero size shows the plain download label.
            if (fileSize == 0) {
                mBtnView.setText(R.string.download);
            } else if (fileSize > 1024) { //#M
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                mBtnView.setText(getString(R.string.download_with_file_size, decimalFormat.format(fileSize/(1024)) + "M"));
            } else { //#K
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                mBtnView.setText(getString(R.string.download_with_file_size, decimalFormat.format(fileSize) + "K"));
            }
        }
    }

    /**
     * Images open in the album preview; any other type is handed to FileUtils.openFile.
     */
    private void viewAttachment() {
        if (AttachmentUtils.isAttachmentImage(mAttachment.getName())) {
            Image image = new Image(mAttachment.getName(), mAttachment.getPath());
            AlbumPreviewActivity.activeActivity(this, image);
        } else {
            FileUtils.openFile(this, mAttachment);
        }
    }
}

/*
 * Downloads a file, keeps an encrypted copy in a storage cache, and then hands off to
 * FileManagerOpenFileFragment to show it. After the arguments are parsed and the views bound,
 * initData checks for the encrypted cache file. If it exists, openFile runs at once. Otherwise
 * DownloadJob runs on the shared pool and reports progress, completion and errors back through the
 * DownloadThread.FileDownloadListener methods. On completion a second pool job encrypts the plain
 * download into the cache and deletes the plain file, then openFile is posted to the main thread
 * through mHandler.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.filemanager.DownloadJob;
import com.taltevo.android.oa.filemanager.FileManagerConstants;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.oa.filemanager.utils.XorCryptUtli;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.attachment.utils.DownLoadThread;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.io.File;

public class FileManagerNotDownloadAndCanOpenFragment extends BaseFragment implements UiProgress.Callback, DownLoadThread.FileDownloadListener {

    public NetworkImageView mIvFileManagerIcon;//预览图标
    public TextView mTvFileManagerHint;
    public ProgressBar mPbFileManagerProgress;
    public LinearLayout mLlFileManagerPreview;
    public FrameLayout mFlFileManagerPreview;
    public FrameLayout mFlFileManagerContainer;
    public FrameLayout mFllFileManagerContent;
    public UiProgress mProgress;
    public boolean mDownloadPermission;

    public long mFileSize;
    public long mFileId;
    public long mCatalogId;
    public long mFileCreateTime;
    public String mFileName;
    public String mFileIconUrl;
    public String mFileUrl;
    public String mFileUri;

    /**
     * Encrypted copy that survives between visits; mFilePath is the plain download target, which
     * lives only until it is encrypted.
     */
    public String mCachePath;
    public String mFilePath;
    /**
     * Created in initData on the main thread, so runnables posted from pool threads run on the UI
     * thread.
     */
    public Handler mHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filemanager_not_download_and_can_open, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initData needs the parsed fields to build paths and the bound views
        // to show progress.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mDownloadPermission = bundle.getBoolean("download_permision");
            mFileId = bundle.getLong("file_id");
            mCatalogId = bundle.getLong("catalog_id");
            mFileName = bundle.getString("file_name");
            mFileIconUrl = bundle.getString("file_icon_url");
            mFileUrl = bundle.getString("file_url");
            mFileUri = bundle.getString("file_uri");
            mFileSize = bundle.getLong("file_size");
            mFileCreateTime = bundle.getLong("file_create_time");
        }
    }

    private void initViews() {
        mFlFileManagerContainer = findViewById(R.id.frame_filemanager_container);
        mFllFileManagerContent = findViewById(R.id.frame_filemanager_content);
        mLlFileManagerPreview = findViewById(R.id.linear_filemanager_preview);
        mIvFileManagerIcon = findViewById(R.id.iv_filemanager_icon);
        mTvFileManagerHint = findViewById(R.id.tv_filemanager_hint);
        mPbFileManagerProgress = findViewById(R.id.pb_filemanager_progress);
        mFlFileManagerPreview = findViewById(R.id.frame_filemanager_to_open);

        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFlFileManagerContainer, mFllFileManagerContent);
        mProgress.loadingSuccess();
    }

    private void initListener() {
    }

    private void initData() {
        // An empty icon URL falls back to the type image derived from the file name; otherwise the
        // generic file drawable is the placeholder.
        if (Utils.isNullString(mFileIconUrl)) {
            RequestManager.applyPortrait(mIvFileManagerIcon, FileManagerUtil.getAttachmentTypeImageResId(mFileName), mFileIconUrl);
        } else {
            RequestManager.applyPortrait(mIvFileManagerIcon, R.drawable.ic_file_other, mFileIconUrl);
        }

        // The bar starts at 1% so it isn't empty before the first onDownloadSize call.
        mTvFileManagerHint.setText("正在加载 1%");
        mPbFileManagerProgress.setMax(100);
        mPbFileManagerProgress.setProgress(1);
        mHandler = new Handler();

        // The cache key comes only from the uri, so the same uri always maps to the same encrypted
        // file.
        mCachePath = FileManagerConstants.FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_CACHE_PATH + "/" + FileManagerUtil.getKeyByUri(mFileUri);
        // baseName drops any directory part of the name, e.g. "docs/report.pdf" becomes
        // "report.pdf" directly under the external cache path.
        mFilePath = FileManagerConstants.FILE_MANAGER_EXTERNAL_CACHE_PATH + "/" + baseName(mFileName);

        // An existing cache file means an earlier download finished and was encrypted, so the
        // network is skipped.
        if (!new File(mCachePath).exists()) {
            downloads();
        } else {
            openFile();
        }
    }

    private static String baseName(String name) {
        return name == null ? null : new File(name).getName();
    }

    private void downloads() {
        // The job gets the handler, the source URL, the plain target path and this fragment as its
        // progress listener.
        DownloadJob downloadJob = new DownloadJob(mHandler, mFileUrl, mFilePath, FileManagerNotDownloadAndCanOpenFragment.this);
        FileManagerConstants.FILE_MANAGER_THREAD_POOL.submit(downloadJob);
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Called from the retry button of the error state, which restarts the whole download.
        downloads();
    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void onDownloadSize(int downloadSize, int length) {
        // The bar counts in bytes while the text shows a percentage; for example, 512 of 2048
        // gives 51200 / 2048 = 25, shown as "25%". Multiplying by 100L does the math in long, so
        // byte counts near the int limit don't overflow.
        mPbFileManagerProgress.setMax(length);
        mPbFileManagerProgress.setProgress(downloadSize);
        mTvFileManagerHint.setText("正在加载 " + String.format("%d", downloadSize * 100L / length) + "%");
    }


    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloadFinish() {
        mProgress.loadingSuccess();

        // Encryption runs off the main thread. Deleting the source leaves only the encrypted copy
        // on disk, and openFile runs after the job returns.
        FileManagerConstants.FILE_MANAGER_THREAD_POOL.submit(new ThreadPool.Job<String>() {
            @Override
            public String run(ThreadPool.JobContext jc) {
                File fileSrc = new File(mFilePath);
                File fileDst = new File(mCachePath);
                XorCryptUtli.encrypt(fileSrc, fileDst);
                fileSrc.delete();

                return mCachePath;
            }
        }, new FutureListener<String>() {
            @Override
            public void onFutureDone(Future<String> future) {
                // The future callback isn't assumed to be on the UI thread, so openFile is posted
                // through mHandler before it touches views and fragments.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        openFile();
                    }
                });
            }
        });
    }

    @Override
    public void onDownloadError() {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, "加载失败", "重新加载");
    }

    private void openFile() {
        // Skips the transaction when BaseFragment reports finishing, since this can run late from
        // a pool callback.
        if (isFinishing()) {
            return;
        }

        // The child gets the same arguments, so it derives the same mCachePath and mFilePath and
        // decrypts what was just written.
        Fragment fragment = new FileManagerOpenFileFragment();
        fragment.setArguments(getArguments());
        mLlFileManagerPreview.setVisibility(View.GONE);
        mFlFileManagerPreview.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets the commit go through even if the state has already been
        // saved when the delayed callback arrives.
        getFragmentManager().beginTransaction().add(R.id.frame_filemanager_to_open, fragment).show(fragment).commitAllowingStateLoss();
    }
}

/*
 * Shows one file's icon, name and size, downloads it, and lets the user open a temporary plain
 * copy or save a plain copy to the public downloads folder. A DownloadJob on
 * FILE_MANAGER_THREAD_POOL writes the download to mFilePath and reports back through the
 * FileDownloadListener callbacks; onDownloadFinish then uses XorCryptUtli.encrypt to write
 * mCachePath, and later views find that file and skip the download. downloadSuccess decrypts the
 * cached copy back into mFilePath on the pool and enables Open only after that job ends.
 * onDestroyView deletes mFilePath, and mViewDestroyed, guarded by the fragment's monitor, makes a
 * decrypt that finishes after the view is gone delete its own output.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.filemanager.DownloadJob;
import com.taltevo.android.oa.filemanager.FileManagerConstants;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.oa.filemanager.utils.XorCryptUtli;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.attachment.utils.DownLoadThread;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.io.File;

public class FileManagerCanDownloadAndNotOpenFragment extends BaseFragment implements DownLoadThread.FileDownloadListener{

    /**
     * Created in initData on the thread running onViewCreated; pool-thread listeners post through
     * it so that views are touched only on that thread.
     */
    public Handler mHandler;

    /**
     * Plain copy in the external cache folder, named by getLocalFileName; the download writes
     * here, decyptFile rewrites it, and onDestroyView deletes it.
     */
    public String mFilePath;
    /**
     * Encrypted copy named by FileManagerUtil.getKeyByUri(mFileUri), so two fragments for the same
     * URI share one cache entry; whether it exists decides if initData skips the download.
     */
    public String mCachePath;

    public LinearLayout mLlFileManagerContent;
    public NetworkImageView mIvFileManagerIcon;
    public TextView mTvFileManagerName;
    public TextView mTvFileManagerSize;
    public LinearLayout mLlFileManagerDownload;
    public TextView mTvFileManagerDownloadHint;
    public TextView mTvFileManagerDownloadOpen;
    public TextView mTvFileManagerSave;
    public LinearLayout mLlFileManagerLoading;
    public TextView mTvFileManagerLoadingHint;
    public ProgressBar mPbFileManagerLoadingProgress;
    public LinearLayout mLlFileManagerFailure;
    public TextView mTvFileManagerFailureHint;
    public TextView mTvFileManagerFailureRetry;

    public long mFileId;
    public long mCatalogId;
    public String mFileName;
    public String mFileIconUrl;
    public String mFileUrl;
    public long mFileSize;
    public long mFileCreateTime;
    public String mFileUri;
    public boolean mDownloadPermission;
    /**
     * Read and written only under the fragment's monitor, so the decrypt job's check and
     * onDestroyView's delete cannot interleave.
     */
    private boolean mViewDestroyed;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filemanager_can_download_and_not_open, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // In every order the file ends up removed: if the decrypt job checks first, this delete
        // follows it; if this runs first, the job sees the flag and deletes whatever it wrote
        // afterwards.
        synchronized (this) {
            mViewDestroyed = true;
            File file = new File(mFilePath);
            if(file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        synchronized (this) {
            mViewDestroyed = false;
        }
        // Order matters: parseArgument fills the fields that initData reads, and initViews binds
        // the views that initData writes to.
        parseArgument();
        initViews();
        initLisnter();
        initData();
    }

    private void initLisnter() {

    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            // The key is spelled "download_permision", and callers must use that exact spelling;
            // missing keys leave the defaults, false or 0.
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
        mLlFileManagerContent = (LinearLayout) this.findViewById(R.id.linear_filemanager_content);
        mIvFileManagerIcon = (NetworkImageView) this.findViewById(R.id.iv_filemanager_icon);
        mTvFileManagerName = (TextView) this.findViewById(R.id.tv_filemanager_name);
        mTvFileManagerSize = (TextView) this.findViewById(R.id.tv_filemanager_size);
        mLlFileManagerDownload = (LinearLayout) this.findViewById(R.id.linear_filemanager_download);
        mTvFileManagerDownloadHint = (TextView) this.findViewById(R.id.tv_filemanager_download_hint);
        mTvFileManagerDownloadOpen = (TextView) this.findViewById(R.id.tv_filemanager_download_open);
        mTvFileManagerSave = (TextView) this.findViewById(R.id.tv_filemanager_save);
        mLlFileManagerLoading = (LinearLayout) this.findViewById(R.id.linear_filemanager_loading);
        mTvFileManagerLoadingHint = (TextView) this.findViewById(R.id.tv_filemanager_loading_hint);
        mPbFileManagerLoadingProgress = (ProgressBar) this.findViewById(R.id.pb_filemanager_loading_progress);
        mLlFileManagerFailure = (LinearLayout) this.findViewById(R.id.linear_filemanager_failure);
        mTvFileManagerFailureHint = (TextView) this.findViewById(R.id.tv_filemanager_failure_hint);
        mTvFileManagerFailureRetry = (TextView) this.findViewById(R.id.tv_filemanager_failure_retry);
    }

    private void initData() {
        // Starts the bar at 1 of 100 so it shows some progress before the first onDownloadSize
        // callback replaces the max and value.
        mTvFileManagerLoadingHint.setText("正在下载 1%");
        mPbFileManagerLoadingProgress.setMax(100);
        mPbFileManagerLoadingProgress.setProgress(1);
        if(Utils.isNullString(mFileIconUrl)) {
            RequestManager.applyPortrait(mIvFileManagerIcon, FileManagerUtil.getAttachmentTypeImageResId(mFileName), mFileIconUrl);
        } else {
            RequestManager.applyPortrait(mIvFileManagerIcon, R.drawable.ic_file_other, mFileIconUrl);
        }
        mTvFileManagerName.setText(mFileName);
        mTvFileManagerSize.setText(FileManagerUtil.formatSize(mFileSize));

        // Both paths depend on the parsed arguments, so this must run after parseArgument.
        mHandler = new Handler();
        mFilePath = FileManagerConstants.FILE_MANAGER_EXTERNAL_CACHE_PATH
                + "/"
                + getLocalFileName();
        mCachePath = FileManagerConstants.FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_CACHE_PATH
                + "/"
                + FileManagerUtil.getKeyByUri(mFileUri);
        // A cached encrypted copy means the file was fully downloaded before, so the fragment goes
        // straight to the open/save panel; otherwise it shows the retry panel, and the download
        // only starts when the user taps it.
        File file = new File(mCachePath);
        if(file.exists()) {
            downloadSuccess();
        } else {
            downloadUI();
        }
    }

    public void onDownloadStart() {
        mPbFileManagerLoadingProgress.setMax(0);
        mPbFileManagerLoadingProgress.setProgress(0);
    }

    /**
     * size is the total and length is the amount done; the 100L makes the product a long, e.g.
     * 52,428,800 of 104,857,600 gives 5,242,880,000 / 104,857,600 = 50, where an int product would
     * overflow.
     */
    public void onDownloadSize(int length, int size) {
        mPbFileManagerLoadingProgress.setMax(size);
        mPbFileManagerLoadingProgress.setProgress(length);
        mTvFileManagerLoadingHint.setText("正在下载 " + String.format("%d", length *100L / size) + "%");
    }

    /**
     * The listener fires on a pool thread, so the panel switch is posted through mHandler;
     * downloadSuccess then starts a decrypt back into mFilePath for opening.
     */
    public void onDownloadFinish() {
        // Encrypt the downloaded file into the cache, then show the download UI
        FileManagerConstants.FILE_MANAGER_THREAD_POOL.submit(new ThreadPool.Job<String>() {


            @Override
            public String run(ThreadPool.JobContext jc) {
                XorCryptUtli.encrypt(new File(mFilePath), new File(mCachePath));
                return mCachePath;
            }
        }, new FutureListener<String>() {
            @Override
            public void onFutureDone(Future<String> future) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadSuccess();
                    }
                });
            }
        });
    }

    /**
     * Goes back to the retry panel, so the user can start download again.
     */
    public void onDownloadError() {
        ToastManager.show(getContext(), "下载失败");
        downloadUI();
    }

    /**
     * Open stays disabled until decyptFile's job ends, so FileManagerUtil.openFile is not handed a
     * half-written mFilePath; Save reads mCachePath directly and needs no wait.
     */
    private void downloadSuccess() {
        mTvFileManagerDownloadOpen.setEnabled(false);
        decyptFile();
        mLlFileManagerDownload.setVisibility(View.VISIBLE);
        mLlFileManagerLoading.setVisibility(View.INVISIBLE);
        mLlFileManagerFailure.setVisibility(View.INVISIBLE);
        mTvFileManagerDownloadOpen.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                FragmentActivity activity = getActivity();
                if(activity != null) {
                    FileManagerUtil.openFile(activity, new File(mFilePath));
                }
            }
        });
        mTvFileManagerSave.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                saveInPhone();
            }
        });
    }

    /**
     * Decrypts on the calling main thread straight from the encrypted cache into the downloads
     * folder, then broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE so the media scanner indexes the new
     * file; the toast depends on decrypt's boolean result.
     */
    private void saveInPhone() {
        String fileEncryptPath = mCachePath;
        String fileDecryptPath = FileManagerConstants.FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_DOWNLOADS_PATH + "/" + getLocalFileName();
        File file = new File(fileEncryptPath);
        File file1 = new File(fileDecryptPath);
        if(XorCryptUtli.decrypt(file, file1)) {
            Intent intent =  new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file1));
            getContext().sendBroadcast(intent);
            ToastManager.show(getContext(), "已保存至手机 " + FileManagerConstants.FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_DOWNLOADS_PATH);
        } else {
            ToastManager.show(getContext(), "保存失败");
        }
    }

    /**
     * getName keeps only the last path segment, e.g. "a/b/report.pdf" becomes "report.pdf", so a
     * name cannot point into another folder; "." and ".." are replaced by the id, e.g. "../.."
     * gives ".." and then "42".
     */
    private String getLocalFileName() {
        if(mFileName == null) {
            return null;
        }
        String name = new File(mFileName).getName();
        if(".".equals(name) || "..".equals(name)) {
            return String.valueOf(mFileId);
        }
        return name;
    }

    /**
     * The job runs on the pool, and its listener posts the enable step back through mHandler; it
     * is started from every downloadSuccess call, including the one after the encrypt step.
     */
    private void decyptFile() {
        FileManagerConstants.FILE_MANAGER_THREAD_POOL.submit(new ThreadPool.Job<String>() {

            @Override
            public String run(ThreadPool.JobContext jc) {
                File file = new File(mFilePath);
                XorCryptUtli.decrypt(new File(mCachePath), file);
                // The delete check runs after decrypt, under the same lock as onDestroyView, so a
                // file written after the view was destroyed is not left on disk.
                synchronized (FileManagerCanDownloadAndNotOpenFragment.this) {
                    if (mViewDestroyed) {
                        file.delete();
                    }
                }
                return null;
            }

        }, new FutureListener<String>() {
            @Override
            public void onFutureDone(Future<String> future) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mTvFileManagerDownloadOpen.setEnabled(true);
                    }
                });
            }
        });
    }

    /**
     * Shown when there is no cached copy and after a failed download; the retry button is the only
     * way into download.
     */
    public void downloadUI() {
        mLlFileManagerDownload.setVisibility(View.INVISIBLE);
        mLlFileManagerLoading.setVisibility(View.INVISIBLE);
        mLlFileManagerFailure.setVisibility(View.VISIBLE);
        mTvFileManagerFailureRetry.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                download();
            }
        });
    }

    /**
     * The loading panel is shown before submitting, so progress callbacks update a visible bar;
     * DownloadJob gets mHandler, the URL, the target mFilePath and this fragment as its listener.
     */
    private void download() {
        mLlFileManagerDownload.setVisibility(View.INVISIBLE);
        mLlFileManagerLoading.setVisibility(View.VISIBLE);
        mLlFileManagerFailure.setVisibility(View.INVISIBLE);
        FileManagerConstants.FILE_MANAGER_THREAD_POOL.submit(new DownloadJob(mHandler, mFileUrl, mFilePath, this));
    }

}

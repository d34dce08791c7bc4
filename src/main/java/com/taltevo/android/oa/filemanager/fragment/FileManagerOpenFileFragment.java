/*
 * Decrypts the cached file to a plain temporary path and opens it in a viewer fragment chosen by
 * FileManagerUtil. The fragment is both the pool job and its own listener: run() decrypts on a
 * pool thread, and onFutureDone posts a delayed runnable that adds the viewer into
 * frame_filemanager_preview. mViewDestroyed, guarded by the fragment's monitor, ties run() to
 * onDestroyView so the plain file is removed even when the view goes away mid-decrypt. The viewer
 * can call finishActivity to choose whether destroy deletes that plain copy.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.filemanager.FileManagerConstants;
import com.taltevo.android.oa.filemanager.utils.FileManagerOpenListener;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.oa.filemanager.utils.XorCryptUtli;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.io.File;

public class FileManagerOpenFileFragment extends BaseFragment implements FutureListener<String>, ThreadPool.Job<String>, FileManagerOpenListener {

    public LinearLayout mLlFileManagerLoading;
    public NetworkImageView mIvFileManagerIcon;//预览图标
    public ImageView mIvFileManagerLoading;
    public TextView mTvFileManagerHint;
    public ProgressBar mPbFileManagerProgress;
    public FrameLayout mFlFileManagerPreview;
    public boolean mDownloadPermission;

    public long mFileSize;
    public long mFileId;
    public long mCatalogId;
    public long mFileCreateTime;
    public String mFileName;
    public String mFileIconUrl;
    public String mFileUrl;
    public String mFileUri;

    public String mCachePath;
    public String mFilePath;
    public Handler mHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filemanager_open_file, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resets under the same lock run() reads, so a view created again doesn't have its fresh
        // decrypt thrown away.
        synchronized (this) {
            mViewDestroyed = false;
        }
        parseArgument();
        initViews();
        initListener();
        initData();
        // Set again to true on every view creation, undoing a false left by an earlier
        // finishActivity call.
        destroyNeedDelFile = true;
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
        mLlFileManagerLoading = findViewById(R.id.linear_filemanger_loading);
        mIvFileManagerIcon = findViewById(R.id.iv_filemanager_icon);
        mIvFileManagerLoading = findViewById(R.id.iv_filemanager_loading);
        mTvFileManagerHint = findViewById(R.id.tv_filemanger_hint);
        mPbFileManagerProgress = findViewById(R.id.pb_filemanager_progress);
        mFlFileManagerPreview = findViewById(R.id.frame_filemanager_preview);

        // A rotating spinner; the linear interpolator keeps the speed constant instead of easing
        // at each turn.
        Animation mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimation.setInterpolator(lin);
        mIvFileManagerLoading.startAnimation(mAnimation);
    }

    private void initListener() {
    }

    private void initData() {
        mHandler = new Handler();
        if (Utils.isNullString(mFileIconUrl)) {
            RequestManager.applyPortrait(mIvFileManagerIcon, FileManagerUtil.getAttachmentTypeImageResId(mFileName), mFileIconUrl);
        } else {
            RequestManager.applyPortrait(mIvFileManagerIcon, R.drawable.ic_file_other, mFileIconUrl);
        }

        // These are the same formulas as in the downloading fragment, so run() reads exactly the
        // encrypted file that fragment wrote.
        mCachePath = FileManagerConstants.FILE_MANAGER_EXTERNAL_STORAGE_DIRECTORY_CACHE_PATH + "/" + FileManagerUtil.getKeyByUri(mFileUri);
        mFilePath = FileManagerConstants.FILE_MANAGER_EXTERNAL_CACHE_PATH + "/" + baseName(mFileName);

        // Passing this twice makes the fragment both the job (run) and the listener
        // (onFutureDone).
        FileManagerConstants.FILE_MANAGER_THREAD_POOL.submit(FileManagerOpenFileFragment.this, this);
    }

    private static String baseName(String name) {
        return name == null ? null : new File(name).getName();
    }

    @Override
    public void onFutureDone(Future<String> futureFilePath) {
        // The open is deferred by 1000 ms and runs on the main thread through mHandler, created in
        // initData.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String openFilePath = futureFilePath.get();

                // An empty result means decryption failed or the view was destroyed, so no viewer
                // is added.
                if (!Utils.isNullString(openFilePath)) {
                    // This fragment is passed as the FileManagerOpenListener, so the viewer can
                    // call finishActivity, success, failure or unsupport.
                    Fragment fragment = FileManagerUtil.newInstanceOpenFragment(getContext(), openFilePath, mFileName, FileManagerOpenFileFragment.this);
                    FragmentManager fragmentManager = getFragmentManager();
                    if (null == fragment || null == fragmentManager) {
                        return;
                    }

                    // The viewer keeps its own arguments, and this fragment's arguments are added
                    // over them; putAll overwrites any key that collides.
                    Bundle bundle = fragment.getArguments();
                    if (null == bundle) {
                        bundle = new Bundle();
                    }
                    bundle.putAll(getArguments());
                    fragment.setArguments(bundle);

                    fragmentManager.beginTransaction()
                            .add(R.id.frame_filemanager_preview, fragment)
                            .show(fragment)
                            .commitAllowingStateLoss();

                    mFlFileManagerPreview.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);
    }

    @Override
    public void finishActivity(boolean destroyNeedDelFile) {
        // Stored before finishing so that onDestroyView, which runs as the activity is torn down,
        // uses the viewer's choice.
        this.destroyNeedDelFile = destroyNeedDelFile;
        // Finishing is skipped when the fragment is detached or the activity is already on its way
        // out.
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public void success() {
    }

    @Override
    public void failure() {
    }

    @Override
    public void unsupport() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This shares the lock with run(). If destroy comes first, run() sees the flag after
        // decrypting and deletes its own output. If run() returned first, the file is deleted
        // here.
        synchronized (this) {
            mViewDestroyed = true;
            if (destroyNeedDelFile) {
                File tmpFile = new File(mFilePath);
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
            }
        }
    }

    @Override
    public String run(ThreadPool.JobContext jc) {
        // This is the reverse direction of the download fragment: the cache is the source and the
        // plain path the destination.
        File fileSrc = new File(mCachePath);
        File fileDst = new File(mFilePath);

        // Decryption runs outside the lock so onDestroyView isn't blocked for its whole length.
        boolean decrypted = XorCryptUtli.decrypt(fileSrc, fileDst);
        synchronized (this) {
            if (mViewDestroyed) {
                if (destroyNeedDelFile && fileDst.exists()) {
                    fileDst.delete();
                }
                return null;
            }
        }
        // A failed decrypt returns null, which onFutureDone treats as nothing to open.
        if (decrypted) {
            return mFilePath;
        }
        return null;
    }

    /**
     * Decides whether onDestroyView and run() remove the plain copy; finishActivity can clear it.
     */
    public boolean destroyNeedDelFile = true;

    /**
     * Read and written only while holding the fragment's monitor, from both the pool thread and
     * the main thread.
     */
    private boolean mViewDestroyed;
}

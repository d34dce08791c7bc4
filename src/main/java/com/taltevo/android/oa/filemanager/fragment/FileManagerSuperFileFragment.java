package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.filemanager.widget.SuperFileView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.io.File;

public class FileManagerSuperFileFragment extends BaseFragment implements UiProgress.Callback {
    public static final String TAG = "FileManagerSuperFileFragment";

    public SuperFileView mSuperFileView;
    public UiProgress mProgress;
    public FrameLayout mFlConatiner;
    public String filePath;
    /**
     * True only between onStart and onStop; the async X5 callback checks it before calling show().
     */
    public boolean isShowFileView;

    /**
     * This is the only path that sets the "path" argument that onViewCreated reads without a null
     * check.
     */
    public static FileManagerSuperFileFragment newInstance(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        FileManagerSuperFileFragment fileManagerSuperFileFragment = new FileManagerSuperFileFragment();
        fileManagerSuperFileFragment.setArguments(bundle);
        return fileManagerSuperFileFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_filemanager_super_file, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        filePath = arguments.getString("path");
        init();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSuperFileView != null) {
            // Stops the viewer when the view is torn down, so it doesn't keep displaying into a
            // dead hierarchy.
            mSuperFileView.onStopDisplay();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isShowFileView = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isShowFileView = false;
    }

    /**
     * 初始化
     */
    public void init() {
        // The title is set only when the path is an existing regular file; the viewer is still set
        // up either way.
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            String fileName = file.getName();
            setTitle(fileName);
        }
        mFlConatiner = findViewById(R.id.fl_container);
        mSuperFileView = findViewById(R.id.filemanager_sfv_superfileview);
        mProgress = new UiProgress(getContext(), this);
        // The overlay is attached to the container with no separate content view.
        mProgress.attach(mFlConatiner, null);
        mSuperFileView.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {

            // Holds the last of the three handled actions and is used to ignore a late 19 once 12
            // has arrived.
            public int code;
            @Override
            public void onCallBackAction(Integer action, Object object, Object object2) {
                // Example: 5045 shows loading, and a 19 then schedules viewerError one second
                // later. If 12 arrives within that second, the pending error is cancelled and
                // success is shown. If 12 came first, a later 19 is ignored.
                if(action != null && action == 5045){
                    code = action;
                    //加载中
                    mProgress.loading();
                }
                if(code != 12 && action != null && action == 19){
                    code = action;
                    //加载失败
                    mSuperFileView.postDelayed(viewerError,1000);
                }
                if(action != null && action == 12){
                    code = action;
                    mSuperFileView.removeCallbacks(viewerError);
                    mProgress.loadingSuccess();
                }
            }

            @Override
            public void onGetFilePath(SuperFileView mSuperFileView2) {
                getFilePathAndShowFile(mSuperFileView2);
            }
        });
        // Reapplied on every global layout, so the long-press block also holds after the viewer
        // rebuilds its views.
        mSuperFileView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSuperFileView.setLongClickable(false);
                mSuperFileView.setOnLongClickListener(mOnLongClickListener);
            }
        });
        // Runs each layout pass, so children added later are also hidden and given a transparent
        // background.
        mSuperFileView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                controlView(mSuperFileView);
            }
        });
        checkX5CodeInited();
    }


    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        checkX5CodeInited();
    }


    @Override
    public void todoAfterNetworkBlocked() {

    }


    /**
     * Returning true consumes the long press, so no further long-click handling happens on the
     * viewer.
     */
    public View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    };

    /**
     * Posted on mSuperFileView so action 12 can cancel it with removeCallbacks; the error has no
     * retry button.
     */
    public Runnable viewerError = new Runnable() {
        @Override
        public void run() {
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon,"文件无法预览",null);
        }
    };

    private void checkX5CodeInited() {
        //先判断当前X5内核是否已经初始化完成
        if (QbSdk.isTbsCoreInited()){
            loadingSuc();
            mSuperFileView.show();
        } else {
            loading("初始化X5内核中...");

            //初始化X5环境,允许在非wifi条件下下载内核
            try {
                // Allows the core to download over mobile data rather than only on Wi-Fi.
                QbSdk.setDownloadWithoutWifi(true);
                QbSdk.initX5Environment(getContext(), new QbSdk.PreInitCallback() {

                    @Override
                    public void onCoreInitFinished() {

                    }

                    @Override
                    public void onViewInitFinished(boolean isX5Core) {
                        if(isX5Core){
                            loadingSuc();
                            // The callback can arrive after the view is gone or the fragment has
                            // stopped, so both are checked before show().
                            if (mSuperFileView != null && isShowFileView) {
                                mSuperFileView.show();
                            }
                        }else{
                            loadingError();
                        }
                    }
                });
                // Each download and install stage keeps the loading state showing until
                // onViewInitFinished reports the outcome.
                QbSdk.setTbsListener(new TbsListener() {
                    @Override
                    public void onDownloadFinish(int i) {
                        //下载完成监听
                        loading("下载完成,安装中...");
                    }

                    @Override
                    public void onInstallFinish(int i) {
                        //安装完成监听
                        loading("安装完成");
                    }

                    @Override
                    public void onDownloadProgress(int i) {
                        //下载进度监听
                        loading("正在下载中...");
                    }
                });
            } catch (Exception e) {
            }
        }
    }


    private void loading(String text) {
        // mProgress is null until init has run, so the state helpers do nothing before that.
        if(mProgress != null){
            mProgress.loading();
        }
    }


    private void loadingError() {
        if(mProgress != null){
            mProgress.error(R.drawable.uikit_blankpage_error_interface_icon,"腾讯X5内核初始化失败","重试");
        }
    }


    private void loadingSuc() {
        if(mProgress != null){
            mProgress.loadingSuccess();
        }
    }


    private void getFilePathAndShowFile(SuperFileView mSuperFileView2) {
        //直接显示path中的文件
        mSuperFileView2.displayFile(new File(filePath));
    }


    /**
     * Walks the tree depth-first, recursing into a child group before checking that child itself.
     */
    private void controlView(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                controlView((ViewGroup)childAt);
            }
            // Children whose runtime class name matches either listed name are hidden; the match
            // is on the exact name string.
            if("com.tencent.mtt.external.reader.internal.menuConfig.MenuView".equals(childAt.getClass().getName())){
                childAt.setVisibility(View.GONE);
            }
            if("com.tencent.mtt.external.reader.internal.QBSelectView".equals(childAt.getClass().getName())){
                childAt.setVisibility(View.GONE);
            }
            // Every descendant, hidden or not, gets a transparent background.
            childAt.setBackgroundResource(R.color.bg_transparent);
        }
    }
}

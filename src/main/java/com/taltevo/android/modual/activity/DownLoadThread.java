/*
 * Downloads one URL to a local path on its own thread and reports progress to a listener. Each
 * report is posted to the given Handler, so the listener runs on that Handler's thread, first
 * start and then either finish or error. A failed download has any partial file at the save path
 * removed before the error is reported.
 */
package com.taltevo.android.modual.activity;

import android.os.Handler;

import com.taltevo.android.utils.FileUtils;

import java.io.File;

/**
 * 文件下载
 */
public class DownLoadThread extends Thread {

	public interface FileDownloadListener {
		void onDownloadStart();
		void onDownloadFinish();
		void onDownloadError();
	}

	/**
	 * The handler must be non-null: each notify call posts through it without a check.
	 */
	public Handler mHandler;
	public FileDownloadListener mFileDownloadListener;
	public String mDownloadUrl;
	public String mLocalSavePath;

	public DownLoadThread(Handler handler, String downLoadUrl, String localSavePath, FileDownloadListener fileDownloadListener) {
		mHandler = handler;
		mDownloadUrl = downLoadUrl;
		mLocalSavePath = localSavePath;
		mFileDownloadListener = fileDownloadListener;
	}

	private void notifyDownloadStart() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// The listener is checked inside the posted runnable, so it may be null and still
				// be read when the message runs.
				if(mFileDownloadListener != null) {
					mFileDownloadListener.onDownloadStart();
				}
			}
		});
	}

	private void notifyDownloadFinish() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if(mFileDownloadListener != null) {
					mFileDownloadListener.onDownloadFinish();
				}
			}
		});
	}

	private void notifyDownloadError() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if(mFileDownloadListener != null) {
					mFileDownloadListener.onDownloadError();
				}
			}
		});
	}

	@Override
	public void run() {
		notifyDownloadStart();
		// Blocks this worker thread until FileUtils finishes and returns success or failure.
		boolean isSuccess = FileUtils.downLoadFile(mDownloadUrl, mLocalSavePath);
		if(isSuccess) {//下载成功
			notifyDownloadFinish();
		} else {
			//若文件错误，就将其删除
			File file = new File(mLocalSavePath);
			// Removes whatever was written on failure, so a broken file is not left at the save
			// path.
			if(file.exists()) {
				file.delete();
			}
			notifyDownloadError();
		}
	}

}

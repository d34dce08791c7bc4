/*
 * Downloads one HTTP resource to a local file as a thread-pool job and reports progress through a
 * listener. run() posts a start notice, calls downLoadFile synchronously on the pool thread, then
 * posts finish or, after deleting the partial file, error. downLoadFile first probes with a
 * one-byte Range request: if the server sends no Content-Range, the whole body is read from that
 * probe; otherwise the file is fetched in up to 100 sequential byte ranges with retries. Every
 * listener call is posted to mHandler, so callbacks run on that handler's thread in posting order.
 */
package com.taltevo.android.oa.filemanager;

import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.vendor.modual.attachment.utils.DownLoadThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadJob implements ThreadPool.Job<Object> {
    public static final String TAG = DownloadJob.class.getSimpleName();
    public String mDownloadUrl;
    /**
     * Must be non-null: every notify method calls post on it unconditionally.
     */
    public Handler mHandler;
    public DownLoadThread.FileDownloadListener mFileDownloadListener;
    public String mLocalSavePath;

    public DownloadJob(Handler handler, String downloadUrl, String mlocalSavePath, DownLoadThread.FileDownloadListener fileDownloadListener) {
        this.mHandler = handler;
        this.mDownloadUrl = downloadUrl;
        this.mLocalSavePath =mlocalSavePath;
        this.mFileDownloadListener = fileDownloadListener;
    }

    /**
     * Posting keeps listener calls off the pool thread; with a null listener each notice does
     * nothing.
     */
    private void notifyDownloadError(){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFileDownloadListener != null){
                    mFileDownloadListener.onDownloadError();
                }
            }
        });
    }
    private void notifyDownloadFinish(){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFileDownloadListener != null){
                    mFileDownloadListener.onDownloadFinish();
                }
            }
        });
    }
    /**
     * The counts are captured as final values so the posted Runnable reports this moment's
     * progress, not a later one.
     */
    private void notifyDownloadLength(final int loadedLength, final int totalLength){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFileDownloadListener != null){
                    mFileDownloadListener.onDownloadSize(loadedLength,totalLength);
                }
            }
        });
    }
    private void notifyDownloadStart(){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFileDownloadListener != null){
                    mFileDownloadListener.onDownloadStart();
                }
            }
        });
    }

    /**
     * 下載文件. 包括http 协议所有文件,包括图片(jpg,bmp,gif),xml txt等文本文件
     * @param strPath
     *          - 下載路径
     * @param localSavePath
     *          - 下载文件保存路径
     */
    public boolean  downLoadFile(String strPath, String localSavePath){
        ELog.d(TAG,"downLoadFile " + strPath);
        FileOutputStream fos = null;
        try {
            // if has sdcard
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                //download
                File file = new File(localSavePath);
                //crate file parent path
                file.getParentFile().mkdirs();
                // mkdirs returns false when the folder already exists, so success is judged by
                // existence instead.
                if(!file.getParentFile().exists()){
                    return false;
                }
                // createNewFile leaves an existing file as it is; the FileOutputStream opened
                // later truncates it before writing.
                file.createNewFile();
                URL url = new URL(strPath);

                // check url support Partial Content 
                HttpURLConnection connectionSizePartBegin = (HttpURLConnection) url
                        .openConnection();
                // Asking for only byte 0 shows whether the server honours ranges: a Content-Range
                // reply also carries the total size after the slash, e.g. bytes 0-0/12345.
                connectionSizePartBegin.setRequestProperty("Range",
                        "bytes=0-0");
                connectionSizePartBegin.connect();
                String sContentRange = connectionSizePartBegin
                        .getHeaderField("Content-Range");

                // old strategy
                if (TextUtils.isEmpty(sContentRange)) {
                    long fileSize = -1;
                    // Here the server ignored the range, so the probe connection's body is the
                    // full file and is streamed from it directly.
                    if (connectionSizePartBegin.getResponseCode() == 200) {
                        // get file size
                        fileSize = connectionSizePartBegin.getContentLength();
                        fos = new FileOutputStream(file);
                        byte[] buffer = new byte[8192];
                        int loadedLength  = 0;
                        InputStream is = connectionSizePartBegin.getInputStream();
                        int len;
                        while ((len = is.read(buffer)) > 0) {

                            fos.write(buffer, 0, len);
                            loadedLength  += len;
                            // Progress is posted after each read of up to 8192 bytes.
                            notifyDownloadLength(loadedLength , (int)fileSize);
                        }
                        is.close();
                        fos.close();
                        connectionSizePartBegin.disconnect();
                        SystemClock.sleep(500); 
                        return true;
                    }
                    // A non-200 answer without Content-Range counts as a failure.
                    connectionSizePartBegin.disconnect();
                    return false;

                } else {
                    // get file total size
                    int fileSize = Integer.parseInt(sContentRange.substring(
                            sContentRange.lastIndexOf("/") + 1,
                            sContentRange.length()));
                    // The probe is closed once the total is read; each range below opens its own
                    // connection.
                    connectionSizePartBegin.disconnect();

                    // A total of '*' or one above Integer.MAX_VALUE has already failed in parseInt
                    // and lands in the NumberFormatException handler; only a positive total goes
                    // on.
                    if (fileSize <= 0) {
                        return false;
                    }

                    int destZoneLength = 100;

                    // destZoneIndex is the zone size in bytes, not an index, and the remainder
                    // goes to the last zone; 12345 bytes give zones of 123 bytes and a remainder
                    // of 45.
                    int destZoneIndex = fileSize / destZoneLength;
                    int destZoneRem = fileSize % destZoneLength;
                    if (destZoneIndex == 0
                            && destZoneRem == 0) {
                        return false;
                    }
                    //  every zone index
                    int counter = 0;
                    fos = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int loadedLength = 0;
                    int errorCounter = 0;
                    while(true){
                        int destZoneStart = 0;
                        int destZoneEnd = 0;
                        if(destZoneIndex == 0){
                            // file smaller than the zone count: fetch it in one range
                            destZoneStart = destZoneIndex * counter;
                            // Files under 100 bytes take one range from 0, e.g. 42 bytes request
                            // bytes=0-41.
                            destZoneEnd = destZoneRem - 1;
                        } else {
                            // Zone k spans k*size to (k+1)*size-1; with 12345 bytes zone 0 is
                            // 0-122 and zone 99 is 12177-12299, widened to 12344 by the remainder.
                            destZoneStart = destZoneIndex * counter;
                            destZoneEnd = destZoneIndex * (counter + 1) - 1;
                            // the last zone carries the remainder bytes
                            if (counter == destZoneLength - 1) {
                                destZoneEnd += destZoneRem;
                            }
                        }

                        HttpURLConnection connectionPartBegin = (HttpURLConnection) url
                                .openConnection();
                        connectionPartBegin.setRequestProperty("Range",
                                "bytes=" + destZoneStart + "-" + destZoneEnd);
                        connectionPartBegin.connect();
                        //if response code return Partial Content(206)
                        if (connectionPartBegin.getResponseCode() == 206) {
                            // Bodies are appended in zone order, so the file is right only if each
                            // 206 reply holds exactly the requested bytes.
                            InputStream is = connectionPartBegin.getInputStream();
                            int len;
                            while ((len = is.read(buffer)) > 0) {
                                fos.write(buffer, 0, len);
                                loadedLength = loadedLength + len;
                            }
                            is.close();
                            counter++;
                            // Progress is reported once per completed zone, at most 100 times.
                            notifyDownloadLength(loadedLength,fileSize);
                            connectionPartBegin.disconnect();
                            errorCounter = 0;//初始化错误标记
                        } else {
                            //失败重试3次
                            if(errorCounter >= 3){
                                // Four non-206 replies in a row for one zone end the download: the
                                // counter reaches 3 after three retries and the fourth failure
                                // returns false.
                                return false;
                            }else{
                                connectionPartBegin.disconnect();
                            }
                            //错误去同url重新发起请求
                            errorCounter++;
                        }
                        // counter only advances on success, so a failed zone is requested again
                        // with the same range; the loop stops after 1 zone for small files or 100
                        // otherwise.
                        if(counter < (destZoneIndex == 0 ? 1 : destZoneLength)){
                            // 继续下载下一段
                        }else {
                            break;
                        }
                    }

                    fos.close();
                    SystemClock.sleep(500); 
                }
            } else {
                return false;
            }
        } catch (IOException e) {
            // Any I/O error or unparsable Content-Range total makes the method return false, which
            // leads run to delete the file.
            e.printStackTrace();
            return false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    @Override
    public Object run(ThreadPool.JobContext jc) {
        // Start is posted before the blocking download, so it is queued ahead of every progress
        // notice.
        notifyDownloadStart();
        //下载文件
        boolean isSuccess = downLoadFile(mDownloadUrl,mLocalSavePath);
        if (isSuccess){
            notifyDownloadFinish();
        }else{
            // A failed run removes whatever was written, so no partial file stays at the save
            // path.
            File deleteFile = new File(mLocalSavePath);
            if (deleteFile.exists()){
                //删除失败的缓存
                deleteFile.delete();
            }
            notifyDownloadError();
        }
        return null;
    }



    /**
     * Callbacks for a download: start, finish, error, and progress as loaded and total bytes.
     */
    public interface FileDownloadListener{

        void onDownloadStart();
        void onDownloadFinish();
        void onDownloadError();
        void onDownloadSize(int loadedLength, int totalLength);
    }

}

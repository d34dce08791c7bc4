/*
 * Helpers for a multi-image chooser. Static methods turn a Bitmap into PNG or JPEG bytes, and the
 * JPEG variants lower quality to fit a byte budget. Instance methods use the shared context field
 * to query the media store for image paths, group those paths by parent directory name, and decode
 * downsampled thumbnails. listAlldir feeds localImgFileList, which keys each path with
 * getFileInfo. imgExcute runs getPathBitmap in an AsyncTask and hands the bitmap to an ImgCallBack
 * on the main thread.
 */
package com.taltevo.android.sdk.widget.multiimagechooser;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taltevo.android.core.utils.FileProviderUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.apache.commons.collections4.CollectionUtils;

public class Util {

    /**
     * Read by getPathBitmap, listAlldir and LoadBitAsynk, so it must be non-null before any of
     * them runs.
     */
    public Context context;

    public Util(Context context){
        this.context = context;
    }

    /**
     * 二进制图片转二进制流
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the array holds the full-size
        // encoding.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compress has read the pixels; afterwards the caller must
        // not draw or encode bmp again.
        if (needRecycle) {
                bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try{
            output.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 通过压缩图片的质量，达到压缩图片大小的目的
     *
     * @param bitmap 原始图片的bitmap格式
     * @param size   需要生成图片的大小（bytes）
     */
    public static byte[] compressByQuality(Bitmap bitmap, long size, boolean recycle) {
        // Tries quality 100 first, then quality 0, and only binary-searches the range between them
        // when the target size lies between those two results.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 先以最高质量压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        if (baos.size() <= size) {
            byte[] result = baos.toByteArray();
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return result;
        }

        // 最低质量压缩到0，还大于指定大小，就直接返回
        baos.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
        // Even the smallest encoding is at least size bytes, so the quality-0 bytes are returned
        // as they are, over budget or exactly on it.
        if (baos.size() >= size) {
            byte[] result = baos.toByteArray();
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return result;
        }
        // 二分法寻找最佳质量
        int start = 0;
        int end = 100;
        boolean isFind = false;
        // Each probe halves the range, e.g. 0..100 probes 50; too large sets end to 49, then
        // probing 24 and finding it too small sets start to 25, until start meets end.
        while (start < end) {
            options = (start + end) / 2;
            // 每次都要reset，重新写入
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            long len = baos.size();
            if (len == size) {
                isFind = true;
                break;
            } else if (len > size) {
                end = options - 1;
            } else {
                start = options + 1;
            }
        }
        if (!isFind) {
            // End equals options - 1 only when the last probe was too large, so the buffer holds
            // an oversize encoding and is rebuilt at quality start. After a probe that fit, the
            // buffer already holds that smaller result.
            if (end == options - 1) {
                options = start;
                // 最后一次压缩结果偏大时，用start的质量再压缩一次
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
        }
        // Recycling waits until after the last compress call, because compress needs the pixels.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        byte[] result = baos.toByteArray();
        return result;
    }

    /**
     * 逐步降低质量压缩图片，直到不大于指定大小或质量低于10
     */
    public static byte[] compressImage(Bitmap image, long size, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;

        // Options drops after each encode, so the loop encodes at 100, 90, … down to 10 and then
        // stops. The result can still exceed size if quality 10 is too large.
        while (baos.toByteArray().length > size && options >= 10) { // 循环判断如果压缩后图片是否大于size,大于继续压缩
            baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        if (recycle && !image.isRecycled()) {
            image.recycle();
        }

        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取文件所在目录名
     */
    public String getFileInfo(String imgPath){
        // Returns the second-to-last path segment, e.g. "/sdcard/DCIM/Camera/a.jpg" gives
        // "Camera". Null, empty or single-segment paths such as "a.jpg" or "/a.jpg" give "".
        String ret= "";
        if (!TextUtils.isEmpty(imgPath)){
            String[] separatorStr = imgPath.split("/");
            if (separatorStr != null && separatorStr.length >= 2){
                ret = separatorStr[separatorStr.length -2];
            }
        }
        return ret;
    }
    /**
     * Two-pass decode: the first pass reads only the bounds, the second decodes with a sample
     * size. E.g. 1000x800 toward 200x200 gives ceil ratios 5 and 4, so inSampleSize is 5. If
     * either ratio is 1 or less, the image decodes at full size. Throws FileNotFoundException when
     * the Uri cannot be opened.
     */
    public Bitmap getPathBitmap(Uri imgUri,int prefWidth, int prefHeight) throws FileNotFoundException{
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream inputStream = context.getContentResolver().openInputStream(imgUri);
        try {
            BitmapFactory.decodeStream(inputStream,null,options);
        } finally {
            closeQuietly(inputStream);
        }
        int realWidth = options.outWidth;
        int realHeight = options.outHeight;
        int sampleWidth = (int)Math.ceil(((float)realWidth)/((float)prefWidth));
        int sampleheight = (int)Math.ceil(((float)realHeight)/((float)prefHeight));

        if (sampleWidth > 1 && sampleheight > 1){
            if (sampleWidth > sampleheight){
                options.inSampleSize = sampleWidth;
            }
            else{
                options.inSampleSize = sampleheight;
            }
        }
        options.inJustDecodeBounds = false;
        // The first stream was consumed by the bounds pass, so a fresh stream is needed for the
        // real decode.
        InputStream inputStream2 = context.getContentResolver().openInputStream(imgUri);
        Bitmap resultBmp;
        try {
            resultBmp = BitmapFactory.decodeStream(inputStream2,null, options);
        } finally {
            closeQuietly(inputStream2);
        }

        return resultBmp;
    }
    /**
     * Errors on close are only printed, so they never replace a decoded result or the exception
     * already in flight.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * A new task is built on each call, since an AsyncTask instance can execute only once. Only
     * params[0] is used as the image path.
     */
    public void imgExcute(ImageView imageView ,ImgCallBack icb , String... params){
        LoadBitAsynk loadBitAsynk = new LoadBitAsynk(imageView ,icb);
        loadBitAsynk.execute(params);
    }
    /**
     * Non-static inner class so that it can use the outer context and getPathBitmap.
     */
    public class LoadBitAsynk extends AsyncTask<String, Integer, Bitmap> {
        public ImageView imageView;
        public ImgCallBack icb;

        public LoadBitAsynk(ImageView imageView , ImgCallBack icb){
            this.imageView = imageView;
            this.icb = icb;
        }
        @Override
        public Bitmap doInBackground(String... params) {
            Bitmap resultBmp = null;

            // A null path yields a null bitmap, which onPostExecute skips without calling back.
            if (params == null || params[0] == null){
                return resultBmp;
            }

            // Turns the file path into a content Uri through FileProviderUtil and decodes it
            // toward 200x200. A missing file is printed and leaves the result null.
            try {
                //实例化文件流进行解析
                resultBmp = getPathBitmap(FileProviderUtil.fromFile(context, new File(params[0])),200, 200);
            }catch (FileNotFoundException e){
                e.printStackTrace();
            }

            return resultBmp;
        }
        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the main thread, so the callback may update imageView directly; icb must be
            // non-null here.
            if (bitmap != null){
                //设置imageView的显示
                icb.resultImgCall(imageView, bitmap);
            }
        }
    }
    /**
     * 通过ContentProvider查询所有图片的文件路径
     */
    public ArrayList<String> listAlldir() {
        // The Intent only supplies the external images content Uri through getData; it is never
        // started.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Uri uri = intent.getData();
        ArrayList<String> dirList = new ArrayList<>();
        String[] cols = new String[] { MediaStore.Images.Media.DATA };
        Cursor cur = null;
        try {
            // Asks for just the DATA column, read as index 0, newest DATE_TAKEN first. A null
            // cursor yields an empty list.
            cur = context.getContentResolver().query(uri, cols, null, null,MediaStore.Images.Media.DATE_TAKEN + " desc ");
            if (null != cur) {
                while (cur.moveToNext()) {
                    String data = cur.getString(0);
                    File dirF = new File(data);
                    dirList.add(dirF.getAbsolutePath());
                }
            }
        }finally {
            if (null != cur) {
                try {
                    cur.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return dirList;
    }
    /**
     * Returns one FileTraversal per distinct directory name, each holding its image paths. Folders
     * with the same name under different parents merge into one group. No images yield an empty
     * list.
     */
    public List<FileTraversal> localImgFileList(){
//        不重复文件名
        ArrayList<FileTraversal> fTraversals = new ArrayList<FileTraversal>();
//          所有的图片路径
        ArrayList<String> listPaths  = listAlldir();
        ArrayList<String> filenames = new ArrayList<String>();

        if (CollectionUtils.isNotEmpty(listPaths)){
            for (String ph : listPaths){
                filenames.add(getFileInfo(ph));
            }

            // TreeSet drops duplicate names and sorts them, so groups come out in alphabetical
            // order.
            TreeSet<String> tree = new TreeSet<String>(filenames); //该方法用来去掉集合中重复的元素的
            String tname[] = tree.toArray(new String[0]);

            for (String tn:tname){
                FileTraversal tempf = new FileTraversal();
                tempf.filename = tn;
                fTraversals.add(tempf);
            }

            String printout = filenames.toString() + ",\n" + tname + ",\n" + fTraversals.toString();

            // Paths are matched by scanning every path per group, so within each group paths keep
            // listAlldir's newest-first order.
            for (FileTraversal ft: fTraversals){
                for (String tpath :listPaths){
                    if (ft.filename.equals(getFileInfo(tpath))){
                        ft.filecontent.add(tpath);
                    }
                }
            }
        }

        return fTraversals;
    }


}

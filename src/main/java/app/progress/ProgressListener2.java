package app.progress;

/**
 * Callback receiving cumulative bytes written and the body's total length, both in bytes.
 */
public interface ProgressListener2 {

    /**
     * 监听进度
     *
     *
     * @param contentBytes    当前写入的字节数
     * @param totalContentLengths 总内容长度
     */
    void onProgress(long contentBytes, long totalContentLengths);
}

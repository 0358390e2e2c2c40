package cn.zq.mobile.common.okhttp.file.listener;

/**
 * Progress of a download as its body is read.
 */
public interface ProgressListener {

    void onProgress(long currentBytes, long contentLength, boolean done);
}

/*
 * Streams an HTTP response body into a local file and reports the outcome to the request callback.
 * readResponse receives the raw ResponseBody, writes it to the path held in the request and stores
 * a FileDownloadResult in the response. parseResponse then reads that result, swaps it for the
 * plain path on success, and calls onSuccess or onFailure. parseResponse expects the result that
 * readResponse stored; any other result type ends in a -826 failure.
 */
package com.tencent.videolite.android.business.protocol.download;

import android.text.TextUtils;

import com.tencent.videolite.android.business.protocol.http.StandardHttpTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.ui.util.FileUtils2;
import app.ui.util.IoUtils;

import okhttp3.ResponseBody;

public class HttpFileTask extends StandardHttpTask {

    public static final String TAG = "NetworkModule_HttpFileTask";

    public HttpFileTask(RequestData request) {
        super(request);
    }

    /**
     * Works on the raw body stream rather than buffered bytes. Every exception from creating or
     * writing the file is caught here and becomes a failed FileDownloadResult with code -826. An
     * empty path yields -2002 without reading the body.
     */
    @Override
    public void readResponse(RequestData request, ResponseData response, ResponseBody body) throws IOException {
        // The destination path is taken from the request's getMethod() value; null or empty stops
        // here.
        String path = request.getMethod();
        boolean success = true;
        Exception exception = null;
        FileOutputStream os = null;
        if (TextUtils.isEmpty(path)) {
            FileDownloadResult downloadResult = new FileDownloadResult(false, null, -2002, exception);
            response.setResult(downloadResult);
            return;
        }
        BufferedInputStream is = new BufferedInputStream(body.byteStream());
        // Any existing file at the path is removed first, so the download starts from a fresh
        // file.
        if (FileUtils2.exists(path)) {
            FileUtils2.delete(path);
        }
        File file = new File(path);
        try {
            file.createNewFile();
            os = new FileOutputStream(file);
            // Copies at most 8192 bytes per read until read returns -1. For example, if every read
            // fills the buffer, a 20000-byte body is written as 8192, 8192 and 3616 bytes.
            byte[] buf = new byte[8192];
            int count = 0;
            while ((count = is.read(buf)) != -1) {
                os.write(buf, 0, count);
            }
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
            exception = e;
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(os);
            IoUtils.closeQuietly(body);
        }
        int err = 0;
        if (!success) {
            err = -826;
        }
        // On success errCode stays 0 and the path is reported. On failure the path is still
        // included, along with -826 and the caught exception.
        FileDownloadResult downloadResult = new FileDownloadResult(success, path, err, exception);
        response.setResult(downloadResult);
    }

    /**
     * Replaces the parent's string parsing. It reads the FileDownloadResult stored by readResponse
     * and, on success, overwrites the response result with the plain path string, so the callback
     * sees a String rather than the wrapper. A missing or foreign result becomes a -826 failure
     * with no exception.
     */
    @Override
    public void parseResponse(RequestData request, ResponseData response) {
        if (response == null || !(response.getResult() instanceof FileDownloadResult)) {
            if (request == null || request.getCallback() == null) {
                return;
            }
            request.getCallback().onFailure(-826, request, response, null);
            return;
        }
        FileDownloadResult downloadResult = (FileDownloadResult) response.getResult();
        if (request.getCallback() == null) {
            return;
        }
        if (downloadResult == null) {
            if (request.getCallback() == null) {
                return;
            }
            request.getCallback().onFailure(-826, request, response, null);
            return;
        }

        if (FileDownloadResult.isSuccess(downloadResult)) {
            response.setResult(FileDownloadResult.getPath(downloadResult));
            if (request.getCallback() == null) {
                return;
            }
            request.getCallback().onSuccess(FileDownloadResult.getErrCode(downloadResult), request, response);
        } else {
            if (request.getCallback() == null) {
                return;
            }
            // Failure codes come from readResponse: -2002 for an empty path, -826 for an I/O
            // error.
            request.getCallback().onFailure(FileDownloadResult.getErrCode(downloadResult), request, response, FileDownloadResult.getException(downloadResult));
        }
    }

    /**
     * Holder passed from readResponse to parseResponse through the response result. The static
     * accessors dereference their argument, so callers must rule out null first, as parseResponse
     * does.
     */
    public static class FileDownloadResult {

        public boolean success;
        public String path;
        public int errCode;
        public Exception exception;

        public FileDownloadResult(boolean success, String path, int errCode, Exception exception) {
            this.success = success;
            this.path = path;
            this.errCode = errCode;
            this.exception = exception;
        }

        public static boolean isSuccess(FileDownloadResult result) {
            return result.success;
        }

        public static String getPath(FileDownloadResult result) {
            return result.path;
        }

        public static int getErrCode(FileDownloadResult result) {
            return result.errCode;
        }

        public static Exception getException(FileDownloadResult result) {
            return result.exception;
        }
    }
}

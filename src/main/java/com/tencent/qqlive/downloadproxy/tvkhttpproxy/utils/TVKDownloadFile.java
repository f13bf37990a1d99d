/*
 * Downloads a cover image to strPath in the background, only when no file exists there yet.
 * downloadImage makes up to three attempts in order and stops at the first success: strUrl as is,
 * strUrl again with doInput and doOutput set, then strHttpsUrl. Each attempt in onDownloadImage
 * makes sure the target file exists, opens an HTTP or HTTPS connection and copies the whole
 * response body into the file.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import com.tencent.qqlive.tvkplayer.tools.utils.FileUtils2;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * @Name TVKDownloadFile.java
 * @Description
 * <BR><BR>[功能说明]<BR>
 * 联网下载封面图
 */
public class TVKDownloadFile extends AsyncTask<String, Void, Boolean> {
    private String strUrl;
    private String strHttpsUrl;
    private String strPath;

    public TVKDownloadFile(String url, String strHttpsUrl, String strPath) {
        this.strUrl = url;
        this.strHttpsUrl = strHttpsUrl;
        this.strPath = strPath;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The execute arguments are ignored; the URLs come from the constructor.
        return downloadImage(strUrl, strHttpsUrl);
    }

    /**
     * @Name : downloadImage
     * @Description : 先用strUrl下载, 失败后再用strHttpsUrl下载
     */
    public synchronized boolean downloadImage(String strUrl, String strHttpsUrl) {
        File file = new File(strPath);
        boolean blDownloadSuc = false;
        // An existing file counts as done, and the method then returns false without any network
        // access.
        if (null != file && !file.exists()) {
            blDownloadSuc = onDownloadImage(strUrl, false);
            if (!blDownloadSuc) {
                blDownloadSuc = onDownloadImage(strUrl, true);
            }

            if (!blDownloadSuc) {
                blDownloadSuc = onDownloadImage(strHttpsUrl, false);
            }
        }
        return blDownloadSuc;
    }

    /**
     * @param isHttps 为true时设置doInput和doOutput
     *
     * @Name : onDownloadImage
     * @Description : 下载文件
     */
    private boolean onDownloadImage(String strUrl, boolean isHttps) {
        // An empty URL fails only this attempt, which lets downloadImage move on to its next
        // fallback.
        if (TextUtils.isEmpty(strUrl)) {
            return false;
        }

        FileOutputStream outputStream = null;
        BufferedInputStream inputStream = null;
        BufferedOutputStream buffer = null;
        HttpURLConnection conn = null;
        HttpsURLConnection connHttps = null;
        try {
            File file = new File(strPath);
            if (true == FileUtils2.ensureFileExists(file)) {
                URL url = new URL(strUrl);
                // The connection type depends on whether the text "https" appears anywhere in the
                // URL.
                if (strUrl.contains("https")) {
                    connHttps = (HttpsURLConnection) url.openConnection();
                    connHttps.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                    // Timeouts are in milliseconds: 5 s to connect and 15 s between reads.
                    connHttps.setConnectTimeout(5000);
                    connHttps.setReadTimeout(15000);
                    if (isHttps) {
                        connHttps.setDoInput(true);
                        connHttps.setDoOutput(true);
                    }
                    inputStream = new BufferedInputStream(connHttps.getInputStream());
                } else {
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(15000);
                    if (isHttps) {
                        conn.setDoInput(true);
                        conn.setDoOutput(true);
                    }
                    inputStream = new BufferedInputStream(conn.getInputStream());
                }

                // FileOutputStream truncates the file, so each attempt overwrites whatever an
                // earlier one left.
                outputStream = new FileOutputStream(file);
                buffer = new BufferedOutputStream(outputStream);
                int length;
                byte[] bytes = new byte[1024 * 8];
                while ((length = inputStream.read(bytes)) != -1) {
                    buffer.write(bytes, 0, length);
                    buffer.flush();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing and disconnecting run on success and failure alike; an IOException here is
            // only printed.
            try {
                if (null != outputStream) {
                    outputStream.close();
                }

                if (null != inputStream) {
                    inputStream.close();
                }

                if (null != buffer) {
                    buffer.close();
                }

                if (null != conn) {
                    conn.disconnect();
                }

                if (null != connHttps) {
                    connHttps.disconnect();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached whenever no exception escaped the try block.
        return true;
    }
}

/*
 * Streams a URL into a local file through the player's HTTP layer. A config switch chooses between
 * a callback-based HttpApi request and the stream-listener processor. Both write each received
 * chunk straight to a FileOutputStream on outFile, which truncates any existing content. They
 * differ in error handling: the stream path rethrows IOExceptions to the caller, while the HttpApi
 * path only logs them, so a failure there shows up later, for example as a mismatch in
 * DefaultModuleHelper's MD5 check.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.http.api.HttpApi;
import com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.tools.utils.HttpProcessorProvider;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * File Downloader
 */
public final class ModuleFileDownloader {
    private static final String TAG = "TPModuleU[TVKModuleDownload]";

    public static void downloadFile(@NonNull String url, File outFile, int timeoutMs)
            throws IOException {
        if (TVKMediaPlayerConfig.PlayerConfig.enable_okhttp_client.getValue()) {
            downloadFileWithOkHttp(url, outFile, timeoutMs);
        } else {
            // Opened before the request so the listener can write into it; the finally block
            // closes it whether getStream returns or throws.
            final FileOutputStream outputStream = new FileOutputStream(outFile);
            try {
                HttpProcessorProvider.getHttpProcessor().getStream(url, null, timeoutMs,
                        new ITVKHttpProcessor.StreamListener() {
                            @Override
                            public void onData(byte[] data, int size) throws IOException {
                                // Only the first size bytes of data are stored, whatever the
                                // array's length.
                                outputStream.write(data, 0, size);
                            }

                            @Override
                            public void onHeaders(Map<String, List<String>> headersMap) throws IOException {

                            }

                            @Override
                            public void onFinish() throws IOException {

                            }
                        });
            } catch (IOException e) {
                // Rethrown unchanged, so the caller sees the network or write error; finally still
                // closes the stream before it propagates.
                throw e;
            } finally {
                outputStream.close();
            }
        }
    }

    /**
     * Builds a GET with a fixed tag and the given timeout and writes each response chunk to the
     * file. The file is closed from onFailure or onFinish, not by this method. An IOException
     * raised while opening the file or executing the request is logged and not thrown.
     */
    public static void downloadFileWithOkHttp(@NonNull String url, File outFile, int timeoutMs)
            throws IOException {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(outFile);
            ITVKHttpProcessor.TVKHttpRequest request = new ITVKHttpProcessor.TVKHttpRequest.Builder(
                    ITVKHttpProcessor.TVKHttpRequest.HttpMethod.GET, url)
                    .setTag("TVKModuleDownload")
                    .setTimeout(timeoutMs)
                    .build();

            HttpProcessorProvider.getHttpApi()
                    .execute(request, new HttpApi.Callback() {
                        @Override
                        public void onResponse(Map<String, List<String>> stringListMap, byte[] buffer, int readSize)
                                throws IOException {
                            // readSize limits the write to the filled part of buffer.
                            fileOutputStream.write(buffer, 0, readSize);
                        }

                        @Override
                        public void onFailure(IOException e) {
                            TVKLog.error(TAG, e, "downloadFile has exception");
                            try {
                                fileOutputStream.close();
                            } catch (Exception ignored) {

                            }
                        }

                        @Override
                        public void onFinish() {
                            try {
                                fileOutputStream.close();
                            } catch (Exception e) {
                                TVKLog.error(TAG, e, "downloadFile finished, but close file has exception");
                            }
                        }
                    });
        } catch (IOException e) {
            TVKLog.printException(TAG, e);
        }
    }
}

/*
 * Serves preloaded local files in place of network resources for the X5 web view. shouldIntercept
 * refuses while the PreFileInterceptor reports a change and for non-GET requests. For HTML pages
 * it downloads the page, reads a version from a meta tag and registers the page with the
 * interceptor rather than serving it. onWebInterceptRequest asks the interceptor for a preloaded
 * file matching the URL and, if that file exists on disk, answers with it and tells the callback
 * about the hit.
 */
package com.tencent.videolite.android.webview.webclient.impl;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.webclient.callback.IWebInterceptRequestCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.h5.prefile.PreFileInterceptor;
import app.preload.config.PreloadGroup;
import app.ui.util.StreamUtils;

public class WebInterceptRequestImpl implements IWebInterceptRequestCallback {

    public static final String TAG = "WebInterceptRequestImpl";
    /**
     * Captures the content value of a meta tag named ysplocal-version; the slash before the
     * closing bracket is optional, so self-closed and plain tags both match.
     */
    public static final String VERSION_PATTERN =
            "<meta\\s+name=\\\"ysplocal-version\\\"\\s+content=\\\"([^\\\"]+)\\\"\\s*\\/{0,1}>";
    public static final String HTML_EXTENSION = "html";
    public static final String METHOD_GET = "GET";

    /**
     * Suffix-to-MIME table built once in the constructor and read by getMimeType.
     */
    public Map<String, String> mimeTypes;
    public PreFileInterceptor preFileManager;
    public CallBack callBack = null;

    public WebInterceptRequestImpl(CallBack callBack) {
        mimeTypes = buildMimeTypeMap();
        this.callBack = callBack;
        this.preFileManager = new PreFileInterceptor(callBack);
    }

    private Map<String, String> buildMimeTypeMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put(".js", "application/javascript");
        map.put(".css", "text/css");
        map.put(".gif", "image/gif");
        map.put(".png", "image/png");
        map.put(".jpeg", "image/jpeg");
        map.put(".jpg", "image/jpeg");
        map.put(".ico", "image/x-icon");
        map.put(".ttf", "application/octet-stream");
        return map;
    }

    @Override
    public android.webkit.WebResourceResponse onWebInterceptRequest(android.webkit.WebResourceRequest request) {
        // The platform WebView request type is never served locally; null lets the page load from
        // the network.
        return null;
    }

    @Override
    public com.tencent.smtt.export.external.interfaces.WebResourceResponse onWebInterceptRequest(
            final com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        String url = request.getUrl().toString();
        PreloadGroup.PreloadFile preloadFile = preFileManager.getPreFile(url);
        if (preloadFile != null) {
            String localUrl = preloadFile.getFilePath();
            // A preload entry without a path falls through to a normal network load.
            if (!TextUtils.isEmpty(localUrl)) {
                return createFileResponse(preloadFile);
            }
        }
        return null;
    }

    @Override
    public boolean shouldIntercept(WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        // While the interceptor reports a change, nothing is intercepted and pages load normally.
        if (preFileManager.hasChanged) {
            LogTools.logVerbose2("H5_PRE_FILE_TAG", "preFileManager is invalid");
            return false;
        }
        if (!METHOD_GET.equals(request.getMethod())) {
            return false;
        }
        Uri uri = request.getUrl();
        LogTools.logVerbose2(TAG, "shouldIntercept: " + uri.toString() + " request mode: " + request.getMethod());
        boolean needIntercept;

        // The extension comes without a dot and without the query, so a page ending in index.html
        // followed by parameters still counts as html.
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        // 如果直接打开html，需要看那是时候有版本更新，且需要预下载更新
        if (HTML_EXTENSION.equals(fileExtension)) {
            // The key keeps only scheme, authority and path, so different queries or fragments map
            // to one page entry.
            String url = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();
            // Downloads the whole page synchronously on the calling thread; an empty version comes
            // back on any failure.
            String version = fetchRemoteVersion(uri.toString());
            preFileManager.addPreFile(url, version);
            // HTML is registered for preloading but always left to the network here.
            needIntercept = false;
        } else {
            needIntercept = true;
        }
        return needIntercept;
    }

    /**
     * Returns null when the file is missing or opening it throws; the open stream becomes the
     * response body.
     */
    public WebResourceResponse createFileResponse(PreloadGroup.PreloadFile preloadFile) {
        try {
            String path = preloadFile.getFilePath();
            File file = new File(path);
            // The mime type is guessed from the path suffix.
            String mimeType = getMimeType(path);
            if (file.exists()) {
                Map<String, String> responseHeaders = new HashMap<String, String>() {
                    {
                        // Headers allow any origin and let the result be cached for 2592000
                        // seconds, which is 30 days.
                        put("Access-Control-Allow-Origin", "*");
                        put("cache-control", "max-age=2592000");
                    }
                };
                if (callBack != null) {
                    // The hit is reported before the file is opened, so it counts even if
                    // FileInputStream then throws.
                    callBack.hitFile(preloadFile.getUrl());
                }
                return new WebResourceResponse(mimeType, "UTF-8", 200, "OK", responseHeaders, new FileInputStream(file));
            }
        } catch (Exception e) {

        }
        return null;
    }

    private String getMimeType(String path) {
        // Fallback when no suffix matches, e.g. a path ending in .svg; no key in the table is a
        // suffix of another, so at most one entry matches.
        String fileName = "text/js";
        for(Map.Entry<String, String> entry : mimeTypes.entrySet()) {
            if(path.endsWith(entry.getKey())) {
                fileName = entry.getValue();
            }
        }
        return fileName;
    }


    @Nullable
    private String fetchRemoteVersion(String url) {
        String version = "";
        try {
            URL urlConn = new URL(url);
            URLConnection openConnection = urlConn.openConnection();
            InputStream is = openConnection.getInputStream();
            String html = StreamUtils.readAll(is);

            Pattern pattern = Pattern.compile(VERSION_PATTERN);
            Matcher matcher = pattern.matcher(html);
            // find(1) starts searching at index 1 of the page, and only the first match is used.
            if (matcher.find(1)) {
                version = matcher.group(1);
            }
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, e.getMessage());
        }
        // Empty string when the tag is absent or the fetch throws.
        return version;
    }
}

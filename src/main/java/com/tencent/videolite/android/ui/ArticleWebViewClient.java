/*
 * Handles requests from the article page's web view: clicked links become ACTION_VIEW intents
 * instead of loading in place, and article image requests are answered from local copies. An image
 * request, recognised by ArticleActivity.IMG_SCHEME in its URL, is matched through the activity
 * against the JS API's image list. It is then served from the Fresco disk cache, a stored original
 * file, or a thumbnail downloaded on demand, and each time the page is told whether an original
 * was used. Render-process loss goes through a static hook method back to the superclass handler.
 */
package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.tencent.qqlive.share.util.ShareFileUtil;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.webclient.mtt.MttWebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

import app.ui.util.HashUtils;
import com.tencent.aop.weaver.base.annotations.HookInsert;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import org.json.JSONObject;

public class ArticleWebViewClient extends MttWebViewClient {
    /**
     * Used for the JS API image list, URL matching, the callH5IsOrigin notice and startActivity.
     */
    public final ArticleActivity activity;

    public ArticleWebViewClient(ArticleActivity activity, Handler handler, boolean useX5UA, boolean customShouldRequest) {
        super(handler, useX5UA, customShouldRequest);
        this.activity = activity;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // The string-URL overload only defers to the superclass; image interception happens in the
        // request-based overloads below.
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogTools.logVerbose2("ArticleActivity", "shouldOverrideUrlLoading:  " + url);
        // A null URL, or one without a scheme, is left to the superclass.
        if (url == null) return super.shouldOverrideUrlLoading(webView, url);
        Uri uri = Uri.parse(url);
        if (uri == null || uri.getScheme() == null) return super.shouldOverrideUrlLoading(webView, url);
        String scheme = uri.getScheme();
        // Links with the app's own scheme are opened directly as an intent.
        if (scheme.equals("zalnetia")) {
            LogTools.logVerbose2("ArticleActivity", "shouldOverrideUrlLoading: zalnetia " + uri.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
            return true;
        } else if (scheme.equals("http") || scheme.equals("https")) {
            uri = Uri.parse(ArticleActivity.PREFIX_OF_ACTION_LINK + uri.toString());
            LogTools.logVerbose2("ArticleActivity", "shouldOverrideUrlLoading: http / https " + uri.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
            return true;
        }
        // Any other scheme is also consumed, so it is neither loaded nor opened.
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request, Bundle bundle) {
        // Both request overloads answer through resolveImageResponse.
        return resolveImageResponse(webView, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        return resolveImageResponse(webView, request);
    }

    @HookInsert(mayCreateSuper = true, value = "onRenderProcessGone")
    @HookWhitelist("com.tencent.videolite.android.aop.X5SafeWebViewClient")
    @HookTarget(value = "com.tencent.smtt.sdk.WebViewClient", scope = Scope.LEAF)
    public static boolean renderProcessGoneHook(ArticleWebViewClient obj, WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
        // The result of the superclass handler is discarded; the hook always reports the loss as
        // handled.
        obj.handleRenderProcessGone(webView, detail);
        return true;
    }

    public boolean handleRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
        // A static method cannot call super, so this instance method gives renderProcessGoneHook
        // access to the superclass handler.
        return super.onRenderProcessGone(webView, detail);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
        return renderProcessGoneHook(this, webView, detail);
    }

    /**
     * 拦截文章图片请求：优先返回 Fresco 缓存或本地的原图，其次返回缩略图，并通知 H5 是否为原图
     *
     * @param webView
     * @param request
     * @return 响应的数据流
     */
    @Nullable
    private WebResourceResponse resolveImageResponse(WebView webView, WebResourceRequest request) {
        final String url = request.getUrl().toString();
        if (url.contains(ArticleActivity.IMG_SCHEME)) {
            // Without a BusinessCommonJSApi, the request goes to the superclass.
            if (activity.getBusinessCommonJSApi() == null)
                return super.shouldInterceptRequest(webView, request);
            HashMap<String, JSONObject> articleImgList = activity.getBusinessCommonJSApi().getArticleImgList();
            JSONObject jsonObject = activity.getUrlJson(url, articleImgList);
            // Returning null lets the web view load the request itself.
            if (jsonObject == null) {
                return null;
            }
            String thumUrl = jsonObject.optString("thumb");
            String orginalUrl = jsonObject.optString("origin");
            // Cached files are named by the MD5 of their URL inside the external cache directory.
            String thumb_md5 = HashUtils.stringMd5(thumUrl);
            String orginal_md5 = HashUtils.stringMd5(orginalUrl);
            File thumbFile = new File(webView.getContext().getExternalCacheDir(), thumb_md5);
            File originFile = new File(webView.getContext().getExternalCacheDir(), orginal_md5);
            com.facebook.binaryresource.FileBinaryResource inputSource = null;
            try {
                // 从 Fresco 缓存中读取原图
                inputSource = (com.facebook.binaryresource.FileBinaryResource) com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getMainFileCache().getResource(new com.facebook.cache.common.SimpleCacheKey(orginalUrl));
            } catch (NullPointerException e) {
                LogTools.logVerbose2("ArticleActivity", "图文底层页获取Fresco加载的预览图片异常 " + e.getMessage());
            }

            // The thumbnail is downloaded here, inside the interception, only when none of the
            // three sources exists. A failed download is printed, and the code falls through to
            // the checks below.
            if (!thumbFile.exists() && !originFile.exists() && inputSource == null) {
                try {
                    ShareFileUtil.downloadFile(thumUrl, thumbFile.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                int position = jsonObject.optInt("index");
                // Sources are tried in this order: the Fresco cache, then the original file, both
                // sent with origin flag 1, then the thumbnail file, sent with flag 0.
                if (inputSource != null) {
                    activity.callH5IsOrigin(1, position);
                    return new WebResourceResponse("img", "UTF-8", inputSource.openStream());
                }
                if (originFile.exists()) {
                    activity.callH5IsOrigin(1, position);
                    return new WebResourceResponse("img", "UTF-8", new FileInputStream(originFile));
                } else if (thumbFile.exists()) {
                    activity.callH5IsOrigin(0, position);
                    return new WebResourceResponse("img", "UTF-8", new FileInputStream(thumbFile));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached when no source exists or opening a stream failed; the superclass then
            // decides.
            return super.shouldInterceptRequest(webView, request);
        }
        return super.shouldInterceptRequest(webView, request);
    }
}

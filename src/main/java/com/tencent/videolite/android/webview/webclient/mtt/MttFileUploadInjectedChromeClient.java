/*
 * Chrome client that hands a page's file-picker requests to a FileChooser, through
 * onShowFileChooser and three openFileChooser variants. The handler comes from the constructor and
 * can be replaced with setUploadHandler; every path does nothing when it is null.
 */
package com.tencent.videolite.android.webview.webclient.mtt;

import android.content.Context;
import android.net.Uri;

import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.jsapi.webclient.mtt.MttInjectedChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import app.h5.view.FileChooser;

public class MttFileUploadInjectedChromeClient extends MttInjectedChromeClient {
    public FileChooser uploadHandler;

    @Override
    public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView qqBrowserWebView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        FileChooser handler = uploadHandler;
        if (handler != null) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            // Mode 1 is the multi-select open mode, so the chooser allows several files only then.
            handler.showMultiChooser(filePathCallback, acceptTypes, fileChooserParams.getMode() == 1);
        }
        // True is returned even with no handler, so the web view treats the request as taken and
        // shows no picker of its own.
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        if (uploadHandler != null) {
            // Without an accept type the chooser gets null.
            uploadHandler.showChooser(valueCallback, null);
        }
    }

    public void setUploadHandler(FileChooser uploadHandler) {
        this.uploadHandler = uploadHandler;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        FileChooser handler = uploadHandler;
        if (handler != null) {
            handler.showChooser(valueCallback, acceptType);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        FileChooser handler = uploadHandler;
        if (handler != null) {
            handler.showChooser(valueCallback, acceptType);
        }
    }

    public MttFileUploadInjectedChromeClient(Context context, String tag, BaseJsApi jsApi, FileChooser uploadHandler) {
        super(context, tag, jsApi);
        this.uploadHandler = uploadHandler;
    }
}

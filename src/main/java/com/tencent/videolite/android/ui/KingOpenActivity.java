/*
 * Hosts a web page for an apply flow. On creation it gets an apply interface from the SDK
 * singleton, wires the web view with a URL-override client, a JS-bridge chrome client, download
 * forwarding and file upload, and then loads the apply URL. The apply interface is shared state
 * read by the chrome client, the download listener and the reload path. It stays null when the SDK
 * returns no manager. Page events arrive through the H5 lifecycle callbacks, which update the
 * title and the bottom navigation bar, and teardown destroys the view and releases the SDK
 * singleton.
 */
package com.tencent.videolite.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.hippy.R;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.ui.titlebar.IconBackView;
import com.tencent.videolite.android.business.framework.ui.titlebar.MoreIconView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TitleView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.ui.view.JalmeRexH5View;
import com.tencent.videolite.android.webview.H5BaseView;
import com.tencent.videolite.android.webview.webclient.mtt.MttWebChromeClient;

import dualsim.common.IKcApplyInterface;
import dualsim.common.IKingCardInterface;

import app.jalmerex.service.JalmeRexManager;
import app.eventbus.index.log.api.LogHelper;
import app.h5.view.FileChooser;

import pelmelix.common.KcSdkManager;

public class KingOpenActivity extends TitleBarActivity implements H5BaseView.RetryClickListener, H5BaseView.LifeCycleListener {
    /**
     * Tag shared by this class's logs and by the share listeners in this package.
     */
    public static final String TAG = "KingActivityOpen";

    //厂商接入对象
    public IKcApplyInterface mApplyInterface;

    public TextView backBtn, forwardBtn;

    public View navigationBar;

    //h5 页面的文件上传
    public FileChooser uploadHandler;
    /**
     * Null until findWebview() runs, so all view wiring in onCreate must come after that call.
     */
    public JalmeRexH5View h5View;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        uploadHandler = new FileChooser(this);

        setTitle("王卡免流服务");

        IKingCardInterface jalmeRexInterface = KcSdkManager.getInstance().getJalmeRexManager(this);
        if (null != jalmeRexInterface) {
            mApplyInterface = jalmeRexInterface.generateApplyInterface(this);
        }

        // Must precede every h5View use below; supportOverrideUrl and supportKcJs also read the
        // view's message handler and JS API.
        findWebview();
        h5View.setUploadHandler(uploadHandler);
        h5View.setH5LifeCycleListener(this);
        // The share listener reads the page's share data through h5View when it is clicked, not
        // now.
        titleBar.setToolView(new MoreIconView(this).setClickListener(new ShareClickListener(this)));

        navigationBar = findViewById(R.id.navigation_bar);
        // Hidden until onPageLoadProgress decides from the page history to show it.
        navigationBar.setVisibility(View.GONE);
        backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                h5View.clearWebViewCache();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        forwardBtn = findViewById(R.id.forward);
        forwardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                h5View.goBack();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // The clients are installed before loadUrl, so the first navigation and any JS confirm
        // already pass through them; supportKcJs relies on mApplyInterface being set above.
        supportOverrideUrl(h5View);
        supportKcJs(h5View, mApplyInterface);
        fixAccessibility(h5View);
        supportDownload(h5View);


        if (mApplyInterface != null) {
            String mApplyUrl = mApplyInterface.getApplyUrl();
            // Only a non-empty URL is trimmed; an empty or null URL is still passed to loadUrl
            // unchanged.
            if (!TextUtils.isEmpty(mApplyUrl)) {
                mApplyUrl = mApplyUrl.trim();
            }
            h5View.loadUrl(mApplyUrl);
            LogHelper.logInfo(TAG, "Url-------------" + mApplyUrl + "type------------" + JalmeRexManager.getService().isJalmeRex());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 60001 goes to the file chooser, and every result still reaches super.
        if (requestCode == 60001 && uploadHandler != null) {
            uploadHandler.onActivityResult(resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.layout_king_card_h5;
    }

    @Override
    public void initTitleBar() {
        // The title starts as the page name and is later replaced by onReceiveTitle with the
        // page's own title.
        titleBar.setTitleView(new TitleView(this).setTitleText(getPageName()));
        titleBar.setBackView(new IconBackView(this).setIcon(org.cybergarage.R.drawable.icon_black_close).setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventCollector.getInstance().onViewClicked(v);
            }
        }));
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public String getPageName() {
        return "王卡免流服务";
    }

    public void findWebview() {
        h5View = findViewById(R.id.h5_view);
    }

    /**
     * 一般Webview都需要重写这个方法，判断Url是否是需要重新定向的页面
     */
    private void supportOverrideUrl(H5BaseView h5BaseView) {
        // The flags false and true go to the parent client as needFilter and requestCustomUrl.
        h5BaseView.getInnerWebview().setWebViewClient(new OverrideUrlWebViewClient(this,
                h5View.messageHandler, false, true));
    }

    private void supportKcJs(H5BaseView h5BaseView,
                             final IKcApplyInterface applyInterface) {
        // "TenvideoJSBridge" is the caller name passed to the chrome client, together with the
        // view's JS API, message handler and the shared upload handler.
        h5BaseView.getInnerWebview()
                .setWebChromeClient(
                        new JsBridgeChromeClient(this, "TenvideoJSBridge",
                                h5View.getJsApiImpl(), h5View.messageHandler, uploadHandler));

        // 设置门户处理类，接收门户页面Url回调。
        if (applyInterface != null) {
            // The SDK pushes portal URLs back through this callback, which loads them into the
            // same view.
            applyInterface
                    .setCallback(new IKcApplyInterface.Callback() {
                        @Override
                        public void loadUrl(String url) {
                            h5BaseView.loadUrl(url);
                        }
                    });
        }
    }

    /**
     * Chrome client that lets the apply interface answer JavaScript confirm dialogs before the
     * default handling runs.
     */
    public class JsBridgeChromeClient extends MttWebChromeClient {

        public JsBridgeChromeClient(Activity context, String callerName, BaseJsApi jsApi,
                                    Handler customHandler, FileChooser fileChooser) {
            super(context, callerName, jsApi, customHandler, fileChooser);
        }

        @Override
        public boolean onJsConfirm(com.tencent.smtt.sdk.WebView paramWebView, String paramString1, String paramString2, final JsResult paramJsResult) {
            // When the apply interface claims the confirm, it is accepted at once and returning
            // true tells the WebView the dialog is handled, so none is shown; otherwise the parent
            // decides.
            if (mApplyInterface != null && mApplyInterface.onJsConfirm(paramString1, paramString2)) {
                paramJsResult.confirm();
                return true;
            }
            return super.onJsConfirm(paramWebView, paramString1, paramString2, paramJsResult);
        }
    }

    private void fixAccessibility(H5BaseView h5BaseView) {
        // removeJavascriptInterface only exists from API level 11, so older releases skip the
        // removal.
        if (11 > Build.VERSION.SDK_INT) {
            return;
        }
        // 移除系统默认注入的 JS 接口
        try {
            // Any Throwable from these three calls is ignored, so a failure here never stops
            // onCreate.
            h5BaseView.getInnerWebview().removeJavascriptInterface(
                    "searchBoxJavaBridge_");
            h5BaseView.getInnerWebview().removeJavascriptInterface(
                    "accessibility");
            h5BaseView.getInnerWebview().removeJavascriptInterface(
                    "accessibilityTraversal");
        } catch (Throwable tr) {
        }
    }

    private void supportDownload(H5BaseView h5BaseView) {
        // 设置WebView的下载监听
        h5BaseView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                // Downloads go only to the apply interface; with no interface the request is
                // dropped.
                if (KingOpenActivity.this.mApplyInterface != null) {
                    KingOpenActivity.this.mApplyInterface.onDownloadStart(url,
                            userAgent,
                            contentDisposition, mimetype, contentLength);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        if (h5View.canGoBack()) {
            super.onBackPressed();
        } else {
            h5View.clearWebViewCache();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (h5View != null) {
            h5View.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (h5View != null) {
            h5View.onPause(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SDK singleton is released last, after the apply interface obtained from it and the
        // view are torn down.
        if (mApplyInterface != null) {
            mApplyInterface.onDestory();
        }
        if (null != h5View) {
            h5View.destroy();
        }
        //释放KcSdkManger
        KcSdkManager.getInstance().release();
    }

    public void reload() {
        // interceptH5Load() returns false here, so the apply URL is reloaded unless a subclass
        // overrides the hook to handle the reload itself.
        if (!interceptH5Load()) {
            h5View.loadUrl(mApplyInterface.getApplyUrl());
        }
    }

    /**
     * 拦截 H5 页面重载。
     *
     * @return true 说明客户端拦截了，处理了.
     */
    public boolean interceptH5Load() {
        // Returning true would make reload() skip loading the apply URL.
        return false;
    }

    public String interceptAppendParams(String oUrl) {
        // By default the URL comes back exactly as given.
        return oUrl;
    }


    @Override
    public void onPageRetry(Message msg) {

    }

    @Override
    public boolean onH5RetryClick() {
        return false;
    }

    @Override
    public void onReceiveTitle(Message msg) {
        // The title arrives as the message object; a null or empty title is ignored, so the
        // current title stays.
        String title = (String) msg.obj;
        if (titleBar != null && titleBar.getTitleView() != null) {
            if (!TextUtils.isEmpty(title)) {
                titleBar.getTitleView().setTitleText(title);
            }
        }
    }

    @Override
    public void onPageStarted(Message msg) {
        LogTools.logVerbose2(TAG, "onPageStarted");
    }

    @Override
    public void onPageFinished(Message msg, boolean b) {
        LogTools.logVerbose2(TAG, "onPageFinished");
    }

    @Override
    public void onReceiveError(Message msg) {
        LogTools.logVerbose2(TAG, "onReceiveError");
    }

    @Override
    public void onStartSchema(Message msg) {

    }

    @Override
    public void onOverrideUrl(Message msg) {

    }

    @Override
    public void onPageLoadProgress(Message msg) {
        // The buttons and bar change only once load progress exceeds 40; for example, progress 35
        // leaves them as they are.
        if (msg.arg1 > 40) {
            if (h5View.canGoBack() && h5View.canGoForward()) {
                backBtn.setEnabled(false);
                forwardBtn.setEnabled(false);
                if (navigationBar != null && navigationBar.getVisibility() != View.VISIBLE) {
                    navigationBar.setVisibility(View.GONE);
                }

            } else if (h5View.canGoForward() && !h5View.canGoBack()) {
                backBtn.setEnabled(true);
                forwardBtn.setEnabled(false);
                navigationBar.setVisibility(View.VISIBLE);

            } else if (!h5View.canGoForward() && h5View.canGoBack()) {
                backBtn.setEnabled(false);
                forwardBtn.setEnabled(true);
                navigationBar.setVisibility(View.VISIBLE);

            } else {
                backBtn.setEnabled(true);
                forwardBtn.setEnabled(true);
                navigationBar.setVisibility(View.VISIBLE);

            }
        }
    }
}

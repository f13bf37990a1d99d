package com.tencent.videolite.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.jsapi.api.H5Message;
import com.tencent.qqlive.module.jsapi.webview.CustomWebView;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.webclient.mtt.MttWebChromeClient;
import com.tencent.videolite.android.webview.webclient.mtt.MttWebViewClient;

import app.h5.view.FileChooser;
import app.h5.view.H5ErrorReporter;
import app.h5.view.H5ViewBroadcaster;
import app.h5.view.H5ViewManager;
import app.h5.view.PageLoadListener;
import app.net.util.NetworkUtil;

/**
 * Container of one H5 page: inflates getLayoutId() (web view slot, loading views, error view),
 * takes its web view from H5ViewManager, and turns the messages of the web and chrome clients
 * into loading/error states and LifeCycleListener calls.
 */
public class H5BaseView extends FrameLayout {

    public static final String TAG = "H5BaseView";

    // Message codes posted to messageHandler by MttWebViewClient and MttWebChromeClient.
    public static final int MSG_PAGE_FINISHED = 1;
    public static final int MSG_PAGE_STARTED = 2;
    public static final int MSG_RECEIVE_ERROR = 3;
    public static final int MSG_PAGE_PROGRESS = 5;
    public static final int MSG_START_SCHEMA = 10;
    public static final int MSG_RECEIVE_TITLE = 11;
    public static final int MSG_SKIP_SCHEME = 13;

    /** Loading shown by the H5Progressbar line. */
    public static final int LOADING_STYLE_PROGRESS = 1;
    /** Loading shown by the H5LoadAnimView animation. */
    public static final int LOADING_STYLE_ANIM = 2;

    public static final int FINISH_PROGRESS = 100;

    /**
     * Asked first when the error view is tapped. True means the host handled the retry; otherwise
     * the view loads the page again.
     */
    public interface RetryClickListener {
        boolean onH5RetryClick();
    }

    /**
     * Page events of the view. Each call carries the client's message: obj holds the URL (the
     * title for onReceiveTitle), arg1 the progress or the error code.
     */
    public interface LifeCycleListener {
        void onOverrideUrl(Message msg);

        void onPageLoadProgress(Message msg);

        void onPageStarted(Message msg);

        /**
         * @param isLoadSucc false when an error was received since the page started
         */
        void onPageFinished(Message msg, boolean isLoadSucc);

        void onPageRetry(Message msg);

        void onReceiveTitle(Message msg);

        void onReceiveError(Message msg);

        void onStartSchema(Message msg);
    }

    public H5ViewManager h5ViewManager;
    public CustomWebView webView;
    public FrameLayout webViewContainer;
    public View rlH5View;
    public View errorView;
    public FrameLayout videoViewFullContainer;
    public H5Progressbar progressbar;
    public H5LoadAnimView loadAnimView;
    public PageLoadListener loadingProxy;
    public int loadingStyle = LOADING_STYLE_PROGRESS;

    public BaseJsApi jsApi;
    public MttWebChromeClient chromeClient;
    public MttWebViewClient webViewClient;

    public LifeCycleListener lifeCycleListener;
    public RetryClickListener retryClickListener;

    public String currentUrl = "";
    public boolean isLoadError;
    public boolean needOverScroll = true;
    public boolean isDestroyed;

    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!isDestroyed) {
                handlePageMessage(msg);
            }
        }
    };

    public H5BaseView(Context context) {
        super(context);
        init(context);
    }

    public H5BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public H5BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public H5BaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        webViewContainer = findViewById(R.id.webview_layout);
        rlH5View = findViewById(R.id.rl_h5_view);
        videoViewFullContainer = findViewById(R.id.video_view_full);
        progressbar = findViewById(R.id.progress_loading_h5);
        loadAnimView = findViewById(R.id.float_Loading_h5);
        setLoadingStyle(LOADING_STYLE_PROGRESS);

        h5ViewManager = new H5ViewManager(context, true, null, needOverScroll, true);
        webView = h5ViewManager.getWebView();
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        ViewGroup slot = webViewContainer != null ? webViewContainer : this;
        slot.addView(webView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        jsApi = getJsApiImpl();
        registerListeners();
        initErrorView();
        H5ViewBroadcaster.registerView(this);
    }

    /** The layout inflated into this view; subclasses name their own. */
    public int getLayoutId() {
        return R.layout.h5_view;
    }

    /** The JS API the page reaches through the bridge; null leaves the page without one. */
    public BaseJsApi getJsApiImpl() {
        Context context = getContext();
        if (context instanceof Activity) {
            return new H5CommonJsApi((Activity) context);
        }
        return null;
    }

    public BaseJsApi getJsApi() {
        return jsApi;
    }

    /** Installs the web and chrome clients, which post their events to messageHandler. */
    public void registerListeners() {
        Context context = getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        webViewClient = new MttWebViewClient(messageHandler, false, true);
        chromeClient = new MttWebChromeClient(activity, H5Utils.JS_BRIDGE_NAME, jsApi, messageHandler, null);
        chromeClient.setVideoViewFullContainer(videoViewFullContainer);
        chromeClient.setWebview(webView.getWebView());
        h5ViewManager.setWebViewClient(webViewClient);
        h5ViewManager.setWebChromeClient(chromeClient);
        if (jsApi != null) {
            webView.setJsApiInterface(jsApi);
        }
    }

    /** Finds the error view; a tap on it retries the page. */
    public void initErrorView() {
        errorView = findViewById(R.id.error_view);
        if (errorView != null) {
            errorView.setVisibility(GONE);
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    retry();
                }
            });
        }
    }

    private void retry() {
        boolean handled = retryClickListener != null && retryClickListener.onH5RetryClick();
        if (!handled) {
            reload();
        }
        if (lifeCycleListener != null) {
            Message msg = Message.obtain(messageHandler);
            msg.obj = currentUrl;
            lifeCycleListener.onPageRetry(msg);
        }
    }

    /** The X5 web view inside, or null when the wrapper holds a system one. */
    public WebView getInnerWebview() {
        if (webView == null) {
            return null;
        }
        View inner = webView.getWebView();
        return inner instanceof WebView ? (WebView) inner : null;
    }

    public View getRlH5View() {
        return rlH5View;
    }

    public FrameLayout getWebViewContainer() {
        return webViewContainer;
    }

    public View getErrorTipsView() {
        return errorView;
    }

    public PageLoadListener getLoadingProxy() {
        return loadingProxy;
    }

    public H5Progressbar getLoadingProgressBar() {
        return progressbar;
    }

    /** LOADING_STYLE_ANIM shows the animation, any other style the progress line. */
    public void setLoadingStyle(int style) {
        loadingStyle = style;
        if (style == LOADING_STYLE_ANIM && loadAnimView != null) {
            loadingProxy = loadAnimView;
            UIHelper.setViewVisibility(progressbar, GONE);
        } else {
            loadingProxy = progressbar;
            UIHelper.setViewVisibility(loadAnimView, GONE);
        }
    }

    public void setNeedOverScroll(boolean needOverScroll) {
        this.needOverScroll = needOverScroll;
        if (h5ViewManager != null) {
            h5ViewManager.setOverScrollAllowed(needOverScroll);
        }
    }

    public void setH5LifeCycleListener(LifeCycleListener listener) {
        this.lifeCycleListener = listener;
    }

    public void setRetryClickListener(RetryClickListener listener) {
        this.retryClickListener = listener;
    }

    public void setUploadHandler(FileChooser uploadHandler) {
        if (chromeClient != null) {
            chromeClient.setUploadHandler(uploadHandler);
        }
    }

    public void setDownloadListener(DownloadListener listener) {
        if (h5ViewManager != null) {
            h5ViewManager.setDownloadListener(listener);
        }
    }

    /** Error view, its tips and icon on a black ground with light text (dark hosts). */
    public void setErrorViewBlackStyle() {
        if (errorView == null) {
            return;
        }
        errorView.setBackgroundColor(Color.BLACK);
        View tip = errorView.findViewById(R.id.text_tip);
        if (tip instanceof TextView) {
            ((TextView) tip).setTextColor(Color.WHITE);
        }
        View tip2 = errorView.findViewById(R.id.text_tip2);
        if (tip2 instanceof TextView) {
            ((TextView) tip2).setTextColor(Color.LTGRAY);
        }
    }

    public void loadUrl(String url) {
        if (isDestroyed || TextUtils.isEmpty(url)) {
            return;
        }
        currentUrl = url;
        isLoadError = false;
        hideErrorView();
        h5ViewManager.loadPageSafely(url);
    }

    /** Loads the last requested URL again, or reloads the current page when none was given. */
    public void reload() {
        if (isDestroyed) {
            return;
        }
        if (!TextUtils.isEmpty(currentUrl)) {
            loadUrl(currentUrl);
        } else {
            hideErrorView();
            h5ViewManager.reload();
        }
    }

    public void stopLoading() {
        if (h5ViewManager != null) {
            h5ViewManager.stopLoading();
        }
    }

    public boolean canGoBack() {
        return h5ViewManager != null && h5ViewManager.canGoBack();
    }

    public boolean canGoForward() {
        return h5ViewManager != null && h5ViewManager.canGoForward();
    }

    /** True while the page has no history entry to go back to. */
    public boolean isFirstPage() {
        return !canGoBack();
    }

    public void goBack() {
        if (h5ViewManager != null) {
            h5ViewManager.goBack();
        }
    }

    /** Drops the web view's cache, disk files included. */
    public void clearWebViewCache() {
        if (h5ViewManager != null) {
            h5ViewManager.clearCache(true);
        }
    }

    /** Sends a message to the page through its bridge. */
    public void handleH5Message(H5Message message) {
        if (message == null || isDestroyed) {
            return;
        }
        if (jsApi != null) {
            jsApi.publishMessageToH5(message);
        } else {
            H5Utils.sendMessageToJs(h5ViewManager, message.toString());
        }
    }

    public void onResume() {
        onResume(false);
    }

    /**
     * Resumes the web view; with notifyPage the page also gets its appear event.
     */
    public void onResume(boolean notifyPage) {
        if (isDestroyed) {
            return;
        }
        h5ViewManager.onResume();
        if (notifyPage && jsApi != null) {
            jsApi.notifyPageState(BaseJsApi.ACTIVITY_STATE_BACKGROUND_TO_FOREGROUND);
        }
    }

    public void onPause() {
        onPause(false);
    }

    /**
     * Pauses the web view; with notifyPage the page first gets its disappear event.
     */
    public void onPause(boolean notifyPage) {
        if (isDestroyed) {
            return;
        }
        if (notifyPage && jsApi != null) {
            jsApi.notifyPageState(BaseJsApi.ACTIVITY_STATE_FOREGROUND_TO_BACKGROUND);
        }
        h5ViewManager.onPause();
    }

    /** Ends the page: no more messages or broadcasts, the web view goes back to its creator. */
    public void destroy() {
        if (isDestroyed) {
            return;
        }
        isDestroyed = true;
        H5ViewBroadcaster.unregisterView(this);
        messageHandler.removeCallbacksAndMessages(null);
        lifeCycleListener = null;
        retryClickListener = null;
        if (jsApi != null) {
            jsApi.onDestroy();
        }
        if (chromeClient != null) {
            chromeClient.setUploadHandler(null);
        }
        h5ViewManager.setDownloadListener(null);
        h5ViewManager.destroy();
    }

    public void showProgress(int progress) {
        if (loadingProxy != null) {
            loadingProxy.loading(progress);
        }
    }

    /** The page is shown and the error view and loading are hidden. */
    public void showWebContent() {
        UIHelper.setViewVisibility(errorView, GONE);
        UIHelper.setViewVisibility(webViewContainer, VISIBLE);
        if (loadingProxy != null) {
            loadingProxy.finish();
        }
    }

    public void hideErrorView() {
        UIHelper.setViewVisibility(errorView, GONE);
        UIHelper.setViewVisibility(webViewContainer, VISIBLE);
        if (loadingProxy != null) {
            loadingProxy.loading(0);
        }
    }

    /** A failed load: the error view with its retry tip replaces the page. */
    public void showErrorState() {
        showErrorView(false);
    }

    /** No network: the error view replaces the page, the network tip shown under the retry tip. */
    public void showNoNetState() {
        showErrorView(true);
    }

    private void showErrorView(boolean showNetTip) {
        if (errorView != null) {
            UIHelper.setViewVisibility(errorView.findViewById(R.id.text_tip), VISIBLE);
            UIHelper.setViewVisibility(errorView.findViewById(R.id.text_tip2), showNetTip ? VISIBLE : GONE);
            errorView.setVisibility(VISIBLE);
        }
        UIHelper.setViewVisibility(webViewContainer, GONE);
        if (loadingProxy != null) {
            loadingProxy.finish();
        }
    }

    private void handlePageMessage(Message msg) {
        LifeCycleListener listener = lifeCycleListener;
        switch (msg.what) {
            case MSG_PAGE_STARTED:
                isLoadError = false;
                showProgress(0);
                if (listener != null) {
                    listener.onPageStarted(msg);
                }
                break;
            case MSG_PAGE_PROGRESS:
                showProgress(msg.arg1);
                if (listener != null) {
                    listener.onPageLoadProgress(msg);
                }
                break;
            case MSG_PAGE_FINISHED:
                if (isLoadError) {
                    showErrorState();
                } else {
                    showProgress(FINISH_PROGRESS);
                    showWebContent();
                }
                if (listener != null) {
                    listener.onPageFinished(msg, !isLoadError);
                }
                break;
            case MSG_RECEIVE_ERROR:
                isLoadError = true;
                H5ErrorReporter.reportLoadError((String) msg.obj, msg.arg1);
                if (NetworkUtil.isNoNetwork()) {
                    showNoNetState();
                } else {
                    showErrorState();
                }
                if (listener != null) {
                    listener.onReceiveError(msg);
                }
                break;
            case MSG_RECEIVE_TITLE:
                if (listener != null) {
                    listener.onReceiveTitle(msg);
                }
                break;
            case MSG_START_SCHEMA:
                if (listener != null) {
                    listener.onStartSchema(msg);
                }
                break;
            case MSG_SKIP_SCHEME:
                confirmSkipScheme(msg);
                break;
            default:
                LogTools.logVerbose2(TAG, "unhandled message " + msg.what);
                break;
        }
    }

    /**
     * A URL of a configured scheme leaves the page only after the user confirms it. The message
     * is copied because the original is recycled once handled.
     */
    private void confirmSkipScheme(Message msg) {
        final Message copy = Message.obtain(msg);
        Context context = getContext();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new H5SkipSchemeDialog(context, null, new H5SkipSchemeDialog.ConfirmListener() {
            @Override
            public void confirm() {
                LifeCycleListener listener = lifeCycleListener;
                if (listener != null) {
                    listener.onStartSchema(copy);
                }
            }
        }).show();
    }
}

/*
 * Hosts a web page inside a title-bar activity. onCreate reads the url extra from the launching
 * Intent, lets subclasses rewrite it through interceptAppendParams and skip loading through
 * interceptH5Load, then hands it to the H5BaseView and, by default, wires a bottom navigation bar.
 * The view reports back through the RetryClickListener, LifeCycleListener and DownloadListener
 * callbacks, which update the title and the navigation buttons, launch scheme links, and pass
 * downloads to other apps. mUrl and mSchemeUrl hold the loaded address and are read later by
 * reload, getmSchemeUrl and the full-screen style step. Each method first asks PatchRedirectCenter
 * for a redirector keyed by 2210 and a per-method index; when one is returned, the call goes to it
 * and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.videolite.android.business.framework.ui.titlebar.IconBackView;
import com.tencent.videolite.android.business.framework.ui.titlebar.MoreIconView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TitleView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.util.FullScreens;
import com.tencent.videolite.android.webview.H5BaseView;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.KvConfig;
import app.h5.view.FileChooser;
import app.core.module.lib.h5.report.time.ReportConfig;
import app.route.RouteUriData;
import app.route.SchemeRouter;

/**
 * Subclasses customise the page by overriding the hooks getPageName, getLayoutId, getBackIcon,
 * updateStyle, interceptAppendParams, interceptH5Load, isNeedNavigation and findWebview. An
 * override of findWebview has to leave h5View non-null, because onCreate uses it on the very next
 * step without a check.
 */
public class H5BaseActivity extends TitleBarActivity
        implements H5BaseView.RetryClickListener, H5BaseView.LifeCycleListener, DownloadListener {

    public static final String TAG = "H5BaseActivity";
    /**
     * Created in onCreate and handed to h5View; onActivityResult forwards results with request
     * code 60001 to it.
     */
    public FileChooser uploadHandler;
    /**
     * Assigned by findWebview. The lifecycle callbacks null-check it, but onCreate,
     * loadUrlFromIntent, reload and the share listeners use it directly.
     */
    public H5BaseView h5View;

    /**
     * backBtn and forwardBtn are only looked up when isNeedNavigation returns true; otherwise they
     * stay null and onPageLoadProgress skips its button update.
     */
    public TextView backBtn;
    public TextView forwardBtn;

    /**
     * Only read by adjustH5FullScreenStyle at the end of onCreate, so it has to be set before then
     * to have any effect; the constructor leaves it false.
     */
    public boolean needAdjustFullscreenStyle;  // 当全屏态URL中指定了dark时，需重新调整全屏状态栏风格

    /**
     * 当前是否是全屏H5界面
     */
    public boolean isFullScreen;

    /**
     * 当前是否是透明H5界面
     */
    public boolean isTransparent;

    /**
     * 当前H5是否覆盖状态栏
     */
    public boolean isCoverStatusBar;

    /**
     * 状态栏风格
     */
    public String statusBarStyle;

    /**
     * 当前界面显示的url
     */
    public String mUrl;

    /**
     * 业务方真实的url
     */
    public String mSchemeUrl;

    /**
     * Hidden in onCreate when navigation is needed; onPageLoadProgress later decides whether to
     * show it.
     */
    public View navigationBar;

    /**
     * When the constructor is redirected, the assignments below are skipped and both strings keep
     * their default null instead of being empty.
     */
    public H5BaseActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        needAdjustFullscreenStyle = false;
        mUrl = "";
        mSchemeUrl = "";
    }

    @Override
    public String getPageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 17);
        if (redirector != null) {
            return (String) redirector.redirect((short) 17, this);
        }
        // The empty name becomes the initial title text in initTitleBar and stays until
        // onReceiveTitle supplies a non-empty page title.
        return "";
    }

    @Override
    public boolean isNeedTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 16);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 16, this)).booleanValue();
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 18);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 18, this)).intValue();
        }
        // onCreate looks up h5_view in this layout. When isNeedNavigation is true it also looks up
        // navigation_bar, back and forward, so a replacement layout must contain those ids.
        return R.layout.layout_base_h5;
    }

    /**
     * Called once from onCreate before h5View is first used; an override that leaves h5View null
     * makes onCreate fail on setUploadHandler.
     */
    public void findWebview() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
        } else {
            this.h5View = findViewById(R.id.h5_view);
        }
    }

    public int getBackIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 20);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 20, this)).intValue();
        }
        return R.drawable.icon_black_close;
    }

    // 供子类覆盖，调整界面样式
    public void updateStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }

    /**
     * 从Intent中读取url并加载，没有url时返回false
     */
    public boolean loadUrlFromIntent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this)).booleanValue();
        }
        // A missing extra gives null, and interceptAppendParams receives it before the emptiness
        // check, so overrides must accept null.
        String currentUrl = getIntent().getStringExtra("url");
        currentUrl = interceptAppendParams(currentUrl);
        // With no URL, onCreate finishes the activity; onNewIntent ignores the false result and
        // keeps showing the current page.
        if (Utils.isEmpty(currentUrl)) {
            return false;
        }
        // mUrl is stored even when loading is intercepted, so the dark-mode check in
        // adjustH5FullScreenStyle and getmSchemeUrl still see the new address.
        this.mUrl = currentUrl;

        // 是否拦截h5加载，外部处理
        if (interceptH5Load()) {
            /*
             * 1.返回true，由外部处理加载
             * 2.返回false，照常进行处理url
             */
        } else {
            System.currentTimeMillis();
            h5View.loadUrl(this.mUrl);
            LogTools.dispatchAction("SimpleTracer", TAG, "", "mUrl = " + mUrl);
        }
        // Both fields get the rewritten URL, not the raw extra: if interceptAppendParams turns
        // page?x=1 into page?x=1&y=2, that longer form is what mUrl and mSchemeUrl hold.
        this.mSchemeUrl = this.mUrl;
        return true;
    }

    /**
     * H5参数组装，需要继承该类者覆盖该方法
     */
    public String interceptAppendParams(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this, url);
        }

        // The default returns the URL as given, including null.
        return url;
    }

    /**
     * 是否拦截h5加载，外部处理
     */
    public boolean interceptH5Load() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 10);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 10, this)).booleanValue();
        }
        /*
         * 1.默认不拦截加载h5
         */
        return false;
    }

    /**
     * Reloads from mUrl, which only loadUrlFromIntent sets, so pages reached later inside the view
     * are not what is reloaded. When interceptH5Load returns true, the method does nothing.
     */
    public void reload() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
        } else if (!interceptH5Load()) {
            h5View.loadUrl(this.mUrl);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 在onCreate中记录开始加载时间
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        // h5AppGoTime is taken before super.onCreate and h5AppShowTime after the view is wired,
        // bracketing the setup for ReportConfig.
        ReportConfig.h5AppGoTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        uploadHandler = new FileChooser(this);
        findWebview();
        // The upload handler, download listener and lifecycle listener are registered before any
        // URL is loaded, so callbacks from the first page reach this activity.
        h5View.setUploadHandler(uploadHandler);
        h5View.setDownloadListener(this);
        h5View.setH5LifeCycleListener(this);
        updateStyle();
        ReportConfig.h5AppShowTime = System.currentTimeMillis();

        // If no URL can be loaded, the activity closes itself; the return skips the share icon and
        // navigation setup, so those views are never touched.
        if (!loadUrlFromIntent()) {
            finish();
            return;
        }

        // The more icon opens the share sheet through ShareClickListener, which reads the share
        // data from the page's JS API.
        titleBar.setToolView(new MoreIconView(this).setClickListener(new ShareClickListener(this)));

        // The bar starts hidden; onPageLoadProgress shows it once progress passes 40.
        if (isNeedNavigation()) {
            navigationBar = findViewById(R.id.navigation_bar);
            navigationBar.setVisibility(View.GONE);
            backBtn = findViewById(R.id.back);
            // Each anonymous listener consults the redirector under its own key (2207 here, 2208
            // and 2209 below): once in its initializer block, which only notifies the redirector,
            // and again in onClick, which defers to it when one is present.
            backBtn.setOnClickListener(new View.OnClickListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2207, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, H5BaseActivity.this);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2207, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                    } else {
                        h5View.clearWebViewCache();
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }
            });
            forwardBtn = findViewById(R.id.forward);
            forwardBtn.setOnClickListener(new View.OnClickListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2208, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, H5BaseActivity.this);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2208, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                    } else {
                        h5View.goBack();
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }
            });
        }
        // Runs last so that mUrl, set by loadUrlFromIntent above, is available for the dark-mode
        // check.
        adjustH5FullScreenStyle();
    }

    /**
     * 是否需要底部导航
     */
    public boolean isNeedNavigation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 7);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 7, this)).booleanValue();
        }
        return true;
    }

    @Override
    public synchronized void initTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
        } else if (titleBar != null) {
            // The title comes from getPageName and the back icon from getBackIcon, so overriding
            // those hooks shapes the bar; nothing happens when titleBar is null.
            titleBar.setTitleView(new TitleView(this).setTitleText(getPageName()));
            titleBar.setBackView(new IconBackView(this)
                    .setIcon(getBackIcon())
                    .setOnBackClickListener(new View.OnClickListener() {
                        {
                            IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2209, (short) 1);
                            if (initRedirector != null) {
                                initRedirector.redirect((short) 1, this, H5BaseActivity.this);
                            }
                        }

                        @Override
                        public void onClick(View v) {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2209, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this, v);
                                return;
                            }
                            // The title bar's back icon finishes the whole activity rather than
                            // stepping back in the web history.
                            finish();
                            EventCollector.getInstance().onViewClicked(v);
                        }
                    }));
        }
    }

    /**
     * setIntent has to come before loadUrlFromIntent, which reads the url extra through getIntent.
     * A new intent without a URL keeps the current page instead of finishing.
     */
    @Override
    public void onNewIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this, intent);
            return;
        }
        super.onNewIntent(intent);
        setIntent(intent);
        loadUrlFromIntent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21,
                    new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent});
            return;
        }
        // 文件选择结果回传给上传处理
        if (requestCode == 60001) {
            if (uploadHandler != null) {
                uploadHandler.onActivityResult(resultCode, intent);
            }
        }
        // super receives every result, including request code 60001, after the file chooser has
        // had its turn.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this);
        } else if (h5View != null && h5View.canGoBack()) {
            super.onBackPressed();
        } else if (h5View != null) {
            h5View.clearWebViewCache();
        }
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        super.onResume();
        if (h5View != null) {
            h5View.onPause(true);
        }
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        super.onPause();
        if (h5View != null) {
            if ((Boolean) KvConfig.jsapiWebviewCanPause.getValue()) {
                h5View.onResume();
            }
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // The null check covers a redirected onCreate, where h5View may never have been assigned;
        // the view is destroyed before super.onDestroy runs.
        if (h5View != null) {
            h5View.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onH5RetryClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 23);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 23, this)).booleanValue();
        }
        return false;
    }

    @Override
    public void onPageRetry(Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, msg);
        }
    }

    @Override
    public void onReceiveTitle(Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, msg);
            return;
        }
        // msg.obj carries the title string. Empty titles are ignored, so the getPageName title
        // stays in place.
        String title = (String) msg.obj;
        if (titleBar != null && titleBar.getTitleView() != null && !TextUtils.isEmpty(title)) {
            titleBar.getTitleView().setTitleText(title);
        }
    }

    @Override
    public void onPageLoadProgress(Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, msg);
            return;
        }
        // 加载进度超过40后，按页面历史更新底部前进/后退按钮状态
        if (h5View != null && backBtn != null && forwardBtn != null) {
            // Nothing changes in full-screen or transparent mode, or at progress 40 or below: arg1
            // = 41 runs the update, while arg1 = 40 does not.
            if (navigationBar != null && !isFullScreen && !isTransparent && msg.arg1 > 40) {
                // The four branches cover the combinations of canGoBack and canGoForward. In the
                // first branch, where both are true, the bar stays visible if it already was and
                // is otherwise set to GONE. The other three branches always make it visible.
                if (h5View.canGoBack() && h5View.canGoForward()) {
                    backBtn.setEnabled(false);
                    forwardBtn.setEnabled(false);
                    if (navigationBar.getVisibility() != View.VISIBLE) {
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

    @Override
    public void onPageStarted(Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this, msg);
        } else {
            LogTools.logVerbose2(TAG, "onPageStarted");
        }
    }

    @Override
    public void onPageFinished(Message msg, boolean isLoadSucc) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, new Object[]{this, msg, Boolean.valueOf(isLoadSucc)});
        } else {
            LogTools.logVerbose2(TAG, "onPageFinished");
        }
    }

    @Override
    public void onReceiveError(Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this, msg);
        } else {
            LogTools.logVerbose2(TAG, "onReceiveError");
        }
    }

    @Override
    public void onStartSchema(Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, this, msg);
            return;
        }
        LogTools.logInfo2(TAG, "onStartSchema " + msg.obj);
        try {
            // A non-String obj throws ClassCastException and a null one makes Uri.parse throw;
            // both end in the catch and are only logged, so the link is dropped.
            Uri schema = Uri.parse((String) msg.obj);
            // On full-screen or transparent pages, the URI is first passed through
            // dealFullScreenUri.
            if (isFullScreen || isTransparent) {
                schema = dealFullScreenUri(schema);
            }
            Intent schemaIntent = new Intent(Intent.ACTION_VIEW, schema);
            // NEW_TASK places the target in a new or existing task rather than this activity's
            // stack. When no app handles the URI, startActivity throws and the catch only logs.
            schemaIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(schemaIntent);
        } catch (Exception e) {
            LogTools.logDebug2(TAG, e.getMessage());
        }
    }

    /**
     * Only URIs whose scheme equals zalnetia exactly, case included, are changed: a zalnetia URI
     * with query a=1 becomes one with a=1&new_page=true. Null URIs, URIs without a scheme and
     * other schemes come back unchanged.
     */
    private Uri dealFullScreenUri(Uri uri) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 31);
        if (redirector != null) {
            return (Uri) redirector.redirect((short) 31, this, uri);
        }
        if (uri != null && !TextUtils.isEmpty(uri.getScheme())
                && uri.getScheme().equals("zalnetia")) {
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("new_page", "true");
            uri = builder.build();
        }
        return uri;
    }

    @Override
    public void onOverrideUrl(Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 32);
        if (redirector != null) {
            redirector.redirect((short) 32, this, msg);
            return;
        }
        // The address is loaded into the same view, but mUrl and mSchemeUrl are left unchanged, so
        // reload goes back to the intent's URL. Load exceptions are only printed.
        String webUrl = (String) msg.obj;
        LogTools.logVerbose2(TAG, "webUrl = " + webUrl);
        if (!Utils.isEmpty(webUrl)) {
            try {
                h5View.loadUrl(webUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, url, userAgent, contentDisposition, mimetype,
                    Long.valueOf(contentLength));
            return;
        }
        LogTools.logVerbose2(TAG, "onDownloadStart = " + url);
        // 交由外部应用打开下载地址
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setDataAndType sets the uri and mimetype together; calling setType alone would clear the
        // data set by the constructor.
        intent.setDataAndType(uri, mimetype);

        try {
            // When no app can open the download, the exception ends in the catch, which only logs
            // it.
            startActivity(intent);
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    /**
     * 返回业务方真实的URL
     */
    public String getmSchemeUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        // After loadUrlFromIntent this holds the same value as mUrl.
        return mSchemeUrl;
    }

    /**
     * Appends to url every query parameter parsed from the originalUrl intent extra, except the
     * keys originalUrl and url. If SchemeRouter yields x=2 and url=y for a url of page?a=1, the
     * result is page?a=1&x=2. Any exception on the way, such as from a null url, returns url
     * unchanged.
     */
    public String getIntentParams(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this, url);
        }
        HashMap<String, String> params = new HashMap<>();
        try {

            // The builder starts from url, so its existing parameters are kept and new ones are
            // appended after them.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            String originalUrl = getIntent().getStringExtra("originalUrl");
            RouteUriData uriData = SchemeRouter.parseSchemeUri(originalUrl);
            // When the originalUrl extra cannot be parsed into route data, params stays empty and
            // url is returned with nothing appended.
            if (uriData != null) {
                params = (HashMap<String, String>) SchemeRouter.parseQueryParams(uriData.uri);
            }
            // HashMap iteration order is unspecified, so the order of the appended parameters is
            // not fixed.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey().equals("originalUrl")
                        || entry.getKey().equals("url")) {
                } else {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }

            url = builder.toString();
        } catch (Exception e) {

        }
        return url;
    }

    public H5BaseView getH5View() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 34);
        if (redirector != null) {
            return (H5BaseView) redirector.redirect((short) 34, this);
        }
        return h5View;
    }

    /**
     * 调整H5全屏界面的状态栏背景色和字体色
     */
    private void adjustH5FullScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2210, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        if (!FullScreens.isEnabled()) {
            return;
        }

        // Non-full-screen pages first get the light style with content padding; when
        // needAdjustFullscreenStyle is set, the dark check on mUrl may then replace it. A
        // non-full-screen page with a dark URL therefore ends in dark mode.
        if (!isFullScreen) {
            FullScreens.setLightFullScreenModeWithContentPadding(this);
        }

        if (needAdjustFullscreenStyle) {
            if (FullScreens.isDarkModeH5(mUrl)) {
                FullScreens.setDarkFullScreenMode(this);
            } else {
                FullScreens.setLightFullScreenModeWithContentPadding(this);
            }
        }
    }

}

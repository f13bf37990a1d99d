/*
 * Shows one article page inside a web view, under a title bar with a more-menu button and a
 * read-aloud button, and closes with a swipe to the right. onCreate wires the title bar, the
 * font-size bubble, the web view client and the swipe gesture, then loads a URL built from the
 * intent's articleid and the stored font scale. After that it registers on EventBus so read-aloud
 * player state and image-preview events update the page. Font size lives in one stored scale that
 * the menu moves in 0.2 steps and that is sent to the page as a JS event on every resume. Clicks
 * and exposures go to ReportCenter or MTAReport, and pressing back first asks the page for its
 * scroll progress.
 */
package com.tencent.videolite.android.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.videolite.android.aop.WebViewHooker;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBarWithTwoTools;
import com.tencent.videolite.android.business.framework.ui.titlebar.IconBackView;
import com.tencent.videolite.android.business.framework.ui.titlebar.MoreIconView;
import com.tencent.videolite.android.business.framework.ui.titlebar.ReadIconToolView;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.webview.H5ArticleView;
import com.tencent.videolite.android.business.webview.interact.jsapi.BusinessCommonJSApi;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.ArticleActivityStateChangeEvent;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.ArticleReadBean;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.offline.ToastManager;
import com.tencent.videolite.android.util.FullScreens;
import com.tencent.videolite.android.webview.H5BaseView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.ui.PlaceholderHolder;
import app.ui.ListenCapsuleReporter;
import app.config.flags.KvConfig;
import app.config.flags.AppContextHolder;
import app.credit.CreditManager;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.v2.report.SwitchConfig;
import app.share.model.ShareItem2;
import app.touch2.TouchState;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements H5BaseView.LifeCycleListener so initWebView can register itself on h5View, but every
 * callback of that listener is left empty below.
 */
public class ArticleActivity extends CommonActivity implements H5BaseView.LifeCycleListener {


    public static final String TAG = "ArticleActivity";
    /**
     * Turns the elapsed milliseconds since the bubble was last shown into whole hours in
     * initBubble.
     */
    public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000L;
    // h5 相关
    public static final String PREFIX_OF_RELEASE_LINK = "https://m.videoapp.example/article?articleid=";
    /**
     * Used only when the build is debug and KvConfig.kvEnv is non-zero, and then with extra test
     * query flags; otherwise the release prefix is used.
     */
    public static final String PREFIX_OF_LINK = "https://beta.videoapp.example/article?articleid=";
    /**
     * ArticleWebViewClient treats any intercepted request whose URL contains this text as an
     * article image.
     */
    public static final String IMG_SCHEME = "articleimages";
    public static final String IMAGE_DOWNLOADED = "imageDownloaded"; // 渲染图片事件
    public static final String PREVIEW_IMAGES_FINISHED = "previewImagesFinished";
    /**
     * ArticleWebViewClient puts this prefix in front of each http or https link clicked inside the
     * page and opens the result as an ACTION_VIEW intent.
     */
    public static final String PREFIX_OF_ACTION_LINK = "zalnetia://pelvania.com/H5InteractActivity?url=";
    /**
     * Event name sent to the page together with a JSON body whose only key is
     * FRONT_ADJUST_PARAM_NAME, holding the scale.
     */
    public static final String FRONT_ADJUST = "fontAdjust";
    public static final String FRONT_ADJUST_PARAM_NAME = "multiple";
    /**
     * Starting from 1.0, the steps reach 0.6, 0.8, 1.0, 1.2 and 1.4, which are the bounds set by
     * the two limits below.
     */
    public static final float FRONT_SCALE_STEP = 0.2f; // 调整字号步长
    public static final float MAX_TEXT_SCALE = 1.4f;
    public static final float MIN_TEXT_SCALE = 0.6f;
    public static final long FIVE_SECONDS = 5 * 1000;
    /**
     * Total number of times the bubble may ever appear, counted in KvConfig.articleBubbleShowTimes
     * across launches.
     */
    public static final int MAX_BUBBLE_SHOW_TIMES = 3;
    /**
     * Number of hours that must pass after the stored bubble time before the bubble may appear
     * again.
     */
    public static final int BUBBLE_SHOW_DURATION = 72;

    public SimpleDraweeView imgView;

    // 基础元素
    public RelativeLayout container;

    public View decorView;
    public BaseTitleBarWithTwoTools titleBar;
    public H5ArticleView h5View;
    public FrameLayout bubble;
    // 朗读头视图
    public ReadIconToolView readIconToolView;
    /**
     * Decides what a click on readIconToolView does. The click handler does not change it; it is
     * set from player events in onArticleActivityStateChangeEvent and in
     * receiveReadPaperUrlFromH5.
     */
    public ArticlePlayerMgr.State readPaperState = ArticlePlayerMgr.State.PAUSE;

    // h5链接
    public String originalUrl;
    public String iconUrl;
    public String audioUrl;
    public String coverImage;
    /**
     * playList and sourcesMap come from receiveReadPaperUrlFromH5 and are passed unchanged into
     * ArticleReadBean when read-aloud starts.
     */
    public JSONArray playList;
    public JSONObject sourcesMap;
    public String articleId;
    // 分享消息体
    public JSONObject shareMessage;

    // 滑动相关
    public float startX;
    /**
     * Gesture state written by dispatchTouchEvent. distanceX keeps its sign, while distanceY is an
     * absolute value.
     */
    public float startY;
    public float endY;
    public float endX;
    /**
     * Stays 0 if the display metrics could not be read, which makes the exit threshold in
     * dispatchTouchEvent 0 as well.
     */
    public int screenWidth;
    public float distanceX;
    public float distanceY;

    /**
     * 获取 WebView 设置前先设置安全的 WebViewClient
     *
     * @param webView 要获取设置的 WebView
     * @return WebView 的设置
     */
    @HookPoint("getSettings")
    @HookTarget(scope = Scope.ALL_SELF, value = "com.tencent.smtt.sdk.WebView")
    public static WebSettings getX5WebSettings(WebView webView) {
        // Installs the WebViewHooker client on the view before its settings are returned, so
        // initWebView gets both in one call.
        WebViewHooker.setX5SafeWebViewClient(webView);
        return webView.getSettings();
    }

    public ArticleActivity() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogTools.logVerbose2(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        // Portrait is requested on every version except API 26 (Android O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_article);
        // 1. 初始化UI
        container = findViewById(R.id.article_container);
        titleBar = findViewById(R.id.title_bar);
        h5View = findViewById(R.id.h5_view);
        imgView = findViewById(R.id.img_sdv);
        // Only passed to the player in ArticleReadBean. The page URL is built from the articleid
        // extra instead.
        originalUrl = getIntent().getStringExtra("originalUrl");
        // initWebView must run before loadUrlFromIntent so the custom client is in place for the
        // first load. initSlideQuit must run before any touch arrives, because dispatchTouchEvent
        // moves decorView.
        initTitleBar();
        // 大字号气泡
        initBubble();
        // 初始化设置
        initWebView();
        // 滑动退出
        initSlideQuit();
        // 2.加载h5页面
        if (!loadUrlFromIntent()) {
            // 页面打不开，直接退出了
            finish();
            // When loading fails, the activity finishes before it registers on EventBus and before
            // it reports the page.
            return;
        }
        ShareUtils.setRefreshEnabled(false);
        // 3.事件订阅
        EventBus.getDefault().register(this);
        // 4.页面上报
        this.reportPage();
        // The same attach is repeated in onResume.
        CreditManager.getInstance().attachView(this, container);
        // In full-screen mode the root view gets a white background and a top padding equal to the
        // status bar height, so content does not sit under the status bar.
        if (FullScreens.isEnabled()) {
            FullScreens.setLightFullScreenMode(this);
            View viewById = findViewById(R.id.root);
            viewById.setBackgroundColor(Color.WHITE);
            FullScreens.setTopPaddingEqualStatusBar(viewById);
        }
    }

    /**
     * 初始化滑动退出相关
     */
    private void initSlideQuit() {
        // decorView is the view that the swipe gesture and the exit animations move sideways.
        if (getWindow() != null) {
            decorView = getWindow().getDecorView();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // If the window manager or display is missing, metrics keeps its default width of 0.
        if (getWindowManager() != null && getWindowManager().getDefaultDisplay() != null) {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        screenWidth = metrics.widthPixels;
        LogTools.logVerbose2(TAG, "initSlideQuit: ");
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // If the layout has no title bar, this setup is skipped and readIconToolView stays null,
        // which the event handlers below check for.
        if (titleBar != null) {
            LogTools.logVerbose2(TAG, "initTitleBar: ");
            // 更多
            final MoreIconView moreIcon = new MoreIconView(ArticleActivity.this);
            // The more icon hides the bubble, opens the share sheet with the font items, then
            // reports a click on itself.
            moreIcon.setClickListener(view -> {
                moreOrBubbleClick();
                reportMoreIcon("clck", moreIcon);
                EventCollector.getInstance().onViewClicked(view);
            });
            titleBar.setToolView(moreIcon);
            // Sets the divider margins to zero and forces the divider visible under the title bar.
            UIHelper.setMargins(titleBar.getTitleDivide(), 0, 0, 0, 0);
            UIHelper.setViewVisibility(titleBar.getTitleDivide(), View.VISIBLE);
            titleBar.setBackView(new IconBackView(ArticleActivity.this).setIcon(R.drawable.icon_black_back).setOnBackClickListener(view -> {
                onBackPressed();
                EventCollector.getInstance().onViewClicked(view);
            }));

            // 朗读二级头
            readIconToolView = new ReadIconToolView(this);
            // Toggles read-aloud. When readPaperState is PLAYING the player is paused. Otherwise
            // an ArticleReadBean is built from the fields filled by receiveReadPaperUrlFromH5 and
            // playback starts. The icon and readPaperState change only when the player posts its
            // next state event.
            readIconToolView.setClickListener(v -> {
                if (readPaperState == ArticlePlayerMgr.State.PLAYING) {
                    ArticlePlayerMgr.getInstance().pause();
                } else {
                    ArticleReadBean articleData = new ArticleReadBean(articleId, originalUrl, iconUrl, playList, sourcesMap, 0);
                    ArticlePlayerMgr.getInstance().setData(articleData);
                    ArticlePlayerMgr.getInstance().play(true);
                }
                ListenCapsuleReporter.reportListenEvent("clck", articleId);
                EventCollector.getInstance().onViewClicked(v);
            });
            titleBar.setSecondToolView(readIconToolView);
            // Stays hidden until receiveReadPaperUrlFromH5 receives a non-empty audio URL.
            UIHelper.setViewVisibility(readIconToolView, View.GONE);
        }
    }

    /**
     * 初始化大字号气泡
     */
    private void initBubble() {
        LogTools.logVerbose2(TAG, "initBubble: " + SwitchConfig.getValue());
        bubble = findViewById(R.id.bubble_view);
        bubble.setOnClickListener(view -> {
            reportBubble("clck");
            moreOrBubbleClick();
            EventCollector.getInstance().onViewClicked(view);
        });
        LogTools.logVerbose2(TAG, "initBubble: 气泡显示次数 " + String.valueOf(KvConfig.articleBubbleShowTimes.getValue()));
        // Once the bubble has been shown three times it never appears again, and this early return
        // also skips the switch reset at the end.
        int showTimes = KvConfig.articleBubbleShowTimes.getValue();
        if (showTimes >= MAX_BUBBLE_SHOW_TIMES) {
            UIHelper.setViewVisibility(bubble, View.GONE);
            return;
        }
        // 气泡显示间隔时间（小时）
        int showTimeHours = 0;
        // 上次显示气泡的时间
        if (KvConfig.firstShowArticleBubbleTime.getValue() != 0L) {
            // Measured from the time stored at the last display, because that stored time is
            // rewritten on every display.
            long hoursInterval = Calendar.getInstance().getTimeInMillis() - KvConfig.firstShowArticleBubbleTime.getValue();
            showTimeHours = (int) (hoursInterval / ONE_HOUR_MILLIS);
            LogTools.logVerbose2(TAG, "initBubble: 气泡显示间隔时间（小时） ：" + showTimeHours);
        }
        // 显示时间不是 0 且没有到达显示间隔时间直接 gone ，反之 更新显示的时间
        if ((KvConfig.firstShowArticleBubbleTime.getValue() != 0L) && (showTimeHours < BUBBLE_SHOW_DURATION || !SwitchConfig.isEnabled())) {
            UIHelper.setViewVisibility(bubble, View.GONE);
        } else {
            KvConfig.firstShowArticleBubbleTime.writeLong(Calendar.getInstance().getTimeInMillis());
            UIHelper.setViewVisibility(bubble, View.VISIBLE);
            reportBubble("imp");
            KvConfig.articleBubbleShowTimes.writeInteger(KvConfig.articleBubbleShowTimes.getValue() + 1);
            // Hides the bubble after five seconds, but only if it is still visible, because a
            // click may already have hidden it.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 5s 气泡消失
                    if (bubble != null && bubble.getVisibility() == View.VISIBLE) {
                        UIHelper.setViewVisibility(bubble, View.GONE);
                    }
                }
            }, FIVE_SECONDS);
        }
        // 重置气泡显示开关
        SwitchConfig.setValue("2");
    }

    /**
     * 初始化web相关
     */
    private void initWebView() {
        h5View.setNeedOverScroll(false);
        h5View.setH5LifeCycleListener(this);
        // 设置loading
        h5View.setLoadingStyle(2);
        // 去掉内置进度条
        if (h5View.getLoadingProgressBar() != null) {
            h5View.getLoadingProgressBar().setVisibility(View.GONE);
        }
 
        // Without an inner web view, no settings or client are applied here, but loadUrlFromIntent
        // still calls h5View.loadUrl.
        if (h5View.getInnerWebview() == null) {
            return;
        }
        final WebView innerWebview = h5View.getInnerWebview();
        ArticleActivity.getX5WebSettings(innerWebview).setMixedContentMode(0);
        // The client keeps this activity so it can look up the article image list and tell the
        // page whether each image is the original.
        innerWebview.setWebViewClient(new ArticleWebViewClient(this, h5View.messageHandler, false, true));
        LogTools.logVerbose2(TAG, "initWebView: ");
    }

    /**
     * 更多，或者气泡点击
     */
    private void moreOrBubbleClick() {
        // getShareMessage must run before showBottomDialog so the sheet can use the cached
        // shareMessage.
        UIHelper.setViewVisibility(bubble, View.GONE);
        getShareMessage();
        showBottomDialog();
    }

    /**
     * 添加更多UI
     */
    @NonNull
    private ArrayList<ShareItem2> getDialogIconInfo() {
        // Builds two font items. Each click posts a FontSizeEvent, reports the click and then
        // changes the stored scale by one step.
        ArrayList<ShareItem2> shareBottomIconInfo = new ArrayList<>();
        shareBottomIconInfo.add(new ShareItem2("more_enlarge_front", "调大字号", "#747884", R.drawable.enlarge_text, R.drawable.icon_share_default_bg, new ShareItem2.OnItemClickListener() {
            @Override
            public void onItemClick(ShareItem2 item, View view) {
                EventBus.getDefault().post(new FontSizeEvent());
                report("font_size_up", "clck");
                enlargeFrontSize();
            }
        }));
        shareBottomIconInfo.add(new ShareItem2("more_reduce_front", "调小字号", "#747884", R.drawable.decrease_text, R.drawable.icon_share_default_bg, new ShareItem2.OnItemClickListener() {
            @Override
            public void onItemClick(ShareItem2 item, View view) {
                EventBus.getDefault().post(new FontSizeEvent());
                report("font_size_down", "clck");
                reduceFrontSize();
            }
        }));
        // Impressions for both font items are reported every time the list is built, that is, on
        // every opening of the sheet.
        report("font_size_up", "imp");
        report("font_size_down", "imp");
        return shareBottomIconInfo;
    }

    /**
     * 弹出底部分享框
     */
    private void showBottomDialog() {
        ArrayList<ShareItem2> list = getDialogIconInfo();
        if (shareMessage != null) {
            // Without a share message, the sheet still opens with a null share item and only the
            // font items.
            ShareUtils.showShareSheet(this, BusinessCommonJSApi.getShareItem(shareMessage), list, null);
        } else {
            LogTools.logVerbose2(TAG, "shareMessage == null");
            ShareUtils.showShareSheet(this, null, list, null);
        }
    }

    /**
     * 获取分享信息
     */
    private void getShareMessage() {
        // Fills shareMessage only once it is null and the page's JS API is a BusinessCommonJSApi.
        if (shareMessage == null) {
            BaseJsApi jsApi = h5View.getJsApi();
            if (jsApi instanceof BusinessCommonJSApi) {
                shareMessage = ((BusinessCommonJSApi) jsApi).getShareMessage();
            }
        }
    }

    /**
     * 滑动退出相关
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swipe-to-exit. DOWN records the start point. MOVE slides the window with the finger
        // while the drag goes right, is more horizontal than vertical, and TouchState is not
        // active. UP decides: if the same holds and the drag is longer than a third of the width,
        // moveOn closes the page. A shorter rightward drag makes backOrigin animate back, and
        // anything else snaps to 0. Example, width 1080: the threshold is 360, so 400 right with
        // 50 down exits, while 200 right returns. Every event still reaches super, so the page
        // keeps receiving touches.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                endX = ev.getX();
                endY = ev.getY();
                distanceX = endX - startX;
                distanceY = Math.abs(endY - startY);
                if (endX - startX > 0 && (distanceY < distanceX) && !TouchState.isActive()) {
                    decorView.setX(distanceX);
                }
                break;
            case MotionEvent.ACTION_UP:
                endX = ev.getX();
                endY = ev.getY();
                distanceX = endX - startX;
                distanceY = Math.abs(endY - startY);
                if (endX - startX > 0 && (distanceY < distanceX) && distanceX > (screenWidth / 3.0f) && !TouchState.isActive()) {
                    moveOn(distanceX);
                } else if (endX - startX > 0 && distanceY < distanceX && !TouchState.isActive()) {
                    backOrigin(distanceX);
                } else {
                    decorView.setX(0);
                }
                // Cleared on every UP so the next gesture starts with TouchState inactive.
                TouchState.releasePressed();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 滑动动画，退出页面
     *
     * @param startX 滑动开始位置（X轴）
     */
    private void moveOn(float startX) {
        // Slides the window from the current offset to the full screen width over 300 ms, then
        // runs onBackPressed when the animation ends.
        ValueAnimator animator = ValueAnimator.ofFloat(startX, screenWidth);
        animator.setDuration(300);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                decorView.setX((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onBackPressed();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * 滑动动画，回到原点
     *
     * @param startX 滑动开始位置（X轴）
     */
    private void backOrigin(float startX) {
        // Animates decorView's X property back from the released offset to 0 over 300 ms.
        ObjectAnimator.ofFloat(decorView, "X", startX, 0).setDuration(300).start();
    }

    /**
     * 加载H5页面
     */
    public boolean loadUrlFromIntent() {
        // Builds the page URL from the current intent's articleid and the stored font scale.
        // Example: articleid "a1" with scale 1.2 gives the release prefix followed by
        // "a1&fontmultiple=1.2". A missing extra becomes the text "null" in the URL.
        articleId = getIntent().getStringExtra("articleid");
        LogTools.logVerbose2(TAG, "loadUrlFromIntent: articleID " + articleId);
 
        String url;
        if (AppContextHolder.isDebug() && KvConfig.kvEnv.getValue() != 0) {
            // 非正式环境
            url = PREFIX_OF_LINK + articleId + "&test=on&vconsole=on&fontmultiple=" + KvConfig.articleFrontScaleNum.getValue();
            // 内置播放器测试功能
            url += "&playercgitest=on&playertest=on";
        } else {
            // 正式环境
            url = PREFIX_OF_RELEASE_LINK + articleId + "&fontmultiple=" + KvConfig.articleFrontScaleNum.getValue();
        }
        LogTools.logVerbose2(TAG, "loadUrlFromIntent: url " + url);
        if (Utils.isEmpty(url)) {
            return false;
        }
        //加载网页
        if (h5View.getInnerWebview() != null) {
            LogTools.logVerbose2(TAG, "loadUrlFromIntent: 清除缓存");
            // The web view cache is cleared before every load, including reloads from onNewIntent.
            h5View.getInnerWebview().clearCache(true);
        }
        h5View.loadUrl(url);
        LogTools.logVerbose2(TAG, "loadUrlFromIntent: 加载 " + url);
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String from = intent.getStringExtra("from");
        // A new intent whose "from" extra is "notification" keeps the current article and intent.
        // Any other new intent replaces the intent and reloads, and the load result is ignored
        // here, so the activity does not finish.
        if (TextUtils.equals(from, "notification")) {
            // 如果是来自通知，不跳转
            return;
        }
        setIntent(intent);
        loadUrlFromIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (h5View != null) {
            LogTools.logVerbose2(TAG, "onResume: ");
            h5View.onResume(true);
        }
        try {
            // Sends the stored scale again on every resume, so the page follows the stored value
            // even if it changed while this activity was paused.
            callH5AdjustFontSize(KvConfig.articleFrontScaleNum.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CreditManager.getInstance().attachView(this, container);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The web view is paused only when KvConfig.jsapiWebviewCanPause is set.
        if (h5View != null && KvConfig.jsapiWebviewCanPause.getValue()) {
            LogTools.logVerbose2(TAG, "onPause: ");
            h5View.onPause();
        }
        CreditManager.getInstance().onPageResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Errors from destroying the web view are swallowed so that unregistering and the exit
        // report still run.
        try {
            if (h5View != null) {
                h5View.destroy();
            }
        } catch (Exception ignore) {
        }
        EventBus.getDefault().unregister(this);
        LogTools.logVerbose2(TAG, "onDestroy");
        // 离开页面埋点
        this.reportPage();
        CreditManager.getInstance().onPageResume();
    }

    /**
     * Each listener callback below ignores its message; page loading is handled by h5View and
     * ArticleWebViewClient.
     */
    @Override
    public void onPageLoadProgress(Message msg) {

    }

    @Override
    public void onStartSchema(Message msg) {

    }

    @Override
    public void onPageStarted(Message msg) {

    }

    @Override
    public void onReceiveError(Message msg) {

    }

    @Override
    public void onPageFinished(Message msg, boolean success) {

    }

    @Override
    public void onOverrideUrl(Message msg) {

    }

    @Override
    public void onReceiveTitle(Message msg) {

    }

    @Override
    public void onPageRetry(Message msg) {

    }

    public H5BaseView getH5View() {
        return h5View;
    }

    public String getArticleId() {
        return articleId;
    }

    public SimpleDraweeView getImgView() {
        return imgView;
    }

    /**
     * 返回前上报完读进度
     */
    @Override
    public void onBackPressed() {
        // Asks the page for its scroll progress first. The report is sent later from the
        // evaluateJavascript callback. super.onBackPressed is called only when the web view has
        // history to go back to; otherwise the web view cache is cleared and the method returns.
        getArticleProgressReport();
        if (h5View == null || !h5View.canGoBack()) {
            if (h5View != null) {
                h5View.clearWebViewCache();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * 更新朗读页面头布局
     */
    public void receiveReadPaperUrlFromH5(String iconUrl, String audioUrl, String coverImage, JSONArray playList, JSONObject sourcesMap) {
        // An empty audio URL hides the button and leaves earlier stored values untouched. A
        // non-empty one shows the button, reports an impression and stores all five values for the
        // click handler.
        if (Utils.isEmpty(audioUrl)) {
            // 音频地址为空，代表页面没有配置朗读
            UIHelper.setViewVisibility(readIconToolView, View.GONE);
        } else {
            UIHelper.setViewVisibility(readIconToolView, View.VISIBLE);
            ListenCapsuleReporter.reportListenEvent("imp", articleId);
            this.iconUrl = iconUrl;
            this.audioUrl = audioUrl;
            this.coverImage = coverImage;
            this.playList = playList;
            this.sourcesMap = sourcesMap;
        }
        // The player identifies an article by articleId joined to its audio URL. For example, "a1"
        // and "x.mp3" give "a1x.mp3". If that article is the one currently playing, the icon turns
        // red at once.
        if(TextUtils.equals(articleId + audioUrl,ArticlePlayerMgr.getInstance().getCurrentArticle()) && ArticlePlayerMgr.isPlaying()){
            readIconToolView.showRedIcon();
            readPaperState = ArticlePlayerMgr.State.PLAYING;
        }
    }

    /**
     * 朗读状态监听
     */
    @Subscribe
    public void onArticleActivityStateChangeEvent(ArticleActivityStateChangeEvent event) {
        // Any event for a different articleId + audioUrl key resets this page to the black icon
        // and PAUSE.
        if (!TextUtils.equals(event.articleIdPlusAudioUrl,articleId + audioUrl)) {
            // 不是本页面的事件不处理
            if (readIconToolView != null) {
                // 复位播放状态
                readIconToolView.showBlackIcon();
                readPaperState = ArticlePlayerMgr.State.PAUSE;
            }
            return;
        }
        // Playing or buffering shows a red icon, while paused or stopped shows a black one.
        // Completion sets PAUSE at once but delays the black icon by 1.5 s. Any other state
        // changes nothing.
        if (event.state == PlayerState.PLAYING_BUFFERING || event.state == PlayerState.PLAYING) {
            // 播放和缓冲状态展示红色图标
            if (readIconToolView != null) {
                readIconToolView.showRedIcon();
            }
            readPaperState = ArticlePlayerMgr.State.PLAYING;
        } else if (PlayerState.isPausingState(event.state) || PlayerState.isStopState(event.state)) {
            // 暂停或停止状态展示黑色图标
            if (readIconToolView != null) {
                readIconToolView.showBlackIcon();
            }
            readPaperState = ArticlePlayerMgr.State.PAUSE;
        } else if (event.state == PlayerState.PLAY_COMPLETION) {
            // 播放完成1.5秒后恢复黑色图标
            HandlerUtils.postDelayed(() -> {
                if (readIconToolView != null) {
                    readIconToolView.showBlackIcon();
                }
            }, 1500L);
            readPaperState = ArticlePlayerMgr.State.PAUSE;
        }
    }

    /**
     * 通知H5图片已加载，是否为原图
     * @param origin 是否为原图
     * @param index  图片位置
     */
    final void callH5IsOrigin(final int origin, final int index) {
        // A JSONException while building the body is only printed, so the event is still published
        // with whatever fields were added.
        final JSONObject json = new JSONObject();
        try {
            json.put("origin", origin);
            json.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Published from a posted Runnable rather than directly, because ArticleWebViewClient
        // calls this while intercepting a request.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                BusinessCommonJSApi.publishH5Event(h5View.getInnerWebview(), IMAGE_DOWNLOADED, json.toString());
                LogTools.logVerbose2(TAG, "callH5IsOrigin: ");
            }
        });
    }

    /**
     * 根据图片地址查找对应的图片信息，找不到完全相同的地址时按包含关系匹配
     */
    @Nullable
    final JSONObject getUrlJson(String url, HashMap<String, JSONObject> articleImgList) {
        if (articleImgList.get(url) != null) {
            return articleImgList.get(url);
        }
        if (articleImgList.size() == 0) {
            return null;
        }
        Iterator<String> iterator = articleImgList.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (url.contains(key)) {
                return articleImgList.get(key);
            }
        }
        return null;
    }

    /**
     * 接受图片预览页面退出的事件 给H5图文发送事件
     *
     * @param imgPreviewFinishEvent 图片预览退出事件
     */
    @Subscribe
    public void onImgPreviewFinishEvent(PlaceholderHolder imgPreviewFinishEvent) {
        // Tells the page that image preview has closed; the event has no payload.
        BusinessCommonJSApi.publishH5Event(h5View.getInnerWebview(), PREVIEW_IMAGES_FINISHED, null);
    }

    /**
     * 获取 H5图文
     */
    @Nullable
    final BusinessCommonJSApi getBusinessCommonJSApi() {
        // Returns null when the page's JS API is not a BusinessCommonJSApi. ArticleWebViewClient
        // then leaves image requests to its superclass.
        if (h5View.getJsApi() instanceof BusinessCommonJSApi) {
            return (BusinessCommonJSApi) h5View.getJsApi();
        }
        return null;
    }

    /**
     * 调大字号
     */
    private void enlargeFrontSize() {
        float scale = KvConfig.articleFrontScaleNum.getValue();
        // 避免精度问题
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // Rounding to one decimal removes float error. For example, 1.2f + 0.2f gives about
        // 1.4000001, which becomes 1.4 after rounding and so equals MAX_TEXT_SCALE. Starting from
        // 1.4, the result is 1.6, which is over the limit, so only the toast appears and nothing
        // changes.
        scale = Float.parseFloat(decimalFormat.format(scale + FRONT_SCALE_STEP));
        if (scale > MAX_TEXT_SCALE) {
            // 最大字号
            ToastManager.showShortToast(this, "已是最大字号");
            return;
        }
        // Reaching exactly 1.0 or the maximum shows a toast, but the new scale is still applied.
        if (scale == 1.0f) {
            // 标准字号
            ToastManager.showShortToast(this, "已是标准字号");
        } else if (scale == MAX_TEXT_SCALE) {
            // 最大字号
            ToastManager.showShortToast(this, "已是最大字号");
        }
        try {
            callH5AdjustFontSize(scale);
            LogTools.logVerbose2(TAG, "enlargeFrontSize: 放大字体 " + scale);
            // The new scale is stored only if building the JS event did not throw.
            KvConfig.articleFrontScaleNum.writeFloat(scale);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调小字号
     */
    private void reduceFrontSize() {
        float scale = KvConfig.articleFrontScaleNum.getValue();
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // Mirrors enlargeFrontSize. For example, 0.8 becomes 0.6, which is applied with the
        // minimum toast, while 0.6 would become 0.4, which is rejected.
        scale = Float.parseFloat(decimalFormat.format(scale - FRONT_SCALE_STEP));
        if (scale < MIN_TEXT_SCALE) {
            // 最小字号
            ToastManager.showShortToast(this, "已是最小字号");
            return;
        }
        if (scale == 1.0f) {
            // 标准字号
            ToastManager.showShortToast(this, "已是标准字号");
        } else if (scale == MIN_TEXT_SCALE) {
            // 最小字号
            ToastManager.showShortToast(this, "已是最小字号");
        }
        try {
            callH5AdjustFontSize(scale);
            LogTools.logVerbose2(TAG, "reduceFrontSize: 缩小字体 " + scale);
            KvConfig.articleFrontScaleNum.writeFloat(scale);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调整h5字号
     */ 
    private void callH5AdjustFontSize(float scale) throws JSONException {
        // Sends the page an event named fontAdjust whose body holds the scale under the key
        // "multiple". Callers catch the JSONException.
        JSONObject object = new JSONObject();
        object.put(FRONT_ADJUST_PARAM_NAME, scale);
        BusinessCommonJSApi.publishH5Event(h5View.getInnerWebview(), FRONT_ADJUST, object.toString());
    }

    /**
     * 页面上报
     */
    private void reportPage() {
        // Any failure while setting the page parameters is only logged.
        try {
            //页面基础信息
            Map<String, Object> curPage = getStringObjectMap();
            ReportCenter.getReportProvider().setPageParams(this, curPage);
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, e.getMessage());
        }
    }

    /**
     * 更多icon上报
     */
    private void reportMoreIcon(String eventId, MoreIconView moreIcon) {
        // Tags the icon with element id "more", binds exposure, and reports eventId with the
        // article's item parameters.
        ReportCenter.getReportProvider().setElementId(moreIcon, "more");
        ReportCenter.getReportProvider().bindExposure(moreIcon);
        Map<String, Object> curPage = getStringObjectMap();
        ReportCenter.getReportProvider().setElementParams(moreIcon, curPage);
        ReportCenter.getReportProvider().reportEvent(eventId, moreIcon, curPage);
    }

    /**
     * 气泡上报
     *
     * @param eventId 上报事件名
     */

    private void reportBubble(String eventId) {
        // Attaches the element id and the article's item parameters to the bubble view.
        ReportCenter.getReportProvider().setElementId(bubble, "toast_font_adjust");
        Map<String, Object> curPage = getStringObjectMap();
        ReportCenter.getReportProvider().setElementParams(bubble, curPage);
    }

    /**
     * 获取页面信息
     */
    @NonNull
    private Map<String, Object> getStringObjectMap() {
        //页面基础信息
        Map<String, Object> curPage = new HashMap<String, Object>();
        // item_id is null if this runs before loadUrlFromIntent has read articleid.
        curPage.put("item_type", "article_id");
        curPage.put("item_id", articleId);
        return curPage;
    }

    private void getArticleProgressReport() {
        if (h5View != null && h5View.getInnerWebview() != null) {
            // Reads window.ARTICLEVIEWSCROLL inside a JS try so a missing global does not throw in
            // the page. If it is undefined, the callback gets "null", and new JSONObject throws,
            // so nothing is reported. An object such as {"length":1200,"view_length":3000} is
            // reported as it is, and a missing field reads as 0.
            h5View.getInnerWebview().evaluateJavascript("javascript:try { window.ARTICLEVIEWSCROLL } catch (err) {}", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        int scrollLen = jsonObject.optInt("length");
                        int maxScrollLen = jsonObject.optInt("view_length");
                        reportArticleViewEnd(h5View, "article_view_end", "clck", scrollLen, maxScrollLen);
                        LogTools.logVerbose2(TAG, "onReceiveValue: h5返回的完读信息 ：" + value + " length " + scrollLen + " view_length " + maxScrollLen);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Reports the scroll depth against the web view: the element id and the params are bound to
     * the view, then the event is sent.
     */
    private void reportArticleViewEnd(View v, String elementID, String eventID, int length, int viewLength) {
        if (v == null) {
            return;
        }
        ReportCenter.getReportProvider().setElementId(v, elementID);
        ReportCenter.getReportProvider().bindExposure(v);
        Map<String, Object> params = new HashMap<>();
        params.put("length", length);
        params.put("view_length", viewLength);
        ReportCenter.getReportProvider().setElementParams(v, params);
        ReportCenter.getReportProvider().reportEvent(eventID, v, params);
    }


    /**
     * 埋点上报
     *
     * @param elementID 控件id
     * @param eventID   事件id
     */
    private void report(String elementID, String eventID) {
        // Builds the nested payload: udf_kv holds eid and cur_pg, and cur_pg holds ref_pg with the
        // previous page id, the page depth, the current page id and the article item. The common
        // report params are merged at the top level.
        Map<String, Object> udfKV = new HashMap<>();
        udfKV.put("eid", elementID);
        Map<String, Object> curPage = new HashMap<>();
        Map<String, Object> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg", refPage);
        curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPage.put("pgid", "" + ReportCenter.getCurPageId());
        curPage.put("item_id", articleId);
        curPage.put("item_type", "article_id");
        udfKV.put("cur_pg", curPage);
        Map<String, Object> reportKV = new HashMap<>();
        reportKV.put("udf_kv", udfKV);
        reportKV.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(eventID, reportKV, "");
    }

    /**
     * 调整字号时发出的事件
     */
    public class FontSizeEvent {
    }
}

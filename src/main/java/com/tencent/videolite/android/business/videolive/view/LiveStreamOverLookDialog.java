/*
 * Shows a web page in a dialog that slides in from the right in landscape, or up from the bottom
 * in portrait, and slides back out when closed. The static factories fill a ParamsBuilder. The
 * constructor reads that builder to set up the window (type, size, gravity, background) and then
 * the views, and loads the builder's URL into the embedded web view. show and dismissByAnim choose
 * the slide direction from isLandscape, and slideAnimator keeps the exit animation so that a later
 * show or dismissal can cancel it while it runs. Requests from the page to exit or to switch
 * streams are passed on to the builder's callback.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.smtt.sdk.WebView;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.ui.RoundFrameLayout;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.webview.H5BaseView;

import app.live.comment.ui.LiveBackgroundStyle;
import app.dialog.SafeClickListener;
import app.pulltorefresh.listener.RefreshListener;
import app.pulltorefresh.listener.ViewScrollPredicate;
import refresh.ui.api.PrepareListener;

/**
 * @Description 直播间悬浮播放控件
 */
public class LiveStreamOverLookDialog extends ReportDialog implements H5BaseView.RetryClickListener, LiveOverLookJsApi.LiveOverLookJsCallback {

    public View dialogRootView; // 整个dialog的根布局
    public SwipeToLoadLayout swipeToLoadLayout; // 下拉刷新容器
    public View headSpaceView; // 下拉刷新头部占位view
    /**
     * Sits inside the pull-to-refresh container and gets this dialog as its JS operation target;
     * the overriding dismiss destroys it.
     */
    public H5LiveOverLookView webView;
    public Context context;
    /**
     * Read by initWindow and initView; refreshPage later overwrites its url.
     */
    public ParamsBuilder paramsBuilder;
    /**
     * Holds the exit animation started by the dismiss helpers; the show and dismiss helpers cancel
     * and clear it if it is still running.
     */
    public ObjectAnimator slideAnimator;

    /**
     * 创建竖屏悬浮页
     * @param context 上下文环境
     * @param topPadding 显示区域的高度
     * @param isFullScreen 是否全面屏
     * @param url 悬浮框加载的url
     * @return LiveStreamOverLookDialog 悬浮弹框
     */
    public static LiveStreamOverLookDialog createPortraitDialog(Context context, boolean isFullScreen, int topPadding, String url, LiveOverLookJsApi.LiveOverLookJsCallback callback) {
        // Portrait sets width -1 and the given height, and the window uses that height only when
        // isFullScreen is false. For example, topPadding 800 with isFullScreen false gives a
        // window 800 tall anchored to the bottom.
        ParamsBuilder builder = new ParamsBuilder();
        builder.setWidth(-1).setHeight(topPadding).setUrl(url)
                .setCallback(callback)
                .setFullScreen(isFullScreen)
                .setLandscape(false);
        return new LiveStreamOverLookDialog(context, builder);
    }

    /**
     * 创建横屏悬浮页
     * @param context 上下文环境
     * @param leftWidth 显示区域的宽度
     * @param url 悬浮框加载的url
     * @return LiveStreamOverLookDialog 悬浮弹框
     */
    public static LiveStreamOverLookDialog createLandDialog(Context context, int leftWidth, String url, LiveOverLookJsApi.LiveOverLookJsCallback callback) {
        ParamsBuilder builder = new ParamsBuilder();
        // Landscape passes the given width to the refresh container, while the window itself fills
        // the screen; isFullScreen is left false.
        builder.setWidth(leftWidth).setHeight(-1).setUrl(url)
                .setCallback(callback)
                .setLandscape(true);
        return new LiveStreamOverLookDialog(context, builder);
    }

    public LiveStreamOverLookDialog(@NonNull Context context, ParamsBuilder params) {
        super(context, R.style.over_look_dlg);
        this.context = context;
        this.paramsBuilder = params;
        // initWindow must run first because it sets the content view whose ids initView looks up.
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        window.setContentView(R.layout.live_h5_mutli_camera_dialog);
        //横屏时设置window类型
        if(paramsBuilder.isLandscape) {
            // Only landscape dialogs switch the window to the application panel type.
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }

        //全屏
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // This gravity is replaced at the end of the method by one chosen from the orientation.
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(0);

        WindowManager.LayoutParams layoutParams =  window.getAttributes();
        // With FLAG_NOT_FOCUSABLE the window does not take key input focus, so key events go to
        // the window behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        window.setAttributes(layoutParams);

        if(paramsBuilder.isLandscape) {//横屏全屏显示
            // -1 is MATCH_PARENT, so the window fills both dimensions.
            window.setLayout(-1, -1);
        }else if(paramsBuilder.isFullScreen) {//竖屏全屏显示
            window.setLayout(-1, -1);
        }else {//竖屏按指定高度显示
            // This is the only case where the builder height limits the window.
            int height = paramsBuilder.height;
            window.setLayout(-1, height);
        }
        //点击dialog外是否消失
        setCanceledOnTouchOutside(false);

        if(paramsBuilder.isLandscape) {
            // Landscape gets a semi-transparent black backdrop and sits at the right; portrait is
            // transparent and sits at the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4D000000")));
            window.setGravity(Gravity.RIGHT);
        }else {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void initView() {
        dialogRootView = findViewById(R.id.dialog_root_view);
        swipeToLoadLayout = findViewById(R.id.swipe_load_layout);
        // Pull-to-refresh starts out disabled, although the refresh and pull listeners below are
        // still installed.
        swipeToLoadLayout.setRefreshEnabled(false);
        headSpaceView = findViewById(R.id.header_space_view);
        webView = findViewById(R.id.swipe_target);
        RoundFrameLayout webContainView = findViewById(R.id.web_contain_view);
        //非全屏时不显示圆角
        if(!paramsBuilder.isFullScreen) {
            // Only full-screen dialogs keep rounded corners; the radius is 0 otherwise, which
            // includes dialogs from createLandDialog because that factory never sets isFullScreen.
            webContainView.setRadius(0);
        }

        // A portrait context gets a white spacer. Otherwise the spacer, the error view and the
        // inner web view background are all made black.
        if (LiveBackgroundStyle.contextIsPortrait(context)) {
            setHeadSpaceViewColor(Color.WHITE);
        } else {
            setHeadSpaceViewColor(Color.BLACK);
            webView.setErrorViewBlackStyle();
            WebView innerWebview = webView.getInnerWebview();
            if (innerWebview != null) {
                innerWebview.setBackgroundColor(Color.BLACK);
            }
        }

        //自定义头部
        RefreshLinearHeader customHeaderView = new RefreshLinearHeader(getContext());
        swipeToLoadLayout.setHeaderView(customHeaderView);

        //设置size
        if(paramsBuilder.isLandscape) {//横屏
            // Only the side taken from the builder is sized here: the width in landscape, the
            // height in portrait. The other argument is -100.
            UIHelper.setLayoutSize(swipeToLoadLayout, paramsBuilder.width, -100);
        }else {//竖屏
            UIHelper.setLayoutSize(swipeToLoadLayout, -100, paramsBuilder.height);
        }

        webView.setJsApiOperation(this);

        //列表内部容器是否还能上滑, 内部容器不能上滑才能下拉刷新
        swipeToLoadLayout.setOnChildScrollUpCallback(new ViewScrollPredicate() {
            @Override
            public boolean isScrollable(View childView) {
                // The content counts as scrollable upward whenever the page is scrolled down at
                // all, so a pull can trigger a refresh only at scroll position 0.
                return webView.getInnerWebview().getWebScrollY() > 0;
            }

        });
        //下拉刷新回调
        swipeToLoadLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                //直接刷新webview
                if (null != webView) {
                    // Reloads the page and ends the refreshing state at once, so the header does
                    // not wait for the page to load.
                    webView.reload();
                }
                if (null != swipeToLoadLayout) {
                    swipeToLoadLayout.setRefreshing(false);
                }
            }
        });

        swipeToLoadLayout.setOnPullListener(new PrepareListener() {
            @Override
            public boolean onPrepare() {
                return false;
            }

            @Override
            public void onProgress(int progress) {
                // The spacer above the web view follows the reported pull progress; for example,
                // progress 120 sets its height to 120.
                setHeaderSpaceHeight(progress);
            }
        });

        // Only landscape and full-screen dialogs close on a tap on the root view. Portrait dialogs
        // with a fixed height do not, since touches outside do not cancel either.
        if(paramsBuilder.isLandscape || paramsBuilder.isFullScreen) {
            dialogRootView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    dismissByAnim();
                }
            });
        }

        webView.loadUrl(paramsBuilder.url);
        //webVie长按事件拦截
        WebView innerWebview = webView.getInnerWebview();
        if (null != innerWebview){
            //防止webView的长按事件触发
            innerWebview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }


    private void showFromRight2Left() {
        try{
            // A running exit animation is cancelled first so that it does not keep moving the
            // container while it enters.
            if(null != slideAnimator && slideAnimator.isRunning()) {
                slideAnimator.cancel();
                slideAnimator = null;
            }

            // The container's size is known only after layout, so the slide starts in a pre-draw
            // callback. The listener removes itself so it runs once, and returning true lets the
            // frame draw. The animation gets the measured width, 0 and 300.
            swipeToLoadLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    swipeToLoadLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    ObjectAnimator animator
                            = (ObjectAnimator) AnimationUtils.translateXWithDuration(swipeToLoadLayout, swipeToLoadLayout.getWidth(), 0, 300);
                    animator.start();
                    return true;
                }
            });
            // The listener is registered before the window is shown, so it is in place for the
            // first draw; any exception while showing is caught and printed.
            super.show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFromBottom2Top() {
        try{
            if(null != slideAnimator && slideAnimator.isRunning()) {
                slideAnimator.cancel();
                slideAnimator = null;
            }
            // This is the vertical version of showFromRight2Left, using the measured height
            // instead of the width.
            swipeToLoadLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    swipeToLoadLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    ObjectAnimator animator
                            = (ObjectAnimator) AnimationUtils.translateYWithDuration(swipeToLoadLayout, swipeToLoadLayout.getHeight(), 0, 300);
                    animator.start();
                    return true;
                }
            });
            super.show();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissFromLeft2Right() {
        if(null != slideAnimator && slideAnimator.isRunning()) {
            slideAnimator.cancel();
            slideAnimator = null;
        }
        if(dialogRootView != null) {
            // The animation gets 0 and the container width with 300, and is stored so that a later
            // show or dismissal can cancel it.
            slideAnimator = (ObjectAnimator) AnimationUtils.translateXWithDuration(swipeToLoadLayout, 0, swipeToLoadLayout.getWidth(), 300);
            slideAnimator.start();
            slideAnimator.addListener(new AnimationUtils.SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // Calls the superclass dismiss directly, so this class's dismiss override,
                        // which destroys the web view, does not run on this path.
                        LiveStreamOverLookDialog.super.dismiss();
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void dismissFromTop2Bottom() {
        if(null != slideAnimator && slideAnimator.isRunning()) {
            slideAnimator.cancel();
            slideAnimator = null;
        }
        if(dialogRootView != null) {
            // This is the vertical version of dismissFromLeft2Right, using the container height.
            slideAnimator = (ObjectAnimator) AnimationUtils.translateYWithDuration(swipeToLoadLayout, 0, swipeToLoadLayout.getHeight(), 300);
            slideAnimator.start();
            slideAnimator.addListener(new AnimationUtils.SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        LiveStreamOverLookDialog.super.dismiss();
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 设置头部占位view的高度
     * @param headerSpaceHeight
     */
    private void setHeaderSpaceHeight(int headerSpaceHeight) {
        // headSpaceView must already have layout params, which it gets from the inflated layout.
        ViewGroup.LayoutParams layoutParams = headSpaceView.getLayoutParams();
        layoutParams.height = headerSpaceHeight;
        headSpaceView.setLayoutParams(layoutParams);
    }

    /**
     * 设置头部占位view的颜色
     * @param headSpaceViewColor
     */
    public void setHeadSpaceViewColor(int headSpaceViewColor) {
        if (null != headSpaceView) {
            headSpaceView.setBackgroundColor(headSpaceViewColor);
        }
    }

    public void refreshPage(String newUrl) {
        // Does nothing if the dialog is hidden, the web view is null, or the URL is null or empty;
        // otherwise the new URL is also stored in the builder.
        if(null != webView && !TextUtils.isEmpty(newUrl) && isShowing()) {
            paramsBuilder.setUrl(newUrl);
            webView.loadUrl(newUrl);
        }
    }

    public void dismissByAnim() {
        // The dialog still counts as showing during its exit animation, so a repeated call cancels
        // that animation and starts a new one.
        if(!isShowing()) {
            return;
        }
        if(paramsBuilder.isLandscape) {
            dismissFromLeft2Right();
        }else {
            dismissFromTop2Bottom();
        }
    }

    public void dismissImmediately() {
        if(!isShowing()) {
            return;
        }
        try{
            // Closes without animation through the superclass dismiss, which also skips this
            // class's override.
            super.dismiss();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 要显示需要为show
     */
    @Override
    public void show() {
        // Both guards stop a second entry animation from starting and stop any show before the
        // views were found.
        if(isShowing()) {
            return;
        }
        if(swipeToLoadLayout == null) {
            return;
        }
        if(paramsBuilder.isLandscape) {
            showFromRight2Left();
        }else {
            showFromBottom2Top();
        }
    }

    /**
     * 实际执行dismiss时关闭对应的webview
     */
    @Override
    public void dismiss() {
        if(webView != null) {
            // The web view is destroyed before the window closes, but only when dismiss is called
            // on this object itself.
            webView.destroy();
        }
        super.dismiss();
    }

    @Override
    public boolean onH5RetryClick() {
        // Always returns false and does nothing else.
        return false;
    }


    /**
     * 退出h5对应的界面
     */
    @Override
    public void exitLiveStreamOverLookPage() {
        // Passes the request to the callback supplied at creation; with no callback the request is
        // dropped.
        if(ParamsBuilder.getCallback(paramsBuilder) != null) {
            ParamsBuilder.getCallback(paramsBuilder).exitLiveStreamOverLookPage();
        }
    }


    /*******************js方法回调********************/
    /**
     * 指定直播流切流
     * @param id 指定直播流id
     * @param callback 切流成功回调
     */
    @Override
    public void switchLiveStream(String id, LiveOverLookJsApi.SwitchResultCallback callback) {
        // With no callback, the request is dropped and the SwitchResultCallback is never called.
        if(ParamsBuilder.getCallback(paramsBuilder) != null) {
            ParamsBuilder.getCallback(paramsBuilder).switchLiveStream(id, callback);
        }
    }

    /**
     * A mutable settings holder whose setters return the same builder for chaining. The dialog
     * keeps this instance, so changes made through refreshPage stay in it.
     */
    public static class ParamsBuilder{

        public int width;
        public int height;
        public String url;
        public boolean isLandscape;
        public boolean isFullScreen;
        public LiveOverLookJsApi.LiveOverLookJsCallback callback;

        public static LiveOverLookJsApi.LiveOverLookJsCallback getCallback(ParamsBuilder builder) {
            // The builder must be non-null; a null callback is returned as is, and callers check
            // for it.
            return builder.callback;
        }

        public ParamsBuilder setCallback(LiveOverLookJsApi.LiveOverLookJsCallback callback) {
            this.callback = callback;
            return this;
        }

        public ParamsBuilder setFullScreen(boolean fullScreen) {
            isFullScreen = fullScreen;
            return this;
        }

        public ParamsBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ParamsBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public ParamsBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public ParamsBuilder setLandscape(boolean landscape) {
            isLandscape = landscape;
            return this;
        }
    }
}

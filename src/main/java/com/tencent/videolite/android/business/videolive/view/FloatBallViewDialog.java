/*
 * A bottom-anchored dialog fragment that shows a web page inside a pull-to-refresh layout, with a
 * sheet height and URL taken from its arguments. onCreate reads the arguments, and onCreateView
 * inflates the layout, wires the views and starts loading the URL. onViewCreated links pull
 * progress to a header spacer, and onStart sizes the window. Web callbacks keep overridden URLs in
 * the same view, while schema links and downloads leave as ACTION_VIEW intents. onDestroy tears
 * down the web view and notifies both listeners.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.videolive.bean.LiveFloatType;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.webview.H5BaseView;

import java.io.Serializable;

import app.config.flags.AppContextHolder;
import app.listener.BooleanCallback;
import app.live.comment.ui.LiveBackgroundStyle;
import app.live.room.routing.ProductUtils;
import app.pulltorefresh.listener.RefreshListener;
import app.pulltorefresh.listener.ViewScrollPredicate;
import refresh.ui.api.PrepareListener;

/**
 * Acts as its own retry, lifecycle and download listener for the embedded H5 view, registered in
 * initView.
 */
public class FloatBallViewDialog extends DialogFragment
        implements H5BaseView.RetryClickListener, H5BaseView.LifeCycleListener,
        DownloadListener {

    public static final String TAG = "FloatBallViewDialog";

    /**
     * Called once from onDestroy, after the web view is destroyed.
     */
    public FloatBallListener floatBallListener;

    public interface FloatBallListener {
        void destroy();
    }

    /**
     * 弹层高度
     */
    public int mScreenHeight;
    /**
     * Set by onCreateView; initView looks up all child views from it, so it must be assigned
     * first.
     */
    public View mRootView;

    /**
     * Loaded into the web view by initView and also parsed by setSubTitle for the product
     * subtitle.
     */
    public String jumpUrl;

    public FloatBallViewDialog() {
    }

    /**
     * Receives true once the view is built and false in onDestroy, so it can track whether the
     * sheet is open.
     */
    public BooleanCallback listener;
    public static final String BUNDLE_KEY_DIALOG_HEIGHT = "live_ball_window";
    public static final String BUNDLE_KEY_WEB_URL = "ball_jump_url";
    /**
     * Stays false unless the "LiveFloatType" argument is exactly LiveFloatType.Type.PRODUCT.
     */
    public boolean isProductType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the no-title floating
        // style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFloatPop);
        getData();
    }

    private void getData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, and onStart then passes that 0 as the
            // window height.
            mScreenHeight = arguments.getInt(BUNDLE_KEY_DIALOG_HEIGHT);
            jumpUrl = arguments.getString(BUNDLE_KEY_WEB_URL);
            Serializable type = arguments.getSerializable("LiveFloatType");
            // The instanceof test also rejects null or any other serializable value, leaving
            // isProductType false.
            if (type instanceof LiveFloatType.Type) {
                isProductType = (LiveFloatType.Type) type == LiveFloatType.Type.PRODUCT;
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void setListener(BooleanCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists at this point, so loadView can read its window.
        mRootView = loadView(inflater);

        initView();
        if (listener != null) {
            listener.onEnabledChanged(true);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // root was assigned by initView during onCreateView. Pull progress is mirrored onto the
        // spacer height, so a 120 px pull makes the header space 120 px tall.
        root.setOnPullListener(new PrepareListener() {
            @Override
            public boolean onPrepare() {
                return false;
            }

            @Override
            public void onProgress(int titleH) {
                setHeaderSpaceHeight(titleH);
            }
        });
        setHeadSpaceViewColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width fills the parent and height uses the argument, so 1200 gives a 1200 px sheet
        // pinned to the bottom by loadView's gravity.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mScreenHeight);
        }
    }

    /**
     * 加载布局并设置窗口背景与位置
     */
    private View loadView(LayoutInflater inflater) {
        Window window = getDialog().getWindow();
        // The content frame is passed only to resolve layout params; attachToRoot is false because
        // DialogFragment attaches the returned view itself.
        View contentView = inflater.inflate(getLayoutResId(), (ViewGroup) window.findViewById(android.R.id.content), false);
        setRootBackground(contentView);
        // A fully transparent window background means only the inflated layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        return contentView;
    }

    /**
     *
     * 设置底色 满足条件时强制白底
     */
    public void setRootBackground(View contentView) {
        // A white background is forced only when contextIsPortrait returns true; otherwise the
        // layout's background stays.
        if (LiveBackgroundStyle.contextIsPortrait(getContext())) {
            contentView.setBackgroundColor(Color.WHITE);
        }
    }

    @LayoutRes
    public int getLayoutResId() {
        // An override must still provide the ids down_log, sub_title, swipe_target, root and
        // header_space_view, because initView looks each of them up.
        return R.layout.layout_live_ball_pop;
    }

    public H5InteractView webView;
    public ImageView downLog;
    public TextView mSubTitle;
    public SwipeToLoadLayout root;
    public View headSpaceView;

    public void initView() {
        downLog = mRootView.findViewById(R.id.down_log);
        mSubTitle = mRootView.findViewById(R.id.sub_title);
        webView = mRootView.findViewById(R.id.swipe_target);
        root = mRootView.findViewById(R.id.root);
        root.setRefreshEnabled(false);
        headSpaceView = mRootView.findViewById(R.id.header_space_view);
        RefreshLinearHeader headerView = new RefreshLinearHeader(getContext());
        root.setHeaderView(headerView);
        // This reports that the child can scroll up whenever the page is scrolled down. At scrollY
        // 300 it returns true, so the pull gesture stays with the web page until it is back at the
        // top.
        root.setOnChildScrollUpCallback(new ViewScrollPredicate() {
            @Override
            public boolean isScrollable(View child) {
                return webView.getInnerWebview().getWebScrollY() > 0;
            }
        });
        root.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                if (webView != null) {
                    webView.reload();
                }
                if (root != null) {
                    root.setRefreshing(false);
                }
            }
        });
        // Listeners are attached before loadUrl so callbacks from the first load reach this
        // dialog.
        webView.setDownloadListener(this);
        webView.setH5LifeCycleListener(this);
        webView.loadUrl(jumpUrl);

        // setSubTitle depends on jumpUrl and isProductType, which were already filled by getData
        // in onCreate.
        setSubTitle();
        initEvent();
    }

    private void setHeaderSpaceHeight(int height) {
        ViewGroup.LayoutParams layoutParams = headSpaceView.getLayoutParams();
        layoutParams.height = height;
        headSpaceView.setLayoutParams(layoutParams);
    }

    private void setSubTitle() {
        // Outside product mode the subtitle view is left as the layout defines it.
        if (!isProductType) {
            return;
        }
        String subTitle = ProductUtils.getSubTitleForUrl(jumpUrl);
        mSubTitle.setMaxLines(2);
        if (TextUtils.isEmpty(subTitle)) {
            UIHelper.setViewVisibility(mSubTitle, View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the view in layout, so the listener can read its
            // real line count before it is shown.
            UIHelper.setViewVisibility(mSubTitle, View.INVISIBLE);
            mSubTitle.setText(subTitle);
            mSubTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mSubTitle == null) {
                        return;
                    }
                    // Two or more lines shrink the text to 9sp and clamp it to one line; a single
                    // line uses 10sp.
                    if (mSubTitle.getLineCount() > 1) {
                        mSubTitle.setTextSize(9f);
                        mSubTitle.setMaxLines(1);
                    } else {
                        mSubTitle.setTextSize(10f);
                    }
                    UIHelper.setViewVisibility(mSubTitle, View.VISIBLE);
                    // The listener removes itself so the adjustment runs only once. A later pass
                    // would see one line after setMaxLines(1) and reset the size to 10sp.
                    mSubTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            mSubTitle.setTextColor(AppContextHolder.get().getResources().getColor(R.color.c1_45));
        }
    }

    private void initEvent() {
        downLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss avoids an IllegalStateException if the close button is
                // tapped after the state has been saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Dismissal is skipped when the fragment is not attached to a manager.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // The enabled listener is cleared first, then the web view is released, then the
        // float-ball owner is told, all before the fragment's own teardown.
        if (listener != null) {
            listener.onEnabledChanged(false);
        }

        if (webView != null) {
            webView.destroy();
        }
        if (floatBallListener != null) {
            floatBallListener.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onH5RetryClick() {
        // Returning false leaves retry handling to the H5 view's default behaviour.
        return false;
    }

    @Override
    public void onPageFinished(Message msg, boolean history) {

    }

    @Override
    public void onPageRetry(Message msg) {

    }

    @Override
    public void onReceiveTitle(Message msg) {

    }

    @Override
    public void onPageStarted(Message msg) {

    }

    @Override
    public void onPageLoadProgress(Message msg) {

    }

    @Override
    public void onReceiveError(Message msg) {

    }

    @Override
    public void onOverrideUrl(Message msg) {
        // Navigation requests stay inside this dialog: a non-empty URL is loaded into the same web
        // view, and load errors are only printed.
        String webUrl = (String) msg.obj;
        LogTools.logVerbose2(TAG, "webUrl = " + webUrl);
        if (!Utils.isEmpty(webUrl)) {
            try {
                webView.loadUrl(webUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStartSchema(Message msg) {
        LogTools.logInfo2(TAG, "onStartSchema " + msg.obj);
        try {
            // A custom-scheme link is sent to another app as a view intent in a new task; failures
            // such as no matching activity are logged at debug level.
            Uri parse = Uri.parse((String) msg.obj);
            Intent intent = new Intent(Intent.ACTION_VIEW, parse);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception any) {
            LogTools.logDebug2(TAG, any.getMessage());
        }
    }

    @Override
    public void onPause() {
        // The web view is paused before the fragment pauses and resumed after it resumes,
        // mirroring the lifecycle order.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume(true);
        }
    }

    public void setFloatBallListener(FloatBallListener floatBallListener) {
        this.floatBallListener = floatBallListener;
    }

    /**
     * This checks for null because it may run before initView has found the spacer.
     */
    public void setHeadSpaceViewColor(int colorInt) {
        if (headSpaceView != null) {
            headSpaceView.setBackgroundColor(colorInt);
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // A download is handed to whichever app handles the URL and MIME type; if starting that
        // activity throws, nothing further happens.
        Uri uri = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.setDataAndType(uri, mimetype);
        try {
            startActivity(i);
        } catch (Exception e) {
        }
    }
}

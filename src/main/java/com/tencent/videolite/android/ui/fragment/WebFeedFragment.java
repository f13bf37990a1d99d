/*
 * Shows a web page as a swipe-to-refresh feed tab. onCreateView reads the fragment arguments,
 * builds the pull header, the scroll check and the refresh action, and takes the page URL from the
 * channel item. onActivityCreated then colors the refresh container and may shift it down. The URL
 * is loaded only on the first visibility, and later visibility changes switch the web view and its
 * extension between states. Page navigations load in the same view, while scheme links and
 * downloads go to other apps through ACTION_VIEW intents.
 */
package com.tencent.videolite.android.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.model.FeedFragmentBundleBean;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;
import com.tencent.videolite.android.webview.H5BaseView;

import refresh.ui.api.PrepareListener;
import app.pulltorefresh.listener.ViewScrollPredicate;
import app.pulltorefresh.listener.RefreshListener;

import org.cybergarage.R;

public class WebFeedFragment extends CommonFragment implements H5BaseView.RetryClickListener, H5BaseView.LifeCycleListener, DownloadListener {
    public static final String TAG = "WebFeedFragment";
    public SwipeToLoadLayout feedReload;
    public H5InteractView h5View;
    /**
     * Set in onCreateView from the "key_feed_bundle_bean" argument; stays null when there are no
     * arguments or no such entry.
     */
    public FeedFragmentBundleBean mFeedFragmentBundleBean;
    /**
     * Filled from the channel item's param field in onCreateView and loaded once in
     * onFragmentVisible.
     */
    public String mLoadUrl = "";
    public boolean loadDataOnCreate = false;
    /**
     * Makes sure the page is loaded only on the first visibility, so returning to the tab does not
     * restart it.
     */
    public boolean isFirstLoad = true;
    // 刷新容器顶部处于抽象 title 时增加的 margin 值
    public int swipeLayoutTopMargin = AppUIUtils.dip2px(88.0f) - AppUIUtils.dip2px(64.0f);
    /**
     * True from onFragmentVisible until the next onFragmentInvisible.
     */
    public boolean canVisible = false;
    @Override
    public boolean isViewPageFragment() {
        return true;
    }


    @Override
    public boolean onH5RetryClick() {
        return false;
    }

    @Override
    public void onPageRetry(Message msg) {
    }

    @Override
    public void onReceiveTitle(Message msg) {

    }

    @Override
    public void onPageFinished(Message msg, boolean isSuccess) {

    }

    @Override
    public void onPageStarted(Message msg) {

    }

    @Override
    public void onPageLoadProgress(Message msg) {

    }

    @Override
    public void onStartSchema(Message msg) {
        // msg.obj is cast to a String and opened by whichever app handles the URI. A failed cast,
        // a failed parse or no matching activity is caught and only logged.
        LogTools.logInfo2(TAG, "onStartSchema " + msg.obj);
        try {
            Uri uri = Uri.parse((String) msg.obj);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the target activity start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            LogTools.logDebug2(TAG, e.getMessage());
        }
    }

    @Override
    public void onReceiveError(Message msg) {

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Replaces the data set by the constructor with the same URI plus the MIME type, so apps
        // are matched by content type as well.
        intent.setDataAndType(uri, mimetype);
        try {
            startActivity(intent);
        } catch (Exception e) {
            LogTools.logVerboseException("H5BaseActivity", e);
        }
    }

    @Override
    public void onOverrideUrl(Message msg) {
        // The URL goes into this same web view instead of a new screen; null or empty URLs are
        // ignored.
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

    private void setHeaderSpaceHeight(int height) {
    }


    /***
     * 是否需要更新 margintop
     */
    private boolean isNeedUpdateMarginTop() {
        // Only these two parent tabs need the container pushed below their title area.
        return getParentFragment() instanceof HomeTabFragment || getParentFragment() instanceof LiveMoreTabFragment;
    }

    public void setHeadSpaceViewColor(int color) {
    }

    /**
     * 刷新容器顶部处理离开顶部 title
     */
    private void updateMarginTop(){
        // Only the top margin is meaningful here, e.g. 88dp − 64dp converted separately, giving
        // roughly 24dp worth of pixels.
        UIHelper.setMargins(feedReload, -100, swipeLayoutTopMargin, -100, -100);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull progress is passed to setHeaderSpaceHeight; onPrepare returns false.
        feedReload.setOnPullListener(new PrepareListener(){
            @Override
            public boolean onPrepare() {
                return false;
            }

            @Override
            public void onProgress(int i) {
                setHeaderSpaceHeight(i);
            }
        });
        if (mFeedFragmentBundleBean != null) {
            ChannelItem channelItem = mFeedFragmentBundleBean.channelItem;
            if (channelItem != null) {
                try {
                    // Any exception, such as a missing config or a color string that parseColor
                    // rejects, falls back to the c2 resource color.
                    int color = Color.parseColor(channelItem.channelConfig.backgroundColor);
                    if (feedReload != null) {
                        feedReload.setBackgroundColor(color);
                    }
                } catch (Exception e) {
                    if (feedReload != null) {
                        feedReload.setBackgroundColor(getResources().getColor(R.color.c2));
                    }
                    LogTools.logDebug2(TAG, "get head space color error in web feed fragment!" + e);
                }
            }
        }
        // Safe to touch feedReload here because onCreateView has already run.
        if (isNeedUpdateMarginTop()) {
            updateMarginTop();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The stored value is cast to FeedFragmentBundleBean; a value of another type fails
            // here.
            mFeedFragmentBundleBean = (FeedFragmentBundleBean) bundle.get("key_feed_bundle_bean");
            loadDataOnCreate = bundle.getBoolean("load_data_first", false);
        }
        // The layout must provide both feed_reload and swipe_target, which are looked up below.
        View rootView = inflater.inflate(com.example.evvivo.R.layout.fragment_feed_in_list, container, false);
        feedReload = rootView.findViewById(com.example.evvivo.R.id.feed_reload);
        final RefreshLinearHeader header = new RefreshLinearHeader(getActivity());
        feedReload.setHeaderView(header);
        feedReload.setOnChildScrollUpCallback(new ViewScrollPredicate() {
            @Override
            public boolean isScrollable(View childView) {
                // The child counts as scrollable while the page is scrolled down, so a pull only
                // starts a refresh once the page is at its top.
                return h5View.getInnerWebview().getWebScrollY() > 0;
            }
        });

        h5View = rootView.findViewById(com.example.evvivo.R.id.swipe_target);
        h5View.setDownloadListener(this);
        h5View.setH5LifeCycleListener(this);
        // A refresh reloads the page and hides the spinner right away without waiting for the
        // load. A BaseTabFragment parent is also asked to refresh its hot words.
        feedReload.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                if (h5View != null) {
                    h5View.reload();
                }
                if (feedReload != null) {
                    feedReload.setRefreshing(false);
                }
                if (getParentFragment() instanceof BaseTabFragment) {
                    ((BaseTabFragment) getParentFragment()).refreshHotWords(null);
                }
            }
        });
        if (mFeedFragmentBundleBean != null) {
            // Reads channelItem without a null check, so a bean passed in must carry a channel
            // item.
            mLoadUrl = mFeedFragmentBundleBean.channelItem.param;
        }
        FragmentCollector.onAndroidXFragmentViewCreated(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is released after the fragment's own teardown.
        if (h5View != null) {
            h5View.destroy();
        }
    }

    @Override
    public void onFragmentVisible(boolean isFirstVisible) {
        super.onFragmentVisible(isFirstVisible);
        if (isFirstLoad) {
            // mLoadUrl holds the value onCreateView gave it, or "" when no bean was passed.
            h5View.loadUrl(mLoadUrl);
            isFirstLoad = false;
        }
        if (h5View != null) {
            h5View.onPause(true);
            // Both the inner web view and its extension are checked before activating, since
            // either can be null.
            if (h5View.getInnerWebview() != null && h5View.getInnerWebview().getX5WebViewExtension() != null) {
                h5View.getInnerWebview().getX5WebViewExtension().active();
            }
        }
        canVisible = true;
    }

    @Override
    public void onFragmentInvisible(boolean isFirstInvisible) {
        super.onFragmentInvisible(isFirstInvisible);
        if (h5View != null) {
            if (!(getParentFragment() instanceof CircleTabFragment)) {
                //父fragment如果是圈子tab不进行调用onResume()
                h5View.onResume();
            }
            // Mirrors the activation in onFragmentVisible, with the same null checks.
            if (h5View.getInnerWebview() != null && h5View.getInnerWebview().getX5WebViewExtension() != null) {
                h5View.getInnerWebview().getX5WebViewExtension().deactive();
            }
        }
        canVisible = false;
    }


}

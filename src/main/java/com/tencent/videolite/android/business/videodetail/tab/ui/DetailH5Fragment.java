/*
 * Shows a web page as a pull-to-refresh tab inside a video detail screen and keeps its scrolling
 * in step with the parent VideoDetailFragment. onCreateView inflates the layout, and initView
 * wires the refresh layout, header and web view listeners. The URL from setUrl is loaded only on
 * the next onFragmentVisible, once per setUrl call. Scroll queries from the refresh layout and
 * from the web view may switch the parent's player hide mode as a side effect. onDestroyView
 * destroys the web view and clears the view fields, which is why the callbacks check for null.
 */
package com.tencent.videolite.android.business.videodetail.tab.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.videodetail.VideoDetailFragment;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.webview.H5BaseView;

import refresh.ui.api.PrepareListener;
import app.pulltorefresh.listener.ViewScrollPredicate;
import app.pulltorefresh.listener.RefreshListener;

public class DetailH5Fragment extends CommonFragment implements H5BaseView.RetryClickListener, H5BaseView.LifeCycleListener, DownloadListener {

    public static final String TAG = "LiveH5TabFragment";
    public SwipeToLoadLayout root;
    public H5InteractView webView;
    public String url;
    public View view;
    /**
     * Set to true in onFragmentVisible and to false in onFragmentInvisible.
     */
    public boolean canVisible = false;
    public View headSpaceView;
    // 如果是页面第一次加载的话，那么需要loadUrl
    public boolean isFirstLoad = true;

    public DetailH5Fragment() {
    }

    /**
     * Gets called from pull progress, so a pull of 120 px makes the spacer 120 px tall; the null
     * guard covers calls after onDestroyView has cleared the field.
     */
    private void setHeaderSpaceHeight(int height) {
        if (headSpaceView == null) {
            return;
        }
        ViewGroup.LayoutParams linearParams = headSpaceView.getLayoutParams();
        linearParams.height = height;
        headSpaceView.setLayoutParams(linearParams);
    }

    public int getLayoutRes() {
        return R.layout.videodetail_h5_tab_fragment;
    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutRes(), container, false);
        // initView reads its children from view, so view must be assigned before this call.
        initView();
        return view;
    }

    public void initView() {
        webView = view.findViewById(R.id.swipe_target);
        root = view.findViewById(R.id.root);
        headSpaceView = view.findViewById(R.id.header_space_view);
        RefreshLinearHeader headerView = new RefreshLinearHeader(getContext());
        root.setHeaderView(headerView);
        // Returning true reports the web page as still able to scroll up.
        root.setOnChildScrollUpCallback(new ViewScrollPredicate() {
            @Override
            public boolean isScrollable(View child) {
                // Once onDestroyView has run, this always reports the page as scrollable.
                if (webView == null) {
                    return true;
                }
                // A scrollY of 0 means the page is at its top, so the parent's state decides
                // instead.
                boolean canSroll = webView.getInnerWebview().getWebScrollY() > 0;
                if (!canSroll) {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof VideoDetailFragment) {
                        VideoDetailFragment videoDetailFragment = (VideoDetailFragment) parentFragment;
                        // At the top with the player hidden, this gesture leaves hide mode and
                        // still reports scrollable; only when hide mode is already off does it
                        // report false.
                        canSroll = videoDetailFragment.isHideMode();
                        if (canSroll) {
                            videoDetailFragment.setPlayerHideMode(false);
                        }
                    }
                }
                return canSroll;
            }
        });
        // The page reloads and the spinner ends at once, without waiting for the load to finish.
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
        // Must run after webView is found above, because setScrollStateListener dereferences it.
        setScrollStateListener();
        webView.setDownloadListener(this);
        webView.setH5LifeCycleListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // root is only assigned in onCreateView, so this listener goes on here; onProgress resizes
        // the header spacer to match the pull.
        root.setOnPullListener(new PrepareListener() {

            @Override
            public boolean onPrepare() {
                return false;
            }

            @Override
            public void onProgress(int progress) {
                setHeaderSpaceHeight(progress);
            }
        });
    }

    // H5 能否继续滚动由父页面的 canScrollUp 决定
    public void setScrollStateListener(){
        webView.setScrollStateListener(new H5InteractView.ScrollStateListener() {
            @Override
            public boolean isChildScrollable() {
                return canScrollUp();
            }
        });
    };


    /**
     * Defaults to true when there is no VideoDetailFragment parent. When the parent allows
     * scrolling up, hide mode is set to true, so each query can change the player state.
     */
    public boolean canScrollUp() {
        boolean canSroll = true;
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof VideoDetailFragment) {
            VideoDetailFragment videoDetailFragment = (VideoDetailFragment) parentFragment;
            canSroll  = videoDetailFragment.canScrollUp();
            if(canSroll){
                videoDetailFragment.setPlayerHideMode(true);
            }
        }
        return canSroll;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying the web view and nulling the fields makes the null checks in the listeners
        // and visibility callbacks short-circuit afterwards.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        root = null;
        view = null;
        headSpaceView = null;
    }

    @Override
    public void onFragmentInvisible(boolean fromParent) {
        super.onFragmentInvisible(fromParent);
        if (webView != null) {
            webView.onResume();
            // Both the inner web view and its X5 extension are null-checked before deactive is
            // called.
            if (webView.getInnerWebview() != null && webView.getInnerWebview().getX5WebViewExtension() != null) {
                webView.getInnerWebview().getX5WebViewExtension().deactive();
            }
        }
        canVisible = false;
    }

    @Override
    public void onFragmentVisible(boolean fromParent) {
        super.onFragmentVisible(fromParent);
        // If webView is still null, the flag stays true, so a later visible event tries the load
        // again.
        if (isFirstLoad) {
            if (webView != null) {
                webView.loadUrl(url);
                isFirstLoad = false;
            }
        }
        if (webView != null) {
            webView.onPause(true);
            if (webView.getInnerWebview() != null && webView.getInnerWebview().getX5WebViewExtension() != null) {
                webView.getInnerWebview().getX5WebViewExtension().active();
            }
        }
        canVisible = true;
    }

    /**
     * 设置当前h5 的url
     */
    public void setUrl(String url) {
        this.url = url;
        isFirstLoad = true;
    }

    @Override
    public void onPageRetry(Message message) {

    }

    @Override
    public void onReceiveTitle(Message message) {

    }

    @Override
    public void onPageFinished(Message message, boolean issuccess) {

    }

    @Override
    public void onReceiveError(Message message) {

    }

    @Override
    public void onPageStarted(Message message) {

    }

    @Override
    public void onPageLoadProgress(Message message) {

    }

    @Override
    public void onStartSchema(Message m) {
        LogTools.logInfo2(TAG, "onStartSchema " + m.obj);
        try {
            // m.obj is cast to String inside the try, so a bad cast or a missing handler activity
            // is logged instead of thrown.
            Uri uri = Uri.parse((String) m.obj);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK starts the handler in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            LogTools.logDebug2(TAG, e.getMessage());
            return;
        }
    }

    @Override
    public void onOverrideUrl(Message m) {
        // This cast sits outside the try block, unlike the one in onStartSchema.
        String webUrl = (String) m.obj;
        LogTools.logVerbose2(TAG, "webUrl = " + webUrl);
        // A null or empty URL is ignored; otherwise it loads in this same web view.
        if (!Utils.isEmpty(webUrl)) {
            try {
                webView.loadUrl(webUrl);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onH5RetryClick() {
        return false;
    }

    @Override
    public void onDownloadStart(String str, String str1, String str2, String str3, long j2) {
        // The fourth string is passed as the MIME type. setDataAndType then replaces the data set
        // by the constructor with the same URI plus that type.
        Uri uri = Uri.parse(str);
        Intent inent = new Intent("android.intent.action.VIEW", uri);
        inent.setDataAndType(uri, str3);
        try {
            // If no activity can open the download, the failure is logged and the download is
            // dropped.
            startActivity(inent);
        } catch (Exception e) {
            LogTools.logVerboseException("H5BaseActivity", e);
        }
    }
}

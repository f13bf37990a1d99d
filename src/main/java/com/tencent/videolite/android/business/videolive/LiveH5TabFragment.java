/*
 * Hosts a web page for one live-room tab, whose URL comes from the LiveTabInfoBean passed in the
 * fragment arguments and is loaded the first time the tab becomes visible. onCreate reads the
 * arguments and registers on the default EventBus, and onDestroy unregisters it. onCreateView
 * inflates the layout and runs initView, which wires the LiveH5TabView to a JS callback that
 * reports the parent VideoLiveFragment's pid and selected camera id, a pull-to-refresh layout, a
 * download listener and a file chooser. File-chooser results arrive as RequestIntent events. Of
 * the page callbacks, only scheme launches and URL overrides do any work.
 */
package com.tencent.videolite.android.business.videolive;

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
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.utils.Utils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.videolive.bean.LiveTabInfoBean;
import com.tencent.videolite.android.business.videolive.view.LiveH5TabView;
import com.tencent.videolite.android.business.videolive.view.LiveInfoJsApi;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;
import com.tencent.videolite.android.webview.H5BaseView;

import java.io.Serializable;

import refresh.ui.api.PrepareListener;
import app.pulltorefresh.listener.ViewScrollPredicate;
import app.pulltorefresh.listener.RefreshListener;
import app.h5.view.FileChooser;
import app.live.comment.ui.LiveBackgroundStyle;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.video.model.track.RequestIntent;

/**
 * 各tab的h5页面
 */
public class LiveH5TabFragment extends CommonFragment implements H5BaseView.RetryClickListener,
        H5BaseView.LifeCycleListener,
        DownloadListener {

    public static final String TAG = "LiveH5TabFragment";
    /**
     * Set true by onFragmentVisible and false by onFragmentInvisible.
     */
    public boolean canVisible;
    public LiveH5TabView webView;
    /**
     * Stays true until the first onFragmentVisible has loaded url, so later visibility changes do
     * not load the page again.
     */
    public boolean isFirstLoad;

    /**
     * Filled by initView from liveTabInfo.url, and stays null when the bean or its tab info is
     * missing.
     */
    public String url;
    public View view;

    public SwipeToLoadLayout root;
    public View headSpaceView;
    public LiveTabInfoBean liveTabInfoBean;
    public FileChooser uploadHandler;

    public LiveH5TabFragment() {
        super();
        canVisible = false;
        isFirstLoad = true;
    }

    /**
     * Wraps pid and chid in a fixed success envelope with errCode 0 and an empty errMsg. For
     * example, pid "p1" and chid "c2" give {"errCode":0, "errMsg":"",
     * "result":{"pid":"p1","chid":"c2"}}. A JSONException is rethrown unchecked.
     */
    private String generateLiveInfoRes(String pid, String chid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid", pid);
            jsonObject.put("chid", chid);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String liveInfoInner = String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "", jsonObject.toString());
        LogTools.logInfo2("LiveH5TabFragment", "generateLiveInfoRes result = " + liveInfoInner);
        return liveInfoInner;
    }

    /**
     * Answers the JS callback only when this fragment is nested in a VideoLiveFragment, and
     * otherwise returns null.
     */
    private String getLiveInfo() {
        Fragment pFragment = getParentFragment();
        if (pFragment instanceof VideoLiveFragment) {
            VideoLiveFragment p = (VideoLiveFragment) pFragment;
            String pid = p.getPid();
            String selectCameraId = p.getSelectCameraId();
            return generateLiveInfoRes(pid, selectCameraId);
        }
        return null;
    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    private void initView() {
        // Needs the inflated view, so initView must run after the inflate in onCreateView.
        webView = view.findViewById(R.id.swipe_target);
        webView.setLoadingStyle(2);
        BaseJsApi jsApi = webView.getJsApi();
        if (jsApi instanceof LiveInfoJsApi) {
            ((LiveInfoJsApi) jsApi).setCallBack(new LiveInfoJsApi.CallBack() {

                @NonNull
                @Override
                public String provideInfo() {
                    return getLiveInfo();
                }
            });
        }
        root = view.findViewById(R.id.root);
        headSpaceView = view.findViewById(R.id.header_space_view);
        RefreshLinearHeader header = new RefreshLinearHeader(getContext());
        root.setHeaderView(header);
        // The refresh layout treats the web content as scrollable while the page is scrolled below
        // its top, so a pull-to-refresh only starts when the page is at the top.
        root.setOnChildScrollUpCallback(new ViewScrollPredicate() {
            @Override
            public boolean isScrollable(View parent) {
                return webView.getInnerWebview().getWebScrollY() > 0;
            }
        });

        // In landscape, the error view and the page background are switched to black.
        if (!LiveBackgroundStyle.contextIsPortrait(this.getActivity())) {
            webView.setErrorViewBlackStyle();
            WebView innerWebview = webView.getInnerWebview();
            if (innerWebview != null){
                innerWebview.setBackgroundColor(Color.BLACK);
            }
        }

        // A pull reloads the current page and then clears the refreshing state at once, so the
        // spinner does not wait for the load to finish.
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

        webView.setDownloadListener(this);
        webView.setH5LifeCycleListener(this);
        // url is set here, so onFragmentVisible has a URL only if the view was created before it.
        if (liveTabInfoBean != null) {
            LiveTabInfo liveTabInfo = liveTabInfoBean.liveTabInfo;
            if (liveTabInfo != null) {
                url = liveTabInfo.url;
            }
        }

        // The chooser is bound to the hosting activity, and its results are delivered later
        // through updateMethod.
        uploadHandler = new FileChooser(getActivity());
        webView.setUploadHandler(uploadHandler);
    }

    /**
     * Resizes the spacer above the web view to the given height. The pull listener calls it with
     * the current pull progress.
     */
    private void setHeaderSpaceHeight(int height) {
        ViewGroup.LayoutParams layoutParams = headSpaceView.getLayoutParams();
        layoutParams.height = height;
        headSpaceView.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Anything stored under this key that is not a LiveTabInfoBean is ignored, which
            // leaves liveTabInfoBean null.
            Serializable serializable = arguments.getSerializable("key_live_tab_info_bean");
            if (serializable instanceof LiveTabInfoBean) {
                liveTabInfoBean = ((LiveTabInfoBean) serializable);
            }
        }
        // Balanced by the unregister in onDestroy, and required for updateMethod to receive
        // events.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.videolive_h5_tab_fragment, container, false);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onPrepare returns false, and each progress update resizes the header spacer, so the
        // content moves down with the pull.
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

    /**
     * Does nothing before the view exists. Otherwise it only stops the load in progress.
     */
    public void disconnectWeb() {
        if (webView == null) {
            return;
        }

        webView.stopLoading();
    }


    /**
     * Loads the URL stored from the tab info, not the page currently shown, so any navigation
     * inside the page is lost.
     */
    public void reconnectWeb() {
        if (webView == null) {
            return;
        }
        webView.loadUrl(url);
        webView.onPause(true);
    }


    /**
     * Does nothing when the tab info is missing, even if the web view exists. The refreshing state
     * is cleared right after the reload starts.
     */
    public void reload() {
        if (liveTabInfoBean == null || liveTabInfoBean.liveTabInfo == null) {
            return;
        }

        if (webView != null) {
            webView.reload();
        }
        //关闭刷新状态
        if (root != null) {
            root.setRefreshing(false);
        }
    }

    /**
     * Forwards the live-info change to the web view, and does nothing before the view exists.
     */
    public void notifyH5LiveInfoChange() {
        if (webView == null) {
            return;
        }

        webView.notifyH5LiveInfoChange();
    }


    @Override
    public void onFragmentVisible(boolean isFirstVisible) {
        super.onFragmentVisible(isFirstVisible);
        // The first visibility loads url and then clears the flag.
        if (isFirstLoad) {
            webView.loadUrl(url);
            isFirstLoad = false;
        }

        if (webView != null) {
            webView.onPause(true);
            if (webView.getInnerWebview() != null) {
                webView.getInnerWebview().getX5WebViewExtension();
            }
        }

        canVisible = true;
    }

    @Override
    public void onFragmentInvisible(boolean isFirstInvisible) {
        super.onFragmentInvisible(isFirstInvisible);
        if (webView != null) {
            webView.onResume();
            if (webView.getInnerWebview() != null) {
                webView.getInnerWebview().getX5WebViewExtension();
            }
        }
        canVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        // Removes the registration made in onCreate, so events stop arriving after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns false, leaving the retry click to H5BaseView's own handling.
     */
    @Override
    public boolean onH5RetryClick() {
        return false;
    }

    @Override
    public void onPageFinished(Message msg, boolean isLoadError) {
    }

    @Override
    public void onPageRetry(Message msg) {
    }

    @Override
    public void onReceiveTitle(Message msg) {
    }

    @Override
    public void onReceiveError(Message msg) {
    }

    @Override
    public void onPageStarted(Message msg) {
    }

    @Override
    public void onPageLoadProgress(Message msg) {
    }

    /**
     * msg.obj is treated as a URI string and opened by an external activity in a new task. Any
     * failure is logged and swallowed, such as a non-string object or no activity that can handle
     * the URI.
     */
    @Override
    public void onStartSchema(Message msg) {
        LogTools.logInfo2(TAG, "onStartSchema " + msg.obj);
        try {
            Uri uri = Uri.parse((String) msg.obj);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, e.getMessage());
        }
    }

    /**
     * A non-empty overridden URL is loaded in this same web view, and any exception from the load
     * is printed.
     */
    @Override
    public void onOverrideUrl(Message msg) {
        String webUrl = (String) msg.obj;
        LogTools.logDebug2(TAG, "webUrl = " + webUrl);
        if (!Utils.isEmpty(webUrl)) {
            try {
                webView.loadUrl(webUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the download to an external viewer through ACTION_VIEW with the URI and the
     * server-reported MIME type. If no activity can handle it, the exception is logged under
     * "H5BaseActivity".
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setDataAndType(uri, mimetype);
        try {
            startActivity(intent);
        } catch (Exception e) {
            LogTools.logVerboseException("H5BaseActivity", e);
        }
    }

    /**
     * Runs on the main thread and passes the request code and result intent to the file chooser.
     * It is skipped when initView has not created the chooser yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMethod(RequestIntent requestIntent) {
        if (uploadHandler != null) {
            uploadHandler.onActivityResult(requestIntent.requestCode, requestIntent.intent);
        }
    }
}

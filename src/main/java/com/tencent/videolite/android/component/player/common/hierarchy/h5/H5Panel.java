/*
 * Panel that shows a web page over the player. A SetH5UrlEvent on the player event bus stores the
 * url, but only for float H5 urls. The next show then inflates the web view from its ViewStub,
 * loads that url and sets a subtitle. As the web view's listener, the panel turns downloads and
 * schema starts into ACTION_VIEW intents. Release destroys the web view and undoes the event bus
 * registration made in the constructor.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.h5;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetH5UrlEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.webview.H5BaseView;

import app.config.flags.AppContextHolder;
import app.live.room.routing.LiveRoomRouter;
import app.live.room.routing.ProductUtils;

import org.greenrobot.eventbus.Subscribe;

public class H5Panel extends BasePanel implements DownloadListener, H5BaseView.LifeCycleListener {
    public static final String TAG = "H5Panel";

    public String url;
    public H5InteractView mWebView;

    public TextView mSubTitle;
    /**
     * Set once the stub is inflated; a ViewStub can be inflated only once, so initWebView checks
     * this first.
     */
    public boolean isInflated;

    public ViewStub mViewStub;

    public H5Panel(PlayerContext playerContext, int viewId, Layer layer) {
        super(playerContext, viewId, layer);
        isInflated = false;
        mViewStub = mPanelView.findViewById(R.id.player_module_player_webView);
        getEventBus().register(this);
    }

    /**
     * Does its work once: later calls return early because isInflated or mWebView is already set,
     * so the existing web view is kept.
     */
    private void initWebView() {
        if (isInflated || mWebView != null) {
            return;
        }

        if (mViewStub != null) {
            View view = mViewStub.inflate();
            isInflated = true;
            mWebView = view.findViewById(R.id.swipe_target);
            mWebView.setDownloadListener(this);
            mWebView.setH5LifeCycleListener(this);
            mSubTitle = view.findViewById(R.id.sub_title);
        }
    }

    /**
     * Looks up a subtitle for the current url. An empty one hides the view with GONE; otherwise
     * the text is set and its size is picked after layout.
     */
    private void setSubTitle() {
        String subTitle = ProductUtils.getSubTitleForUrl(url);
        mSubTitle.setMaxLines(2);
        if (TextUtils.isEmpty(subTitle)) {
            UIHelper.setViewVisibility(mSubTitle, View.GONE);
        } else {
            UIHelper.setViewVisibility(mSubTitle, View.INVISIBLE);
            mSubTitle.setText(subTitle);
            // Runs after layout so getLineCount reflects the real wrapping. A subtitle wrapping to
            // two lines gets text size 9 and one line; a one-line subtitle gets size 10. The
            // listener then removes itself.
            mSubTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mSubTitle == null) {
                        return;
                    }

                    if (mSubTitle.getLineCount() > 1) {
                        mSubTitle.setTextSize(9);
                        mSubTitle.setMaxLines(1);
                    } else {
                        mSubTitle.setTextSize(10);
                    }

                    UIHelper.setViewVisibility(mSubTitle, View.VISIBLE);
                    mSubTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            UIHelper.setViewVisibility(mSubTitle, View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Hands the download to whichever app handles the url and mime type; a failure to start,
        // such as no matching activity, is only logged.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setDataAndType(uri, mimetype);
        try {
            AppContextHolder.getAppContext().startActivity(intent);
        } catch (Exception e) {
            LogTools.logDebug2(TAG, e.getMessage());
        }
    }

    @Override
    public void onOverrideUrl(Message message) {
        // message.obj carries the url the page wants to open; empty urls are ignored and the rest
        // load in the same web view.
        String webUrl = (String) message.obj;
        LogTools.logVerbose2(TAG, "webUrl = " + webUrl);
        if (Utils.isEmpty(webUrl)) {
            return;
        }

        try {
            mWebView.loadUrl(webUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageFinished(Message message, boolean isAd) {
    }

    @Override
    public void onPageLoadProgress(Message message) {

    }

    @Override
    public void onPageRetry(Message message) {

    }

    @Override
    public void onPageStarted(Message message) {

    }

    @Subscribe
    public void onSetH5UrlEvent(SetH5UrlEvent event) {
        String url = event.getUrl();

        // Urls that are not float H5 urls leave the stored url unchanged; for float ones only the
        // extracted url parameter is kept.
        if (LiveRoomRouter.INSTANCE.isFloatH5Url(url)) {
            this.url = LiveRoomRouter.INSTANCE.extractUrlParam(url);
        }
    }

    @Override
    public void onReceiveError(Message message) {

    }

    @Override
    public void onReceiveTitle(Message message) {

    }

    @Override
    public void onStartSchema(Message message) {
        LogTools.logInfo2(TAG, "onStartSchema " + message.obj);
        try {
            Uri uri = Uri.parse((String) message.obj);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is needed because the intent is started from the application context rather
            // than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getAppContext().startActivity(intent);
        } catch (Exception e) {
            LogTools.logDebug2(TAG, e.getMessage());
        }
    }

    @Override
    public void release() {
        if (mWebView != null) {
            mWebView.destroy();
        }

        getEventBus().unregister(this);

        super.release();
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void show() {
        super.show();
        // Nothing is inflated or loaded until onSetH5UrlEvent has stored a url; each show loads
        // the url again.
        if (!TextUtils.isEmpty(url)) {
            initWebView();
            mWebView.loadUrl(url);
            setSubTitle();
        }
    }
}

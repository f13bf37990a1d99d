/*
 * A floating panel that slides in from the bottom and shows a web page inside a swipe layout whose
 * pull gesture only grows a header spacer. The constructor inflates the layout, sets the enter and
 * exit animations, wires child views in initViews and makes an optional outside view close the
 * panel on click. bindData stores the height, url and product flag, and show() reads them to load
 * the page and build the subtitle, so bindData has to run before show(). Downloads and scheme
 * links from the page go to the system as VIEW intents, while overridden urls load in the same web
 * view. onDestroy destroys the web view and then notifies the Releasable listener.
 */
package app.player.videoinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.view.BaseFloatView;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videolive.bean.LiveFloatType;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.webview.H5BaseView;

import app.pulltorefresh.listener.RefreshListener;
import app.pulltorefresh.listener.ViewScrollPredicate;
import app.live.comment.ui.LiveBackgroundStyle;
import app.live.room.routing.ProductUtils;
import refresh.ui.api.PrepareListener;
import app.config.flags.AppContextHolder;

public class FloatH5Dialog extends BaseFloatView implements H5BaseView.RetryClickListener, H5BaseView.LifeCycleListener, DownloadListener {

    public static final  String    LOG_TAG = "FloatH5Dialog";
    public               Activity  activity;
    public               View      contentView;          //悬浮view的contentView。
    public               ImageView downLogView;
    public               TextView  subTitleView;
    public               View      headerSpaceView;
    /**
     * Height last given to contentView by bindData.
     */
    public               int       offsetY;
    public               boolean   isProductType;        //是否推广业务节目详情，根据TYPE类型区分。
    public               String    url;                  //scroll加载的h5 地址
    /**
     * Called at the end of onDestroy, after the web view is destroyed; stays null unless
     * setDestroyListener was called.
     */
    public               Releasable destroyListener;

    //头部滑动的子视图
    public H5InteractView webView;
    public   SwipeToLoadLayout   swipeLayout;

    //外部点击监听 View
    public FloatOutsideView outsideView;

    private void initViews() {
        downLogView = contentView.findViewById(R.id.down_log);
        subTitleView = contentView.findViewById(R.id.sub_title);
        webView = contentView.findViewById(R.id.swipe_target);
        swipeLayout = contentView.findViewById(R.id.root);
        headerSpaceView = contentView.findViewById(R.id.header_space_view);
        // Refresh is disabled below, so this header is only the pull target; pull progress reaches
        // headerSpaceView through the PrepareListener set further down.
        RefreshLinearHeader headerView = new RefreshLinearHeader(getContext());
        swipeLayout.setRefreshEnabled(false); // 不能刷新
        swipeLayout.setHeaderView(headerView);
        // Returns true while the inner web page is scrolled down (scrollY > 0) and false at
        // scrollY 0, so the swipe layout sees the child as able to scroll up only when the page is
        // not at its top.
        swipeLayout.setOnChildScrollUpCallback(new ViewScrollPredicate() {

            @Override
            public boolean isScrollable(View pChild) {
                // web 内部的滚动顶部回调
                return webView.getInnerWebview().getWebScrollY() > 0;
            }
        });

        swipeLayout.setOnRefreshListener(new RefreshListener() {

            @Override
            public void onRefresh() {
                // Reloads the page and clears the refreshing state at once, without waiting for
                // the load; both fields are null-checked.
                if (webView != null) {
                    webView.reload();
                }
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
            }
        });


        // The dialog is its own download and lifecycle listener, so onDownloadStart, onOverrideUrl
        // and onStartSchema below receive the web view's events.
        webView.setDownloadListener(this);
        webView.setH5LifeCycleListener(this);


        //-----------------------事件

        downLogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides first, then reports the click to EventCollector.
                hide();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        swipeLayout.setOnPullListener(new PrepareListener() {

            @Override
            public boolean onPrepare() {
                return false;
            }

            @Override
            public void onProgress(int progress) {
                // The spacer height follows the pull distance directly; for example, progress 120
                // sets the header space height to 120.
                setHeaderSpaceHeight(progress);
            }
        });

        // The header starts black; callers can change it later through setHeaderBackground.
        setHeaderBackground(getContext().getResources().getColor(R.color.black));
    }

    /**
     * Reuses the spacer's existing layout params and sets them again so the height change takes
     * effect; headerSpaceView must exist in the inflated layout.
     */
    private void setHeaderSpaceHeight(int height) {
        ViewGroup.LayoutParams layoutParams = headerSpaceView.getLayoutParams();
        layoutParams.height = height;
        headerSpaceView.setLayoutParams(layoutParams);
    }

    /**
     * 更新视图。
     */
    private void updateSubTitle() {

        // Only the product type shows a subtitle; for other types the subtitle view keeps whatever
        // state the layout gives it.
        if (!isProductType) {
            return;
        }

        // The subtitle is derived from the bound url; an empty result hides the view completely.
        String titleString = ProductUtils.getSubTitleForUrl(this.url);
        if (TextUtils.isEmpty(titleString)) {
            UIHelper.setViewVisibility(subTitleView, View.GONE);
        } else {
            // INVISIBLE keeps the view in layout, so its line count can be measured before it is
            // shown.
            UIHelper.setViewVisibility(subTitleView, View.INVISIBLE);

            subTitleView.setMaxLines(2);
            subTitleView.setText(titleString);
            // Runs after the next layout pass: text that wraps past one line is shrunk to size 9
            // and capped at one line, otherwise size 10 is used; the view is then revealed and the
            // listener removes itself, so each call to updateSubTitle adjusts the view once.
            subTitleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    if (subTitleView == null) {
                        return;
                    }

                    if (subTitleView.getLineCount() > 1) {
                        subTitleView.setTextSize(9);
                        subTitleView.setMaxLines(1);
                    } else {
                        subTitleView.setTextSize(10);
                    }
                    UIHelper.setViewVisibility(subTitleView, View.VISIBLE);
                    subTitleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            // The text colour depends on orientation, with one colour resource for portrait and
            // another otherwise.
            if (LiveBackgroundStyle.contextIsPortrait(getContext())) {
                subTitleView.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.c1_45));
            } else {
                subTitleView.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.c6_45));
            }
        }

    }

    //---------------------对外接口

    public void pauseWeb() {
        // Called from hide(), after the base class has hidden the panel.
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    public void resumeWeb() {
        if (this.webView != null) {
            // Called from show() before the page is loaded.
            this.webView.onPause(true);
        }
    }

    /**
     * Must be called before show(), which loads this.url and reads isProductType.
     */
    public void bindData(int offsetY, String url, LiveFloatType.Type type) {
        this.offsetY = offsetY;
        this.url = url;
        // contentView 添加高度
        UIHelper.setLayoutSize(contentView, -100, offsetY);

        // A null type or any type other than PRODUCT gives false.
        isProductType = (type == LiveFloatType.Type.PRODUCT) ? true : false;

    }

    @Override
    public void hide() {
        // The base hide runs first, then pauseWeb.
        super.hide();
        this.pauseWeb();
    }

    public FloatH5Dialog(final Activity activity, ViewGroup parentView, View pOutsideView) {
        super(activity, parentView);

        this.activity = activity;
        int layoutId = R.layout.layout_live_ball_pop;
        // Only the portrait orientation gets a white background; otherwise the layout's own
        // background stays.
        contentView = View.inflate(activity, layoutId, null);
        if (LiveBackgroundStyle.contextIsPortrait(getContext())) {
            contentView.setBackgroundColor(Color.WHITE);
        }
        setContentView(contentView);
        setShowAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.enter_in_from_bottom));
        setHideAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.enter_out_from_top));

        // initViews looks up children inside contentView, so the view has to be inflated and set
        // before this call.
        initViews();

        //------------需要监听outside view的点击,通知关闭。
        if (pOutsideView instanceof FloatOutsideView) {
            outsideView = (FloatOutsideView) pOutsideView;
            outsideView.setFloatOutsideClickListener(new FloatOutsideView.FloatOutsideClickListener() {
                @Override
                public void onOutsideClick() {
                    hide();
                }
            });
        }
    }

    @Override
    public void show() {
        // Every show reloads the bound url and rebuilds the subtitle, so a url set again with
        // bindData takes effect on the next show.
        super.show();

        // 重置web的暂停。
        this.resumeWeb();

        webView.loadUrl(url);
        updateSubTitle();



    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the external destroy listener is notified.
        super.onDestroy();

        if (this.webView != null) {
            this.webView.destroy();
        }

        if (destroyListener != null) {
            destroyListener.destroy();
        }
    }

    public void setDestroyListener(Releasable destroyListener) {
        this.destroyListener = destroyListener;
    }

    public void setHeaderBackground(int color) {
        if (headerSpaceView != null) {
            headerSpaceView.setBackgroundColor(color);
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Hands the download url and its mimetype to any app that can view it; if none can, the
        // exception is only logged.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setDataAndType(uri, mimetype);
        try {
            getContext().startActivity(intent);
        } catch (Exception pE) {
            LogTools.logDebug2(LOG_TAG, pE.getMessage());
        }
    }

    @Override
    public void onOverrideUrl(Message msg) {
        // msg.obj is expected to hold the url as a String; an empty url is ignored, and any other
        // url replaces the current page in the same web view.
        String webUrl = (String) msg.obj;
        LogTools.logVerbose2(LOG_TAG, "webUrl = " + webUrl);
        if (Utils.isEmpty(webUrl)) {
            return;
        }
        try {
            webView.loadUrl(webUrl);
        } catch (Exception pE) {
            pE.printStackTrace();
        }
    }

    @Override
    public void onStartSchema(Message msg) {
        LogTools.logInfo2(LOG_TAG, "onStartSchema " + msg.obj);
        try {
            // A bad cast, a bad uri or a missing handler all end in the catch, which only logs the
            // message.
            Uri uri = Uri.parse((String) msg.obj);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception pE) {
            LogTools.logDebug2(LOG_TAG, pE.getMessage());
        }
    }

    /**
     * 网页重试响应接口
     *
     * @return true:已处理 false:无任何处理
     */
    @Override
    public boolean onH5RetryClick() {
        // Returns false, reporting that the retry click was not handled here.
        return false;
    }

    /**
     * This and the following lifecycle callbacks do nothing; the panel keeps no title, progress or
     * error state.
     */
    @Override
    public void onReceiveTitle(Message msg) {

    }

    @Override
    public void onPageRetry(Message msg) {

    }

    @Override
    public void onPageStarted(Message msg) {

    }

    @Override
    public void onPageFinished(Message msg, boolean isSuccess) {

    }

    @Override
    public void onReceiveError(Message msg) {

    }

    @Override
    public void onPageLoadProgress(Message msg) {

    }

    /**
     * Callback that lets the owner release its own resources when the panel is destroyed.
     */
    public interface Releasable {

        void destroy();
    }
}

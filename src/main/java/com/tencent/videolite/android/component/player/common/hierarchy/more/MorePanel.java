/*
 * Builds and runs the player's "more" overlay panel, which holds two icon lists: share and forward
 * targets in shareListView, and player actions in moreListView. The more list is rebuilt on each
 * show(). The share list is rebuilt whenever a SetShareDataEvent arrives on the player bus or on
 * the default EventBus, since init() registers the panel on both. A share click dispatches the
 * share, records report params and closes the overlay. More-list clicks go to
 * MorePanelItemClickListener, which calls back into the package-visible final methods here. The
 * panel also tracks portrait style changes through PlayerScreenStyleObserver, and release() must
 * undo every registration made in init().
 */
package com.tencent.videolite.android.component.player.common.hierarchy.more;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.framework.ui.list.IconListView;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playerevents.EnterPictureInPictureModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetShareDataEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskCountDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskStatusChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestShowSharePosterEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.LoadingPanel;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerManager;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.LoadingBgUnit;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.OverlayLayer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PipReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.DeleteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.forward.bean.ForwardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.split.SplitScreenHelper;
import app.account.AccountManager;
import app.forward.builder.ForwardBeanFactory;
import app.live.room.routing.AiShareManager;
import app.config.flags.KvConfig;
import n.z.h0.a.v2.report.ReportCenter;
import app.share2.ShareManager;
import app.welsaren.WelsaRenHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Two constructors exist. Only the second sets mPlayerStyle and currentPlayerStyle; the first
 * leaves both null. Both constructors end in init(), which needs mPanelView to exist once the
 * super constructor returns.
 */
public class MorePanel extends BasePanel {

    /**
     * The style given at construction. enterPortraitSW restores currentPlayerStyle to this value,
     * and the full-screen toggles compare against it.
     */
    public PlayerStyle mPlayerStyle;//播放器样式
    /**
     * The live style, switched by the screen-style listener. isPortraitType() and isShowPipEntry()
     * read this field, not mPlayerStyle.
     */
    public PlayerStyle currentPlayerStyle;//当前播放器样式
    /**
     * Held in a field so that release() can unregister the same instance that init() registered.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener playerScreenStyleListener;
    public IconListView moreListView,shareListView;
    public TextView shareTo;
    /**
     * Cleared in release(). Nothing else in this class reads or writes it.
     */
    public boolean isShowSpeedAndDefinition;
    public boolean shareSwitch;
    /**
     * Set by showAllShareList from the current video data and passed to ShareUtils.shareByName on
     * each share click. When there is no video info, the field keeps its previous value.
     */
    public ForwardBean forwardBean;//转发分享bean

    /**
     * This constructor does not set mPlayerStyle, so an enterPortraitSW callback copies a null
     * style into currentPlayerStyle and the player context.
     */
    public MorePanel(PlayerContext playerContext, int layerId, Layer layer) {
        super(playerContext, layerId, layer);
        // The listener reacts only when the callback's context is this player's own activity.
        // Another activity, for example a second window in split screen, therefore cannot change
        // this player's style.
        playerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
            @Override
            public void enterPortraitLW(Context context) {
                if (SplitScreenHelper.isSplitSupported(context) && context != mPlayerContext.getActivity()) {
                    return;
                }
                if (context != mPlayerContext.getActivity()){
                    return;
                }
                // In LW portrait the player is forced to PORTRAIT_VIDEO, whatever style the panel
                // was built with.
                currentPlayerStyle = PlayerStyle.PORTRAIT_VIDEO;
                mPlayerContext.setPlayerStyle(currentPlayerStyle);
            }

            @Override
            public void enterPortraitSW(Context context) {
                if (SplitScreenHelper.isSplitSupported(context) && context != mPlayerContext.getActivity()) {
                    return;
                }
                if (context != mPlayerContext.getActivity()){
                    return;
                }
                // In SW portrait the style goes back to the construction-time style.
                currentPlayerStyle = mPlayerStyle;
                mPlayerContext.setPlayerStyle(currentPlayerStyle);
            }
        };
        init();
    }

    /**
     * The main constructor. Both style fields start equal to playerStyle, and currentPlayerStyle
     * diverges only through the screen-style listener.
     */
    public MorePanel(PlayerContext context, int layerId, OverlayLayer layer,PlayerStyle playerStyle) {
        super(context, layerId, layer);
        playerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
            @Override
            public void enterPortraitLW(Context context) {
                if (SplitScreenHelper.isSplitSupported(context) && context != mPlayerContext.getActivity()) {
                    return;
                }
                if (context != mPlayerContext.getActivity()){
                    return;
                }
                currentPlayerStyle = PlayerStyle.PORTRAIT_VIDEO;
                mPlayerContext.setPlayerStyle(currentPlayerStyle);
            }

            @Override
            public void enterPortraitSW(Context context) {
                if (SplitScreenHelper.isSplitSupported(context) && context != mPlayerContext.getActivity()) {
                    return;
                }
                if (context != mPlayerContext.getActivity()){
                    return;
                }
                currentPlayerStyle = mPlayerStyle;
                mPlayerContext.setPlayerStyle(currentPlayerStyle);
            }
        };
        // These fields are assigned after the listener is created but before init(), so no
        // registration can see them unset.
        this.mPlayerStyle = playerStyle;
        this.currentPlayerStyle = playerStyle;
        init();
    }

    /**
     * Registers on two event buses and on the screen-style observer, then wires both lists.
     * release() undoes the three registrations in turn.
     */
    private void init() {
        // The @Subscribe methods can be invoked through either bus, because the panel is
        // registered on both the player's global bus and the process-wide default EventBus.
        mPlayerContext.getGlobalEventBus().register(this);
        EventBus.getDefault().register(this);
        // These views must exist in the panel layout; a missing id would fail on the listener
        // calls just below.
        shareListView = (IconListView) mPanelView.findViewById(R.id.icon_list);
        moreListView = (IconListView) mPanelView.findViewById(R.id.more_list);
        shareTo = mPanelView.findViewById(R.id.share_to);
        shareListView.setOnItemClickListener(new IconListView.OnItemClickListener() {
            @Override
            public void onClick(View view, IconListView.IconItem item) {
                // Report params are attached to the clicked view before the share runs, even when
                // the share is later skipped for lack of a ShareItem.
                reportShareList(item, view);
                VideoInfo videoInfo = mPlayerContext.getVideoInfo();
                if (videoInfo != null) {
                    ShareItem item2 = videoInfo.getShareItem();
                    // With no ShareItem nothing is shared, and this return also skips the
                    // overlay-close post below. With no VideoInfo at all, the overlay still
                    // closes.
                    if (item2 == null) {
                        return;
                    }
                    // The "poster" key does not go through ShareUtils; it switches the player to
                    // portrait and asks for the poster UI.
                    if (item.key.equals("poster")){
                        sharePoster();
                    }else{
                        ShareUtils.shareByName(mPlayerContext.getActivity(), item.key, item2, true, forwardBean);
                    }
                }
                // Tells other listeners that the more overlay is now hidden after a successful or
                // skipped share.
                mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MORE,false));
            }
        });
        // The item click handler gets this panel, and through it the package-visible methods such
        // as isFullScreen, tvPipEntry and reportMoreList.
        moreListView.setOnItemClickListener(new MorePanelItemClickListener(this));
        PlayerScreenStyleObserver.getInstance().registerObserver(playerScreenStyleListener);
    }

    // 全屏
    final void isFullScreen(IconListView.IconItem item) {
        // Bailing out here is what lets quitFullScreen and selectFullScreen call getVideoView()
        // without a null check.
        if (mPlayerContext.getVideoView() == null) {
            return;
        }
        // The item's title decides the direction. If it reads as the quit-full-screen string, the
        // video goes back to original ratio; any other title means fill the screen.
        if (Objects.equals(item.title, StringUtils.getString(R.string.quit_fullScreen))) {
            quitFullScreen();
        } else {
            selectFullScreen();
        }
    }

    /**
     * Mirrors selectFullScreen. It reports state 0, restores the original-ratio scale type and
     * fits the loading poster inside the view.
     */
    private void quitFullScreen() {
        reportFullScreenClick(FULLSCREEN_TYPE_OFF);
        mPlayerContext.getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
        setVideoPosterScaleType(ImageView.ScaleType.FIT_CENTER, mPlayerContext.getVideoInfo());
        // Uses the construction-time style. Portrait players also clear the default-muted flag and
        // post the current cid, while other styles persist the scale type in player info.
        if (mPlayerStyle == PlayerStyle.PORTRAIT_VIDEO) {
            KvConfig.defaultMuted = false;
            if (mPlayerContext.getVideoInfo() != null
                    && mPlayerContext.getGlobalEventBus() != null) {
                mPlayerContext.getGlobalEventBus().post(new PortraitPlayerLastVideoInfoEvent(mPlayerContext.getVideoInfo().getCid()));
            }
        } else { // 横屏处理
            if (mPlayerContext.getPlayerInfo() != null) {
                mPlayerContext.getPlayerInfo().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
            }
        }
    }

    /**
     * Reports state 1, switches the video to the full-screen scale type and crops the loading
     * poster to fill.
     */
    private void selectFullScreen() {
        reportFullScreenClick(FULLSCREEN_TYPE_ON);
        mPlayerContext.getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN);
        setVideoPosterScaleType(ImageView.ScaleType.CENTER_CROP, mPlayerContext.getVideoInfo());
        if (mPlayerStyle == PlayerStyle.PORTRAIT_VIDEO) {
            // Portrait players set the process-wide default-muted flag when entering fill mode;
            // quitFullScreen resets it to false.
            KvConfig.defaultMuted = true;
            if (mPlayerContext.getVideoInfo() != null
                    && mPlayerContext.getGlobalEventBus() != null) {
                mPlayerContext.getGlobalEventBus().post(new PortraitPlayerLastVideoInfoEvent(mPlayerContext.getVideoInfo().getCid()));
            }
        } else { // 横屏处理
            if (mPlayerContext.getPlayerInfo() != null) {
                mPlayerContext.getPlayerInfo().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN);
            }
        }
    }

    /**
     * Only the loading background image from the controller layer's LoadingPanel is touched. If
     * that panel, its bg unit or its view is absent, or the view is not visible, nothing changes.
     */
    private void setVideoPosterScaleType(ImageView.ScaleType scaleType, VideoInfo videoInfo) {
        if (getLoadingBgUnit() == null) return;
        ImageView view = getLoadingBgUnit().getBgView();
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        view.setScaleType(scaleType);
    }

    /**
     * Sent as the "state" value in the full-screen click report: 0 for leaving fill mode and 1 for
     * entering it.
     */
    private static final int FULLSCREEN_TYPE_OFF = 0;
    private static final int FULLSCREEN_TYPE_ON = 1;

    /**
     * Builds a nested click payload: udf_kv holds the event fields and cur_pg, and the shared
     * report common params are merged at the top level. Then it reports the "clck" event.
     */
    private void reportFullScreenClick(int state) {
        // 全屏点击
        Map<String, Object> clkMap = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        final String eid = "scr_fill";
        udf_kv.put("eid", eid);
        udf_kv.put("state", state);
        // is_fullscr is always 1 here, whichever way the toggle goes.
        udf_kv.put("is_fullscr", 1);
        udf_kv.put("location", "");
        udf_kv.put("owner_id", AccountManager.getInstance().getInnerId());
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            if (videoInfo.isTvLive()) {//电视台直播
                // TV live reports hasSeekBack as 1 when the player is in seek-back status,
                // otherwise 2.
                udf_kv.put("hasSeekBack", mPlayerContext.isSeekBackStatus() ? 1: 2);
                udf_kv.put("column_id", videoInfo.getStreamId());
                udf_kv.put("item_id", videoInfo.getPid());
                udf_kv.put("item_type", "8");

            } else if (mPlayerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO) {//地方台直播
                // The || is evaluated before the ternary. With the progress-bar status false and
                // live status 5, the result is 1; with the status false and live status 3, it is
                // 2.
                udf_kv.put("hasSeekBack", mPlayerContext.isLiveProgressBarStatus()|| videoInfo.getLiveStatus() == 5 ? 1 : 2);//是否支持时移
                udf_kv.put("pid", videoInfo.getPid());//频道 ID
                udf_kv.put("stream_id", videoInfo.getStreamId());//直播流ID
                udf_kv.put("item_id", videoInfo.getPid());
                udf_kv.put("item_type", "2");//2-直播
            } else {//点播
                udf_kv.put("item_id", videoInfo.getVid());
                udf_kv.put("item_type", "1");//1点播
            }
        }
        // udf_kv is put into clkMap before cur_pg is added to it. The same map object is shared,
        // so cur_pg still appears in the reported payload.
        clkMap.put("udf_kv", udf_kv);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        // Page depth is sent as a string, for example 3 becomes "3".
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId());
        udf_kv.put("cur_pg", cur_pg);
        clkMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", clkMap, "");
    }

    // 显示所有分享列表
    private void showAllShareList(boolean isReport) {
        // The item order is the forward entry first, then whatever addShareList appends. When the
        // share switch is off, the list holds at most the forward entry.
        ArrayList<IconListView.IconItem> moreItems = new ArrayList<>();
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if ( videoInfo != null) {
            // Repackages the VideoInfo into the VideoData and poster shape that ForwardBeanFactory
            // expects. Only vid, the poster action, title, poster URL and stream ratio are copied.
            VideoData videoData = new VideoData();
            videoData.vid = videoInfo.getVid();
            PosterInfo posterInfo = new PosterInfo();
            if (videoInfo.getPosterInfo() != null) {
                posterInfo.action = videoInfo.getPosterInfo().action;
            }
            posterInfo.firstLine = new TextInfo();
            posterInfo.firstLine.text = videoInfo.getTitle();
            posterInfo.imageUrl = videoInfo.getPosterUrl();
            DecorPoster decorPoster = new DecorPoster();
            decorPoster.poster = new PosterInfo();
            decorPoster.poster = posterInfo;
            videoData.poster = new DecorPoster();
            videoData.poster = decorPoster;
            videoData.streamRatio = videoInfo.getStreamRatio();
            forwardBean = ForwardBeanFactory.buildForwardBeanFromData(videoData, videoInfo.getVideoTitle(), videoInfo.getForwardItem(), videoInfo.getFollowActorItem());
            // The forward entry is offered only when the factory yields a bean. The same bean is
            // later handed to shareByName.
            if (forwardBean != null) {
                //转发
                IconListView.IconItem iconItem = new IconListView.IconItem();
                iconItem.iconRes = R.drawable.more_icon_forward;
                iconItem.key = "share_circle";//转发
                iconItem.title = StringUtils.getString(R.string.share_circle);
                moreItems.add(iconItem);
            }
        }
        addShareList(moreItems);
        shareListView.setIconList(moreItems);
        // Impressions for every listed item are reported only when the triggering event says it
        // came from an entry point.
        if (isReport) {
            reportShare(moreItems);
        }
    }

    // 打开更多列表
    private void showMoreList() {
        // The list is emptied first, so a missing VideoInfo leaves an empty list rather than the
        // previous video's items.
        moreListView.setIconList(new ArrayList<>());
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null) {
            FavoriteItem favoriteItem = videoInfo.getFavoriteItem();
            ReportItem reportItem = videoInfo.getReportItem();
            DeleteItem deleteItem = null;
            // The delete entry appears only for a logged-in user whose inner id equals the delete
            // item's non-empty author. In every other case null is passed and MoreUtils receives
            // no delete item.
            if (AccountManager.getInstance().isLoggedIn() && videoInfo.getDeleteItem() != null
                    && !TextUtils.isEmpty(videoInfo.getDeleteItem().author) && videoInfo.getDeleteItem().author.equals(AccountManager.getInstance().getInnerId())) {
                deleteItem = videoInfo.getDeleteItem();
            }
            ArrayList<IconListView.IconItem> listItems = MoreUtils.buildFullScreenIconItems(isShowPipEntry(),true, videoInfo.getObjectType(), favoriteItem, reportItem, deleteItem, needShowSkip(), needShowWelsaRen() , mPlayerContext);
            moreListView.setIconList(listItems);
            // Every built item gets an impression report each time the panel is shown.
            reportMore(listItems);
        }
    }

    // 海报分享
    private void sharePoster() {
        // Asks for portrait SW first and then for the poster. Both go on the panel's event bus in
        // that order.
        getEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
        getEventBus().post(new RequestShowSharePosterEvent());
    }

    // =================== 打点函数 ======================
    final void reportSkipClick(View view, boolean skip) {
        ReportCenter.getReportProvider().setElementId(view, "skip_intro");
        Map<String, Object> map = new HashMap<>();
        if (skip) {
            map.put("is_skip", "0");
        } else {
            map.put("is_skip", "1");
        }
        map.put("location", "2");
        ReportCenter.getReportProvider().setElementParams(view, map);
        ReportCenter.getReportProvider().reportEvent(ReportCenter.CLICK_EVENT, view, null);
    }

    /**
     * Reports one impression per share item, in list order. A null list is ignored.
     */
    private void reportShare(ArrayList<IconListView.IconItem> sharePanelItems) {
        if (sharePanelItems == null) return;
        for (int i = 0; i < sharePanelItems.size(); i++) {
            IconListView.IconItem item = sharePanelItems.get(i);
            reportShareList(item);
        }
    }

    /**
     * Impression variant. The element id and params are set on the whole shareListView, and an
     * "imp" event is reported for each item. An unrecognised key keeps whatever element id the
     * list view last had.
     */
    private void reportShareList(IconListView.IconItem item) {
        if (item == null) return;
        String key = item.key;
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        Map<String, Object> map = new HashMap<>();
        if (videoInfo != null) {
            map.put("scene", "3");
            // is_fullscr is "1" only for the LANDSCAPE_LW screen style. This reads getPlayerInfo()
            // without a null check whenever video info exists.
            map.put("is_fullscr", mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW ? "1" : "0");
            // Object type 2 takes precedence over TV live. For example, a TV-live video with
            // object type 2 still reports "object".
            if(videoInfo.getObjectType() == 2){
                map.put("item_type", "object");
            } else if (videoInfo.isTvLive()) {//电视台直播
                map.put("item_type", "8");
            }else {
                map.put("item_type",videoInfo.isLive() ? "2" : "1");
            }
            // Live videos are identified by pid and all others by vid.
            map.put("item_id", videoInfo.isLive() ? videoInfo.getPid() : videoInfo.getVid());
        }
        if ("share_circle".equals(key)) {
            ReportCenter.getReportProvider().setElementId(shareListView, "forward");
        } else if ("qq".equals(key)) {
            ReportCenter.getReportProvider().setElementId(shareListView, "share_qq");
        } else if ("friend".equals(key)) {
            ReportCenter.getReportProvider().setElementId(shareListView, "share_wechat");
        } else if ("circle".equals(key)) {
            ReportCenter.getReportProvider().setElementId(shareListView, "share_wechat_moments");
        } else if ("sina".equals(key)) {
            ReportCenter.getReportProvider().setElementId(shareListView, "share_weibo");
        } else if ("copy".equals(key)) {
            ReportCenter.getReportProvider().setElementId(shareListView, "url_copy");
        } else if ("poster".equals(key)) {
            ReportCenter.getReportProvider().setElementId(shareListView, "share_poster");
        }
        // The same map is used both as element params and as the event payload.
        ReportCenter.getReportProvider().setElementParams(shareListView, map);
        ReportCenter.getReportProvider().reportEvent("imp", shareListView, map);
    }

    /**
     * Click variant. It attaches the element id and params to the clicked view itself and reports
     * no event here. The item_type and item_id rules match the impression variant.
     */
    private void reportShareList(IconListView.IconItem item, View view) {
        if (item == null) return;
        String key = item.key;
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        Map<String, Object> map = new HashMap<>();
        if (videoInfo != null) {
            map.put("scene", "3");
            map.put("is_fullscr", mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW ? "1" : "0");
            if(videoInfo.getObjectType() == 2){
                map.put("item_type", "object");
            } else if (videoInfo.isTvLive()) {//电视台直播
                map.put("item_type", "8");
            } else {//点播&地方台直播
                map.put("item_type", videoInfo.isLive() ? "2" : "1");
            }

            map.put("item_id", videoInfo.isLive() ? videoInfo.getPid() : videoInfo.getVid());
        }
        if ("qq".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "share_qq");
        } else if ("friend".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "share_wechat");
        } else if ("circle".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "share_wechat_moments");
        } else if ("sina".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "share_weibo");
        } else if ("copy".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "url_copy");
        } else if ("poster".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "share_poster");
        } else if ("share_circle".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "forward");
        }
        ReportCenter.getReportProvider().setElementParams(view, map);
    }

    /**
     * Reports one impression per more-list item. A null list is ignored.
     */
    private void reportMore(ArrayList<IconListView.IconItem> iconItems) {
        if (iconItems == null) return;
        for (int i = 0; i < iconItems.size(); i++) {
            IconListView.IconItem item = iconItems.get(i);
            reportMoreList(item);
        }
    }

    /**
     * Impression variant for the more list. Unlike the click variant, it has no TV-live "8"
     * item_type, no "more_pip" branch, and it falls back to an empty element id for unknown keys.
     */
    private void reportMoreList(IconListView.IconItem item) {
        if (item == null) return;
        String key = item.key;
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        Map<String, Object> map = new HashMap<>();
        if (videoInfo != null) {
            map.put("scene", "3");
            map.put("is_fullscr", mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW ? "1" : "0");
            if(videoInfo.getObjectType() == 2){
                map.put("item_type", "object");
            }else {
                map.put("item_type", videoInfo.isLive() ? "2" : "1"); // 1-点播、2-直播
            }
            map.put("item_id", videoInfo.isLive() ? videoInfo.getPid() : videoInfo.getVid());
            // For object type 6, the vid, object id and, when present, the topic item id are added
            // as well.
            if(videoInfo.getObjectType() == 6){
                map.put("video_id", videoInfo.getVid());
                map.put("snapshot_id", videoInfo.getObjectId());
                if(videoInfo.getTopicPlayerItem() != null){
                    map.put("activity_id", videoInfo.getTopicPlayerItem().id);
                }
            }
        }
        if ("more_favorite".equals(key)) {
            ReportCenter.getReportProvider().setElementId(moreListView, "collection");
        } else if ("more_report".equals(key)) {
            ReportCenter.getReportProvider().setElementId(moreListView, "userreport");
        } else if ("more_speed".equals(key)) {
            ReportCenter.getReportProvider().setElementId(moreListView, "speed");
        } else if ("more_definition".equals(key)) {

        } else if ("more_timer_stop".equals(key)) {
            // For the timer item, "state" is "1" while an audio timer task is running. is_fullscr
            // is then overwritten from the list view's configuration orientation instead of the
            // player screen style.
            map.put("state", AudioTimerManager.getInstance().hasAudioTimerTaskRunning() ? "1" : "0");
            if (moreListView != null) {
                Context context = moreListView.getContext();
                if (context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    map.put("is_fullscr", "1");
                } else {
                    map.put("is_fullscr", "0");
                }
            }
            ReportCenter.getReportProvider().setElementId(moreListView, "timer");
        } else if ("more_delete_post".equals(key)) {
            ReportCenter.getReportProvider().setElementId(moreListView, "delete");
        } else if ("more_dlna_mode".equals(key)) {
            ReportCenter.getReportProvider().setElementId(moreListView, "playontv");
        } else {
            ReportCenter.getReportProvider().setElementId(moreListView, "");
        }
        // Like the share impressions, params and the "imp" event both target the list view as a
        // whole.
        ReportCenter.getReportProvider().setElementParams(moreListView, map);
        ReportCenter.getReportProvider().reportEvent("imp", moreListView, map);
    }

    /**
     * Click variant, called by the more-list click handler. It sets the element id and params on
     * the clicked view and reports nothing itself.
     */
    final void reportMoreList(IconListView.IconItem item, View view) {
        if (item == null) return;
        String key = item.key;
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        Map<String, Object> map = new HashMap<>();
        if (videoInfo != null) {
            map.put("scene", "3");
            map.put("is_fullscr", mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW ? "1" : "0");
            // This variant adds TV live as item_type "8", where the impression variant would
            // report "2" or "1".
            if(videoInfo.getObjectType() == 2){
                map.put("item_type", "object");
            } else if (videoInfo.isTvLive()) {//电视台直播
                map.put("item_type", "8");
            } else {
                map.put("item_type", videoInfo.isLive() ? "2" : "1"); // 1-点播、2-直播
            }
            map.put("item_id", videoInfo.isLive() ? videoInfo.getPid() : videoInfo.getVid());
            if(videoInfo.getObjectType() == 6){
                map.put("video_id", videoInfo.getVid());
                map.put("snapshot_id", videoInfo.getObjectId());
                if(videoInfo.getTopicPlayerItem() != null){
                    map.put("activity_id", videoInfo.getTopicPlayerItem().id);
                }
            }
        }
        if ("more_favorite".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "collection");
        } else if ("more_report".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "userreport");
        } else if ("more_speed".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "speed");
        } else if ("more_delete_post".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "delete");
        } else if ("more_definition".equals(key)) {

        } else if ("more_timer_stop".equals(key)) {
            // Timer clicks carry the running-timer state, and is_fullscr is taken from the
            // configuration orientation, as in the impression variant.
            map.put("state", AudioTimerManager.getInstance().hasAudioTimerTaskRunning() ? "1" : "0");
            if (moreListView != null) {
                Context context = moreListView.getContext();
                if (context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    map.put("is_fullscr", "1");
                } else {
                    map.put("is_fullscr", "0");
                }
            }
            ReportCenter.getReportProvider().setElementId(view, "timer");
        } else if ("more_pip".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "pip_entrance");
            // The PIP entry click merges PipReportHelper's common fields into the params,
            // overwriting any key they share.
            map.putAll(PipReportHelper.getCommonReportMap(mPlayerContext));
        } else if ("more_dlna_mode".equals(key)) {
            ReportCenter.getReportProvider().setElementId(view, "playontv");
        }
        ReportCenter.getReportProvider().setElementParams(view, map);
    }

    /**
     * The skip entry needs a long video that has skip data; either missing gives false.
     */
    private boolean needShowSkip() {
        if (mPlayerContext == null) {
            return false;
        }
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        return videoInfo != null && videoInfo.isLongVideo() && videoInfo.hasSkipData();
    }

    private boolean needShowWelsaRen() {
        return WelsaRenHelper.isWelsaRenAvailable(mPlayerContext);
    }

    /**
     * The PIP entry shows only in LANDSCAPE_LW or PORTRAIT_LW and when PipControllerUtils does not
     * ask to hide it. In the Feed environment, a non-TV-live player must also currently be
     * PORTRAIT_VIDEO.
     */
    private boolean isShowPipEntry() {
        if (mPlayerContext == null || mPlayerContext.getPlayerInfo() == null) {
            return false;
        }
        if (PipControllerUtils.needHideEntry(mPlayerContext)) return false;
        if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW
                && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_LW) {
            return false;
        }
        // Example: a Feed player showing a regular video in the PORTRAIT_LW screen style, with
        // currentPlayerStyle null or non-portrait, returns false. The same player with
        // currentPlayerStyle PORTRAIT_VIDEO returns true.
        if (mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Feed
                && !mPlayerContext.isTvLive()
                && currentPlayerStyle != PlayerStyle.PORTRAIT_VIDEO) {
            return false;
        }
        return true;
    }

    /**
     * Appends share targets in a fixed order: the friend and circle pair, then qq, then sina, then
     * poster, then copy. Each group is gated by its own share API check, except copy, which is
     * added whenever the share switch is on.
     */
    private void addShareList(ArrayList<IconListView.IconItem> moreItems) {
        if (!getShareSwitch()) {
            return;
        }
        if (ShareManager.getShareApi().isPortraitEnabled()) {
            IconListView.IconItem iconItem = new IconListView.IconItem();
            iconItem.iconRes = R.drawable.icon_share_wx_friend;
            iconItem.key = "friend";
            iconItem.title = StringUtils.getString(R.string.share_wx);
            moreItems.add(iconItem);
            IconListView.IconItem iconItemx = new IconListView.IconItem();
            iconItemx.iconRes = R.drawable.icon_share_wx_circle;
            iconItemx.key = "circle";
            iconItemx.title = StringUtils.getString(R.string.share_wx_timeline);
            moreItems.add(iconItemx);
        }
        if (ShareManager.getShareApi().isShowing()) {
            IconListView.IconItem iconItemx = new IconListView.IconItem();
            iconItemx.iconRes = R.drawable.icon_share_qq;
            iconItemx.key = "qq";
            iconItemx.title = StringUtils.getString(R.string.share_qq);
            moreItems.add(iconItemx);
        }
        if (ShareManager.getShareApi().isAvailable()) {
            IconListView.IconItem iconItemx = new IconListView.IconItem();
            iconItemx.iconRes = R.drawable.icon_share_sina;
            iconItemx.key = "sina";
            iconItemx.title = StringUtils.getString(R.string.share_sina_weibo);
            moreItems.add(iconItemx);
        }
        // The poster entry sits just before copy and appears only for pids registered with
        // AiShareManager.
        addSharePoster(moreItems);
        IconListView.IconItem iconItemx = new IconListView.IconItem();
        iconItemx.iconRes = R.drawable.icon_share_copy_link;
        iconItemx.key = "copy";
        iconItemx.title = StringUtils.getString(R.string.share_copylink);
        moreItems.add(iconItemx);
    }

    private void addSharePoster(ArrayList<IconListView.IconItem> moreItems) {
        // Uses the player context's pid, not the VideoInfo's.
        if (!AiShareManager.isPidRegistered(mPlayerContext.getPid())) return;
        IconListView.IconItem iconItemx = new IconListView.IconItem();
        iconItemx.iconRes = R.drawable.icon_share_poster;
        iconItemx.key = "poster";
        iconItemx.title = StringUtils.getString(R.string.share_poster);
        moreItems.add(iconItemx);
    }

    /**
     * Reads currentPlayerStyle, so it follows the LW and SW portrait switches rather than the
     * construction style. It is false when there is no player info.
     */
    final boolean isPortraitType() {
        return (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null) && (currentPlayerStyle == PlayerStyle.PORTRAIT_VIDEO);
    }

    /**
     * True only when player info exists and its smooth-page environment is Detail.
     */
    final boolean isDetailSmoothType() {
        return (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null) && (mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail);
    }

    // 对象类型为 2 时视为海报类型
    private boolean isPosterType() {
        // A null VideoInfo counts as not poster type.
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        return videoInfo != null && videoInfo.getObjectType() == 2;
    }

    /**
     * The share list is rebuilt on demand from this event, not in show(). The "share to" label is
     * hidden only when both the share and forward switches are off.
     */
    @Subscribe
    public void onSetShareDataEvent(SetShareDataEvent event) {
        // Clearing first means the hidden-label branch also leaves no stale share items behind.
        shareListView.setIconList(new ArrayList<>());
        if (!getShareSwitch()&&!getForwardSwitch()) {
            shareTo.setVisibility(View.GONE);
        } else {
            showAllShareList(event.isFromEntry());
            shareTo.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onTimerStopTaskCountDownEvent(TimerStopTaskCountDownEvent event){
        // The view walk happens inside the posted runnable, so the list's children are read when
        // it runs, not when the event arrives.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (moreListView == null || moreListView.getChildCount() == 0) {
                    return;
                }
                // Every child tagged with an IconListView.ItemTag receives the countdown update.
                for (int i = 0; i < moreListView.getChildCount(); i++) {
                    View childAt = moreListView.getChildAt(i);
                    if (childAt.getTag() instanceof IconListView.ItemTag) {
                        moreListView.onTimerStopTaskCountDownEvent(childAt, event);
                    }
                }
            }
        });
    }

    /**
     * Unlike the countdown handler, this one updates only the first tagged child it finds and then
     * stops.
     */
    @Subscribe
    public void onTimerStopTaskExecuteEvent(TimerStopTaskStatusChangeEvent event) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (moreListView == null || moreListView.getChildCount() == 0) {
                    return;
                }
                for (int i = 0; i < moreListView.getChildCount(); i++) {
                    View childAt = moreListView.getChildAt(i);
                    if (childAt.getTag() instanceof IconListView.ItemTag) {
                        IconListView.ItemTag itemTag = (IconListView.ItemTag) childAt.getTag();
                        moreListView.onTimerStopTaskExecuteEvent(childAt, itemTag);
                        return;
                    }
                }
            }
        });
    }

    /**
     * 获取是否显示分享功能
     *
     * @return 分享总开关 true 显示 false 不显示
     */
    private boolean getShareSwitch() {
        // With no VideoInfo, sharing is off.
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null){
            return false;
        }
        ShareItem shareItem = videoInfo.getShareItem();
        // Poster-type items skip the global share-enabled check. Example: with sharing disabled
        // globally, a poster item with a non-empty shareId and canShare true still returns true.
        if (isPosterType()){//海报分享只需要这个判断
            return shareItem != null && !TextUtils.isEmpty(shareItem.shareId) && shareItem.canShare;
        }else{
            return ShareManager.getShareApi().isShareEnabled() && shareItem != null && !TextUtils.isEmpty(shareItem.shareId) && shareItem.canShare;
        }
    }

    /**
     * 获取转发是否开启
     */
    private boolean getForwardSwitch() {
        // Forwarding is on only when the VideoInfo has a forward item whose isShow flag is set.
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null){
            return false;
        }
        return videoInfo != null && videoInfo.getForwardItem() != null && videoInfo.getForwardItem().isShow;
    }

    /**
     * Each show rebuilds the more list from the current VideoInfo and reports impressions for it.
     */
    @Override
    public void show() {
        super.show();
        showMoreList();
    }

    /**
     * Null whenever the player context or its hierarchy is missing, which makes getLoadingBgUnit
     * return null too.
     */
    private Layer getControllerLayer() {
        if (mPlayerContext != null && mPlayerContext.getPlayerHierarchy() != null) {
            return mPlayerContext.getPlayerHierarchy().getLayer(LayerType.CONTROLLER);
        }
        return null;
    }

    /**
     * Goes through the controller layer to reach LoadingPanel's background unit;
     * setVideoPosterScaleType uses this for the poster view.
     */
    private LoadingBgUnit getLoadingBgUnit() {
        if (getControllerLayer() != null && getControllerLayer().getPanel(LoadingPanel.class) != null) {
            return getControllerLayer().getPanel(LoadingPanel.class).getBgUnit();
        }
        return null;
    }

    /**
     * Every hide announces the more overlay as invisible on the global bus, which also covers
     * hides triggered by a screen-style change.
     */
    @Override
    public void hide() {
        super.hide();
        mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MORE, false));
    }

    /**
     * 接到该事件之后收起更多面板
     */
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // A screen-style change closes the panel only if it is showing, so no redundant visibility
        // event is posted.
        if (isShowing()) {
            hide();
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

    /**
     * Undoes init(): it unregisters from the player bus, the screen-style observer and the default
     * EventBus. Without this, the panel would keep receiving events after release.
     */
    @Override
    public void release() {
        super.release();
        isShowSpeedAndDefinition = false;
        mPlayerContext.getGlobalEventBus().unregister(this);
        PlayerScreenStyleObserver.getInstance().unregisterObserver(playerScreenStyleListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 小窗播放入口
     */
    final void tvPipEntry() {
        // The panel only posts the request; entering picture-in-picture is left to whoever handles
        // EnterPictureInPictureModeEvent.
        getEventBus().post(new EnterPictureInPictureModeEvent());
    }

    /**
     * Exposes the player context to same-package helpers such as the item click listener.
     */
    PlayerContext playerContext() {
        return mPlayerContext;
    }
}

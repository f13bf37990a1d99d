/*
 * Drives a like button in the player's controller layer: it shows a like icon and a count, sends
 * taps to the like service, and keeps the display in step with like results. State arrives through
 * the UpdateLikeNumEvent subscriber, which copies the item into mLikeStateBean. The callback built
 * in the constructor then acts only on results whose id matches that bean. Display changes go
 * through setLikeState, which posts its work to the main thread, picks a remote icon key or a
 * bundled drawable, formats the count and sets report parameters on the view. initView must run
 * before any event or callback reaches setLikeState, because both touch the views it looks up;
 * release unregisters the bus and the callback.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.controllerlayer;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.LikeBtnClickEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLikeNumEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLikeStateEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.like.LikeStateBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.image.request.ImageRequestBuilder2;
import app.like.core.LikeCallback;
import app.like.core.LikeRequestBean;
import app.like.core.LikeServiceFactory;
import app.like.core.WeakLikeCallback;
import app.livecomment.Refreshable;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.live.comment.ui2.LiveReportHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.FormatUtils;
import app.gesture.TextViewHelper;
import org.greenrobot.eventbus.Subscribe;

public class LikeBtnUnit extends BaseUnit {

    /**
     * Portrait-live styling values, used only by setPortraitLiveStyle; the dp values go through
     * AppUtils.dip2px, while the text size is passed raw to TextView.setTextSize, which reads it
     * as sp.
     */
    public static final int PORTRAIT_LIVE_ICON_HEIGHT_DP = 36;
    public static final int PORTRAIT_LIVE_ICON_WIDTH_DP = 36;
    public static final String PORTRAIT_LIVE_LIKE_NUM_COLOR_STRING = "#FFEF273F";
    public static final int PORTRAIT_LIVE_LIKE_NUM_BOTTOM_MARGIN_DP = 12;
    public static final int PORTRAIT_LIVE_LIKE_NUM_LEFT_AND_TOP_MARGIN_DP = 0;
    public static final int PORTRAIT_LIVE_LIKE_NUM_X_PADDING_DP = 3;
    public static final int PORTRAIT_LIVE_LIKE_NUM_Y_PADDING_DP = 0;
    public static final int PORTRAIT_LIVE_LIKE_NUM_TEXT_SIZE = 8;

    public View likeView;
    public LiteImageView likeIv;
    public TextView likeNumTv;

    /**
     * Replaced on every UpdateLikeNumEvent, even when the event carries no item; its target is
     * refreshed only after a successful like.
     */
    public WeakReference<Refreshable> listenerRef;
    /**
     * Copied into every report parameter map; it stays null until the first UpdateLikeNumEvent
     * arrives.
     */
    public String pid;

    /**
     * The single mutable like state shared by the click handler, the event subscriber and the
     * callbacks; its id decides which service callbacks this unit accepts.
     */
    public LikeStateBean mLikeStateBean;
    public LikeItem likeItem;
    public LikeCallback likeListener;
    /**
     * Only this wrapper is registered with and removed from the service, so release must pass this
     * same instance for the removal to match.
     */
    public WeakLikeCallback likeListenerWrapper;

    public LikeBtnUnit(@NonNull PlayerContext playerContext, int... layers) {
        super(playerContext, layers);
        mLikeStateBean = new LikeStateBean();
        likeListener = new LikeCallback() {
            @Override
            public void likeSuccess(
                    int code,
                    @NonNull String id,
                    long likeNum,
                    byte state) {
                // The bean is updated before redrawing so the next tap sends the new state;
                // isClick is true, so the count is formatted from likeNum rather than taken from
                // feed text.
                if (isCurLikeListener(id)) {
                    mLikeStateBean.state = state;
                    mLikeStateBean.likeNum = likeNum;
                    setLikeState(state, likeNum, true, "");
                    if (listenerRef != null) {
                        Refreshable listen = listenerRef.get();
                        if (listen != null) {
                            listen.refresh();
                        }
                    }
                }
            }

            @Override
            public void likeFail(int code, @NonNull String id, long likeNum, byte state) {
                // Redraws with the state and count the service reports, but leaves mLikeStateBean
                // as it was.
                if (isCurLikeListener(id)) {
                    setLikeState(state, likeNum, true, "");
                }
            }

            @Override
            public void syncUpdateUI(
                    int code,
                    @NonNull String id,
                    long likeNum,
                    byte state) {
                if (isCurLikeListener(id)) {
                    // The reported "state" is read from mLikeStateBean, not from the state
                    // argument, so it reflects the bean as it stands when this callback runs.
                    mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(3));
                    setLikeState(state, likeNum, true, "");
                    ReportCenter.getReportProvider().setElementId(likeView, "like");
                    Map<String, Object> params = new HashMap();

                    // On portrait live screens the empty map is replaced by the player's report
                    // parameters, and pid, owner_id and state are then added on top of them.
                    if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
                        params = LiveReportHelper.buildPlayerParams(1, mPlayerContext);
                        ReportCenter.getReportProvider().bindExposure(likeView);
                    }
                    params.put("pid", pid);
                    params.put("owner_id", AccountManager.getInstance().getInnerId());
                    params.put("state", mLikeStateBean.state == LikeStateBean.STATE_LIKE ? "1" : "0");
                    ReportCenter.getReportProvider().setElementParams(likeView, params);
                }
            }
        };
        likeListenerWrapper = new WeakLikeCallback(likeListener);
        // Registration happens in the constructor, before initView; an event delivered before
        // initView would reach a null likeView.
        getEventBus().register(this);
        LikeServiceFactory.getService().addCallback(likeListenerWrapper);
    }

    @Override
    public void initView(Panel containerView, int... layers) {
        likeView = containerView.getUnitView(layers[0]);
        likeIv = likeView.findViewById(R.id.like_btn);
        likeNumTv = likeView.findViewById(R.id.like_num_tv);
        likeView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shared bean is handed to the service as is; results come back
                        // through likeListener, filtered by its id.
                        LikeServiceFactory.getService().like(getActivity(), mLikeStateBean);
                        mPlayerContext
                                .getGlobalEventBus()
                                .post(new LikeBtnClickEvent(false));
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });

        // Portrait styling is applied once here; later state changes keep it because
        // setLikeNumTVColor skips portrait screens.
        if (isPortraitLiveActivity()) {
            setPortraitLiveStyle();
        }
    }

    @Subscribe
    public void onUpdateLikeNumEvent(UpdateLikeNumEvent event) {
        likeItem = event.getLikeItem();
        listenerRef = new WeakReference<>(event.getListener());
        pid = event.getPid();
        // A null item leaves the bean holding the previous event's values, but the view is then
        // hidden below.
        if (likeItem != null) {
            mLikeStateBean.id = likeItem.id;
            mLikeStateBean.type = likeItem.type;
            mLikeStateBean.from = likeItem.from;
            mLikeStateBean.state = likeItem.state;
            mLikeStateBean.likeNum = likeItem.likeNum;
            mLikeStateBean.isShow = likeItem.isShow;
            // A click-driven update clears firstValue so setLikeState formats likeNum; otherwise
            // the feed's own text for the count is shown as given.
            if (event.isClick()) {
                mLikeStateBean.firstValue = "";
            } else {
                mLikeStateBean.firstValue = likeItem.firstValue;
            }
        }

        // The button shows only when the service has likes enabled and the item has a non-empty
        // id; the state is cached with the service before it is drawn.
        if (LikeServiceFactory.getService().isLikeEnabled()) {
            if (likeItem == null || TextUtils.isEmpty(likeItem.id)) {
                likeView.setVisibility(View.GONE);
            } else {
                likeView.setVisibility(View.VISIBLE);
                LikeServiceFactory.getService().cacheLikeState(mLikeStateBean);
                setLikeState(
                        mLikeStateBean.state,
                        mLikeStateBean.likeNum,
                        event.isClick(),
                        mLikeStateBean.firstValue);
            }
        } else {
            likeView.setVisibility(View.GONE);
        }
    }

    // 设置喜欢或则不喜欢的状态
    private void setLikeState(
            final byte state, final long likeNum, final boolean isClick, final String feedValue) {
        // The work is posted to the main looper, so it runs later and reads pid and
        // mLikeStateBean.isShow at run time, not at call time.
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Guards every view and resource access below against a missing or
                        // finishing activity.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // The count is made visible first, and the branches below hide it where it
                        // should not show.
                        likeNumTv.setVisibility(View.VISIBLE);
                        Map<String, Object> params = new HashMap();
                        params.put("pid", pid);
                        params.put("owner_id", AccountManager.getInstance().getInnerId());

                        // Trace: liked with isShow gives 2; not liked with likeNum 5 and isShow
                        // gives 2; not liked with likeNum 0 gives 1; isShow false always gives 1.
                        byte type;
                        if (state == LikeStateBean.STATE_LIKE) {
                            type = mLikeStateBean.isShow ? (byte) 2 : (byte) 1;
                        } else {
                            type = likeNum != 0 && mLikeStateBean.isShow ? (byte) 2 : (byte) 1;
                        }
                        // Null when the item has no icon info, which makes the icon setters fall
                        // back to bundled drawables.
                        String likeIconUrl = getLikeIconUrl(state, type);

                        if (state == LikeStateBean.STATE_LIKE) { // 改变为已喜欢的状态
                            setLikeStateIcon(likeIconUrl, mLikeStateBean.isShow); // 设置已喜欢的图标
                            if (mLikeStateBean.isShow) {
                                likeNumTv.setVisibility(View.VISIBLE);
                                // Formatted likeNum is used after a click or when there is no feed
                                // text; otherwise the feed text is shown verbatim.
                                if (isClick || TextUtils.isEmpty(feedValue)) {
                                    likeNumTv.setText(FormatUtils.formatCountShort(likeNum));
                                } else {
                                    likeNumTv.setText(feedValue);
                                }
                                setLikeNumTVColor(getActivity().getResources().getColor(R.color.color_fff1253d)); // 设置红色的数字
                            } else {
                                likeNumTv.setVisibility(View.GONE);
                            }
                            params.put("state", "1");
                        } else { // 改变为不喜欢的状态
                            setUnlikeStateIcon(likeIconUrl, mLikeStateBean.isShow); // 设置不喜欢图标
                            setLikeNumTVColor(Color.WHITE);
                            // A not-liked state with a zero count, or with counts switched off,
                            // hides the count.
                            if (likeNum == 0 || !mLikeStateBean.isShow) {
                                likeNumTv.setVisibility(View.GONE);
                            } else {
                                if (isClick || TextUtils.isEmpty(feedValue)) {
                                    likeNumTv.setText(FormatUtils.formatCountShort(likeNum));
                                } else {
                                    likeNumTv.setText(feedValue);
                                }
                            }
                            params.put("state", "0");
                        }

                        // Report data is set after the icons and text, so it matches the state
                        // just drawn; portrait screens merge the player parameters and bind
                        // exposure.
                        ReportCenter.getReportProvider().setElementId(likeView, "like");
                        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)) {
                            params.putAll(LiveReportHelper.buildPlayerParams(1, mPlayerContext));
                            ReportCenter.getReportProvider().bindExposure(likeView);
                        }
                        ReportCenter.getReportProvider().setElementParams(likeView, params);
                    }
                });
    }

    /**
     * Builds the image cache key from the item's icon id, a scene, the state and the type;
     * portrait live screens force the scene to "vertical_live" and the type to 0, so the count
     * flag does not change their key.
     */
    private String getLikeIconUrl(byte state, byte type) {
        if (likeItem != null && likeItem.likeIconInfo != null) {
            String scene = PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext) ? "vertical_live" : likeItem.likeIconInfo.scene;
            return LikeServiceFactory
                    .getService()
                    .buildCacheKey(new LikeRequestBean(likeItem.likeIconInfo.iconId,
                                    scene, state, PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext) ? (byte) 0 : type));
        }
        return null;
    }

    /**
     * On portrait live screens the count keeps the color set in setLikeNumTVLayout, so both the
     * white and the liked color calls are ignored there.
     */
    private void setLikeNumTVColor(@ColorInt int color) {
        if (isPortraitLiveActivity()) {
            return;
        } else {
            likeNumTv.setTextColor(color);
        }
    }

    /**
     * With no remote key, portrait live screens use one fixed drawable, and other screens choose
     * between two drawables by whether counts are shown.
     */
    private void setLikeStateIcon(String url, boolean isShow) {
        if (TextUtils.isEmpty(url)) {
            if (isPortraitLiveActivity()) {
                likeIv.setImageResource(R.drawable.icon_live_like_portrait_player);
            } else {
                if (isShow) {
                    likeIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_player_liked_with_num));
                } else {
                    likeIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_player_like_act_close));
                }
            }
        } else {
            loadLikeBtnImage(url);
        }
    }

    private void setUnlikeStateIcon(String url, boolean isShow) {
        if (TextUtils.isEmpty(url)) {
            if (isPortraitLiveActivity()) {
                likeIv.setImageResource(R.drawable.icon_live_unlike_portrait_player);
            } else {
                if (isShow) {
                    likeIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_player_like_with_num));
                } else {
                    likeIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_player_like_no_num));
                }
            }
        } else {
            loadLikeBtnImage(url);
        }
    }

    /**
     * Both the error and the placeholder images are transparent, so a pending or failed load shows
     * no image.
     */
    private void loadLikeBtnImage(String url) {
        ImageRequestBuilder2.create()
                .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(likeIv, url, ImageView.ScaleType.FIT_XY)
                .execute();
    }

    /**
     * A new main-looper Handler is made on each call, and posting defers the work even when
     * already on the main thread.
     */
    private void runOnUiThread(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    /**
     * An empty bean id never matches, so callbacks are ignored until an UpdateLikeNumEvent has
     * supplied an item id.
     */
    private boolean isCurLikeListener(String likeId) {
        if (mLikeStateBean == null) {
            return false;
        }
        return !TextUtils.isEmpty(mLikeStateBean.id) && mLikeStateBean.id.equals(likeId);
    }

    private boolean isPortraitLiveActivity() {
        return PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext);
    }

    private void setPortraitLiveStyle() {
        setLikeIconLayout();
        setLikeNumTVLayout();
    }

    private void setLikeIconLayout() {
        // Skips styling if the layout has no like_btn view.
        if (likeIv == null) {
            return;
        }

        UIHelper.setLayoutSize(likeIv, AppUtils.dip2px(PORTRAIT_LIVE_ICON_WIDTH_DP), AppUtils.dip2px(PORTRAIT_LIVE_ICON_HEIGHT_DP));
        // The cast assumes the icon's parent is a FrameLayout; any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams likeIvLayoutParams = (FrameLayout.LayoutParams) likeIv.getLayoutParams();
        likeIvLayoutParams.gravity = Gravity.CENTER;
        likeIv.setLayoutParams(likeIvLayoutParams);
    }

    private void setLikeNumTVLayout() {
        if (likeNumTv == null) {
            return;
        }

        FrameLayout.LayoutParams likeNumTVLayoutParams = (FrameLayout.LayoutParams) likeNumTv.getLayoutParams();
        // The count sits bottom-centred in the container, with a bottom margin and its own
        // background shape.
        likeNumTVLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        likeNumTVLayoutParams.leftMargin = AppUtils.dip2px(PORTRAIT_LIVE_LIKE_NUM_LEFT_AND_TOP_MARGIN_DP);
        likeNumTVLayoutParams.topMargin = AppUtils.dip2px(PORTRAIT_LIVE_LIKE_NUM_LEFT_AND_TOP_MARGIN_DP);
        likeNumTVLayoutParams.bottomMargin = AppUtils.dip2px(PORTRAIT_LIVE_LIKE_NUM_BOTTOM_MARGIN_DP);
        likeNumTv.setLayoutParams(likeNumTVLayoutParams);

        TextViewHelper.setTextColorFromString(likeNumTv, PORTRAIT_LIVE_LIKE_NUM_COLOR_STRING);
        likeNumTv.setTextSize(PORTRAIT_LIVE_LIKE_NUM_TEXT_SIZE);
        likeNumTv.setPadding(AppUtils.dip2px(PORTRAIT_LIVE_LIKE_NUM_X_PADDING_DP), AppUtils.dip2px(PORTRAIT_LIVE_LIKE_NUM_Y_PADDING_DP),
                AppUtils.dip2px(PORTRAIT_LIVE_LIKE_NUM_X_PADDING_DP), AppUtils.dip2px(PORTRAIT_LIVE_LIKE_NUM_Y_PADDING_DP));
        likeNumTv.setBackgroundResource(R.drawable.shape_bg_comment_like_num);
    }

    /**
     * Only toggles visibility; the bean, the icon and the count text are left as they are.
     */
    @Subscribe
    public void onUpdateLikeStateEvent(UpdateLikeStateEvent event) {
        if (event.isVisible()) {
            likeView.setVisibility(View.VISIBLE);
        } else {
            likeView.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing to reset; the state is rebuilt by the next UpdateLikeNumEvent.
     */
    @Override
    public void reset() {

    }

    @Override
    public void release() {
        // Unregisters from the event bus and removes the callback wrapper, so no event or like
        // result reaches the views after release.
        super.release();
        getEventBus().unregister(this);
        LikeServiceFactory.getService().removeCallback(likeListenerWrapper);
    }
}

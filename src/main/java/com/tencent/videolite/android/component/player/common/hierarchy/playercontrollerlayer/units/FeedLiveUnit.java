/*
 * Draws the live strip at the bottom of a feed player: either a plain badge with an animated icon
 * and prompt text, or a two-sided match score board. The constructor registers the unit on the
 * event bus. Three subscribers (controller visibility, score info update, and a state change that
 * reaches PLAYING) all lead into showLiveView. showLiveView reads the current VideoInfo from
 * mPlayerContext and sets the visibility and content of the strip and its two sub-layouts.
 * initView must run first, because showLiveView writes to the views it looks up. reset hides the
 * strip, and release unregisters the unit. As in the other units, a redirector returned for id
 * 7097 and a method index takes over that call.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdateLiveDetailScoreInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.datamodel.cctvjce.LiveGameDetailInfoItem;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import app.image.request.ImageRequestBuilder2;

import org.greenrobot.eventbus.Subscribe;

public class FeedLiveUnit extends BaseUnit {
    public static final String TAG = "FeedLiveUnit";
    /**
     * Root of the strip, taken from resId[0]; every other view below is found inside it.
     */
    public ViewGroup liveBottomLayout;
    /**
     * Container for the plain live badge; it is shown only when the score board is hidden.
     */
    public LinearLayout llLive;
    /**
     * Animated live icon; showLiveView gives it a new Fresco controller each time it draws the
     * badge.
     */
    public LiteImageView liveStatus;
    public TextView liveDes;

    /**
     * Score board container; it is shown only when the score board is drawn, and llLive is then
     * hidden.
     */
    public LinearLayout llLiveMatchScore;
    /**
     * Fields ending in One show the first list item, and fields ending in Two show the second.
     */
    public LiteImageView livLiveCountryIconOne;
    public LinearLayout llLiveCountryNameOne;
    public TextView livLiveCountryNameOne;
    public TextView tvLiveCountryScoreOne;
    public TextView tvLiveCountryScoreOneSubsidiary;
    public LiteImageView livLiveCountryIconTwo;
    public TextView livLiveCountryNameTwo;
    public TextView tvLiveCountryScoreTwo;
    public TextView tvLiveCountryScoreTwoSubsidiary;
    /**
     * Prompt text view, found inside llLive and set on every visible refresh.
     */
    public TextView tvDesLive;

    /**
     * Registration on the bus is skipped when a redirector is returned, so a redirected
     * constructor receives no events.
     */
    public FeedLiveUnit(@NonNull PlayerContext playerContext, int... resId) {
        super(playerContext, resId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7097, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, resId);
            return;
        }
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, int... resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7097, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, resId);
            return;
        }
        // The panel view for resId[0] must be a ViewGroup, or the cast throws ClassCastException.
        liveBottomLayout = (ViewGroup) panel.getUnitView(resId[0]);
        llLive = liveBottomLayout.findViewById(R.id.ll_live);
        // tvDesLive is searched only within llLive; every other view is searched within the whole
        // strip.
        tvDesLive = llLive.findViewById(R.id.des_live);
        liveStatus = liveBottomLayout.findViewById(R.id.live_status);
        liveDes = liveBottomLayout.findViewById(R.id.des_live);
        llLiveMatchScore = liveBottomLayout.findViewById(R.id.ll_live_match_score);
        livLiveCountryIconOne = liveBottomLayout.findViewById(R.id.liv_live_country_icon_one);
        llLiveCountryNameOne = liveBottomLayout.findViewById(R.id.ll_live_country_name_one);
        livLiveCountryNameOne = liveBottomLayout.findViewById(R.id.liv_live_country_name_one);
        tvLiveCountryScoreOne = liveBottomLayout.findViewById(R.id.tv_live_country_score_one);
        tvLiveCountryScoreOneSubsidiary = liveBottomLayout.findViewById(R.id.tv_live_country_score_one_subsidiary);
        livLiveCountryIconTwo = liveBottomLayout.findViewById(R.id.liv_live_country_icon_two);
        livLiveCountryNameTwo = liveBottomLayout.findViewById(R.id.liv_live_country_name_two);
        tvLiveCountryScoreTwo = liveBottomLayout.findViewById(R.id.tv_live_country_score_two);
        tvLiveCountryScoreTwoSubsidiary = liveBottomLayout.findViewById(R.id.tv_live_country_score_two_subsidiary);
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7097, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        showLiveView();
    }

    @Subscribe
    public void onUpdateLiveDetailScoreInfoEvent(UpdateLiveDetailScoreInfoEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7097, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        if (mPlayerContext == null) {
            return;
        }
        showLiveView();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7097, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        if (mPlayerContext == null) {
            return;
        }
        if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PLAYING) {
            showLiveView();
        }
    }

    /**
     * The strip is visible only for the FEED_VIDEO style, a live video, and playable card type 2
     * or 8; anything else sets it to GONE. A null context or VideoInfo returns without touching
     * any view.
     */
    private void showLiveView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7097, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null) {
            return;
        }
        if (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO && mPlayerContext.getVideoInfo().isLive()
                && (mPlayerContext.getVideoInfo().getPlayableCardType() == 2 || mPlayerContext.getVideoInfo().getPlayableCardType() == 8)) {
            UIHelper.setViewVisibility(liveBottomLayout, View.VISIBLE);
            // A TV-feed live gets the watch-TV prompt; any other live gets the enter-live-room
            // prompt.
            if (mPlayerContext.getVideoInfo().isTvFeedLive()) {
                tvDesLive.setText("点击看电视");
            } else {
                tvDesLive.setText("点击进入直播间");
            }
            // 比分ui
            if (mPlayerContext.getVideoInfo().getMatchScoreState() == 1
                && mPlayerContext.getVideoInfo().getLiveGameDetailInfoItemList() != null && mPlayerContext.getVideoInfo().getLiveGameDetailInfoItemList().size() >= 2) {
                UIHelper.setViewVisibility(llLiveMatchScore, View.VISIBLE);
                UIHelper.setViewVisibility(llLive, View.GONE);
                // 设置当前比分 & 附属比分
                LiveGameDetailInfoItem liveGameDetailInfoItemOne = mPlayerContext.getVideoInfo().getLiveGameDetailInfoItemList().get(0);
                // A null entry leaves that side's views holding whatever they showed before.
                if (liveGameDetailInfoItemOne != null) {
                    // An empty logo hides the icon. Otherwise the logo loads scaled FIT_CENTER,
                    // with the placeholder drawable stretched FIT_XY while loading and on error.
                    if (TextUtils.isEmpty(liveGameDetailInfoItemOne.logo)) {
                        UIHelper.setViewVisibility(livLiveCountryIconOne, View.GONE);
                    } else {
                        UIHelper.setViewVisibility(livLiveCountryIconOne, View.VISIBLE);
                        ImageRequestBuilder2 imageRequestBuilder2 = ImageRequestBuilder2.create();
                        imageRequestBuilder2.loadStringWithScale(
                            livLiveCountryIconOne, liveGameDetailInfoItemOne.logo, ScaleType.FIT_CENTER)
                            .setError(R.drawable.bg_place_holder, ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.bg_place_holder, ScaleType.FIT_XY)
                            .execute();
                    }
                    // The name row is hidden when the name object is null or its text is empty.
                    // Without this check, bindTextInfo would receive a null name.
                    if (liveGameDetailInfoItemOne.name == null || TextUtils.isEmpty(liveGameDetailInfoItemOne.name.text)) {
                        UIHelper.setViewVisibility(llLiveCountryNameOne, View.GONE);
                    } else {
                        UIHelper.setViewVisibility(llLiveCountryNameOne, View.VISIBLE);
                        ONAViewHelper.bindTextInfo(livLiveCountryNameOne, liveGameDetailInfoItemOne.name);
                    }
                    // The point score and the main score are bound without checks, whether or not
                    // the name was shown.
                    ONAViewHelper.bindTextInfo(tvLiveCountryScoreOneSubsidiary, liveGameDetailInfoItemOne.pointScore);
                    ONAViewHelper.bindTextInfo(tvLiveCountryScoreOne, liveGameDetailInfoItemOne.score);
                }
                // The second side follows the first, except that its name is bound directly, with
                // no row visibility change.
                LiveGameDetailInfoItem liveGameDetailInfoItemTwo = mPlayerContext.getVideoInfo().getLiveGameDetailInfoItemList().get(1);
                if (liveGameDetailInfoItemTwo != null) {
                    if (TextUtils.isEmpty(liveGameDetailInfoItemTwo.logo)) {
                        UIHelper.setViewVisibility(livLiveCountryIconTwo, View.GONE);
                    } else {
                        UIHelper.setViewVisibility(livLiveCountryIconTwo, View.VISIBLE);
                        ImageRequestBuilder2 imageRequestBuilder2 = ImageRequestBuilder2.create();
                        imageRequestBuilder2.loadStringWithScale(
                            livLiveCountryIconTwo, liveGameDetailInfoItemTwo.logo, ScaleType.FIT_CENTER)
                            .setError(R.drawable.bg_place_holder, ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.bg_place_holder, ScaleType.FIT_XY)
                            .execute();
                    }
                    ONAViewHelper.bindTextInfo(livLiveCountryNameTwo, liveGameDetailInfoItemTwo.name);
                    ONAViewHelper.bindTextInfo(tvLiveCountryScoreTwoSubsidiary, liveGameDetailInfoItemTwo.pointScore);
                    ONAViewHelper.bindTextInfo(tvLiveCountryScoreTwo, liveGameDetailInfoItemTwo.score);
                }
            } else {
                // A res: URI built from the drawable's resource id lets Fresco load the bundled
                // animated drawable. Auto-play starts the animation as soon as it loads.
                Uri uri = new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.live_feed))
                    .build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
                liveStatus.setController(controller);
                // The board and the badge are exclusive, so each branch shows one and hides the
                // other.
                UIHelper.setViewVisibility(llLiveMatchScore, View.GONE);
                UIHelper.setViewVisibility(llLive, View.VISIBLE);
            }
        } else {
            UIHelper.setViewVisibility(liveBottomLayout, View.GONE);
        }
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7097, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Only the strip's root is hidden; the next showLiveView call that passes its checks shows
        // it again.
        UIHelper.setViewVisibility(liveBottomLayout, View.GONE);
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7097, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Base cleanup runs first, then the unit leaves the bus, so no refresh runs after this.
        super.release();
        getEventBus().unregister(this);
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7097, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Adds no behaviour of its own; the base show runs unless the call is redirected.
        super.show();
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7097, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Adds no behaviour of its own; the base hide runs unless the call is redirected.
        super.hide();
    }
}

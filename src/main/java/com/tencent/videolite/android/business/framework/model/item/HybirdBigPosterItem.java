/*
 * Builds a feed card that shows an ONAHybirdBigPosterItem in a HybirdBigPosterView and supplies
 * the player with what it needs to play the card inline. onCreateView creates the view, and
 * onViewBind stores it in hybirdBigPosterView, which getPlayView and onPlayEvent read, so both do
 * nothing useful before the first bind. getVideoInfo turns the model's playInfo into a
 * VideoInfoWrapper for an on-demand video or a live stream. getImpression remembers the poster's
 * impression in mImpression, and getFeedReportInfo reports from that field, so report data depends
 * on getImpression having run first. Each method first consults PatchRedirectCenter and delegates
 * when a redirector exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.HybirdBigPosterView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAHybirdBigPosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.HashMap;
import java.util.List;

import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import app.player.callback.DataReceiver;
import app.player.core.PlayerEvent;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;

public class HybirdBigPosterItem extends SimpleViewItem<ONAHybirdBigPosterItem>
        implements FeedReportProvider {

    /**
     * Written on every onViewBind and null until then; getPlayView and onPlayEvent check for null.
     */
    public HybirdBigPosterView hybirdBigPosterView;
    /**
     * Written only by getImpression and read by getFeedReportInfo.
     */
    public Impression mImpression;

    public HybirdBigPosterItem(ONAHybirdBigPosterItem wrapper) {
        super(wrapper);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2749, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, wrapper);
        }
    }

    /**
     * Reads the impression nested in mModel.poster.poster and also stores it in mImpression; a
     * missing model or poster level returns null and leaves mImpression as it was.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2749, (short) 9);
        if (redirector != null) {
            return redirector.redirect((short) 9, this);
        }
        if (mModel == null) {
            return null;
        }
        if (mModel.poster != null && mModel.poster.poster != null) {
            mImpression = mModel.poster.poster.impression;
            return mModel.poster.poster.impression;
        }
        return null;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2749, (short) 7);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 7, this, parent);
        }
        return new HybirdBigPosterView(parent.getContext());
    }

    /**
     * Gives the player the follow view of the bound poster view, or null before the first bind.
     */
    @Override
    public View getPlayView(ViewGroup targetView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2749, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, this, targetView);
        }
        if (hybirdBigPosterView == null) {
            return null;
        }
        return hybirdBigPosterView.getPlayFollowView();
    }

    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2749, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return 8;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2749, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this);
        }
        return 150;
    }

    /**
     * Events that arrive before the first bind are dropped.
     */
    @Override
    public void onPlayEvent(PlayerEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2749, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        if (hybirdBigPosterView == null) {
            return;
        }
        hybirdBigPosterView.handlePlayEvent(event);
    }

    /**
     * Picks the source in this order: a non-empty vid gives an on-demand wrapper; otherwise a
     * non-empty pid together with a streamInfo that has a non-empty streamId gives a live wrapper;
     * any other case, including a null playInfo, returns null. In both wrappers mutePlay is false
     * for user-started play and otherwise equals PlayerFlags.isAutoPlayEnabled().
     */
    @Override
    public Object getVideoInfo(HashMap<String, Object> playParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2749, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this, playParams);
        }
        if (mModel.playInfo == null) {
            return null;
        }
        // The poster action is passed into the wrapper and stays null when the poster is missing.
        Action doNotDispatchAction = null;
        if (mModel.poster != null && mModel.poster.poster != null) {
            doNotDispatchAction = mModel.poster.poster.action;
        }
        if (mModel.playInfo.videoStreamInfo != null && !TextUtils.isEmpty(mModel.playInfo.videoStreamInfo.vid)) {
            // 点播
            VideoStreamInfo videoStreamInfo = mModel.playInfo.videoStreamInfo;
            VideoInfoWrapper wrapper =
                    new VideoInfoWrapper(videoStreamInfo, null, doNotDispatchAction);
            wrapper.posterInfo = mModel.poster.poster;
            wrapper.playFromUserClick = PlayerFlags.isPlayFromUser(playParams);
            // play_act_source, when present, is cast to int, so it must hold an Integer; the live
            // branch repeats the same lookup.
            if (playParams != null) {
                Object activityOpenObj = playParams.get("play_act_source");
                if (activityOpenObj != null) {
                    wrapper.playActSource = (int) activityOpenObj;
                }
            }
            if (wrapper.playFromUserClick) {
                wrapper.mutePlay = false;
            } else {
                wrapper.mutePlay = PlayerFlags.isAutoPlayEnabled();
            }
            wrapper.playableCardType = getPlayableCardType();
            return wrapper;
        } else if (mModel.playInfo.liveStreamInfo != null && !TextUtils
                .isEmpty(mModel.playInfo.liveStreamInfo.pid)) {
            // 直播
            if (mModel.playInfo.liveStreamInfo.streamInfo != null && !TextUtils
                    .isEmpty(mModel.playInfo.liveStreamInfo.streamInfo.streamId)) {
                String pid = mModel.playInfo.liveStreamInfo.pid;
                LiveStreamInfo liveStreamInfo = mModel.playInfo.liveStreamInfo.streamInfo;
                VideoInfoWrapper wrapper =
                        new VideoInfoWrapper(pid, liveStreamInfo, doNotDispatchAction);
                wrapper.audioPosterUrl = mModel.playInfo.liveStreamInfo.audioPosterUrl;
                wrapper.decorList = mModel.poster.decorList;
                wrapper.posterInfo = mModel.poster.poster;
                wrapper.matchScoreState = mModel.playInfo.matchScoreState;
                wrapper.playFromUserClick = PlayerFlags.isPlayFromUser(playParams);
                if (playParams != null) {
                    //设置直播类型
                    playParams.put("is_tv_feed_live",
                            mModel.playInfo.liveStreamInfo.type == 2);
                    Object activityOpenObj = playParams.get("play_act_source");
                    if (activityOpenObj != null) {
                        wrapper.playActSource = (int) activityOpenObj;
                    }
                }
                if (wrapper.playFromUserClick) {
                    wrapper.mutePlay = false;
                } else {
                    wrapper.mutePlay = PlayerFlags.isAutoPlayEnabled();
                }
                wrapper.playableCardType = getPlayableCardType();
                return wrapper;
            }
        }
        return null;
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2749, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        super.onViewBind(view, position, payloads);
        // The view passed in is the HybirdBigPosterView made by onCreateView; it is kept for later
        // player callbacks.
        hybirdBigPosterView = (HybirdBigPosterView) view;
        ONAViewHelper
                .setCommentBackground(hybirdBigPosterView.containerBg, getBgImage(), getBgColor(), -1);
        // Margins change only when a top or fake bottom margin is non-zero; if both are zero the
        // layout's own margins stay.
        if (getFakeBottomMargin() != 0 || getTopMargin() != 0) {
            UIHelper.setMargins(hybirdBigPosterView.subContainer, -100, getTopMargin(), -100,
                    getFakeBottomMargin());
        }
    }

    /**
     * Uses whatever impression getImpression last stored, so the report reflects that call rather
     * than the current model.
     */
    @Override
    public ReportInfo getFeedReportInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2749, (short) 6);
        if (redirector != null) {
            return (ReportInfo) redirector.redirect((short) 6, this);
        }
        return ImpressionHelper.createReportEvent(mImpression);
    }
}

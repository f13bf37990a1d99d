/*
 * Binds a pending big-video model to a TVPendingBigVideoView cell and feeds the player and
 * reporting code. onViewBind keeps the bound view, so onPlayEvent can turn player event type codes
 * into view actions. getVideoInfo builds a VideoInfoWrapper from the model, and bindElement tags
 * three child views for reporting. getImpression stores the poster impression in a field that
 * getFeedReportInfo later reads, so the report follows the last successful getImpression call. As
 * in the other items, each method first lets a PatchRedirectCenter redirector take the call.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.TVPendingBigVideoView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVPendingBigVideoItem;
import com.tencent.videolite.android.datamodel.model.ZalreZoProgressBean;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.HashMap;
import java.util.List;

import app.player.callback.DataReceiver;
import app.player.core.PlayerEvent;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;

public class TVPendingBigVideoItem extends SimpleViewItem<ONATVPendingBigVideoItem> implements FeedReportProvider {

    /**
     * Written only by getImpression, and only when both poster levels exist; it stays null until
     * then.
     */
    public Impression impression;

    public TVPendingBigVideoView tvPendingBigVideoView;

    public TVPendingBigVideoItem(ONATVPendingBigVideoItem model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3188, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3188, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return 38;
    }

    @Override
    public void onViewBind(View holder, int pos, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3188, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, holder, Integer.valueOf(pos), payloads});
            return;
        }
        super.onViewBind(holder, pos, payloads);
        // The cast relies on onCreateView having made every view of type 38.
        tvPendingBigVideoView = (TVPendingBigVideoView) holder;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3188, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parent);
        }
        return new TVPendingBigVideoView(parent.getContext());
    }

    @Override
    public void onPlayEvent(PlayerEvent playerEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3188, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, playerEvent);
            return;
        }
        // Events that arrive before the first bind are dropped.
        if (tvPendingBigVideoView == null) {
            return;
        }
        // Each listed type code triggers one view action, and 105 and unlisted codes do nothing.
        // Types 8 and 106 both start play, with arguments 2 and 1.
        if (playerEvent.getType() == 4) {
            tvPendingBigVideoView.tvBigVideoView.showPlayFinishView();
        } else if (playerEvent.getType() == 8) {
            tvPendingBigVideoView.launchPlay(2);
        } else if (playerEvent.getType() == 1) {
            tvPendingBigVideoView.onPlayStart();
            tvPendingBigVideoView.tvBigVideoView.showFollowActor();
        } else if (playerEvent.getType() == 13) {
            tvPendingBigVideoView.tvBigVideoView.onVideoLoad();
        } else if (playerEvent.getType() == 106) {
            tvPendingBigVideoView.launchPlay(1);
        } else if (playerEvent.getType() == 2) {
            // The event data must be a ZalreZoProgressBean or null. Anything else makes the
            // cast throw.
            ZalreZoProgressBean playerProgressBean = (ZalreZoProgressBean) (playerEvent.getData());
            // 播放过半时提示分享
            if (playerProgressBean != null && playerProgressBean.totalTime > 0 && playerProgressBean.currentTime >= playerProgressBean.totalTime / 2 && tvPendingBigVideoView != null) {
                // This fires on every progress event from the halfway point on. For example, with
                // totalTime 100 it fires from currentTime 50, and a totalTime of 0 never shows the
                // tips.
                tvPendingBigVideoView.showShareTips();
            }
        } else if (playerEvent.getType() == 105) {
            // 无需处理

        } else if (playerEvent.getType() == 104) {
            tvPendingBigVideoView.showPortraitDetailFragment();
        } else if (playerEvent.getType() == 107 || playerEvent.getType() == 113) {
            tvPendingBigVideoView.handlePlayEvent(playerEvent);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3188, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        // Returns null when either poster level is missing, and leaves the impression field
        // unchanged in that case.
        if (mModel.tvBigVideoItem.bigVideoItem.poster != null && mModel.tvBigVideoItem.bigVideoItem.poster.poster != null) {
            impression = mModel.tvBigVideoItem.bigVideoItem.poster.poster.impression;
            return mModel.tvBigVideoItem.bigVideoItem.poster.poster.impression;
        } else {
            return null;
        }
    }

    @Override
    public View getPlayView(ViewGroup container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3188, (short) 7);
        if (redirector != null) {
            return (View) redirector.redirect((short) 7, this, container);
        }
        return getPlayFollowView(container);
    }

    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3188, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, this);
        }
        return 0;
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3188, (short) 9);
        if (redirector != null) {
            return redirector.redirect((short) 9, this, params);
        }
        // The wrapper is built from tvBigVideoItem, then adjusted below for how play was started,
        // the stream ratio and the card type.
        VideoInfoWrapper infoWrapper = new VideoInfoWrapper(mModel.tvBigVideoItem);
        boolean isPlayFromUser = PlayerFlags.isPlayFromUser(params);
        infoWrapper.playFromUserClick = isPlayFromUser;
        if (params != null) {
            Object actSource = params.get("play_act_source");
            if (actSource != null) {
                // A present play_act_source must be an Integer, which this cast unboxes; an absent
                // key leaves the wrapper's default.
                infoWrapper.playActSource = (int) actSource;
            }
        }
        // Play started by the user is never muted. Otherwise mutePlay follows isAutoPlayEnabled,
        // so auto play enabled gives a muted start.
        if (isPlayFromUser) {
            infoWrapper.mutePlay = false;
        } else {
            infoWrapper.mutePlay = PlayerFlags.isAutoPlayEnabled();
        }

        infoWrapper.videoStreamInfo.streamRatio = mModel.tvBigVideoItem.bigVideoItem.info.streamRatio;
        infoWrapper.notShowSmallTitle = true;
        // Card type 0 matches what getPlayableCardType returns for this item.
        infoWrapper.playableCardType = 0;
        return infoWrapper;
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3188, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }
        // Defaults shown when model parts are missing: an empty vid and title, and a streamRatio
        // of -1.
        String vid = "";
        String title = "";
        float streamRatio = -1;
        if (mModel != null && mModel.tvBigVideoItem.bigVideoItem != null) {
            vid = mModel.tvBigVideoItem.bigVideoItem.info.vid;
            streamRatio = mModel.tvBigVideoItem.bigVideoItem.info.streamRatio;
        }
        if (mModel != null && mModel.tvBigVideoItem.bigVideoItem.poster != null && mModel.tvBigVideoItem.bigVideoItem.poster.poster != null && mModel.tvBigVideoItem.bigVideoItem.poster.poster.firstLine != null && mModel.tvBigVideoItem.bigVideoItem.poster.poster.firstLine.text != null) {
            title = mModel.tvBigVideoItem.bigVideoItem.poster.poster.firstLine.text;
        }
        return "TVPendingBigVideoItem{" +
                "vid=" + vid +
                ", title=" + title +
                ", streamRatio=" + streamRatio +
                ", position=" + getPos() +
                '}';
    }

    @Override
    public void bindElement(View view, HashMap<View, String> elements) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3188, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view, elements);
            return;
        }
        super.bindElement(view, elements);
        // After the base class entries, the views found by id are mapped to the report keys like,
        // more and follow.
        elements.put(view.findViewById(R.id.bottom_like_ll), "like");
        elements.put(view.findViewById(R.id.bottom_more_iv), "more");
        elements.put(view.findViewById(R.id.add_follow), "follow");
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3188, (short) 10);
        if (redirector != null) {
            return (ReportInfo) redirector.redirect((short) 10, this);
        }
        // Uses the impression field cached by getImpression, so it reports null until
        // getImpression has found a poster.
        return ImpressionHelper.createReportEvent(impression);
    }
}

/*
 * Turns a model holding a list of large video entries into a playable feed card whose data follows
 * the entry selected in its view. onCreateView builds a TVBigVideoListView, and onViewBind keeps
 * it in tvBigVideoListView and resets its selection to the first entry. getPlayKey and
 * getVideoInfo then read the view's selected position through getCurBigVideoItem to choose the
 * entry. Player events are passed on to the bound view.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.TVBigVideoListView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoListItem;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.HashMap;
import java.util.List;

import app.player.core.PlayerEvent;
import app.player.playable.PlayableCardInfo;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;
import app.ai.digest.markdown.PlayerFlags;
import app.player.callback.DataReceiver;

public class TVBigVideoListItem extends SimpleViewItem<ONATVBigVideoListItem> implements PlayableCardInfo, FeedReportProvider {

    /**
     * Set only in onViewBind. While it is null, getCurBigVideoItem uses index 0 and onPlayEvent
     * does nothing.
     */
    public TVBigVideoListView tvBigVideoListView;

    public TVBigVideoListItem(ONATVBigVideoListItem model) {
        super(model);
    }

    @Override
    public void bindElement(View view, HashMap<View, String> hashMap) {
    }

    @Override
    public boolean canOutViewPlay() {
        return false;
    }

    @Override
    public ReportInfo getFeedReportInfo() {
        return null;
    }

    @Override
    public Object getImpression() {
        return null;
    }

    @Override
    public int getPlayableCardType() {
        return 0;
    }

    @Override
    public String getPlayKey() {
        ONATVBigVideoItem curBigVideoItem = getCurBigVideoItem();
        if (curBigVideoItem != null) {
            // Class.toString adds a "class " prefix. For vid "v1" the key is "class
            // com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoItem_vid_v1", so a
            // different selected entry gives a different key.
            return curBigVideoItem.getClass() + "_vid_" + curBigVideoItem.bigVideoItem.info.vid;
        }
        return null;
    }

    @Override
    public int getPlayerStyle() {
        return 0;
    }

    @Override
    public View getPlayView(ViewGroup parent) {
        // The play view comes from the base class's follow view, not from the bound list view.
        return getPlayFollowView(parent);
    }

    @Override
    public int getViewType() {
        return 25;
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> paramMap) {
        ONATVBigVideoItem curBigVideoItem = getCurBigVideoItem();
        if (curBigVideoItem != null) {
            VideoInfoWrapper videoInfoWrapper = new VideoInfoWrapper(
                    curBigVideoItem.bigVideoItem,
                    curBigVideoItem.shareItem,
                    curBigVideoItem.favoriteItem,
                    curBigVideoItem.reportItem,
                    curBigVideoItem.forwardItem);
            // The user-click flag from paramMap decides muting below.
            boolean playFromUser = PlayerFlags.isPlayFromUser(paramMap);
            videoInfoWrapper.playFromUserClick = playFromUser;
            if (paramMap != null) {
                Object o = paramMap.get("play_act_source");
                if (o != null) {
                    // The stored value must be an Integer, or this cast throws ClassCastException.
                    int playActSource = (Integer) o;
                    videoInfoWrapper.playActSource = playActSource;
                }
            }
            // Playback the user started is never muted. Other playback is muted exactly when
            // auto-play is enabled.
            if (playFromUser) {
                videoInfoWrapper.mutePlay = false;
            } else {
                videoInfoWrapper.mutePlay = PlayerFlags.isAutoPlayEnabled();
            }
            videoInfoWrapper.videoStreamInfo.streamRatio = curBigVideoItem.bigVideoItem.info.streamRatio;
            // Set to 0, the same value getPlayableCardType returns.
            videoInfoWrapper.playableCardType = 0;
            return videoInfoWrapper;
        }
        return null;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        TVBigVideoListView view = new TVBigVideoListView(parent.getContext());
        view.setShapeType(getShapeType());
        return view;
    }

    @Override
    public void onPlayEvent(PlayerEvent event) {
        if (tvBigVideoListView == null) {
            return;
        }
        // Type 8 calls launchPlay(2) and type 106 calls launchPlay(1). All other types go to the
        // view's general handler.
        if (event.getType() == 8) {
            tvBigVideoListView.launchPlay(2);
            return;
        } else if (event.getType() == 106) {
            tvBigVideoListView.launchPlay(1);
            return;
        }
        tvBigVideoListView.handleZalreZoEvent(event);
    }

    @Override
    public void onViewBind(View findViewById, int viewType, List payloads) {
        super.onViewBind(findViewById, viewType, payloads);
        tvBigVideoListView = (TVBigVideoListView) findViewById;
        tvBigVideoListView.setShapeType(getShapeType());
        ONAViewHelper.setCommentBackground(tvBigVideoListView.getContainerBg(), getBgImage(), getBgColor(), -1);
        // Selecting position 0 on every bind makes the lookups by position start from the first
        // entry.
        tvBigVideoListView.resetCurrent(0);
    }

    /**
     * 获取当前大图Item
     */
    private ONATVBigVideoItem getCurBigVideoItem() {
        int curPos = 0;
        if (tvBigVideoListView != null) {
            curPos = tvBigVideoListView.getCurSelectPos();
        }
        // Returns null for a null list, an empty list, or a position at or past the end.
        // getPlayKey and getVideoInfo then return null as well.
        if (mModel.bigVideoListItem != null && curPos < mModel.bigVideoListItem.size()) {
            return mModel.bigVideoListItem.get(curPos);
        }
        return null;
    }

    /**
     * Returns false until a view has been bound.
     */
    public boolean getCurBottomOperationViewVisible() {
        if (tvBigVideoListView != null) {
            return tvBigVideoListView.getCurBottomOperationViewVisible();
        }
        return false;
    }

    /**
     * Reads the bound view directly, so onViewBind must have run first.
     */
    public String getInstanceFlag() {
        return tvBigVideoListView.getInstanceFlag();
    }

    public String getPlayerDataKey() {
        return tvBigVideoListView.getPlayerDataKey();
    }
}

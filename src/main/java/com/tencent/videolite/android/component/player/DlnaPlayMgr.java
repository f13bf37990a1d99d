package com.tencent.videolite.android.component.player;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitFeedFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsRequest;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;

import java.util.ArrayList;
import java.util.List;

import app.cast.dlna.DlnaConverter;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import portrait.player.PortraitPlayerHelper;

/**
 * The player side of casting to a TV: resolves the cast url of a player VideoInfo, hands it to the
 * registered {@link DlnaController}, relays its play states to the player (as player-wrapper
 * states, see {@link DlnaPlayUtils#convertState}) and, while a continue-cast list is set, casts
 * the next video of the list when one finishes.
 */
public class DlnaPlayMgr {

    public static final String TAG = "DlnaPlayMgr";
    public static final String TAG_CAST_FROM = "cast_from";

    /** Controller states (before convertState). */
    public static final int STATE_PLAY = 4;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_STOP = 6;
    public static final int STATE_COMPLETE = 7;

    /** Where the continue-cast list came from. */
    public enum ContinueCastType {
        FEED,
        EPISODE
    }

    public interface OnPlayListener {
        void onStateChange(int state);
    }

    public static volatile DlnaPlayMgr instance;

    public AbsDlnaDevice playDevice;
    public VideoInfo curVideoInfo;
    public DlnaVideoInfo currentVideoInfo;
    public OnPlayListener onPlayListener;
    public Context context;
    public int adjustValue;
    /** Last controller state, -1 before the first. */
    public int playState = -1;
    public boolean startPlayState;
    public boolean useHighBitrateMode;
    public long currentSeekTime;
    public int castFrom;

    public List<VideoInfo> videoList;
    public ContinueCastType continueCastType;
    public boolean hasHandleContinuePlay;
    public VideoDetailsRequest videoDetailRequest;

    public DlnaController.PlayStateListener playStateListener = new DlnaController.PlayStateListener() {
        @Override
        public void onPlayStateChange(DlnaVideoInfo videoInfo, int state,
                DlnaController.PlayStateInfo playSate) {
            onControllerState(state);
        }
    };

    public static DlnaPlayMgr getInstance() {
        if (instance == null) {
            synchronized (DlnaPlayMgr.class) {
                if (instance == null) {
                    instance = new DlnaPlayMgr();
                }
            }
        }
        return instance;
    }

    public DlnaController controller() {
        return ServiceRegistry.getInstance(DlnaController.class);
    }

    // ---- device and state ----

    public AbsDlnaDevice getPlayDevice() {
        if (playDevice == null) {
            playDevice = controller().getLastDevice();
        }
        return playDevice;
    }

    public void setPlayDevice(AbsDlnaDevice device) {
        setPlayDevice(device, true);
    }

    /** connect false only swaps the record of the device (e.g. the same TV found again as a CCTV device). */
    public void setPlayDevice(AbsDlnaDevice device, boolean connect) {
        playDevice = device;
        if (device != null && connect) {
            controller().connect(device);
        }
    }

    /** Player-side cast states (after {@link DlnaPlayUtils#convertState}): connecting up to prepared. */
    public static boolean isConnectState(int state) {
        return state >= 1 && state <= 4;
    }

    /** Playing or paused on the TV. */
    public static boolean isPlayState(int state) {
        return state == 5 || state == 6;
    }

    /** Stopped, finished or broken off. */
    public static boolean isEndState(int state) {
        return state >= 7 && state <= 10;
    }

    public boolean isCasting() {
        return controller().isCasting();
    }

    /** Casting a TV channel's live stream. */
    public boolean isTVCasting() {
        return isCasting() && curVideoInfo != null && curVideoInfo.isTvLive();
    }

    public VideoInfo getCurVideoInfo() {
        return curVideoInfo;
    }

    /** The cast video as the DLNA SDK knows it (id: the player VideoInfo's hash). */
    public com.tencent.qqlive.module.dlna.VideoInfo getCurrentVideoInfo() {
        return currentVideoInfo == null ? null : DlnaConverter.toVideoInfo(currentVideoInfo);
    }

    /** True once the TV has started playing the current cast, until it stops or a new cast loads. */
    public boolean isStartPlayState() {
        return startPlayState;
    }

    /** The time-shift position (live seek back) the current cast started from; 0 when none. */
    public long getCurrentSeekTime() {
        return currentSeekTime;
    }

    public boolean isSeekBackState() {
        return currentSeekTime > 0;
    }

    public void setUseHighBitraceMode(boolean useHighBitrateMode) {
        this.useHighBitrateMode = useHighBitrateMode;
    }

    public boolean isUseHighBitraceMode() {
        return useHighBitrateMode;
    }

    public void updateCastFrom(int castFrom) {
        this.castFrom = castFrom;
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    // ---- cast ----

    /** The definition to cast with: the one cast before, else the one playing locally (not audio). */
    public DefinitionBean getDefaultDefinition(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return DefinitionBean.AUTO;
        }
        if (videoInfo.getCurrentDlnaDefinition() != null) {
            return videoInfo.getCurrentDlnaDefinition();
        }
        DefinitionBean current = videoInfo.getCurrentDefinition();
        if (current != null && !DefinitionBean.AUDIO.equals(current)) {
            return current;
        }
        return DefinitionBean.AUTO;
    }

    public void loadVideo(Context context, VideoInfo videoInfo, int adjustValue) {
        if (videoInfo == null) {
            return;
        }
        this.context = context;
        this.adjustValue = adjustValue;
        curVideoInfo = videoInfo;
        startPlayState = false;
        currentSeekTime = videoInfo.isLive() ? videoInfo.getSeekBackPos() : 0;
        castVideo(context, videoInfo, getDefaultDefinition(videoInfo), adjustValue, 0);
    }

    private void castVideo(final Context context, final VideoInfo videoInfo, DefinitionBean definition,
            int adjustValue, final int startTime) {
        TvkUrlGetter.getInstance().getPlayUrl(context, videoInfo, definition, true, adjustValue,
                new TvkUrlGetter.OnGetPlayUrlListener() {
                    @Override
                    public void onGetSuc(String url, List<DefinitionBean> tips, DefinitionBean currentDefinition) {
                        if (videoInfo != curVideoInfo) {
                            return;
                        }
                        DlnaVideoInfo dlnaVideoInfo = DlnaPlayUtils.makeDlnaVideoInfo(url, videoInfo,
                                url.contains(".m3u8"), useHighBitrateMode);
                        dlnaVideoInfo.setTag(TAG_CAST_FROM, castFrom);
                        currentVideoInfo = dlnaVideoInfo;
                        boolean ok = controller().castVideo2(context, videoInfo.getVid(), dlnaVideoInfo,
                                playStateListener, startTime);
                        LogTools.logInfo(TAG, "castVideo vid=" + videoInfo.getVid() + " ok=" + ok);
                    }

                    @Override
                    public void onGetFail() {
                        LogTools.logInfo(TAG, "castVideo get url failed, vid=" + videoInfo.getVid());
                        if (onPlayListener != null) {
                            onPlayListener.onStateChange(DlnaPlayUtils.convertState(9));
                        }
                    }
                });
    }

    /** Casts the current video again at the new definition from the TV's position; false when nothing casts. */
    public boolean switchDefinition(PlayerContext playerContext, DefinitionBean definitionBean) {
        VideoInfo videoInfo = playerContext != null && playerContext.getVideoInfo() != null
                ? playerContext.getVideoInfo() : curVideoInfo;
        if (videoInfo == null || definitionBean == null || !isCasting()) {
            return false;
        }
        curVideoInfo = videoInfo;
        startPlayState = false;
        castVideo(playerContext != null ? playerContext.getContext() : context, videoInfo, definitionBean,
                adjustValue, getPosition());
        return true;
    }

    public void retry() {
        if (curVideoInfo != null) {
            loadVideo(context, curVideoInfo, adjustValue);
        }
    }

    private void onControllerState(int state) {
        playState = state;
        if (state == STATE_PLAY) {
            startPlayState = true;
        } else if (state == STATE_STOP) {
            startPlayState = false;
        }
        if (onPlayListener != null) {
            onPlayListener.onStateChange(DlnaPlayUtils.convertState(state));
        }
        if (state == STATE_COMPLETE) {
            playNext();
        }
    }

    /** After a video finishes: the next one of the continue-cast list, unless the page handled it. */
    private void playNext() {
        if (hasHandleContinuePlay) {
            hasHandleContinuePlay = false;
            return;
        }
        if (!inContinueCastStatus() || curVideoInfo == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < videoList.size(); i++) {
            VideoInfo item = videoList.get(i);
            if (item == curVideoInfo || item != null && TextUtils.equals(item.getVid(), curVideoInfo.getVid())) {
                index = i;
                break;
            }
        }
        if (index >= 0 && index + 1 < videoList.size() && videoList.get(index + 1) != null) {
            loadVideo(context, videoList.get(index + 1), adjustValue);
        }
    }

    // ---- controls ----

    public void play() {
        controller().play();
    }

    public void pause() {
        controller().pause();
    }

    /** Re-sends the last known state to the (new) listener. */
    public void resume() {
        if (onPlayListener != null && playState >= 0) {
            onPlayListener.onStateChange(DlnaPlayUtils.convertState(playState));
        }
    }

    /** Stops the cast on the TV and forgets it. */
    public void quit() {
        DlnaController dlnaController = controller();
        dlnaController.setLoopMode(true, true);
        dlnaController.setAutoReconnect(false);
        startPlayState = false;
        playState = -1;
        currentSeekTime = 0;
        curVideoInfo = null;
        currentVideoInfo = null;
        clearContinueCastData();
    }

    public int getPosition() {
        return controller().getPosition();
    }

    public int getDuration() {
        return controller().getDuration();
    }

    /** Seeks the TV to pos seconds. */
    public void setPosition(int pos, DlnaController.FinishListener finishListener) {
        controller().addFinishListener(pos, finishListener);
    }

    /** upOrDown: the volume key's code; volume: 0..100. */
    public void setVolume(int upOrDown, int volume) {
        controller().playAt(upOrDown, volume, null);
    }

    public int getVolume() {
        return controller().getVolume2();
    }

    public int listenAudioVivid(boolean on, boolean hasPlayed) {
        return controller().resolveSeekMode(on, hasPlayed);
    }

    public DlnaController.AudioPositionInfo getLastAudioPositionInfo() {
        return controller().getAudioPositionInfo();
    }

    // ---- continue cast ----

    public void setVideoList(List<VideoInfo> videoList, ContinueCastType continueCastType) {
        this.videoList = videoList == null ? null : new ArrayList<>(videoList);
        this.continueCastType = continueCastType;
    }

    public boolean inContinueCastStatus() {
        return continueCastType != null && videoList != null && !videoList.isEmpty();
    }

    public void setHasHandleContinuePlay(boolean hasHandleContinuePlay) {
        this.hasHandleContinuePlay = hasHandleContinuePlay;
    }

    public void setVideoDetailRequest(VideoDetailsRequest videoDetailRequest) {
        this.videoDetailRequest = videoDetailRequest;
    }

    public void clearContinueCastData() {
        videoList = null;
        continueCastType = null;
        hasHandleContinuePlay = false;
        videoDetailRequest = null;
    }

    /** The portrait feed's videos become the continue-cast list. */
    public void portraitFeedDlnaNextListData(FeedListRequest request, List<TemplateItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        List<VideoInfo> list = new ArrayList<>();
        for (TemplateItem item : items) {
            VideoInfo videoInfo = PortraitPlayerHelper.templateToVideoInfo(item);
            if (videoInfo != null) {
                list.add(videoInfo);
            }
        }
        if (!list.isEmpty()) {
            setVideoList(list, ContinueCastType.FEED);
        }
    }

    /** The continue-cast list from the portrait feed page that the portrait detail page holds. */
    public void portraitDlnaNextListData(PortraitDetailCommonFragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof PortraitFeedFragment) {
                PortraitFeedFragment feedFragment = (PortraitFeedFragment) child;
                portraitFeedDlnaNextListData(feedFragment.getCustomFeedRequest(), feedFragment.getPortraitVideoFeedList());
                return;
            }
        }
    }
}

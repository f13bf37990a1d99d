/*
 * Resolves a playable URL for a video, optionally for DLNA casting, through a TVK URL manager and
 * reports it to one listener. getPlayUrl stores the listener, builds user and video request info
 * and records the id returned by getDlnaUrl. The single callback registered in the constructor
 * drops any reply whose id differs from that latest id, so only the newest request reaches the
 * listener. On success it copies definitions, pay, login, play-mode and preview data from the net
 * video info into curVideoInfo before calling onGetSuc. release clears the listener so later
 * replies are ignored.
 */
package com.tencent.videolite.android.component.player;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qqlive.tvkplayer.api.ITVKUrlMgr;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.bridge.TVKMediaPlayerFactory;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;
import com.tencent.videolite.android.component.player.wrapper.TVKPlayerVideoInfoHelper;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;

import java.util.List;

public class TvkUrlGetter {

    /**
     * Created lazily by getInstance; the constructor is public, so other instances with their own
     * URL manager can also exist.
     */
    public static TvkUrlGetter instance;

    public ITVKUrlMgr tvkUrlMgr;
    public VideoInfo curVideoInfo;
    public OnGetPlayUrlListener onGetPlayUrlListener;

    public static TvkUrlGetter getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (TvkUrlGetter.class) {
                if (instance == null) {
                    instance = new TvkUrlGetter();
                }
            }
        }
        return instance;
    }

    public TvkUrlGetter() {
        initTVKUrlMgr();
    }

    private void initTVKUrlMgr() {
        tvkUrlMgr = TVKMediaPlayerFactory.getProxyFactoryInstance().createUrlGetter();
        // One listener serves every request made on this manager, which is why replies are matched
        // by request id.
        tvkUrlMgr.setOnGetUrlListener(new ITVKUrlMgr.OnGetUrlListener() {
            @Override
            public void onGetUrl(ITVKUrlMgr iTvkUrlProxy, int requestId, String s,
                    ITVKUrlMgr.ExtraVideoInfo extraVideoInfo, TVKNetVideoInfo tvkNetVideoInfo) {
                if (getPlayUrlId != requestId) {
                    return;
                }
                if (onGetPlayUrlListener != null) {
                    // An empty URL is reported as a failure even though it arrives through the
                    // success callback.
                    if (TextUtils.isEmpty(s)) {
                        onGetPlayUrlListener.onGetFail();
                    } else {
                        DefinitionHelper.parseDefinition(tvkNetVideoInfo, curVideoInfo, true);
                        if (tvkNetVideoInfo != null) {
                            // Pay type "0" or "879" marks the video as free; any other value,
                            // including null, marks it as VIP-restricted.
                            if ("0".equals(tvkNetVideoInfo.getPaytype()) || "879"
                                    .equals(tvkNetVideoInfo.getPaytype())) {
                                curVideoInfo.setVipVideo(false);
                            } else {
                                // 需要受非VIP限制
                                curVideoInfo.setVipVideo(true);
                            }
                            // Sign status "0" means no login is needed; any other value, including
                            // null, requires login.
                            if ("0".equals(tvkNetVideoInfo.getSignstatus())) {
                                curVideoInfo.setLogin(false);
                            } else {
                                // 需要登录才可以看
                                curVideoInfo.setLogin(true);
                            }

                            // Play mode "1" clears the VIP flag; every other value sets it.
                            if ("1".equals(tvkNetVideoInfo.getPlayMode())) {
                                curVideoInfo.setVip(false);
                            } else {
                                curVideoInfo.setVip(true);
                            }

                            if (curVideoInfo.isVod()) {
                                curVideoInfo.setShowTimeout(true);
                            } else {
                                curVideoInfo.setShowTimeout(false);
                            }

                            // 试看的时间是一样的
                            curVideoInfo.setPrePlayTime(tvkNetVideoInfo.getPreviewDurationSec());
                            curVideoInfo.setTryPlayTime(tvkNetVideoInfo.getPreviewDurationSec());

                            // The extra info is JSON parsed with Gson; a non-empty pay_type in it
                            // overrides the pay decision made above, using the same "0"/"879"
                            // rule.
                            String exInfo = tvkNetVideoInfo.getExInfo();
                            if (!TextUtils.isEmpty(exInfo)) {
                                try {
                                    PlayerExtraInfoBean playerExtraInfoBean = new Gson()
                                            .fromJson(exInfo, PlayerExtraInfoBean.class);
                                    if (playerExtraInfoBean != null) {
                                        curVideoInfo.setAdjustResult(playerExtraInfoBean.getAdjust_result());
                                    }
                                    if (!TextUtils.isEmpty(playerExtraInfoBean.getPay_type())) {
                                        if ("0".equals(playerExtraInfoBean.getPay_type())
                                                || "879".equals(playerExtraInfoBean.getPay_type())) {
                                            curVideoInfo.setVipVideo(false);
                                        } else {
                                            // 需要受非VIP限制
                                            curVideoInfo.setVipVideo(true);
                                        }
                                    }

                                } catch (Exception e) {
                                    LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer", "",
                                            "PlayerExInfoBean  "+ e.getMessage());
                                }
                            }

                        }
                        // Called whether or not tvkNetVideoInfo was null; the one-click-cast list
                        // flag is reset only after a successful delivery.
                        onGetPlayUrlListener.onGetSuc(s, curVideoInfo.getSupportedDefinitions(), curVideoInfo.getCurrentDlnaDefinition());
                        OneClickCastUtils.listLoaded = false;
                    }
                }
            }

            @Override
            public void onGetUrlFailed(ITVKUrlMgr iTvkUrlProxy, int requestId, int i1, int i2,
                    Object o) {
                // The same request-id filter as onGetUrl, so a late failure from an older request
                // cannot override a newer one.
                if (getPlayUrlId != requestId) {
                    return;
                }
                if (onGetPlayUrlListener != null) {
                    onGetPlayUrlListener.onGetFail(i1, i2);
                }
            }
        });
    }

    /**
     * Id of the latest request, 0 before any call; if getDlnaUrl throws, it keeps the previous
     * request's id.
     */
    public int getPlayUrlId;

    public void getPlayUrl(Context context, VideoInfo videoInfo, DefinitionBean currentDisplayDefinition, boolean isDlna, int adjustValue, OnGetPlayUrlListener onGetPlayUrlListener) {
        this.onGetPlayUrlListener = onGetPlayUrlListener;
        TVKUserInfo userInfo = TVKPlayerVideoInfoHelper.createUserInfo();

        TVKPlayerVideoInfo info = TVKPlayerVideoInfoHelper.createInfo(TVKPlayerVideoInfoHelper.CREATE_INFO_ENV.LOAD_VIDEO, videoInfo, false);
        int videoType = isDlna ? 3 : 1;
        if (info != null) {
            // The adjust parameter is attached only when request info could be built.
            info.addExtraRequestParamsMap("adjust", adjustValue + "");
        }

        String mDefinition = currentDisplayDefinition.getFn();
        // An audio-only display definition is requested as AUTO, and videoInfo is flagged through
        // setResetAudioDefinition.
        if (DefinitionBean.AUDIO.equals(currentDisplayDefinition)){
            mDefinition = DefinitionBean.AUTO.getFn();
            if (videoInfo != null){
                videoInfo.setResetAudioDefinition(true);
            }

        }
        // Any exception from the request is reported through the listener's no-argument onGetFail
        // instead of being thrown.
        try {
            getPlayUrlId = tvkUrlMgr.getDlnaUrl(context, userInfo, info, mDefinition, videoType);
        } catch (Exception e) {
            e.printStackTrace();
            if (this.onGetPlayUrlListener != null) {
                this.onGetPlayUrlListener.onGetFail();
            }
        }
    }


    public void release() {
        // Replies still arrive after this, but the null listener check makes both callbacks return
        // without effect.
        onGetPlayUrlListener = null;
    }

    public interface OnGetPlayUrlListener {

        void onGetSuc(String url, List<DefinitionBean> tips, DefinitionBean currentDefinition);

        void onGetFail();

        /**
         * By default the error codes are dropped and the no-argument onGetFail handles the
         * failure.
         */
        default void onGetFail(int ret, int errorCode) {
            onGetFail();
        }

    }
}

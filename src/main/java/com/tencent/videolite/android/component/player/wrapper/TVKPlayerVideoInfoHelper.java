package com.tencent.videolite.android.component.player.wrapper;

import android.text.TextUtils;

import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.account.AccountManager;

/**
 * Builds the player SDK's request objects from the app's VideoInfo and the logged-in account.
 */
public class TVKPlayerVideoInfoHelper {

    /**
     * Why the request is built: a fresh load or a definition switch of the playing video.
     */
    public enum CREATE_INFO_ENV {
        LOAD_VIDEO,
        SWITCH_DEFINITION
    }

    /**
     * Live videos are requested by live pid and stream id, everything else by cid and vid. With
     * withReport the ids also go into the report properties the caller hands on.
     */
    public static TVKPlayerVideoInfo createInfo(CREATE_INFO_ENV env, VideoInfo videoInfo, boolean withReport) {
        TVKPlayerVideoInfo info = new TVKPlayerVideoInfo();
        TVKProperties properties = new TVKProperties();
        info.setReportInfoProperties(properties);
        if (videoInfo == null) {
            return info;
        }
        info.setPlayType(videoInfo.getPlayType() != null ? videoInfo.getPlayType().getValue() : 0);
        if (videoInfo.isLive()) {
            info.setPid(videoInfo.getPid());
            info.setVid(videoInfo.getStreamId());
        } else {
            info.setCid(videoInfo.getCid());
            info.setVid(videoInfo.getVid());
        }
        if (!TextUtils.isEmpty(videoInfo.getXml())) {
            info.setXml(videoInfo.getXml());
        }
        info.setNeedCharge(videoInfo.isVipVideo());
        if (env == CREATE_INFO_ENV.SWITCH_DEFINITION) {
            info.addConfigMap("switch_definition", "true");
        }
        if (withReport) {
            properties.put("vid", videoInfo.getVid());
            properties.put("cid", videoInfo.getCid());
            properties.put("lid", videoInfo.getLid());
            properties.put("pid", videoInfo.getPid());
        }
        return info;
    }

    /**
     * For audio read from a plain URL: no ids, an empty report set.
     */
    public static TVKPlayerVideoInfo createAudioReadInfo() {
        TVKPlayerVideoInfo info = new TVKPlayerVideoInfo();
        info.setReportInfoProperties(new TVKProperties());
        return info;
    }

    /**
     * Logged out gives an empty user; logged in carries the inner account ids and the VIP state.
     */
    public static TVKUserInfo createUserInfo() {
        TVKUserInfo userInfo = new TVKUserInfo();
        LoginServer loginServer = LoginServer.getInstance();
        if (loginServer == null || !loginServer.isLoggedIn()) {
            return userInfo;
        }
        InnerUserAccount account = loginServer.getUserAccount();
        if (account != null) {
            userInfo.setUin(account.getUin());
            userInfo.setVUserId(account.getId());
        }
        boolean vip = AccountManager.getInstance().isVip();
        userInfo.setVip(vip);
        userInfo.setVipType(vip ? TVKUserInfo.VipType.TENCENT_VIDEO : TVKUserInfo.VipType.NONE);
        return userInfo;
    }
}

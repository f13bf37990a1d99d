/*
 * Opens the VIP purchase page for a player's content or for a live id. It appends item parameters
 * to the purchase URL read from KvConfig and routes the result through ActionUtils.
 */
package com.tencent.videolite.android.component.player.utils;

import android.content.Context;

import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.HashMap;
import java.util.Map;

import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.route.SchemeRouter;

public class VipHelper {

    /**
     * Nothing opens for a null context. TV live is tested before live, so content reporting both
     * gets item_type 8. Live items are sent by pid and on-demand items by vid. When the video info
     * is null or matches no type, only page_source is sent.
     */
    public static void jumpBuyVipPage(PlayerContext playerContext) {

        if (playerContext == null) {
            return;
        }

        VideoInfo videoInfo = playerContext.getVideoInfo();
        Map<String, String> map = new HashMap<>();
        if (videoInfo != null) {
            if (videoInfo.isTvLive()) {
                map.put("item_type", "8");
                map.put("item_id", videoInfo.getPid());
            } else if (videoInfo.isLive()) {
                map.put("item_type", "2");
                map.put("item_id", videoInfo.getPid());
            } else if (videoInfo.isVod()) {
                map.put("item_type", "1");
                map.put("item_id", videoInfo.getVid());
            }
        }
        map.put("page_source", "vod");
        String url = KvConfig.vipActionUrl.getValue();
        url = SchemeRouter.appendParams(url, map);

        ActionUtils.openUrl(playerContext.getActivity(), url);
    }

    /**
     * Always sends item_type 2 with the given live id and the same page_source as the player path.
     */
    public static void jumpBuyVipPageFromLive(String liveId, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("page_source", "vod");
        map.put("item_type", "2");
        map.put("item_id", liveId);

        String url = KvConfig.vipActionUrl.getValue();
        url = SchemeRouter.appendParams(url, map);

        ActionUtils.openUrl(context, url);
    }

}

/*
 * Counts as follow-up only when the player context has video info with a non-empty cid; a null
 * context or null video info gives false.
 */
package common.player.portrait.detail.favorite.follow.style.helper;

import android.text.TextUtils;

import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class FollowUpStyleHelper {

    public static boolean isFollowUp(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getVideoInfo() == null) {
            return false;
        }
        return !TextUtils.isEmpty(playerContext.getVideoInfo().getCid());
    }
}

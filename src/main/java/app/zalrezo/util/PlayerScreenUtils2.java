/*
 * Stateless static checks on how a player should be laid out: a preview shown over a split screen,
 * a context that allows full screen, matching player styles between two cards, and a TV-live flag
 * in a parameter map. isNonPortraitPlayer builds on isFullScreenContext by first ruling out the
 * portrait detail activity. Each method first asks for a registered redirector and returns its
 * Boolean result instead of running its own logic.
 */
package app.zalrezo.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailActivity;
import com.tencent.videolite.android.component.publish.common.preview.VideoPreviewActivity;

import java.util.HashMap;
import java.util.Objects;

import app.activity.util.ActivityMonitor;
import app.fold.base.FoldPostureHelper;
import app.player.playable.PlayableCard;
import app.player.playable.PlayableCardInfo;
import app.split.SplitScreenHelper;

public class PlayerScreenUtils2 {
    public static boolean isPreviewShowing(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8836, (short) 3);
        // True only when the context is non-null, split, and registered as a split context, and
        // the top activity reported by ActivityMonitor is a VideoPreviewActivity; the checks
        // short-circuit in that order.
        return redirector != null ? ((Boolean) redirector.redirect((short) 3, new Object[]{context})).booleanValue() : context != null && SplitScreenHelper.isActivitySplit(context) && SplitScreenHelper.isRegisteredSplitContext(context) && ActivityMonitor.getTopActivity() instanceof VideoPreviewActivity;
    }

    public static boolean isFullScreenContext(@Nullable Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8836, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, new Object[]{context})).booleanValue();
        }
        if (context == null) {
            return false;
        }
        // A folded device counts as full-screen without consulting split mode at all.
        if (FoldPostureHelper.isFoldedDevice(context)) {
            return true;
        }
        // Otherwise split support and active split mode must both hold.
        return SplitScreenHelper.isSplitSupported(context) && SplitScreenHelper.isInSplitMode(context);
    }

    /**
     * Example: two plain cards compare as 0 == 0 and therefore match, and a PlayableCardInfo
     * reporting style 0 also matches a plain card.
     */
    public static boolean isSamePlayerStyle(PlayableCard firstCard, PlayableCard secondCard) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8836, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, new Object[]{firstCard, secondCard})).booleanValue();
        }
        // Cards without style information count as style 0.
        return (firstCard instanceof PlayableCardInfo ? ((PlayableCardInfo) firstCard).getPlayerStyle() : 0) == (secondCard instanceof PlayableCardInfo ? ((PlayableCardInfo) secondCard).getPlayerStyle() : 0);
    }

    public static boolean isTvLive(HashMap<String, Object> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8836, (short) 4);
        // Only a value equal to Boolean.TRUE under "is_tv_live" counts; a missing key, the string
        // "true", or a null map all give false.
        return redirector != null ? ((Boolean) redirector.redirect((short) 4, new Object[]{params})).booleanValue() : params != null && Objects.equals(Boolean.TRUE, params.get("is_tv_live"));
    }

    public static boolean isNonPortraitPlayer(@Nullable Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8836, (short) 6);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 6, new Object[]{context})).booleanValue();
        }
        // The portrait detail activity is excluded before the full-screen check, so it reports
        // false even on a folded device.
        if (context == null || (context instanceof PortraitDetailActivity)) {
            return false;
        }
        return isFullScreenContext(context);
    }

    public PlayerScreenUtils2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8836, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

/*
 * Static helpers that reset follow state by coordinating FollowLoopServer and FollowDataCenter.
 * Both reset methods start the loop server, remove the follow state for the given key, and then
 * reload the data center from cache. resetFollowDataAndCache also calls startLoop after start.
 * clearFollowData stops the loop server instead of starting it, then replaces all follows with an
 * empty map.
 */
package app.follow3;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.followimpl.FollowDataCenter;

import java.util.HashMap;

public class FollowCacheUtils {

    public static void resetFollowData(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8973, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, str);
        } else {
            // Order as written: start the loop server, remove the state for str, then
            // loadFromCache, so the reload runs after the removal.
            FollowLoopServer.getInstance().start();
            FollowDataCenter.getInstance().removeFollowState(str);
            FollowDataCenter.getInstance().loadFromCache();
        }
    }

    public static void resetFollowDataAndCache(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8973, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, str);
        } else {
            FollowLoopServer.getInstance().start();
            // This startLoop call, made right after start, is the only difference from
            // resetFollowData.
            FollowLoopServer.getInstance().startLoop();
            FollowDataCenter.getInstance().removeFollowState(str);
            FollowDataCenter.getInstance().loadFromCache();
        }
    }

    public static void clearFollowData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8973, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            return;
        }
        // Stopping comes before the state is cleared, the reverse of the reset methods, where the
        // server is started first.
        FollowLoopServer.getInstance().stop();
        FollowDataCenter.getInstance().removeFollowState("");
        // A new empty HashMap is passed on each call, so no map instance is shared between calls.
        FollowDataCenter.getInstance().updateAllFollows(new HashMap<>());
    }

    public FollowCacheUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8973, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}

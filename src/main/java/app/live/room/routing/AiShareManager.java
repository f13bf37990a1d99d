/*
 * Keeps AI share-copy sessions keyed by a pid string, plus the integer ids bound to each pid, in
 * static collections shared by every caller. register maps an id to a pid and replaces that pid's
 * fetcher session. bindPid maps an id and adds the pid to pidSet, which alone drives
 * isPidRegistered. unbind tears a pid down only after its last id is gone.
 */
package app.live.room.routing;

import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import ai.sharecopy.AiShareCopyFetcher;
import app.share.model.AIShareCopyParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AiShareManager {

    @NotNull
    public static final AiShareManager INSTANCE = new AiShareManager();
    @NotNull
    public static final HashMap<Integer, String> idToPid = new HashMap<>();
    @NotNull
    public static final HashSet<String> pidSet = new HashSet<>();
    @NotNull
    public static final ConcurrentHashMap<String, AiShareCopyFetcher> shareSessions = new ConcurrentHashMap<>();

    public AiShareManager() {
    }

    public static final boolean isPidRegistered(@Nullable String str) {
        boolean z = true;
        if (str != null) {
            if (str.length() != 0) {
                z = false;
            }
        }
        // True only for a non-empty pid added through bindPid; register alone never adds to
        // pidSet.
        return (z || !pidSet.contains(str)) ? false : true;
    }

    public static final void register(int id, @Nullable String str) {
        boolean z = true;
        if (str != null) {
            if (str.length() != 0) {
                z = false;
            }
        }

        if (z) {
            return;
        }

        AiShareCopyFetcher aiShareCopyFetcher = new AiShareCopyFetcher(new AIShareCopyParams(false, str));
        idToPid.put(id, str);
        // Clears the callback of the session being replaced so it stops reporting for this pid.
        if (shareSessions.containsKey(str)) {
            AiShareCopyFetcher aiShareCopyFetcher2 = shareSessions.get(str);
            if (aiShareCopyFetcher2 != null) {
                aiShareCopyFetcher2.clearCallback();
            }
        }
        shareSessions.put(str, aiShareCopyFetcher);
    }

    @NotNull
    public static final ShareExtraInfo buildShareExtraInfo(@NotNull String pid) {
        // getShareInfo yields null when no session was registered for pid; the poster flag comes
        // from pidSet, not from the session.
        ShareExtraInfo shareExtraInfo = new ShareExtraInfo(INSTANCE.getShareInfo(pid));
        shareExtraInfo.setCanSharePoster(isPidRegistered(pid));
        return shareExtraInfo;
    }

    @Nullable
    public static final AIShareCopyParams getShareInfo(@NotNull String pid) {
        AiShareCopyFetcher aiShareCopyFetcher = shareSessions.get(pid);
        if (aiShareCopyFetcher == null) {
            return null;
        }
        return aiShareCopyFetcher.getShareCopyParams();
    }

    public static final void bindPid(int id, @Nullable String str) {
        boolean z = true;
        if (str != null) {
            if (str.length() != 0) {
                z = false;
            }
        }

        if (z) {
            return;
        }

        idToPid.put(id, str);
        pidSet.add(str);
    }

    public static final void unbind(int id) {
        String str = idToPid.remove(id);
        if (str == null) {
            return;
        }
        // Example: with ids 3 and 5 both bound to "p", unbind(3) stops here and "p" keeps its
        // session, while a later unbind(5) removes it.
        if (idToPid.containsValue(str)) {
            return;
        }
        AiShareCopyFetcher aiShareCopyFetcher = shareSessions.remove(str);
        if (aiShareCopyFetcher != null) {
            aiShareCopyFetcher.clearCallback();
        }
        pidSet.remove(str);
    }

    public static final void updateShareState(@NotNull String pid, int scene, boolean showShareView) {
        AIShareCopyParams shareInfo = getShareInfo(pid);
        if (shareInfo == null) {
            return;
        }
        // Scene 1 maps to the reserve label; any other value, such as 0 or 2, maps to the playing
        // label.
        shareInfo.setScene(scene == 1 ? "ai_share_reserve" : "ai_share_playing");
        shareInfo.setNeedShow(showShareView);
    }
}

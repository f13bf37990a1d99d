/*
 * Static helpers for the follow button. They check whether an actor item or data key matches the
 * logged-in account's inner id, shorten display names, and tell whether a list holds two or more
 * distinct actors. They also write follow state into the cache from CacheHolder. saveFollow passes
 * the new state straight to updateState, while saveUnfollow maps it to a 0/1 change and passes
 * that to requestFollow along with the info's user type.
 */
package app.follow.loop.view;

import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.account.AccountManager;
import app.follow.CacheHolder;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 注意该类为单例类
 */
public final class FollowHelper {
    public static final int DEFAULT_ELLIPSIS_LENGTH = 4;
    public static final String TYPE_FOLLOW = "follow";
    public static final String TYPE_FOLLOWED = "followed";
    public static final int STATE_FOLLOWED = 1;
    public static final int STATE_UNFOLLOWED = 2;

    public static final FollowHelper INSTANCE = new FollowHelper();

    public FollowHelper() { }

    public static boolean isFollowedItem(FollowActorItem actorItem) {
        // A null item or a null followInfo yields a null key, which isCurrentUser turns into
        // false.
        return FollowHelper.isCurrentUser(actorItem == null
                || actorItem.followInfo == null ? null : actorItem.followInfo.dataKey);
    }

    public static boolean isCurrentUser(String dataKey) {
        // Rejecting empty keys before the comparison means an empty inner id can never count as a
        // match.
        if (dataKey == null || dataKey.length() == 0) {
            return false;
        }
        return Objects.equals(dataKey, AccountManager.getInstance().getInnerId());
    }

    public static String ellipsize(@NotNull final String name, final int length) {
        // Keeps the first length-1 characters and appends "... ", so "abcdef" with the default
        // length 4 becomes "abc... ". length must be at least 1 and the name at least length-1
        // long, or substring throws.
        return name.substring(0, length - 1) + "... ";
    }

    public static boolean hasMultipleActors(final List<FollowActorItem> actorItems) {
        if (actorItems == null || actorItems.isEmpty()) {
            return false;
        }
        // distinct relies on FollowActorItem equality, so a list like [a, a] counts one actor and
        // returns false.
        return CollectionsKt.distinct(actorItems).size() >= 2;
    }

    public static void saveFollow(FollowInfo info, int newState) {
        if (info == null) {
            return;
        }
        CacheHolder.getCache().updateState(new FollowStateBean(info.dataKey, newState, false));
    }

    public static void saveUnfollow(FollowInfo info, int newState) {
        if (info == null) {
            return;
        }
        // STATE_FOLLOWED (1) maps to change 0, and any other value, such as STATE_UNFOLLOWED (2),
        // maps to 1.
        int change = newState == STATE_FOLLOWED ? 0 : 1;
        CacheHolder.getCache().requestFollow(new FollowStateBean(info.dataKey, change, false), info.userType);
    }
}

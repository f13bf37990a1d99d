/*
 * Reports an actor item as disabled when the item, its actor, or its follow info is null, or the
 * follow info's data key is empty.
 */
package base.app.module.common.actor.util;

import android.text.TextUtils;

import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

public class ActorItemUtils {

    public static boolean isDisabledActor(FollowActorItem item) {
        return item == null || item.actorItem == null || item.followInfo == null
                || TextUtils.isEmpty(item.followInfo.dataKey);
    }
}

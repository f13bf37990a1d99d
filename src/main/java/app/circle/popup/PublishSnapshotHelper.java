/*
 * Marks a parameter map with the kind of post just published, writing the snapshot id value under
 * item_type for snapshot posts. Both methods first defer to a patch redirector when one is
 * registered.
 */
package app.circle.popup;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.circlepage.ui.util.PostPublishResult;

import java.util.Map;

/**
 * 快照的item_type值
 */
public class PublishSnapshotHelper {

    /**
     * 快照的item_type唯一值
     */
    public static final String SNAPSHOT_TYPE_VALUE = "snapshot_id";

    /**
     * 添加item_type参数到map中，快照消息时为快照值，否则为null
     */
    public static void putSnapshotType(@NonNull Map<String, Object> targetMap, PostPublishResult description) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2137, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, targetMap, description);
        } else if (description == null) {
        } else {
            // Only a non-null description touches the map. For any other post type, item_type is
            // still written with a null value, so an earlier value under that key is replaced.
            targetMap.put("item_type", description.getPostType() == PostPublishResult.PostType.SNAP_SHOT ? SNAPSHOT_TYPE_VALUE : null);
        }
    }

    public PublishSnapshotHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2137, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}

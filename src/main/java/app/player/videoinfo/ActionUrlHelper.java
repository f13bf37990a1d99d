/*
 * Rewrites an Action's url in place by appending an encoded playKey query parameter through
 * UrlBuilder, then returns the same Action, passing null through unchanged.
 */
package app.player.videoinfo;

import com.tencent.videolite.android.datamodel.cctvjce.Action;
import app.route.UrlBuilder;

public class ActionUrlHelper {
    public static final String INTRODUCTION = "introduction";

    public static Action appendPlayKey(Action originAction, String playKey) {
        if (originAction != null) {
            originAction.url = new UrlBuilder(originAction.url).appendEncodedParam("playKey", playKey).getUrl();
        }
        return originAction;
    }
}

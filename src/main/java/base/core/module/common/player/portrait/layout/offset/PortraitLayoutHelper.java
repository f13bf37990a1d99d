/*
 * Computes a portrait player's bottom offset in pixels. It starts at 40dp and adds the status bar
 * height when the video reports a landscape stream ratio and
 * PlayerScreenUtils.isFullScreenMobile() is true.
 */
package base.core.module.common.player.portrait.layout.offset;

import android.content.Context;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class PortraitLayoutHelper {

    public static int getBottomOffset(Context context, VideoInfo videoInfo) {
        int bottomOffset = AppUtils.dip2px(40.0f);
        // A null videoInfo keeps the plain 40dp value.
        if (videoInfo != null && videoInfo.isLandscapeStreamRatio() && PlayerScreenUtils.isFullScreenMobile()) {
            bottomOffset += UIHelper.getStatusBarHeight(context);
        }
        return bottomOffset;
    }
}

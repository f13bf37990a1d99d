/*
 * Builds a preview URL from the image paths in a media list plus any extra paths and dispatches it
 * as an Action. Each method hands the call to a PatchRedirectCenter redirector when one is
 * returned.
 */
package app.album.permission;

import android.content.Context;

import app.route2.ActionUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.util.ArrayList;
import java.util.Collections;

public class MediaPreviewLauncher {

    /**
     * 收集图片路径和额外路径，拼接到 url 后打开预览页；没有任何路径时不做处理
     */
    public static void openPreview(Context context, int mediaType, ArrayList<LocalMediaInfoBean> arrayList, String str, String... strArr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8410, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, Integer.valueOf(mediaType), arrayList, str, strArr);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (arrayList != null) {
            // Non-image beans are skipped, and extra paths from strArr are appended after the
            // image paths. Example: two images, one video and one extra path give three entries.
            for (LocalMediaInfoBean bean : arrayList) {
                if (bean.isImage()) {
                    paths.add(bean.getPath());
                }
            }
        }
        if (strArr != null) {
            Collections.addAll(paths, strArr);
        }
        if (paths.size() == 0) {
            return;
        }
        Action action = new Action();
        // str is the base URL. The collected paths go in mediaBeanList, and mediaType is passed
        // through unchanged.
        action.url = ActionUtils.createBaseUrlBuilder(str).addParam("mediaBeanList", paths).addParam("mediaType", mediaType).build();
        ActionUtils.dispatchAction(context, action);
    }

    public MediaPreviewLauncher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8410, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

package com.tencent.videolite.android.business.webview.interact.jsapi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;

import java.util.ArrayList;

import preview.photo.PreviewDataSource;

/**
 * Supplies preview data on demand. Each getter rebuilds its list from the shared jsonArray on
 * every call.
 */
public class BusinessCommonJSApi$23$1 implements PreviewDataSource {
    public final BusinessCommonJSApi$23 outer;

    public BusinessCommonJSApi$23$1(BusinessCommonJSApi$23 outer) {
        this.outer = outer;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6333, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.outer);
        }
    }

    @Override
    public ArrayList<PreviewImgInfo> getUrlList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6333, (short) 2);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 2, this);
        }
        // Image info is built from the same array the runnable holds, so its positions line up
        // with startIndex.
        return BusinessCommonJSApi.access$4500(this.outer.api, this.outer.jsonArray);
    }

    @Override
    public ArrayList<String> getPathList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6333, (short) 3);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 3, this);
        }
        // Paths also need the activity's H5 view, which is read each time this is called.
        return BusinessCommonJSApi.access$4600(this.outer.api, this.outer.jsonArray,
                this.outer.activity.getH5View());
    }

    @Override
    public String getPostId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6333, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        // No post id goes with these images; without a redirector this always returns an empty
        // string.
        return "";
    }
}

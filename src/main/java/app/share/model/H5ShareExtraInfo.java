/*
 * Share extra data that carries a web page address and, when released, opens that page through the
 * app's action routing after refreshing the page request cache.
 */
package app.share.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;

import app.common.AppHolder;
import app.route2.ActionUtils;
import app.webview.jsapi.PageRequestCache;

public class H5ShareExtraInfo extends ShareExtraInfo {

    public String h5Url;

    /**
     * Does nothing when h5Url is null or empty, since TextUtils.isEmpty treats both as empty.
     * Otherwise it first refreshes the cached request JSON, then appends h5Url unchanged to the
     * fixed route prefix and dispatches the action with the object from AppHolder.provide.
     */
    @Override
    public void release() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9589, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this);
        } else if (!TextUtils.isEmpty(this.h5Url)) {
            PageRequestCache.refreshRequestJson();
            Action action = new Action();
            action.url = "zalnetia://pelvania.com/H5BaseActivity?url=" + this.h5Url;
            ActionUtils.dispatchAction(AppHolder.provide(), action);
        }
    }

    public H5ShareExtraInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9589, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}

/*
 * Abstract receiver for share-dialog progress: start, failure with an error code and message, and
 * end, each tagged with the item type. Its constructor only consults the redirector.
 */
package app.share.dialog;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

public abstract class ShareActionHandler {

    public ShareActionHandler() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9605, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    //弹窗分享的开始回调
    public abstract void onShareStart(SimpleShareItemType itemType);

    //弹窗分享的失败回调
    public abstract void onShareFailed(SimpleShareItemType itemType, int errorCode, String errorMsg);

    public abstract void onShareEnd(SimpleShareItemType itemType);
}

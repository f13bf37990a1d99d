/*
 * Forwards ShareTool callbacks to a ShareActionHandler, converting each integer share code through
 * ShareApiImpl: a cancel is reported as onShareStart, a failure as onShareFailed with ShareTool's
 * code and reason, and a success as onShareEnd. The ShareContent argument is dropped. ShareApiImpl
 * builds it only after checking the handler for null, so the calls have no null check.
 */
package app.share2;

import com.tencent.qqlive.share.IShareToolListener;
import com.tencent.qqlive.share.ShareContent;

import app.share.dialog.ShareActionHandler;

public class ShareListenerAdapter implements IShareToolListener {
    private final ShareApiImpl shareApi;
    private final ShareActionHandler actionHandler;

    @Override
    public void onShareCanceled(int shareType, ShareContent shareContent) {
        actionHandler.onShareStart(ShareApiImpl.toShareItemType(shareApi, shareType));
    }

    @Override
    public void onShareFailed(int shareType, int failCode, ShareContent shareContent, String reason) {
        actionHandler.onShareFailed(ShareApiImpl.toShareItemType(shareApi, shareType), failCode, reason);
    }

    @Override
    public void onShareSuccessed(int shareType, ShareContent shareContent) {
        actionHandler.onShareEnd(ShareApiImpl.toShareItemType(shareApi, shareType));
    }

    public ShareListenerAdapter(ShareApiImpl shareApi, ShareActionHandler actionHandler) {
        this.shareApi = shareApi;
        this.actionHandler = actionHandler;
    }
}

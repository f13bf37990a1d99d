/*
 * Routes clicks from the share panel. onItemClick is the only method with local logic. It sends
 * item types that ShareItemUtils marks as direct shares to onShareClick and then to the dialog
 * factory's onShareError with the extra string, and hands every other item to that item's own
 * click listener. onShareClick, onClose and onDismiss do nothing unless a redirector is returned
 * or a subclass overrides them.
 */
package app.share.dialog;

import android.view.View;

import app.share.model.ShareItem2;
import app.share2.ShareApi;
import share.ai.ShareItemUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

public class ShareDialogPresenter {

    public static final int CLICK_CLOSE_BTN = 0;
    public static final int CLICK_CANCEL_BTN = 1;
    public static final int CLICK_ITEM = 2;
    public static final int CLICK_OUTSIDE = 3;

    public ShareDialogPresenter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9603, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public void onShareClick(SimpleShareItemType model, int clickPosition, int totalShareView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9603, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, model, Integer.valueOf(clickPosition), Integer.valueOf(totalShareView)});
        }
    }


    public void onClose(int closeType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9603, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, closeType);
        }
    }


    /**
     * Final, so subclasses can change what a click does only through overridable hooks such as
     * onShareClick, not the routing itself.
     */
    public final void onItemClick(SimpleShareItemType itemType, ShareItem2 item, int position, int size, String extra, View mView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9603, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, itemType, item, Integer.valueOf(position), Integer.valueOf(size), extra, mView);
            return;
        }
        // A direct-share type returns here even when the item has a listener; a null itemType
        // skips this branch and falls through to the listener check.
        if (itemType != null && ShareItemUtils.isDirectShare(itemType.mItemType)) {
            onShareClick(itemType, position, size);
            ShareApi.getDialogFactory().onShareError(itemType.mItemType, extra);
            return;
        }
        // A null item, or one without a clickListener, makes the click a no-op.
        if (item != null && item.clickListener != null) {
            item.clickListener.onItemClick(item, mView);
        }
    }

    public void onDismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9603, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }
}

/*
 * Bundles a ShareItem, a ForwardItem and an isFromEntry flag into one event. The constructor sets
 * all three together and three getters return them, each first checking PatchRedirectCenter under
 * its own method index.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

public class SetShareDataEvent {

    public ShareItem shareItem;
    public ForwardItem forwardItem;
    /**
     * The false initializer runs before the constructor body, so it only remains when the
     * redirector takes over construction.
     */
    public boolean isFromEntry = false;

    public SetShareDataEvent(ShareItem shareItem, ForwardItem forwardItem, boolean isFromEntry) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6754, (short) 1);
        if (redirector != null) {
            // The four arguments, with the boolean boxed, travel to the redirector as a single
            // Object array.
            redirector.redirect((short) 1, new Object[]{this, shareItem, forwardItem, Boolean.valueOf(isFromEntry)});
            return;
        }
        this.shareItem = shareItem;
        this.forwardItem = forwardItem;
        this.isFromEntry = isFromEntry;
    }

    /**
     * Getter indices do not follow field order: getShareItem is 2, getForwardItem is 3 and
     * isFromEntry is 4.
     */
    public ForwardItem getForwardItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6754, (short) 3);
        if (redirector != null) {
            return (ForwardItem) redirector.redirect((short) 3, this);
        }
        return forwardItem;
    }

    public ShareItem getShareItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6754, (short) 2);
        if (redirector != null) {
            return (ShareItem) redirector.redirect((short) 2, this);
        }
        return shareItem;
    }

    public boolean isFromEntry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6754, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return isFromEntry;
    }
}

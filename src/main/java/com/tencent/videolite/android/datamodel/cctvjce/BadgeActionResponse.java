/*
 * JCE response to a badge action, with a required error code on tag 0 and optional message, badge
 * URL string and UserLabelItem list on tags 1 to 3. writeTo always emits errCode and skips any
 * null reference field, which matches readFrom demanding only tag 0. The static
 * cache_userLabelItem sample tells the stream to build UserLabelItem elements. Every member defers
 * to a PatchRedirectCenter redirector when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class BadgeActionResponse extends JceStruct {

    public static ArrayList<UserLabelItem> cache_userLabelItem;
    public int errCode;
    public String errMsg;
    public String brightBadgeUrl;
    public ArrayList<UserLabelItem> userLabelItem;

    public BadgeActionResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13163, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            // A redirected construction skips these defaults, so both strings and the list stay
            // null.
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.brightBadgeUrl = "";
        this.userLabelItem = null;
    }

    public BadgeActionResponse(int errCode, String errMsg, String brightBadgeUrl, ArrayList<UserLabelItem> userLabelItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13163, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, brightBadgeUrl, userLabelItem);
            return;
        }
        // The defaults come before the arguments, which then overwrite all four fields; null
        // arguments remain null.
        this.errCode = 0;
        this.errMsg = "";
        this.brightBadgeUrl = "";
        this.userLabelItem = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.brightBadgeUrl = brightBadgeUrl;
        this.userLabelItem = userLabelItem;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13163, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_userLabelItem = new ArrayList();
            // Only the element's class matters to the stream; one placeholder UserLabelItem is
            // built once, when the class loads.
            UserLabelItem item = new UserLabelItem();
            cache_userLabelItem.add(item);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13163, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // The tag order must mirror writeTo exactly: 0 errCode, 1 errMsg, 2 brightBadgeUrl, 3
        // userLabelItem.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.brightBadgeUrl = _is.readString(2, false);
        this.userLabelItem = (ArrayList)_is.read(cache_userLabelItem, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13163, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            _os.write(errMsg, 1);
        }
        String brightBadgeUrl = this.brightBadgeUrl;
        if (brightBadgeUrl != null) {
            _os.write(brightBadgeUrl, 2);
        }
        ArrayList<UserLabelItem> userLabelItem = this.userLabelItem;
        if (userLabelItem != null) {
            _os.write(userLabelItem, 3);
        }
    }
}

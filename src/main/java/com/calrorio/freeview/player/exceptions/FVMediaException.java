/*
 * Checked base exception for media errors; it carries no message, and its constructor only
 * consults the redirector.
 */
package com.calrorio.freeview.player.exceptions;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 多媒体异常基类
 *
 */
public class FVMediaException extends Exception {

    public static final long serialVersionUID = 7234796519009099506L;

    public FVMediaException() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16651, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

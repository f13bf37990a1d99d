/*
 * Application class built on RFixApplication. The constructor passes the superclass the
 * VideoLiteApplicationLike class name as a string. A static block calls vmppro.init once when the
 * class loads, before any instance is created.
 */
package com.tencent.videolite.android.application;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.rfix.loader.app.RFixApplication;

import shellsuperv.vmppro;

public class VideoLiteApplication extends RFixApplication {

    static {
        vmppro.init(0);
    }

    public VideoLiteApplication() {
        super("com.tencent.videolite.android.application.VideoLiteApplicationLike");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16356, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}

/*
 * A File for a media path. Both constructors pass only pathname on to File.
 */
package com.tencent.videolite.android.data.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;

public class MediaBean extends File {

    public MediaBean(String pathname) {
        super(pathname);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16444, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, pathname);
        }
    }

    /**
     * name, duration, size and mIconPath reach only a redirector, when one exists. Otherwise they
     * are dropped, and the object is just a File for pathname.
     */
    public MediaBean(String pathname, String name, int duration, long size, String mIconPath) {
        super(pathname);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16444, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pathname, name, Integer.valueOf(duration), Long.valueOf(size), mIconPath);
        }
    }
}

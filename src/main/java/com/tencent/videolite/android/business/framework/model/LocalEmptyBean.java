/*
 * Plain data holder describing an empty, error or no-network placeholder row; it is filled by its
 * constructors or by LocalEmptyModel.Builder and read by LocalEmptyItem when it binds.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LocalEmptyBean {

    /**
     * LocalEmptyItem maps 1, 2 and 3 to its empty, error and no-network images and texts; other
     * values get none of these.
     */
    public int type;

    /**
     * Container height in pixels; 0 or less keeps the layout's own height.
     */
    public int height;

    public String title;
    public String tips;

    /**
     * When true the tips line is hidden, even if tips text is set.
     */
    public boolean needHideTip;

    public LocalEmptyBean(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2671, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, type);
            return;
        }
        this.type = type;
    }

    public LocalEmptyBean(int type, int height, String title, String tips) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2671, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(type), Integer.valueOf(height), title, tips);
            return;
        }
        this.type = type;
        this.height = height;
        this.title = title;
        this.tips = tips;
    }
}

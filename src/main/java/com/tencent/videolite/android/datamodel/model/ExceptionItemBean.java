package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Carries what an error item shows: a height, an error code and optional title and tip text, set
 * only through its two constructors.
 */
public class ExceptionItemBean {
    // 错误码高度
    public int height;
    // 错误码
    public int exceptionCode;
    // 错误Title
    public String title;
    // 错误提示
    public String tips;

    /**
     * Leaves title and tips null; use the four-argument constructor when text is needed.
     */
    public ExceptionItemBean(int height_DP, int exceptionCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11395, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(height_DP), Integer.valueOf(exceptionCode)});
            return;
        }
        // The height is stored unconverted, in whatever unit the caller passed.
        this.height = height_DP;
        this.exceptionCode = exceptionCode;
    }

    /**
     * Sets all four fields as given, and null title or tips are stored as null.
     */
    public ExceptionItemBean(int height_DP, int exceptionCode, String title, String tips) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11395, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(height_DP), Integer.valueOf(exceptionCode), title, tips);
            return;
        }
        this.height = height_DP;
        this.exceptionCode = exceptionCode;
        this.title = title;
        this.tips = tips;
    }
}

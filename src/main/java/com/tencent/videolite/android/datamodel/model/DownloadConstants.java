/*
 * Holds download-related constants, of which there is only the UIType group: two int layout
 * styles, square (1) and strip (2).
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class DownloadConstants {

    public DownloadConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11394, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * SOURCE retention drops this annotation at compile time, so it only documents which ints are
     * valid and cannot be read at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UIType {
        /**
         * 方图
         */
        int SQUARE = 1;
        /**
         * 长条
         */
        int SLIVER = 2;
    }
}

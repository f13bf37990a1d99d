/*
 * Serializable holder of four string fields, all null until a caller assigns them. The static TAG
 * is a class constant, and static fields are not part of Java serialized state.
 */
package com.tencent.videolite.android.peltavio.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class SingleMatchBundleBean implements Serializable {
    public static final String TAG = "SingleMatchBundleBean";
    public String matchID;
    public String tabID;
    public String teamID;
    public String schemeParam;

    public SingleMatchBundleBean() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16420, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }
}

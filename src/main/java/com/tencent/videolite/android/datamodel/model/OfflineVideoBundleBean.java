/*
 * Serializable bundle of a video ID, a group ID and a UI type, started as empty strings and 0,
 * with a validity check and a readable toString.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class OfflineVideoBundleBean implements Serializable {

    public final static String BUNDLE_KEY = "VideoDetailBundleBean";
    public String vid;
    public String groupId;
    public int uiType;

    public OfflineVideoBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11425, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        vid = "";
        groupId = "";
        uiType = 0;
    }

    /**
     * Only the two IDs decide validity, and uiType is ignored, so a bean with both IDs empty is
     * invalid whatever its uiType.
     */
    public boolean isValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11425, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        // Valid when at least one ID is non-empty. TextUtils.isEmpty treats null and "" alike, so
        // vid "" with groupId "g1" gives true, while both IDs empty or null gives false.
        return !TextUtils.isEmpty(vid) || !TextUtils.isEmpty(groupId);
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11425, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // uiType is left out of the printed form.
        return "[OfflineVideoBundleBean : vid=" + vid + ", groupId=" + groupId + "]";
    }
}

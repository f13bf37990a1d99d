/*
 * Carries the choice made in an offline-video chooser as a serializable bundle of vid, groupId and
 * scenes, stored under BUNDLE_KEY. Each method first asks PatchRedirectCenter for a redirector
 * keyed by class 11385 and its own method index. When one is returned, its result replaces the
 * local body.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class ChooseOfflineVideoBundleBean implements Serializable {

    public static final String BUNDLE_KEY = "ChooseOfflineVideoBundleBean";

    public String vid;
    public String groupId;
    public String scenes;

    public ChooseOfflineVideoBundleBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11385, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
            // Returning here skips the defaults below, so a redirected construction leaves all
            // three fields null unless the redirect sets them.
            return;
        }
        // Empty-string defaults mean isValid and toString start from "" rather than null, unless a
        // caller later assigns null to the public fields.
        this.vid = "";
        this.groupId = "";
        this.scenes = "";
    }

    public boolean isValid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11385, (short) 2);
        // Only groupId decides validity, and TextUtils.isEmpty treats null and "" alike. For
        // example, vid "abc" with groupId "" gives false.
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue() : !TextUtils.isEmpty(this.groupId);
    }

    @Override
    public String toString() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11385, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        return "ChooseOfflineVideoBundleBean{vid='" + this.vid + "', groupId='" + this.groupId + "', scenes='" + this.scenes + "'}";
    }
}

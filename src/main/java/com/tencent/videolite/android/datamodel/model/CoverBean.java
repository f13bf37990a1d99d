/*
 * Pairs a CoverData with an int listType, exposing both through getters and setters. Each accessor
 * looks up a redirector for class 11388 under its own index: 2 and 5 for the getters, 3 and 4 for
 * the setters. A non-null redirector takes over the call, so the field is neither read nor written
 * locally. Unlike the other beans here, this class is not Serializable.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.CoverData;

public class CoverBean {

    /**
     * Stays null until setCoverData runs. getCoverData returns it as is, null included.
     */
    public CoverData coverData;
    /**
     * Defaults to 0 when never set, and getListType reports that 0 unchanged.
     */
    public int       listType;

    public CoverBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11388, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    public CoverData getCoverData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11388, (short) 2);
        return iPatchRedirector != null ? (CoverData) iPatchRedirector.redirect((short) 2, (Object) this) : this.coverData;
    }

    public int getListType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11388, (short) 5);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue() : this.listType;
    }

    public void setCoverData(CoverData coverData) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11388, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) coverData);
        } else {
            this.coverData = coverData;
        }
    }

    public void setListType(int listType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11388, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, listType);
        } else {
            this.listType = listType;
        }
    }
}

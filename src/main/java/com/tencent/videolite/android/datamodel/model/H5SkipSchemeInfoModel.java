/*
 * Wraps a list of H5SkipSchemeInfo entries. createModel and the list constructor copy the given
 * list into the wrapper's own list, and getModel returns that list.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.H5SkipSchemeInfo;

import java.util.ArrayList;

public class H5SkipSchemeInfoModel {
    public ArrayList<H5SkipSchemeInfo> configs;

    /**
     * A static factory that does the same as the list constructor.
     */
    public static H5SkipSchemeInfoModel createModel(ArrayList<H5SkipSchemeInfo> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11400, (short) 3);
        if (redirector != null) {
            return (H5SkipSchemeInfoModel) redirector.redirect((short) 3, data);
        }
        return new H5SkipSchemeInfoModel(data);
    }

    public H5SkipSchemeInfoModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11400, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Starts with an empty list rather than null, so getModel returns a non-null list for
        // objects built without arguments.
        configs = new ArrayList<>();
    }

    public H5SkipSchemeInfoModel(ArrayList<H5SkipSchemeInfo> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11400, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, data);
            return;
        }
        // A shallow copy, so later adds or removes on data do not affect configs, but the elements
        // are shared. A null data makes the ArrayList constructor throw NullPointerException.
        configs = new ArrayList<>(data);
    }

    public ArrayList<H5SkipSchemeInfo> getModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11400, (short) 4);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 4, this);
        }
        // Returns the internal list itself, so edits by callers change this model.
        return configs;
    }
}

/*
 * Serializable bundle of four strings (dataKey, vid, pageId, type) with matching key constants. It
 * counts as usable only when dataKey is non-empty. Each method first asks PatchRedirectCenter for
 * a redirector under class id 11426 and its own method index, and hands the call to it when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class OperationPageBundleBean implements Serializable {

    public static final String KEY_OPERATION_PAGE_BUNDLE_BEAN = "key_operation_page_bundle_bean";
    public static final String DATA_KEY = "dataKey";
    public static final String VID = "vid";
    public static final String PAGE_ID = "pageId";
    public static final String TYPE = "type";

    public String dataKey;
    public String vid;
    public String pageId;
    public String type;

    public OperationPageBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11426, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * True when dataKey is neither null nor empty. vid, pageId and type are not checked, so a bean
     * with only vid set is invalid.
     */
    public boolean isValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11426, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return !TextUtils.isEmpty(dataKey);
    }
}

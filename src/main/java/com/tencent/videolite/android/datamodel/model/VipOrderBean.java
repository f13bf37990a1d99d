/*
 * Holds the parameters for opening a membership purchase as strings that all start as "": package
 * id, url, service type, vid, cid, pid, source, pass-through extra data and a close flag. isValid
 * needs a non-empty vid or cid and checks nothing else. Each method first routes through
 * PatchRedirectCenter under class id 11445.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

/**
 * 会员开通bean
 *
 */
public class VipOrderBean implements Serializable {

    /**
     * packageId, url开通会员
     */
    public String packageId = "";

    /**
     * url
     */
    public String url = "";

    public String service_type = "";

    public String vid = "";

    public String cid = "";

    public String pid = "";

    public String from = "";

    //自定义透传数据
    public String extra = "";

    public String needClose = "";


    /**
     * 传递数据使用的key
     */
    public static final String BUNDLE_KEY = "VipOrderBean";

    /**
     * Every string field is already "" when the redirect check runs, so a fresh bean fails isValid
     * until vid or cid is set.
     */
    public VipOrderBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11445, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public boolean isValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11445, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        // Either id is enough: vid "" with cid "c1" gives true, while both "" or both null gives
        // false.
        return !TextUtils.isEmpty(vid) || !TextUtils.isEmpty(cid);
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11445, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // Prints only vid, cid and service_type; packageId, url, pid, from, extra and needClose
        // are omitted.
        return "[VideoDetailBundleBean : vid=" + vid + ", cid=" + cid + ", service_type=" + service_type + "]";
    }

}

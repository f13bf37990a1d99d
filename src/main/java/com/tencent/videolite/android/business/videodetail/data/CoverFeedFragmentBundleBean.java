/*
 * Serializable holder that keeps a data key, a Paging object and an int type together as one
 * value; KEY_COVER_FEED_BUNDLE_BEAN is a string constant meant to be used as the key for it.
 */
package com.tencent.videolite.android.business.videodetail.data;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import java.io.Serializable;

public class CoverFeedFragmentBundleBean implements Serializable {

    public static final String KEY_COVER_FEED_BUNDLE_BEAN = "key_cover_feed_bundle_bean";

    public String dataKey;

    public Paging paging;

    public int type;

    public CoverFeedFragmentBundleBean(String dataKey, Paging paging, int type) {
        // If PatchRedirectCenter returns a redirector for this constructor, the arguments go to it
        // and the assignments below are skipped, which leaves the fields null and type 0.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5196, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, dataKey, paging, Integer.valueOf(type)});
            return;
        }
        this.dataKey = dataKey;
        this.paging = paging;
        this.type = type;
    }
}

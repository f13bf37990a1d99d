/*
 * Serializable holder for topicId, tId and nextPage, carried under KEY_TOPIC_BUNDLE_BEAN. The
 * constructor sets no values, so all three start null.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class TopicBundleBean implements Serializable {

    public static final String KEY_TOPIC_BUNDLE_BEAN = "key_topic_bundle_bean";

    public String topicId;
    public String tId;
    public String nextPage;

    public TopicBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11435, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

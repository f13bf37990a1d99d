/*
 * Holds the settings for one waterfall feed as a Serializable bean: a sub-channel item, a page
 * context, a server id and two flags. KEY_FEED_BUNDLE_BEAN is a constant key string.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.io.Serializable;

public class WaterFallFeedBundleBean implements Serializable {

    public static final String KEY_FEED_BUNDLE_BEAN = "water_fall_feed_bundle_bean";

    public String pageContext;

    public boolean needGetData;

    /**
     * 是否允许Feed重复获取
     */
    public boolean allowDuplicate;

    public SubChannelItem subChannelItem;

    public String serverId;

    public WaterFallFeedBundleBean(SubChannelItem subChannelItem) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4102, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, subChannelItem);
        } else {
            // Unless redirected, the constructor sets only these two fields. As a result,
            // needGetData and allowDuplicate start false and serverId stays null.
            this.pageContext = "";
            this.subChannelItem = subChannelItem;
        }
    }
}

/*
 * Wraps one tab's ChannelItem in a Serializable bean and defines the string keys under which this
 * bean and related flags are stored and looked up.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import java.io.Serializable;

public class FeedFragmentBundleBean implements Serializable {

    public static final String KEY_DEEP_SIGHT_BUNDLE = "key_deep_sight_bundle";// 深视频的 bundle key
    public static final String KEY_FEED_BUNDLE_BEAN = "key_feed_bundle_bean";// 用于启动 fragment 时传递额外的属性
    public static final String CHANNEL_NAME = "channel_name";
    public static final String NEED_LOAD_DATA_FROM_NET = "need_load_data_from_net";// 是否需要主动拉取数据
    public static final String LOAD_DATA_FIRST = "load_data_first";// 是否需要数据预拉取

    /**
     * Java serialization of this bean also writes channelItem, so ChannelItem must be Serializable
     * too or writing fails with NotSerializableException.
     */
    public ChannelItem channelItem;// tab 中某一个 tab 内容item

    /**
     * Keeps the reference without copying it, and a null item is accepted.
     */
    public FeedFragmentBundleBean(ChannelItem channelItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11396, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, channelItem);
            return;
        }
        this.channelItem = channelItem;
    }
}

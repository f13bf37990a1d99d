/*
 * Main-thread handler for a successful channel list request from TVTabFragment$7. A non-empty
 * channel list from the response is cached in KvConfig.tvDefaultChannelItemList and passed to
 * initData together with the response's temp value. A null result or an empty list falls back to
 * the cached list, with the fixed value 4. Either way the empty view is hidden and isLoading is
 * cleared.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListResponse;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;

import app.http.task.ResponseData;
import app.config.flags.KvConfig;

public class TVTabFragment$7$1
implements Runnable {
    public final TVTabFragment$7 this$1;
    public final ResponseData val$response;

    public TVTabFragment$7$1(TVTabFragment$7 var2, ResponseData responseData) {
        this.this$1 = var2;
        this.val$response = responseData;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15884, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)var2, (Object)responseData);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15884, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        // getResult is cast to ChannelListResponse; a result of any other type throws
        // ClassCastException here.
        ChannelListResponse channelListResponse = (ChannelListResponse)this.val$response.getResult();
        if (channelListResponse != null && !Utils.isEmpty(channelListResponse.channelList)) {
            ChannelItemListWrapper channelItemListWrapper = ChannelItemListWrapper.createChannelItemListWrapper(channelListResponse.channelList);
            // Saved before initData, so a later failed or empty load can rebuild the tabs from
            // this list.
            KvConfig.tvDefaultChannelItemList.set(channelItemListWrapper);
            this.this$1.this$0.initData(channelListResponse.channelList, channelListResponse.temp);
        } else {
            this.this$1.this$0.isLoading = false;
            // Reads the list stored by an earlier successful load.
            ChannelItemListWrapper channelItemListWrapper = KvConfig.tvDefaultChannelItemList.get();
            this.this$1.this$0.initData(channelItemListWrapper.channelList, 4);
        }
        // 8 is View.GONE. The empty view is hidden on both branches.
        UIHelper.setViewVisibility(this.this$1.this$0.empty_view, 8);
        // Cleared after initData on both branches; the else branch has already cleared it once.
        this.this$1.this$0.isLoading = false;
    }
}

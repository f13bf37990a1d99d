/*
 * Main-thread fallback posted by TVTabFragment$7.onFailure. It rebuilds the fragment's channels
 * from the list last saved in KvConfig.tvDefaultChannelItemList, passing 4 to initData just as the
 * empty-response path does, then clears isLoading. Unlike the success path, it leaves the
 * visibility of empty_view unchanged.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;

import app.config.flags.KvConfig;

public class TVTabFragment$7$2
implements Runnable {
    public final TVTabFragment$7 this$1;

    public TVTabFragment$7$2(TVTabFragment$7 var2) {
        this.this$1 = var2;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15879, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)var2);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15879, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        ChannelItemListWrapper channelItemListWrapper = KvConfig.tvDefaultChannelItemList.get();
        this.this$1.this$0.initData(channelItemListWrapper.channelList, 4);
        // Cleared only after initData returns, so isLoading stays true while the channels are
        // being built.
        this.this$1.this$0.isLoading = false;
    }
}

package com.tencent.videolite.android.business.portraitlive.view.adapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.lottery.LiveInteractiveLoopAdapter;

import java.util.List;

import app.live.interactive.BannerContract;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\u0000\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0013\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\u0010\u0005\u00a8\u0006\u0006", d2 = {"Lcom/tencent/videolite/android/business/portraitlive/view/adapter/PortraitLiveInteractiveAdapter;", "Lcom/tencent/videolite/android/business/videolive/view/lottery/LiveInteractiveLoopAdapter;", "bannerItems", "", "Lcom/tencent/videolite/android/business/videolive/view/lottery/data/InteractiveBannerItem;", "(Ljava/util/List;)V", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class PortraitLiveInteractiveAdapter extends LiveInteractiveLoopAdapter {
    public PortraitLiveInteractiveAdapter(@NotNull List<? extends BannerContract> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "bannerItems");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4870, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, list);
        }
    }
}

/*
 * Passes the list of BannerContract items straight to LiveInteractiveLoopAdapter and adds no
 * behavior of its own. The list is null-checked with the Kotlin intrinsic only after the super
 * call, and a redirector, if one is returned, then receives the same list.
 */
package com.tencent.videolite.android.business.portraitlive.view.adapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.lottery.LiveInteractiveLoopAdapter;

import java.util.List;

import app.live.interactive.BannerContract;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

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

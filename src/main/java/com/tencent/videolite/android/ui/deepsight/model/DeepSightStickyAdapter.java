/*
 * Sticky page adapter that passes the page bundles to StickyPageAdapter and builds each sticky
 * page as a DeepSightStickySinglePageView made from the container's context.
 */
package com.tencent.videolite.android.ui.deepsight.model;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.sticky.StickyPageAdapter;
import com.tencent.videolite.android.business.framework.ui.sticky.StickyPageBundle;
import com.tencent.videolite.android.business.framework.ui.sticky.StickySinglePageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DeepSightStickyAdapter extends StickyPageAdapter {

    public DeepSightStickyAdapter(@NotNull List<StickyPageBundle> pageBundles) {
        super(pageBundles);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16799, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, pageBundles);
        }

    }

    @Override
    @NotNull
    public StickySinglePageView createSingleStickyPage(@NotNull ViewGroup container) {
        // Index 2 under class id 16799; a registered redirector supplies the page instead, and its
        // result is cast to StickySinglePageView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16799, (short) 2);
        if (redirector != null) {
            return (StickySinglePageView) redirector.redirect((short) 2, this, container);
        } else {
            // The container only supplies the context; this method does not add the new page to
            // it.
            Context context = container.getContext();
            return new DeepSightStickySinglePageView(context);
        }
    }
}

/*
 * List item that shows a looping banner: it creates a banner view from the parent's context,
 * remembers it on bind and applies the item's background image and color to the banner's
 * container. The model passed in is kept in bannerModel and exposed by getBannerModel. As in the
 * other items, each method defers to a patch under class id 5342 when one is installed and then
 * skips its own body.
 */
package app.videodetail.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.banner.view.LoopBannerView;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.LoopBannerModel;

import java.util.List;

import app.player.callback.DataReceiver;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoopBannerItem extends SimpleViewItem<LoopBannerModel> {
    @NotNull
    public LoopBannerModel bannerModel;

    public LoopBannerView bannerView;

    public LoopBannerItem(@NotNull final LoopBannerModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
        // an installed hot-fix patch takes over from here
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5342, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            // Returning here leaves bannerModel unassigned, so a patch that takes over must set it
            // for getBannerModel to return a value.
            return;
        }
        this.bannerModel = model;
    }

    @NotNull
    public final LoopBannerModel getBannerModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5342, (short) 2);
        if (redirector != null) {
            return (LoopBannerModel) redirector.redirect((short) 2, this);
        }
        return this.bannerModel;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5342, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        // Fixed view type for this item; it must not collide with the ids other items use in the
        // same adapter, or views would be recycled across item kinds.
        return 149;
    }

    @Override
    public DataReceiver<LoopBannerModel> onCreateView(ViewGroup viewGroup) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5342, (short) 4);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 4, this, viewGroup);
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // A fresh banner view per created holder; binding later stores whichever one is being
        // bound.
        return new LoopBannerView(context);
    }

    @Override
    public void onViewBind(@NotNull View view, int position, @Nullable List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5342, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, view, Integer.valueOf(position), list});
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewBind(view, position, list);
        LoopBannerView loopBannerView = (LoopBannerView) view;
        // bannerView tracks the most recently bound view, so with recycling it points at the last
        // binding, not a fixed view.
        this.bannerView = loopBannerView;
        if (loopBannerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loopBannerView");
            loopBannerView = null;
        }
        ONAViewHelper.setCommentBackground(loopBannerView.getContainerBg(), getBgImage(), getBgColor(), -1);
    }
}

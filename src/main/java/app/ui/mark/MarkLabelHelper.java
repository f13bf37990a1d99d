/*
 * Binds a poster's decoration list to a MarkLabelView. When the poster carries at least one decor,
 * the view is shown and given the built label list and a pixel size; otherwise the view is hidden.
 * bindDecorWithDefaults takes a bit mask: when bit value 4 is set, it overrides the caller's size
 * with 12 before delegating to bindDecor. Every method and the static block first ask
 * PatchRedirectCenter for a redirector, and if one exists they hand it their arguments and skip
 * the rest of their body.
 */
package app.ui.mark;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;

import java.util.ArrayList;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarkLabelHelper {

    /**
     * Single shared instance, created in the static block unless a patch redirector takes over
     * initialization.
     */
    @NotNull
    public static final MarkLabelHelper INSTANCE;

    static {
        // Hot-patch hook: when a patch is registered it replaces this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4199, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            INSTANCE = null;
        } else {
            INSTANCE = new MarkLabelHelper();
        }
    }

    /**
     * The marker argument only reaches a redirector; the local path ignores it. Example: mask 4 or
     * 5 replaces labelSize with 12, while mask 2 keeps the caller's size.
     */
    public static void bindDecorWithDefaults(
            MarkLabelView markLabelView, DecorPoster decorPoster, float labelSize, int mask, Object marker) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4199, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, markLabelView, decorPoster, Float.valueOf(labelSize), Integer.valueOf(mask), marker);
            return;
        }
        // Bit 4 of the mask selects the default label size.
        if ((mask & 4) != 0) {
            labelSize = 12.0F;
        }

        bindDecor(markLabelView, decorPoster, labelSize);
    }

    @JvmStatic
    public static final void bindDecor(@NotNull MarkLabelView markLabelView, @Nullable DecorPoster decorPoster, float labelSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4199, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{markLabelView, decorPoster, Float.valueOf(labelSize)});
            return;
        }
        Intrinsics.checkNotNullParameter(markLabelView, "markLabelView");
        // A null poster, a null list and an empty list all take the GONE branch, so a reused view
        // is hidden instead of showing whatever labels it was last given.
        if (decorPoster != null && (decorPoster.decorList != null && decorPoster.decorList.isEmpty() != true)) {
            markLabelView.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(decorPoster);
            ArrayList<Decor> decorList = decorPoster.decorList;
            Intrinsics.checkNotNull(decorList);
            // labelSize is treated as dp and converted to pixels by dip2px before it reaches the
            // view.
            markLabelView.setLabelAttr(ONAViewHelper.buildDecorList(decorList), AppUIUtils.dip2px(labelSize));
        } else {
            markLabelView.setVisibility(View.GONE);
        }
    }

    public MarkLabelHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4199, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

/*
 * Entry points for binding decorations that take the view as their first parameter. bindDecor
 * forwards to MarkLabelHelper.bindDecor, which does the show/hide and label setup.
 * bindDecorWithDefaults applies the same size-12 default as the helper, but it is keyed on bit
 * value 2 of the mask rather than 4.
 */
package app.ui.mark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarkLabelViewKt {

    public static void bindDecorWithDefaults(
            MarkLabelView markLabelView, DecorPoster data, float defaultLabelSize, int mask, Object marker) {
        // Hot-patch hook: when a patch is registered it replaces this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4200, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, markLabelView, data, Float.valueOf(defaultLabelSize), Integer.valueOf(mask), marker);
            return;
        }
        // Bit 2 of the mask selects the default label size.
        if ((mask & 2) != 0) {
            defaultLabelSize = 12.0F;
        }

        bindDecor(markLabelView, data, defaultLabelSize);
    }

    /**
     * This is the same value the mask-driven default substitutes, although the methods here use
     * the literal rather than this constant.
     */
    public static final float DEFAULT_LABEL_SIZE = 12.0F;

    public static final void bindDecor(@NotNull MarkLabelView $this$bindDecor, @Nullable DecorPoster data, float defaultLabelSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4200, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{$this$bindDecor, data, Float.valueOf(defaultLabelSize)});
            return;
        }
        // Fails fast on a null view before forwarding; the null and empty checks on data are left
        // to the helper.
        Intrinsics.checkNotNullParameter($this$bindDecor, "<this>");
        MarkLabelHelper.bindDecor($this$bindDecor, data, defaultLabelSize);
    }
}

/*
 * Static forms of Kotlin extension functions on TextView and Number. Each checks with Intrinsics
 * that the receiver is non-null, then hands the work to TextViewHelper or AppUIUtils.
 * setTextStyle$default applies Kotlin's default for bold from the mask before calling
 * setTextStyle. Every method first defers to a patch redirector when one is registered.
 */
package app.gesture;

import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewExtKt {
    public static final int numberToPx(@org.jetbrains.annotations.NotNull Number $this$numberToPx) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11518, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, $this$numberToPx);
        }
        // A null receiver throws here, before any conversion.
        Intrinsics.checkNotNullParameter($this$numberToPx, "<this>");
        // Any Number is reduced to its float value first, so Integer 8 and Double 8.0 give the
        // same result.
        return AppUIUtils.dip2px(((Number)$this$numberToPx).floatValue());
    }

    public static final void setGone(@org.jetbrains.annotations.NotNull TextView $this$setGone) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11518, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, $this$setGone);
            return;
        }
        Intrinsics.checkNotNullParameter($this$setGone, "<this>");
        // The only work is passing the receiver to TextViewHelper.setBold.
        TextViewHelper.setBold($this$setGone);
    }

    public static final void setInvisible(@org.jetbrains.annotations.NotNull TextView $this$setInvisible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11518, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, $this$setInvisible);
            return;
        }
        Intrinsics.checkNotNullParameter($this$setInvisible, "<this>");
        // setInvisible and setVisible both go to setBoldStyle, passing false here and true in
        // setVisible.
        TextViewHelper.setBoldStyle($this$setInvisible, false);
    }

    public static final void setTextStyle(@org.jetbrains.annotations.NotNull TextView $this$setTextStyle, int style, boolean bold) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11518, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{$this$setTextStyle, Integer.valueOf(style), Boolean.valueOf(bold)});
            return;
        }
        Intrinsics.checkNotNullParameter($this$setTextStyle, "<this>");
        TextViewHelper.setTypefaceWeight($this$setTextStyle, style, bold);
    }

    public static void setTextStyle$default(TextView textView, int style, boolean bold, int mask, Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11518, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, textView, Integer.valueOf(style), Boolean.valueOf(bold), Integer.valueOf(mask), object);
            return;
        }
        // Bit 2 of mask marks bold as omitted by the caller, so it takes the default false: mask 2
        // with bold true gives false, while mask 0 keeps bold. The trailing Object parameter is
        // not used.
        bold = (mask & 2) != 0 ? false : bold;
        setTextStyle(textView, style, bold);
    }

    public static final void setVisible(@org.jetbrains.annotations.NotNull TextView $this$setVisible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11518, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, $this$setVisible);
            return;
        }
        Intrinsics.checkNotNullParameter($this$setVisible, "<this>");
        TextViewHelper.setBoldStyle($this$setVisible, true);
    }
}

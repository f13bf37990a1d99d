/*
 * Computes the screen coordinates for a popup next to an anchor view: the popup is right-aligned
 * to the screen and placed below the anchor, or above it when the space below is smaller than the
 * popup's measured height.
 */
package ui.popup.position;

import android.content.Context;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Desc: 获取弹窗 xy 位置
 */
public class PopupPosition {
    public PopupPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15423, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }
    public static int[] calculateOffset(View anchor, View popupView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15423, (short)2);
        if (redirector != null) {
            return (int[])redirector.redirect((short)2, anchor, popupView);
        } else {
            int[] location = new int[2];
            int[] offset = new int[2];
            anchor.getLocationOnScreen(location);
            int height = anchor.getHeight();
            int screenHeight = getScreenHeight(anchor.getContext());
            int screenWidth = getScreenWidth(anchor.getContext());
            // measure(0, 0) passes UNSPECIFIED specs, so the popup reports its unconstrained
            // content size.
            popupView.measure(0, 0);
            int popupHeight = popupView.getMeasuredHeight();
            int popupWidth = popupView.getMeasuredWidth();
            // true when the space below the anchor is too small for the popup
            boolean isBottomEnough = screenHeight - location[1] - height < popupHeight;

            if (isBottomEnough) {
                // x is the same in both branches: screen width minus popup width, e.g. 1080 - 400
                // = 680.
                offset[0] = screenWidth - popupWidth;
                offset[1] = location[1] - popupHeight;
            } else {
                offset[0] = screenWidth - popupWidth;
                offset[1] = location[1] + height;
            }
            return offset;
        }
    }

    public static int getScreenHeight(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15423, (short)3);
        return redirector != null ? (Integer)redirector.redirect((short)3, context) : context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15423, (short)4);
        return redirector != null ? (Integer)redirector.redirect((short)4, context) : context.getResources().getDisplayMetrics().widthPixels;
    }
}

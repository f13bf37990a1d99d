/*
 * Integer helpers for the presenter's selected count; decrease keeps the result from going below
 * zero when items are deselected.
 */
package com.tencent.videolite.android.business.framework.model.edit;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class EditUtils {

    public EditUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2507, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    // 避免越减越小
    public static int decrease(int source, int diff) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2507, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, new Object[]{source, diff});
        }
        // Example: decrease(2, 5) gives max(0, -3), which is 0.
        return Math.max(0, source - diff);
    }

    public static int increase(int source, int diff) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2507, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, new Object[]{source, diff});
        }
        // There is no upper clamp, so the sum is returned as is.
        return source + diff;
    }
}

/*
 * Small int helpers. Each method, and the constructor, first asks PatchRedirectCenter for a
 * redirector under class id 8727 and its own index, and returns the redirector's result when one
 * is registered.
 */
package app.offline.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class IntMathUtil {

    public IntMathUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8727, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Plain int addition, which wraps on overflow as Java ints do.
     */
    public static int add(int left, int right) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8727, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, new Object[]{Integer.valueOf(left), Integer.valueOf(right)});
        }
        return left + right;
    }

    /**
     * Subtracts and clamps the result at zero. Example: (3, 5) gives 0, and (7, 2) gives 5.
     */
    public static int subtractClamped(int value, int amount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8727, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, new Object[]{Integer.valueOf(value), Integer.valueOf(amount)});
        }
        return Math.max(0, value - amount);
    }
}

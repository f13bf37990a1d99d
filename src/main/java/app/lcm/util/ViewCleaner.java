/*
 * Tears down a view tree depth-first: each ViewGroup's children are cleared before the group
 * removes them all, and click listeners are set to null on every view visited. Calls go to a
 * PatchRedirectCenter redirector instead when one is returned.
 */
package app.lcm.util;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ViewCleaner {

    public ViewCleaner() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14966, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void clearView(View root) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14966, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, root);
            return;
        }
        // Null roots or children are ignored, so the recursion stops quietly.
        if (root == null)
            return;
        if (root instanceof ViewGroup) {
            try {
                ViewGroup viewGroup = (ViewGroup) root;
                // Children are removed only after the loop, so the count and indices stay valid
                // while recursing.
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    clearView(viewGroup.getChildAt(i));
                }
                viewGroup.removeAllViews();
                viewGroup.setOnClickListener(null);
            } catch (Exception e) {
                // An exception stops the rest of this group's cleanup, but the caller's traversal
                // goes on.
                e.printStackTrace();
            }
        } else {
            root.setOnClickListener(null);
        }
    }

}

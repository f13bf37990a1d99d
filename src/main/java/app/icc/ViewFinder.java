/*
 * Static helpers that find the view an activity's payloads are bound to and check whether a view
 * already carries the lifecycle-owner tag; IccProvider uses the first in sendToActivity and the
 * second in sendToView.
 */
package app.icc;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.viewlifecycle.ViewLifecycleOwners;

public final class ViewFinder {
    public static final String TAG = "ViewFinder";

    public ViewFinder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12707, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Nullable
    public static View findContentView(@NonNull Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12707, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, activity);
        }
        // Prefers android.R.id.content. When that is missing the window's decor view is used, and
        // null is returned only when the activity has no window either.
        View viewFindViewById = activity.findViewById(android.R.id.content);
        if (viewFindViewById == null) {
            IccLogger.logInfo(TAG, "Cannot find android.R.id.content!");
            if (activity.getWindow() == null) {
                IccLogger.logInfo(TAG, "Cannot find window!");
                return null;
            }
            return activity.getWindow().getDecorView();
        }
        return viewFindViewById;
    }

    public static boolean hasIccTag(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12707, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, view);
        }
        // Any non-null value stored under the ViewLifecycleOwners lifecycle tag key counts as
        // tagged, whatever its type.
        return view.getTag(ViewLifecycleOwners.lifecycleTagKey.intValue()) != null;
    }
}

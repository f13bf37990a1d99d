/*
 * Moves views within an activity's view hierarchy and defers work until after layout.
 * findContentContainer goes from the activity's window to its decor view, then to
 * android.R.id.content and that frame's first child. reattachToTop and removeFromActivity act on
 * that child, while addToGroup works on any container given. postAfterLayout waits for the next
 * global layout of the view's root before posting a runnable. Every method first hands off to a
 * redirector when PatchRedirectCenter returns one.
 */
package app.ui.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

/**
 * 基于ViewTree而开放追加的Utils接口
 */
public class ViewTreeUtils {

    public static final String TAG = "ViewTreeUtils";

    public ViewTreeUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11705, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * put target view to top of root container, and reattach to activity's content view(root) view tree
     *
     * @param targetView target view
     * @param activity   attached activity
     */
    public static void reattachToTop(View targetView, Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11705, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, targetView, activity);
            return;
        }

        ViewGroup contentContainer = findContentContainer(targetView, activity);
        if (contentContainer == null) {
            return;
        }
        // Removing before adding makes targetView the last child, so it draws above its siblings.
        // The view must not belong to another parent, since addView rejects a view that already
        // has one.
        contentContainer.removeView(targetView);
        contentContainer.addView(targetView);
        targetView.bringToFront();

    }

    /**
     * add target view to given container
     *
     * @param targetView target view
     * @param container  view group to add
     */
    public static void addToGroup(View targetView, ViewGroup container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11705, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, targetView, container);
            return;
        }

        // A null container or view makes this a no-op; otherwise the view is appended as the last
        // child and then raised.
        if (container == null) {
            return;
        }
        if (targetView == null) {
            return;
        }
        container.addView(targetView);
        targetView.bringToFront();
    }

    /**
     * find pointed activity's content view(root) view tree
     *
     * @param targetView target view
     * @param activity   attached activity
     * @return view group or null
     */
    @Nullable
    public static ViewGroup findContentContainer(View targetView, Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11705, (short) 4);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 4, targetView, activity);
        }
        if (targetView == null) {
            return null;
        }
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return null;
        }
        // android.R.id.content is the frame that holds the layout set on the activity; its child
        // at index 0 is that layout's root, which callers add to and remove from.
        ViewGroup contentContainer = (ViewGroup) decorView.findViewById(android.R.id.content);
        if (contentContainer == null) {
            return null;
        }
        // getChildAt returns null when the content frame has no children yet, for example before a
        // layout is set, and that case yields null here.
        ViewGroup rootContainer = (ViewGroup) contentContainer.getChildAt(0);
        if (rootContainer == null) {
            return null;
        }
        return rootContainer;
    }

    /**
     * it would not run 'runnable' until view was attach on view tree and layout after post
     *
     * @param targetView target view
     * @param actionRunnable  runnable
     */
    public static void postAfterLayout(View targetView, Runnable actionRunnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11705, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, targetView, actionRunnable);
            return;
        }
        View rootView = targetView.getRootView();
        if (rootView == null) {
            LogTools.trace("SimpleTracer", TAG, "", "targetView not attach on ViewTree");
            return;
        }
        // The listener goes on the root view's observer, so a layout pass anywhere in the window
        // triggers it, not only one involving targetView.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            {
                // Instance initializer of the anonymous listener; it passes the captured root view
                // and runnable to a redirector under id 11704 when one exists.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11704, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, rootView, actionRunnable);
                }
            }

            @Override
            public void onGlobalLayout() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11704, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                } else {
                    // Fires once: the runnable is posted 100 ms after the first global layout, and
                    // the listener then unregisters itself, so later layouts do not run it again.
                    rootView.postDelayed(actionRunnable, 100L);
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * remove view from target activity's content view(root)
     *
     * @param targetView target view
     * @param activity   attached activity
     * @return whether the container was found
     */
    public static boolean removeFromActivity(View targetView, Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11705, (short) 5);
        boolean result;
        if (redirector != null) {
            result = ((Boolean) redirector.redirect((short) 5, targetView, activity));
        } else {
            // removeView on a view that is not a direct child of this container changes nothing,
            // yet the method still returns true.
            ViewGroup container = findContentContainer(targetView, activity);
            if (container == null) {
                result = false;
            } else {
                container.removeView(targetView);
                result = true;
            }
        }
        return result;
    }

}

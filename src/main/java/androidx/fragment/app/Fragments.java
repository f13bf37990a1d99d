/*
 * Finds the Fragment or FragmentManager that owns an Android View. findViewFragment climbs from
 * the view through its View ancestors and asks getViewFragment at each level, which looks at that
 * one view only through FragmentManager.getViewFragment. findFragmentManager delegates to
 * FragmentManager.findFragmentManager and turns its IllegalStateException into null. Each method,
 * the constructor and the static initializer first ask PatchRedirectCenter for a redirector under
 * class key 11450 and their own index; when one is returned, the call is handed to it and the
 * normal body is skipped.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewParent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Fragments
{
    @NotNull
    public static final String TAG = "BasicFragments";
    /**
     * Holds the private parent walk used by findViewFragment and is set by the static initializer
     * below.
     */
    @NotNull
    public static final Fragments INSTANCE;
    
    @JvmStatic
    @Nullable
    public static final FragmentManager findFragmentManager(@NotNull final View view) {
        final IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11450, (short)4);
        if (iPatchRedirector != null) {
            return (FragmentManager)iPatchRedirector.redirect((short)4, (Object)view);
        }
        // A null view is rejected with an exception before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "view");
        try {
            return FragmentManager.findFragmentManager(view);
        }
        catch (IllegalStateException ex) {
            // A view with no reachable FragmentManager makes the lookup throw, so the exception is
            // logged at verbose level and null is returned, leaving callers only a null check.
            LogTools.logVerboseException("BasicFragments", ex);
            return null;
        }
    }
    
    @JvmStatic
    @Nullable
    public static final Fragment findViewFragment(@NotNull final View view) {
        final IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11450, (short)2);
        if (iPatchRedirector != null) {
            return (Fragment)iPatchRedirector.redirect((short)2, (Object)view);
        }
        Intrinsics.checkNotNullParameter(view, "view");
        // The search starts at the view itself, so a fragment's own root view resolves to that
        // fragment.
        return Fragments.INSTANCE.findViewFragmentFromParent(view);
    }
    
    private final Fragment findViewFragmentFromParent(View view) {
        final IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11450, (short)5);
        if (iPatchRedirector != null) {
            return (Fragment)iPatchRedirector.redirect((short)5, (Object)this, (Object)view);
        }
        // Returns the nearest fragment going upward. The walk ends with null when a parent is
        // missing or is not a View, as at the top of a window's hierarchy.
        while (view != null) {
            final Fragment viewFragment = getViewFragment(view);
            if (viewFragment != null) {
                return viewFragment;
            }
            final ViewParent parent = view.getParent();
            View parentView;
            if (parent instanceof View) {
                parentView = (View)parent;
            }
            else {
                parentView = null;
            }
            view = parentView;
        }
        return null;
    }
    
    @JvmStatic
    @Nullable
    public static final Fragment getViewFragment(@NotNull final View view) {
        final IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11450, (short)3);
        if (iPatchRedirector != null) {
            return (Fragment)iPatchRedirector.redirect((short)3, (Object)view);
        }
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads only the fragment recorded on this exact view, not on its ancestors.
        return FragmentManager.getViewFragment(view);
    }
    
    public Fragments() {
        final IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11450, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this);
        }
    }
    
    static {
        final IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11450, (short)6);
        if (iPatchRedirector != null) {
            // the instance stays unset when the initializer is patched
            INSTANCE = null;
            iPatchRedirector.redirect((short)6);
        }
        else {
            INSTANCE = new Fragments();
        }
    }
}

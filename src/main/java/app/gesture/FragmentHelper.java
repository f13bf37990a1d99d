/*
 * Creates a fragment from its class by reflection and puts it into a container view with one
 * replace transaction, using either an activity's support fragment manager or a given manager; it
 * can also strip saved fragment state from a bundle. Every method first asks PatchRedirectCenter
 * for a redirector keyed by this class and a method index. When one is returned, the call and its
 * arguments go to it, its result is returned, and the local body does not run.
 */
package app.gesture;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class FragmentHelper {
    /**
     * Bundle key where the support-library FragmentActivity keeps saved fragment state;
     * "android:fragments", removed alongside it, is the key the platform Activity uses.
     */
    private static final String FRAGMENTS_TAG_V4 = "android:support:fragments";

    public FragmentHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11542, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * The fragment class must have a public no-argument constructor, and activity and fragment
     * must be non-null. Returns the new instance, or null when reflection fails.
     */
    public static <T extends Fragment> T addFragmentToActivity(FragmentActivity activity, int fragmentContainer, Class<T> fragment, Bundle data, int[] animations) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11542, (short) 3);
        if (redirector != null) {
            return (T) redirector.redirect((short) 3, activity, Integer.valueOf(fragmentContainer), fragment, data, animations);
        }
        try {
            Constructor<T> con = fragment.getConstructor();
            try {
                // The transaction is opened before the instance is built, but nothing is committed
                // if construction throws, so a failed call leaves the container as it was.
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                T instance = con.newInstance();
                if (data != null) {
                    instance.setArguments(data);
                }
                if (animations != null) {
                    // animations must hold at least four resource ids, in the order enter, exit,
                    // pop-enter, pop-exit; a shorter array throws ArrayIndexOutOfBoundsException,
                    // which none of the catches below handle.
                    transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
                }
                transaction.replace(fragmentContainer, instance);
                // Commits even after the host has saved its state, where commit() would throw; the
                // commit is only scheduled, so the returned fragment is not yet added when this
                // method returns.
                transaction.commitAllowingStateLoss();
                return instance;
            } catch (InstantiationException e) {
                e.printStackTrace();
                return null;
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
                return null;
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
                return null;
            }
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
            return null;
        }
    }

    public static void removeFragmentState(Bundle savedState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11542, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, savedState);
            return;
        }
        if (savedState == null) {
            return;
        }
        // If this runs on a saved-instance bundle before the bundle reaches the framework,
        // dropping both keys stops the fragment manager from recreating the fragments it saved.
        savedState.remove("android:fragments");
        savedState.remove(FRAGMENTS_TAG_V4);
    }

    public static <T extends Fragment> T addFragmentToManager(FragmentManager fm, int fragmentContainer, Class<T> fragment, Bundle data, int[] animations) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11542, (short) 4);
        if (redirector != null) {
            return (T) redirector.redirect((short) 4, fm, Integer.valueOf(fragmentContainer), fragment, data, animations);
        }
        // Unlike addFragmentToActivity, a null manager is tolerated and yields null; the remaining
        // steps and preconditions are the same.
        if (fm == null) {
            return null;
        }
        try {
            Constructor<T> con = fragment.getConstructor();
            try {
                FragmentTransaction transaction = fm.beginTransaction();
                T instance = con.newInstance();
                if (data != null) {
                    instance.setArguments(data);
                }
                if (animations != null) {
                    transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
                }
                transaction.replace(fragmentContainer, instance);
                transaction.commitAllowingStateLoss();
                return instance;
            } catch (InstantiationException e) {
                e.printStackTrace();
                return null;
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
                return null;
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
                return null;
            }
        } catch (NoSuchMethodException e4) {
            e4.printStackTrace();
            return null;
        }
    }
}

/*
 * Works around Android framework objects keeping references to destroyed activities by rewriting
 * their private fields through reflection. fixAccessibilityContext points the AccessibilityManager
 * singleton's context at the application context. clearInputViews nulls the view fields that
 * InputMethodManager keeps for focus. installLifecycleHook registers once with
 * ActivityLifecycleNotifier so clearInputViews runs when an activity is destroyed, and
 * lastActivity records the activity last handled so the same one is not processed twice. Every
 * method first checks PatchRedirectCenter and delegates to the redirector when one exists.
 */
package app.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import app.activity.util.ActivityLifecycleNotifier;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class InputMethodLeakFix {

    /**
     * Set by installLifecycleHook so the lifecycle observer is registered only on the first call.
     */
    public static boolean initialized;

    /**
     * Held weakly so that recording an activity here does not itself keep a destroyed activity
     * reachable. It is set by clearInputViews whenever the input method service lookup succeeds.
     */
    public static WeakReference<Activity> lastActivity;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10148, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            initialized = false;
            lastActivity = null;
        }
    }

    /**
     * solve accessibility leak
     *
     * @param context
     */
    public static void fixAccessibilityContext(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10148, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context);
            return;
        }
        try {
            Field sInstance = AccessibilityManager.class.getDeclaredField("sInstance");
            sInstance.setAccessible(true);
            // sInstance is static, so get takes null. If the singleton has not been created yet,
            // manager is null and the following set throws, which the Throwable catch absorbs.
            final AccessibilityManager manager = (AccessibilityManager) sInstance.get(null);

            final Field mContext = AccessibilityManager.class.getDeclaredField("mContext");
            mContext.setAccessible(true);
            // Replaces whatever context the singleton held with the application context, which
            // lives as long as the process.
            mContext.set(manager, context.getApplicationContext());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static WeakReference getLastActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10148, (short) 5);
        if (redirector != null) {
            return (WeakReference) redirector.redirect((short) 5);
        }
        return lastActivity;
    }

    /**
     * 解决最后一次聚集焦点
     *
     * @param activity 被销毁的Activity
     */
    public static void clearInputViews(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10148, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, activity);
            return;
        }
        if (activity == null) {
            return;
        }

        final InputMethodManager manager = (InputMethodManager) activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }

        // Recorded before any field is cleared, so it is set even when the loop below stops early.
        lastActivity = new WeakReference<>(activity);

        String[] fieldNames = {
                "mCurRootView", "mServedView", "mNextServedView", "mLastSrvView",
        };

        // Each field name is tried on its own. A name that the running platform does not declare
        // throws inside the try, and the loop moves on to the next name.
        for (int i = 0; i < fieldNames.length; i++) {
            final String name = fieldNames[i];
            try {
                Field field = manager.getClass().getDeclaredField(name);
                if (field.isAccessible() == false) {
                    field.setAccessible(true);
                }

                // check before remove leak view.
                if (i == 0) {
                    // mCurRootView acts as the guard. If it is a View other than this activity's
                    // decor view, or the activity has no window, the loop breaks and none of the
                    // four fields are cleared, so fields tied to a different window are left
                    // alone. A null or non-View value lets clearing go ahead.
                    Object mCurRootView = field.get(manager);
                    if (mCurRootView != null) {
                        // legal type
                        if (mCurRootView instanceof View) {
                            View view = (View) mCurRootView;
                            Window window = activity.getWindow();
                            if (window != null) {
                                if (view != window.getDecorView()) {
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }

                // Nulling the field drops the manager's reference to the view and, through that
                // view, to its activity.
                field.set(manager, null);
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    public static void installLifecycleHook() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10148, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        if (initialized == true) {
            return;
        }

        initialized = true;
        ActivityLifecycleNotifier.getInstance().registerObserver(new ActivityLifecycleNotifier.ActivityLifecycleObserver() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10147, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this);
                }
            }

            @Override
            public void onDestroy(Activity activity) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10147, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, activity);
                    return;
                }
                super.onDestroy(activity);
                // Skips the activity that clearInputViews last recorded, so one already handled is
                // not processed again. A cleared weak reference returns null, which never equals
                // the destroyed activity, so clearing runs.
                if (getLastActivity() == null || getLastActivity().get() != activity) {
                    clearInputViews(activity);
                }
            }
        });
    }

    public InputMethodLeakFix() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10148, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

/*
 * Resolves an Android Context from loosely typed input: findActivity follows ContextWrapper base
 * contexts down to an Activity, and resolveContext returns a Fragment's or Activity's own context,
 * else the application context from AppContextHolder.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.config.flags.AppContextHolder;
import kotlin.jvm.JvmStatic;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextUtil {

    @NotNull
    public static final ContextUtil INSTANCE = new ContextUtil();

    @JvmStatic
    @Nullable
    public static final Activity findActivity(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        // Activity is itself a ContextWrapper, so this test must come before the unwrapping branch
        // or an Activity would be skipped past to its base context.
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            // unwrap wrappers until an Activity is found
            if (context instanceof ContextWrapper) {
                return findActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return null;
    }

    /**
     * Returns the context of a Fragment or Activity, else the application context.
     */
    @JvmStatic
    @Nullable
    public static final Context resolveContext(@Nullable Object obj) {
        Context appContext = AppContextHolder.getAppContext();
        if (obj instanceof Fragment) {
            obj = ((Fragment) obj).getContext();
            // A Fragment that is not attached has no context, so it falls back to the application
            // context.
            if (obj == null) {
                obj = appContext;
            }
        } else if (!(obj instanceof Activity)) {
            obj = appContext;
        }
        return (Context) obj;
    }
}

/*
 * Lazily creates one shared holder for the SharedPreferences file "cl_jm_file", opened in private
 * mode (0), together with one Editor taken from it, and keeps all of them in static fields.
 * getInstance must run first with a non-null Context, because getPrefs and getEditor read the
 * fields it fills. The static initializer, the constructor and each method first ask
 * PatchRedirectCenter for a redirector; when one is returned, the call goes to it and the body
 * below is skipped.
 */
package app.lcm.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PrefsHolder {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully published holder.
     */
    public static volatile PrefsHolder instance;

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static Context context;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14965, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            instance = null;
        }
    }

    public PrefsHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14965, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        }
    }

    public static PrefsHolder getInstance(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14965, (short) 1);
        if (redirector != null) {
            return (PrefsHolder) redirector.redirect((short) 1, context);
        }
        if (instance == null) {
            synchronized (PrefsHolder.class) {
                // The second check under the lock stops two threads that both saw null from each
                // building a holder.
                if (instance == null) {
                    // Only the first caller's Context is stored; contexts passed on later calls
                    // are ignored.
                    PrefsHolder.context = context;
                    instance = new PrefsHolder();
                    prefs = context.getSharedPreferences("cl_jm_file", 0);
                    // Every caller receives this same Editor, so a commit by one caller also
                    // writes edits staged by the others.
                    editor = prefs.edit();
                }
            }
        }
        return instance;
    }

    public SharedPreferences getPrefs() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14965, (short) 3);
        if (redirector != null) {
            return (SharedPreferences) redirector.redirect((short) 3, this);
        }
        // The fallback reopens the file through the Context stored by getInstance.
        return prefs == null ? context.getSharedPreferences("cl_jm_file", 0) : prefs;
    }

    public SharedPreferences.Editor getEditor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14965, (short) 4);
        if (redirector != null) {
            return (SharedPreferences.Editor) redirector.redirect((short) 4, this);
        }
        return editor == null ? prefs.edit() : editor;
    }

}

// Stand-in for the carrier free-data card SDK's holder of its context and the apply page address.
// The address comes from the carrier's service, which is not part of this build, so there is none.
package shark;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class ApplyUrlProvider {
    private static Context context;

    private ApplyUrlProvider() {
    }

    public static void setContext(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isMainProcess() {
        Context ctx = context;
        if (ctx == null || Build.VERSION.SDK_INT < 28) {
            return true;
        }
        return ctx.getPackageName().equals(Application.getProcessName());
    }

    /** No carrier service answers, so no apply page is known. */
    public static String getApplyUrl() {
        return null;
    }
}

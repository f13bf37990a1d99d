/*
 * Shows short toasts from a string resource or plain text. Each method first asks
 * PatchRedirectCenter for a redirector under its own index and, if one exists, hands the call over
 * and shows nothing itself.
 */
package app.album.permission;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ToastUtils {
    public static void showResourceToast(Context context, int id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8439, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, id);
            return;
        }
        // getString resolves the id before any toast is built, so an unknown resource id throws
        // Resources.NotFoundException here.
        Toast.makeText(context, context.getString(id), Toast.LENGTH_SHORT).show();
    }

    public static void showTextToast(Context context, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8439, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, text);
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public ToastUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8439, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

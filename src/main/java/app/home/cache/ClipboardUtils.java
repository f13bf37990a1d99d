/*
 * Reads the text of the first item on the system clipboard. It returns null when there is no clip,
 * no items or no text, and an empty string when reading throws.
 */
package app.home.cache;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 剪切板操作类
 */
public class ClipboardUtils {
    /**
     * 获取剪切板最上层内容
     */
    public static String getClipboardText(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16201, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, context);
        }
        // Stays null unless the first item has non-empty text, so callers can tell "nothing to
        // read" (null) from "read failed" ("").
        String text = null;
        try {
            ClipboardManager clipboardManager =
                    (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboardManager.getPrimaryClip();
            // A clip can exist with zero items, so the count is checked before getItemAt(0).
            if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null && !TextUtils.isEmpty(item.getText())) {
                    text = item.getText().toString();
                }
            }
            return text;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public ClipboardUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16201, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}

/*
 * Recognizes the image preview screen, where both ImgPreviewActivityImplV21 and
 * ImgPreviewActivityImplV9 count. A live Activity is matched by type and an Intent by its target
 * class name; HomeActivityStateImpl uses both checks. Each method first asks PatchRedirectCenter
 * under class id 16943 and forwards to a redirector when one is returned.
 */
package app.eventbus.index;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.imgpreview.compat.ImgPreviewActivityImplV21;
import com.tencent.videolite.android.business.framework.ui.imgpreview.compat.ImgPreviewActivityImplV9;

/**
 * 图片预览 Activity 判断。
 */
public final class PreviewActivityChecker {
    /**
     * Built in the static block, and left null when that block is redirected. The methods are
     * static, so nothing here reads it.
     */
    public static final PreviewActivityChecker INSTANCE;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16943, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            INSTANCE = null;
        } else {
            INSTANCE = new PreviewActivityChecker();
        }
    }

    public PreviewActivityChecker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16943, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 判断 Activity 是否为图片预览页。
     */
    public static boolean isImagePreviewActivity(
            Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16943, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, activity);
        }
        // A null activity fails both instanceof tests and gives false.
        return activity instanceof ImgPreviewActivityImplV21
                || activity instanceof ImgPreviewActivityImplV9;
    }

    /**
     * 判断 Intent 是否没有 action_key 且指向图片预览页。
     */
    public static boolean isImagePreviewIntent(
            Activity activity,
            Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16943, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, activity, intent);
        }
        String className;
        if (intent == null) {
            return false;
        }
        // Any non-empty action_key rules the intent out before its target is checked. For example,
        // an intent aimed at ImgPreviewActivityImplV21 gives false with action_key "x" and true
        // with no action_key.
        String actionKey = intent.getStringExtra("action_key");
        if (!(actionKey == null || actionKey.length() == 0)) {
            return false;
        }
        // An implicit intent without a component has no class name and gives false.
        ComponentName it = intent.getComponent();
        if (it == null) {
            className = null;
        } else {
            className = it.getClassName();
        }
        if (className == null) {
            return false;
        }
        // The check compares exact fully qualified names, so subclasses and other preview classes
        // do not match.
        return className.equals(ImgPreviewActivityImplV21.class.getName()) || className.equals(ImgPreviewActivityImplV9.class.getName());
    }
}

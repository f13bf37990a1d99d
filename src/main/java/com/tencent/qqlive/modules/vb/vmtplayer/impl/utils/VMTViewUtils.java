/*
 * Debug check that reports, when a plugin's view model is unregistered, whether its view tree
 * still holds an Activity as context.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTInitConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin.VMTBasePlugin;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.view.VMTBaseViewModel;

public class VMTViewUtils {
    /**
     * Depth-first: returns true as soon as the view or any descendant has a context that is itself
     * an Activity; a context that only wraps an Activity does not count.
     */
    public static boolean checkActivityContext(@NonNull View view) {
        if (view.getContext() instanceof Activity) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (checkActivityContext(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void checkActivityOnVmUnregisted(VMTBasePlugin vMTBasePlugin, VMTBaseViewModel vMTBaseViewModel) {
        View view = vMTBaseViewModel.getView();
        if (view == null || !VMTInitConfig.getIsDebug() || !checkActivityContext(view)) {
            return;
        }
        // The RuntimeException is only logged, never thrown, and carries the stack of this call;
        // the message names the plugin, view model and view classes.
        VMTPlayerLogger.e("VMTLayoutManager", "", new RuntimeException("检测到插件 " + vMTBasePlugin.getClass().getSimpleName() + " 的已卸载VM【" + vMTBaseViewModel.getClass().getSimpleName() + "】关联的View【" + view.getClass().getSimpleName() + "】持有ActivityContext，这会导致内存泄漏，请修改"));
    }
}

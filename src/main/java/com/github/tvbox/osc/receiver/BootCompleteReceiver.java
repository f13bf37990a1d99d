/*
 * Reacts to the boot-completed broadcast. It first passes an Intent for MediaRenderService to
 * vn.OooOo, then opens HomeActivity only if the stored BOOT_COMPLETE flag is true; that flag
 * defaults to false.
 */
package com.github.tvbox.osc.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.androidx.hg;
import com.androidx.kj;
import com.androidx.kp0;
import com.androidx.mg;
import com.androidx.o9;
import com.androidx.vn;
import com.blankj.utilcode.util.Utils;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.pngcui.skyworth.dlna.service.MediaRenderService;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other broadcast action falls through and does nothing.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Runs on every boot, whatever the auto-start setting below says.
            vn.OooOo(o9.OooO00o(kj.INSTANCE), hg.OooO0O0, new mg(new Intent(Utils.getApp(), MediaRenderService.class), null), 2);

            // 获取开机自启设置
            if (kp0.OooO0O0("").OooO00o.getBoolean("BOOT_COMPLETE", false)) {
                // 获取应用上下文
                Context appContext = Utils.getApp();
                // 获取应用包名
                String packageName = appContext.getPackageName();
                // 获取目标Activity的全类名
                String fullActivityClassName = HomeActivity.class.getName();

                // 创建启动Activity的Intent
                Intent nextIntent = new Intent();
                // An explicit component made from this app's own package and HomeActivity, so no
                // intent resolution is needed.
                nextIntent.setComponent(new ComponentName(packageName, fullActivityClassName));
                // 如果不是Activity上下文，需要添加FLAG ACTIVITY NEW TASK标志
                if (!(appContext instanceof Activity)) {
                    // Starting an activity from a non-Activity context without this flag throws an
                    // exception.
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                appContext.startActivity(nextIntent);
            }
        }
    }
}

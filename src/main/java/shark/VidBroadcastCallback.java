/*
 * Wraps a VidCallback. Each result is passed to the wrapped callback first, then broadcast to the
 * app's other processes as action.vid.got with the process tag, result code and VID.
 */
package shark;

import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 转发 VID 结果，并把结果广播给同包的其他进程
 */
public final class VidBroadcastCallback implements VidCallback {
    public final SharkNetworkManager owner;
    public final VidCallback callback;

    public VidBroadcastCallback(SharkNetworkManager owner, VidCallback callback) {
        this.owner = owner;
        this.callback = callback;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14180, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, owner, callback);
        }
    }

    /**
     * The wrapped callback runs before the broadcast. A failed broadcast is ignored, but an
     * exception from the wrapped callback propagates and skips the broadcast.
     */
    @Override
    public final void onResult(int returnCode, String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14180, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, returnCode, vid);
            return;
        }
        callback.onResult(returnCode, vid);
        SharkNetworkManager manager = owner;
        Context context = manager.context;
        String processTag = manager.sharkImpl.config.processTag;
        try {
            String action = String.format("action.vid.got:%s", context.getPackageName());
            Intent intent = new Intent(action);
            // setPackage keeps the broadcast inside this package, and the permission from
            // AppContext limits its receivers.
            intent.setPackage(context.getPackageName());
            intent.putExtra("k.s.p", processTag);
            intent.putExtra("k.rc", returnCode);
            intent.putExtra("k.v", vid);
            context.sendBroadcast(intent, AppContext.getPermission());
        } catch (Throwable th) {}
    }
}

/*
 * Callback for a cloud device request made by ProjectTvFragment. onSuccess casts its result to a
 * list of DeviceInfo, and onDevicesLoaded posts ProjectTvFragment$15$2 to show the list. onError
 * posts ProjectTvFragment$15$1 to reset the cloud views. Neither path touches the fragment inside
 * the callback itself; every update runs later from a runnable passed to HandlerUtils.post.
 */
package com.tencent.videolite.android.dlna.ui;

import com.pelvania.tvclould.param.DeviceInfo;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.cloud.CloudBaseCallback;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.List;

public class ProjectTvFragment$15 implements CloudBaseCallback {
    public final ProjectTvFragment fragment;

    public ProjectTvFragment$15(ProjectTvFragment fragment) {
        this.fragment = fragment;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(874, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fragment);
        }
    }

    public void onDevicesLoaded(List<DeviceInfo> result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(874, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, result);
            return;
        }
        // The fragment is updated only from the posted runnable, not within this call.
        HandlerUtils.post(new ProjectTvFragment$15$2(this, result));
    }

    @Override // com.tencent.qqlive.module.cloud.CloudBaseCallback
    public void onError(int error, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(874, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, error, message);
            return;
        }
        // The error code and message are dropped, so every error triggers the same reset.
        HandlerUtils.post(new ProjectTvFragment$15$1(this));
    }

    @Override // com.tencent.qqlive.module.cloud.CloudBaseCallback
    public void onSuccess(Object result) {
        // The result is cast without a type check; a null result passes the cast and reaches
        // onDevicesLoaded as null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(874, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, result);
            return;
        }
        // The callback delivers the found devices as a list
        onDevicesLoaded((List) result);
    }
}

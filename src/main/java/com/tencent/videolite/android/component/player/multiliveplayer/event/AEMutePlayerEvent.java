package com.tencent.videolite.android.component.player.multiliveplayer.event;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.ref.WeakReference;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u00038F\u00a2\u0006\u0006\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00030\bX\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\t"}, d2 = {"Lcom/tencent/videolite/android/component/player/multiliveplayer/event/AEMutePlayerEvent;", "", "activity", "Landroid/app/Activity;", "(Landroid/app/Activity;)V", "getActivity", "()Landroid/app/Activity;", "wfActivity", "Ljava/lang/ref/WeakReference;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class AEMutePlayerEvent {

    @NotNull
    public WeakReference<Activity> wfActivity;

    @Nullable
    public final Activity getActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7816, (short) 2);
        if (redirector != null) {
            return (Activity) redirector.redirect((short) 2, this);
        }
        return wfActivity.get();
    }

    public AEMutePlayerEvent(@NotNull Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7816, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
            return;
        }
        wfActivity = new WeakReference<>(activity);
    }
}

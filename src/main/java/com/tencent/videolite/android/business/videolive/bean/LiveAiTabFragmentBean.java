package com.tencent.videolite.android.business.videolive.bean;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

@Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\t\u0018\0 \f2\u00020\u0001:\u0001\fB\u0005\u00a2\u0006\u0002\u0010\u0002R\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u0006\"\u0004\b\u000b\u0010\b\u00a8\u0006\r"}, d2 = {"Lcom/tencent/videolite/android/business/videolive/bean/LiveAiTabFragmentBean;", "Ljava/io/Serializable;", "()V", "cameraId", "", "getCameraId", "()Ljava/lang/String;", "setCameraId", "(Ljava/lang/String;)V", "pid", "getPid", "setPid", "Companion", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class LiveAiTabFragmentBean implements Serializable {
    @NotNull
    public static final LiveAiTabFragmentBean.Companion Companion;
    @NotNull
    public static final String KEY = "LiveAiTabFragmentBean";
    @Nullable
    public String cameraId;
    @Nullable
    public String pid;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6542, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // the patched initializer leaves the companion unset
            Companion = null;
        } else {
            Companion = new LiveAiTabFragmentBean.Companion((DefaultConstructorMarker) null);
        }
    }

    public LiveAiTabFragmentBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6542, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Nullable
    public final String getCameraId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6542, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.cameraId;
    }

    public final void setCameraId(@Nullable String cameraId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6542, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, cameraId);
            return;
        }
        this.cameraId = cameraId;
    }

    @Nullable
    public final String getPid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6542, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.pid;
    }

    public final void setPid(@Nullable String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6542, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, pid);
            return;
        }
        this.pid = pid;
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6541, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6541, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, constructorMarker);
            }
        }
    }
}

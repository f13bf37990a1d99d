package com.tencent.videolite.android.business.framework.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Metadata(
    d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0006\u0018\0 \t2\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b\u00a8\u0006\n"},
    d2 = {"Lcom/tencent/videolite/android/business/framework/bean/ChannelsBean;", "Ljava/io/Serializable;", "()V", "receiverHashCode", "", "getReceiverHashCode", "()I", "setReceiverHashCode", "(I)V", "Companion", "framework_release"}, k = 1,
    mv = {1, 5, 1}, xi = 48
)
public final class ChannelsBean implements Serializable {

    public int receiverHashCode;
    @NotNull
    public static final Companion Companion;
    @NotNull
    public static final String KEY_RECEIVER_HASHCODE = "receiverHashCode";

    public final int getReceiverHashCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2248, (short) 2);
        if (redirector != null) {
            return (int) redirector.redirect((short) 2, this);
        }
        return this.receiverHashCode;
    }

    public final void setReceiverHashCode(int receiverHashCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2248, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, receiverHashCode);
            return;
        }
        this.receiverHashCode = receiverHashCode;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2248, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            Companion = null;
        } else {
            Companion = new Companion((DefaultConstructorMarker) null);
        }
    }

    public ChannelsBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2248, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Metadata(
        d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"},
        d2 = {"Lcom/tencent/videolite/android/business/framework/bean/ChannelsBean$Companion;", "", "()V", "KEY_RECEIVER_HASHCODE", "", "framework_release"}, k = 1,
        mv = {1, 5, 1}, xi = 48
    )
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}

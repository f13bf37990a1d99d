package com.tencent.videolite.android.ui.deepsight;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\t\u0018\0 \f2\u00020\u0001:\u0001\fB\u0005\u00a2\u0006\u0002\u0010\u0002R\u0013\u0010\u0003\u001a\u0004\u0018\u00010\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0013\u0010\u0007\u001a\u0004\u0018\u00010\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\u0006R\u0013\u0010\b\u001a\u0004\u0018\u00010\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\u0006R\u0013\u0010\n\u001a\u0004\u0018\u00010\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\u0006\u00a8\u0006\r"}, d2 = {"Lcom/tencent/videolite/android/ui/deepsight/DeepSightBundleBean;", "Ljava/io/Serializable;", "()V", "contentID", "", "getContentID", "()Ljava/lang/String;", "isSticky", "itemID", "getItemID", "modID", "getModID", "Companion", "app__defaultRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class DeepSightBundleBean implements Serializable {
    @NotNull
    public static final Companion Companion;
    @NotNull
    public static final String KEY_ID = "DeepSightBundleBean";
    @NotNull
    public static final String VALUE_IS_NOT_STICKY = "0";
    @NotNull
    public static final String VALUE_IS_STICKY = "1";
    @Nullable
    public String contentID;
    @Nullable
    public String isSticky;
    @Nullable
    public String itemID;
    @Nullable
    public String modID;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16772, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16773, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16773, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, defaultConstructorMarker);
            }
        }
    }

    public DeepSightBundleBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16772, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    @Nullable
    public final String getContentID() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16772, (short) 2);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 2, this);
        }
        return this.contentID;
    }

    @Nullable
    public final String getModID() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16772, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, this);
        }
        return this.modID;
    }

    @Nullable
    public final String getItemID() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16772, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, this);
        }
        return this.itemID;
    }

    @Nullable
    public final String isSticky() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16772, (short) 5);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 5, this);
        }
        return this.isSticky;
    }
}

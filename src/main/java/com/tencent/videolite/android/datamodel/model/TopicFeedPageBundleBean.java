package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\t\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB)\u0012\n\b\u0002\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u0012\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0006R\u0013\u0010\u0005\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\bR\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\b\u00a8\u0006\f"}, d2 = {"Lcom/tencent/videolite/android/datamodel/model/TopicFeedPageBundleBean;", "Ljava/io/Serializable;", "modId", "", "scene", "channelId", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "getChannelId", "()Ljava/lang/String;", "getModId", "getScene", "Companion", "datamodel_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class TopicFeedPageBundleBean implements Serializable {

    @NotNull
    public static final Companion Companion;

    @Nullable
    public String channelId;

    @Nullable
    public String modId;

    @Nullable
    public String scene;

    @NotNull
    public static final String KEY = "TopicFeedPageBundleBean";

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 7);
        Companion companion = null;
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            companion = new Companion(null);
        }
        Companion = companion;
    }

    public TopicFeedPageBundleBean() {
        this(null, null, null, 7, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }

    public TopicFeedPageBundleBean(@Nullable String modId, @Nullable String scene, @Nullable String channelId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, modId, scene, channelId);
            return;
        }
        this.modId = modId;
        this.scene = scene;
        this.channelId = channelId;
    }

    // Kotlin default-arguments constructor: each set bit in mask replaces that argument with null
    public TopicFeedPageBundleBean(String modId, String scene, String channelId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : modId, (mask & 2) != 0 ? null : scene, (mask & 4) != 0 ? null : channelId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, modId, scene, channelId, Integer.valueOf(mask), marker);
        }
    }

    @Nullable
    public final String getChannelId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return this.channelId;
    }

    @Nullable
    public final String getModId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return this.modId;
    }

    @Nullable
    public final String getScene() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.scene;
    }

    @Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"}, d2 = {"Lcom/tencent/videolite/android/datamodel/model/TopicFeedPageBundleBean$Companion;", "", "()V", "KEY", "", "datamodel_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public static final class Companion {

        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11436, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11436, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }

    }

}

package com.tencent.videolite.android.business.videodetail.portrait.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.portrait.item.PortraitShortPlayItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\u0000$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\f\n\u0002\u0018\u0002\n\u0000\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B#\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007¢\u0006\u0002\u0010\bJ\f\u0010\u0013\u001a\u0006\u0012\u0002\b\u00030\u0014H\u0016R\u001c\u0010\t\u001a\u0004\u0018\u00010\u0007X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u0013\u0010\u000e\u001a\u0004\u0018\u00010\u0007¢\u0006\b\n\u0000\u001a\u0004\b\u000f\u0010\u000bR\u0013\u0010\u0010\u001a\u0004\u0018\u00010\u0005¢\u0006\b\n\u0000\u001a\u0004\b\u0011\u0010\u0012¨\u0006\u0015", d2 = {"Lcom/tencent/videolite/android/business/videodetail/portrait/model/PortraitShortPlayModel;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;", "Lcom/tencent/videolite/android/datamodel/cctvjce/VideoData;", "tag", "decorPoster", "Lcom/tencent/videolite/android/datamodel/cctvjce/DecorPoster;", "curVid", "", "(Lcom/tencent/videolite/android/datamodel/cctvjce/VideoData;Lcom/tencent/videolite/android/datamodel/cctvjce/DecorPoster;Ljava/lang/String;)V", "belongSecondNav", "getBelongSecondNav", "()Ljava/lang/String;", "setBelongSecondNav", "(Ljava/lang/String;)V", "currentVid", "getCurrentVid", "title", "getTitle", "()Lcom/tencent/videolite/android/datamodel/cctvjce/DecorPoster;", "createItem", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class PortraitShortPlayModel extends SimpleModel<VideoData> {
    @Nullable
    public String belongSecondNav;
    @Nullable
    public String currentVid;
    @Nullable
    public DecorPoster title;

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5666, (short) 6);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return new PortraitShortPlayItem(this);
    }

    @Nullable
    public final String getBelongSecondNav() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5666, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        return this.belongSecondNav;
    }

    @Nullable
    public final String getCurrentVid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5666, (short) 5);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 5, (Object) this);
        }
        return this.currentVid;
    }

    @Nullable
    public final DecorPoster getTitle() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5666, (short) 2);
        if (iPatchRedirector != null) {
            return (DecorPoster) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.title;
    }

    public final void setBelongSecondNav(@Nullable String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5666, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) str);
        } else {
            this.belongSecondNav = str;
        }
    }

    public PortraitShortPlayModel(@Nullable VideoData videoData, @Nullable DecorPoster decorPoster, @Nullable String str) {
        super(videoData);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5666, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, videoData, decorPoster, str);
            return;
        }
        this.title = decorPoster;
        this.currentVid = str;
    }
}

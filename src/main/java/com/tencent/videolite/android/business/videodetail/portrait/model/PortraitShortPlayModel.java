/*
 * Holds one short-play video entry for a portrait video list. The VideoData goes to the
 * SimpleModel base, and the title poster, current vid and second-nav tag are kept as nullable
 * public fields. createItem turns the model into a PortraitShortPlayItem bound to it, and the
 * getters and the setter read or write those fields. Every method first asks PatchRedirectCenter
 * for a redirector under class id 5666 and its own index. When one is returned, the call goes to
 * it and the local body is skipped.
 */
package com.tencent.videolite.android.business.videodetail.portrait.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.portrait.item.PortraitShortPlayItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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

    /**
     * Writes the field only when no redirector is returned; otherwise the redirector alone handles
     * the value.
     */
    public final void setBelongSecondNav(@Nullable String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5666, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) str);
        } else {
            this.belongSecondNav = str;
        }
    }

    /**
     * The redirected path returns before title and currentVid are assigned, so both stay null on
     * that path; belongSecondNav is untouched on either path.
     */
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

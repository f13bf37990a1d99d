/*
 * Model for a channels row. It wraps an ONAChannelsItem, holds a current position and an optional
 * click listener for the channels menu, and creates a ChannelsItem bound to itself. Every member
 * first asks PatchRedirectCenter for a redirector under key 2478 and a per-member index. When one
 * is returned, the call is handed to it, and every member except the constructor then skips its
 * own body.
 */
package com.tencent.videolite.android.business.framework.model.channels;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.sticky.StickyModel;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAChannelsItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *	频道类型模型
 */
public final class ChannelsModel extends SimpleModel<ONAChannelsItem> implements StickyModel {
    /**
     * Position reported to StickyModel through getCurPosition. It stays 0 until
     * setCurPosition$framework_release stores a value.
     */
    public int curPosition;

    @Nullable
    public View.OnClickListener onChannelsMenuClickListener;

    public ChannelsModel(@Nullable ONAChannelsItem tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2478, (short) 1);
        if (redirector != null) {
            // There is no early return here, so super(tag) has already run and the fields keep
            // their defaults whether or not a redirector exists.
            redirector.redirect((short) 1, (Object) this, (Object) tag);
        }
    }

    @Override
    public int getCurPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2478, (short) 4);
        if (redirector != null) {
            // The redirector's boxed result is cast to int and replaces the field value entirely.
            return (int) redirector.redirect((short) 4, (Object) this);
        }

        return curPosition;
    }

    public void setCurPosition$framework_release(int curPosition){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2478, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) curPosition);
            return;
        }

        // Any int is stored as given, since there is no range check.
        this.curPosition = curPosition;
    }

    @NotNull
    @Override
    public SimpleItem<?> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2478, (short) 6);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 6, (Object) this);
        }

        // A new ChannelsItem is created on every call, with this model passed to it.
        return new ChannelsItem(this);
    }

    public final @Nullable View.OnClickListener getOnChannelsMenuClickListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2478, (short) 2);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 2, (Object) this);
        }

        return onChannelsMenuClickListener;
    }

    public final void setOnChannelsMenuClickListener(@Nullable View.OnClickListener onChannelsMenuClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2478, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) onChannelsMenuClickListener);
        } else {
            // Null is accepted and clears any listener stored earlier.
            this.onChannelsMenuClickListener = onChannelsMenuClickListener;
        }
    }
}

/*
 * Model for one sub-channel entry. It wraps a SubChannelItem, carries an average-mode flag and an
 * average space value, and creates a SingleChannelItem bound to itself. Each member checks
 * PatchRedirectCenter under key 2483 first; when a redirector exists, the member delegates to it
 * and skips its own body.
 */
package com.tencent.videolite.android.business.framework.model.channels;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleChannelModel extends SimpleModel<SubChannelItem> {

    //是否按均分空间处理数据
    public boolean useAverageMode;

    //均分空间
    public int averageSpace;

    public SingleChannelModel(@Nullable SubChannelItem tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2483, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) tag);
            // Returning here skips the default below, so a redirected construction leaves
            // averageSpace at 0 rather than 1.
            return;
        }

        // Starts at 1 while useAverageMode starts false, so turning the mode on without setting a
        // space still yields a nonzero value.
        averageSpace = 1;
    }

    @NotNull
    @Override
    public SimpleItem<?> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2483, (short) 6);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 6, (Object) this);
        }

        // A new SingleChannelItem is created on every call, with this model passed to it.
        return new SingleChannelItem(this);
    }

    public final boolean getUseAverageMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2483, (short) 2);
        if (redirector != null) {
            // The redirector returns a boxed Boolean that is unboxed here, so a null result would
            // throw a NullPointerException.
            return ((Boolean) redirector.redirect((short) 2, (Object) this)).booleanValue();
        }

        return useAverageMode;
    }

    public final void setUseAverageMode(boolean useAverageMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2483, (short) 3);
        if (redirector != null) {
            // The flag is boxed to pass as an Object, and the field is written only when no
            // redirector takes the call.
            redirector.redirect((short) 3, (Object) this, (Object) useAverageMode);
        } else {
            this.useAverageMode = useAverageMode;
        }
    }

    public final int getAverageSpace() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2483, (short) 4);
        if (redirector != null) {
            return (int) redirector.redirect((short) 4, (Object) this);
        }

        return averageSpace;
    }

    public final void setAverageSpace(int averageSpace) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2483, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) averageSpace);
        } else {
            // Zero and negative values are stored as given, since nothing checks the range.
            this.averageSpace = averageSpace;
        }
    }
}

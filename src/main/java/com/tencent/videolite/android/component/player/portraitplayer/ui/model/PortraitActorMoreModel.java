/*
 * Model for a list of FollowActorItem entries that produces a PortraitActorMoreItem and carries an
 * optional weak reference to a CommonFragment. The list goes to SimpleModel at construction. The
 * fragment reference is set afterwards through setCommonFragmentWR and read back through
 * getCommonFragmentWR or the public field directly. Every method defers to a redirector from
 * PatchRedirectCenter when one exists.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PortraitActorMoreModel extends SimpleModel<List<? extends FollowActorItem>> {
    /**
     * Null until set. Because it is a WeakReference, get() on it can return null once the fragment
     * has been collected, even while this field itself is non-null.
     */
    @Nullable
    public WeakReference<CommonFragment> commonFragmentWR;

    /**
     * The constructor takes List<FollowActorItem> while the model type is List<? extends
     * FollowActorItem>. The list reaches SimpleModel before the redirect check.
     */
    public PortraitActorMoreModel(@Nullable List<FollowActorItem> list) {
        super(list);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7999, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, list);
        }
    }

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7999, (short) 4);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 4, this);
        }
        // Each call builds a new PortraitActorMoreItem that is handed this model itself, not its
        // list.
        return new PortraitActorMoreItem(this);
    }

    @Nullable
    public final WeakReference<CommonFragment> getCommonFragmentWR() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7999, (short) 2);
        if (iPatchRedirector != null) {
            return (WeakReference) iPatchRedirector.redirect((short) 2, this);
        }
        return this.commonFragmentWR;
    }

    public final void setCommonFragmentWR(@Nullable WeakReference<CommonFragment> weakReference) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7999, (short) 3);
        if (iPatchRedirector != null) {
            // When a redirector exists, the field is left as it was; only the else branch writes
            // it.
            iPatchRedirector.redirect((short) 3, this, weakReference);
        } else {
            this.commonFragmentWR = weakReference;
        }
    }
}

/*
 * Holds one filter choice for the deep-sight filter list: the DeepSightFilterType passed to the
 * constructor, whether it is selected, and an optional click callback. createItem wraps the model
 * in a DeepSightFilterItem. That item reads the callback at click time and isSelected at bind
 * time, so setOnFilterClickFunc takes effect on the next click, but setSelected changes the style
 * only after a rebind. As in the other files, a redirector from PatchRedirectCenter, when present,
 * takes each call instead of the field access.
 */
package com.tencent.videolite.android.business.framework.model.deepsight;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepSightFilterModel extends SimpleModel<DeepSightFilterType> {
    /**
     * Public, and also reached through isSelected and setSelected; writing the field directly
     * skips any redirector on the accessors.
     */
    public boolean isSelected;
    @Nullable
    public Function2<? super View, ? super DeepSightFilterModel, Unit> onFilterClickFunc;

    public DeepSightFilterModel(@NotNull DeepSightFilterType tag) {
        super(tag);
        Intrinsics.checkNotNullParameter(tag, "tag");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2488, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) tag);
        }
    }

    public final boolean isSelected() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2488, (short) 2);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue() : this.isSelected;
    }

    public final void setSelected(boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2488, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, Boolean.valueOf(z));
        } else {
            this.isSelected = z;
        }
    }

    @Nullable
    public final Function2<View, DeepSightFilterModel, Unit> getOnFilterClickFunc() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2488, (short) 4);
        // The wildcard-typed field is narrowed by an unchecked cast to the exact Function2 type
        // callers expect.
        return iPatchRedirector != null ? (Function2) iPatchRedirector.redirect((short) 4, (Object) this) : (Function2<View, DeepSightFilterModel, Unit>) this.onFilterClickFunc;
    }

    public final void setOnFilterClickFunc(@Nullable Function2<? super View, ? super DeepSightFilterModel, Unit> function2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2488, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) function2);
        } else {
            this.onFilterClickFunc = function2;
        }
    }

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2488, (short) 6);
        // A new item is built on every call, and all of them share this model's state.
        return iPatchRedirector != null ? (SimpleItem) iPatchRedirector.redirect((short) 6, (Object) this) : new DeepSightFilterItem(this);
    }
}

/*
 * Event carrying one non-null TopicHomeInfoItem, given to the constructor and read back through
 * getItem.
 */
package com.tencent.videolite.android.ui.topic.icc;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomeInfoItem;

import app.icc.registry.Event;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UpdateTopicHomeInfoItemEvent implements Event {
    @NotNull
    public TopicHomeInfoItem item;

    @NotNull
    public final TopicHomeInfoItem getItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16832, (short) 2);
        if (redirector != null) {
            return (TopicHomeInfoItem) redirector.redirect((short) 2, this);
        }
        return this.item;
    }

    public UpdateTopicHomeInfoItemEvent(@NotNull TopicHomeInfoItem item) {
        // The null check runs before the lookup, so a null item fails here even when a redirector
        // would have handled the call.
        Intrinsics.checkNotNullParameter(item, "item");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16832, (short) 1);
        if (redirector != null) {
            // On this path the field is left unassigned here and holds whatever the redirector
            // stores, or null if it stores nothing.
            redirector.redirect((short) 1, this, item);
        } else {
            this.item = item;
        }
    }
}

/*
 * Holds a StickyModelHolder as a list model and produces a TopicPageStickyItem wrapping this model
 * on request. Both members check for a redirector under class id 16902 and hand work to it when
 * found.
 */
package com.tencent.videolite.android.ui.topic.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import app.topic.rank.adapter.StickyModelHolder;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicPageStickyModel extends SimpleModel<StickyModelHolder> {

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        // With a redirector for method index 2, its result replaces the TopicPageStickyItem that
        // would otherwise be built.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16902, (short) 2);
        if (redirector != null) {
            return (SimpleItem<?>) redirector.redirect((short) 2, this);
        }
        return new TopicPageStickyItem(this);
    }

    public TopicPageStickyModel(@Nullable StickyModelHolder topicPageStickyData) {
        super(topicPageStickyData);
        // The data is stored by super before this check, so a redirected constructor keeps it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16902, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, topicPageStickyData);
        }
    }
}

/*
 * Holds an ONATopicHomeHeaderItem as a list model; createItem pairs it with a TopicPageHeaderItem
 * built from this model. Both members defer to a redirector under class id 16892 when one is
 * present.
 */
package com.tencent.videolite.android.ui.topic.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATopicHomeHeaderItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicPageHeaderModel extends SimpleModel<ONATopicHomeHeaderItem> {

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        // A redirector found for method index 2 supplies the item instead, and the local
        // TopicPageHeaderItem construction is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16892, (short) 2);
        if (redirector != null) {
            return (SimpleItem<?>) redirector.redirect((short) 2, this);
        }
        return new TopicPageHeaderItem(this);
    }

    public TopicPageHeaderModel(@Nullable ONATopicHomeHeaderItem item) {
        super(item);
        // Runs after super has stored the item, so redirection here adds behaviour rather than
        // replacing construction.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16892, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item);
        }
    }
}

package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONALabelNewsItem;

import app.feed.model.SimpleItem;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u000f\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0002\u0010\u0004J\f\u0010\f\u001a\u0006\u0012\u0002\b\u00030\rH\u0016R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0007\"\u0004\b\b\u0010\tR\u001a\u0010\n\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u0007\"\u0004\b\u000b\u0010\t\u00a8\u0006\u000e",
        d2 = {
                "Lcom/tencent/videolite/android/business/framework/model/item/DeepReadingSingleModel;",
                "Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;",
                "Lcom/tencent/videolite/android/datamodel/cctvjce/ONALabelNewsItem;",
                "tag",
                "(Lcom/tencent/videolite/android/datamodel/cctvjce/ONALabelNewsItem;)V",
                "isFirstNews",
                "",
                "()Z",
                "setFirstNews",
                "(Z)V",
                "isLastNews",
                "setLastNews",
                "createItem",
                "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;",
                "framework_release"
        },
        k = 1,
        mv = {1, 5, 1},
        xi = 48
)
public final class DeepReadingSingleModel extends SimpleModel<ONALabelNewsItem> {
    public boolean isFirstNews;
    public boolean isLastNews;

    public DeepReadingSingleModel(@Nullable ONALabelNewsItem tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2659, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
        }
    }

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2659, (short) 6);
        if (redirector != null) {
            return (SimpleItem<?>) redirector.redirect((short) 6, this);
        }
        return new DeepReadingSingleItem(this);
    }

    public final boolean isFirstNews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2659, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return this.isFirstNews;
    }

    public final void setFirstNews(final boolean firstNews) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2659, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, firstNews);
            return;
        }
        this.isFirstNews = firstNews;
    }

    public final boolean isLastNews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2659, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return this.isLastNews;
    }

    public final void setLastNews(final boolean lastNews) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2659, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, lastNews);
            return;
        }
        this.isLastNews = lastNews;
    }
}

/*
 * Holds one page of SingleNewsItem entries for the 7x24 news feed. The constructor rejects a null
 * list and then stores it. A redirected getter or constructor under class id 3357 replaces the
 * plain field access.
 */
package com.tencent.videolite.android.business.framework.model.news7x24;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.SingleNewsItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final
class News7x24HourPageItem {
    @NotNull
    public List<SingleNewsItem> news;

    @NotNull
    public final List<SingleNewsItem> getNews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3357, (short) 2);
        if (redirector != null) {
            return (List) redirector.redirect((short) 2, this);
        }
        return news;
    }

    public News7x24HourPageItem(@NotNull List<SingleNewsItem> news) {
        Intrinsics.checkNotNullParameter(news, "news");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3357, (short) 1);
        if (redirector != null) {
            // Returning here skips the assignment, so a redirected constructor leaves news null
            // despite the NotNull annotation.
            redirector.redirect((short) 1, this, news);
            return;
        }
        this.news = news;
    }
}

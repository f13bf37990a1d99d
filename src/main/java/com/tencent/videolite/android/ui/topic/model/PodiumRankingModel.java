/*
 * Holds an ONAPodiumRanking as a list model and hands itself to a PodiumRankingAdapter when the
 * list asks for an item. Both the constructor and createItem consult a redirector registered under
 * class id 16904 before running their own body.
 */
package com.tencent.videolite.android.ui.topic.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPodiumRanking;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.topic.rank.adapter.PodiumRankingAdapter;

public final class PodiumRankingModel extends SimpleModel<ONAPodiumRanking> {

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        // When a redirector for method index 2 exists, its return value is cast and used, and no
        // PodiumRankingAdapter is created.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16904, (short) 2);
        if (redirector != null) {
            return (SimpleItem<?>) redirector.redirect((short) 2, this);
        }
        return new PodiumRankingAdapter(this);
    }

    public PodiumRankingModel(@Nullable ONAPodiumRanking ranking) {
        super(ranking);
        // The ranking is already stored by super, because the redirector is only consulted
        // afterwards and does not return early.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16904, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, ranking);
        }
    }
}

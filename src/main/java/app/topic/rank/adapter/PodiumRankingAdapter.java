/*
 * Feed item that shows a podium ranking block in a RecyclerView list. The framework takes the
 * item_podium_ranking layout and wraps it in a VHPodiumRanking holder. On bind it passes the
 * ONAPodiumRanking held in the model's mOriginData to that holder. View type 195 separates these
 * rows from other feed items, and the impression comes from the same ranking object. As in each
 * method here, a redirector found for the slot replaces the built-in result.
 */
package app.topic.rank.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPodiumRanking;
import com.tencent.videolite.android.ui.topic.model.PodiumRankingModel;
import com.tencent.videolite.android.ui.topic.model.VHPodiumRanking;

import java.util.List;

import app.feed.model.SimpleItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PodiumRankingAdapter extends SimpleItem<PodiumRankingModel> {

    public PodiumRankingAdapter(@Nullable PodiumRankingModel podiumRankingModel) {
        super(podiumRankingModel);
        // an installed hot patch takes over a method through its redirector
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16898, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, podiumRankingModel);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16898, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue() : R.layout.item_podium_ranking;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder createHolder(@Nullable View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16898, (short) 3);
        return iPatchRedirector != null ? (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) view) : new VHPodiumRanking(view);
    }

    @Override
    public void bindView(@Nullable RecyclerView.ViewHolder viewHolder, int position, @Nullable List<Object> list) {
        VHPodiumRanking vHPodiumRanking;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16898, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), list});
        } else if ((viewHolder instanceof VHPodiumRanking) && (vHPodiumRanking = (VHPodiumRanking) viewHolder) != null) {
            // Reads the model straight from the mModel field rather than through getModel(). The
            // holder gets only the ranking data, with no last-row flag.
            Object originData = ((PodiumRankingModel) this.mModel).mOriginData;
            vHPodiumRanking.updateViewBy((ONAPodiumRanking) originData);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16898, (short) 5);
        // The fixed value 195 must stay distinct from the other item types in the same adapter,
        // such as 196 for honor-roll rows, or RecyclerView may reuse the wrong holder.
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue() : 195;
    }

    @Override
    @Nullable
    public Object getImpression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16898, (short) 6);
        // Throws ClassCastException if mOriginData holds anything other than an ONAPodiumRanking,
        // and NullPointerException if it is null.
        return iPatchRedirector != null ? iPatchRedirector.redirect((short) 6, (Object) this) : ((ONAPodiumRanking) ((PodiumRankingModel) getModel()).mOriginData).impression;
    }
}
